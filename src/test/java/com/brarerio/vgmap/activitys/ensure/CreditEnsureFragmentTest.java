package com.brarerio.vgmap.activitys.ensure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.bean.OrgDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The older guarantee list of one organisation (nothing adds it in the app; its scroll listener
 * belongs to the guarantee page): a short first page
 * is filled up with three empty rows.
 */
public class CreditEnsureFragmentTest extends AppTest {

    @Test
    public void shortFirstPageGetsThreeEmptyRows() {
        answer("code/appMapSelectCreditByOrgid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"orgid\":\"g1\",\"rbiid\":21,\"rbioname\":\"月亮舞蹈\",\"msg\":\"诚信\",\"createtime\":\"2026-01-02 10:00:00\"},"
                + "{\"orgid\":\"g2\",\"rbiid\":22,\"rbioname\":\"小树书法\",\"msg\":\"诚信\",\"createtime\":\"2026-01-03 10:00:00\"}]}");
        OrgDetailBean.InfoBean org = new OrgDetailBean.InfoBean();
        org.orgid = "o7";
        CreditEnsureFragment list = new CreditEnsureFragment();
        // The bean is set before the fragment is added, so its first load already asks for orgid
        // "o7".
        list.setBean(org);
        // its scroll listener talks to the guarantee page's share control, so that page hosts it
        CreditEnsureActivity host = Robolectric.buildActivity(CreditEnsureActivity.class, new Intent(app(), CreditEnsureActivity.class)
                .putExtra("nearby_bean", "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"}").putExtra("homefrom", true)).setup().get();
        // commitNow makes the fragment's view exist before the next line reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        TextView count = list.getView().findViewById(R.id.tv_org_num);
        idleUntil(() -> "共2家机构提供信用担保".equals(count.getText().toString()));
        assertTrue(request("code/appMapSelectCreditByOrgid").getPath().contains("orgid=o7"));
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview);
        // Two guarantees plus three empty filler rows give 5 items.
        assertEquals(5, rows.getAdapter().getItemCount());
        // The real rows come before the filler, so row 1 is the second guarantee.
        assertTrue(((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_org_name)).getText().toString().startsWith("小树书法"));
    }
}
