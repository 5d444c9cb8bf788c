/*
 * Shows a two-step tutorial page whose content is rebuilt from scratch on each configuration
 * change. onCreateView returns a FrameLayout container, and createView fills step A from items[0]
 * and step B from items[1]. createView also disables the callback's next button and schedules a
 * FadeOutRunnable 2000 ms later. setUserVisibleHint later enables or disables the next button
 * according to viewA's visibility. items must hold at least two entries, and callback must be set
 * before the view is created.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class LockedPage extends TutorialPage {

	public TutorialDialogFragment callback;
	public FrameLayout container;
	public View tutorialView;
	public List<TutorialItem> items;
	public View viewA;
	public View viewB;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only the container's child is swapped, so the root view handed to the framework stays in
		// place while the layout is inflated again; each rebuild also schedules another delayed
		// FadeOutRunnable.
		container.removeAllViews();
		View view = createView();
		container.addView(view);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		container = new FrameLayout(getActivity());
		getActivity().getResources().getConfiguration();
		View view = createView();
		container.addView(view);
		return container;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public TutorialItem createPresenter() {
		// Returns the same item that createView shows as step B.
		return items.get(1);
	}

	public final View createView() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		tutorialView = inflater.inflate(R.layout.item_animation_tutorial_fragment, null);

		// load tutorial step 1
		TutorialItem page1Presenter = items.get(0);
		// set background
		ImageView backgroundA = (ImageView) tutorialView.findViewById(R.id.tutorialABackgroundId);
		Drawable drawableA = getDrawableByName(getActivity().getApplicationContext(), page1Presenter.key);
		backgroundA.setBackground(drawableA);

		// title
		TextView mainTitleA = (TextView) tutorialView.findViewById(R.id.mainTitleAId);
		// A resource id of 0 or less means the item has no text for that slot, and the view keeps
		// its layout default; only the main titles are checked for null, so a layout may leave
		// them out.
		if (mainTitleA != null && page1Presenter.headingRes > 0) {
			mainTitleA.setText(page1Presenter.headingRes);
		}

		// step title
		TextView stepTitleA = (TextView) tutorialView.findViewById(R.id.titleAId);
		if (page1Presenter.titleRes > 0) {
			stepTitleA.setText(page1Presenter.titleRes);
		}

		// step description 1
		if (page1Presenter.bodyRes > 0) {
			TextView descriptionA1 = (TextView) tutorialView.findViewById(R.id.descriptionA1Id);
			descriptionA1.setText(page1Presenter.bodyRes);
		}

		// step description 2
		if (page1Presenter.hintRes > 0) {
			TextView descriptionA2 = (TextView) tutorialView.findViewById(R.id.descriptionA2Id);
			descriptionA2.setText(page1Presenter.hintRes);
		}

		// load tutorial step 2
		TutorialItem page2Presenter = items.get(1);
		// title
		TextView mainTitleB = (TextView) tutorialView.findViewById(R.id.mainTitleBId);
		if (mainTitleB != null && page2Presenter.headingRes > 0) {
			mainTitleB.setText(page2Presenter.headingRes);
		}

		// set background
		ImageView backgroundB = (ImageView) tutorialView.findViewById(R.id.tutorialBBackgroundId);
		Drawable drawableB = getDrawableByName(getActivity().getApplicationContext(), page2Presenter.key);
		backgroundB.setBackground(drawableB);

		// step title
		TextView stepTitleB = (TextView) tutorialView.findViewById(R.id.titleBId);
		if (page2Presenter.titleRes > 0) {
			stepTitleB.setText(page2Presenter.titleRes);
		}

		// step description 1
		if (page2Presenter.bodyRes > 0) {
			TextView descriptionB1 = (TextView) tutorialView.findViewById(R.id.descriptionB1Id);
			descriptionB1.setText(page2Presenter.bodyRes);
		}

		// step description 2
		if (page2Presenter.hintRes > 0) {
			TextView descriptionB2 = (TextView) tutorialView.findViewById(R.id.descriptionB2Id);
			descriptionB2.setText(page2Presenter.hintRes);
		}

		callback.disableNextButton();

		viewA = tutorialView.findViewById(R.id.viewAId);
		viewB = tutorialView.findViewById(R.id.viewBId);

		// A Handler built with no arguments posts to the current thread's Looper, so the runnable
		// fires 2000 ms after the view is built, whether or not the page is visible yet.
		Handler handler = new Handler();
		handler.postDelayed(new FadeOutRunnable(this), 2000);

		return tutorialView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// tutorialView stays null until createView has run, so a visibility hint that arrives
		// earlier changes nothing.
		if (isVisibleToUser && tutorialView != null) {
			if (viewA.getVisibility() == View.VISIBLE) {
				callback.disableNextButton();
			} else {
				callback.enableNextButton();
			}
		}
	}
}
