/*
 * Shows a list of other apps and opens the market page of the one tapped. onCreateView builds apps
 * from AppCatalog's parallel arrays and hands it to AppListAdapter. It then attaches
 * AppClickListener, which reads apps by row position and calls openApp.
 */
package ru.drarorix.eposmanas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class MoreAppsFragment extends Fragment {

    AppItem[] apps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_more, container, false);

        //Creates an item catalog with apps in the google market
        AppCatalog catalog = new AppCatalog();
        int count = catalog.getCount();
        apps = new AppItem[count];

        // The catalog arrays are read at the same index i, so each must hold at least getCount
        // entries.
        for (int i = 0; i < count; i++) {
            Integer icon = catalog.icons[i];
            String title = catalog.titles[i];
            String description = catalog.descriptions[i];
            String packageName = catalog.packageNames[i];
            apps[i] = new AppItem(icon, title, description, packageName);
        }

        //Creates a simple adaptor
        AppListAdapter adapter = new AppListAdapter(getActivity().getApplicationContext(), R.layout.apps_item, apps);
        ListView listView = (ListView) v.findViewById(R.id.listViewmore);
        listView.setAdapter(adapter);
        // apps is filled above in adapter order, so the positions the listener receives match the
        // shown rows.
        listView.setOnItemClickListener(new AppClickListener(this));
        return v;
    }

    //Open an app in the google market
    public void openApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=".concat(packageName)));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
}
