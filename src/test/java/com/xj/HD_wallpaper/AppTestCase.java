package com.xj.HD_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import backend.BackendServer;

/**
 * The app under Robolectric with the backend stand-in answering on 127.0.0.1 behind the proxy
 * settings, and the waits and lookups the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An account on the server, logged in on the server and in the app as the login screen does. */
    protected static String signIn(String phone) throws IOException, JSONException {
        server.register(phone, "pw");
        Request request = new Request.Builder().url("https://api.backend.example/app/sso/login")
                .header("app_check_token", BackendServer.checkToken())
                .post(new FormBody.Builder().add("phonenumber", phone).add("password", "pw").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        String token = new JSONObject(body).getJSONObject("data").getString("app_sso_token");
        AppSharedUtil.put(app(), "token", token);
        MyApplication.setUserName("user" + phone);
        MyApplication.setPhonenumber(phone);
        return token;
    }

    /** Runs the main looper until the condition holds, giving the network time to answer. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for a while, for checks that something did not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }

    protected static <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return start(cls, intent).get();
    }

    protected static <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** The next activity the app started, skipping the update prompt that the home tab opens. */
    protected static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(app()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals("update.UpdateAppActivity"));
        return intent;
    }

    protected static Intent waitForStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent = nextStarted();
            if (intent != null && intent.getComponent().getClassName().equals(cls.getName())) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        return null;
    }

    /** Waits until the activity (or a fragment in it) holds a created fragment of that class. */
    protected static <F extends Fragment> F waitForFragment(FragmentActivity activity, Class<F> cls) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null
                && ((Fragment) found[0]).getView() != null);
        return cls.cast(found[0]);
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> cls) {
        F f = fragment(manager, cls);
        if (f != null) return f;
        for (Fragment child : manager.getFragments()) {
            if (child.isAdded() && (f = find(child.getChildFragmentManager(), cls)) != null) return f;
        }
        return null;
    }

    protected static BaseQuickAdapter<?, ?> quickAdapter(View root) {
        RecyclerView recy = root.findViewById(R.id.recy);
        return (BaseQuickAdapter<?, ?>) recy.getAdapter();
    }

    /** Waits until the list under root shows at least count items. */
    protected static BaseQuickAdapter<?, ?> waitForItems(View root, int count) {
        waitFor(() -> quickAdapter(root) != null && quickAdapter(root).getData().size() >= count);
        return quickAdapter(root);
    }

    /** Taps the item at position of a RecyclerView, laying it out first. */
    protected static void tapItem(RecyclerView recy, int position) {
        recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recy.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows up to 9, then 3 more per load-more, then ends with the 14 of the scene out. */
    protected static void assertPaged(BaseQuickAdapter<?, ?> adapter) {
        assertEquals(9, adapter.getData().size());
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 14);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
