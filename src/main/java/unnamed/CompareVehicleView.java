package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.custom.URLImageView;

/**
 * One vehicle's column head on the compare screen: its photo over its VIN, which opens the
 * vehicle's details.
 */
public class CompareVehicleView extends LinearLayout {
    public final VehicleDetails vehicle;
    public final URLImageView imageView;
    public final TextView vinView;
    public View.OnClickListener vinClickListener;

    public CompareVehicleView(Context context, VehicleDetails vehicle) {
        super(context);
        this.vehicle = vehicle;
        setOrientation(VERTICAL);
        imageView = new URLImageView(context, null);
        // Height 0 with weight 1: the photo takes whatever height the fixed-height VIN row leaves.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        vinView = new TextView(context);
        vinView.setTextAppearance(StyleRes2.item_text);
        vinView.setGravity(Gravity.CENTER_VERTICAL);
        // Only left padding, so the VIN text starts in from the column's side.
        vinView.setPadding(getResources().getDimensionPixelSize(LayoutDimens2.compare_view_side_padding), 0, 0, 0);
        addView(vinView, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_height)));
    }

    /**
     * Only stored here; it reaches the VIN view on the next updateViews().
     */
    public void setVinNumberOnclickListener(View.OnClickListener listener) {
        vinClickListener = listener;
    }

    /** Shows the photo and the VIN; the VIN takes the listener set last. */
    public void updateViews() {
        // Set the listener before calling this; the vehicle is fixed at construction, so repeat
        // calls redraw the same one.
        imageView.loadImage(vehicle.imageUrl);
        vinView.setText(vehicle.vin);
        vinView.setOnClickListener(vinClickListener);
    }
}
