package com.brarerio.vgmap.activitys.special_topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the special-topic tests: screens built with the Intent their callers start, and small
 * readers of what they show.
 */
public abstract class TopicTest extends AppTest {

    /**
     * Pager fragment spliced into list answers. totalPages 1 means a single page, so no further
     * page is loaded.
     */
    protected static final String PAGER = "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2}";

    /** The Intent {@link #startedFrom} built its screen with. */
    protected static Intent lastStarted;

    @After
    public final void logOutAfter() throws InterruptedException {
        // Each test logs in on its own, so no user carries over to the next test.
        TestUsers.logOut();
    }

    /** Lets {@code host} start a screen the way its callers do and builds that screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startedFrom(Activity host, Runnable starter) {
        // starter must start exactly one screen from host. Otherwise the next line yields null and
        // getComponent below throws.
        starter.run();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Kept so tests can check the extras their screen was started with.
        lastStarted = next;
        return (T) Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The Intent must name its component explicitly. An unknown class fails the test
            // instead of being skipped.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Activity host() {
        // A plain Activity that only serves as the starting point for start methods.
        return Robolectric.setupActivity(Activity.class);
    }

    /** All texts shown under {@code view}, joined by "|". */
    protected static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        // Hidden views and everything under them are left out, so hidden texts can't satisfy a
        // contains check.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the joined string has no empty "||" gaps.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        // Runs work that the click posted to the main looper before the test asserts anything.
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out at phone size and gives its row at {@code position}. */
    protected static View row(RecyclerView list, int position) {
        // RecyclerView binds rows only once it has been measured and laid out. A row past 1920 px
        // stays unbound, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        // Returns 0 until an adapter is set, so idleUntil can poll while the list is still being
        // built.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
