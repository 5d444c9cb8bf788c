/*
 * Shows a tutorial as a non-cancelable full-screen dialog whose pages come from the pages list,
 * paged through a ViewPager with dot indicators. The caller must fill pages and the listeners
 * before the view is built. A null doNotShowListener switches to close mode, where the bottom text
 * closes through closeListener instead of offering to opt out. The next button advances the pager;
 * on the last page it tracks a close or got-it event through TutorialPresenter and then calls
 * doneListener. LockedPage pages receive this fragment as their callback, and disableNextButton
 * acts only while such a page is current.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class TutorialDialogFragment extends BaseDialogFragment implements TutorialContract {

    public View rootView;

    /**
     * Must be set before onCreateView; its order is the pager order, and currentPage indexes into
     * it.
     */
    public List<Fragment> pages;
    public Button nextButton;
    public TextView messageView;
    public TutorialPresenter analytics;
    public AppPreferences preferences;

    public View.OnClickListener closeListener;
    public View.OnClickListener doneListener;
    public View.OnClickListener doNotShowListener;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Index of the page in view; reset to 0 in onCreateView and read by the click handlers and
     * disableNextButton.
     */
    public int currentPage;

    public TutorialDialogFragment() {}

    /**
     * Casts the current page to TutorialPage to read its key, so any page that is current when an
     * event is tracked must be a TutorialPage.
     */
    public static String currentPageKey(TutorialDialogFragment fragment) {
        return ((TutorialPage) fragment.pages.get(fragment.currentPage)).getPageInfo().key;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setStyle(STYLE_NORMAL, R.style.dailog_fragment);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are ignored; onViewCreated and
        // onStart size the window instead.
        rootView = inflater.inflate(R.layout.tutorial_common, null, false);

        TurboApplication app = (TurboApplication) getActivity().getApplication();

        ApplicationModule module = new ApplicationModule(app, getActivity());

        Preconditions.checkBuilderRequirement(module, ApplicationModule.class);

        // DoubleCheck memoizes the factory, so both get() calls below return one shared
        // AppPreferences for the presenter and this fragment.
        Provider appPreferencesProvider = DoubleCheck.provider(new AppPreferencesFactory(module));

        Provider eventBusProvider = ViewHelper.createProvider(module);

        analytics = new TutorialPresenter((AppPreferences) appPreferencesProvider.get(), (EventDispatcher) eventBusProvider.get());

        preferences = (AppPreferences) appPreferencesProvider.get();

        nextButton = rootView.findViewById(R.id.tutorialButtonId);
        nextButton.setText(R.string.common_next);
        // Starts disabled; below, enableNextButton runs at once only when there is a single page.
        nextButton.setEnabled(false);

        messageView = rootView.findViewById(R.id.tutorialBottomMessageId);

        // Close mode makes the bottom text close the tutorial; otherwise it offers "don't show
        // again".
        if (isCloseMode()) {
            messageView.setText(R.string.common_close);
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page key is set on the presenter before the event is tracked, and the
                    // listener runs last.
                    analytics.closePageKey = currentPageKey(TutorialDialogFragment.this);
                    analytics.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsClose);

                    closeListener.onClick(v);
                }
            });
        } else {
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.doNotShowPageKey = currentPageKey(TutorialDialogFragment.this);
                    analytics.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsDoNotShow);

                    doNotShowListener.onClick(v);

                    // The follow-up DoNotShowDialog appears only while preferences report the
                    // self-help tutorial as not yet seen.
                    if (!preferences.isSelfHelpTutorialSeen()) {
                        DoNotShowDialog doNotShowDialog = new DoNotShowDialog();
                        doNotShowDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                }
            });
            messageView.setText(R.string.common_tutorial_dontShowThisAgain);
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 pages, currentPage 2 gives 3 == 3 and the tutorial finishes, while
                // currentPage 0 moves the pager to item 1. This handler never writes currentPage
                // itself.
                if (currentPage + 1 == pages.size()) {
                    if (isCloseMode()) {
                        analytics.closePageKey = currentPageKey(TutorialDialogFragment.this);
                        analytics.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsClose);
                    } else {
                        analytics.gotItPageKey = currentPageKey(TutorialDialogFragment.this);
                        analytics.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsGotIt);
                    }

                    doneListener.onClick(v);
                } else {
                    viewPager.setCurrentItem(currentPage + 1);
                }
            }
        });
        // The next-button handler above reads viewPager only on a click, by which time this
        // assignment has run.
        viewPager = rootView.findViewById(R.id.somepagerId);
        TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = rootView.findViewById(R.id.indicatorDots);
        // The true flag makes the dots refresh when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        currentPage = 0;
        viewPager.addOnPageChangeListener(new TutorialPageChangeListener(this));

        // A single page is both first and last. So the dots are hidden, the button shows the final
        // label, and in close mode the bottom text is hidden because the button already closes.
        if (pages.size() == 1) {
            tabLayout.setVisibility(View.INVISIBLE);
            if (isCloseMode()) {
                nextButton.setText(R.string.common_close);
                messageView.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setText(R.string.common_tutorial_gotIt);
            }
            enableNextButton();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not cancelable, so back presses and outside touches do not dismiss it, leaving the
        // listeners wired in onCreateView as the way out.
        dialog.setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set the dialog to be full screen
        Dialog dialog = getDialog();
        // Runs after super.onStart has shown the dialog, reapplying the full-screen size to the
        // shown window.
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void disableNextButton() {
        // Disables only while the current page is a LockedPage and the fragment is attached, since
        // getActivity() supplies the drawable.
        if (pages.get(currentPage) instanceof LockedPage) {
            if (getActivity() != null) {
                nextButton.setBackground(getActivity().getDrawable(R.drawable.tutorial_button_background_disabled));
                nextButton.setTextColor(getResources().getColor(R.color.disable_color));
                nextButton.setEnabled(false);
            }
        }
    }

    public void enableNextButton() {
        // The attachment check keeps drawables and colors from being resolved through a null
        // activity.
        if (getActivity() != null) {
            nextButton.setBackground(getActivity().getDrawable(R.drawable.tutorial_button_background_white));
            nextButton.setTextColor(getResources().getColor(R.color.white));
            nextButton.setEnabled(true);
        }
    }

    /**
     * Serves items and count straight from pages, so the pager always reflects that list.
     */
    public class TutorialPagerAdapter extends FragmentStatePagerAdapter {
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment page = pages.get(position);
            // A LockedPage gets this fragment as its callback before the pager shows it.
            if (page instanceof LockedPage) {
                ((LockedPage) page).callback = TutorialDialogFragment.this;
            }
            return page;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Recreate the page when the restored fragment is not of the expected type
            Object fragment = super.instantiateItem(container, position);
            Fragment realFrag = pages.get(position);

            // If a restored fragment's simple class name differs from the one in pages, it is
            // destroyed and the position instantiated again, so the page from pages is used.
            if (fragment != null && realFrag != null && !fragment.getClass().getSimpleName().equals(realFrag.getClass().getSimpleName())) {
                destroyItem(container, position, fragment);
                return super.instantiateItem(container, position);
            }
            return fragment;
        }
    }

    /**
     * Close mode follows from doNotShowListener being null, so callers choose it by leaving that
     * listener unset.
     */
    public final boolean isCloseMode() {
        return doNotShowListener == null;
    }
}
