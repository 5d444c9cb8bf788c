/*
 * Builds a comparison table for a RecyclerView where each adapter position is one CompareSection,
 * shown as a sticky header above a vertical LinearLayout body. onBindViewHolder rebuilds a
 * section's rows from scratch on every bind. The first item decides whether the rows hold text
 * cells or check-mark cells, and the ColumnWidthSource sizes every value cell. getHeaderView
 * inflates and measures a header and caches it under the section's ID so that getStickyHeaderView
 * can return it. bindViewHolder switches a section between expanded and collapsed with a fade and
 * flips its expanded flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements HeaderAdapter, ViewHolderBinder {

    public Context context;
    public ArrayList<CompareSection> sections;
    public LayoutInflater inflater;
    /**
     * Queried again for every value cell on every bind, so cell widths follow whatever it returns
     * at bind time.
     */
    public ColumnWidthSource widthSource;
    /**
     * Filled only by getHeaderView, so a lookup for a section whose header has not been built yet
     * finds nothing and returns null.
     */
    public LongSparseArray<View> viewCache = new LongSparseArray<View>();

    /**
     * The sections list is kept by reference, so later changes the caller makes to it, including
     * each section's expanded flag, show up in the next count or bind.
     */
    public CompareAdapter(Context context, ArrayList<CompareSection> sections, ColumnWidthSource widthSource) {
        this.context = context;
        this.sections = sections;
        this.widthSource = widthSource;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getStickyHeaderView(int position) {
        // Returns the header that getHeaderView cached for this section's ID, or null until one
        // has been built.
        return viewCache.get((long) sections.get(position).getID());
    }

    @Override
    public String getSectionTitle(int position) {
        return sections.get(position).title;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public boolean isStickyHeader(int position) {
        // Every position is a whole section, so every position counts as a sticky header.
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SectionViewHolder sectionHolder;
        CompareSection section = sections.get(position);
        LinearLayout container;

        // A section with no items only clears the rows the recycled holder showed before.
        if (!StringUtils.isEmpty(section.items)) {
            sectionHolder = (SectionViewHolder) holder;
            // The body container draws a divider before its first row and between rows.
            sectionHolder.container.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.vertical_divider));
            sectionHolder.container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The first item's type picks the layout for the whole section: label items become
            // text cells, and anything else is cast to CheckCompareRow, so a section that mixes
            // the two kinds fails with a ClassCastException.
            if (section.items.get(0) instanceof CompareLabelItem) {
                // A recycled holder still carries its previous rows, so they are removed first;
                // without this, rows would pile up on each bind.
                sectionHolder.container.removeAllViews();
                // Draw the rows
                for (CompareItem item : section.items) {
                    container = new LinearLayout(context);
                    container.setOrientation(LinearLayout.HORIZONTAL);
                    container.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.horizontal_divider));
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    container.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Rows are striped by index, so 0 is gray, 1 is white and 2 is gray; indexOf
                    // returns the first equal item's index, so equal items share one stripe.
                    if (section.items.indexOf(item) % 2 == 0)
                        container.setBackgroundColor(ContextCompat.getColor(context, ColorResources3.selected_gray));
                    else
                        container.setBackgroundColor(ContextCompat.getColor(context, ColorResources3.white));
                    CompareLabelItem labelItem = (CompareLabelItem) item;
                    // Each row is the fixed-width label cell followed by one text cell per value,
                    // in the order of the values list.
                    addLabel(container, labelItem.label);
                    for (String cell : labelItem.values) {
                        TextView tv = new TextView(context);
                        tv.setText(cell);
                        tv.setTextAppearance(StyleResources.item_text);
                        tv.setGravity(Gravity.CENTER_VERTICAL);
                        // The width comes from widthSource and the height wraps the text; the same
                        // side-padding dimension is applied to all four edges.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                widthSource.computeColumnWidth(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(params);
                        tv.setPadding(
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding)
                        );
                        container.addView(tv);
                    }
                    sectionHolder.container.addView(container);
                }
                // A collapsed section is still fully built, but with GONE it takes up no space
                // until bindViewHolder reveals it.
                if (section.expanded)
                    sectionHolder.container.setVisibility(View.VISIBLE);
                else
                    sectionHolder.container.setVisibility(View.GONE);
            } else {
                sectionHolder.container.removeAllViews();
                // Draw the rows to the given section
                for (CompareItem item : section.items) {
                    container = new LinearLayout(context);
                    container.setOrientation(LinearLayout.HORIZONTAL);
                    container.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.horizontal_divider));
                    // Unlike label rows, check rows also draw a divider before their first cell.
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
                    container.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (section.items.indexOf(item) % 2 == 0)
                        container.setBackgroundColor(ContextCompat.getColor(context, ColorResources3.selected_gray));
                    else
                        container.setBackgroundColor(ContextCompat.getColor(context, ColorResources3.white));
                    CheckCompareRow checkCompareRow = (CheckCompareRow) item;
                    // A row whose label equals the no-difference string, ignoring case, is drawn
                    // as a single full-width centered message instead of a label with check cells.
                    if (!checkCompareRow.label.equalsIgnoreCase(context.getString(StringResources3.vehicleLocate_compare_noDifferenceInOptions))) {
                        addLabel(container, checkCompareRow.label);
                        for (CompareCell cell : checkCompareRow.values) {
                            boolean found = false;
                            // An included cell shows a check mark; any other cell shows a single
                            // space, so it still occupies its column.
                            if (cell.isIncluded())
                                found = true;
                            TextView tv2 = new TextView(context);
                            int[][] states = new int[][]{
                                    new int[]{android.R.attr.state_enabled} // enabled
                            };

                            int[] colors = new int[]{
                                    ParcelReader.getThemeColor(context)
                            };
                            new ColorStateList(states, colors);
                            tv2.setTextAppearance(StyleResources.dsa_headline_playlist_text);
                            // Check marks are drawn in the theme color read through ParcelReader.
                            tv2.setTextColor(ParcelReader.getThemeColor(context));
                            if (found)
                                tv2.setText(Html.fromHtml("&#x2713"));
                            else
                                tv2.setText(" ");
                            tv2.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(
                                    widthSource.computeColumnWidth(),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            tv2.setPadding(
                                    context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                    context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                    context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                    context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding)
                            );
                            lParams2.gravity = Gravity.CENTER;
                            tv2.setLayoutParams(lParams2);
                            container.addView(tv2);
                        }
                        sectionHolder.container.addView(container);
                    } else {
                        // The message row holds only this text, stretched to the full row width
                        // with the same padding as the value cells.
                        String noDiff = checkCompareRow.label;
                        TextView tv1 = new TextView(context);
                        tv1.setText(noDiff);
                        tv1.setTextAppearance(StyleResources.header_3);
                        tv1.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        lParams1.gravity = Gravity.CENTER_VERTICAL;
                        tv1.setLayoutParams(lParams1);
                        tv1.setPadding(
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding)
                        );
                        container.addView(tv1);
                        sectionHolder.container.addView(container);
                    }
                }
                // Same as for label sections: the rows are built either way, and only visibility
                // follows the expanded flag.
                if (section.expanded)
                    sectionHolder.container.setVisibility(View.VISIBLE);
                else
                    sectionHolder.container.setVisibility(View.GONE);
            }

        } else {
            ((SectionViewHolder) holder).container.removeAllViews();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same section layout, and the holder finds its body container
        // inside it.
        return new SectionViewHolder(inflater.inflate(LayoutResources2.compare_linear_layout, parent, false));
    }


    /**
     * Appends the label cell, whose width comes from a fixed label-width dimension rather than
     * widthSource and which has no right padding, unlike the value cells.
     */
    public final void addLabel(LinearLayout container, String label) {
        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setTextAppearance(StyleResources.header_3);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(DimenResources.compare_item_label_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lParams2.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(lParams2);
        tv.setPadding(
                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding),
                0,
                context.getResources().getDimensionPixelSize(DimenResources.compare_view_side_padding)
        );
        container.addView(tv);
    }

    /**
     * Holds the section body container, which onBindViewHolder fills and bindViewHolder fades in
     * or out.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public SectionViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(ViewIds6.compare_linear_layout);
        }

    }

    /**
     * Creates the header view for the section at the given position.
     */
    public View getHeaderView(RecyclerView listView, final int position) {
        // Read as a plain Object and later cast to CompareItem for the cache key, so every section
        // must also be a CompareItem.
        Object item = sections.get(position);
        View header = inflater.inflate(LayoutResources2.compare_header_layout, listView, false);
        HeaderViewHolder holder = new HeaderViewHolder(header);


        CompareSection section = sections.get(position);
        // The plus or minus icon is set only when there is more than one section; a single section
        // keeps the icon as inflated.
        if (getItemCount() > 1)
            if (!section.expanded) {
                holder.iconView.setImageResource(DrawableIds2.plus);
            } else {
                holder.iconView.setImageResource(DrawableIds2.minus);
            }
        holder.titleView.setText(sections.get(position).title);

        View itemView = holder.itemView;
        // The holder is stored as the view's tag, so code that has only the view can still reach
        // its title and icon.
        itemView.setTag(holder);
        // The measure specs below read the view's layout params, so params are added when
        // inflation left none.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Width parameters
        int widthMeasureSpec;

        // Height parameters
        int heightMeasureSpec;


        // Using the width of the list view and making use of it in the
        // measureSpec
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);

        // Width is exact and height is unspecified, so the header measures to its content height;
        // for example, a 1080 px list with 16 px padding on each side gives a MATCH_PARENT header
        // an exact width of 1048.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.UNSPECIFIED);


        // Get left and right padding of the parent.
        int widthPadding = listView.getPaddingLeft() + listView.getPaddingRight();

        // Get top and bottom padding of the parent.
        int heightPadding = listView.getPaddingBottom() + listView.getPaddingTop();

        // Get the final width and height.
        int finalWidth = ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                widthPadding,
                itemView.getLayoutParams().width
        );
        // The header is measured and laid out here, before it is returned, so it already has a
        // size whenever getStickyHeaderView hands it out.
        int finalHeight = ViewGroup.getChildMeasureSpec(
                heightMeasureSpec,
                heightPadding,
                itemView.getLayoutParams().height
        );

        // Measure the itemView
        itemView.measure(finalWidth, finalHeight);

        // Layout the view
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());


        itemView.setBackgroundColor(ContextCompat.getColor(context, ColorResources3.tollbar_icon_color));

        // Stored under the section's ID and replaces any earlier header for that section;
        // getStickyHeaderView later returns this view.
        viewCache.put(((CompareItem) item).getID(), itemView);
        return itemView;
    }

    /**
     * The expanded flag as it stands before the call chooses between a collapse and an expand, and
     * the flag flips at the end whether or not an animation started.
     */
    @Override
    public void bindViewHolder(final int position, final RecyclerView.ViewHolder holder) {
        final SectionViewHolder sH = (SectionViewHolder) holder;
        if (sections.get(position).expanded) {
            // Only a visible body is collapsed; the layout and animation listeners handle the
            // rest, and the fade is posted through a new Handler so it starts on a later turn of
            // this thread's message loop.
            if (sH.container.getVisibility() == View.VISIBLE) {
                sH.container.getViewTreeObserver().addOnGlobalLayoutListener(
                        new CollapseLayoutListener(this, sH));

                Animation anim = new AlphaAnimation(1.0f, 0.0f);
                // Fades from opaque to transparent over 250 ms; fill-after is off, so the view's
                // drawn alpha returns to full once the animation ends.
                anim.setDuration(250);
                anim.setFillAfter(false);
                anim.setAnimationListener(
                        new CollapseAnimationListener(this, sH));
                new Handler().post(
                        new CollapseAnimationStarter(this, sH, anim));
            }

        } else {

            if (sH.container.getVisibility() == View.GONE) {
                // A gone body is first made invisible so it takes part in layout and gets a size
                // while it is still not drawn, before the fade-in starts.
                sH.container.setVisibility(View.INVISIBLE);
                sH.container.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ExpandLayoutListener(this, sH));

                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setFillAfter(false);
                anim.setAnimationListener(
                        new ExpandAnimationListener(this, sH));
                anim.setDuration(250);

                new Handler().post(new ExpandAnimationStarter(this, sH, anim));
            }
        }
        // Flips on every call, so the next onBindViewHolder draws the section in its new state.
        sections.get(position).expanded = !sections.get(position).expanded;
    }

    /**
     * Looks up the header's title and icon once, so getHeaderView can set them directly.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIds6.header_Title);
            iconView = (ImageView) itemView.findViewById(ViewIds6.header_Image);
        }
    }

    /**
     * Its computeColumnWidth runs once for every value cell on every bind, so its cost repeats
     * with each cell.
     */
    public interface ColumnWidthSource extends ClickListener {
        int computeColumnWidth();
    }
}
