/*
 * Loads dealer media for the selected vehicle and opens single files. onResume registers on the
 * event bus and sends a DealerContentRequest built from the selected vehicle, the locale and the
 * current user's cookie. A success event rebuilds the category map, sorting each category's valid
 * files into image and document lists. It stores that map in preferences and passes it to the
 * view. A failure event shows the empty state. requestFile starts a BinaryDownloadTask into the
 * app's files directory, and the resulting DCMBinaryEvent ends the loading state and forwards the
 * download to the view when a filename is present.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.core.sdk.event.DCMBinaryEvent;
import com.gm.dsa.core.sdk.event.DealerContentFailEvent;
import com.gm.dsa.core.sdk.event.DealerContentSuccessEvent;
import com.gm.dsa.rest.sdk.dao.DealerContentDAO;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.request.DealerContentRequest;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MediaPresenter extends BasePresenter {

    public final Context context;
    public final MediaView view;
    public final TurboServiceLauncher authRequester;

    /**
     * Keyed by category name in response order. Each value holds exactly two lists: index 0
     * images, index 1 documents. Stays empty until a response with data arrives.
     */
    public LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categoryMediaMap = new LinkedHashMap<>();

    public MediaPresenter(Context context, MediaView view, AppPreferences turboDatasource, EventBus eventBus,
            TurboServiceLauncher authRequester) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.authRequester = authRequester;
    }

    public void requestFile(MediaFileDAO mediaFileDAO) {
        this.view.showLoading();
        // The task takes its arguments positionally in this order: path, then name, then type.
        new BinaryDownloadTask(context.getFilesDir(), this.eventBus).execute(new String[]{mediaFileDAO.filePath, mediaFileDAO.fileName,
                mediaFileDAO.fileType});
    }

    @Subscribe
    public void onEvent(DealerContentSuccessEvent event) {
        DealerContentDAO dealerContentDAO;
        DealerContentResponse dealerContentResponse = (DealerContentResponse) event.getResponse();

        // Only the first data element is read; any further elements in the response are ignored.
        if (dealerContentResponse.data != null && dealerContentResponse.data.length > 0) {
            DealerContentResponse.Data data = dealerContentResponse.data[0];

            // A fresh map replaces the old one, so categories missing from this response do not
            // carry over from the previous load.
            categoryMediaMap = new LinkedHashMap<>();
            for (int i = 0; i < data.categoryList.size(); i++) {
                dealerContentDAO = new DealerContentDAO();
                dealerContentDAO.name = data.categoryList.get(i).name;
                dealerContentDAO.nodeId = data.categoryList.get(i).nodeId;
                dealerContentDAO.mediaFileLists = data.categoryList.get(i).mediaFileList;

                ArrayList<ArrayList<MediaFileDAO>> categorizedList = new ArrayList<>();
                ArrayList<MediaFileDAO> imageList = new ArrayList<>();
                ArrayList<MediaFileDAO> docList = new ArrayList<>();

                for (int j = 0; j < data.categoryList.get(i).mediaFileList.size(); j++) {
                    DealerContentResponse.MediaFileList mediaFileList = data.categoryList.get(i).mediaFileList.get(j);
                    MediaFileDAO tempMediaFileDAO = new MediaFileDAO();
                    tempMediaFileDAO.filePath = mediaFileList.filePath;
                    tempMediaFileDAO.fileName = mediaFileList.fileName;
                    tempMediaFileDAO.fileType = mediaFileList.fileType;
                    tempMediaFileDAO.fileDescription = mediaFileList.fileDescription;
                    tempMediaFileDAO.thumbnail = mediaFileList.thumbnail;
                    tempMediaFileDAO.modelId = mediaFileList.modelId;
                    tempMediaFileDAO.lastModified = mediaFileList.lastModified;
                    tempMediaFileDAO.newMediaFile = mediaFileList.newMediaFile;

                    // if some required info is missing or the file is in an unsupported type,
                    // don't save it to local Map
                    if (StringUtils.isEmpty(tempMediaFileDAO.filePath)
                            || StringUtils.isEmpty(mediaFileList.fileName)
                            || StringUtils.isEmpty(mediaFileList.fileType)
                            || mediaFileList.thumbnail == null) {
                    } else {
                        // A file that is an image type and is supported goes to images. Any other
                        // supported type goes to documents. Unsupported types go to neither list,
                        // so a category holding only unsupported files is dropped.
                        if (MIMEType.isImageFileType(mediaFileList.fileType) && MIMEType.isSupportedFileType(
                                mediaFileList.fileType))
                            imageList.add(tempMediaFileDAO);
                        else if (MIMEType.isSupportedFileType(mediaFileList.fileType))
                            docList.add(tempMediaFileDAO);
                    }
                }

                categorizedList.add(imageList);
                categorizedList.add(docList);

                // only save this category to local Map if it has at least one image or one document
                if (imageList.size() > 0 || docList.size() > 0) {
                    // If two categories share a name, the later one replaces the earlier one's
                    // lists but keeps the earlier insertion position, because LinkedHashMap does
                    // not reorder on re-insertion.
                    categoryMediaMap.put(dealerContentDAO.name, categorizedList);
                }
            }

            // The filtered map is saved in preferences before the view is updated.
            turboDatasource.setDcmSelectedContentMap(categoryMediaMap);
        }

        // When the response has no data, the map keeps its previous value, empty before the first
        // load, and the view receives that.
        view.hideLoading();
        view.showCategories(categoryMediaMap);
    }

    public void onResume() {
        eventBus.register(this);

        DealerContentRequest dcmAuthRequest = new DealerContentRequest();
        // A selected vehicle and a current user must exist in preferences here, or these
        // dereferences throw.
        dcmAuthRequest.bodyStyleCode = this.turboDatasource.selectedVehicle.bodyStyleCode;
        dcmAuthRequest.division = this.turboDatasource.selectedVehicle.division;
        dcmAuthRequest.modelYear = this.turboDatasource.selectedVehicle.modelYear;

        dcmAuthRequest.languageCode = this.turboDatasource.getSelectedLocale().getLanguage();
        dcmAuthRequest.countryCode = this.turboDatasource.getSelectedLocale().getCountry();

        SessionInfo user = this.turboDatasource.getCurrentUser();
        dcmAuthRequest.cookie = user.getCookie();

        // Loading is shown before sending, and it is hidden again by whichever of the success or
        // failure events arrives.
        view.showLoading();
        this.authRequester.sendDealerContent(dcmAuthRequest);

        // A map cached from an earlier load is shown right away, while the new request is still in
        // flight.
        if (categoryMediaMap != null && !categoryMediaMap.isEmpty())
            view.showCategories(categoryMediaMap);
    }

    @Subscribe
    public void onEvent(DealerContentFailEvent event) {
        view.hideLoading();
        view.showEmptyState();
    }

    @Subscribe
    public void onEvent(DCMBinaryEvent event) {
        view.hideLoading();

        // An event with an empty filename only clears the loading state and triggers no download
        // callback.
        if (!StringUtils.isEmpty(event.filename))
            view.onDownloadEvent(event);
    }

    public interface MediaView {
        void showLoading();

        void hideLoading();

        void showEmptyState();

        void showCategories(LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> dealerContentDAO);

        void onDownloadEvent(DCMBinaryEvent dcmBinaryEvent);
    }
}
