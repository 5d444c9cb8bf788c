/*
 * Runs a feedback dialog that pages through questions in a ViewFlipper. onCreate reads the
 * definitions map, the starting key and the translations from the arguments. onCreateView then
 * builds the presenter if none is set and adds the page for the starting definition. The presenter
 * pages forward through showFeedback; the previous button steps back and drops the page it leaves,
 * so the flipper acts as a stack. Every dismissal goes through onDismiss, which resets the stored
 * click count for the starting definition's action unless the presenter has tracked an action.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.enums.FeedbackType;
import com.gm.dsa.core.sdk.models.ClickStatus;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The presenter keeps this fragment as its view, and code here casts presenter.view back to
 * FeedbackDialogFragment to reach its fields.
 */
public class FeedbackDialogFragment extends BaseDialogFragment implements FeedbackPresenter.View , AnalyticsCollector{
    public TextView titleView;

    public TextView nextButton;
    public TextView previousButton;
    public TextView cancelButton;
    public TextView okButton;
    public ViewFlipper viewFlipper;
    /**
     * Filled from the "param1", "param2" and "param3" arguments in onCreate; they stay null when
     * there are no arguments.
     */
    public HashMap<String, FeedbackDefinition> feedbackDefinitions;
    public String feedbackKey;
    public HashMap<String, String> translations;
    public View buttonSeparator;
    public ConstraintLayout buttonContainer ;

    /**
     * Built in onCreateView only while still null, so a presenter assigned before then is kept.
     */
    public FeedbackPresenter presenter;
    /**
     * Called on every dismissal without a null check, so it must be set before the dialog can
     * close.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Captured in onAttach and passed to every page view, so createFeedbackView needs onAttach to
     * have run.
     */
    public Context context;

