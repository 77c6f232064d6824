/*
 * Reserves space under each row in getItemOffsets, then fills that strip with a rectangle in
 * onDraw, spanning the list's width inside its horizontal padding.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line of the given colour under every row of a list.
 */
public final class ColorDividerDecoration extends RecyclerView.ItemDecoration {
   private final Paint paint = new Paint();
   private final int height;

   public ColorDividerDecoration(Context context, int color) {
      paint.setColor(color);
      // The height is the display density rounded and never below 1: a density of 2.625 gives 3
      // pixels, and any density under 0.5 is raised to 1.
      height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
   }

   @Override
   public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.set(0, 0, 0, height);
   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      // Only attached children are walked, so lines are drawn just for the rows now laid out.
      for (int i = 0; i < parent.getChildCount(); i++) {
         View child = parent.getChildAt(i);
         canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
      }
   }
}
