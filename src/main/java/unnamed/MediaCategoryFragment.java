/*
 * Shows dealer content as a list of categories and opens the media files picked from it. onAttach
 * stores the context, and onCreateView then injects the presenter and restores the category
 * selection. The presenter feeds the list through showCategories and drives the progress dialog
 * through showLoading and hideLoading. A tapped file of a web-view compatible type opens in-app;
 * any other type goes to the presenter, and onDownloadEvent opens downloaded files in an external
 * app. The selected categories feed the share dialog and are saved into the arguments before a
 * file opens. A back-stack listener, active between onStart and onStop, restores the title and
 * share button.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.core.sdk.event.DCMBinaryEvent;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Shows the dealer content categories and opens their media files.
 */
public class MediaCategoryFragment extends BaseToolbarFragment
        implements CategoryAdapter.OnCategoryClickListener,
        MediaListAdapter.OnMediaClickListener, ShareAdapter.OnShareListener, MediaPresenter.MediaView {

    /**
     * Filled by the Dagger component in onCreateView and null before then, so onResume and the
     * click handlers depend on onCreateView having run first.
     */
    @Inject
    public MediaPresenter presenter;
    /**
     * Set in onAttach; used for the list's layout manager and to open downloaded files externally.
     */
    public Context context;

    public RecyclerView recyclerView;
    /**
     * Category titles the user picked. onCreateView rebuilds the list from the "focusedcategories"
     * argument, openMediaFragment writes it back there, and the share dialog gets this same list
     * object, not a copy.
     */
    public ArrayList<String> selectedCategories;
    /**
     * Holds the share handler installed in onResume so that backStackListener can install it
     * again; it is null until onResume runs.
     */
    public View.OnClickListener shareListener;


    @Override
    public void showCategories(LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categories) {
        // The adapter is built only once, so calls made while an adapter is set leave the list
        // unchanged. An empty map shows the empty state instead, which only hides the progress
        // dialog.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            if (!categories.isEmpty()) {
                CategoryAdapter categoryAdapter = new CategoryAdapter(categories, this, isTablet(), selectedCategories);
                recyclerView.setAdapter(categoryAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            } else {
                showEmptyState();
            }

        }
    }

    /**
     * Web-view compatible types open in-app in MediaFileFragment, and every other type is passed
     * to presenter.requestFile; onMediaClick behaves identically.
     */
    public void openMedia(MediaFileDAO file) {
        if (MIMEType.isWebViewCompatible(file.fileType))
            openMediaFragment(file);
        else
            presenter.requestFile(file);
    }

    public void onMediaClick(MediaFileDAO file) {
        if (MIMEType.isWebViewCompatible(file.fileType))
            openMediaFragment(file);
        else
            presenter.requestFile(file);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.dealer_content_category_recycler, container, false);
        initToolbar(StringResources.turbo_dealerContent_title);
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        MediaCategoryModule categoryModule = new MediaCategoryModule(this);
        ActivityModule activityModule = new ActivityModule(getActivity());
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
        // Injection fills presenter, so it has to come before the trackAnalytics call below.
        DaggerMediaCategoryComponent.builder()
                .mediaCategoryModule(categoryModule)
                .activityModule(activityModule)
                .applicationModule(applicationModule)
                .build()
                .inject(this);
        presenter.trackAnalytics(DSALogEntry.Event.DealerContent);

        recyclerView = root.findViewById(ViewIds.dealercontent_recycler);

        // The handler reads the vehicle and selectedCategories only when pressed, so the selection
        // assigned further down still reaches the dialog. onResume replaces this handler.
        showShareButton(true, __ -> {
            Vehicle vehicle = turboDatasource.selectedVehicle;
            CategoryType screenType = CategoryType.MODEL_OVERVIEW;
            ShareMethod shareMethod = ShareMethod.EMAIL;
            ShareDialogFragment shareDialog = new ShareDialogFragment();
            Bundle shareArgs = new Bundle();
            shareArgs.putSerializable("VEHICLE_DETAILS", vehicle);
            shareArgs.putSerializable("SHARED_SCREEN_TYPE", screenType);
            shareArgs.putSerializable("SHARED_TYPE", shareMethod);
            shareArgs.putSerializable("DCM_ONLY", Boolean.TRUE);
            shareArgs.putSerializable("VIVP_ONLY", Boolean.FALSE);
            shareArgs.putSerializable("WEB_CONTENT", "");
            shareDialog.setArguments(shareArgs);
            shareDialog.sharedNames = selectedCategories;
            shareDialog.setDismissListener(this);
            shareDialog.show(getFragmentManager(), "share");
        });

        // With no arguments, or with no "focusedcategories" key, the selection starts empty;
        // otherwise the list saved by openMediaFragment is restored.
        if (getArguments() != null) {
            if (getArguments().containsKey("focusedcategories")) {
                selectedCategories = (ArrayList<String>) getArguments().getSerializable("focusedcategories");
            } else {
                selectedCategories = new ArrayList<>();
            }
        } else {
            selectedCategories = new ArrayList<>();
        }

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is the same as the one in onCreateView, but it is kept in shareListener so
        // that backStackListener can reuse it.
        showShareButton(true, shareListener = __ -> {
            Vehicle vehicle = turboDatasource.selectedVehicle;
            CategoryType screenType = CategoryType.MODEL_OVERVIEW;
            ShareMethod shareMethod = ShareMethod.EMAIL;
            ShareDialogFragment shareDialog = new ShareDialogFragment();
            Bundle shareArgs = new Bundle();
            shareArgs.putSerializable("VEHICLE_DETAILS", vehicle);
            shareArgs.putSerializable("SHARED_SCREEN_TYPE", screenType);
            shareArgs.putSerializable("SHARED_TYPE", shareMethod);
            shareArgs.putSerializable("DCM_ONLY", Boolean.TRUE);
            shareArgs.putSerializable("VIVP_ONLY", Boolean.FALSE);
            shareArgs.putSerializable("WEB_CONTENT", "");
            shareDialog.setArguments(shareArgs);
            shareDialog.sharedNames = selectedCategories;
            shareDialog.setDismissListener(this);
            shareDialog.show(getFragmentManager(), "share");
        });
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered only while the fragment is started and removed in onStop, so
        // repeated start and stop cycles never register it twice.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /** Back on this screen after a file over it closed: its title and share button, which the file's screen took, again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Acts only when this fragment is once more the one shown in its container, for
            // example after a fragment shown over it is popped.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == MediaCategoryFragment.this) {
                initToolbar(StringResources.turbo_dealerContent_title);
                showShareButton(true, shareListener);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void showEmptyState() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Adds a title that is absent; a title that is present is removed only when remove is true.
     * Example: with "A" already selected, toggleCategory("A", false) keeps it and
     * toggleCategory("A", true) drops it. The list never gets duplicates.
     */
    public void toggleCategory(String title, boolean remove) {
        if (!selectedCategories.contains(title))
            selectedCategories.add(title);
        else if (remove) {
            selectedCategories.remove(title);
        }
    }

    /**
     * Opens the downloaded file with an external app.
     *
     * @param event the finished download
     */
    @Override
    public void onDownloadEvent(DCMBinaryEvent event) {

        // Passes the event's filename and filetype, with "downloads", to the base helper, using
        // the context stored in onAttach.
        loadFileWithExternalApp(context, event.filename, event.filetype, "downloads");
    }

    public final void openMediaFragment(MediaFileDAO file) {
        Fragment mediaDetailFragment = new MediaFileFragment();
        Bundle detailArgs = new Bundle();
        detailArgs.putSerializable("mediafiledao", file);
        mediaDetailFragment.setArguments(detailArgs);
        Bundle bundle = new Bundle();
        bundle.putSerializable("focusedcategories", selectedCategories);
        // Replaces the whole argument bundle with one holding only the selection, so a rebuilt
        // view restores the picked categories in onCreateView.
        setArguments(bundle);
        ((HomeActivity) Objects.requireNonNull(getActivity())).setForcePortrait(true);
        ((HomeActivity) Objects.requireNonNull(getActivity()))
                .showFragment(mediaDetailFragment, true);
    }
}
