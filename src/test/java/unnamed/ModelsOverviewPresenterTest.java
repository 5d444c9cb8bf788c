/*
 * Checks the overview presenter's list steps: the year list, the tow, year and search filters, and
 * grouping by division. It also checks that a reverse-tow weight is stored with the model then
 * opened, and that the adapter counts a favorite as the same division, model and year.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelsOverviewPresenterTest {

    /**
     * Sets only the fields the filters, grouping and favorite match read.
     */
    static Vehicle vehicle(String division, String year, String bodyStyle, int maxWeight) {
        Vehicle v = new Vehicle();
        v.division = division;
        v.modelYear = year;
        v.bodyStyle = bodyStyle;
        v.maxWeight = maxWeight;
        return v;
    }

    @Test
    public void filtersByYearTowAndSearchThenGroupsByBrandSortedByBodyStyle() {
        // Every collaborator is null, so the list methods called below must not use them.
        ModelsOverviewPresenter presenter = new ModelsOverviewPresenter(null, null, null, null, null);
        List<Vehicle> all = Arrays.asList(
                vehicle("gmc", "2019", "Sierra 1500", 9000),
                vehicle("chevrolet", "2019", "Tahoe", 8400),
                vehicle("chevrolet", "2019", "Silverado 1500", 12500),
                vehicle("chevrolet", "2018", "Silverado 2500", 14500),
                vehicle("buick", "2019", "Enclave", 5000));

        // 2019 appears four times and 2018 once; each year is listed once.
        assertEquals(Arrays.asList("2019", "2018"), presenter.getYears(all));
        // Over 8000 keeps Sierra, Tahoe and both Silverados and drops Enclave; 2019 drops the
        // Silverado 2500; "SIL" still finds "Silverado 1500", so the search ignores case.
        List<Vehicle> narrowed = presenter.filterBySearch("SIL",
                presenter.filterByYear("2019", presenter.filterByTowCapacity(8000, all)));
        assertEquals(1, narrowed.size());
        assertEquals("Silverado 1500", narrowed.get(0).bodyStyle);

        // The 2019 models span chevrolet, gmc and buick, giving three groups; the chevrolet group
        // comes first with its name upper-cased, and Silverado 1500 sorts before Tahoe.
        List<VehicleGroup> groups = presenter.groupByDivision(presenter.filterByYear("2019", all));
        assertEquals(3, groups.size());
        assertEquals("CHEVROLET", groups.get(0).divisions.division);
        assertEquals("Silverado 1500", groups.get(0).vehicles.get(0).bodyStyle);
        assertEquals("Tahoe", groups.get(0).vehicles.get(1).bodyStyle);
    }

    @Test
    public void theTowWeightChosenGoesWithTheModelOpened() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        ModelsOverviewPresenter presenter = new ModelsOverviewPresenter(null, null, prefs, new EventBus(), null);
        presenter.searchReverseTow(10000);
        presenter.selectVehicle(vehicle("chevrolet", "2019", "Silverado 1500", 12500));
        // The weight searched before opening the model is stored as the text "10000".
        assertEquals("10000", prefs.getModelDetailsNavSelections().requiredCapacity);
    }

    @Test
    public void aFavoriteIsTheSameModelOfTheSameYear() {
        VehicleGroupAdapter adapter = new VehicleGroupAdapter(RuntimeEnvironment.getApplication(), new java.util.ArrayList<VehicleGroup>(),
                null, null, 0, Arrays.asList(vehicle("chevrolet", "2019", "Equinox", 3500)), 2);
        // Only the body style's case differs, so this counts as the favorite; another model, or
        // the same model in 2020, does not.
        assertTrue(adapter.containsVehicle(vehicle("chevrolet", "2019", "EQUINOX", 3500)));
        assertFalse(adapter.containsVehicle(vehicle("buick", "2019", "Enclave", 5000)));
        assertFalse(adapter.containsVehicle(vehicle("chevrolet", "2020", "Equinox", 3500)));
    }
}
