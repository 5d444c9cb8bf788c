/*
 * Base for a popup that shows a menu as a list. It measures how wide the list must be, reports
 * whether any visible item has an icon, and routes item clicks back to the menu. Subclasses supply
 * anchoring, offsets, gravity and dismissal through the abstract setters, and attempts to add or
 * remove a single item return false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class LocateMenuPopup implements MenuPresenter,
    ItemMenuView, AdapterView.OnItemClickListener
{
  public Rect bounds;

  public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context, int maxWidth)
  {
    int i = 0;
    // Both specs are UNSPECIFIED with size 0, so each item reports its natural width.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int widest = 0;
    View itemView = null;
    int viewType = 0;
    for (int count = adapter.getCount();i < count;i++)
    {
      int itemViewType = adapter.getItemViewType(i);
      // A convert view is reused only while the view type stays the same, so the adapter never
      // receives a row of another type.
      if (itemViewType != viewType)
      {
        viewType = itemViewType;
        itemView = null;
      }
      // When no parent is given, a FrameLayout is created once and reused for the rest of the
      // loop.
      if (parent == null) {
        parent = new FrameLayout(context);
      }
      itemView = adapter.getView(i, itemView, parent);
      itemView.measure(widthSpec, heightSpec);
      int measuredWidth = itemView.getMeasuredWidth();
      // Stops early once an item reaches the cap; for example, widths 120 then 300 with maxWidth
      // 250 return 250 at the second item. An empty adapter returns 0.
      if (measuredWidth >= maxWidth) {
        return maxWidth;
      }
      if (measuredWidth > widest) {
        widest = measuredWidth;
      }
    }
    return widest;
  }

  public static boolean hasIconItems(MenuBuilder menu)
  {
    boolean hasIcon = false;
    int i = 0;
    for (int size = menu.size();i < size;i++)
    {
      MenuItem item = menu.getItem(i);
      if ((item.isVisible()) && (item.getIcon() != null))
      {
        hasIcon = true;
        break;
      }
    }
    return hasIcon;
  }

  public Rect getBounds()
  {
    return this.bounds;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ListAdapter outerAdapter = (ListAdapter)parent.getAdapter();
    MenuBuilderAdapter menuAdapter;
    // A list with headers wraps the menu adapter, so it is unwrapped to reach the menu, while the
    // clicked item is read from the outer adapter, whose positions include the headers.
    if ((outerAdapter instanceof HeaderViewListAdapter)) {
      menuAdapter = (MenuBuilderAdapter)((HeaderViewListAdapter)outerAdapter).getWrappedAdapter();
    } else {
      menuAdapter = (MenuBuilderAdapter)outerAdapter;
    }
    // The last argument is 0 for a modal popup and 4 otherwise; isModal returns true unless a
    // subclass overrides it.
    menuAdapter.menu.performItemAction((MenuItem)outerAdapter.getItem(position), this, this.isModal() ? 0 : 4);
  }

    public abstract void setHorizontalOffset(int offset);

    @Override
    public void showMenu(Context context, MenuBuilder menuBuilder) { }

    public abstract void setAnchorView(View view);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setMenu(MenuBuilder menuBuilder);

    @Override
    public boolean tryAddItem(MenuBuilder menuBuilder, MenuItemData menuItemData) {
        return false;
    }

    @Override
    public boolean tryRemoveItem(MenuBuilder menuBuilder, MenuItemData menuItemData) {
        return false;
    }

    public abstract void setVerticalOffset(int offset);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setOverlapAnchor(boolean overlap);

    public boolean isModal()
  {
    return true;
  }
}
