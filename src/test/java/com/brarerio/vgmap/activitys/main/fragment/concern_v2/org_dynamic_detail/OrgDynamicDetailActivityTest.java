/*
 * Opens an organisation's dynamics page as the follow list would and checks what it shows and
 * sends. The stubbed list reply carries the organisation head in "map" and two dynamics in "list",
 * so the adapter holds three rows: the head, then one row per dynamic. The first test likes a
 * dynamic and opens the comment sheets; the second follows the organisation and then taps again.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * An organisation's dynamic, opened as the follow list (PayAttentionListFragment) opens it: the
 * organisation's head, its dynamics, a like, and the comments in bottom sheets.
 */
public class OrgDynamicDetailActivityTest extends AppTest {

    /**
     * concerncnt 15 becomes the fan count text, and consta is the follow state, which the second
     * test flips.
     */
    private static final String DYNAMICS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},"
            + "\"map\":{\"rbioname\":\"彩虹画室\",\"rbiid\":32,\"concerncnt\":15,\"consta\":\"01\"},"
            + "\"list\":[{\"dyid\":\"d1\",\"type\":\"00\",\"content\":\"寒假班开课啦\",\"likcnt\":2,\"liksta\":\"00\",\"comcnt\":3,\"createuid\":\"u9\"},"
            + "{\"dyid\":\"d2\",\"type\":\"00\",\"content\":\"学员作品展\",\"likcnt\":0,\"liksta\":\"00\",\"createuid\":\"u9\"}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void dynamicsWithLikeAndComments() {
        answer("appMapListRbidynamic", DYNAMICS);
        answer("appMapSaOrReRbidynlike", "{\"status\":\"0\"}");
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // as PayAttentionListFragment.intentDynamicComment builds it
        OrgDynamicDetailActivity screen = launch(OrgDynamicDetailActivity.class,
                new Intent(app(), OrgDynamicDetailActivity.class).putExtra(OrgDynamicDetailActivity.ARG_RBIID, 32)
                        .putExtra(OrgDynamicDetailActivity.ARG_ORG_NAME, "彩虹画室").putExtra(OrgDynamicDetailActivity.ARG_ORG_LOGO, "")
                        .putExtra("arg_dyid", "d1").putExtra("ismyorg", false));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Three rows: the head plus the two dynamics d1 and d2.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View page = screen.getWindow().getDecorView();
        assertEquals("彩虹画室", text(page, R.id.tv_org_name));
        assertEquals("15粉丝", text(page, R.id.tv_fan_num));
        // The arg_dyid from the intent is forwarded in the list request.
        assertTrue(request("appMapListRbidynamic").getPath().contains("dyid=d1"));
        assertEquals("学员作品展", text(row(list, 2), R.id.tv_org_content));

        // Row 1 holds the first dynamic, so the like is sent for d1.
        click(row(list, 1).findViewById(R.id.img_zan));
        idleUntil(() -> request("appMapSaOrReRbidynlike") != null);
        assertTrue(request("appMapSaOrReRbidynlike").getPath().contains("dyid=d1"));

        click(row(list, 1).findViewById(R.id.tv_all_comment));
        // The full comment list opens as a bottom sheet tagged comment_list_dialog.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("comment_list_dialog"));
        click(row(list, 2).findViewById(R.id.img_comment));
        // The comment icon opens a separate input sheet tagged comment_dialog.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("comment_dialog"));
    }

    @Test
    public void aSecondTapAfterFollowingAsksToUnfollow() {
        // Starting from consta "00" puts the follow button in the state where a tap follows.
        answer("appMapListRbidynamic", DYNAMICS.replace("\"consta\":\"01\"", "\"consta\":\"00\""));
        answer("appMapAddRbiMyConcern", "{\"status\":\"0\"}");
        TestUsers.logIn(TestUsers.userJson("02", ""));
        OrgDynamicDetailActivity screen = launch(OrgDynamicDetailActivity.class,
                new Intent(app(), OrgDynamicDetailActivity.class).putExtra(OrgDynamicDetailActivity.ARG_RBIID, 32)
                        .putExtra(OrgDynamicDetailActivity.ARG_ORG_NAME, "彩虹画室").putExtra(OrgDynamicDetailActivity.ARG_ORG_LOGO, "")
                        .putExtra("arg_dyid", "d1").putExtra("ismyorg", false));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View follow = screen.findViewById(R.id.bt_attetion);
        click(follow);
        // The button becomes activated once the follow reply comes back.
        idleUntil(follow::isActivated);
        click(follow);
        // A second tap asks for confirmation in an IOSStyleDialog instead of unfollowing straight
        // away.
        assertTrue(ShadowDialog.getLatestDialog() instanceof IOSStyleDialog);
    }
}
