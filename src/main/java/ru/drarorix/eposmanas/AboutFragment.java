/*
 * Shows a static About screen. The layout is inflated without being attached to the container,
 * because the fragment manager adds the returned view itself.
 */
package ru.drarorix.eposmanas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AboutFragment extends android.support.v4.app.Fragment {

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about,
				container, false);		
		return rootView;
	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);             
    }

}
