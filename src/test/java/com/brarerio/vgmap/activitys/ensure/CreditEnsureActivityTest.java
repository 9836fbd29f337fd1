/*
 * Opens the credit-guarantee page with an organisation passed as JSON under "nearby_bean". The
 * "homefrom" flag gives the view from the organisation's page, which hides rl_credit_ensure and
 * loads the received list from the "code/" endpoint. The "nearbyflg" flag gives the view of my own
 * organisation, with received and launched tabs. Tapping the launched tab pages the ViewPager to
 * its second page and queries the "exempt/" endpoint.
 */
package com.brarerio.vgmap.activitys.ensure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * An organisation's credit guarantees: from its page only the ones it received; from my own
 * organisations both what it received and what it launched.
 */
public class CreditEnsureActivityTest extends AppTest {

    /**
     * Fixed organisation o7 with creditnum 2 and tocreditnum 1, the numbers the tab labels show.
     */
    private static final String ORG = "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"creditnum\":\"2\",\"tocreditnum\":\"1\"}";

    /**
     * Builds a one-page guarantee list reply whose totalRows equals the number of names; e.g.
     * ensures("A", "B") gives rows g0 with rbiid 20 and g1 with rbiid 21, and totalRows 2.
     */
    private static String ensures(String... names) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // The comma goes before every row except the first, so the JSON array stays valid.
            list.append(i == 0 ? "" : ",").append("{\"orgid\":\"g").append(i).append("\",\"rbiid\":").append(20 + i)
                    .append(",\"rbioname\":\"").append(names[i]).append("\",\"msg\":\"诚信\",\"createtime\":\"2026-01-02 10:00:00\"}");
        }
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":" + names.length + "},\"list\":[" + list + "]}";
    }

    private static CreditEnsureActivity open(Intent intent) {
        // Drains the main looper after setup so work posted during creation has run before the
        // checks.
        CreditEnsureActivity activity = Robolectric.buildActivity(CreditEnsureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void organisationPageShowsTheGuaranteesItReceived() {
        answer("code/appMapSelectCreditByOrgid", ensures("月亮舞蹈", "小树书法"));
        CreditEnsureActivity ensure = open(new Intent(app(), CreditEnsureActivity.class)
                .putExtra("nearby_bean", ORG).putExtra("homefrom", true));
        assertEquals("阳光琴行", ((TextView) ensure.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, ensure.findViewById(R.id.rl_credit_ensure).getVisibility());
        TextView count = ensure.findViewById(R.id.tv_org_num);
        // The count line is filled only after the list reply arrives, so the test waits for the
        // text instead of reading it straight away.
        idleUntil(() -> "共2家机构提供信用担保".equals(count.getText().toString()));
        RecyclerView rows = ensure.findViewById(R.id.recyclerview);
        assertTrue(((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_org_name)).getText().toString().startsWith("月亮舞蹈"));
        // The query is keyed by the orgid from the passed JSON, not by rbiid.
        assertTrue(request("code/appMapSelectCreditByOrgid").getPath().contains("orgid=o7"));
    }

    @Test
    public void myOrganisationShowsReceivedAndLaunched() {
        answer("code/appMapSelectCreditByOrgid", ensures("月亮舞蹈", "小树书法"));
        answer("exempt/appMapSelectCreditByOrgid", ensures("海洋游泳"));
        CreditEnsureActivity ensure = open(new Intent(app(), CreditEnsureActivity.class)
                .putExtra("nearby_bean", ORG).putExtra("nearbyflg", true));
        assertEquals("收到的 2", ((TextView) ensure.findViewById(R.id.tv_received)).getText().toString());
        assertEquals("发起的 1", ((TextView) ensure.findViewById(R.id.tv_launch)).getText().toString());

        // The launched tab both switches the pager to page index 1 and triggers the "exempt/"
        // query for launched guarantees.
        ensure.findViewById(R.id.ll_launch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) ensure.findViewById(R.id.view_pager)).getCurrentItem());
        idleUntil(() -> request("exempt/appMapSelectCreditByOrgid") != null);
    }
}
