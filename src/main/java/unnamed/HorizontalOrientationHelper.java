/*
 * Maps BaseOrientationHelper's position, size and offset queries onto the horizontal axis of a
 * RecyclerView layout manager. Sizes along the axis include left and right margins, sizes across
 * it include top and bottom margins, and edge positions extend by the leading or trailing margin.
 * Padding-aware values are derived from getEnd, getStartAfterPadding and getEndPadding.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public final class HorizontalOrientationHelper extends BaseOrientationHelper
{

   public HorizontalOrientationHelper(final RecyclerView.LayoutManager layoutManager)
   {
      super(layoutManager, null);
   }

   @Override
   public int getEnd()
   {
      return layoutManager.r();
   }

   @Override
   public int getEndAfterPadding()
   {
      // Equals getEnd() minus getEndPadding(), for example 1080 - 24 = 1056.
      return layoutManager.r() - layoutManager.o();
   }

   @Override
   public int getDecoratedMeasurementInOther(View child)
   {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Cross-axis size, so vertical margins are added, for example 200 + 4 + 6 = 210.
      return layoutManager.g(child) + layoutParams.topMargin + layoutParams.bottomMargin;
   }

   @Override
   public int getDecoratedStart(View child)
   {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Subtracting the left margin moves the start outward, for example 100 - 8 = 92.
      return layoutManager.f(child) - layoutParams.leftMargin;
   }

   @Override
   public int getTransformedEndWithDecoration(View child)
   {
      // The shared tempRect receives the child's box with decorations included. Read the edge
      // before another transformed call reuses the Rect.
      layoutManager.getTransformedBoundingBox(child, true, tempRect);
      return tempRect.right;
   }

   @Override
   public int getStartAfterPadding()
   {
      return layoutManager.n();
   }

   @Override
   public int getTotalSpace()
   {
      // getEnd() minus both paddings, for example 1080 - 16 - 24 = 1040.
      return layoutManager.r() - layoutManager.n() - layoutManager.o();
   }

   @Override
   public void offsetChildren(int amount)
   {
      layoutManager.e(amount);
   }

   @Override
   public int getDecoratedMeasurement(View child)
   {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      return layoutManager.h(child) + layoutParams.leftMargin + layoutParams.rightMargin;
   }

   @Override
   public int getTransformedStartWithDecoration(View child)
   {
      layoutManager.getTransformedBoundingBox(child, true, tempRect);
      return tempRect.left;
   }

   @Override
   public int getDecoratedEnd(View child)
   {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Only the trailing margin is added, mirroring getDecoratedStart.
      return layoutManager.i(child) + layoutParams.rightMargin;
   }

   @Override
   public int getEndPadding()
   {
      return layoutManager.o();
   }

   @Override
   public int getMode()
   {
      return layoutManager.s();
   }

   @Override
   public int getModeInOther()
   {
      return layoutManager.i();
   }
}
