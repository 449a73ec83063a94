/*
 * Covers the avatar and recommend tabs of the main screen. It checks banner paging and
 * wrap-around, the extras that a tapped banner page or list item sends to the head or wallpaper
 * preview, and that the avatar tab labels follow the selected TabLayout tab in bold. Each tab is
 * opened by clicking its bottom-bar view, and every test waits for the fragment's view before
 * touching it.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.xj.HD_wallpaper.activity.HeadActivity;
import com.xj.HD_wallpaper.activity.MainActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.activity.fragment.MainFragment2;
import com.xj.HD_wallpaper.activity.fragment.MainFragment3;
import com.xj.HD_wallpaper.activity.viewpager.RecommendViewPager1;
import com.xj.HD_wallpaper.activity.viewpager.RecommendViewPager2;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager1;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager4;

import org.junit.Test;

public class AvatarTest extends AppTestCase {

    /**
     * Clicks a bottom-bar view, then waits until a fragment of that class, which may be nested in
     * another fragment, has a view.
     */
    private static View tab(MainActivity main, int pager, Class<? extends Fragment> cls) {
        main.findViewById(pager).performClick();
        return waitForFragment(main, cls).getView();
    }

    /**
     * Moves the banner to the page without animation, then taps that position in the banner's
     * inner RecyclerView, which is its first child.
     */
    private static void tapPage(ConvenientBanner<?> banner, int page) {
        banner.setCurrentItem(page, false);
        tapItem((RecyclerView) banner.getChildAt(0), page);
    }

    /**
     * Boldness is tested by identity with Typeface.DEFAULT_BOLD, so a label made bold any other
     * way reads as not bold.
     */
    private static boolean bold(TextView view) {
        return view.getTypeface() == Typeface.DEFAULT_BOLD;
    }

    @Test
    public void avatarBannerWrapsAndOpensLocalHead() {
        View avatars = tab(launch(MainActivity.class), R.id.pager2, MainFragment2.class);
        ConvenientBanner<?> banner = avatars.findViewById(R.id.banner);
        assertEquals(7, ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());
        banner.setCurrentItem(0, false);
        // From page 0, left wraps to the last page, 6, and right from there wraps back to 0.
        avatars.findViewById(R.id.arrow_left).performClick();
        assertEquals(6, banner.getCurrentItem());
        avatars.findViewById(R.id.arrow_right).performClick();
        assertEquals(0, banner.getCurrentItem());

        // Page 3 sends bh4 with isUrl false, unlike list items, which send a material id with
        // isUrl true.
        tapPage(banner, 3);
        Intent head = waitForStarted(HeadActivity.class);
        assertEquals("bh4", head.getStringExtra("idOrsrc"));
        assertFalse(head.getBooleanExtra("isUrl", true));
    }

    @Test
    public void avatarTabsLoadScenesAndMirrorLabels() {
        MainActivity main = launch(MainActivity.class);
        View avatars = tab(main, R.id.pager2, MainFragment2.class);
        View first = waitForFragment(main, RecyViewPager1.class).getView();
        RecyclerView recy = first.findViewById(R.id.recy);
        // The first avatar tab loads all 14 items. Tapping the last one, position 13, sends
        // jrtjtx-14.
        waitForItems(first, 14);
        tapItem(recy, 13);
        Intent head = waitForStarted(HeadActivity.class);
        assertEquals("jrtjtx-14", head.getStringExtra("idOrsrc"));
        assertTrue(head.getBooleanExtra("isUrl", false));

        TabLayout tabs = avatars.findViewById(R.id.tab);
        // Clicking the fourth label selects TabLayout position 3 and makes only that label bold.
        avatars.findViewById(R.id.item4).performClick();
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(bold(avatars.findViewById(R.id.item4)));
        assertFalse(bold(avatars.findViewById(R.id.item1)));
        View fourth = waitForFragment(main, RecyViewPager4.class).getView();
        // The fourth tab loads its own scene, whose first item id is nstxnv-1.
        assertEquals("nstxnv-1", ((com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity.Data)
                waitForItems(fourth, 5).getData().get(0)).getMaterialId());

        // Selecting through the TabLayout restyles the labels too, so the mirroring works in both
        // directions.
        tabs.getTabAt(1).select();
        assertTrue(bold(avatars.findViewById(R.id.item2)));
        assertFalse(bold(avatars.findViewById(R.id.item4)));
    }

    @Test
    public void recommendBannersOpenLocalWallpaperAndHead() {
        MainActivity main = launch(MainActivity.class);
        View recommend = tab(main, R.id.pager3, MainFragment3.class);
        View wallpapers = waitForFragment(main, RecommendViewPager1.class).getView();
        // Banner pages send ids numbered from 1: page 1 gives w2 here, and page 4 gives h5 below.
        tapPage(wallpapers.findViewById(R.id.banner), 1);
        Intent wallpaper = waitForStarted(WallpaperActivity.class);
        assertEquals("w2", wallpaper.getStringExtra("idOrsrc"));
        assertFalse(wallpaper.getBooleanExtra("isUrl", true));

        ((TabLayout) recommend.findViewById(R.id.tab)).getTabAt(1).select();
        View heads = waitForFragment(main, RecommendViewPager2.class).getView();
        tapPage(heads.findViewById(R.id.banner), 4);
        Intent head = waitForStarted(HeadActivity.class);
        assertEquals("h5", head.getStringExtra("idOrsrc"));
        assertFalse(head.getBooleanExtra("isUrl", true));
    }
}
