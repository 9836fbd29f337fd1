/*
 * Tests the manager's organisation list. Opened from the mine tab, it lists the organisations in
 * the stubbed reply and reloads on an OrgEditEvent. Opened with ARG_SEL_TEACHER, a row tap becomes
 * a teacher pick, and the picked organisation is returned as JSON. Each test logs in through
 * OrgAdmin, and the @After method logs out.
 */
package com.brarerio.vgmap.activitys.my_org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.org_detail.teacher_list.TeacherListActivity;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * "我的机构" of an organisation manager, and the same list used to pick an organisation and one
 * of its teachers.
 */
public class MyOrgListActivityTest extends AppTest {

    /**
     * Two organisations with distinct rbiid and orgid values, so the pick test can tell from the
     * result that the second row (rbiid 8, orgid o8) was chosen.
     */
    private static final String ORGS = "{\"status\":\"0\",\"list\":["
            + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"uname\":\"王老师\",\"rbicontphone\":\"02811111111\",\"rbiaddress\":\"人民路1号\",\"identificationtype\":\"02\"},"
            + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"uname\":\"王老师\",\"rbicontphone\":\"02822222222\",\"rbiaddress\":\"解放路2号\",\"identificationtype\":\"01\"}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsMyOrganisations() {
        OrgAdmin.logIn(false);
        answer("appMapFindUsersOrgInfo", ORGS);
        // Opened by tapping the tv_my_org entry on the mine tab.
        MyOrgListActivity list = OrgAdmin.openFromMine(R.id.tv_my_org);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("星星美术", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_oname)).getText().toString());
    }

    @Test
    public void anEditedOrganisationShowsAfterAnEmptyList() {
        OrgAdmin.logIn(false);
        answer("appMapFindUsersOrgInfo", "{\"status\":\"0\",\"list\":[]}");
        MyOrgListActivity list = OrgAdmin.openFromMine(R.id.tv_my_org);
        View noData = list.findViewById(R.id.no_data_view);
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);

        // Swapped before posting, so the reload the event starts answers with two rows and the
        // no-data view must then be hidden.
        answer("appMapFindUsersOrgInfo", ORGS);
        RxBus.getInstance().post(new OrgEditEvent());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void picksAnOrganisationAndATeacher() {
        OrgAdmin.logIn(false);
        answer("appMapFindUsersOrgInfo", ORGS);
        // Built directly with ARG_SEL_TEACHER set and a district extra, the mode in which a tap
        // picks an organisation and then one of its teachers.
        MyOrgListActivity list = Robolectric.buildActivity(MyOrgListActivity.class, new Intent(app(), MyOrgListActivity.class)
                .putExtra(MyOrgListFragment.ARG_SEL_TEACHER, true).putExtra("arg_district", "510107")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // In this mode, tapping the second row opens TeacherListActivity for its rbiid 8.
        MineTab.row(rows, 1).performClick();
        ShadowLooper.idleMainLooper();
        Intent teachers = shadowOf(list).getNextStartedActivity();
        assertEquals(TeacherListActivity.class.getName(), teachers.getComponent().getClassName());
        assertEquals(8, teachers.getIntExtra("arg_rbiid", 0));

        // An OK result from the teacher list makes the activity finish with ARG_ORG_JSON holding
        // the tapped organisation, checked here by its orgid.
        shadowOf(list).receiveResult(teachers, Activity.RESULT_OK, new Intent().putExtra("teacher", "t1"));
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertTrue(result.getStringExtra(MyOrgListFragment.ARG_ORG_JSON).contains("\"orgid\":\"o8\""));
    }
}
