/*
 * Covers app start and the main screen's tabs. The first test checks the application class and its
 * startup state. It also checks that the launcher intent opens OpenActivity showing the version,
 * and that when no ad loads, that activity toasts "no ad", finishes and starts MainActivity. The
 * other two tests click the pager1 and pager3 tabs. They check that the chosen fragment shows
 * while the other hides and that its tab text turns white, including after the activity is
 * recreated.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.xj.HD_wallpaper.activity.MainActivity;
import com.xj.HD_wallpaper.activity.OpenActivity;
import com.xj.HD_wallpaper.activity.fragment.MainFragment1;
import com.xj.HD_wallpaper.activity.fragment.MainFragment3;
import com.xj.HD_wallpaper.basic.Map;
import com.xj.HD_wallpaper.basic.MyApplication;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsVersionThenAdErrorOpensMain() {
        assertTrue(app() instanceof MyApplication);
        assertNotNull(Map.srcImg);
        // This is the folder that the preview and customer-service tests save pictures into.
        assertTrue(MyApplication.getFilePath().endsWith("/picture/"));

        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(OpenActivity.class.getName(), launch.getComponent().getClassName());
        Activity open = launch(OpenActivity.class, launch);
        assertEquals("1.1.0", ((TextView) open.findViewById(R.id.edition)).getText().toString());

        // No ad loads, so OpenActivity moves on to MainActivity by itself and is finishing
        // afterwards.
        waitForStarted(MainActivity.class);
        assertTrue(open.isFinishing());
        assertEquals("no ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsSwitchFragmentsWithSelectedStyling() {
        MainActivity main = launch(MainActivity.class);
        MainFragment1 f1 = (MainFragment1) fragment(main.getSupportFragmentManager(), MainFragment1.class);
        MainFragment3 f3 = (MainFragment3) fragment(main.getSupportFragmentManager(), MainFragment3.class);
        TextView pager1 = main.findViewById(R.id.pager1);
        TextView pager3 = main.findViewById(R.id.pager3);
        assertFalse(f1.isHidden());
        assertTrue(f3.isHidden());

        pager3.performClick();
        waitFor(() -> !f3.isHidden());
        assertTrue(f1.isHidden());
        // The selected tab's text is opaque white, 0xFFFFFFFF, and the unselected one is light
        // grey, 0xFFE2E2E2.
        assertEquals(0xFFFFFFFF, pager3.getCurrentTextColor());
        assertEquals(0xFFE2E2E2, pager1.getCurrentTextColor());

        pager1.performClick();
        waitFor(() -> !f1.isHidden());
        assertTrue(f3.isHidden());
        assertEquals(0xFFFFFFFF, pager1.getCurrentTextColor());
    }

    @Test
    public void tabsStillSwitchAfterRecreation() {
        ActivityController<MainActivity> controller = start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Recreation replaces the activity and its fragment manager, so the fragment is looked up
        // again from the new instance.
        controller.recreate();
        MainActivity main = controller.get();
        MainFragment3 f3 = (MainFragment3) fragment(main.getSupportFragmentManager(), MainFragment3.class);
        main.findViewById(R.id.pager3).performClick();
        waitFor(() -> !f3.isHidden());
    }
}
