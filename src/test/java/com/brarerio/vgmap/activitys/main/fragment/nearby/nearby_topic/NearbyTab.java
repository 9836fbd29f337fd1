/*
 * Provides data and a starting screen for the Nearby tab's topic tests. It holds two topic JSON
 * objects and a builder for dynamic JSON. open stores the two preference flags, starts the main
 * screen and selects bottom tab 3. It then returns the topics page found among the Nearby
 * fragment's children. Unlike the messages page helper, it does not click rl_right first.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.NearByMainFragment;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Reaches the Nearby tab's topics page the way a user does: the main screen, then bottom tab 3. */
public final class NearbyTab {

    /**
     * Topic t1, with its read and dynamic counts, district and distance, and a dcontent text.
     */
    public static final String TOPIC = "{\"topicid\":\"t1\",\"content\":\"小区遛娃群\",\"readnum\":20,\"ndycnt\":3,"
            + "\"district\":\"110105\",\"distance\":300,\"dcontent\":\"今天天气好\"}";
    /**
     * Topic t2 has the same fields apart from dcontent, which it lacks.
     */
    public static final String TOPIC_2 = "{\"topicid\":\"t2\",\"content\":\"周末跳蚤市场\",\"readnum\":8,\"ndycnt\":1,"
            + "\"district\":\"110105\",\"distance\":800}";

    /** A dynamic of the given author. */
    public static String dynamic(String id, String author, String content) {
        // Only the id, author and content vary. The author fills createuid and, with an im_
        // prefix, accid; for example, author u9 gives accid im_u9. The name 小王 and topic t1 stay
        // fixed.
        return "{\"ndyid\":\"" + id + "\",\"uname\":\"小王\",\"content\":\"" + content + "\",\"createuid\":\"" + author
                + "\",\"accid\":\"im_" + author + "\",\"likecnt\":1,\"likesta\":\"00\",\"comcnt\":0,\"sharenum\":0,"
                + "\"distance\":120,\"lname\":\"朝阳公园\",\"topicid\":\"t1\"}";
    }

    /** Starts the main screen (preferences and clause settled) and selects tab 3. */
    public static NearByFragment open() {
        // Both flags are stored before MainActivity is built, so they are already set when it
        // starts.
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Lets the main screen finish the work it posted while starting, before the tab is
        // clicked.
        ShadowLooper.idleMainLooper();
        // This click comes from the forums helpers and also idles the main looper afterwards.
        click(main.findViewById(R.id.rl_tab_three));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearByMainFragment) {
                // The topics page is a child of the Nearby fragment, not of the main screen
                // itself.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof NearByFragment) {
                        return (NearByFragment) page;
                    }
                }
            }
        }
        // Reached only when no Nearby fragment holds a topics page after the tab click.
        throw new AssertionError("no nearby topics page");
    }

    /**
     * Only static helpers, so no instance is made.
     */
    private NearbyTab() {
    }
}
