/*
 * A dialog lets the user tune an icon's size and alpha with two seek bars and shows a live preview
 * on iconView. The entity and the size limit arrive as arguments from the factory, are read in
 * onCreateView, and are wired to the bars in onViewCreated. The setters write into iconEntity as
 * the bars move, before OK is pressed. OK hands the entity to the hosting activity, which must
 * implement OnIconConfirmListener.
 */
package dialogs

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.SizeAlphaDialogBaseBinding
import com.nordeto.barobaro.R
import model.IconEntity

class IconSizeDialog: DialogFragment() {

    companion object {
        const val DEFAULT = 0
    }

    /**
     * This is assigned only when OK is pressed, from the host activity, so the cast fails if the
     * host does not implement the interface.
     */
    private lateinit var listener: OnIconConfirmListener
    private var _binding: SizeAlphaDialogBaseBinding? = null
    /**
     * It is non-null only between onCreateView and onDestroyView, and every binding!! use depends
     * on that.
     */
    private val binding get() = _binding
    private lateinit var iconEntity: IconEntity
    /**
     * This is the size bar's upper bound. It stays 0 until onCreateView reads "icon_max_size".
     */
    private var maxSize = 0

    interface OnIconConfirmListener {
        fun onConfirm(entity: IconEntity)
    }

    object IconSizeDialogFactory {
        /**
         * The entity is stored as a Parcelable under "icon_entity", and onCreateView reads it back
         * under that key.
         */
        fun newInstance(iconEntity: IconEntity,
                        maxSize: Int): IconSizeDialog {
            val args = bundleOf(
                "icon_entity" to iconEntity,
                "icon_max_size" to maxSize
            )
            val fragment = IconSizeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = SizeAlphaDialogBaseBinding.inflate(inflater, container, false)

        val arg: Bundle? = arguments
        // iconEntity is lateinit and set only here, so the dialog must come from the factory with
        // both arguments present.
        arg?.let {
            // API 33 and later use the typed getParcelable, and older versions fall back to the
            // deprecated untyped call.
            iconEntity = if (Build.VERSION.SDK_INT >= 33) it.getParcelable("icon_entity", IconEntity::class.java)!!
            else @Suppress("DEPRECATION") it.getParcelable("icon_entity")!!
            maxSize = it.getInt("icon_max_size")
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        //Set the width of the dialog proportional to 96% of the screen width
        val dm = requireContext()
        val wm = requireActivity().windowManager
        // On API 30+ the metrics come from a display context for the default display, and on older
        // versions from the window manager's default display.
        val size: DisplayMetrics = if (Build.VERSION.SDK_INT >= 30) {
            val currentDisplay: Display? = DisplayManagerCompat.getInstance(dm).getDisplay(Display.DEFAULT_DISPLAY)
            dm.createDisplayContext(currentDisplay!!).resources.displayMetrics
        } else {
            DisplayMetrics().apply {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(this)
            }
        }
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        // The width is 96% of the screen width, truncated: a 1080 px width gives 1036.
        params?.width = (size.widthPixels * 0.96).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val iconSizeDialogBinding = binding!!
        // Minimums can only be set on API 26+, so on older devices size and alpha can reach 0.
        if (Build.VERSION.SDK_INT >= 26) {
            iconSizeDialogBinding.sizeSeekBar.min = 48
            iconSizeDialogBinding.alphaSeekBar.min = 1
        }

        //=========== icon size ===========
        var iconSize = iconEntity.size
        setIconSize(iconSize)
        applyIconSize(iconSize) // 여기서는 실질적으로 아이콘뷰의 크기를 변경한다.

        // The max is set before the progress because SeekBar clamps the progress to the current
        // max, which defaults to 100.
        iconSizeDialogBinding.sizeSeekBar.max = maxSize
        iconSizeDialogBinding.sizeSeekBar.progress = iconSize
        iconSizeDialogBinding.sizeSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                iconSize = progress
                applyIconSize(progress)
                setIconSize(iconSize)
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        //================================

        //=========== icon alpha ===========
        val iconAlpha = iconEntity.alpha
        setIconAlpha(iconAlpha)
        iconSizeDialogBinding.alphaSeekBar.max = 10
        // The alpha from 0 to 1 maps to ten steps, truncated: 0.75 gives 7. Moving the bar maps
        // back the other way, so 7 gives about 0.7.
        iconSizeDialogBinding.alphaSeekBar.progress = (iconAlpha * 10).toInt()
        iconSizeDialogBinding.iconView.alpha = iconAlpha
        iconSizeDialogBinding.alphaSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                val value: Float = progress * 0.1f
                setIconAlpha(value)
                iconSizeDialogBinding.iconView.alpha = value
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        //================================

        iconSizeDialogBinding.okButton.setOnClickListener {
            listener = requireActivity() as OnIconConfirmListener
            // The size is already held by the entity through setIconSize, so this repeats it from
            // the captured variable before handing the entity over.
            iconEntity.size = iconSize
            listener.onConfirm(iconEntity)
            dismiss()
        }
        iconSizeDialogBinding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The icon view must sit in a LinearLayout, otherwise the cast throws. The size is applied as
     * both width and height in pixels.
     */
    fun applyIconSize(size: Int) {
        val v = binding!!.iconView
        val params = v.layoutParams as LinearLayout.LayoutParams
        params.width = size
        params.height = size
        v.layoutParams = params
    }

    @SuppressLint("SetTextI18n")
    fun setIconAlpha(value: Float) {
        // The label shows the raw float, and the entity is changed immediately.
        binding!!.alphaText.text = "${getString(R.string.icon_alpha_text)} : $value"
        iconEntity.alpha = value
    }

    @SuppressLint("SetTextI18n")
    fun setIconSize(value: Int) {
        // The label is refreshed and the entity's size is written as the bar moves.
        binding!!.sizeText.text = "${getString(R.string.icon_size_text)} : $value"
        iconEntity.size = value
    }

    override fun onDestroyView() {
        // The binding reference is released so the destroyed view hierarchy is not held.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the OK and cancel
        // buttons dismiss it.
        isCancelable = false
    }
}
