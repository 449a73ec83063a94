/*
 * Exercises two shared rules of the app. The first is how NetworkRequestInterface turns a server
 * answer into one of its three State callbacks. The second is how toPreview, in both MeActivity
 * and MainFragment1, picks the preview screen by type. request() records each callback as one
 * comparable value: a copied list for success, "code msg" for an abnormal reply, and "error"
 * otherwise.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.xj.HD_wallpaper.activity.HeadActivity;
import com.xj.HD_wallpaper.activity.MainActivity;
import com.xj.HD_wallpaper.activity.MeActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.activity.fragment.MainFragment1;
import com.xj.HD_wallpaper.tools.net.Bean;
import com.xj.HD_wallpaper.tools.net.NetworkRequestInterface;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RulesTest extends AppTestCase {

    /** Sends one request through NetworkRequestInterface and returns what its State heard. */
    private static List<Object> request(String url, Class<?> bean, String... keysAndValues) {
        List<Object> heard = new ArrayList<>();
        NetworkRequestInterface request = NetworkRequestInterface.getInterface().setUrl(url, bean);
        // Arguments alternate key and value; an odd count would index past the end on the last
        // key.
        for (int i = 0; i < keysAndValues.length; i += 2) request.addData(keysAndValues[i], keysAndValues[i + 1]);
        request.getState(new NetworkRequestInterface.State() {
            @Override
            public void onSuccess(ArrayList data) {
                // Copies the data, so the recorded list stays as it was when the callback was
                // heard.
                heard.add(new ArrayList<Object>(data));
            }

            @Override
            public void onAbnormal(String code, String msg) {
                heard.add(code + " " + msg);
            }

            @Override
            public void onError() {
                heard.add("error");
            }
        }).requestData();
        waitFor(() -> !heard.isEmpty());
        return heard;
    }

    @Test
    public void networkRequestReadsListObjectAndRefusal() {
        List<?> list = (List<?>) request("/app/resources/getAppMaterialList", MateriaListEntity.Data.class,
                "scenesAbbreviation", "ecy").get(0);
        // The ecy scene holds seven materials numbered from ecy-1, so index 6 is ecy-7.
        assertEquals(7, list.size());
        assertEquals("ecy-7", ((MateriaListEntity.Data) list.get(6)).getMaterialId());

        // A reply holding a single object still arrives as a list, here of one Bean.
        List<?> object = (List<?>) request("/app/resources/getSysCustomerService", Bean.class).get(0);
        assertEquals(1, object.size());
        assertEquals("http://api.app-server.example/picture/wx_qr.png", ((Bean) object.get(0)).getWxQr());

        // A login for an unknown phone yields code 500 and its message, joined by one space.
        assertEquals("500 账号不存在", request("/app/sso/login", Bean.class,
                "phonenumber", "13900000000", "password", "x").get(0));
        // An answer that is no JSON reply, here the server's "Not Found", still ends the wait.
        assertEquals("error", request("/app/none", Bean.class).get(0));
    }

    @Test
    public void toPreviewRoutesByType() {
        MeActivity activity = launch(MeActivity.class);
        MainFragment1 fragment = waitForFragment(launch(MainActivity.class), MainFragment1.class);
        // Takes the intent already started while the activities launched, so each later call sees
        // only what toPreview started.
        nextStarted();
        for (int source = 0; source < 2; source++) {
            for (int type = 0; type < 3; type++) {
                // Type 0 must open WallpaperActivity, type 1 HeadActivity, and type 2 nothing at
                // all. isUrl is passed true only for type 1, and both extras must arrive
                // unchanged.
                if (source == 0) activity.toPreview("t" + type, type, type == 1);
                else fragment.toPreview("t" + type, type, type == 1);
                Intent started = nextStarted();
                if (type == 2) {
                    assertNull(started);
                    continue;
                }
                assertEquals(type == 0 ? WallpaperActivity.class.getName() : HeadActivity.class.getName(),
                        started.getComponent().getClassName());
                assertEquals("t" + type, started.getStringExtra("idOrsrc"));
                assertEquals(type == 1, started.getBooleanExtra("isUrl", false));
            }
        }
    }
}
