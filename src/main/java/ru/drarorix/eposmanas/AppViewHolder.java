/*
 * Caches one list row's title, description, status and icon views, plus the adapter that created
 * the holder.
 */
package ru.drarorix.eposmanas;

import android.widget.ImageView;
import android.widget.TextView;

public class AppViewHolder {
	final AppListAdapter adapter;
	TextView titleView;
	TextView descriptionView;
	TextView statusView;
	ImageView icon;


	public AppViewHolder(AppListAdapter adapterset) {
		this.adapter = adapterset;
	}

}
