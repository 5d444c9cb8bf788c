/*
 * Checks two result presenters against recording view proxies. A missing person-match response
 * must lead to the no-customer dialog. A manifest answer that carries an exception response must
 * lead to showFailure. ManifestState.instance is shared, so each test sets it first.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.gm.dsa.core.sdk.event.ManifestSearchSuccessEvent;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchExceptionResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A person-match search without candidates says that no customer was found; a manifest exception answer shows the error. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchResultsPresenterTest {
    @Test
    public void noCandidateShowsNoCustomerFound() {
        List<String> calls = new ArrayList<>();
        CustomerSearchResultsPresenter.ResultsView view = (CustomerSearchResultsPresenter.ResultsView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CustomerSearchResultsPresenter.ResultsView.class},
                (p, m, a) -> calls.add(m.getName()) ? null : null);
        // A null personMatchResponse stands for a search with no candidates.
        ManifestState.instance.personMatchResponse = null;
        new CustomerSearchResultsPresenter(RuntimeEnvironment.getApplication(), view, null, new AppEventBus(), null).onStart();
        // The recorded calls go into the failure message.
        assertTrue(calls.toString(), calls.contains("showNoCustomerFoundDialog"));
    }

    @Test
    public void manifestExceptionForAChosenResultShowsTheError() {
        List<String> calls = new ArrayList<>();
        SearchResultsPresenter.SearchResultsView view = (SearchResultsPresenter.SearchResultsView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SearchResultsPresenter.SearchResultsView.class},
                (p, m, a) -> calls.add(m.getName()) ? null : null);
        // The shared state is reset so that an earlier test's data cannot leak into this one.
        ManifestState.instance.reset(null);
        ManifestSearchResponse response = new ManifestSearchResponse();
        response.setManifestSearchExceptionResponse(new ManifestSearchExceptionResponse());
        // onEvent is called directly instead of through the bus.
        new SearchResultsPresenter(RuntimeEnvironment.getApplication(), view, null, new AppEventBus(), null)
                .onEvent(new ManifestSearchSuccessEvent(null, response));
        assertTrue(calls.toString(), calls.contains("showFailure"));
    }
}
