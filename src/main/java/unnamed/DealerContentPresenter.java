/*
 * Asks the service for the vehicle's dealer content and waits for a success or fail event on the
 * bus. On success it builds the category-to-media map and the category list, dropping unusable
 * files and empty categories, and hands both to the view. Checkbox changes go through
 * updateSelection, which keeps selectedMediaFiles free of duplicates and recomputes each
 * category's ticked state. prepareSelection then gathers the GIFs that are already downloaded, and
 * finishSelection stores the final choice in preferences.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.core.sdk.event.DealerContentFailEvent;
import com.gm.dsa.core.sdk.event.DealerContentSuccessEvent;
import com.gm.dsa.core.sdk.models.DealerContentCategory;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.request.DealerContentRequest;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads the vehicle's dealer content for the share dialog's dealer content page and keeps the
 * media files the user picks. Each category holds two lists: index 0 images, index 1 documents.
 */
public class DealerContentPresenter extends BasePresenter {
    public final DealerContentView view;
    public final Context context;
    public final TurboServiceLauncher serviceLauncher;
    public Vehicle vehicle;
    public String contentType;
    /**
     * Keyed by category name in response order. Each value holds two lists: images at index 0,
     * documents at index 1.
     */
    public LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categoryMediaMap = new LinkedHashMap<>();
    public ArrayList<DealerContentCategory> categories = new ArrayList<>();
    /**
     * Kept across reloads, because only the map and the category list are rebuilt on success.
     */
    public ArrayList<MediaFileDAO> selectedMediaFiles = new ArrayList<>();
    public ArrayList<File> gifFiles = new ArrayList<>();

