/*
 * Shows the information screen by loading a bundled HTML page into a WebView. Zoom, DOM storage
 * and automatic image loading are turned on, and the background is transparent.
 */
package ru.drarorix.eposmanas;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class InfoFragment extends android.support.v4.app.Fragment {

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_info,
				container, false);
		
		WebView filterItemsWebView;
		filterItemsWebView = (WebView)rootView.findViewById(R.id.webViewinfo);      
		// HTML that declares no charset is decoded as UTF-8, which keeps non-Latin text in the
		// page readable.
		filterItemsWebView.getSettings().setDefaultTextEncodingName("utf-8");
		filterItemsWebView.getSettings().setSupportZoom(true);
		filterItemsWebView.getSettings().setBuiltInZoomControls(true);
		filterItemsWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		filterItemsWebView.setScrollbarFadingEnabled(true);
		filterItemsWebView.getSettings().setLoadsImagesAutomatically(true);
		filterItemsWebView.getSettings().setDomStorageEnabled(true);
		filterItemsWebView.setBackgroundColor(Color.TRANSPARENT);
        filterItemsWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        
        
	    filterItemsWebView.loadUrl("file:///android_asset/info.html");
		
		
        
		return rootView;
	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);		       
    }

}
