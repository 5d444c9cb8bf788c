/*
 * Checks that SortComparator orders radius results by price or by distance in either direction. It
 * also checks that ParcelReader cuts a VIN's image list to a given count and turns it into URLs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the locate results and VIN details rest on: result sorting and the image cap. */
@RunWith(RobolectricTestRunner.class)
public class LocateRulesTest {

    /**
     * Sets only the sort keys and a one-letter VIN, so a sorted order can be compared as a string.
     */
    private static IncentiveTerms item(String vin, int price, int distance) {
        IncentiveTerms t = new IncentiveTerms();
        t.vin = vin;
        t.priceSort = price;
        t.distanceSort = distance;
        return t;
    }

    private static String vins(List<IncentiveTerms> items) {
        StringBuilder sb = new StringBuilder();
        for (IncentiveTerms t : items) sb.append(t.vin);
        return sb.toString();
    }

    @Test
    public void radiusResultsSortByPriceOrDistanceInEitherDirection() {
        List<IncentiveTerms> items = new ArrayList<>(Arrays.asList(item("A", 300, 5), item("B", 100, 20), item("C", 200, 1)));
        // Prices are A 300, B 100, C 200; high to low gives A, C, B.
        Collections.sort(items, new SortComparator(ListType.RADIUS, SortField.PRICE, SortDirection.HIGH_TO_LOW));
        assertEquals("ACB", vins(items));
        // Distances are C 1, A 5, B 20; low to high gives C, A, B whatever order the previous sort
        // left.
        Collections.sort(items, new SortComparator(ListType.RADIUS, SortField.DISTANCE, SortDirection.LOW_TO_HIGH));
        assertEquals("CAB", vins(items));
    }

    @Test
    public void vinImagesAreCappedAtTheViewsLimit() {
        ArrayList<VinDetailsResponse.CgiImages> images = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            VinDetailsResponse.CgiImages image = new VinDetailsResponse.CgiImages();
            image.url = "http://127.0.0.1/img" + i;
            images.add(image);
        }
        // Five images capped at 3 keep the first three URLs in their order.
        assertEquals(Arrays.asList("http://127.0.0.1/img0", "http://127.0.0.1/img1", "http://127.0.0.1/img2"),
                ParcelReader.limitList(images, 3, 1));
        // A cap of 10 is above the five images, so all of them are kept.
        assertEquals(5, ParcelReader.toImageUrls(images, 10, 1).size());
    }
}
