/*
 * Adapter that renders the side menu rows. Each getView call inflates a new row, fills the label
 * from the item's title resource formatted with the configuration's short app name, and sets the
 * icon. The row at selectedIndex is highlighted with the theme color, white icon and text, and
 * bold type. Because every row is new, non-selected rows never carry highlight styling from
 * earlier rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.List;

public class SideMenuAdapter extends ArrayAdapter<SideMenuItem> {

    public final Context context;

    /**
     * Same list reference passed to ArrayAdapter, so both read the same items.
     */
    public final List<SideMenuItem> items;
    /**
     * Read on every getView call; changing it affects rows only when they are rebound, for example
     * after notifyDataSetChanged.
     */
    public int selectedIndex = 0;//Index for highlighted item in side menu adapter

    public TurboConfiguration configuration;

    public SideMenuAdapter(Context context, List<SideMenuItem> items, int selectedIndex, TurboConfiguration configuration) {
        super(context, R.layout.side_menu_item, items);
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.configuration = configuration;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not reused; attachToRoot is false so the ListView attaches the returned
        // row itself.
        View rowView = inflater.inflate(R.layout.side_menu_item, parent, false);
        TextView labelView = (TextView) rowView.findViewById(R.id.label);
        ImageView logo = (ImageView) rowView.findViewById(R.id.logo);
        SideMenuItem currentMenuItem = this.items.get(position);
        // The title text is a String.format pattern; a title of "About %s" with short name "X"
        // would show "About X", a title without specifiers shows unchanged, and an unescaped
        // percent sign throws.
        labelView.setText(String.format(this.context.getString(currentMenuItem.titleRes),
                configuration.getShortAppName()));
        // Uses the raw title, so any placeholder stays unformatted in the accessibility text.
        labelView.setContentDescription(this.context.getString(currentMenuItem.titleRes));
        logo.setImageResource(currentMenuItem.icon);
        // handling current selected menu item color.
        if (selectedIndex == position) {
            // Highlight applies only to the row whose position equals selectedIndex; an index
            // outside the list highlights nothing.
            labelView = (TextView) rowView.findViewById(R.id.label);
            logo = (ImageView) rowView.findViewById(R.id.logo);
            // The background color comes from the color resource ActivityHelper resolves for the
            // theme_color attribute.
            rowView.setBackgroundColor(ContextCompat.getColor(this.context, ActivityHelper.getThemeColor(this.context, R.attr.theme_color)));
            logo.setColorFilter(ContextCompat.getColor(this.context, R.color.white));
            labelView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            labelView.setTypeface(null, Typeface.BOLD);
        }
        return rowView;
    }

}
