/*
 * Follows the group lists reached from the nearby-groups card on the messages page. The
 * recommended page must list its groups. The nearby page must list the groups found by location,
 * headed by the main recommended group. Searching by name must narrow that list or empty it.
 * Opening a group must lead to its space and from there to joining its chat. Every server reply is
 * registered before login, so each screen finds its data when it loads. Screens are reached by
 * reading the started intent and launching it by hand. Pages are found by class among the
 * activity's fragments.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.team;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.NearByIMFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.nearby_team_list.NearByIMTeamListFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.recommend_team_list.RecommendTeamListFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import org.junit.After;
import org.junit.Test;

/** The recommended and nearby group chats, reached from the "附近的群" card of the messages page. */
public class MainTeamListActivityTest extends AppTest {

    /**
     * Logs out after each test so the next test starts with no user and no chat session.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Returns the first fragment of the given class attached to the screen, or fails the test if
     * none is attached at the time of the call.
     */
    private static <T extends Fragment> T pageOf(MainTeamListActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // The failure names the missing fragment class so the failing step is plain.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Both pages keep their group list under the same id, rv_main.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv_main);
    }

    @Test
    public void listsRecommendedAndNearbyGroupsSearchesAndJoinsOne() {
        // Two groups for the recommended page, so r2, 少儿编程群, is expected at row 1.
        answer("appMapImRecommendTeam", page(team("r1", "亲子阅读群", "03", "01"), team("r2", "少儿编程群", "00", "01")));
        // These two replies are keyed on encoded liketeamname values and serve the two name
        // searches below. One search gets the single group n1, the other gets an empty page.
        answer("liketeamname=%E7%BE%BD", page(team("n1", "朝阳羽毛球群", "", "01")));
        answer("liketeamname=%E8%B7%B3", page());
        // The location search finds two groups, n1 and n2.
        answer("appMapGetNearbyTeamListByGPS", page(team("n1", "朝阳羽毛球群", "", "01"), team("n2", "夜跑团", "", "01")));
        // One group for the main recommended list. The nearby page also puts it first, so 1 plus
        // the 2 location groups gives 3 rows.
        answer("appMapImMainStudentRecommendTeam", page(team("r1", "亲子阅读群", "03", "01")));
        answer("appMapPeopleAndGroupsNearby", "{\"status\":\"0\",\"peopleNum\":2,\"groupsNum\":2}");
        // The group space asks this call about the group, and the test waits for that call before
        // pressing join.
        answer("appMapImThisTeamIsInContact", "{\"status\":\"0\",\"type\":\"01\"}");
        answer("appMapTeamAdd", "{\"status\":\"0\"}");
        ImTab.logIn("im_me4");
        NearByIMFragment im = ImTab.open();
        RecyclerView chats = im.getView().findViewById(R.id.messages_fragment).findViewById(R.id.recyclerview);
        // The nearby-groups card sits inside header row 0 of the recent chats.
        click(row(chats, 0).findViewById(R.id.cv_nearby_team));
        Intent intent = next(im.getActivity());
        MainTeamListActivity screen = launch(MainTeamListActivity.class, intent);

        RecyclerView recommended = list(pageOf(screen, RecommendTeamListFragment.class));
        idleUntil(() -> recommended.getAdapter().getItemCount() == 2);
        assertEquals("少儿编程群", text(row(recommended, 1), R.id.tv_name));

        // rl_right switches the screen to the nearby page. Only then is that page's fragment
        // looked up.
        click(screen.findViewById(R.id.rl_right));
        NearByIMTeamListFragment nearbyPage = pageOf(screen, NearByIMTeamListFragment.class);
        RecyclerView nearby = list(nearbyPage);
        // the recommended group heads the nearby ones
        idleUntil(() -> nearby.getAdapter().getItemCount() == 3);
        assertEquals("亲子阅读群", text(row(nearby, 0), R.id.tv_name));
        assertEquals("夜跑团", text(row(nearby, 2), R.id.tv_name));

        EditText search = nearbyPage.getView().findViewById(R.id.et_search_content);
        // This search is expected to find nothing and to show the ll_no_result view.
        search.setText("跳");
        idleUntil(() -> nearbyPage.getView().findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        search.setText("羽");
        // The other search narrows the list to the single group n1.
        idleUntil(() -> nearby.getAdapter().getItemCount() == 1);
        click(row(nearby, 0));

        Intent space = next(screen);
        // The chosen group's id is handed to the space in EXTRA_ID.
        assertEquals("n1", space.getStringExtra("EXTRA_ID"));
        TeamSpaceActivity teamSpace = launch(TeamSpaceActivity.class, space);
        View join = teamSpace.findViewById(R.id.rl_launch_chat);
        // Both conditions are awaited: the join button must be shown, and the space's contact
        // check must have gone out.
        idleUntil(() -> join.getVisibility() == View.VISIBLE && request("appMapImThisTeamIsInContact") != null);
        click(join);
        // Joining opens the group chat and also tells the app's server.
        assertEquals(TeamMessageActivity.class.getName(), next(teamSpace).getComponent().getClassName());
        idleUntil(() -> request("appMapTeamAdd") != null);
        // The join call must name n1, the group chosen from the search result.
        assertTrue(request("appMapTeamAdd").getPath().contains("tid=n1"));
    }
}
