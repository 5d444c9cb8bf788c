/*
 * Adapts a menu's item list for a list view while leaving out the entry matching menu.x.
 * updateSelectedIndex finds that entry's position, getCount and getItem shift around it, and
 * getView binds each remaining item into a reused or newly inflated row, marking where the group
 * id changes. notifyDataSetChanged recomputes the index before notifying, so the skip follows the
 * menu's current contents.
 */
package unnamed;

import android.support.v7.view.menu.ListMenuItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public MenuBuilder menu;
    /**
     * -1 means no entry is skipped; otherwise it is the index that getItem jumps over.
     */
    public int selectedIndex = -1;
    public boolean forceShowIcon;
    public final boolean includeHidden;
    public final int itemLayoutRes;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean includeHidden, int itemLayoutRes) {
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.updateSelectedIndex();
    }

    /**
     * Compares by identity against the entries of j after calling a(), and leaves -1 when x is
     * null or not found.
     */
    public void updateSelectedIndex() {
        MenuItemData selectedItem = this.menu.x;
        if (selectedItem != null) {
            this.menu.a();
            ArrayList<MenuItemData> items = this.menu.j;
            int index = 0;

            for(int size = items.size(); index < size; ++index) {
                if (items.get(index) == selectedItem) {
                    this.selectedIndex = index;
                    return;
                }
            }
        }

        this.selectedIndex = -1;
    }

    public int getCount() {
        MenuBuilder menu = this.menu;
        ArrayList<MenuItemData> items;
        if (this.includeHidden) {
            menu.a();
            items = menu.j;
        } else {
            items = menu.d();
        }

        // With one entry skipped the list shows one fewer row, e.g. 4 items and selectedIndex 1
        // give a count of 3.
        return this.selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    /**
     * Example: items A, B, C, D with selectedIndex 1 map positions 0, 1, 2 to A, C, D; with -1 the
     * positions map unchanged.
     */
    public MenuItemData getItem(int position) {
        MenuBuilder menu = this.menu;
        ArrayList<MenuItemData> items;
        if (this.includeHidden) {
            menu.a();
            items = menu.j;
        } else {
            items = menu.d();
        }

        // skip over the selected item
        return items.get(this.selectedIndex >= 0 && position >= this.selectedIndex ? position + 1 : position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(itemLayoutRes, parent, false);
        }

        int groupId = this.getItem(position).groupId;
        int previousPosition = position - 1;
        // The first row compares against its own group id, so it never gets a divider; later rows
        // get one only when e() is true and their group id differs from the row above.
        int previousGroupId = previousPosition >= 0 ? this.getItem(previousPosition).groupId : groupId;
        boolean dividersEnabled = this.menu.e();
        // Both casts require the inflated layout's root to be a ListMenuItemView that also
        // implements MenuView.MenuItemView, otherwise they throw ClassCastException.
        ListMenuItemView listItemView = (ListMenuItemView)convertView;
        listItemView.setGroupDividerEnabled(dividersEnabled && groupId != previousGroupId);
        MenuView.MenuItemView itemView = (MenuView.MenuItemView)convertView;
        if (forceShowIcon) {
            listItemView.setForceShowIcon(true);
        }

        itemView.bindItemData(this.getItem(position), 0);
        return convertView;
    }

    public void notifyDataSetChanged() {
        // The index is refreshed first so that views rebuilt by the notification already use the
        // new skip position and count.
        this.updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
