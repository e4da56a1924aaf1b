/*
 * Lists the chapters of the selected variant under group headers and opens a chapter's page on
 * tap. loadItems reads the variant's table into items and splits it into groups and subItems for
 * MainListAdapter, while taps are resolved against items. Each tap saves the first visible row
 * under "returnposition", which onCreateView reads back to scroll the list there.
 */
package ru.drarorix.eposmanas;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChapterListFragment extends Fragment implements OnItemClickListener {

    RecyclerView recyclerView;
    MainListAdapter adapter;
    LinearLayoutManager layoutManager;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    Chapter[] items;
    ChapterGroup[] groups;
    Chapter[] subItems;
    int returnPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);

        //Gets a position for scroll
        FragmentActivity context = (FragmentActivity) v.getContext();
        preferences =  PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Defaults to 0, the top of the list, when nothing has been saved yet.
        returnPosition = preferences.getInt("returnposition", 0);

        recyclerView = (RecyclerView) v.findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(SetApplication.appContext);
        recyclerView.setLayoutManager(layoutManager);
        loadItems(SetApplication.variantNames[SetApplication.selectedPosition]);
        adapter = new MainListAdapter(subItems, groups);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        //Restores the last position
        recyclerView.scrollToPosition(returnPosition);
        return v;
    }

    //Handles an event on click
    @Override public void onItemClick(View view, int position) {
        Fragment f = new PageFragment();
        Bundle b = new Bundle();
        FragmentActivity activity = (FragmentActivity) view.getContext();

        // Keeps the variant index for PageFragment and the back key, because PageFragment
        // overwrites selectedPosition with 101.
        SetApplication.returnPosition = SetApplication.selectedPosition;
        //Saves the current position when a user moves to other page
        returnPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        preferencesEditor = preferences.edit();
        preferencesEditor.putInt("returnposition", returnPosition);
        preferencesEditor.apply();

        //Does not work for group headers
        if (items[position].position != 0) {
            b.putInt("Position", items[position].position - 1);
            f.setArguments(b);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commit();
        }
    }

    //Loads an array of items and groups
    public void loadItems(String tableName) {
        String[] cols = new String[] {"_id", "title", "position"};
        // Rows come in _id order, which the backward walk below relies on; a non-numeric _id or
        // position value throws NumberFormatException.
        Cursor c = SetApplication.database.getWritableDatabase().query(tableName, cols, null, null, null, null, "_id ASC");
        items = new Chapter[c.getCount()];
        int index = 0;
        while (c.moveToNext()) {
            int iId = Integer.parseInt(c.getString(c.getColumnIndex("_id")));
            String iTitle = c.getString(c.getColumnIndex("title"));
            int iPosition = Integer.parseInt(c.getString(c.getColumnIndex("position")));
            items[index] = new Chapter(iId, iTitle, iPosition);
            index++;
        }
        c.close();

        int rows = 0;
        for (Chapter i : items) if (i.position == 0) rows++;

        groups = new ChapterGroup[rows];
        subItems = new Chapter[items.length - groups.length];

        int groupIdCount = groups.length;
        int subIdCount = 0;

        // Walking backward, subIdCount counts chapters until a header is met, and that header then
        // gets the count and the current 1-based group number. Example: rows A(0), c(1), c(2),
        // B(0), c(3) fill subItems 0 to 2 and give groups (1, A, 2) and (2, B, 1). Chapters before
        // the first header are counted into no group.
        for (int i = items.length - 1; i >= 0; i--) {
            if (items[i].position != 0) {
                int mPosition = items[i].position;
                // Positions must be distinct and run from 1 to the chapter count, or a slot stays
                // null or the index is out of range.
                subItems[mPosition - 1] = new Chapter(mPosition - 1, items[i].title, mPosition);
                subIdCount++;
            }
            else {
                groups[groupIdCount - 1] = new ChapterGroup(groupIdCount, items[i].title, subIdCount);
                groupIdCount--;
                subIdCount = 0;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
}
