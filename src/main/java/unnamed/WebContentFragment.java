/*
 * Shows a web page chosen through the fragment's arguments: the item stored under
 * "selectedContextMenuSupporting" supplies the toolbar title and a map from titles to URLs. The
 * URL mapped to that title loads in a WebView that prefers cached content.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class WebContentFragment extends BaseToolbarFragment {
    public View rootView;
    public WebView webView;
    public HashMap<String, Object> arguments;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutResources.dynamic_content, container, false);
        webView = (WebView) rootView.findViewById(ViewIds.dynamicWebView);
        // Cached pages are used when present, even if expired, and the network is used otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        arguments = getArgument();
        // With no such argument, nothing is loaded and the toolbar is not set up.
        ContextMenuSupport dynamicContent = (ContextMenuSupport) arguments.get("selectedContextMenuSupporting");
        if (dynamicContent != null) {
            if (!StringUtils.isEmpty(dynamicContent.title)) {
                initToolbar(dynamicContent.title);
                HashMap<String, String> urls = dynamicContent.urls;
                // A plain WebViewClient keeps link navigation inside this WebView rather than
                // handing it to another app.
                webView.setWebViewClient(new WebViewClient());
                // The title doubles as the key into the URL map.
                webView.loadUrl(urls.get(dynamicContent.title));

            } else {
                // An empty title gives an empty toolbar and loads no page.
                initToolbar("");
            }
        }


        return rootView;
    }
}
