/*
 * Shows a tinted tip bubble that appears and disappears through animations. The constructor
 * inflates the bubble layout into this view, fills in the text and leaves the view invisible.
 * showWithAnimation runs the entry animation and, only when it ends, makes the view visible and
 * starts the phone frame animation. hideWithAnimation stops that frame animation before setting
 * the view gone.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TipBubbleView extends RelativeLayout {

    public View bubbleView;
    /**
     * Zero means no text resource, so the layout's own text is kept.
     */
    public int textResId = 0;
    public AnimationDrawable phoneAnimation;

    public TipBubbleView(Context context, int textResId) {
        super(context);
        this.textResId = textResId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        bubbleView = inflater.inflate(LayoutRes2.tip_bubble_layout, this, true);

        if (this.textResId != 0) {
            TextView text = (TextView) bubbleView.findViewById(ViewIds3.text);
            text.setText(this.textResId);
        }

        // Starts hidden. Being clickable keeps touches from reaching the views beneath the bubble.
        this.setVisibility(INVISIBLE);
        this.setClickable(true);
        bubbleView.findViewById(ViewIds3.okay_button)
                .setOnClickListener(new DelegatingClickListener(this));

        RelativeLayout tipBubbleRelativeLayout = bubbleView.findViewById(ViewIds3.tipBubble);
        Drawable background = tipBubbleRelativeLayout.getBackground();

        // SRC_IN keeps the background's shape and alpha but replaces its colour with the tint.
        background.setColorFilter(ParcelReader.getTintColor(context), PorterDuff.Mode.SRC_IN);
    }

    public void showWithAnimation() {
        // Visibility only becomes VISIBLE when the animation ends, so a second call during the 500
        // ms entry animation starts it again.
        if (this.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    AnimResources.tutorial_animation);
            // Overrides whatever duration the animation resource declares.
            animation.setDuration(500);
            animation.setInterpolator(new LinearInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    TipBubbleView.this.setVisibility(View.VISIBLE);
                    ImageView img = (ImageView) bubbleView.findViewById(ViewIds3.img);
                    img.setBackgroundResource(DrawableResources2.phone_animation);
                    // The phone_animation drawable must be an AnimationDrawable, or this cast
                    // fails.
                    phoneAnimation = (AnimationDrawable) img.getBackground();
                    phoneAnimation.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(animation);
        }
    }

    public void hideWithAnimation() {
        if (getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    AnimResources.tutorial_animation_disappear);
            animation.setDuration(250);
            animation.setInterpolator(new LinearInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Null if the view became visible without showWithAnimation finishing.
                    if (phoneAnimation != null) {
                        phoneAnimation.stop();
                    }
                    TipBubbleView.this.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(animation);
        }
    }

    /**
     * Replaces the listener set in the constructor, because a view holds only one click listener.
     */
    public void setButtonOnClickListener(OnClickListener onClickListener) {
        this.bubbleView.findViewById(ViewIds3.okay_button).setOnClickListener(onClickListener);
    }
}
