package com.brarerio.vgmap.activitys.main.fragment.map;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The map tab as a user meets it (the main screen shows it first), a location fix as the AMap
 * location SDK hands it over, and small helpers for the map area's screens.
 */
public final class MapTab {

    /** Starts the main screen (preferences and clause settled); the map is the tab shown first. */
    public static MapFragment open() {
        // Settled before MainActivity is built, so the main screen opens with the tabs.
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Lets queued fragment work run, so the map fragment is attached before it is searched
        // for.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) {
                return (MapFragment) f;
            }
        }
        // Fails loudly instead of handing a null to the test.
        throw new AssertionError("no map tab");
    }

    private static int fixes;

    /**
     * A fix in Beijing's Chaoyang district, cached as the location SDK's callback caches it (a
     * hair apart each time: the cache skips a fix at the last saved point).
     */
    public static void fixInChaoyang() {
        AMapLocation fix = new AMapLocation("gps");
        // Each call moves the latitude by 0.000001. The first call gives 39.921490, the second
        // 39.921491, so no fix lands on the last saved point.
        fix.setLatitude(39.921489 + 0.000001 * ++fixes);
        fix.setLongitude(116.486409);
        // District code 110105, the one the city selector test expects.
        fix.setAdCode("110105");
        GpsManager.getInstance().saveCacheLocation(fix);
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

    /** The list's row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        // Without an animator, rows are bound at once.
        list.setItemAnimator(null);
        // An exact 1080 x 4000 layout binds the rows; findViewHolderForAdapterPosition returns
        // null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        // Work posted by the click runs before the caller checks its effects.
        ShadowLooper.idleMainLooper();
    }

    private MapTab() {
    }
}
