/*
 * Checks the Nearby messages page after two incoming chats. The header must show the nearby counts
 * and the recommended groups from the server replies. The recent chats below it must be ordered
 * newest first. ImTab.say sends the two messages in order, and its short sleep keeps their times
 * apart, so the later one, from im_wang, must land at row 1. Clicking a chat must start a
 * conversation whose intent names the other account.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.team;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;

import org.junit.After;
import org.junit.Test;

/**
 * The messages page of the Nearby tab: recent chats under a header of nearby people and groups and
 * the recommended groups.
 */
public class NearByIMFragmentTest extends AppTest {

    /**
     * Logs out after each test so the next test starts without a user or chat session.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /** The recent chats list; its first row is the header. */
    private static RecyclerView chats(NearByIMFragment im) {
        return im.getView().findViewById(R.id.messages_fragment).findViewById(R.id.recyclerview);
    }

    /**
     * The server replies are registered before login and before the page opens, so the page finds
     * them on its first load.
     */
    @Test
    public void recentChatsUnderNearbyCountsAndRecommendedGroups() {
        // With peopleNum 12 and groupsNum 3, the header is expected to read "12个人在活跃" and
        // "3个群在活跃".
        answer("appMapPeopleAndGroupsNearby", "{\"status\":\"0\",\"peopleNum\":12,\"groupsNum\":3}");
        // Two recommended groups are given, so 英语角, the second one, is expected at row 1 of the
        // nested list.
        answer("appMapImMainStudentRecommendTeam", page(team("t1", "朝阳羽毛球群", "03", "01"), team("t2", "英语角", "00", "01")));
        ImTab.logIn("im_me1");
        ImTab.say("im_li", "im_me1", "明天一起上课吗");
        ImTab.say("im_wang", "im_me1", "资料发你了");

        NearByIMFragment im = ImTab.open();
        RecyclerView chats = chats(im);
        // The header texts can be filled after the row first appears, so the test waits for the
        // people count before reading it.
        idleUntil(() -> text(row(chats, 0), R.id.tv_people_num).length() > 0);
        View header = row(chats, 0);
        assertEquals("12个人在活跃", text(header, R.id.tv_people_num));
        assertEquals("3个群在活跃", text(header, R.id.tv_team_num));
        RecyclerView groups = header.findViewById(R.id.recyclerview);
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("英语角", text(row(groups, 1), R.id.tv_name));
        // the latest chat first
        assertEquals(3, chats.getAdapter().getItemCount());
        assertEquals("资料发你了", text(row(chats, 1), R.id.tv_message));
        assertEquals("明天一起上课吗", text(row(chats, 2), R.id.tv_message));

        // Row 2 holds the older chat, the one from im_li.
        click(row(chats, 2));
        // The started conversation names its peer in the "account" extra.
        assertEquals("im_li", next(im.getActivity()).getStringExtra("account"));
    }
}
