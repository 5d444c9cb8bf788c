/*
 * Waits on global layout until a section holder's container becomes GONE, then calls the adapter's
 * widthSource.update(1).
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class VisibilityGoneListener implements ViewTreeObserver.OnGlobalLayoutListener
{
   public final CompareAdapter adapter;
   public final CompareAdapter.SectionViewHolder holder;

   public VisibilityGoneListener(final CompareAdapter adapter, final CompareAdapter.SectionViewHolder holder)
   {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onGlobalLayout()
   {
      if (holder.container.getVisibility() == View.GONE)
      {
         this.adapter.widthSource.update(1);
         // Unregistering inside the callback makes the update fire once per registration. Layouts
         // while the container is visible leave it registered.
         holder.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
   }
}
