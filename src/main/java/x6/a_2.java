/*
 * Each click adds one to fragment.taps until it reaches 7; later clicks leave it at 7.
 */
package x6;

import android.view.View;

import ui.main.MainFragment;

/**
 * Counts taps on the main title, up to the seven the hidden unlock asks for first.
 */
public final class a_2 implements View.OnClickListener {
   public final MainFragment fragment;

   public a_2(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      if (fragment.taps < 7) {
         fragment.taps++;
      }
   }
}
