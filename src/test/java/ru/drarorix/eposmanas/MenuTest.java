package ru.drarorix.eposmanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The options menu's screens, the back key and the online check, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    MainActivity activity;

    void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    void idle() {
        // Runs every task queued on the main looper; without this, fragments committed and views
        // posted by the activity would not exist yet when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menu(int id) {
        // A flags value of 0 fires the item as a tap would, reaching the activity's menu handler.
        MainActivity.optionsMenu.performIdentifierAction(id, 0);
        idle();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void rateOpensTheAppInTheMarket() {
        start();
        menu(R.id.action_like);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=ru.sampledev.eposmanas", intent.getDataString());
    }

    @Test
    public void moreAppsListsTheCatalogAndOpensEachApp() {
        start();
        menu(R.id.action_more);
        assertTrue(shown() instanceof MoreAppsFragment);
        assertEquals(activity.getString(R.string.action_more), title());

        AppCatalog catalog = new AppCatalog();
        ListView list = (ListView) activity.findViewById(R.id.listViewmore);
        // Seven rows are expected, one for each entry of AppCatalog's parallel arrays, and index k
        // picks the icon, title, description and package together.
        assertEquals(7, list.getAdapter().getCount());
        for (int k = 0; k < 7; k++) {
            View row = list.getAdapter().getView(k, null, list);
            // The icon is matched by the resource id its drawable was created from.
            assertEquals(catalog.icons[k].intValue(),
                    shadowOf(((ImageView) row.findViewById(R.id.imageViewmore)).getDrawable()).getCreatedFromResId());
            assertEquals(catalog.titles[k], ((TextView) row.findViewById(R.id.tvmorename)).getText().toString());
            assertEquals(catalog.descriptions[k], ((TextView) row.findViewById(R.id.tvmoredesc)).getText().toString());
            assertEquals("Скачать в Google Play Market", ((TextView) row.findViewById(R.id.tvmoreload)).getText().toString());

            // Clicking row k must start a market view of the k-th package; getNextStartedActivity
            // removes that intent from the queue, so each pass reads only its own.
            list.performItemClick(row, k, k);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + catalog.packageNames[k], intent.getDataString());
        }
    }

    @Test
    public void aboutShowsItsScreen() {
        start();
        menu(R.id.action_about);
        assertTrue(shown() instanceof AboutFragment);
        assertEquals(activity.getString(R.string.action_about), title());
    }

    @Test
    public void backClosesTheDrawerThenWalksBackToInfoThenFinishes() {
        start();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        // the drawer slides shut: let its animation run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's scroller to its final state, so isDrawerOpen then
        // reports it closed.
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(shown() instanceof InfoFragment);

        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // Each screen is opened in turn, and one back press must then land on InfoFragment with
        // the nav_info title before the next screen is opened.
        Runnable[] screens = {
            () -> nav.getMenu().performIdentifierAction(R.id.var_2, 0),
            () -> menu(R.id.action_more),
            () -> menu(R.id.action_about),
        };
        for (Runnable open : screens) {
            open.run();
            idle();
            assertFalse(shown() instanceof InfoFragment);
            activity.onBackPressed();
            idle();
            assertTrue(shown() instanceof InfoFragment);
            assertEquals(activity.getString(R.string.nav_info), title());
        }
        assertFalse(activity.isFinishing());

        // With info shown and the drawer closed, a back press must finish the activity instead of
        // changing the fragment.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Starts the activity and waits for its online check to show the banner or the no-ads panel. */
    void startAndCheckOnline() throws Exception {
        start();
        // get blocks for up to ten seconds and throws TimeoutException if the check has not ended;
        // the idle that follows lets anything it queued on the main looper run before the views
        // are read.
        activity.loadTask.get(10, TimeUnit.SECONDS);
        idle();
    }

    @Test
    public void offlineShowsTheNoAdsPanel() throws Exception {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // a network, but nothing answers the check
        startAndCheckOnline();
        assertEquals(View.GONE, activity.findViewById(R.id.adViewmain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noadsll).getVisibility());

        // no network at all
        shadowOf(cm).setActiveNetworkInfo(null);
        startAndCheckOnline();
        assertEquals(View.GONE, activity.findViewById(R.id.adViewmain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noadsll).getVisibility());
    }

    @Test
    public void onlineHidesTheNoAdsPanel() throws Exception {
        // www.google.com is 127.0.0.1 in this test run (jdk.net.hosts.file in pom.xml)
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        // Any path gets a 200 with no body (length -1), and that answer is enough here for the
        // banner to show.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            startAndCheckOnline();
        } finally {
            // stop(0) frees port 80 at once, even when the check throws, so later runs can bind
            // the port again.
            server.stop(0);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewmain).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.noadsll).getVisibility());
    }
}
