/*
 * Holds static setters only; the private constructor keeps the class from being instantiated.
 */
package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Setters the bindings call for their expressions.
 */
public final class BindingAdapters {
   private BindingAdapters() {
   }

   /** Sets the text only when it differs, so an unchanged row keeps its selection and layout. */
   public static void setText(TextView view, CharSequence text) {
      // A null text compares as empty, so setting null on an empty view changes nothing.
      if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
         view.setText(text);
      }
   }
}
