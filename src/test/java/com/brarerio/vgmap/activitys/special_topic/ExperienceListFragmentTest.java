/*
 * Hosts the experience list fragment in a bare FragmentActivity with topic id t1, as a topic tab
 * would. It waits for two stubbed experiences and checks their texts, then likes the first one.
 * The shown count changes from 3 to 4 right after the click, before the like request is even seen,
 * and that request names e1.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.experience.ExperienceListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The topic's experience list (no screen of the app hosts it any more; run in a plain activity
 * as a topic tab would): experiences with their comments, and a like.
 */
public class ExperienceListFragmentTest extends TopicTest {

    @Test
    public void experiencesAreListedAndLiked() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapExperienceList", "{\"status\":\"0\",\"list\":["
                + "{\"eid\":\"e1\",\"uname\":\"小明\",\"content\":\"老师很耐心\",\"likeCount\":3,\"commentCount\":1,\"likeStatus\":\"00\","
                + "\"createuid\":\"u9\",\"comlist\":[{\"comuname\":\"小红\",\"comcontent\":\"同感\"}]},"
                + "{\"eid\":\"e2\",\"uname\":\"小刚\",\"content\":\"环境不错\",\"likeCount\":0,\"commentCount\":0,\"createuid\":\"u8\"}],"
                + PAGER + "}");
        // The like stub is registered before any click, since the like request is sent in the
        // background after the click.
        answer("appMapUpdateExperienceLike", "{\"status\":\"0\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExperienceListFragment list = ExperienceListFragment.newInstance("t1");
        // commitNow attaches the fragment synchronously, so its view exists for the lookup below.
        // Idling then lets its posted load run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview);
        // The count reaching 2 means both stubbed experiences are bound.
        idleUntil(() -> count(rows) == 2);
        assertTrue(texts(row(rows, 0)).contains("老师很耐心"));
        assertTrue(texts(row(rows, 1)).contains("环境不错"));

        // The like count view is itself the click target for liking.
        click(row(rows, 0).findViewById(R.id.tv_like_count));
        // The count is already 4 right after the click, ahead of the server reply.
        assertEquals("4", ((TextView) row(rows, 0).findViewById(R.id.tv_like_count)).getText().toString());
        idleUntil(() -> request("appMapUpdateExperienceLike") != null);
        // The like is identified by the experience's eid.
        assertTrue(request("appMapUpdateExperienceLike").getPath().contains("eid=e1"));
    }
}
