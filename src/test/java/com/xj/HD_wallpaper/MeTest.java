/*
 * Tests the me tab and the settings menu screen. The header's text and click target depend on
 * whether a token is stored, and logging out removes the token. The download and favourite lists
 * are filled from History and Collection records saved before launch, and each row opens the
 * matching preview. The menu lists its rows and passes the tapped label to a shared screen.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.xj.HD_wallpaper.activity.HeadActivity;
import com.xj.HD_wallpaper.activity.LoginActivity;
import com.xj.HD_wallpaper.activity.MainActivity;
import com.xj.HD_wallpaper.activity.MeActivity;
import com.xj.HD_wallpaper.activity.OtherActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.activity.fragment.MainFragment4;
import com.xj.HD_wallpaper.activity.viewpager.CollectionViewPager;
import com.xj.HD_wallpaper.activity.viewpager.DownViewPager;
import com.xj.HD_wallpaper.sql.Collection;
import com.xj.HD_wallpaper.sql.History;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MeTest extends AppTestCase {

    /**
     * Opens the me tab through the bottom bar and waits for its fragment's view.
     */
    private static View meTab(MainActivity main) {
        main.findViewById(R.id.pager4).performClick();
        return waitForFragment(main, MainFragment4.class).getView();
    }

    private static String name(View root) {
        return ((TextView) root.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void headerOpensLoginWithoutTokenAndSetOpensMenu() {
        View me = meTab(launch(MainActivity.class));
        // Without a token the header shows a login prompt, and clicking the name opens the login
        // screen.
        assertEquals("登录解锁更多玩法", name(me));
        me.findViewById(R.id.name).performClick();
        waitForStarted(LoginActivity.class);
        me.findViewById(R.id.set).performClick();
        waitForStarted(MeActivity.class);
    }

    @Test
    public void headerWithTokenShowsUserAndLogsOut() throws Exception {
        // signIn stores a token and sets the user name to "user" plus the phone, which the header
        // then shows.
        signIn("13800000014");
        View me = meTab(launch(MainActivity.class));
        assertEquals("user13800000014", name(me));
        // The positive button of the confirmation dialog logs out. The token is removed only
        // later, so the test waits before checking the header text.
        me.findViewById(R.id.head).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !AppSharedUtil.contains(app(), "token"));
        assertEquals("个人中心", name(me));
    }

    @Test
    public void downloadsAndFavouritesListRowsAndOpenTheirPreview() {
        // A download saved as a head opens the head preview with isUrl false. A favourite saved as
        // a url opens the wallpaper preview with isUrl true. Each passes its saved idOrSrc.
        History history = new History();
        history.setIdOrSrc("bh1");
        history.setHead(true);
        history.save();
        Collection favourite = new Collection();
        favourite.setIdOrSrc("jjbz-2");
        favourite.setUrl(true);
        favourite.save();

        MainActivity main = launch(MainActivity.class);
        View me = meTab(main);
        RecyclerView downloads = waitForFragment(main, DownViewPager.class).getView().findViewById(R.id.recy);
        assertEquals(1, downloads.getAdapter().getItemCount());
        tapItem(downloads, 0);
        Intent head = waitForStarted(HeadActivity.class);
        assertEquals("bh1", head.getStringExtra("idOrsrc"));
        assertFalse(head.getBooleanExtra("isUrl", true));

        ((TabLayout) me.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView favourites = waitForFragment(main, CollectionViewPager.class).getView().findViewById(R.id.recy);
        // The favourites row can appear after the fragment's view exists, so the count is awaited
        // rather than read at once.
        waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        tapItem(favourites, 0);
        Intent wallpaper = waitForStarted(WallpaperActivity.class);
        assertEquals("jjbz-2", wallpaper.getStringExtra("idOrsrc"));
        assertTrue(wallpaper.getBooleanExtra("isUrl", false));
    }

    @Test
    public void menuListsPagesAndOpensOtherActivityByTitle() {
        MeActivity me = launch(MeActivity.class);
        assertEquals("登录解锁更多玩法", ((TextView) me.findViewById(R.id.name)).getText().toString());
        RecyclerView recy = me.findViewById(R.id.recy);
        // Five rows. Tapping row 2 passes its label, 联系客服, as the title of the shared screen.
        assertEquals(5, recy.getAdapter().getItemCount());
        tapItem(recy, 2);
        assertEquals("联系客服", waitForStarted(OtherActivity.class).getStringExtra("title"));
    }
}
