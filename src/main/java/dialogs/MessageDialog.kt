/*
 * A confirmation dialog shows a message with OK and cancel buttons. The message and the OK label
 * arrive as arguments from the factory, are read in onCreateView and are applied in onViewCreated.
 * Button clicks go to MessageOkClickListener and MessageCancelClickListener, which each receive
 * this fragment. The public listener is lateinit and is not set in this class. The dialog is sized
 * to 96% of the screen width in onResume.
 */
package dialogs

import android.content.Context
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
import app.databinding.ButtonPairBaseBinding
import com.nordeto.barobaro.R

class MessageDialog : DialogFragment() {

    lateinit var listener: OnOkListener
    private var binding: ButtonPairBaseBinding? = null
    private lateinit var msgText: String
    private lateinit var btnOkText: String

    companion object {
        const val DEFAULT = 0

        /**
         * This shortcut forwards to the factory so callers get the same argument bundle.
         */
        fun newInstance(msg: String, btnOk: String) = MessageDialogFactory.newInstance(msg, btnOk)
    }

    interface OnOkListener {
        fun onOkClick()
    }

    object MessageDialogFactory {
        fun newInstance(
            msg: String,
            btnOk: String
        ): MessageDialog {
            val args = bundleOf(
                "msg" to msg,
                "btn_ok" to btnOk
            )
            val fragment = MessageDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout dialog_fragment_ok_cancel is inflated through data binding as a
        // ButtonPairBaseBinding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_ok_cancel,
            container,
            false
        )
        val arg: Bundle? = arguments
        arg?.let {
            // Both keys must be present, because !! throws on a missing string.
            msgText = it.getString("msg")!!
            btnOkText = it.getString("btn_ok")!!
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        //Set the width of the dialog proportional to 96% of the screen width
        val dm = requireContext()
        val wm = requireActivity().windowManager
        // This uses the same width rule as the other dialogs: 96% of the display width, truncated.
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
        binding!!.messageText.text = msgText
        binding!!.okButton.text = btnOkText
        // The handlers receive the fragment itself rather than the listener field.
        binding!!.okButton.setOnClickListener(MessageOkClickListener(this))
        binding!!.cancelButton.setOnClickListener(MessageCancelClickListener(this))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog can only be closed through its buttons.
        isCancelable = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
