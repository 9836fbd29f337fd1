/*
 * Drives a user's space screen the way a member reaches it. Canned answers for the space and
 * joined-groups requests are set first. A chat from im_sun is opened, its first row's avatar is
 * tapped, and the intent that tap starts is launched. openFromChat waits until the loading views
 * are hidden and the group header has its count, and the main test starts from it. The failure
 * test launches the screen directly instead, and every test ends logged out so the next login
 * starts from nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.JoinTeamListActivity;
import com.brarerio.vgmap.utils.RequestUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.After;
import org.junit.Test;

/**
 * A chat user's space, opened from the user's avatar in a chat: labels, followed organisations,
 * joined groups, a chat with them, and keeping them in the contacts.
 */
public class UserSpaceActivityTest extends AppTest {

    /**
     * Space answer for im_sun. orgCount 12 is what the followed-organisations header shows, though
     * only two orgs are listed. interestTag holds two comma-separated labels, matching the
     * interest count of 2 the test expects.
     */
    public static final String SPACE = "{\"status\":\"0\",\"orgCount\":12,\"baseInfo\":{\"accid\":\"im_sun\",\"uid\":\"u_sun\","
            + "\"userName\":\"孙小明\",\"age\":\"10\",\"sex\":\"01\",\"signature\":\"爱打篮球\",\"interestTag\":\"篮球,绘画\","
            + "\"isAddedContact\":\"01\",\"roleType\":\"01\"},\"attentionOrgs\":["
            + "{\"rbiid\":11,\"orgName\":\"星星篮球馆\",\"rbiotype\":\"\"},{\"rbiid\":12,\"orgName\":\"彩虹画室\",\"rbiotype\":\"\"}]}";
    /**
     * Joined groups: the header shows JoinTeamCount 11 while the list carries only two teams. A
     * count above ten is the case the test's all-groups link covers.
     */
    private static final String TEAMS = "{\"status\":\"0\",\"JoinTeamCount\":11,\"joinTeams\":["
            + "{\"tid\":\"j1\",\"teamName\":\"篮球少年\",\"teamType\":\"\",\"peopleNum\":\"30\"},"
            + "{\"tid\":\"j2\",\"teamName\":\"周末画画\",\"teamType\":\"\",\"peopleNum\":\"8\"}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /** im_sun wrote to the user; the user opens the chat and taps im_sun's avatar. */
    public static UserSpaceActivity openFromChat(String me) {
        // Answers are registered before login and launch, so the requests the space screen makes
        // as it starts find them waiting.
        answer("appMapNewGetUserSpaceInfo", SPACE);
        answer("appMapfindJoinTeamsByImUid", TEAMS);
        ImTab.logIn(me);
        // im_sun's message gives the chat a row with an avatar; row 0 of the chat list is that
        // message.
        ImTab.say("im_sun", me, "你好");
        P2PMessageActivity chat = launch(P2PMessageActivity.class,
                new Intent(app(), P2PMessageActivity.class).putExtra("account", "im_sun"));
        click(row(chat.findViewById(R.id.recyclerview), 0).findViewById(R.id.img_head));
        // The avatar tap only starts an intent; it is checked for im_sun's uid and then launched
        // by hand.
        Intent space = next(chat);
        assertEquals("im_sun", space.getStringExtra(UserSpaceActivity.ARG_IM_UID));
        UserSpaceActivity user = launch(UserSpaceActivity.class, space);
        // Loading is over only when all three hold: the refresh view is gone, the no-groups
        // placeholder is hidden, and the group header has its '·' count. Checking only one could
        // return before the teams answer has been shown.
        idleUntil(() -> user.findViewById(R.id.rl_refresh).getVisibility() == View.GONE
                && user.findViewById(R.id.tv_no_data_join_group_chat).getVisibility() == View.GONE
                && text(user.getWindow().getDecorView(), R.id.tv_join_group_chat).contains("·"));
        return user;
    }

    @Test
    public void showsLabelsOrgsAndGroupsChatsAndAddsToContacts() {
        answer("appMapImAddUserToContact", "{\"status\":\"0\"}");
        // The full group list reuses ImTab's empty page: its list key is renamed to AllAttention
        // and the empty array is replaced by the two teams. The two-row check on
        // JoinTeamListActivity below counts these.
        answer("allJoinTeamsByImUid", page().replace("\"list\"", "\"AllAttention\"").replace("[]",
                "[{\"tid\":\"j1\",\"teamName\":\"篮球少年\",\"teamType\":\"\"},{\"tid\":\"j2\",\"teamName\":\"周末画画\",\"teamType\":\"\"}]"));
        UserSpaceActivity user = openFromChat("im_me10");
        View screen = user.getWindow().getDecorView();
        assertEquals("孙小明", text(screen, R.id.tv_user_name));
        assertEquals("兴趣标签 · 2", text(screen, R.id.tv_interest));
        assertEquals("关注机构 · 12", text(screen, R.id.tv_attention_org));
        RecyclerView orgs = user.findViewById(R.id.rv_attention_org);
        assertEquals("彩虹画室", text(row(orgs, 1), R.id.tv_org_name));
        assertEquals("参与群聊 · 11", text(screen, R.id.tv_join_group_chat));
        RecyclerView groups = user.findViewById(R.id.rv_join_group_chat);
        assertEquals("周末画画", text(row(groups, 1), R.id.tv_group_name));

        // The add is confirmed by the button's text changing, and the contact request path must
        // carry im_sun.
        click(user.findViewById(R.id.tv_join_address_book));
        idleUntil(() -> "已添加至通讯录".equals(text(screen, R.id.tv_join_address_book)));
        assertTrue(request("appMapImAddUserToContact").getPath().contains("im_sun"));

        click(user.findViewById(R.id.rl_launch_chat_small));
        Intent chat = next(user);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im_sun", chat.getStringExtra("account"));

        // more than ten groups: all of them on their own page
        click(user.findViewById(R.id.tv_join_group_chat_all));
        // next only captures the intent; launching it runs the all-groups screen, whose list fills
        // from allJoinTeamsByImUid.
        JoinTeamListActivity all = launch(JoinTeamListActivity.class, next(user));
        RecyclerView list = all.findViewById(R.id.rv_main);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("篮球少年", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void aSpaceThatFailedToLoadAddsNoContact() {
        ImTab.logIn("im_me14");
        UserSpaceActivity user = launch(UserSpaceActivity.class,
                new Intent(app(), UserSpaceActivity.class).putExtra(UserSpaceActivity.ARG_IM_UID, "im_sun"));
        // No space answer is set, so the space request fails. Waiting until it was sent and no
        // OkHttp call is still running means the failure has been handled before the tap.
        idleUntil(() -> request("appMapNewGetUserSpaceInfo") != null
                && RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);

        click(user.findViewById(R.id.tv_join_address_book));
        // After a failed load, tapping the add button sends no contact request at all.
        assertNull(request("appMapImAddUserToContact"));
    }
}
