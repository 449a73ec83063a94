/*
 * Drives the login screen and the register/reset screen through their views against the shared
 * server, then checks toasts, whether the screen finished, the stored token, the member fields and
 * the passwords the server holds. The validation tests fill one more field before each click, so
 * the toasts show the order the checks run in. Each of them ends by showing that nothing reached
 * storage or the server.
 */
package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.xj.HD_wallpaper.activity.LoginActivity;
import com.xj.HD_wallpaper.activity.LogonActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

    /**
     * Sets an EditText's text by view id, so fields are filled without a keyboard.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginStoresTokenAndMemberInfo() {
        server.register("13800000016", "pw16");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone, "13800000016");
        type(login, R.id.password, "pw16");
        // The agreement box must be ticked, or the last check refuses the login, as the next test
        // shows.
        login.findViewById(R.id.checkBox).performClick();
        login.findViewById(R.id.login).performClick();

        // The login answer arrives later, so the test runs the looper until the screen closes
        // itself.
        waitFor(login::isFinishing);
        assertTrue(AppSharedUtil.contains(app(), "token"));
        // The expected name ends with the phone's last four digits, 0016.
        assertEquals("用户0016", MyApplication.getUserName());
        assertEquals("0", MyApplication.getMemberFlag());
        assertEquals("13800000016", MyApplication.getPhonenumber());
    }

    @Test
    public void loginChecksRefuseInOrderAndSendNothing() {
        LoginActivity login = launch(LoginActivity.class);
        // Ten digits, one short of the eleven used elsewhere, so the phone check refuses first.
        type(login, R.id.phone, "1380000001");
        login.findViewById(R.id.login).performClick();
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, "13800000099");
        login.findViewById(R.id.login).performClick();
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "pw");
        login.findViewById(R.id.login).performClick();
        assertEquals("请勾选 同意用户协议和隐私条约", ShadowToast.getTextOfLatestToast());
        // No dialog appeared and no token was stored, so none of the refused attempts logged in.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppSharedUtil.contains(app(), "token"));
    }

    @Test
    public void loginShowsAndHidesPasswordAndLinksToForms() {
        LoginActivity login = launch(LoginActivity.class);
        EditText password = login.findViewById(R.id.password);
        // The first click reveals the password by dropping the password transformation, and the
        // second click restores it.
        login.findViewById(R.id.see).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.see).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Both links open the same activity and differ only in the key extra, zc or mm, which the
        // tests below use to pick the register or reset form.
        login.findViewById(R.id.zc).performClick();
        assertEquals("zc", waitForStarted(LogonActivity.class).getStringExtra("key"));
        login.findViewById(R.id.wjmm).performClick();
        assertEquals("mm", waitForStarted(LogonActivity.class).getStringExtra("key"));
    }

    /**
     * Starts the register/reset screen with the given key extra.
     */
    private static LogonActivity logon(String key) {
        return launch(LogonActivity.class, new Intent(app(), LogonActivity.class).putExtra("key", key));
    }

    @Test
    public void registerMakesAccountAndCloses() {
        LogonActivity logon = logon("zc");
        type(logon, R.id.phone, "13800000017");
        type(logon, R.id.password, "pw17");
        type(logon, R.id.password2, "pw17");
        logon.findViewById(R.id.agr).performClick();
        logon.findViewById(R.id.button).performClick();

        waitFor(logon::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Reading the password back from the server shows that the request arrived, not just that
        // the screen closed.
        assertEquals("pw17", server.password("13800000017"));
    }

    @Test
    public void registerChecksRefuseInOrderAndSendNothing() {
        LogonActivity logon = logon("zc");
        type(logon, R.id.phone, "138000000");
        logon.findViewById(R.id.button).performClick();
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        type(logon, R.id.phone, "13800000098");
        logon.findViewById(R.id.button).performClick();
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        // The two entries differ, so the mismatch check refuses before the agreement check is
        // reached.
        type(logon, R.id.password, "a");
        type(logon, R.id.password2, "b");
        logon.findViewById(R.id.button).performClick();
        assertEquals("再次输入密码不正确", ShadowToast.getTextOfLatestToast());
        type(logon, R.id.password2, "a");
        logon.findViewById(R.id.button).performClick();
        assertEquals("请勾选 同意用户协议和隐私条约", ShadowToast.getTextOfLatestToast());
        // Runs the looper for about a second, so a request sent by mistake would have time to
        // create the account before the check.
        settle();
        assertFalse(server.hasAccount("13800000098"));
    }

    @Test
    public void resetSendsCodeCountsDownAndSetsPassword() {
        server.register("13800000018", "old");
        LogonActivity logon = logon("mm");
        TextView codeBut = logon.findViewById(R.id.codeBut);
        type(logon, R.id.phone, "13800000018");
        // With only the phone filled, requesting a code disables the button and starts a
        // countdown. Both 60 and 59 are accepted because a tick may already have passed.
        codeBut.performClick();
        waitFor(() -> !codeBut.isEnabled());
        assertTrue(codeBut.getText().toString().matches("60|59"));

        type(logon, R.id.password, "new18");
        // The code field is still empty, so the code check refuses.
        logon.findViewById(R.id.button).performClick();
        assertEquals("验证码不得为空", ShadowToast.getTextOfLatestToast());
        // Types the code that the server issued for this phone.
        type(logon, R.id.code, server.authCode("13800000018"));
        logon.findViewById(R.id.button).performClick();
        waitFor(logon::isFinishing);
        assertEquals("new18", server.password("13800000018"));

        // Advancing the main looper by 60 seconds runs the whole countdown, after which the button
        // is enabled again and shows its first label.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(codeBut.isEnabled());
        assertEquals("获取验证码", codeBut.getText().toString());
    }
}
