/*
 * Checks the organisation list screen for a logged-in user, built from four canned answers: one
 * count call and one list call per group. The count call fixes the number in each group title,
 * while the list calls fill the children. The second test pages the first group with its more
 * button. It checks that the extra page grows that group without rebuilding the groups or changing
 * their titles.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.weigets.CustomExpandListview;

import org.junit.After;
import org.junit.Test;

/**
 * An organisation's own organisations and guarantees, opened (as the follow page's head does for
 * an organisation) in three groups: mine, those I guarantee, those guaranteeing me.
 */
public class OrgListViewActivityTest extends AppTest {

    /**
     * Builds one organisation entry with the given id and name; every entry shares the same
     * address, which no test checks.
     */
    private static String org(int rbiid, String name) {
        return "{\"rbiid\":" + rbiid + ",\"rbioname\":\"" + name + "\",\"rbiaddress\":\"朝阳路1号\"}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void myOrganisationsAndGuarantees() {
        // Titles take their numbers from these counts, so myorgcnt 2, mycrecnt 1 and tomycrecnt 0
        // become "我的机构·2", "我担保的·1" and "担保我的·0". This holds even for the group whose list is
        // empty.
        answer("appMapCountOrgsCredits", "{\"status\":\"0\",\"map\":{\"myorgcnt\":2,\"mycrecnt\":1,\"tomycrecnt\":0}}");
        answer("appMapListMyOrgs", page(org(41, "阳光琴行"), org(42, "阳光琴行二店")));
        answer("appMapListMyCredit", page(org(43, "彩虹画室")));
        answer("appMapListToMyCredit", page());
        TestUsers.logIn(TestUsers.userJson("01", ""));
        OrgListViewActivity screen = launch(OrgListViewActivity.class, new Intent(app(), OrgListViewActivity.class));

        CustomExpandListview list = screen.findViewById(R.id.cus_list_view);
        idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals("我的机构·2", title(groups, 0));
        assertEquals("我担保的·1", title(groups, 1));
        assertEquals("担保我的·0", title(groups, 2));
        assertEquals(2, groups.getChildrenCount(0));
        // The child view is built straight from the adapter with no convert view, so nothing needs
        // to be expanded or scrolled on screen first.
        View second = groups.getChildView(0, 1, false, null, list);
        assertEquals("阳光琴行二店", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The refresh prompt stays hidden when every load succeeds.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
    }

    @Test
    public void aFurtherPageOfMyOrganisationsKeepsThreeGroups() {
        answer("appMapCountOrgsCredits", "{\"status\":\"0\",\"map\":{\"myorgcnt\":2,\"mycrecnt\":0,\"tomycrecnt\":0}}");
        // Each page holds one row and there are 2 pages, so the first group starts with 41 only
        // and the more button must fetch 42.
        answer("pageNo=2", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2,\"pageSize\":1,\"totalRows\":2},"
                + "\"list\":[" + org(42, "阳光琴行二店") + "]}");
        answer("appMapListMyOrgs", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":2,\"pageSize\":1,\"totalRows\":2},"
                + "\"list\":[" + org(41, "阳光琴行") + "]}");
        answer("appMapListMyCredit", page());
        answer("appMapListToMyCredit", page());
        TestUsers.logIn(TestUsers.userJson("01", ""));
        OrgListViewActivity screen = launch(OrgListViewActivity.class, new Intent(app(), OrgListViewActivity.class));
        CustomExpandListview list = screen.findViewById(R.id.cus_list_view);
        idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        ExpandableListAdapter groups = list.getExpandableListAdapter();

        // The first child is drawn as the last one (isLastChild true), the position where the more
        // button appears, and clicking it asks for page 2.
        groups.getChildView(0, 0, true, null, list).findViewById(R.id.ll_more).performClick();
        idleUntil(() -> groups.getChildrenCount(0) == 2);
        assertEquals(3, groups.getGroupCount());
        // The title keeps the count call's 2 rather than being recomputed from the rows loaded.
        assertEquals("我的机构·2", title(groups, 0));
    }

    /**
     * Reads a group's title by building its view with a null convert view and a null parent, which
     * the adapter must tolerate.
     */
    private static String title(ExpandableListAdapter groups, int position) {
        return ((TextView) groups.getGroupView(position, true, null, null).findViewById(R.id.tv_my_org)).getText().toString();
    }
}
