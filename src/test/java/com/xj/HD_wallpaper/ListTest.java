/*
 * Launches the category list screen and the banner topic screen directly with a title extra. It
 * then checks the texts they show, the scene whose items load, the paging and the preview a tap
 * opens. The category screen takes a string title, and the banner screen takes an int index.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xj.HD_wallpaper.activity.BannerActivity;
import com.xj.HD_wallpaper.activity.RecyActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;

import org.junit.Test;

public class ListTest extends AppTestCase {

    private static String id(BaseQuickAdapter<?, ?> adapter, int position) {
        return ((MateriaListEntity.Data) adapter.getData().get(position)).getMaterialId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTitleMapsToScenePagesAndOpensPreview() {
        // The title 热门 is shown as is and picks the scene whose ids start with rmbz.
        RecyActivity recy = launch(RecyActivity.class, new Intent(app(), RecyActivity.class).putExtra("title", "热门"));
        assertEquals("热门", text(recy, R.id.title));
        BaseQuickAdapter<?, ?> adapter = waitForItems(recy.getWindow().getDecorView(), 9);
        assertEquals("rmbz-1", id(adapter, 0));
        assertPaged(adapter);

        // After paging, position 13 is the last of the 14 items, so it sends rmbz-14.
        tapItem(recy.findViewById(R.id.recy), 13);
        Intent preview = waitForStarted(WallpaperActivity.class);
        assertEquals("rmbz-14", preview.getStringExtra("idOrsrc"));
        assertTrue(preview.getBooleanExtra("isUrl", false));
    }

    @Test
    public void bannerTopicShowsItsTextsAndScene() {
        // Index 1 gives both header texts and the scene whose ids start with shkt.
        BannerActivity banner = launch(BannerActivity.class, new Intent(app(), BannerActivity.class).putExtra("title", 1));
        assertEquals("手绘", text(banner, R.id.title));
        assertEquals("可爱的手绘", text(banner, R.id.title1));
        BaseQuickAdapter<?, ?> adapter = waitForItems(banner.getWindow().getDecorView(), 9);
        assertEquals("shkt-1", id(adapter, 0));
        // One load-more takes the list from 9 to 12 items, enough to tap position 10, which sends
        // shkt-11.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 12);

        tapItem(banner.findViewById(R.id.recy), 10);
        assertEquals("shkt-11", waitForStarted(WallpaperActivity.class).getStringExtra("idOrsrc"));
    }
}
