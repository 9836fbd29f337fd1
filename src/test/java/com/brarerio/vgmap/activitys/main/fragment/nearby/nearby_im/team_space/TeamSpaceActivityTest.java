/*
 * Tests the group space screen under Robolectric as seen by an ordinary member. openGroup logs in
 * as im_boss, who joins the group and sets its name and introduction. It then logs in the given
 * user, joins them too, and builds the activity with the group id in "EXTRA_ID". It waits until
 * the member section is visible and the contact check has been requested. Each test then taps
 * views, checks the intents the screen starts or the result it sets, and reads the server requests
 * recorded by AppTest's answer and request helpers. The field opened keeps the controller so the
 * leak test can destroy the activity, and @After logs the user out.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.lang.ref.WeakReference;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamMemberActivity;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamNicknameActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A group's space, for a member: the group's members, my nickname in it, muting it, keeping it in
 * the contacts and leaving it. The group lives on the chat stand-in.
 */
public class TeamSpaceActivityTest extends AppTest {

    /**
     * JUnit runs this after each test, so the next test's logins start with no one signed in.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Set by each call to openGroup; aClosedGroupSpaceIsLetGo nulls it after destroying the
     * activity so the field no longer reaches it.
     */
    private ActivityController<TeamSpaceActivity> opened;

    /** im_boss made the group and named it; then the user joined it. */
    private TeamSpaceActivity openGroup(String tid, String me) {
        // Queued before the activity opens, because the activity asks for this while loading and
        // openGroup waits until that request has been made.
        answer("appMapImThisTeamIsInContact", "{\"status\":\"0\",\"type\":\"01\"}");
        // The boss joins first, so the group exists with the name and introduction that the first
        // test reads from tv_team_name and tv_team_introduce.
        NIMClient.getService(AuthService.class).login(new LoginInfo("im_boss", "tk"));
        NIMClient.getService(TeamService.class).applyJoinTeam(tid, null);
        NIMClient.getService(TeamService.class).updateTeam(tid, TeamFieldEnum.Name, "小区业主群");
        NIMClient.getService(TeamService.class).updateTeam(tid, TeamFieldEnum.Introduce, "业主交流");
        // Joining as the user after im_boss gives two members, which is why the member row reads
        // 共2人 and the leave test ends with one.
        ImTab.logIn(me);
        NIMClient.getService(TeamService.class).applyJoinTeam(tid, null);
        // as TeamSpaceActivity.start builds it
        opened = Robolectric.buildActivity(TeamSpaceActivity.class,
                new Intent(app(), TeamSpaceActivity.class).putExtra("EXTRA_ID", tid)).setup();
        TeamSpaceActivity space = opened.get();
        // Both conditions must hold before tests touch the screen: the member section is shown and
        // the contact request has gone out.
        idleUntil(() -> space.findViewById(R.id.ll_my_in_team_info).getVisibility() == View.VISIBLE
                && request("appMapImThisTeamIsInContact") != null);
        return space;
    }

    @Test
    public void membersNicknameMuteAndContacts() {
        // Answered before opening, so the later tap on tv_join_address_book gets a status 0 reply.
        answer("appMapImAddTeamToContact", "{\"status\":\"0\"}");
        TeamSpaceActivity space = openGroup("t6", "im_me6");
        assertEquals("小区业主群", text(space.getWindow().getDecorView(), R.id.tv_team_name));
        assertEquals("业主交流", text(space.getWindow().getDecorView(), R.id.tv_team_introduce));
        View members = space.findViewById(R.id.team_memeber_layout);
        assertEquals("共2人", text(members, R.id.item_detail));
        GridView grid = space.findViewById(R.id.team_member_grid_view);
        // Only a lower bound is checked, so the grid may hold cells beyond the two members.
        assertTrue(grid.getAdapter().getCount() >= 2);
        click(members.findViewById(R.id.item_detail));
        // Tapping the member count starts the full member list; next(space) returns the intent the
        // space started.
        assertEquals(AdvancedTeamMemberActivity.class.getName(), next(space).getComponent().getClassName());

        // my nickname in the group
        click(space.findViewById(R.id.team_mime_layout));
        Intent nickname = next(space);
        assertEquals(AdvancedTeamNicknameActivity.class.getName(), nickname.getComponent().getClassName());
        // Plays back the nickname screen returning RESULT_OK with "EXTRA_NAME". The row then shows
        // that name, after some main-looper work, hence the idleUntil.
        shadowOf(space).receiveResult(nickname, Activity.RESULT_OK, new Intent().putExtra("EXTRA_NAME", "王妈妈"));
        idleUntil(() -> "王妈妈".equals(text(space.findViewById(R.id.team_mime_layout), R.id.item_detail)));

        // The mute switch is the right-hand image of the team_message_disturb row, and its
        // activated state marks muting as on.
        View mute = space.findViewById(R.id.team_message_disturb).findViewById(R.id.item_right_img);
        click(mute);
        idleUntil(mute::isActivated);

        click(space.findViewById(R.id.tv_join_address_book));
        idleUntil(() -> "已添加至通讯录".equals(text(space.getWindow().getDecorView(), R.id.tv_join_address_book)));
        // The add-to-contacts request carries the group id in its path as addImteamId.
        assertTrue(request("appMapImAddTeamToContact").getPath().contains("addImteamId=t6"));
    }

    @Test
    public void aClosedGroupSpaceIsLetGo() throws InterruptedException {
        // Only a weak reference is kept, so the test itself does not keep the activity reachable.
        WeakReference<TeamSpaceActivity> closed = new WeakReference<>(openGroup("t8", "im_me8"));
        closed.get().onBackPressed();
        // Drives the rest of the lifecycle through to destroy after the back press, as the
        // framework would.
        opened.pause().stop().destroy();
        opened = null;
        // Up to 20 rounds of gc plus a 20 ms sleep, about 400 ms of sleeping at most, stopping
        // early once the reference clears.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        // A cleared reference shows that nothing still holds the destroyed activity.
        assertNull(closed.get());
    }

    @Test
    public void leavingAsksFirstThenTellsTheServer() {
        answer("appMapTeamLeave", "{\"status\":\"0\"}");
        TeamSpaceActivity space = openGroup("t7", "im_me7");
        click(space.findViewById(R.id.img_normal_more));
        // The more button opens a dialog whose list has the leave entry at position 0.
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        menu.performItemClick(null, 0, 0);
        // Runs the posted work so the confirmation dialog exists before its message is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("您确认要退出群聊吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming finishes the screen with RESULT_OK; the server request may come after, so it
        // is awaited separately.
        idleUntil(space::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(space).getResultCode());
        idleUntil(() -> request("appMapTeamLeave") != null);
        assertTrue(request("appMapTeamLeave").getPath().contains("tid=t7"));
        // Once the user has left t7, only im_boss is a member.
        assertEquals(1, NIMClient.getService(TeamService.class).getMemberAccounts("t7").size());
    }
}
