/*
 * Opens the market page of a tapped app: the row position indexes the fragment's apps array, and
 * that entry's package name goes to openApp.
 */
package ru.drarorix.eposmanas;

import android.view.View;
import android.widget.AdapterView;

class AppClickListener implements AdapterView.OnItemClickListener {

    final MoreAppsFragment fragment;

    AppClickListener(MoreAppsFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        fragment.openApp(fragment.apps[position].packageName);
    }
}
