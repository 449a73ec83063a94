/*
 * Covers the home tab of the main screen. Its three inner tabs load paged lists or a banner with a
 * category grid, and taps open the wallpaper preview, a banner topic or a category list with the
 * extras checked here. It also checks that the update prompt starts at the default version code
 * but not once that code is raised to 3. Finally it checks that the interstitial load is logged
 * only when ads are on and the user is not a member. Those two switches are global in
 * MyApplication, so the @After method resets them after each test.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.xj.HD_wallpaper.activity.BannerActivity;
import com.xj.HD_wallpaper.activity.MainActivity;
import com.xj.HD_wallpaper.activity.RecyActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.activity.fragment.MainFragment1;
import com.xj.HD_wallpaper.activity.viewpager.F1ViewPager1;
import com.xj.HD_wallpaper.activity.viewpager.F1ViewPager2;
import com.xj.HD_wallpaper.activity.viewpager.F1ViewPager3;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import update.UpdateAppActivity;

public class HomeTest extends AppTestCase {

    /**
     * Puts back the global ad switch and member flag that the interstitial test changes, so later
     * tests start with ads off.
     */
    @After
    public void switchesOff() {
        MyApplication.setAdvertisingSwitch("0");
        MyApplication.setMemberFlag("0");
    }

    /**
     * The inner tabs live in the home fragment's view, so that fragment must exist before a tab
     * can be selected and its page fragment awaited.
     */
    private static View homePage(MainActivity main, int tab, Class<? extends androidx.fragment.app.Fragment> page) {
        MainFragment1 home = waitForFragment(main, MainFragment1.class);
        ((TabLayout) home.getView().findViewById(R.id.tab)).getTabAt(tab).select();
        return waitForFragment(main, page).getView();
    }

    private static String materialId(BaseQuickAdapter<?, ?> adapter, int position) {
        return ((MateriaListEntity.Data) adapter.getData().get(position)).getMaterialId();
    }

    @Test
    public void latestPagesJjbzAndOpensPreviewByMaterialId() {
        MainActivity main = launch(MainActivity.class);
        View page = homePage(main, 0, F1ViewPager1.class);
        // The first page holds 9 items. assertPaged then loads 3 more and finally the last 2,
        // ending at 14.
        BaseQuickAdapter<?, ?> adapter = waitForItems(page, 9);
        assertEquals("jjbz-1", materialId(adapter, 0));
        assertPaged(adapter);

        // Position 2 is the third item, so it sends jjbz-3.
        tapItem(page.findViewById(R.id.recy), 2);
        Intent preview = waitForStarted(WallpaperActivity.class);
        assertEquals("jjbz-3", preview.getStringExtra("idOrsrc"));
        assertTrue(preview.getBooleanExtra("isUrl", false));
    }

    @Test
    public void latestGridDoesNotDoubleOnReturn() {
        // Kept as a controller so the activity can be taken through a stop and restart.
        ActivityController<MainActivity> controller = start(MainActivity.class, null);
        View page = homePage(controller.get(), 0, F1ViewPager1.class);
        waitForItems(page, 9);
        // Coming back to the screen must not add the first page again. settle gives any such
        // request time to land before the count is checked.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(9, quickAdapter(page).getData().size());
    }

    @Test
    public void picksPageFjbz() {
        View page = homePage(launch(MainActivity.class), 2, F1ViewPager3.class);
        BaseQuickAdapter<?, ?> adapter = waitForItems(page, 9);
        assertEquals("fjbz-1", materialId(adapter, 0));
        assertPaged(adapter);
    }

    @Test
    public void collectionsBannerAndCategoriesOpenTheirLists() {
        View page = homePage(launch(MainActivity.class), 1, F1ViewPager2.class);
        ConvenientBanner<?> banner = page.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        // There are three banner pages, and the third one, index 2, passes its index as the int
        // extra title.
        assertEquals(3, pages.getAdapter().getItemCount());
        banner.setCurrentItem(2, false);
        tapItem(pages, 2);
        assertEquals(2, waitForStarted(BannerActivity.class).getIntExtra("title", -1));

        RecyclerView grid = page.findViewById(R.id.recy);
        // There are seven categories, and the second one passes its label as the string title.
        assertEquals(7, grid.getAdapter().getItemCount());
        tapItem(grid, 1);
        assertEquals("科技", waitForStarted(RecyActivity.class).getStringExtra("title"));
    }

    @Test
    public void updatePromptOnlyForHigherVersionCode() {
        launch(MainActivity.class);
        Intent prompt = waitForUpdatePrompt();
        // Robolectric only records a started activity, so the prompt intent is launched by hand
        // here.
        UpdateAppActivity update = launch(UpdateAppActivity.class, prompt);
        waitFor(() -> true);
        String texts = allTexts(update.getWindow().getDecorView());
        assertTrue(texts, texts.contains("检测到新版本"));
        // The trailing newline makes the match end exactly at the version number.
        assertTrue(texts, texts.contains("版本号: 1.2.0\n"));

        // Raises the installed version code to 3, after which a new launch must start no activity
        // at all.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 3;
        launch(MainActivity.class);
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Takes the first started activity without skipping the prompt, unlike nextStarted, and
     * requires it to be the prompt.
     */
    private static Intent waitForUpdatePrompt() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(UpdateAppActivity.class.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /**
     * Gathers the text of every TextView, depth first, each followed by a bar, so an assertion can
     * search the whole window at once.
     */
    private static String allTexts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(allTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void interstitialRequestedOnlyWithAdsOnForNonMembers() {
        // A member with ads on: no TTAdNative log after settling means no interstitial was
        // requested.
        MyApplication.setAdvertisingSwitch("1");
        MyApplication.setMemberFlag("1");
        launch(MainActivity.class);
        settle();
        assertTrue(ShadowLog.getLogsForTag("TTAdNative").isEmpty());

        // The same switch with a non-member leads to a logged full-screen video load, which is
        // checked as the first TTAdNative entry.
        MyApplication.setMemberFlag("0");
        launch(MainActivity.class);
        waitFor(() -> !ShadowLog.getLogsForTag("TTAdNative").isEmpty());
        assertEquals("loadFullScreenVideoAd YOUR_INTERSTITIAL_CODE_ID", ShadowLog.getLogsForTag("TTAdNative").get(0).msg);
    }
}
