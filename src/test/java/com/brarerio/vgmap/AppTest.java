package com.brarerio.vgmap;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarerio.vgmap.domain.UpdateManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the app's tests: the app's server is a MockWebServer on this machine, reached through
 * the "key_ip" setting. One server serves the whole run, because the app's Retrofit services
 * keep the address they were built with. Each test says what the server answers with
 * {@link #answer(String, String)}; other paths get a 404.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static MockWebServer server;
    private static final Map<String, String> answers = new LinkedHashMap<>();
    /** The requests the server got in this test, in order. */
    protected static final CopyOnWriteArrayList<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public final void pointAppAtServer() throws Exception {
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends right
        // after a click would leave the next test's clicks ignored
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // ToastUtil drops a toast whose text equals the one before it within 2 s, across tests too
        Field showing = ToastUtil.class.getDeclaredField("isShowing");
        showing.setAccessible(true);
        showing.setBoolean(null, false);
        Field oldMsg = ToastUtil.class.getDeclaredField("oldMsg");
        oldMsg.setAccessible(true);
        oldMsg.set(null, null);
        // a download started by an earlier test would make the update check skip its dialog
        UpdateManager.isUpdating = false;
        UpdateManager.seetingUpdating = false;
        UpdateManager.managercaninit = false;
        // screens of earlier tests stay subscribed to the RxBus singleton: they would answer this
        // test's events with requests and toasts of their own
        Field groups = RxBus.class.getDeclaredField("mSubscriptionMap");
        groups.setAccessible(true);
        Map<?, ?> subscribed = (Map<?, ?>) groups.get(RxBus.getInstance());
        if (subscribed != null) {
            for (Object owner : new ArrayList<>(subscribed.keySet())) {
                RxBus.getInstance().unSubscribe(owner);
            }
        }
        // DialogUtil keeps its dialogs in static fields and shows no second one while the first
        // still counts as showing: a dialog left by an earlier test would hide this test's
        for (Field dialog : DialogUtil.class.getDeclaredFields()) {
            if (Modifier.isStatic(dialog.getModifiers()) && !Modifier.isFinal(dialog.getModifiers())
                    && Dialog.class.isAssignableFrom(dialog.getType())) {
                dialog.setAccessible(true);
                dialog.set(null, null);
            }
        }
        // FileProvider keeps the folders it resolved for its authority, and each test's app has
        // folders of its own
        Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        synchronized (answers) {
            answers.clear();
        }
        requests.clear();
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    String path = request.getPath();
                    synchronized (answers) {
                        for (Map.Entry<String, String> e : answers.entrySet()) {
                            if (path.contains(e.getKey())) {
                                return new MockResponse().setHeader("Content-Type", "application/json")
                                        .setBody(e.getValue());
                            }
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
        }
        SharedPrefrenceManager.getInstance(app()).putString("key_ip", server.url("/").toString());
    }

    /**
     * An answer still on its way when a test ends would reach the screen during the next test's
     * start, before its application exists: each test lets the app's calls finish.
     */
    @After
    public final void letCallsFinish() {
        idleUntil(() -> RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A small PNG in the app's cache, as a picture a user picks. */
    protected static File picture(String name) throws IOException {
        File picture = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The server answers requests whose path contains {@code pathPart} with {@code json}. */
    protected static void answer(String pathPart, String json) {
        synchronized (answers) {
            answers.put(pathPart, json);
        }
    }

    /** The first request of this test whose path contains {@code pathPart}, or null. */
    protected static RecordedRequest request(String pathPart) {
        for (RecordedRequest r : requests) {
            if (r.getPath().contains(pathPart)) {
                return r;
            }
        }
        return null;
    }

    /** Drags a list up past its end, as a user does for the next page. */
    protected static void pullUp(View layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 540, 1400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 540, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 540, 400, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper (and lets background work go on) until the condition holds. A condition
     * that can't be read yet (a list not yet given its adapter) counts as not met; at the time limit
     * its last error is thrown.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!holds(condition, System.currentTimeMillis() > end)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean holds(BooleanSupplier condition, boolean last) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException e) {
            if (last) {
                throw e;
            }
            return false;
        }
    }
}
