/*
 * Contract for a view that shows a menu, expands, adds, removes and checks its items, and reports
 * checks and selection decisions to the callback set through setCallback.
 */
package unnamed;

import android.content.Context;

public interface ItemMenuView {

  public interface MenuCallback {
    void onItemChecked(MenuData menu, boolean checked);

    boolean shouldSelectItem(MenuData menu);
  }

  void setCallback(MenuCallback menuCallback);

  void setExpanded(boolean expanded);

  boolean isShowing();

  boolean onMenuItemSelected(MenuSelection selection);

  boolean tryAddItem(MenuData menu, MenuItemData menuItemData);

  void setItemChecked(MenuData menu, boolean checked);

  boolean tryRemoveItem(MenuData menu, MenuItemData menuItemData);

  void showMenu(Context context, MenuData menu);
}