    /**
     * Chooses the page view from definition.feedbackType and sets the shared title. It tags the
     * view with uniqueId so the previous button and collectAnalyticItems can map a page back to
     * its definition. If no case matches, the given confirmationItem is tagged and returned.
     */
    public final AnalyticsItemView createFeedbackView( final FeedbackDefinition definition,  final HashMap<String, String> translations, final AnalyticsItemView confirmationItem )
    {
        AnalyticsItemView view = confirmationItem;
        switch (FeedbackType.getFeedbackType(definition.feedbackType))
        {
            case RADIO:
                titleView.setText( translate(translations,definition.message));

                // Options are looked up directly, without translate's fallback to the key, so a
                // missing translation puts null in the list.
                List<String> optionsList = new ArrayList<>();
                for(String string:definition.options){
                    optionsList.add(translations.get(string));
                }

                view = new OptionsFeedbackView(context, optionsList, this );
                break;
            case MULTIPLE_CHOICE:
                titleView.setText(translate(translations,definition.message));

                List<String> likertsList = new ArrayList<>();
                for(String string:definition.options){
                    likertsList.add(translations.get(string));
                }
                view = new ListFeedbackView(context, likertsList);
                break;
            case BINARY:
                titleView.setText(translate(translations,definition.message));
                List<String> binaryList = new ArrayList<>();
                for(String string:definition.options){
                    binaryList.add(translations.get(string));
                }

                // Only the first two translated options are used, at indexes 0 and 1, so a BINARY
                // definition needs at least two options.
                view = new FeedbackBinaryView(context, binaryList.get( 0 ), binaryList.get( 1 ),this, 0, 1) ;
                break;
            case COMMENT_BOX:
                titleView.setText(translate(translations,definition.message));
                view = new TextInputFeedbackView( context, translate(translations,definition.placeholder) );
                break;
            case MESSAGE:
                titleView.setText(translate(translations,definition.title));
                view = new MessageFeedbackView( context, translate(translations,definition.message) );
                break;
            case ALERT:
                // An alert page carries its own buttons, so the whole button bar, container
                // included, is hidden.
                hideButtons();
                titleView.setText(translate(translations,definition.title));

                View.OnClickListener positiveOnClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {
                        // trackAction runs before dismiss(); the resulting onDismiss checks
                        // presenter.actionTracked.
                        presenter.trackAction();

                        if(definition.links!=null){
                            // Entry 1 of links holds the map whose "android" value is translated
                            // and opened with ACTION_VIEW. An empty result opens nothing, but the
                            // dialog still closes.
                            String positiveButtonLink = translate(translations,definition.links[1].get( "android" ));
                            if(!StringUtils.isEmpty(positiveButtonLink)){
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(positiveButtonLink)));

                            }
                        }
                        dismiss();
                    }
                };
                View.OnClickListener  negativeOnClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {
                        presenter.trackAction();
                        dismiss();
                    }
                };
                // The options go in reverse index order, index 1 then index 0, ahead of the
                // positive and negative listeners.
                view = new ButtonsFeedbackView( context,
                        translate(translations,definition.message),
                        translate(translations,definition.options[1]),
                        translate(translations,definition.options[0]),
                        positiveOnClickListener,
                        negativeOnClickListener);
                break;

        }
        view.setTag(definition.uniqueId);
        return view;
    }

    @Override
    public void onAttach( Context context )
    {
        super.onAttach( context );
        // Kept for building page views after the fragment is attached.
        this.context = context;
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        super.onConfigurationChanged( newConfig );
        // Recomputes the dialog width against the new display size.
        updateWindowSize();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        if ( getArguments() != null )
        {
            // A missing argument leaves its field null, and the checkNotNull calls in onCreateView
            // then throw.
            feedbackDefinitions = (HashMap<String, FeedbackDefinition>) getArguments().getSerializable("param1");
            feedbackKey = getArguments().getString(  "param2" );
            translations = (HashMap<String, String>) getArguments().getSerializable("param3");
        }
    }

    @Override
    public View onCreateView( final LayoutInflater inflater,
                              final ViewGroup container,
                              final Bundle savedInstanceState )
    {
        // Requesting no title must happen before the dialog's content is set, which is why it
        // comes first here.
        getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE);

        // Inflates with a themed copy of the inflater so the layout picks up the dialog style.
        Context contextThemeWrapper = new ContextThemeWrapper( getActivity(), TextStyles.share_dialog_fragment );
        LayoutInflater  localInflater =  inflater.cloneInContext(contextThemeWrapper);
        View view = localInflater.inflate( LayoutRes2.fragment_dsa_feedback_dialog, container, false );

        titleView = view.findViewById( ViewIds3.dsaFeedbackTitle );
        cancelButton = view.findViewById( ViewIds3.cancel_action );
        okButton = view.findViewById( ViewIds3.ok_action );
        nextButton = view.findViewById( ViewIds3.button_next );
        previousButton = view.findViewById( ViewIds3.button_previous );
        buttonSeparator =  view.findViewById( ViewIds3.button_separator );
        buttonContainer = view.findViewById( ViewIds3.button_container );
        viewFlipper = ((ViewFlipper) view.findViewById( ViewIds3.feedback_view_container ));
        // The flipper shows one page and hides the rest as GONE. With this false it measures only
        // the shown page, so the wrap-content dialog fits the current page.
        viewFlipper.setMeasureAllChildren(false);

        if(presenter==null)
        {
            TurboApplication application = ((TurboApplication) getActivity().getApplication());

            // The presenter's dependencies are resolved by hand from the module
            FeedbackDialogFragmentModule feedbackDialogFragmentModule = new FeedbackDialogFragmentModule(application, getActivity());
            Preconditions.checkBuilderRequirement( feedbackDialogFragmentModule, FeedbackDialogFragmentModule.class );
            // These DoubleCheck providers are created fresh here, so their caching lasts only for
            // this construction.
            Provider contextProvider = DoubleCheck.provider( new ModuleContextProvider( feedbackDialogFragmentModule ) );
            Provider datasourceProvider = DoubleCheck.provider( new DatasourceProviderFactory( feedbackDialogFragmentModule ) );
            Context providedContext = (Context) contextProvider.get();
            Preconditions.checkNotNull( this, "Cannot return null from a non-@Nullable @Provides method" );
            AppPreferences turboDatasource = (AppPreferences) datasourceProvider.get();
            // Throws when onCreate found no arguments, because the presenter needs all three
            // values.
            Preconditions.checkNotNull( feedbackDefinitions, "Cannot return null from a non-@Nullable @Provides method" );
            Preconditions.checkNotNull( feedbackKey, "Cannot return null from a non-@Nullable @Provides method" );
            Preconditions.checkNotNull( translations, "Cannot return null from a non-@Nullable @Provides method" );
            // Passing this makes the fragment the presenter's view.
            presenter = new FeedbackPresenter( providedContext, this, turboDatasource, feedbackDefinitions, feedbackKey, translations );
        }

        // Show the first feedback definition
        presenter.currentDefinition = presenter.feedbackDefinitions.get( presenter.feedbackKey );
        FeedbackDefinition firstDefinition = presenter.currentDefinition;
        presenter.submit = firstDefinition.submit;
        // presenter.view is this fragment, so the first page goes into this fragment's own flipper
        // as child 0.
        FeedbackDialogFragment presenterView = (FeedbackDialogFragment) presenter.view;
        AnalyticsItemView firstFeedbackView = presenterView.createFeedbackView( firstDefinition, presenter.translations, null );
        presenterView.viewFlipper.addView( firstFeedbackView );
        presenterView.viewFlipper.getChildAt( 0 );

        cancelButton = view.findViewById( ViewIds3.cancel_action );
        // Used only by the ok button; closing still goes through onDismiss.
        final View.OnClickListener  dissmissOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                dismiss();
            }
        };
        // Cancel does the same reset as onDismiss without the dismissCount increment, then
        // dismisses. onDismiss repeats the reset and increments. The key is the starting
        // definition's action, or its page when action is empty, whichever page is shown. Example:
        // action "" and page "home" give key "home", whose currentCount becomes 0.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackPresenter feedbackPresenter = presenter;
                Map<String, ClickStatus> clickStatuses = feedbackPresenter.turboDatasource.getAppFeedback();
                FeedbackDefinition definition = feedbackPresenter.feedbackDefinitions.get( feedbackPresenter.feedbackKey );
                if ( !feedbackPresenter.actionTracked )
                {
                    String action;
                    if ( !StringUtils.isEmpty( definition.action ) )
                    {
                        action = definition.action;
                    }
                    else
                    {
                        action = definition.page;
                    }
                    // The key must already exist in the stored map; get returns null otherwise.
                    ClickStatus status = clickStatuses.get( action );
                    status.currentCount = 0;
                    clickStatuses.put( action, status );
                    feedbackPresenter.turboDatasource.setAppFeedback( clickStatuses );
                }
                ((FeedbackDialogFragment) feedbackPresenter.view).dismiss();
            }
        });
        okButton.setOnClickListener(dissmissOnClickListener);
        nextButton = view.findViewById( ViewIds3.button_next );
        // Next does not flip pages: it sends the host, which must be a HomeActivity, to its home
        // screen and records the action.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null)
                {
                    ((HomeActivity) getActivity()).showHome();
                }
                presenter.trackAction();
            }
        });
        previousButton = view.findViewById( ViewIds3.button_previous );
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Leaving index 1 returns to the first page, so the bar goes back to its first-page
               // state with only cancel shown.
               if(viewFlipper.getDisplayedChild()==1)
               {
                   okButton.setVisibility(View.GONE);
                   cancelButton.setVisibility(View.VISIBLE);
                   buttonSeparator.setVisibility(View.GONE);
                   previousButton.setVisibility(View.GONE);
                   nextButton.setVisibility(View.GONE);
               }
                // After stepping back, the shown page's tag finds its definition, which becomes
                // current and sets the title. Then the last child is removed. Example: children
                // [A,B,C] with C shown; showPrevious shows B and C is removed, leaving [A,B].
                viewFlipper.showPrevious();
                int displayedChild = viewFlipper.getDisplayedChild();
                String feedbackUniqueId = (String) viewFlipper.getChildAt(displayedChild).getTag();

                FeedbackPresenter feedbackPresenter = presenter;
                feedbackPresenter.currentDefinition = feedbackPresenter.feedbackDefinitions.get(feedbackUniqueId);
                FeedbackDefinition definition = feedbackPresenter.currentDefinition;
                ((FeedbackDialogFragment) feedbackPresenter.view).titleView.setText(feedbackPresenter.translations.get(definition.message));
                viewFlipper.removeViewAt(viewFlipper.getChildCount()-1);
            }
        });
        
        return view;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FeedbackPresenter feedbackPresenter = presenter;
        Map<String, ClickStatus> clickStatuses = feedbackPresenter.turboDatasource.getAppFeedback();
        FeedbackDefinition definition = feedbackPresenter.feedbackDefinitions.get( feedbackPresenter.feedbackKey );
        if ( !feedbackPresenter.actionTracked )
        {
            String action;
            if ( !StringUtils.isEmpty( definition.action ) )
            {
                action = definition.action;
            }
            else
            {
                action = definition.page;
            }
            ClickStatus status = clickStatuses.get( action );
            status.currentCount = 0;
            status.dismissCount++;
            clickStatuses.put( action, status );
            feedbackPresenter.turboDatasource.setAppFeedback( clickStatuses );
        }
        dismissListener.onDismiss(dialog);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        updateWindowSize();
    }

    @Override
    public HashMap<String, AnalyticsItemView.AnalyticItem> collectAnalyticItems() {

        HashMap<String, AnalyticsItemView.AnalyticItem> hashMap = new HashMap<>();
        for(int i =0; i< viewFlipper.getChildCount(); i++) {
            AnalyticsItemView analyticsItemView = (AnalyticsItemView) viewFlipper.getChildAt(i);
                hashMap.put((String) analyticsItemView.getTag(), analyticsItemView.getAnalyticItem());
            }
        return hashMap;
    }

    @Override
    public int getDisplayedFeedbackIndex() {
        // Asks the shown page for its own feedback index.
        int displayedChild = viewFlipper.getDisplayedChild();
        AnalyticsItemView analyticsItemView = (AnalyticsItemView) viewFlipper.getChildAt(displayedChild);
        return analyticsItemView.getFeedbackIndex();
    }

    /**
     * Width is 60% of the display's shorter side on tablets and 90% elsewhere, with wrap-content
     * height. Example: a 1080x1920 phone gives (int)(1080*0.9) = 972. The transparent background
     * lets the layout's own shape show; getDialog() must be non-null.
     */
    public final void updateWindowSize()
    {
        if ( isTablet() )
        {
            Window window = getDialog().getWindow();
            Point size = new Point();
            Display checkMediaPlacementDisplay = window.getWindowManager().getDefaultDisplay();
            checkMediaPlacementDisplay.getSize( size );
            int width = (int) ( Math.min( size.x, size.y ) * .6 );
            window.setLayout( width, ConstraintLayout.LayoutParams.WRAP_CONTENT );

            window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        }
        else
        {
            Window window = getDialog().getWindow();
            Point size = new Point();
            Display checkMediaPlacementDisplay = window.getWindowManager().getDefaultDisplay();
            checkMediaPlacementDisplay.getSize( size );
            int width = (int) ( Math.min( size.x, size.y ) * .9 );
            window.setLayout( width, ConstraintLayout.LayoutParams.WRAP_CONTENT );

            window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        }
    }

    /**
     * Puts the bar in its paging state: previous, next and the separator shown, ok and cancel
     * hidden.
     */
    public void showButtonBar(){
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        buttonSeparator.setVisibility(View.VISIBLE);
        previousButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showButtonBar, this also hides the container, so no bar space remains.
     */
    public void hideButtons(){
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        buttonSeparator.setVisibility(View.GONE);
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
    }

    public final String translate(HashMap<String,String> translationMap,String key)
    {
        // Falls back to the key itself when the map is null or the translation is missing or
        // empty. Example: with {"q1":"How?"}, "q1" gives "How?" and "q2" gives "q2".
        return translationMap==null || StringUtils.isEmpty(translationMap.get(key))?key:translationMap.get(key);
    }
    @Override
    public void showFeedback(  FeedbackDefinition definition,  HashMap<String, String> translations )
    {
        // The previous button removes the page it leaves, so the shown page is always the last
        // child. showNext therefore lands on the page just added.
        AnalyticsItemView feedbackView = createFeedbackView(definition, translations, null);
        viewFlipper.addView(feedbackView);
        viewFlipper.showNext();
    }
}
