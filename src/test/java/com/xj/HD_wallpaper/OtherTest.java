/*
 * Drives OtherActivity through each of its sections, which the "title" extra selects. Each test
 * launches the activity with one title and acts on its views. It then checks the result in the
 * views, the latest toast or dialog, the token kept by AppSharedUtil, or the server's account and
 * feedback records. confirm() presses the positive button of whichever dialog opened last, so a
 * flow with two dialogs in a row calls it twice, in order.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xj.HD_wallpaper.activity.OtherActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OtherTest extends AppTestCase {

    /**
     * The title passed here is the only thing that decides which section the launched activity
     * shows.
     */
    private static OtherActivity other(String title) {
        return launch(OtherActivity.class, new Intent(app(), OtherActivity.class).putExtra("title", title));
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast fails before any button is
     * pressed.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void titleShowsOnlyItsSection() {
        // titles and sections are parallel arrays: titles[i] must show only sections[i], so both
        // must keep the same order and length.
        String[] titles = {"设置", "帮助反馈", "联系客服", "用户协议"};
        int[] sections = {R.id.set, R.id.bz_layout, R.id.kf_layout, R.id.web};
        for (int i = 0; i < titles.length; i++) {
            OtherActivity other = other(titles[i]);
            assertEquals(titles[i], ((TextView) other.findViewById(R.id.title)).getText().toString());
            for (int j = 0; j < sections.length; j++) {
                // For title i, section j must be VISIBLE when j equals i and GONE otherwise. For
                // example, i = 1 leaves bz_layout visible and set, kf_layout and web gone. The
                // message names the title and section index of a failing pair.
                assertEquals(titles[i] + " section " + j, i == j ? View.VISIBLE : View.GONE,
                        other.findViewById(sections[j]).getVisibility());
            }
        }
    }

    @Test
    public void settingsWithoutTokenHidesLogoutAndDeletion() {
        OtherActivity other = other("设置");
        assertEquals("1.1.0", ((TextView) other.findViewById(R.id.version)).getText().toString());
        // With no signIn, no token is stored, so both account actions stay hidden.
        assertEquals(View.GONE, other.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.cancellation).getVisibility());
    }

    @Test
    public void settingsLogoutClearsToken() throws Exception {
        signIn("13800000019");
        OtherActivity other = other("设置");
        other.findViewById(R.id.logout).performClick();
        confirm();
        // Logout finishes the activity, and the token is checked only after that has happened.
        waitFor(other::isFinishing);
        assertFalse(AppSharedUtil.contains(app(), "token"));
    }

    @Test
    public void settingsDeletionAfterTwoConfirmationsRemovesAccount() throws Exception {
        signIn("13800000029");
        OtherActivity other = other("设置");
        other.findViewById(R.id.cancellation).performClick();
        confirm();
        // The account still exists after the first confirmation, because deletion asks a second
        // time.
        assertTrue(server.hasAccount("13800000029"));
        confirm();
        // The token is cleared only after the deletion completes, so the test waits for that
        // before asking the server.
        waitFor(() -> !AppSharedUtil.contains(app(), "token"));
        assertFalse(server.hasAccount("13800000029"));
    }

    @Test
    public void feedbackNeedsBothFieldsThenIsStored() {
        OtherActivity other = other("帮助反馈");
        ((EditText) other.findViewById(R.id.bz_edit)).setText("图片太少");
        // With only the description filled, the click is refused with this toast and nothing
        // reaches the server.
        other.findViewById(R.id.bz_but).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.bz_email)).setText("a@b.example");
        other.findViewById(R.id.bz_but).performClick();
        waitFor(other::isFinishing);
        // The server keeps each entry as "email: description", the exact form checked here.
        assertTrue(server.feedback().contains("a@b.example: 图片太少"));
    }

    @Test
    public void agreementsLoadTheServersPages() throws Exception {
        // Each row pairs a page title with the server path its page must load.
        String[][] pages = {{"用户协议", "/app/protocol/user"}, {"隐私条款", "/app/protocol/privacy"}};
        for (String[] page : pages) {
            WebView web = other(page[0]).findViewById(R.id.web);
            String url = shadowOf(web).getLastLoadedUrl();
            // The loaded URL must carry the app code and channel as query parameters after the
            // path.
            assertEquals("http://api.app-server.example" + page[1] + "?appCode=xj_wallpaper&channelAbbreviation=huawei", url);
            // Fetches the same URL directly to prove that the page it names contains its own
            // title.
            String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            assertTrue(html.contains(page[0]));
        }
    }

    @Test
    public void customerServiceShowsQrThenSavesItAndOpensWeChat() {
        // Registers a launcher activity for package com.tencent.mm in Robolectric's package
        // manager, so the app can resolve and start it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), launcher);

        OtherActivity other = other("联系客服");
        View button = other.findViewById(R.id.kf_but);
        // The click listener and the QR image are set only after the customer-service reply
        // arrives, so both are waited for before the click.
        waitFor(button::hasOnClickListeners);
        ImageView qrView = other.findViewById(R.id.kf_img);
        waitFor(() -> qrView.getDrawable() != null);
        button.performClick();
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        File qr = new File(MyApplication.getFilePath(), "wx_qr.png");
        // The QR file is written as wx_qr.png into MyApplication.getFilePath() and may appear
        // after the click returns, hence the wait.
        waitFor(qr::exists);
    }
}
