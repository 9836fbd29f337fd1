package com.brarerio.vgmap.activitys.main.fragment.mine;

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
 * Reaches the Mine tab the way a user does: the main screen, then a tap on its last bottom tab;
 * and lays lists out so their rows exist.
 */
public final class MineTab {

    /** Starts the main screen (preferences and clause already settled) and selects tab 4. */
    public static MineFragment open() {
        // Both flags are written before the main screen is built, so its start-up sees them
        // already settled.
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Posted start-up work runs before the tab tap.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_tab_four).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is found by type, not by tag or position. If the tap never added it, the
        // test fails below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The row of a list at a position, laying the list out first. */
    public static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand at 1080 x 6000 px. A position below that
        // height has no view holder, so findViewHolderForAdapterPosition returns null and itemView
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MineTab() {
    }
}
