/*
 * Posts one dealer content category with four files to a DealerContentPresenter and reads what it
 * passes to showCategories. That is a LinkedHashMap from category name to two lists, with images
 * at index 0 and documents at index 1. Only the jpeg with a thumbnail and the pdf are kept.
 * Toggling files then shows that the category is checked only while every kept file is selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.gm.dsa.core.sdk.event.DealerContentSuccessEvent;
import com.gm.dsa.core.sdk.models.DealerContentCategory;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/** The share dialog's dealer content page: files sorted into images and documents, and a category ticked when all its files are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DealerContentPresenterTest {

    /**
     * Builds a file whose path is a fixed host plus its name. It is never marked new, and it has a
     * thumbnail only when asked.
     */
    static DealerContentResponse.MediaFileList file(String name, String type, boolean thumbnail) {
        DealerContentResponse.MediaFileList file = new DealerContentResponse.MediaFileList();
        file.fileName = name;
        file.filePath = "https://dcm.example/" + name;
        file.fileType = type;
        file.newMediaFile = false;
        file.thumbnail = thumbnail ? new DealerContentResponse.Thumbnail() : null;
        return file;
    }

    @Test
    public void filesAreSortedAndACategoryIsTickedWhenAllItsFilesAre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> shown = new ArrayList<>();
        DealerContentPresenter.DealerContentView view = (DealerContentPresenter.DealerContentView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DealerContentPresenter.DealerContentView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showCategories")) shown.add(args[0]);
                    return null;
                });
        final SessionInfo user = new SessionInfo();
        AppPreferences preferences = new AppPreferences(activity) {
            @Override public SessionInfo getCurrentUser() { return user; }
            @Override public Locale getSelectedLocale() { return Locale.US; }
            // Storing the category list is overridden to do nothing.
            @Override public void setDcmCategoryList(ArrayList<DealerContentCategory> categoryList) { }
        };
        EventBus bus = new EventBus();
        DealerContentPresenter presenter = new DealerContentPresenter(view, activity, bus, preferences, new TurboServiceLauncher(activity));
        // The vehicle is set before onStart; an empty Vehicle is enough here.
        presenter.setVehicle(new Vehicle());
        presenter.onStart();

        DealerContentResponse.CategoryList brochures = new DealerContentResponse.CategoryList();
        brochures.name = "Brochures";
        // The png has no thumbnail and the zip is neither an image nor a document, so both are
        // expected to be dropped.
        brochures.mediaFileList = new ArrayList<>(Arrays.asList(file("front.jpg", "image/jpeg", true), file("specs.pdf", "application/pdf", true),
                file("nothumb.png", "image/png", false), file("pack.zip", "application/zip", true)));
        DealerContentResponse response = new DealerContentResponse();
        response.data = new DealerContentResponse.Data[] {new DealerContentResponse.Data()};
        response.data[0].categoryList = new ArrayList<>(Arrays.asList(brochures));
        bus.post(new DealerContentSuccessEvent(response));

        // This is an unchecked raw cast of the first map passed to showCategories.
        LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categories = (LinkedHashMap) shown.get(0);
        ArrayList<MediaFileDAO> images = categories.get("Brochures").get(0);
        ArrayList<MediaFileDAO> documents = categories.get("Brochures").get(1);
        assertEquals("front.jpg", images.get(0).fileName);
        assertEquals(1, images.size());
        assertEquals("specs.pdf", documents.get(0).fileName);
        assertEquals(1, documents.size());

        // With only the image selected, the category stays unchecked because the pdf is not.
        presenter.toggleMedia(images.get(0), true);
        assertFalse(presenter.getCategories().get(0).isChecked);
        presenter.toggleMedia(documents.get(0), true);
        // Once both kept files are selected, the category becomes checked.
        assertTrue(presenter.getCategories().get(0).isChecked);
        presenter.toggleMedia(images.get(0), false);
        // Deselecting one file unchecks the category again.
        assertFalse(presenter.getCategories().get(0).isChecked);
    }
}
