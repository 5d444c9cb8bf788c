/*
 * Caches the views of one customer row, looked up once in the constructor, together with the
 * customer data and listeners that other code assigns to the row. collapseDetails and
 * expandDetails fade the details layout out or in over 250 ms. Each swaps the arrow icon as its
 * fade starts and sets the layout's visibility as the fade ends. Both start the animation through
 * a Handler post rather than directly, so they must be called on a thread that has a Looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;

/**
 * The ViewHolder object use to reduce the need to call findViewById repeatedly which can be costly
 * to performance.
 *
 * This will hold a reference to each view inside a view.
 */

public class CustomerInfoViewHolder extends RecyclerView.ViewHolder {
	public final Context context;

	public TurboTextView addressView;
	public TurboTextView emailLabel;
	public TurboTextView emailValue;
	public ImageView emailPrivacyIcon;
	public TurboTextView homePhoneLabel;
	public TurboTextView homePhoneValue;
	public ImageView homePhonePrivacyIcon;
	public TurboTextView workPhoneLabel;
	public TurboTextView workPhoneValue;
	public ImageView workPhonePrivacyIcon;
	public TurboTextView cellPhoneLabel;
	public TurboTextView cellPhoneValue;
	public ImageView cellPhonePrivacyIcon;
	public RelativeLayout detailsView;
	public ClickListener listener;
	public TurboTextView rewardsStatusView;
	public TurboTextView rewardsPointsView;
	public ImageView infoDetailButton;
	public ImageView directionArrow;
	public RelativeLayout searchInfoButton;
	/**
	 * Placeholder until the constructor replaces it with the resolved app text colour.
	 */
	public int textColor = -1;
	public ExtCustomerInformationDetail customerDetail;
	public RewardsResponse rewards;
	public CustomerSearchAdapter.CustomerInfoListener clickListener;
	public CustomerSearchAdapter.ManifestListener manifestListener;
	public BasePresenter analyticsListener;
	public ActionListener actionListener;

	/** Told of each toggle of the details (SearchInfoClickListener). */
	public interface ActionListener {
		void onAction(int action);
	}

	public CustomerInfoViewHolder(Context context, View customerView) {
		super(customerView);
		this.context = context;
		// findViewById returns null when the id is absent from customerView, so a missing id
		// leaves that field null; a view of another type makes the cast throw ClassCastException.
		addressView = (TurboTextView) customerView.findViewById(ViewIds4.address_value);
		emailLabel = (TurboTextView) customerView.findViewById(ViewIds4.email_label);
		emailValue = (TurboTextView) customerView.findViewById(ViewIds4.email_value);
		emailPrivacyIcon = (ImageView) customerView.findViewById(ViewIds4.do_not_email_icon);
		homePhoneLabel = (TurboTextView) customerView.findViewById(ViewIds4.home_phone_label);
		homePhoneValue = (TurboTextView) customerView.findViewById(ViewIds4.home_phone_value);
		homePhonePrivacyIcon = (ImageView) customerView.findViewById(ViewIds4.do_not_home_phone_icon);
		workPhoneLabel = (TurboTextView) customerView.findViewById(ViewIds4.work_phone_label);
		workPhoneValue = (TurboTextView) customerView.findViewById(ViewIds4.work_phone_value);
		workPhonePrivacyIcon = (ImageView) customerView.findViewById(ViewIds4.do_not_work_phone_icon);
		cellPhoneLabel = (TurboTextView) customerView.findViewById(ViewIds4.cell_phone_label);
		cellPhoneValue = (TurboTextView) customerView.findViewById(ViewIds4.cell_phone_value);
		cellPhonePrivacyIcon = (ImageView) customerView.findViewById(ViewIds4.do_not_work_cell_phone_icon);
		detailsView = (RelativeLayout) customerView.findViewById(ViewIds4.manifest_information_layout);
		rewardsStatusView = (TurboTextView) customerView.findViewById(ViewIds4.rewards_status);
		rewardsPointsView = (TurboTextView) customerView.findViewById(ViewIds4.my_rewards_label);
		infoDetailButton = (ImageView) customerView.findViewById(ViewIds4.info_button);
		directionArrow = (ImageView) customerView.findViewById(ViewIds4.direction_arrow);
		searchInfoButton = (RelativeLayout) customerView.findViewById(ViewIds4.title_layout);
		// Resolves the colour resource to an ARGB int once per holder instead of on each bind.
		textColor = ContextCompat.getColor(context, ColorResources.appTextColor);
	}

	public final void collapseDetails() {
		// Fades from fully opaque to fully transparent.
		Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(250);
		// With fillAfter false the alpha reverts after the fade, so it is the GONE visibility set
		// in onAnimationEnd that keeps the layout hidden.
		alphaAnimation.setFillAfter(false);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The arrow switches to plus as soon as the fade begins, not when it ends.
				directionArrow.setImageResource(DrawableIds.plus);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding only at the end lets the fade play out; clearAnimation then detaches the
				// finished animation from the layout.
				detailsView.setVisibility(View.GONE);
				detailsView.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		// new Handler() binds to the calling thread's Looper, so the animation starts on a later
		// pass of that thread's message loop.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				detailsView.startAnimation(alphaAnimation);
			}
		});
	}

	/**
	 * Mirror of collapseDetails: fades in over 250 ms, sets the arrow to minus at the start and makes the
	 * layout VISIBLE when the fade ends.
	 */
	public final void expandDetails() {
		// Declared final so the posted Runnable below can capture it.
		final Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setFillAfter(false);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The arrow switches to minus as soon as the fade begins.
				directionArrow.setImageResource(DrawableIds.minus);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				detailsView.setVisibility(View.VISIBLE);
				detailsView.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		// Set before the post, so the duration is in place when the animation actually starts.
		alphaAnimation.setDuration(250);
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				detailsView.startAnimation(alphaAnimation);
			}
		});
	}
}
