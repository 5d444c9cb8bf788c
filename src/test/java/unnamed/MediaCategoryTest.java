/*
 * Drives the dealer content screen inside a Robolectric HomeActivity. Each test logs in through
 * Launch, puts a vehicle in AppPreferences and navigates by the context-menu key. The first two
 * tests then post a DealerContentSuccessEvent straight onto the screen's own event bus, so the
 * list is built from a response the test assembles. The third test uses the "stub" backend and
 * Launch.settle, so the screen's own request and its answer run. The file and shown helpers build
 * media entries and read whichever fragment fills the content container, so each step checks the
 * screen by its fragment type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.DealerContentSuccessEvent;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The dealer content screen opens from the start, lists the answer's categories, expands one, opens its image, shares it and goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSupport.PlatformWebView.class)
public class MediaCategoryTest {
    @Test
    public void categoryExpandsAndItsImageOpens() throws Exception {
        // Launch.startLoggedIn gives back the logged-in activity; its first argument picks the
        // backend, null here and "stub" in the last test.
        final HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        Vehicle vehicle = new Vehicle();
        vehicle.division = "Chevrolet";
        vehicle.bodyStyleCode = "1YY07";
        vehicle.modelYear = "2018";
        vehicle.vehicleUrl = "https://dcm.example/never-loaded.png";
        // The vehicle goes into the shared AppPreferences instance before navigating, so the
        // screen opened next finds it already selected.
        AppPreferences.instance.selectedVehicle = vehicle;
        activity.navigateTo(activity.getString(StringResources.context_menu_dealer_content_key));
        // Launch.idle runs queued main-looper work, so the transaction started by navigateTo has
        // committed before shown reads the container.
        Launch.idle();
        // The cast doubles as a check: any other fragment in the container throws
        // ClassCastException.
        MediaCategoryFragment screen = (MediaCategoryFragment) shown(activity);

        DealerContentResponse.CategoryList brochures = new DealerContentResponse.CategoryList();
        brochures.name = "Brochures";
        // One category holding two files, an image and a PDF, still makes a single row in the
        // outer list.
        brochures.mediaFileList = new ArrayList<>(Arrays.asList(file("front.jpg", "image/jpeg"), file("specs.pdf", "application/pdf")));
        DealerContentResponse response = new DealerContentResponse();
        // The response holds a one-element data array, and only element 0's categoryList carries
        // the categories.
        response.data = new DealerContentResponse.Data[] {new DealerContentResponse.Data()};
        response.data[0].categoryList = new ArrayList<>(Arrays.asList(brochures));
        // Posting on the screen's eventBus delivers the event as if the request had succeeded; the
        // idle that follows lets the adapter refresh.
        screen.eventBus.post(new DealerContentSuccessEvent(response));
        Launch.idle();

        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        CategoryAdapter.CategoryViewHolder row = (CategoryAdapter.CategoryViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        // Clicking the row expands it: its name joins selectedCategories and the nested image list
        // becomes visible.
        row.itemView.performClick();
        assertEquals(Arrays.asList("Brochures"), screen.selectedCategories);
        assertEquals(View.VISIBLE, row.imageList.getVisibility());
        RecyclerView.Adapter images = row.imageList.getAdapter();
        // The nested holder is created and bound directly at position 0 (front.jpg), so the click
        // does not depend on the nested list having been laid out.
        RecyclerView.ViewHolder image = images.createViewHolder(row.imageList, 0);
        images.bindViewHolder(image, 0);
        image.itemView.performClick();
        // The image opens in the detail screen's WebView; the selection is kept in the arguments for the way back.
        assertEquals(Arrays.asList("Brochures"), screen.getArguments().getSerializable("focusedcategories"));
        Launch.idle();
        MediaFileFragment detail = (MediaFileFragment) shown(activity);
        // The detail WebView loads the file's filePath, which file() builds as the fixed prefix
        // plus the name.
        assertEquals("https://dcm.example/front.jpg", shadowOf(detail.webView).getLastLoadedUrl());
        // Its share hands a mail over, without the vehicle's image, which was never loaded.
        activity.findViewById(ViewIds.shareButtonId).performClick();
        // The started intent carries the mail in EXTRA_INTENT, the way a chooser wraps its target;
        // ACTION_SEND_MULTIPLE means it is built for several attachments.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // Back on the list: the screen's own title and share (its dialog, not the image's mail) again.
        activity.onBackPressed();
        Launch.idle();
        assertEquals("Dealer Content", ((TextView) activity.findViewById(ViewIds.toolbar_title)).getText().toString());
        activity.findViewById(ViewIds.shareButtonId).performClick();
        // getNextStartedActivity already consumed the mail intent, so null here means the list's
        // own share started no new activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A row the list binds again to another category, as when it scrolls, shows that category's files, collapsed. */
    @Test
    public void aRowBoundToAnotherCategoryShowsThatCategorysFiles() throws Exception {
        final HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        // The vehicle only has to be present; its fields stay unset in this test.
        AppPreferences.instance.selectedVehicle = new Vehicle();
        activity.navigateTo(activity.getString(StringResources.context_menu_dealer_content_key));
        Launch.idle();
        MediaCategoryFragment screen = (MediaCategoryFragment) shown(activity);
        DealerContentResponse.CategoryList brochures = new DealerContentResponse.CategoryList();
        brochures.name = "Brochures";
        brochures.mediaFileList = new ArrayList<>(Arrays.asList(file("front.jpg", "image/jpeg")));
        DealerContentResponse.CategoryList photos = new DealerContentResponse.CategoryList();
        photos.name = "Photos";
        photos.mediaFileList = new ArrayList<>(Arrays.asList(file("side.jpg", "image/jpeg"), file("rear.jpg", "image/jpeg")));
        DealerContentResponse response = new DealerContentResponse();
        response.data = new DealerContentResponse.Data[] {new DealerContentResponse.Data()};
        response.data[0].categoryList = new ArrayList<>(Arrays.asList(brochures, photos));
        screen.eventBus.post(new DealerContentSuccessEvent(response));
        Launch.idle();

        CategoryAdapter.CategoryViewHolder row = (CategoryAdapter.CategoryViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        // Expanding row 0 for Brochures first means the rebind below starts from an expanded row.
        row.itemView.performClick();
        // Binding the same holder at position 1 mimics recycling: the nested adapter must switch
        // to the two Photos files and the row must drop the expansion it had for Brochures.
        screen.recyclerView.getAdapter().bindViewHolder(row, 1);
        assertEquals(2, row.imageList.getAdapter().getItemCount());
        assertEquals(View.GONE, row.imageList.getVisibility());
    }

    /** Live, a model the stand-in holds no dealer content for: its answer without data takes the loading dialog away. */
    @Test
    public void anAnswerWithoutDataEndsTheLoading() throws Exception {
        // The "stub" backend with dealer1 makes a real login, and Launch.settle waits for the
        // screen's request to be answered rather than only idling the looper.
        final HomeActivity activity = Launch.startLoggedIn("stub", "dealer1", "secret1");
        Vehicle vehicle = new Vehicle();
        vehicle.division = "Chevrolet";
        vehicle.bodyStyleCode = "1YY07";
        vehicle.modelYear = "2018";
        AppPreferences.instance.selectedVehicle = vehicle;
        activity.navigateTo(activity.getString(StringResources.context_menu_dealer_content_key));
        Launch.settle();
        MediaCategoryFragment screen = (MediaCategoryFragment) shown(activity);
        // A null turboProgressDialog shows that the empty answer both dismissed and cleared the
        // loading dialog.
        assertNull(screen.turboProgressDialog);
    }

    /**
     * Builds a media entry whose URL is predictable from its name. newMediaFile is false, and the
     * thumbnail is an empty object, so binding always finds one.
     */
    static DealerContentResponse.MediaFileList file(String name, String type) {
        DealerContentResponse.MediaFileList file = new DealerContentResponse.MediaFileList();
        file.fileName = name;
        file.filePath = "https://dcm.example/" + name;
        file.fileType = type;
        file.newMediaFile = false;
        file.thumbnail = new DealerContentResponse.Thumbnail();
        return file;
    }

    /**
     * Returns the fragment in the activity's content container, or null when none is attached;
     * callers cast it to the screen they expect.
     */
    static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }
}
