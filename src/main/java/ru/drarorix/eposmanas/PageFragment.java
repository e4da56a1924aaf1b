/*
 * Displays one chapter page from the bundled HTML assets in a WebView. onCreate reads the page
 * index from the arguments and the variant from SetApplication before onCreateView runs.
 * onCreateView then builds the asset file name from those two values.
 */
package ru.drarorix.eposmanas;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class PageFragment extends Fragment {

    private int page;
    private int variant;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page, container, false);

        //Gets an address of a current page
        String address = SetApplication.variantNames[variant].concat("_").concat(String.valueOf(page + 1)).concat(".html");
        WebView webView = (WebView) v.findViewById(R.id.webViewPage);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        //Uses software rendering
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl("file:///android_asset/" + address);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be set with a "Position" int, as ChapterListFragment does; without
        // arguments getArguments returns null and this line throws.
        page = args.getInt("Position");
        // ChapterListFragment keeps the variant index in SetApplication.returnPosition, which the
        // next line leaves intact, so a page fragment recreated later still finds it.
        variant = SetApplication.returnPosition;
        SetApplication.selectedPosition = 101;
    }
}
