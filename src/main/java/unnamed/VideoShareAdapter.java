/*
 * Binds a mixed list in which Playlist items get view type 1 and a placeholder row, and every
 * other item gets view type 0 and a video row. Brightcove and YouTube items fill in the title,
 * length and thumbnail. Their checkbox starts checked when selectedItems holds an item of the same
 * kind whose id matches, ignoring case. A check change is reported to the listener and switches
 * the row's border between the accent stroke and the default card border. The adapter only reads
 * selectedItems and never adds to or removes from it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.util.ArrayList;

/**
 * Adapter listing shareable videos with selection checkboxes.
 */
public class VideoShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public LayoutInflater inflater;
    public ArrayList<ShareableVideoItem> items;
    /**
     * Kept by reference, so a later bind reflects any change made to this list elsewhere.
     */
    public ArrayList<ShareableVideoItem> selectedItems;
    /**
     * The presenter passed in as fragment; it receives every check change the user makes.
     */
    public VideoCheckListener listener;
    public ColorStateList checkTintList;
    public GradientDrawable checkedBackground;

    public VideoShareAdapter(final Context context,
                             ArrayList<ShareableVideoItem> items,
                             ShareableVideoListPresenter fragment, int accentColor, ArrayList<ShareableVideoItem> selections) {
        new LongSparseArray<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = fragment;
        this.selectedItems = selections;

        checkedBackground = new GradientDrawable();
        // Border for checked rows: a 2-pixel accent stroke with square corners.
        checkedBackground.setStroke(2, accentColor);
        checkedBackground.setCornerRadius(0);

        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
        };

        // The tint is dark gray when unchecked and the accent color when checked.
        int[] colors = new int[]{
                Color.DKGRAY,
                accentColor
        };
        this.checkTintList = new ColorStateList(states, colors);
    }

    public void setEmpty(boolean b) {
    }

    @Override
    public int getItemViewType(int paramInt) {
        // Any Playlist item becomes a placeholder row; everything else becomes a video row.
        if (this.items.get(paramInt) instanceof Playlist) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int paramInt) {
        if (getItemViewType(paramInt) == 0) {
            // A type-0 item that is neither a Brightcove nor a YouTube item leaves the holder's
            // views as they were.
            if (this.items.get(paramInt) instanceof BrightcoveVideoObject) {
                final VideoViewHolder holder2 = (VideoViewHolder) holder;
                final BrightcoveVideoObject o = (BrightcoveVideoObject) this.items.get(paramInt);

                // INVISIBLE hides the last row's separator but keeps its space.
                if (paramInt < getItemCount() - 1) {
                    holder2.separatorLine.setVisibility(View.VISIBLE);
                } else {
                    holder2.separatorLine.setVisibility(View.INVISIBLE);
                }

                CompoundButtonCompat.setButtonTintList(holder2.checkBox, checkTintList);

                holder2.titleTextView.setText(o.name);
                // The millisecond duration becomes m:ss with truncation: 125500 gives 125 seconds,
                // which is 2 minutes and 5 seconds, shown as 2:05; minutes are never rolled into
                // hours.
                int n = o.duration / 1000;
                int minutes = n / 60;
                int n3 = n % 60;

                String length;
                if (n3 < 10) {
                    length = minutes + ":0" + n3;
                } else {
                    length = minutes + ":" + n3;
                }
                holder2.lengthTextView.setText(length);
                holder2.thumbnailView.loadImage(o.thumbnail);

                // The old listener is removed before setChecked, so a recycled holder does not
                // report a state change for this item on behalf of the previous one.
                holder2.checkBox.setOnCheckedChangeListener(null);

                //Check if current item was previously selected
                boolean isSelected = false;

                if (selectedItems != null && !selectedItems.isEmpty()) {
                    for (ShareableVideoItem svi : selectedItems) {
                        // Only items of the same kind are compared, by id and ignoring case.
                        if (svi instanceof BrightcoveVideoObject && ((BrightcoveVideoObject) svi).id.equalsIgnoreCase(o.id)) {
                            isSelected = true;
                            break;
                        }
                    }
                }

                holder2.checkBox.setChecked(isSelected);

                holder2.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton cb, boolean checked) {
                        listener.onVideoChecked(o, checked);

                        if (holder2.checkBox.isChecked()) {
                            holder2.shareBorderContainer.setBackground(checkedBackground);
                        } else {
                            holder2.shareBorderContainer.setBackground(ContextCompat.getDrawable(context, DrawableIds.video_card_border));
                        }
                    }
                });

                // The border is applied directly because setChecked ran while no listener was
                // attached.
                if (holder2.checkBox.isChecked()) {
                    holder2.shareBorderContainer.setBackground(checkedBackground);
                } else {
                    holder2.shareBorderContainer.setBackground(ContextCompat.getDrawable(context, DrawableIds.video_card_border));
                }
            } else if (this.items.get(paramInt) instanceof YouTubeVideoListResponse.Item) {
                final VideoViewHolder holder2 = (VideoViewHolder) holder;
                final YouTubeVideoListResponse.Item o = (YouTubeVideoListResponse.Item) this.items.get(paramInt);

                if (paramInt < getItemCount() - 1) {
                    holder2.separatorLine.setVisibility(View.VISIBLE);
                } else {
                    holder2.separatorLine.setVisibility(View.INVISIBLE);
                }

                CompoundButtonCompat.setButtonTintList(holder2.checkBox, checkTintList);

                holder2.titleTextView.setText(o.snippet.title);
                // The duration string is formatted by StringUtils, and the thumbnail uses the
                // medium-size URL.
                holder2.lengthTextView.setText(StringUtils.formatDuration(o.contentDetails.duration));
                holder2.thumbnailView.loadImage(o.snippet.thumbnails.medium.url);

                holder2.checkBox.setOnCheckedChangeListener(null);

                //Check if current item was previously selected
                boolean isSelected = false;

                if (selectedItems != null && !selectedItems.isEmpty()) {
                    for (ShareableVideoItem svi : selectedItems) {
                        if (svi instanceof YouTubeVideoListResponse.Item && ((YouTubeVideoListResponse.Item) svi).id.equalsIgnoreCase(o.id)) {
                            isSelected = true;
                            break;
                        }
                    }
                }

                holder2.checkBox.setChecked(isSelected);

                if (holder2.checkBox.isChecked()) {
                    holder2.shareBorderContainer.setBackground(checkedBackground);
                } else {
                    holder2.shareBorderContainer.setBackground(ContextCompat.getDrawable(context, DrawableIds.video_card_border));
                }

                holder2.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton cb, boolean checked) {
                        listener.onVideoChecked(o, checked);

                        if (holder2.checkBox.isChecked()) {
                            holder2.shareBorderContainer.setBackground(checkedBackground);
                        } else {
                            holder2.shareBorderContainer.setBackground(ContextCompat.getDrawable(context, DrawableIds.video_card_border));
                        }
                    }
                });
            }

        } else {
            // A placeholder row only needs its line shown.
            PlaceholderViewHolder placeholderheaderViewHolder = (PlaceholderViewHolder) holder;
            placeholderheaderViewHolder.placeholderLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View view;
        // Any view type other than 1 gets a video row, matching the 0 that getItemViewType
        // returns.
        if (paramInt != 1) {
            view = inflater.inflate(LayoutRes2.share_video_list_item, paramViewGroup, false);
            return new VideoViewHolder(view);
        } else {
            view = inflater.inflate(LayoutRes2.header_view_placeholder, paramViewGroup, false);
            return new PlaceholderViewHolder(view);
        }
    }

    /**
     * Static holder that looks up the video row's views once.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public URLImageView thumbnailView;
        public TextView lengthTextView;
        public CheckBox checkBox;
        public View separatorLine;
        public RelativeLayout shareBorderContainer;

        public VideoViewHolder(View v) {
            super(v);
            this.checkBox = ((CheckBox) v.findViewById(ViewIds3.video_list_details_checkbox));
            this.titleTextView = ((TextView) v.findViewById(ViewIds3.image_title));
            this.lengthTextView = ((TextView) v.findViewById(ViewIds3.image_length));
            this.thumbnailView = ((URLImageView) v.findViewById(ViewIds3.video_image_preview));
            this.separatorLine = v.findViewById(ViewIds3.separator_line);
            this.shareBorderContainer = (RelativeLayout) v.findViewById(ViewIds3.video_share_border_container);
        }
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public View placeholderLine;

        public PlaceholderViewHolder(View paramView) {
            super(paramView);
            this.placeholderLine = paramView.findViewById(ViewIds3.placeholder_line);
        }
    }

    public interface VideoCheckListener {
        /**
         * Called with the item and its new state on every check change once bind has attached the
         * listener.
         */
        public void onVideoChecked(ShareableVideoItem item, boolean isSelected);
    }
}
