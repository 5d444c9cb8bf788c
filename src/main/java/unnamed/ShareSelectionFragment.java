/*
 * Share-dialog page that lets the user check items in a list and pick one more through a radio
 * group, then hands the choice to the parent ShareDialogFragment. onCreateView wires its
 * dependencies by hand, builds a ShareSelectionPresenter with this fragment as its view, and sorts
 * the argument items into list items and radio options. applySelection and setItemSelected go
 * through the presenter, which calls back into the view methods here. dispatchShareItems then
 * rebuilds the parent's pager pages by content type. Visibility hints and onResume decide when
 * this page becomes the parent's pageProvider.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.entitlement.ShareItem;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.CountryCode;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class ShareSelectionFragment extends ShareDataSource implements ShareSelectionPresenter.ShareSelectionView, ShareItemAdapter.ShareAdapterListener {

    /**
     * Created in onCreateView; the selection callbacks dereference it, so they must not run before
     * the view exists.
     */
    public ShareSelectionPresenter presenter;

    public ShareItemAdapter adapter;
    public Context context;
    public ColorStateList tintList;

    /**
     * Items from argument param2; onCreateView refills this list with only the checkbox items the
     * adapter shows.
     */
    public ArrayList<ShareItem> shareItems = new ArrayList<>();
    /**
     * Items shown as radio buttons; each button's id is its index in this list.
     */
    public ArrayList<ShareItem> radioItems = new ArrayList<>();

    /**
     * Looks up a CategoryType by item name, both to sort items and to title radio buttons.
     */
    public Tracker dataTypeMap = new Tracker();

    public RecyclerView shareList;
    public View rootView;
    public TextView errorView;
    public RadioGroup radioGroup;
    public View separatorLine;
    public TextView labelView;
    public RelativeLayout radioContent;

    /**
     * These two flags record setUserVisibleHint calls, so onResume can register this page once it
     * has become visible.
     */
    public boolean pendingRefresh = false;
    public boolean userVisibleHinted = false;

    public CategoryType dataType;

    @Override
    public View getContentView() {
        return rootView;
    }

    /**
     * Adds the radio choice to the checked items at most once. It then dispatches them or shows
     * the error. The calls go through presenter.view, which is this fragment as built in
     * onCreateView.
     */
    @Override
    public void applySelection() {
        ShareSelectionPresenter presenter = this.presenter;
        ShareItem radioItem = presenter.radioItem;
        // The chosen radio item is shared along with the checked items
        if (radioItem != null && !presenter.selectedItems.contains(radioItem)) {
            presenter.selectedItems.add(presenter.radioItem);
        }
        ArrayList<ShareItem> selectedItems = presenter.selectedItems;
        // Nothing checked and no radio choice leaves the dialog unchanged, with the error shown.
        if (selectedItems != null && !selectedItems.isEmpty()) {
            presenter.view.hideError();
            presenter.view.dispatchShareItems(presenter.selectedItems);
        } else {
            presenter.view.showError();
        }
    }

    /**
     * Avoids duplicates when selecting and lets the presenter remove on deselect. It then clears
     * the error and passes selectedItems to updateItems.
     */
    @Override
    public void setItemSelected(ShareItem item, boolean isSelected) {
        ShareSelectionPresenter presenter = this.presenter;
        if (isSelected) {
            if (!presenter.selectedItems.contains(item)) {
                presenter.selectedItems.add(item);
            }
        } else {
            presenter.removeItem(item);
        }
        presenter.view.hideError();
        presenter.view.updateItems(presenter.selectedItems);
    }

    @Override
    public void hideError() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onVideoTypeChanged(CategoryType contentType) {
    }

    /**
     * Rebuilds the parent dialog's pages from the chosen items. It keeps only the first page,
     * sorts the items, and appends one page per item by content type. Last, it lets the dialog
     * advance or share.
     */
    @Override
    public void dispatchShareItems(ArrayList<ShareItem> shareItems) {
        ShareDialogFragment parent = ((ShareDialogFragment) getParentFragment());
        parent.pagerAdapter.currentPosition = 0;
        ShareViewModel dialogPresenter = parent.presenter;
        dialogPresenter.shareItems = shareItems;
        dialogPresenter.shareItemNames.clear();
        ShareDialogFragment dialog = (ShareDialogFragment) dialogPresenter.callback;
        FragmentListAdapter pagerAdapter = dialog.pagerAdapter;
        // Drop every page but the first one
        int size = pagerAdapter.fragments.size();
        // Pre-decrement stops at index 1, so page 0 survives; with 4 pages it removes indices 3, 2
        // and 1.
        while (--size > 0) {
            BaseTitledFragment page = pagerAdapter.fragments.get(size);
            int index = pagerAdapter.fragments.indexOf(page);
            pagerAdapter.fragments.remove(index);
        }
        pagerAdapter.currentPosition = 0;
        dialog.pagerAdapter.notifyDataSetChanged();
        // The dialog's list is the same object that was passed in, so the caller's list is sorted
        // in place too.
        Collections.sort(dialogPresenter.shareItems, dialogPresenter.shareItemComparator);
        for (ShareItem item : dialogPresenter.shareItems) {
            CategoryType type = dialogPresenter.tracker.get(item.name);
            dialogPresenter.shareItemNames.add(item.name);
            // Formatted-data items reuse the dialog's single attachmentData page, switched to this
            // item's type; if that page is null, no page is added. A shop_click_drive item skips
            // this branch and falls through to the type checks below.
            if (type.contentType == ShareContentType.FORMATTED_DATA_TYPE && !item.name.equalsIgnoreCase("shop_click_drive")) {
                ShareDataSource overview = dialog.attachmentData;
                if (overview != null) {
                    dialog.customContent = "";
                    overview.setRefreshPending(true);
                    dialog.attachmentData.setMode(type);
                    dialog.pagerAdapter.addFragment(dialog.attachmentData);
                    dialog.pagerAdapter.notifyDataSetChanged();
                }
                continue;
            }
            ShareContentType contentType = type.contentType;
            // Video items go through the dialog's showScreen rather than adding a page here.
            if (contentType == ShareContentType.VIDEO_TYPE) {
                Vehicle vehicle = dialogPresenter.vehicle;
                dialog.showScreen(vehicle, type);
                continue;
            }
            if (contentType == ShareContentType.IMAGE_TYPE) {
                Vehicle vehicle = dialogPresenter.vehicle;
                // videoUrls is stored under the "default" key and imageUrls under "dealer".
                ArrayList<String> defaultImages = dialog.videoUrls;
                ArrayList<VinDetailsResponse.CgiImages> cgiImages = dialog.cgiImages;
                ArrayList<String> dealerImages = dialog.imageUrls;
                ImageShareFragment imageFragment = new ImageShareFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehicle", vehicle);
                bundle.putSerializable("datatype", type);
                bundle.putSerializable("default", defaultImages);
                bundle.putSerializable("cgi", cgiImages);
                bundle.putSerializable("dealer", dealerImages);
                imageFragment.setArguments(bundle);
                dialog.pagerAdapter.addFragment(imageFragment);
                dialog.pagerAdapter.notifyDataSetChanged();
                continue;
            }
            if (contentType == ShareContentType.DCM_CONTENT) {
                Vehicle vehicle = dialogPresenter.vehicle;
                // Created on first use so the static DealerContentFragment.selectedItemIds assigned below is
                // not null from this path. Being static, it is shared by every DCM page.
                if (dialog.sharedNames == null) {
                    dialog.sharedNames = new ArrayList<>();
                }
                ArrayList<String> dcmContent = dialog.sharedNames;
                dialog.dcmOnly.booleanValue();
                DealerContentFragment dcmFragment = new DealerContentFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehicle", vehicle);
                dcmFragment.setArguments(bundle);
                DealerContentFragment.selectedItemIds = dcmContent;
                dialog.pagerAdapter.addFragment(dcmFragment);
                dialog.pagerAdapter.notifyDataSetChanged();
            }
        }
        // Runs once after all items, whether or not any page was added.
        dialog.nextOrShare();
    }

    @Override
    public void updateItems(ArrayList<ShareItem> shareItems) {
        // Points the adapter at the presenter's selectedItems list rather than copying it.
        adapter.items = shareItems;
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * This context later inflates the view and builds the adapter and radio buttons.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // param3 sets dataType, which later steps dereference, so a missing type fails below.
        if (getArguments() != null) {
            Vehicle mParam1 = (Vehicle) getArguments().getSerializable("param1");
            shareItems = (ArrayList<ShareItem>) getArguments().getSerializable("param2");
            dataType = (CategoryType) getArguments().getSerializable("param3");
        }

        // A page already visible at creation registers at once; otherwise setUserVisibleHint and
        // onResume do it.
        if (getUserVisibleHint()) {
            ((ShareDialogFragment) getParentFragment()).pageProvider = this;
        }
        final TurboApplication application = (TurboApplication) getActivity().getApplication();

        // Wire up the dependencies
        CategoryType selectedType = this.dataType;
        getActivity();
        FragmentActivity activity = getActivity();
        // The preferences provider is wrapped in DoubleCheck, so both get calls on it return one
        // shared instance. Each other provider is read once.
        ApplicationModule applicationModule = new ApplicationModule(application, activity);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = ModuleProviders.turboConfigurationProvider(applicationModule);
        Provider feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(applicationModule);
        Provider configurationManagerProvider = ModuleProviders.configurationManagerProvider(applicationModule);
        Provider eventBusProvider = ModuleProviders.eventBusProvider(applicationModule);
        Provider contextProvider = ModuleProviders.contextProvider(applicationModule);
        this.turboDatasource = (AppPreferences) turboDatasourceProvider.get();
        turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (EventDispatcher) eventBusProvider.get();
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        Context providedContext = (Context) contextProvider.get();
        // Fails early when param3 gave no type, since the presenter needs one.
        Preconditions.checkNotNull(selectedType, "Cannot return null from a non-@Nullable @Provides method");
        AppPreferences datasource = (AppPreferences) turboDatasourceProvider.get();
        presenter = new ShareSelectionPresenter(this, providedContext, selectedType, datasource);

        final ArrayList<ShareItem> handledItems = new ArrayList<>();

        // Items the presenter already handles are dropped. Optional items go to the checkbox list,
        // and so do VIN details or VIN invoice items on the matching page; the rest become radio
        // options. For example, a non-optional VIN_INVOICE item on a VIN_DETAILS page becomes a
        // radio button.
        for (ShareItem item : shareItems) {
            CategoryType type = dataTypeMap.get(item.name);
            if (presenter.isHandled(type)) continue;

            if (type.optional || ( type.id.equalsIgnoreCase(CategoryType.VIN_DETAILS.id) && dataType == CategoryType.VIN_DETAILS )
                    || ( type.id.equalsIgnoreCase(CategoryType.VIN_INVOICE.id) && dataType == CategoryType.VIN_INVOICE ) ) {
                handledItems.add(item);
            } else {
                radioItems.add(item);
            }
        }

        // From here shareItems holds only the checkbox items.
        shareItems.clear();
        shareItems.addAll(handledItems);

        this.rootView = LayoutInflater.from(this.context).inflate(LayoutRes2.fragment_base_share_over_view_section, null, false);
        this.shareList = rootView.findViewById(ViewIds3.content_share_selection_list);

        int color = UtilsString.getPrimaryColor(context);

        // A single enabled state mapped to the primary color, used to tint each radio button.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}
        };
        int[] colors = new int[] { color };
        tintList = new ColorStateList(states, colors);
        labelView = rootView.findViewById(ViewIds3.info_selector_label);
        // Video pages and the gallery page replace the label text; other pages keep the layout's
        // text.
        if (dataType.contentType ==  ShareContentType.VIDEO_TYPE) {
            labelView.setText(ResourceIds4.turbo_videos_videoShareTitle);
        }
        if(dataType == CategoryType.GALLERY_IMAGES)
             labelView.setText("Select the gallery images to share");

        TextView disclaimer = rootView.findViewById(ViewIds3.txtShareDisclaimer);
        Boolean isAddThisVcardEnabled = false;
        // The disclaimer needs three things: a shop_click_drive item in the list, the preferences
        // flag set, and a current user whose sessionKey matches the US code. Its text depends on
        // the VIN details, invoice or incentives type and is left as laid out for other types.
        for (ShareItem item : shareItems) if(item.name.equalsIgnoreCase("shop_click_drive")) isAddThisVcardEnabled = true;
        if(isAddThisVcardEnabled && turboDatasource.flag && turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase(CountryCode.US.getValue())){
            disclaimer.setVisibility(View.VISIBLE);
            disclaimer.setTextColor(Color.GRAY);
            if(dataType == CategoryType.VIN_DETAILS){
                disclaimer.setText(UtilsString.vinDetailsDisclaimer);
            }
            else if(dataType == CategoryType.VIN_INVOICE){
                disclaimer.setText(UtilsString.vinInvoiceDisclaimer);
            }
            else if(dataType == CategoryType.VIN_INCENTIVES){
                disclaimer.setText(UtilsString.vinIncentivesDisclaimer);
            }
        } else {
            disclaimer.setVisibility(View.GONE);
        }

        adapter = new ShareItemAdapter(this.context, shareItems, this, color, dataTypeMap);
        shareList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        shareList.setAdapter(adapter);

        errorView = rootView.findViewById(ViewIds3.base_error_for_share);
        separatorLine = rootView.findViewById(ViewIds3.separator_line);
        radioGroup = rootView.findViewById(ViewIds3.radio_button_view);
        radioContent = rootView.findViewById(ViewIds3.share_radio_button_content_option);
        // checkedId is used as a child index. This holds because each button's id equals its index
        // in radioItems and buttons are added to the group in that order.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ShareSelectionPresenter presenter = ShareSelectionFragment.this.presenter;
                ShareRadioButton radioButton = (ShareRadioButton) group.getChildAt(checkedId);
                ShareItem shareItem = radioButton.getShareItem();
                String name = shareItem.name;
                // One ShareItem serves as the radio choice: it is made once and then only renamed,
                // and it enters selectedItems in applySelection.
                if (presenter.radioItem == null) {
                    presenter.radioItem = new ShareItem();
                }
                // Drop the previously chosen radio item before taking the new one
                if (!StringUtils.isEmpty(presenter.radioItem.name)) {
                    presenter.removeItem(presenter.radioItem);
                }
                presenter.radioItem.name = name;
            }
        });

        if (radioItems!=null && !radioItems.isEmpty()) {
            for (ShareItem shareItem : radioItems) {
                CategoryType categoryType = dataTypeMap.get(shareItem.name);
                RadioButton radioButton = new ShareRadioButton(context, shareItem);
                if(ToolbarHelper.isOverviewScreen(categoryType)) {
                    radioButton.setText(ToolbarHelper.getTitleForScreen(categoryType));
                } else {
                    radioButton.setText(getText(categoryType.titleRes));
                }

                // The same padding also serves as the bottom margin between buttons.
                int paddingId = getActivity().getResources().getDimensionPixelSize(DimenIds3.share_list_item_padding);
                // Ids are list positions 0, 1, 2 and so on.
                radioButton.setId(radioItems.indexOf(shareItem));
                radioButton.setPadding(paddingId, paddingId, paddingId, paddingId);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = paddingId;
                radioButton.setLayoutParams(layoutParams);
                CompoundButtonCompat.setButtonTintList(radioButton, tintList);
                radioGroup.addView(radioButton);
            }
            // The radio section and its separator show only when at least one radio item exists.
            separatorLine.setVisibility(View.VISIBLE);
            radioContent.setVisibility(View.VISIBLE);
        } else {
            radioContent.setVisibility(View.GONE);
            separatorLine.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only if a visible hint arrived earlier, including one that arrived before the
        // page was resumed.
        if (pendingRefresh && isResumed()){
            registerWithParent();
        }
    }

    /**
     * Only a visible page becomes the parent's pageProvider, so a hidden page never takes over.
     */
    public void registerWithParent() {
        if (isVisible()) {
            ((ShareDialogFragment) getParentFragment()).pageProvider = this;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible and resumed registers now. Visible but not resumed marks a pending registration
        // for onResume. Hidden after an earlier visible hint clears it, so a later resume does not
        // register.
        if (isVisibleToUser && isResumed())
        {
            pendingRefresh = true;
            userVisibleHinted = true;
            registerWithParent();
        } else if (isVisibleToUser) {
            pendingRefresh = true;
            userVisibleHinted = true;
        } else if (!isVisibleToUser && userVisibleHinted) {
            pendingRefresh = false;
        }
    }
}
