/*
 * A square text view laid over a grid cell while vehicles are picked for compare. attachTo moves
 * it out of any previous cell into the new one, at 32dp square, and records that cell's list
 * position. setClicked(true) fills it with the theme colour and leaves the number to
 * setPositionText. setClicked(false) turns it back to white and clears its text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The box laid over a grid cell while vehicles are picked for compare: empty until its vehicle is
 * picked, then filled and showing the order it was picked in.
 */
public class NumberBox extends TextView {
    public int listPosition;
    public final GradientDrawable box = new GradientDrawable();

    public NumberBox(Context context) {
        super(context);
        setTag("number_box");
        setGravity(Gravity.CENTER);
        // The 2dp outline uses the theme colour, so an unpicked box shows as a coloured frame on
        // white.
        box.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), ParcelReader.getThemeColor(context));
        setBackground(box);
        setClicked(false);
    }

    public void attachTo(ViewGroup target, int position) {
        listPosition = position;
        // A view can have only one parent, so it is removed from the old cell first; adding it
        // while it is still attached would throw.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        target.addView(this, new ViewGroup.LayoutParams(size, size));
    }

    public Integer getListPosition() {
        return listPosition;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setClicked(boolean clicked) {
        box.setColor(clicked ? ParcelReader.getThemeColor(getContext()) : Color.WHITE);
        // The text is white in both states, so it is readable only on the filled box; the white
        // box has its text cleared anyway.
        setTextColor(Color.WHITE);
        if (!clicked) {
            setText("");
        }
    }

    public void setPositionText(int position) {
        setText(String.valueOf(position));
    }
}
