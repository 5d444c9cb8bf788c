/*
 * Builds view proxies that answer every getter from the fields map by method name, with "" as the
 * default, and record every other call in order. A test sets form input by putting "getX" entries
 * and reads the validation feedback from calls. JUnit makes a new instance for each test, so both
 * collections start empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The general form's search rule: last name with postal code, or any one contact field. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchPresenterTest {
    final Map<String, String> fields = new HashMap<>();
    final List<String> calls = new ArrayList<>();

    CustomerSearchPresenter presenter() {
        // Getters are never recorded, so calls holds only the feedback methods.
        CustomerSearchPresenter.View view = (CustomerSearchPresenter.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CustomerSearchPresenter.View.class},
                (p, m, a) -> {
                    if (m.getName().startsWith("get")) return fields.getOrDefault(m.getName(), "");
                    calls.add(m.getName());
                    return null;
                });
        // The presenter is given only the view and an AppEventBus; the other arguments are null.
        return new CustomerSearchPresenter(null, view, null, new AppEventBus());
    }

    @Test
    public void lastNameNeedsPostalCode() {
        fields.put("getLastName", "Smith");
        assertFalse(presenter().isSearchValid());
        // A last name alone is invalid and must trigger only the postal code error.
        assertEquals("[showPostalCodeError]", calls.toString());
    }

    @Test
    public void emptyFormMarksBothSections() {
        assertFalse(presenter().isSearchValid());
        // An empty form highlights both sections, section one first.
        assertEquals("[highlightSectionOne, highlightSectionTwo]", calls.toString());
    }

    @Test
    public void anyContactFieldIsEnough() {
        fields.put("getPhoneDigits", "3135550101");
        // Phone digits alone make the search valid.
        assertTrue(presenter().isSearchValid());
    }

    @Test
    public void advancedSearchNeedsNameWithPostalCodeOrCityAndState() {
        CustomerSearchAdvancedPresenter.FormView view = (CustomerSearchAdvancedPresenter.FormView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CustomerSearchAdvancedPresenter.FormView.class},
                (p, m, a) -> {
                    if (m.getName().startsWith("get")) return fields.getOrDefault(m.getName(), "");
                    calls.add(m.getName());
                    return null;
                });
        CustomerSearchAdvancedPresenter presenter = new CustomerSearchAdvancedPresenter(null, view, null, new AppEventBus());
        fields.put("getOrganizationName", "Acme");
        fields.put("getCity", "Detroit");
        // Organization plus city without a state fails with showStateError, and adding "MI" makes
        // the same form valid.
        assertFalse(presenter.isSearchValid());
        fields.put("getState", "MI");
        assertTrue(presenter.isSearchValid());
        // A postal code with no name fails and must report both showLastNameError and
        // showOrganizationError. A certificate number alone passes with no call.
        fields.clear();
        fields.put("getPostalCode", "48201");
        assertFalse(presenter.isSearchValid());
        fields.clear();
        fields.put("getCertificateNumber", "CERT1001");
        assertTrue(presenter.isSearchValid());
        // calls piles up over all four checks, so this asserts the whole sequence of errors.
        assertEquals("[showStateError, showLastNameError, showOrganizationError]", calls.toString());
    }
}
