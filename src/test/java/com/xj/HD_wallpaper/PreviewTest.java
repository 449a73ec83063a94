/*
 * Checks the wallpaper and avatar preview screens, which read the "isUrl" and "idOrsrc" extras,
 * and the download helper beneath them. A favourite click on R.id.sc toggles a LitePal Collection
 * row and swaps the button's icon. A click on R.id.down writes a PNG under
 * MyApplication.getFilePath() and records a History row. The head flag on both rows tells the
 * avatar screen apart from the wallpaper one. A failed download must report failure and leave no
 * file behind.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.xj.HD_wallpaper.activity.HeadActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.sql.Collection;
import com.xj.HD_wallpaper.sql.History;
import com.xj.HD_wallpaper.tools.net.DownloadUtil;

import org.junit.Test;
import org.litepal.LitePal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewTest extends AppTestCase {

    /**
     * The extra key is "idOrsrc" with a lower-case s, the same key RulesTest expects toPreview to
     * set.
     */
    private static <A extends Activity> A preview(Class<A> cls, boolean isUrl, String idOrSrc) {
        return launch(cls, new Intent(app(), cls).putExtra("isUrl", isUrl).putExtra("idOrsrc", idOrSrc));
    }

    /**
     * Returns the resource id that the favourite button's drawable was created from, which tells
     * the filled icon from the empty one.
     */
    private static int icon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.sc)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wallpaperFavouriteTogglesAndDownloadKeepsHistory() {
        WallpaperActivity wallpaper = preview(WallpaperActivity.class, true, "jjbz-1");
        ImageView img = wallpaper.findViewById(R.id.img);
        // Waits for the picture to load before reading the favourite state.
        waitFor(() -> img.getDrawable() != null);
        assertEquals(R.mipmap.icon_preview_sc, icon(wallpaper));

        wallpaper.findViewById(R.id.sc).performClick();
        List<Collection> rows = LitePal.findAll(Collection.class);
        assertEquals(1, rows.size());
        // With isUrl true, the row keeps the full picture URL built from the id jjbz-1, not the
        // bare id.
        assertEquals("http://api.wallpaper.example/picture/jjbz-1.png", rows.get(0).getImg());
        assertTrue(rows.get(0).isUrl());
        assertFalse(rows.get(0).isHead());
        assertEquals(R.mipmap.icon_preview_issc, icon(wallpaper));
        wallpaper.findViewById(R.id.sc).performClick();
        assertTrue(LitePal.findAll(Collection.class).isEmpty());
        assertEquals(R.mipmap.icon_preview_sc, icon(wallpaper));

        wallpaper.findViewById(R.id.down).performClick();
        // Downloads twice on purpose: History must still hold a single row for the same id
        // afterwards.
        wallpaper.findViewById(R.id.down).performClick();
        File file = new File(MyApplication.getFilePath(), "jjbz-1.png");
        waitFor(() -> file.length() > 0);
        List<History> history = LitePal.findAll(History.class);
        assertEquals(1, history.size());
        assertEquals("jjbz-1", history.get(0).getIdOrSrc());
        assertFalse(history.get(0).isHead());
    }

    @Test
    public void downloadOfMissingPictureFailsAndSavesNothing() {
        List<String> heard = new ArrayList<>();
        // Calls the helper directly on a picture name the server does not serve.
        DownloadUtil.get().download("http://api.wallpaper.example/picture/none.png", MyApplication.getFilePath(),
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        heard.add("success");
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        heard.add("failed");
                    }
                });
        waitFor(() -> !heard.isEmpty());
        // The callbacks heard by the time the wait ends must be exactly one failure, with no
        // success.
        assertEquals(List.of("failed"), heard);
        assertFalse(new File(MyApplication.getFilePath(), "none.png").exists());
    }

    @Test
    public void avatarFavouriteAndDownloadAreMarkedHead() {
        // isUrl false: bh2 is passed as a source rather than a URL, and the favourite row must
        // record it as a head and not a URL.
        HeadActivity head = preview(HeadActivity.class, false, "bh2");
        head.findViewById(R.id.sc).performClick();
        Collection favourite = LitePal.where("idOrSrc = ?", "bh2").find(Collection.class).get(0);
        assertTrue(favourite.isHead());
        assertFalse(favourite.isUrl());

        head.findViewById(R.id.down).performClick();
        // Unlike the wallpaper test, there is no wait here: the avatar file must be non-empty as
        // soon as the click returns.
        assertTrue(new File(MyApplication.getFilePath(), "bh2.png").length() > 0);
        History history = LitePal.findAll(History.class).get(0);
        assertEquals("bh2", history.getIdOrSrc());
        assertTrue(history.isHead());
    }
}
