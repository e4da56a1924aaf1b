package ru.drarorix.eposmanas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * About screen shown at position 55. Its view is only the inflated fragment_about layout.
 */
public class AboutFragment extends android.support.v4.app.n {

	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about,
				container, false);		
		return rootView;
	}
	
	
	@Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);             
    }

}
