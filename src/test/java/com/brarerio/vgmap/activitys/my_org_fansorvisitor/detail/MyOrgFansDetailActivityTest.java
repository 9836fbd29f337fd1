/*
 * Checks one organisation's fan detail screen, started directly with the extras the fans tab
 * passes. It checks the title and the ad-fan count taken from the extras. It also checks the fan
 * rows, including a phone number shown masked as a name. Finally it checks that the fan request
 * carries the organisation's rbiid and orgid.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.OrgVistorAndFansActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * One organisation's fans, opened from the fans tab of OrgVistorAndFansActivity with the
 * organisation's counts.
 */
public class MyOrgFansDetailActivityTest extends AppTest {

    /**
     * Logs out after the test.
     */
    @After
    public void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsTheOrganisationsFans() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // The first fan's uname is a phone number and is checked masked below; the second is an
        // ordinary name.
        answer("appMapNewListFansByRbiid", "{\"status\":\"0\",\"list\":["
                + "{\"uname\":\"13812345678\",\"age\":9,\"sex\":\"01\",\"contype\":\"01\"},"
                + "{\"uname\":\"王五\",\"age\":12,\"sex\":\"02\"}]}");
        // Only ORGNAME and AD_FANS_COUNT are checked on screen, while ORGID and RBIID are checked
        // in the request path.
        Intent intent = new Intent(app(), MyOrgFansDetailActivity.class)
                .putExtra(OrgVistorAndFansActivity.ORGNAME, "阳光琴行")
                .putExtra(OrgVistorAndFansActivity.FAN_COUNT, 5)
                .putExtra(OrgVistorAndFansActivity.AD_FANS_COUNT, 2)
                .putExtra(OrgVistorAndFansActivity.COP_FANS_COUNT, 1)
                .putExtra(OrgVistorAndFansActivity.ORGID, "o1")
                .putExtra(OrgVistorAndFansActivity.RBIID, 11);
        MyOrgFansDetailActivity page = Robolectric.buildActivity(MyOrgFansDetailActivity.class, intent).setup().get();

        RecyclerView rv = page.findViewById(R.id.recyclerview);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Rows are laid out at 480 by 1600 so their view holders exist for the lookups below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        assertEquals("阳光琴行", ((TopBar) page.findViewById(R.id.tb_org_fans)).getTvTitle().getText().toString());
        // AD_FANS_COUNT 2 is expected to show as "广告粉丝: 2".
        assertEquals("广告粉丝: 2", ((TextView) page.findViewById(R.id.tv_ad_fans_count)).getText().toString());
        // a phone number as a name is masked
        assertEquals("138****56**", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_fans_name)).getText().toString());
        // "王五" is not a phone number and shows unchanged. The first row's 13812345678 became
        // "138****56**": the four digits after 138 and the last two are starred.
        assertEquals("王五", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_fans_name)).getText().toString());
        // The request carries rbiid=11 and orgid=o1, both taken from the intent extras.
        assertTrue(request("appMapNewListFansByRbiid").getPath().contains("rbiid=11"));
        assertTrue(request("appMapNewListFansByRbiid").getPath().contains("orgid=o1"));
    }
}
