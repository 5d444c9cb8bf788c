/*
 * Resizes the marker view by scaling a dimension resource by ratio. The result goes to the width
 * when the marker is vertically centred and to the height otherwise.
 */
package unnamed;

import android.widget.RelativeLayout;

public class MarkerResizeRunnable implements Runnable {
    public final ViewHolder holder;
    public final float ratio;

    public MarkerResizeRunnable(ViewHolder holder, float ratio) {
        this.holder = holder;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams markerLayoutParams = (RelativeLayout.LayoutParams) holder.marker.getLayoutParams();
        // The dimension is truncated to int before scaling: 24.7 becomes 24, and with a ratio of
        // 1.5 the size is 36.
        int size = (int) ((int) holder.context.getResources()
                .getDimension(DimenIds2.alignment_marker_height) * ratio);
        if (markerLayoutParams.getRule(RelativeLayout.CENTER_VERTICAL) == RelativeLayout.TRUE) {
            markerLayoutParams.width = size;
        } else {
            markerLayoutParams.height = size;
        }
        holder.marker.setLayoutParams(markerLayoutParams);
    }
}
