/*
 * Turns a view click into a call on a ClickHandler, passing the fixed id given at construction so
 * one handler can tell many listeners apart.
 */
package callback;

import android.view.View;

/**
 * A view click that reaches a binding's handleClick with the number of the listener.
 */
public final class ClickListener implements View.OnClickListener {
   public final ClickHandler handler;
   public final int id;

   public ClickListener(ClickHandler handler, int id) {
      this.handler = handler;
      this.id = id;
   }

   @Override
   public void onClick(View view) {
      handler.handleClick(id);
   }

   public interface ClickHandler {
      void handleClick(int id);
   }
}
