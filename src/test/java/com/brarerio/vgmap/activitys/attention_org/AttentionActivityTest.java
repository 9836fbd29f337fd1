/*
 * Tests the list of organisations a user follows, reached from that user's space, which
 * UserSpaceActivityTest opens from a chat. The server returns a page of two organisations whose
 * total is changed to 12. That way the header count and the row count can be told apart. After
 * each test the user is logged out, so the repository singleton starts clean.
 */
package com.brarerio.vgmap.activitys.attention_org;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivityTest;

import org.junit.After;
import org.junit.Test;

/** The organisations a user follows, opened from "查看全部" of the user's space. */
public class AttentionActivityTest extends AppTest {

    /**
     * Builds one organisation as the list answer expects it. Only the id and name change between
     * rows.
     */
    private static String org(int rbiid, String name) {
        return "{\"rbiid\":" + rbiid + ",\"rbioname\":\"" + name + "\",\"rbiaddress\":\"朝阳路1号\",\"rbiotype\":\"\","
                + "\"creditnum\":3,\"calltotalcount\":5}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsTheFollowedOrganisations() {
        // page builds the answer with totalRows equal to the row count. The replace changes 2 to
        // 12.
        answer("appMapImUserFindMyConcernList", page(org(11, "星星篮球馆"), org(12, "彩虹画室"))
                .replace("\"totalRows\":2", "\"totalRows\":12"));
        UserSpaceActivity user = UserSpaceActivityTest.openFromChat("im_me11");
        click(user.findViewById(R.id.tv_attention_org_all));
        Intent intent = next(user);
        // The uid passed in the intent is the one from the user space opened for "im_me11".
        assertEquals("u_sun", intent.getStringExtra(AttentionActivity.ARG_UID));
        AttentionActivity screen = launch(AttentionActivity.class, intent);

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list is read only once its adapter holds both rows. Before the adapter is set, the
        // check throws, and idleUntil counts that as not met.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View page = screen.getWindow().getDecorView();
        assertEquals("关注的机构", ((com.brarerio.vgmap.weigets.TopBar) screen.findViewById(R.id.top)).getTvTitle().getText().toString());
        // The header shows the 12 from totalRows, not the two rows loaded.
        assertEquals("共12家机构", text(page, R.id.tv_org_num));
        assertEquals("彩虹画室", text(row(list, 1), R.id.tv_name));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
        // The list request carries the followed user's uid in its query.
        assertTrue(request("appMapImUserFindMyConcernList").getPath().contains("uid=u_sun"));
    }
}
