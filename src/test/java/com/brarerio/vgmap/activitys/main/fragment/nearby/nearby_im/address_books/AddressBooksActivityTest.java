/*
 * Tests the contacts screen, which holds two fragments, friends at index 0 and groups at index 1,
 * each showing an rv_main list. The static ImTab helpers log in an IM user, build paged JSON
 * answers, launch the screen, click, read rows and return the next started activity. A friend row
 * opens the user space with that friend's accid. A group row first calls appMapTeamAdd with the
 * group's teamType and then opens the team chat. A failed friends answer must still hide the
 * loading view and show the server's errmsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.contact_list.AddressBooksListFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My contacts: friends and groups (nothing in the app opens this screen; it is opened directly). */
public class AddressBooksActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Finds the list inside the fragment at the given position in the support fragment manager;
     * the tests rely on friends being at 0 and groups at 1.
     */
    private static RecyclerView list(AddressBooksActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(position);
        return page.getView().findViewById(R.id.rv_main);
    }

    @Test
    public void friendsOpenTheirSpaceAndGroupsTheirChat() {
        // Both lists and the join call are answered before log-in and launch, so the first loads
        // find them.
        answer("appMapImMyFriendsList", page("{\"accid\":\"im_f1\",\"name\":\"张老师\",\"sex\":\"01\",\"age\":\"30\"}",
                "{\"accid\":\"im_f2\",\"name\":\"李同学\",\"sex\":\"02\",\"age\":\"11\"}"));
        answer("appMapImMyTeamsList", page("{\"tid\":\"c1\",\"name\":\"英语角\",\"teamType\":\"\"}",
                "{\"tid\":\"c2\",\"name\":\"亲子阅读群\",\"teamType\":\"03\"}"));
        answer("appMapTeamAdd", "{\"status\":\"0\"}");
        ImTab.logIn("im_me12");
        AddressBooksActivity screen = launch(AddressBooksActivity.class, new Intent(app(), AddressBooksActivity.class));

        RecyclerView friends = list(screen, 0);
        idleUntil(() -> friends.getAdapter().getItemCount() == 2);
        assertEquals("李同学", text(row(friends, 1), R.id.tv_name));
        click(row(friends, 0));
        Intent space = next(screen);
        assertEquals(UserSpaceActivity.class.getName(), space.getComponent().getClassName());
        // The friend's accid reaches the user space through the ARG_IM_UID extra.
        assertEquals("im_f1", space.getStringExtra(UserSpaceActivity.ARG_IM_UID));

        click(screen.findViewById(R.id.tv_my_team));
        // The groups list is read only after tv_my_team has been clicked.
        RecyclerView groups = list(screen, 1);
        idleUntil(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("亲子阅读群", text(row(groups, 1), R.id.tv_name));
        click(row(groups, 1));
        // The test waits for the join request before reading the started chat activity.
        idleUntil(() -> request("appMapTeamAdd") != null);
        assertEquals(TeamMessageActivity.class.getName(), next(screen).getComponent().getClassName());
        // Row 1's teamType 03 goes into the join path; row 0 has an empty teamType.
        assertTrue(request("appMapTeamAdd").getPath().contains("teamType=03"));
    }

    @Test
    public void aFailedListStopsLoadingAndSaysWhy() {
        // status 1 marks the answer as failed, and errmsg is the text the toast must show.
        answer("appMapImMyFriendsList", "{\"status\":\"1\",\"errmsg\":\"服务器繁忙\"}");
        answer("appMapImMyTeamsList", page());
        ImTab.logIn("im_me13");
        AddressBooksActivity screen = launch(AddressBooksActivity.class, new Intent(app(), AddressBooksActivity.class));

        View loading = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_refresh);
        // rl_refresh is the friends fragment's loading view; it must hide on failure too.
        idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }
}
