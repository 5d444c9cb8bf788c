/*
 * Holds the views of one manifest row for a RecyclerView and fades its detail section in or out.
 * The constructor looks up each view once by id and records the title view's text colour. collapse
 * and expand run a 250 ms alpha animation on manifestInfoLayout, swap the arrow icon as it starts
 * and set the layout's visibility only when it ends.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.response.search_manifest.DealerManifest;

public class DealerManifestViewHolder extends RecyclerView.ViewHolder {
    public DealerManifest manifest;
    public ClickListener listener;
    public CustomerSearchAdapter.ManifestListener manifestListener;
    public final TurboTextView programDescriptionView;
    public final TurboTextView effectiveDateView;
    public final TurboTextView expirationDateView;
    public final TurboTextView vehicleIdView;
    public final TurboTextView vehicleInfoView;
    public final TurboTextView activityResultView;
    public RelativeLayout manifestInfoLayout;
    public RelativeLayout detailButton;
    public ImageView directionArrow;
    public final LinearLayout attributesContainer;
    public final Context context;
    /**
     * The initial value is replaced in the constructor by the title view's current text colour.
     */
    public int textColor = -1;

    public DealerManifestViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        programDescriptionView = (TurboTextView) itemView.findViewById(ViewIds4.title);
        effectiveDateView = (TurboTextView) itemView.findViewById(ViewIds4.start_date_value);
        expirationDateView = (TurboTextView) itemView.findViewById(ViewIds4.end_date_value);
        vehicleIdView = (TurboTextView) itemView.findViewById(ViewIds4.targeted_vin_value);
        vehicleInfoView = (TurboTextView) itemView.findViewById(ViewIds4.year_make_model_value);
        activityResultView = (TurboTextView) itemView.findViewById(ViewIds4.purchased_during_promotion_value);
        manifestInfoLayout = (RelativeLayout) itemView.findViewById(ViewIds4.manifest_information_layout);
        detailButton = (RelativeLayout) itemView.findViewById(ViewIds4.title_layout);
        directionArrow = (ImageView) itemView.findViewById(ViewIds4.direction_arrow);
        attributesContainer = (LinearLayout) itemView.findViewById(ViewIds4.additional_attributes_layout);
        textColor = programDescriptionView.getCurrentTextColor();
    }

    public final void collapse() {
        // fillAfter is false, so the view's alpha returns to normal once the fade ends; hiding it
        // is left to the GONE set in onAnimationEnd.
        final Animation mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(250);
        mAnimation.setFillAfter(false);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                directionArrow.setImageResource(DrawableIds.plus);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Until this runs the layout stays visible, so the fade is seen before the layout
                // disappears.
                manifestInfoLayout.setVisibility(View.GONE);
                manifestInfoLayout.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Handler() binds to the calling thread's Looper and throws if that thread has none, so
        // collapse and expand must be called from a Looper thread such as the main thread; posting
        // defers the start to a later pass of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                manifestInfoLayout.startAnimation(mAnimation);
            }
        });
    }

    public final void expand() {
        final Animation mAnimation = new AlphaAnimation(0, 1);
        mAnimation.setFillAfter(false);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                directionArrow.setImageResource(DrawableIds.minus);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout becomes VISIBLE only here, after the fade-in has run.
                manifestInfoLayout.setVisibility(View.VISIBLE);
                manifestInfoLayout.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Duration is set after the listener, unlike collapse, but before the animation starts, so
        // both use 250 ms.
        mAnimation.setDuration(250);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                manifestInfoLayout.startAnimation(mAnimation);
            }
        });
    }
}
