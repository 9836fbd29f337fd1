/*
 * Tests the home tab of the organisation page, opened through OrgPageTest's helpers with canned
 * answers for the organisation's detail. homeOf finds the HomePageFragment among the page's
 * fragments and waits until its rl_refresh view is gone, which marks the load as finished. Tests
 * then read texts and adapter counts, tap buttons, and check the started intents or the requests
 * recorded by the answer and request helpers.
 */
package com.brarerio.vgmap.activitys.org_detail.home_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.teacher_list.TeacherListActivity;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home tab of the organisation page (job: intro, labels, courses, goods, students, teachers).
 */
public class HomePageFragmentTest extends OrgPageTest {

    /** The home tab's own view (the page reuses some of its ids). */
    static View homeOf(OrgDetailActivity page) {
        // The first HomePageFragment found is used.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment) {
                View view = fragment.getView();
                // Waiting here means callers only read views after the detail has been handled.
                idleUntil(() -> view.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
                return view;
            }
        }
        // A page without a home tab fails the test with this message instead of a
        // NullPointerException.
        throw new AssertionError("no home tab");
    }

    private static int count(View home, int id) {
        // Number of items in the adapter of the RecyclerView with the given id.
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(View home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeTabShowsTheOrganisation() {
        View home = homeOf(openOrg(""));

        assertEquals("阳光琴行", text(home, R.id.tv_summary));
        assertEquals("12粉丝", text(home, R.id.tv_fans));
        assertEquals("专业钢琴培训", text(home, R.id.ep_tv_summary_c));
        assertEquals("02812345678", text(home, R.id.tv_phone_number));
        // Two labels, two teachers, two students, one course and one goods item come from the
        // canned detail.
        assertEquals(2, ((GridView) home.findViewById(R.id.grid_view_label)).getAdapter().getCount());
        assertEquals(2, count(home, R.id.recycler_teacher));
        assertEquals(2, count(home, R.id.recycler_org_student_img));
        assertEquals(1, count(home, R.id.recycler_org_course_img));
        assertEquals(1, count(home, R.id.rv_goodsimage));
        // the intro opens and closes
        home.findViewById(R.id.rl_expand).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_pack_up).getVisibility());
    }

    @Test
    public void aFailedLoadTakesTheProgressAway() {
        // Only the organisation type is answered, so the model can pick which page to start; the
        // detail request gets the 404.
        answer(ORG_TYPE, ORG_TYPE_JSON);
        // the page opened as openOrgWith opens it; the server answers its detail with 404 and no body
        Activity host = Robolectric.setupActivity(Activity.class);
        // The model starts the page asynchronously from a throwaway host activity.
        new IntentOrgModelImpl().judgeGoToWitchActivity(host, 7);
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda hand the intent back to the test.
        idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        OrgDetailActivity page = Robolectric.buildActivity(OrgDetailActivity.class, started[0]).setup().get();

        View home = tab(page, HomePageFragment.class);
        // Even with the detail failing, the refresh view must go, so the progress does not stay on
        // screen.
        idleUntil(() -> home.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
    }

    @Test
    public void moreTeachersOpensTheTeacherList() {
        OrgDetailActivity page = openOrg("");
        View home = homeOf(page);

        home.findViewById(R.id.tv_teacher_look_more).performClick();
        android.content.Intent intent = next(page);
        assertEquals(TeacherListActivity.class.getName(), intent.getComponent().getClassName());
        // The teacher list gets the organisation's rbiid, 7, under arg_rbiid.
        assertEquals(7, intent.getIntExtra("arg_rbiid", 0));
    }

    @Test
    public void anOrganisationWithoutIntroOrTeachersSaysSo() {
        // Empties the intro field and replaces the teacher list with an empty array in the canned
        // detail.
        View home = homeOf(openOrgWith(detailJson(",\"rbiintroduction\":\"\"").replace(TEACHERS, "[]")));

        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_null_summary).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_teacher_no_data).getVisibility());
        // With no teachers, the look-more link is not shown.
        assertTrue(home.findViewById(R.id.tv_teacher_look_more).getVisibility() != View.VISIBLE);
    }

    @Test
    public void sharingTheOrganisationIsCounted() {
        answer("appMapAddReadOrShareNum", "{\"status\":\"0\"}");
        View home = homeOf(openOrg(""));

        // WeChat is a vendor's service: its stand-in answers like a cancelled share
        // the page's opening is counted as a read
        idleUntil(() -> request("appMapAddReadOrShareNum?type=00&rbiid=7") != null);
        home.findViewById(R.id.img_weixin).performClick();
        // The share tap is counted with type=01, even though the share ends as cancelled.
        idleUntil(() -> request("appMapAddReadOrShareNum?type=01&rbiid=7") != null);
    }
}
