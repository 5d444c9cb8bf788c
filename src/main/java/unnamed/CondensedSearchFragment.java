/*
 * Shows a panel over a container where the user types a postal code and starts a search. toggle,
 * show and hide need containerViewId to be set first. show slides the fragment in, and passes any
 * pending zip code through the arguments bundle. onCreateView builds its own dependencies and a
 * PostalCodePresenter, then fits the input filters to the locale's country. A valid search stores
 * the code, posts it on the event bus and dismisses the panel. Hiding fades the background and
 * then swaps in an empty Fragment, so the next toggle shows the panel again. Subclasses supply the
 * four display texts.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.PostalCode;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Condensed search fragment for entering a postal code.
 */
public abstract class CondensedSearchFragment extends BaseFragment implements
        ToggleableSearchView, PostalCodePresenter.PostalCodeView {

    /**
     * Starts as null. show and hide throw IllegalStateException until setContainerViewId gives it
     * a value.
     */
    public Integer containerViewId = null;

    /**
     * The root view.
     */
    public View view;

    /**
     * Class.toString yields "class " followed by the full class name, and show uses that string as
     * the transaction tag.
     */
    public static final String TAG = CondensedSearchFragment.class.toString();

    public TurboTextView searchOptionPostalCodeErrorText;

    /**
     * Modify search option postal code edit text.
     */
    public EditText searchEditText;

    /**
     * Rebuilt on every onCreateView. The search button handler reads the presenter's context,
     * datasource, event bus and view.
     */
    public PostalCodePresenter condensedSearchPresenter;

    /**
     * Postal code to prefill. toggle(aFm, aZipCode) sets it, show copies it into the arguments,
     * and onCreateView reads it back.
     */
    public String zipCode;

    /**
     * The Constant ZIP_CODE_BUNDLE_ARG.
     */
    public final static String ZIP_CODE_BUNDLE_ARG = "ZIP_CODE_BUNDLE_ARG";

    /**
     * Modify search option postal code length.
     */
    public int modifySearchOptionPostalCodeLength;

    @Override
    public void setContainerViewId(final Integer aContainerViewId) {
        containerViewId = aContainerViewId;
    }

    /**
     * isAdded picks the direction: an attached fragment animates out, a detached one slides in.
     */
    @Override
    public void toggle(final FragmentManager aFm) {
        if (isAdded()) {
            hide(aFm);
        } else {
            show(aFm);
        }
    }

    @Override
    public void toggle(FragmentManager aFm, String aZipCode) {
        // Stored before toggling so that show can put it into the arguments. On the hide path the
        // value is simply kept for a later show.
        zipCode = aZipCode;
        toggle(aFm);
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer,
            Bundle aSavedInstanceState) {
        // attachToRoot is false because the fragment transaction places the returned view in the
        // container.
        view = aInflater.inflate(R.layout.fragment_condensed_vin_incentives, aContainer, false);
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        TextView modifySearchTitle = (TextView) view.findViewById(R.id.modify_search_title);
        TextView postalCodeTitle = (TextView) view.findViewById(R.id.postal_code_title);
        Button searchButton = (Button) view.findViewById(R.id.searchButton);
        searchEditText = (EditText) view.findViewById(R.id.searchOptionPostalCode);
        searchOptionPostalCodeErrorText = (TurboTextView) view
                .findViewById(R.id.searchOptionPostalCodeErrorText);

        modifySearchTitle.setText(getModifySearchTitle());
        postalCodeTitle.setText(getPostalCodeTitle());
        CondensedSearchFragment.this.searchEditText.setHint(getSearchHint());
        searchOptionPostalCodeErrorText.setText(getPostalCodeErrorText());
        // A click on the root that no child consumes hides the panel. dismissView relies on this
        // by calling performClick.
        view.setOnClickListener(new HideOnClickListener());
        ToolbarHelper.refreshModifySearchTint();

        final Activity activity = getActivity();
        CondensedSearchModule condensedSearchModule = new CondensedSearchModule(
                CondensedSearchFragment.this);
        final ApplicationModule applicationModule = new ApplicationModule(
                (TurboApplication) activity.getApplication(), activity);
        // Dagger's builder check throws if either module is null, before any provider is built
        // from it.
        Preconditions.checkBuilderRequirement(condensedSearchModule, CondensedSearchModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        Provider<AppPreferences> turboDatasourcePro = ViewHelper
                .turboDatasourceProvider(applicationModule);

        Provider<TurboConfiguration> turboConfigurationPro = ViewHelper
                .turboConfigurationProvider(applicationModule);

        Provider<FeedbackManager> feedbackManagerPro = ViewHelper
                .feedbackManagerProvider(applicationModule);

        Provider<ConfigurationManager> configurationManagerPro = ViewHelper
                .configurationManagerProvider(applicationModule);

        Provider<EventBus> eventBusPro = ViewHelper.eventBusProvider(applicationModule);

        // DoubleCheck caches the factory's result, so every get on this provider returns the same
        // view instance.
        Provider<PostalCodePresenter.PostalCodeView> postalCodeViewPro = DoubleCheck
                .provider(new CondensedSearchPresenterFactory(condensedSearchModule));

        Provider<Context> contextPro = ViewHelper.contextProvider(applicationModule);
        // Each provider is read once for the fragment's own fields and again for the presenter
        // below. Whether both reads give the same object depends on each provider.
        turboDatasource = turboDatasourcePro.get();
        turboConfiguration = turboConfigurationPro.get();
        feedbackManager = feedbackManagerPro.get();
        configurationManager = configurationManagerPro.get();
        eventBus = eventBusPro.get();
        condensedSearchPresenter = new PostalCodePresenter(postalCodeViewPro.get(),
                eventBusPro.get(), turboDatasourcePro.get(), turboConfigurationPro.get(),
                contextPro.get());

        // Looks up the postal code length for the presenter's locale, using its country and
        // language in lower case. If the lookup returns null, reading length throws a
        // NullPointerException.
        final PostalCode postalCode = condensedSearchPresenter.configuration
                .getPostalCodeLengthByCountryAndLanguage(condensedSearchPresenter.locale
                        .getCountry().toLowerCase(), condensedSearchPresenter.locale.getLanguage()
                        .toLowerCase());
        condensedSearchPresenter.view.setPostalCodeFilters(condensedSearchPresenter.locale
                .getCountry().toLowerCase(), postalCode.length);
        modifySearchTitle.setText(getModifySearchTitle());
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The whole text must match the postalCodeRegex string resource. On a match the
                // error is hidden, the code is saved and posted, and the panel closes. Otherwise
                // the error shows and the panel stays open.
                final String enteredPostalCode = searchEditText.getText().toString();
                if (StringUtils.matches(condensedSearchPresenter.context
                        .getString(R.string.postalCodeRegex), enteredPostalCode)) {
                    condensedSearchPresenter.view.hideErrorMessage();
                    condensedSearchPresenter.turboDatasource
                            .setPostalCodeVinIncentives(enteredPostalCode);
                    condensedSearchPresenter.eventBus.post(enteredPostalCode);
                    condensedSearchPresenter.view.dismissView();
                } else {
                    condensedSearchPresenter.view.showErrorMessage();
                }

            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence aS, int aStart, int aBefore, int aCount) {
                // Any edit hides the error, so a message about earlier input does not stay
                // visible.
                hideErrorMessage();
            }

            @Override
            public void beforeTextChanged(CharSequence aS, int aStart, int aCount, int aAfter) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable aS) {
                // do nothing
            }
        });
        // When arguments exist, only their zip code is used, even if it is empty. The stored
        // postal code is the fallback only when there are no arguments at all.
        final Bundle args = getArguments();
        if (args != null) {
            zipCode = args.getString(ZIP_CODE_BUNDLE_ARG);
            if (!TextUtils.isEmpty(zipCode)) {
                searchEditText.setText(zipCode);
            }
        } else if (!StringUtils.isEmpty(turboDatasource.getPostalCodeVinIncentives())) {
            searchEditText.setText(turboDatasource.getPostalCodeVinIncentives());
        }
        return view;
    }

    @Override
    public void setPostalCodeFilters(String country, int maxLength) {
        // Keeps the filters the EditText already has and appends new ones, rather than replacing
        // them.
        ArrayList<InputFilter> filters = new ArrayList<InputFilter>(
                Arrays.asList(searchEditText.getFilters()));
        filters.add(new InputFilter.LengthFilter(maxLength));

        // Any whitespace in the inserted chunk rejects the whole chunk, because returning ""
        // inserts nothing. Returning null accepts the text as typed. For example, pasting "A1B
        // 2C3" inserts nothing at all.
        final InputFilter whiteSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence aS, int aStart, int aEnd, Spanned aSpanned,
                    int aDstart, int aDend) {
                for (int count = aStart; count < aEnd; count++) {
                    if (Character.isWhitespace(aS.charAt(count))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // The country is compared with Locale.CANADA's code without regard to case. Canada gets a
        // text keyboard, the whitespace filter and upper-casing; every other country gets a
        // numeric keyboard.
        if (country.equalsIgnoreCase(Locale.CANADA.getCountry())) {
            searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            filters.add(whiteSpaceFilter);
            filters.add(new InputFilter.AllCaps());
        } else {
            searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        searchEditText.setFilters(filters.toArray(new InputFilter[filters.size()]));
        // Records the length limit that was just applied.
        modifySearchOptionPostalCodeLength = maxLength;
    }

    public void show(final FragmentManager aFm) {
        // Checked before any transaction starts, so a failed show leaves the fragment manager
        // unchanged.
        if (containerViewId == null) {
            throw new IllegalStateException("containerViewId cannot be null");
        }
        // Keep the zip code in the arguments so it is restored when shown again.
        if (!TextUtils.isEmpty(zipCode)) {
            final Bundle bundle = new Bundle();
            bundle.putString(ZIP_CODE_BUNDLE_ARG, zipCode);
            setArguments(bundle);
        }

        // Slide the fragment in from the top.
        final android.support.v4.app.FragmentTransaction transContent = aFm.beginTransaction();
        // Slides in on enter and out on exit. The two zeros mean no animation on back-stack pop.
        transContent.setCustomAnimations(R.anim.slide_in_from_top,
                R.anim.slide_out_to_top, 0, 0);
        // replace removes whatever the container holds, then adds this fragment under TAG.
        transContent.replace(containerViewId, this, TAG);
        transContent.commit();
    }

    public void hide(final FragmentManager aFm) {
        if (containerViewId == null) {
            throw new IllegalStateException("containerViewId cannot be null");
        }
        // The fragment is not removed at once. Its background animates from 0x7F000000 to 0, which
        // is fully transparent, and the listener removes the fragment when the animation ends.
        animateBackgroundColor(0x7F000000, 0, new HideAnimationListener(aFm, containerViewId));
    }

    @Override
    public void showErrorMessage() {
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // the error toggles.
        searchOptionPostalCodeErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorMessage() {
        searchOptionPostalCodeErrorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismissView() {
        ToolbarHelper.refreshModifySearch();
        // Goes through the root's HideOnClickListener, so dismissing after a search takes the same
        // path as tapping the panel.
        view.performClick();
    }

    /**
     * Animates the background color of the fragment's view.
     *
     * @param aStartColor
     *            The color to start the animation with.
     * @param aEndColor
     *            The color to end the animation with.
     * @param aAnimEndListener
     *            The listener for when the animation ends
     */
    private void animateBackgroundColor(final Object aStartColor, final Object aEndColor,
            Animator.AnimatorListener aAnimEndListener) {
        // The animator sets "backgroundColor" on getView through its setter, and ArgbEvaluator
        // blends each channel. ofObject takes the colors as boxed Objects.
        final ObjectAnimator animator = ObjectAnimator.ofObject(getView(),
                "backgroundColor", new ArgbEvaluator(),
                aStartColor, aEndColor);
        if (aAnimEndListener != null) {
            animator.addListener(aAnimEndListener);
        }
        // Runs for 300 ms. The listener is attached before start, so it also receives the end
        // event.
        animator.setDuration(300L).start();
    }

    /**
     * Replaces the fragment with an empty one when the hide animation ends.
     */
    public class HideAnimationListener implements Animator.AnimatorListener {

        /**
         * Captured when hide is called, so the removal at the end of the animation uses that
         * manager and container.
         */
        public final FragmentManager fragmentManager;

        public final int containerId;

        /**
         * @param aFragmentManager
         *            The FragmentManager
         * @param aContainerId
         *            The containerViewId.
         */
        public HideAnimationListener(FragmentManager aFragmentManager,
                int aContainerId) {
            this.fragmentManager = aFragmentManager;
            this.containerId = aContainerId;

        }

        @Override
        public void onAnimationCancel(Animator aAnim) {
            // Does Nothing
        }

        @Override
        public void onAnimationEnd(Animator aAnim) {
            // GONE hides the panel at once. The replace below is committed and then runs
            // asynchronously.
            view.setVisibility(View.GONE);
            // Finally we replace our fragment with a simple one with no view
            // and no function.
            final android.support.v4.app.FragmentTransaction transContent = fragmentManager.beginTransaction();
            transContent.setCustomAnimations(R.anim.slide_in_from_top,
                    R.anim.slide_out_to_top, 0, 0);
            // Swapping in a plain Fragment with no tag removes this one, so isAdded turns false
            // and the next toggle shows the panel.
            transContent.replace(containerId, new Fragment(), null);
            transContent.commit();
        }

        @Override
        public void onAnimationRepeat(Animator aAnim) {
            // Does Nothing
        }

        @Override
        public void onAnimationStart(Animator aAnim) {
            // Does Nothing

        }
    }

    /**
     * Listener which fires off the hide animation when a click happens on the fragment.
     */
    public class HideOnClickListener implements View.OnClickListener {
        public HideOnClickListener() {
        }

        @Override
        public void onClick(View aV) {
            // Makes the toolbar's modify-search control visible again before the panel animates
            // away.
            ToolbarHelper.setModifySearchVisible(true);
            hide(getFragmentManager());
        }
    }

    /**
     * Set on the title in onCreateView, once before the dependencies are wired and again after.
     */
    public abstract String getModifySearchTitle();

    public abstract String getPostalCodeTitle();

    public abstract String getSearchHint();

    /**
     * Text of the error label, which starts with whatever visibility the layout gives it.
     */
    public abstract String getPostalCodeErrorText();
}
