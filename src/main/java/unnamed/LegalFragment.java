/*
 * Renders one bundled legal document in a WebView built in code. onCreateView reads the legalItem
 * argument and loadDocument maps it to a raw resource name and reads that text. The page is then
 * loaded as HTML with no base URL.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;

/**
 * One legal tab of the about screen: shows the HTML document named by the "legalItem" argument
 * (EULA, Privacy, SoftwareConsent, OpenSource) from the raw resources.
 */
public class LegalFragment extends BaseFragment {
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        // Missing arguments give null, which loadDocument treats like an unknown item, showing an
        // empty page.
        String legalItem = getArguments() != null ? getArguments().getString("legalItem") : null;
        webView.loadDataWithBaseURL(null, loadDocument(legalItem), "text/html", "UTF-8", null);
        return webView;
    }

    public String loadDocument(String legalItem) {
        String name;
        if ("EULA".equals(legalItem)) {
            name = "eula";
        } else if ("Privacy".equals(legalItem)) {
            name = "privacy";
        } else if ("SoftwareConsent".equals(legalItem)) {
            name = "software_consent";
        } else if ("OpenSource".equals(legalItem)) {
            name = "open_source";
        } else {
            // A null or unrecognized item returns an empty string before any resource lookup.
            return "";
        }
        try {
            // The id is found by name at run time, so EULA resolves to raw/eula only if that file
            // exists; a rename is not caught by the compiler, and getIdentifier returns 0 for an
            // unknown name.
            return RawResourceReader.readRawResource(getActivity(),
                    getResources().getIdentifier(name, "raw", getActivity().getPackageName()));
        } catch (IOException e) {
            return getString(StringResources.common_errorRetrievingHtmlContent);
        }
    }

    @Override
    public String getPluginName() {
        return LegalFragment.class.getName();
    }
}