    public DealerContentPresenter(DealerContentView view, Context context, EventBus eventBus, AppPreferences turboDatasource,
                                  TurboServiceLauncher serviceLauncher) {
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.turboDatasource = turboDatasource;
        this.serviceLauncher = serviceLauncher;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The initially focused items come from preferences, not from this presenter's selection.
     */
    public ArrayList<String> getInitialSelection() {
        return turboDatasource.getDcmFocusedList();
    }

    /** Registers for the answer and asks for the vehicle's dealer content. */
    public void onStart() {
        // Registers before sending, so the success or fail event posted later reaches this
        // presenter.
        eventBus.register(this);
        DealerContentRequest request = new DealerContentRequest();
        request.bodyStyleCode = vehicle.bodyStyleCode;
        request.division = vehicle.division;
        request.modelYear = vehicle.modelYear;
        // Language and country both come from the selected locale.
        request.languageCode = turboDatasource.getSelectedLocale().getLanguage();
        request.countryCode = turboDatasource.getSelectedLocale().getCountry();
        request.cookie = turboDatasource.getCurrentUser().getCookie();
        view.showProgress();
        serviceLauncher.sendDealerContent(request);
    }

    public void reload() {
        view.hideErrorSection();
        onStart();
    }

    @Subscribe
    public void onEvent(DealerContentSuccessEvent event) {
        DealerContentResponse response = (DealerContentResponse) event.getResponse();
        view.hideProgress();
        // With no data the error page is shown, and the earlier categories stay as they were.
        if (response.data == null || response.data.length == 0) {
            view.showErrorPage();
            return;
        }
        // Fresh containers mean a reload replaces the categories instead of adding to them.
        categoryMediaMap = new LinkedHashMap<>();
        categories = new ArrayList<>();
        // Only the first data entry is read.
        for (DealerContentResponse.CategoryList category : response.data[0].categoryList) {
            ArrayList<MediaFileDAO> images = new ArrayList<>();
            ArrayList<MediaFileDAO> documents = new ArrayList<>();
            for (DealerContentResponse.MediaFileList file : category.mediaFileList) {
                // A file is skipped if it lacks a path, name, type or thumbnail, or if its type
                // isn't supported.
                if (StringUtils.isEmpty(file.filePath) || StringUtils.isEmpty(file.fileName) || StringUtils.isEmpty(file.fileType)
                        || file.thumbnail == null || !MIMEType.isSupportedFileType(file.fileType)) {
                    continue;
                }
                MediaFileDAO media = new MediaFileDAO();
                media.filePath = file.filePath;
                media.fileName = file.fileName;
                media.fileType = file.fileType;
                media.fileDescription = file.fileDescription;
                media.thumbnail = file.thumbnail;
                media.modelId = file.modelId;
                media.lastModified = file.lastModified;
                media.newMediaFile = file.newMediaFile;
                (MIMEType.isImageFileType(file.fileType) ? images : documents).add(media);
            }
            // A category left with no usable files is not shown at all.
            if (images.isEmpty() && documents.isEmpty()) {
                continue;
            }
            ArrayList<ArrayList<MediaFileDAO>> lists = new ArrayList<>();
            lists.add(images);
            lists.add(documents);
            categoryMediaMap.put(category.name, lists);
            // The index is the list size before adding, so categories are numbered 0, 1, 2 in
            // order. A repeated name replaces the map entry but adds a second category to the
            // list.
            categories.add(new DealerContentCategory(category.name, categories.size(), lists));
        }
        // The built list is also stored in preferences.
        turboDatasource.setDcmCategoryList(categories);
        view.showCategories(categoryMediaMap, selectedMediaFiles);
    }

    @Subscribe
    public void onEvent(DealerContentFailEvent event) {
        view.hideProgress();
        view.showErrorSection();
    }

    public void toggleMedia(MediaFileDAO item, boolean checked) {
        ArrayList<MediaFileDAO> items = new ArrayList<>();
        items.add(item);
        updateSelection(items, checked);
    }

    /** A category counts as ticked when all its files are selected. */
    public void updateSelection(ArrayList<MediaFileDAO> items, boolean checked) {
        // Removing first, then adding, keeps each file in the list at most once, whether it is
        // checked or unchecked.
        selectedMediaFiles.removeAll(items);
        if (checked) {
            selectedMediaFiles.addAll(items);
        }
        for (DealerContentCategory category : categories) {
            // containsAll is true for an empty list, so a category with only documents counts as
            // ticked once all its documents are chosen.
            category.isChecked = selectedMediaFiles.containsAll(category.imageContents) && selectedMediaFiles.containsAll(category.fileContents);
        }
        if (checked) {
            // Shown after every check, not only when some limit is reached.
            view.showImageLimitMessage();
        }
    }

    public void selectCategory(String categoryName) {
        for (DealerContentCategory category : categories) {
            if (category.categoryName.equals(categoryName)) {
                // Opening a category clears its new badge count.
                category.newBadgeCount = 0;
            }
        }
    }

    public ArrayList<DealerContentCategory> getCategories() {
        return categories;
    }

    public ArrayList<MediaFileDAO> getSelectedMediaFiles() {
        return selectedMediaFiles;
    }

    public void clearSelection() {
        // Empties only the GIF list; selectedMediaFiles is left as it is.
        gifFiles.clear();
    }

    /** GIFs go with the mail as the files already downloaded to the app's files folder. */
    public void prepareSelection() {
        for (MediaFileDAO media : selectedMediaFiles) {
            // Appends without clearing, so calling this twice without clearSelection in between
            // adds the same files again.
            File file = new File(context.getFilesDir(), media.fileName);
            if (media.fileType.equalsIgnoreCase(MIMEType.GIF.getFileType()) && file.exists()) {
                gifFiles.add(file);
            }
        }
    }

    /** The dialog's next button hands the chosen files on. */
    public void shareSelection() {
        view.onMediaSelected(selectedMediaFiles);
    }

    public void finishSelection() {
        // Stores the chosen files in preferences.
        turboDatasource.setDcmSelectedContent(selectedMediaFiles);
    }

    public ArrayList<File> getGifFiles() {
        return gifFiles;
    }

    public interface DealerContentView {
        void hideErrorSection();

        void showErrorPage();

        void showProgress();

        void hideProgress();

        void showErrorSection();

        void refreshData();

        void showImageLimitMessage();

        void showCategories(LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categories, ArrayList<MediaFileDAO> selectedFiles);

        void onMediaSelected(ArrayList<MediaFileDAO> items);
    }
}
