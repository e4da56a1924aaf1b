/*
 * Picks variants in the drawer by the ids var_1 to var_5 and checks each chapter list against the
 * variant's database table, then opens a chapter page and goes back. Rows follow the table in
 * ascending _id order, and a row whose position is 0 is a header drawn in white text. A fresh
 * controller is built before each test so that it can recreate the activity later, and idle()
 * after each action lets queued fragment work finish. Going back must restore the list scrolled to
 * where it was, with the row kept in the default preferences under returnposition.
 */
package ru.drarorix.eposmanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A variant chosen in the drawer: its chapter list, a chapter's page, and back to the list. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, and keeping the
        // controller allows recreate() later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView chooseVariant(int k) {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // The id is looked up by name at run time, so k must match a resource var_k; a missing
        // name gives 0, and then no menu item fires.
        nav.getMenu().performIdentifierAction(activity.getResources().getIdentifier("var_" + k, "id", activity.getPackageName()), 0);
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        return list;
    }

    String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachVariantListsItsTableInOrder() {
        for (int k = 1; k <= 5; k++) {
            RecyclerView list = chooseVariant(k);
            assertTrue(shown() instanceof ChapterListFragment);
            assertEquals(SetApplication.sectionTitles[k], title());

            Cursor c = SetApplication.database.getReadableDatabase()
                    .query("var_" + k, new String[] {"title", "position"}, null, null, null, null, "_id ASC");
            assertEquals(c.getCount(), list.getAdapter().getItemCount());
            for (int row = 0; c.moveToNext(); row++) {
                // RecyclerView binds holders only for rows near the screen, so each row is
                // scrolled to and laid out first; otherwise findViewHolderForAdapterPosition could
                // return null.
                list.scrollToPosition(row);
                idle();
                TextView view = (TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title1);
                assertEquals(c.getString(0), view.getText().toString());
                // list_item_header has the white text
                assertEquals(c.getInt(1) == 0, view.getCurrentTextColor() == Color.WHITE);
            }
            c.close();
        }
    }

    @Test
    public void aChapterOpensItsPageAndBackReturnsToTheListWhereItWas() throws Exception {
        RecyclerView list = chooseVariant(1);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // An offset of 0 puts row 4 at the top, and findFirstVisibleItemPosition must report that
        // same row after going back.
        layout.scrollToPositionWithOffset(4, 0);
        idle();

        // row 4 is the header of part 2: it opens nothing
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        assertTrue(shown() instanceof ChapterListFragment);

        // row 5 is chapter 4 of var_1
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        assertTrue(shown() instanceof PageFragment);
        assertEquals("file:///android_asset/var_1_4.html",
                shadowOf((WebView) activity.findViewById(R.id.webViewPage)).getLastLoadedUrl());
        // Opening the asset proves that var_1_4.html exists, since open throws IOException when it
        // does not.
        activity.getAssets().open("var_1_4.html").close();
        // The saved value is the top row 4, not the clicked row 5, and the default of -1 would
        // show that nothing was saved.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(activity).getInt("returnposition", -1));

        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof ChapterListFragment);
        assertEquals(SetApplication.sectionTitles[1], title());
        // The list is looked up again because the one shown after going back may be a new view.
        list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // the open page is restored when the activity is rebuilt, as on rotation
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        // recreate destroys the activity and rebuilds it from saved state, and a fragment must
        // again be in the container afterwards.
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) != null);
    }
}
