/*
 * Builds one floating menu entry when run: it inflates the entry layout unattached, fills in the
 * title and icon from the stored values, wires the tap, and finally adds the entry to the menu
 * container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.custom.FloatingActionButton;
import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.entitlement.ContextMenuObject;

/**
 * Adds one entry to an open floating context menu: its title and its icon (from the app's art, or
 * loaded from iconUrl). Tapping it closes the menu, which then opens the entry's screen.
 */
public class ContextMenuItemRunnable implements Runnable {
    public final BaseDetailFragment.ContextMenuHolder holder;
    public final LayoutInflater inflater;
    public final LinearLayout menuContainer;
    public final String key;
    public final String titleString;
    public final FloatingActionButton fab;
    public final int title;
    public final String iconUrl;
    public final int icon;
    public final ContextMenuObject item;

    public ContextMenuItemRunnable(BaseDetailFragment.ContextMenuHolder holder, LayoutInflater inflater,
                                   LinearLayout menuContainer, String key, String titleString, FloatingActionButton fab,
                                   int title, String iconUrl, int icon, ContextMenuObject item) {
        this.holder = holder;
        this.inflater = inflater;
        this.menuContainer = menuContainer;
        this.key = key;
        this.titleString = titleString;
        this.fab = fab;
        this.title = title;
        this.iconUrl = iconUrl;
        this.icon = icon;
        this.item = item;
    }

    @Override
    public void run() {
        // attachToRoot is false, so the entry gets the container's layout params but joins the
        // container only through addView at the end.
        View itemView = inflater.inflate(R.layout.fab_menu_item, menuContainer, false);
        TextView titleView = (TextView) itemView.findViewById(R.id.fabTitleId);
        // A text title wins over the resource id; with neither, the layout's own text stays.
        if (!StringUtils.isEmpty(titleString)) {
            titleView.setText(titleString);
        } else if (title != 0) {
            titleView.setText(title);
        }
        // A URL icon wins: the URL view is made visible and loads it. Otherwise a resource icon
        // goes to the plain image view; with neither, both views keep their layout state.
        if (!StringUtils.isEmpty(iconUrl)) {
            URLImageView urlIcon = (URLImageView) itemView.findViewById(R.id.fabIconUrlId);
            urlIcon.setVisibility(View.VISIBLE);
            urlIcon.loadImage(iconUrl);
        } else if (icon != 0) {
            ((ImageView) itemView.findViewById(R.id.fabIconId)).setImageResource(icon);
        }
        itemView.setOnClickListener(v -> {
            // Set before toggle, so the fragment already holds the chosen item when the menu
            // closes.
            holder.fragment.selectedMenuItem = item;
            fab.toggle();
        });
        menuContainer.addView(itemView);
    }
}
