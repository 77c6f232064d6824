/*
 * A one-button notice dialog shows a message and a confirm button. Their texts arrive as arguments
 * from the factory and are applied once the view exists. The confirm click is handed to
 * DialogClickAdapter together with this fragment. The listener field is lateinit and is not
 * assigned in this class. The dialog stretches to 96% of the screen width and cannot be cancelled
 * by back or outside touches.
 */
package dialogs

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.SingleButtonBaseBinding
import app.ui.listeners.DialogClickAdapter
import com.nordeto.barobaro.R

class OverlayDialog : DialogFragment() {

    lateinit var listener: OnConfirmListener
    private var binding: SingleButtonBaseBinding? = null
    private lateinit var msg: String
    private lateinit var btnConfirm: String

    companion object {
        const val DEFAULT = 0

        fun newInstance(msg: String, btnConfirm: String) = OverlayDialogFactory.newInstance(msg, btnConfirm)
    }

    /**
     * As a fun interface, it lets callers supply the listener as a lambda.
     */
    fun interface OnConfirmListener {
        fun onConfirmClick()
    }

    object OverlayDialogFactory {
        fun newInstance(
            msg: String,
            btnConfirm: String
        ): OverlayDialog {
            // The keys here must match the ones read in onCreateView.
            val args = bundleOf(
                "msg" to msg,
                "btn_confirm" to btnConfirm
            )
            val fragment = OverlayDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout dialog_fragment_overlay is inflated as a SingleButtonBaseBinding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_overlay,
            container,
            false
        )

        val arg: Bundle? = arguments
        arg?.let {
            // Both strings are required, because a missing key throws at !!.
            msg = it.getString("msg")!!
            btnConfirm = it.getString("btn_confirm")!!
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        //Set the width of the dialog proportional to 96% of the screen width
        val dm = requireContext()
        val wm = requireActivity().windowManager
        // The metrics come from a display context on API 30+ and from the default display on older
        // versions. A 720 px width gives a dialog 691 px wide.
        val size = if (Build.VERSION.SDK_INT >= 30) {
            val currentDisplay = DisplayManagerCompat.getInstance(dm).getDisplay(Display.DEFAULT_DISPLAY)
            dm.createDisplayContext(currentDisplay!!).resources.displayMetrics
        } else {
            DisplayMetrics().apply {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(this)
            }
        }
        val params = dialog?.window?.attributes
        params?.width = (size.widthPixels * 0.96).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.messageText.text = msg
        binding!!.confirmButton.text = btnConfirm
        // The adapter is given the value 1 and this fragment, and the click is handled there.
        binding!!.confirmButton.setOnClickListener(DialogClickAdapter(1, this))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The confirm button is the only way to close the dialog.
        isCancelable = false
    }
}
