/*
 * Checks the launch path, in which the manifest's application class exists before MainActivity is
 * created, started and resumed. Once the main looper drains, the container must hold InfoFragment,
 * its web view must have loaded the bundled info.html, and the toolbar must show nav_info.
 */
package ru.drarorix.eposmanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: SetApplication from the manifest, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheInfoScreen() {
        // Robolectric builds the application from the manifest before each test, so this holds
        // only when SetApplication is declared there.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SetApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InfoFragment);
        WebView info = (WebView) activity.findViewById(R.id.webViewinfo);
        assertEquals("file:///android_asset/info.html", shadowOf(info).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.nav_info),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
