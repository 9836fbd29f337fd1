package com.brarerio.vgmap.activitys.main.fragment.forums;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reaches the Forums tab the way a user does (the main screen, then its second bottom tab), and
 * small helpers for the forum screens' tests.
 */
public final class ForumsTab {

    /** A page of content in the list beans' shape; items are JSON objects. */
    public static String page(String... items) {
        // totalRows is the number of items. For example, page(POST, QUESTION) gives 2, and page()
        // gives an empty list with 0.
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,\"totalRows\":"
                + items.length + "},\"list\":[" + String.join(",", items) + "]}";
    }

    /** Starts the main screen (preferences and clause settled) and selects tab 1. */
    public static ForumsFragment open() {
        // Both flags are written before setup() so the main screen starts with them already set.
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.rl_tab_one));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumsFragment) {
                return (ForumsFragment) f;
            }
        }
        // No ForumsFragment after the tab click means the tab was not reached.
        throw new AssertionError("no forums tab");
    }

    /** Starts an activity with the Intent its callers build. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity the given one started. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Unchecked: the caller's T must match the view's class, or the cast fails where the result is
     * used.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Fragment fragment, int id) {
        return (T) fragment.getView().findViewById(id);
    }

    /** The list's row at the position, laid out (without change animations, which keep old rows). */
    public static View row(RecyclerView list, int position) {
        list.setItemAnimator(null);
        // A fixed 1080 by 4000 size lays out the rows. findViewHolderForAdapterPosition returns
        // null for a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets the click debouncing reset. */
    public static void click(View view) {
        view.performClick();
        // The idle also runs whatever the click posted to the main looper before the test checks
        // the result.
        ShadowLooper.idleMainLooper();
    }

    private ForumsTab() {
    }
}
