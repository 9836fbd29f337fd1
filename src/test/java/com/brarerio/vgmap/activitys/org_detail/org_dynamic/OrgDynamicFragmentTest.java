/*
 * Exercises the organisation page's dynamics tab against a canned list of two dynamics. A
 * logged-in student likes the first and opens comments on the second, a visitor's like leads to
 * the login screen, and a student of the organisation uses the publish button. Each test answers
 * the list request with DYNAMICS before opening the page, then reaches the list through dynamics,
 * which switches tab and waits for both rows.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dynamics tab of the organisation page (jobs: see dynamics, like, comment; publish a dynamic).
 */
public class OrgDynamicFragmentTest extends OrgPageTest {

    /**
     * Two rows, both of type "00" by u9. The first has likcnt 2 and liksta "00", so a counted like
     * should read 3.
     */
    private static final String DYNAMICS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},"
            + "\"map\":{\"rbioname\":\"阳光琴行\",\"rbiid\":7},"
            + "\"list\":[{\"dyid\":\"d1\",\"type\":\"00\",\"content\":\"春季招生开始啦\",\"likcnt\":2,\"liksta\":\"00\",\"createuid\":\"u9\"},"
            + "{\"dyid\":\"d2\",\"type\":\"00\",\"content\":\"学员演出\",\"likcnt\":0,\"liksta\":\"00\",\"createuid\":\"u9\"}]}";

    /**
     * Clicking rl_info switches to the dynamics tab. The adapter can still be null before the list
     * reply arrives, so the wait checks it before counting exactly two items.
     */
    private static RecyclerView dynamics(OrgDetailActivity page) {
        click(page, R.id.rl_info);
        RecyclerView list = tab(page, OrgDynamicFragment.class).findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void aStudentLikesAndCommentsOnADynamic() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapNewListRbiAttention", DYNAMICS);
        answer("appMapSaOrReRbidynlike", "{\"status\":\"0\"}");
        OrgDetailActivity page = openOrg("");
        RecyclerView list = dynamics(page);

        View first = row(list, 0);
        assertEquals("春季招生开始啦", ((TextView) first.findViewById(R.id.tv_org_content)).getText().toString());
        // The like goes to the server. Row 0 is looked up again after the request, and its count
        // is expected to be 2 + 1 = 3.
        first.findViewById(R.id.img_zan).performClick();
        idleUntil(() -> request("appMapSaOrReRbidynlike") != null);
        assertEquals("3", ((TextView) row(list, 0).findViewById(R.id.tv_zan_num)).getText().toString());
        // Comment on the second row opens a dialog fragment tagged comment_dialog.
        row(list, 1).findViewById(R.id.img_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("comment_dialog"));
    }

    @Test
    public void aVisitorWhoLikesIsSentToLogIn() {
        answer("appMapNewListRbiAttention", DYNAMICS);
        OrgDetailActivity page = openOrg("");
        RecyclerView list = dynamics(page);

        // No user is logged in here, so the like click starts LoginActivity, read from the next
        // started intent.
        row(list, 0).findViewById(R.id.img_zan).performClick();
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void aStudentPublishesFromTheDynamicsTab() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapNewListRbiAttention", DYNAMICS);
        // This test adds stdtype "00" to the organisation reply and then expects the release
        // button in the tab to be visible.
        OrgDetailActivity page = openOrg(",\"stdtype\":\"00\"");
        dynamics(page);

        View tab = tab(page, OrgDynamicFragment.class);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_release).getVisibility());
        tab.findViewById(R.id.rl_release).performClick();
        assertEquals(RecommendReleaseDynamicActivity.class.getName(), next(page).getComponent().getClassName());
    }
}
