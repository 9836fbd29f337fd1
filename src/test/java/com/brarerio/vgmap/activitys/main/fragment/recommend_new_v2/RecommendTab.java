package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2;

import android.Manifest;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reaches the Recommend tab the way a user does: the main screen, then a tap on its first bottom
 * tab.
 */
public final class RecommendTab {

    /** Starts the main screen (preferences and clause already settled) and selects tab 0. */
    public static NewRecommendFragment open() {
        // Both flags are written before the activity is built, so its first setup already sees
        // them.
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", true);
        // location allowed before: the map tab asks for it otherwise, from a background thread
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // An empty intent is enough; setup() runs create, start, resume and the first layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Lets work posted during setup run before the tab is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_tab_zero).performClick();
        // Lets the tab switch finish, so the fragment list read below already holds the Recommend
        // fragment.
        ShadowLooper.idleMainLooper();
        // the map tab starts the location service; later checks look for the screen's own services
        while (Shadows.shadowOf(main).getNextStartedService() != null) {
        }
        // Only the activity's own fragments are searched; if the tab never attached its fragment,
        // the error below is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewRecommendFragment) {
                return (NewRecommendFragment) f;
            }
        }
        throw new AssertionError("no recommend tab");
    }

    /** A view of the tab (or of one of its pages). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Fragment fragment, int id) {
        // The cast is unchecked, so a wrong T fails at the caller's assignment, not here. A
        // missing id gives null, and a fragment without a view throws.
        return (T) fragment.getView().findViewById(id);
    }

    /** The page of the tab's pager of the given type, once it is there. */
    public static <T extends Fragment> T page(NewRecommendFragment tab, Class<T> type) {
        // Only pages the pager has already added are found, and the first page of the type wins.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The row of a list at a position, laying the list out first when it has no size yet. */
    public static View row(RecyclerView list, int position) {
        // A list that was never laid out has zero size and binds no rows. It is also laid out
        // again when the row is not bound yet. At 1080 × 6000 px, rows starting below 6000 px are
        // still not bound, so the error below follows.
        if (list.getWidth() == 0 || list.getHeight() == 0 || list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Clicks and lets the click debouncing reset. */
    public static void click(View view) {
        // Idling runs whatever the click posted before the caller asserts.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The next service started of the given type, or null: the map tab starts the location service
     * whenever its permission check comes back, so other services are passed over.
     */
    public static Intent nextService(Class<?> type) {
        Intent intent;
        // Non-matching intents are taken off the queue too, so a later call never sees them. There
        // is no waiting: an empty queue gives null at once.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Only explicit intents are expected; an intent without a component would throw here.
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * The next activity the given one started for a result, once there, passing over the map tab's
     * permission request (started from the application whenever its check comes back).
     */
    public static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> type) {
        // Polls for up to 10 s of wall time in 10 ms steps, idling the main looper each round,
        // since the start can follow background work.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult next;
            // Activities of other types are taken off the queue and are lost to later calls.
            while ((next = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (type.getName().equals(next.intent.getComponent().getClassName())) {
                    return next;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag; the loop still runs to the deadline.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    private RecommendTab() {
    }
}
