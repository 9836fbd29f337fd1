/*
 * Drives the chat screens end to end. One test has another account send the user a message and
 * then opens that conversation from the recent chats. The other test joins a recommended group
 * from the messages page's header and sends a message there. Each test logs the user into both the
 * app and the chat service through ImTab, then opens the Nearby tab's messages page. It clicks a
 * row, reads the intent the click started, and launches that activity by hand, because Robolectric
 * only records activity starts. The app server's join call (appMapTeamAdd) and message call
 * (appMapMsgCnt) are checked by their query parameters.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.team;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import org.junit.After;
import org.junit.Test;

/**
 * Chatting, one to one or in a group, on the chat stand-in (the NIM server can't be had here: its
 * stand-in keeps sessions in memory); the app's server is told of group joins and messages.
 */
public class ChatTest extends AppTest {

    /**
     * Logs out after each test so that neither the app login nor the chat login leaks into the
     * next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Row 0 of this list is a header holding the nearby counts and groups, so conversations start
     * at row 1.
     */
    private static RecyclerView chats(NearByIMFragment im) {
        return im.getView().findViewById(R.id.messages_fragment).findViewById(R.id.recyclerview);
    }

    /** Types a text into the chat's box and sends it. */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        // click also idles the main looper, so the send has been handled before the caller reads
        // the message list.
        click(chat.findViewById(R.id.tv_comment_send));
    }

    @Test
    public void oneToOneChatFromTheRecentChats() {
        // The chat login must come before say, because say logs back in as whichever account is
        // current after sending.
        ImTab.logIn("im_me2");
        ImTab.say("im_zhao", "im_me2", "在吗");
        NearByIMFragment im = ImTab.open();
        // Row 1 is the only conversation, the one from im_zhao, because row 0 is the header.
        click(row(chats(im), 1));
        // next returns the intent the click asked to start. Nothing is created until launch builds
        // it.
        Intent open = next(im.getActivity());
        assertEquals(P2PMessageActivity.class.getName(), open.getComponent().getClassName());

        P2PMessageActivity chat = launch(P2PMessageActivity.class, open);
        send(chat, "在的，什么事");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        // Two items are expected: the received message first, then the one just sent.
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("在吗", text(row(messages, 0), R.id.tv_content));
        assertEquals("在的，什么事", text(row(messages, 1), R.id.tv_content));
        // and it leads the recent chats
        assertEquals("在的，什么事", text(row(chats(im), 1), R.id.tv_message));
    }

    @Test
    public void groupChatJoinedFromARecommendedGroup() {
        // The header is expected to list one group, t5, of teamType 03. That value must come back
        // in the join request.
        answer("appMapPeopleAndGroupsNearby", "{\"status\":\"0\",\"peopleNum\":1,\"groupsNum\":1}");
        answer("appMapImMainStudentRecommendTeam", page(team("t5", "周末读书会", "03", "01")));
        answer("appMapTeamAdd", "{\"status\":\"0\"}");
        answer("appMapMsgCnt", "{\"status\":\"0\"}");
        ImTab.logIn("im_me3");
        NearByIMFragment im = ImTab.open();
        // The recommended groups form a list nested inside header row 0, not rows of the recent
        // chats.
        RecyclerView groups = row(chats(im), 0).findViewById(R.id.recyclerview);
        idleUntil(() -> groups.getAdapter().getItemCount() == 1);
        click(row(groups, 0));

        Intent open = next(im.getActivity());
        assertEquals(TeamMessageActivity.class.getName(), open.getComponent().getClassName());
        // The join call may arrive after the click has returned, so the test polls for it.
        idleUntil(() -> request("appMapTeamAdd") != null);
        String join = request("appMapTeamAdd").getPath();
        // The path is passed as the assertion message, so a failure shows which parameter was
        // missing.
        assertTrue(join, join.contains("accid=im_me3") && join.contains("tid=t5") && join.contains("teamType=03"));

        TeamMessageActivity chat = launch(TeamMessageActivity.class, open);
        send(chat, "大家好");
        idleUntil(() -> request("appMapMsgCnt") != null);
        String record = request("appMapMsgCnt").getPath();
        // Only the presence of createdate is checked, because its value depends on the clock.
        assertTrue(record, record.contains("accid=im_me3") && record.contains("tid=t5") && record.contains("createdate="));

        // the title bar's button opens the group's space
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        // The title bar has no id to look up. It is reached as the first child of the content
        // view's first child, and its last child is the button.
        titleBar = (ViewGroup) titleBar.getChildAt(0);
        click(titleBar.getChildAt(titleBar.getChildCount() - 1));
        // The space screen is only checked as the next started activity, not launched.
        assertEquals(TeamSpaceActivity.class.getName(), next(chat).getComponent().getClassName());
    }
}
