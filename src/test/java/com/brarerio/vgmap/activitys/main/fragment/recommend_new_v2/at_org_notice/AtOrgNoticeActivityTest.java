/*
 * Logs in an organisation account, opens the circle page of the Recommend tab and checks its
 * @-your-organisation banner, then opens AtOrgNoticeActivity from it. The notice list and the
 * organisation title bar are filled from canned replies. Picking one organisation in the title
 * bar's dialog sends a new notice request for that organisation and renames the title.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.TabCircleFragment;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Notices of dynamics that @ the user's organisations, filtered by organisation. */
public class AtOrgNoticeActivityTest extends AppTest {

    static final String NOTICES = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
            + "{\"uname\":\"小红\",\"rbioname\":\"星星美术\",\"content\":\"老师好\",\"type\":\"02\",\"flg\":1,\"dyid\":\"d1\",\"rbiid\":7},"
            + "{\"uname\":\"小刚\",\"rbioname\":\"月亮舞蹈\",\"content\":\"报名了\",\"type\":\"02\",\"flg\":2,\"dyid\":\"d2\",\"rbiid\":8}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void organisationNoticesListAndFilterByOrganisation() {
        // orgdytotal 2 is the count the banner shows as @你的机构 2.
        answer("appMapFirstCircleRedNum", "{\"status\":\"0\",\"total\":0,\"orgdytotal\":2}");
        // An empty circle list, so only the banner is checked on the circle page.
        answer("appMapFirstCircle", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        // The user's two organisations, with orgids o7 and o8. The title bar counts them as
        // 全部2家机构.
        answer("appMapListMyOrgs", "{\"status\":\"0\",\"map\":{},\"list\":[{\"rbioname\":\"星星美术\",\"rbiid\":7,\"orgid\":\"o7\"},"
                + "{\"rbioname\":\"月亮舞蹈\",\"rbiid\":8,\"orgid\":\"o8\"}]}");
        answer("appMapFindOrgDyList", NOTICES);
        TestUsers.logIn(NewRecommendFragmentTest.USER.replace("\"type\":\"02\"", "\"type\":\"01\""));
        NewRecommendFragment tab = RecommendTab.open();
        // Tab one of the Recommend tab hosts the circle page, found just below.
        click(view(tab, R.id.rl_recommend_tab_one));
        TabCircleFragment circle = RecommendTab.page(tab, TabCircleFragment.class);
        // Waits for the banner to become visible before reading its count.
        idleUntil(() -> view(circle, R.id.ll_at_org_notice).getVisibility() == View.VISIBLE);
        assertEquals("@你的机构 2", ((TextView) view(circle, R.id.tv_at_org_notice_number)).getText().toString());

        click(view(circle, R.id.ll_at_org_notice));
        Intent intent = shadowOf(circle.getActivity()).getNextStartedActivity();
        // Built from the intent the banner started. No idle follows the build, so the list is
        // waited for.
        AtOrgNoticeActivity screen = Robolectric.buildActivity(AtOrgNoticeActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_parise);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("@星星美术", ((TextView) row(list, 0).findViewById(R.id.tv_orgname)).getText().toString());
        SelectedOrgTopBar bar = screen.findViewById(R.id.topOrgBar);
        assertEquals("全部2家机构", bar.getTvTitle().getText().toString());

        // only the notices of one organisation
        requests.clear();
        bar.getTvTitle().performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView orgs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // Row 2 is 月亮舞蹈 (o8), so one row comes before the two organisations.
        row(orgs, 2).performClick();
        idleUntil(() -> request("appMapFindOrgDyList") != null);
        // The filtered request names o8, the orgid of the organisation picked.
        assertTrue(request("appMapFindOrgDyList").getPath().contains("orgid=o8"));
        assertEquals("月亮舞蹈", bar.getTvTitle().getText().toString());
    }
}
