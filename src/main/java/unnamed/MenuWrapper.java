/*
 * Wraps support-library menu items and submenus as framework MenuItem and SubMenu objects. Each
 * wrapper is cached per source object, so repeated calls with the same source return the same
 * wrapper. Both caches are created lazily on first use. Inputs that are not support types are
 * returned unchanged, and nothing is cached for them.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

public abstract class MenuWrapper<T> extends NonNullWrapper<T> {
    public final Context context;
    public Map<SupportMenuItem, MenuItem> menuItemCache;
    public Map<SupportSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context, T object) {
        super(object);
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItemCache == null) {
                menuItemCache = new ArrayMap<>();
            }
            // The cache is keyed by the support item. A hit reuses the earlier wrapper; a miss
            // builds one through StringUtils.createMenuItem and stores it under that item.
            menuItem = menuItemCache.get(menuItem);
            if (menuItem == null) {
                menuItem = StringUtils.createMenuItem(this.context, supportMenuItem);
                menuItemCache.put(supportMenuItem, menuItem);
            }
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new ArrayMap<>();
            }
            // Same lookup-or-create rule as for items. A miss builds a SubMenuWrapper around the
            // support submenu and caches it.
            SubMenu subMenu2 = subMenuCache.get(supportSubMenu);
            if (subMenu2 == null) {
                Context context = this.context;
                SubMenuWrapper subMenuWrapper = new SubMenuWrapper(context, supportSubMenu);
                subMenuCache.put(supportSubMenu, subMenuWrapper);
                subMenu2 = subMenuWrapper;
            }
            return subMenu2;
        }
        return subMenu;
    }
}
