/*
 * Checks the native list of a salesperson's communication records for one organisation.
 * CommunicateListActvity is built directly with rbiid 7 in its ARB_RBIID extra and reads its rows
 * from appMapSalesGetRecordByRbiId. The first test checks the title, a row and the sent rbiid. The
 * second loads page 1 and then pulls up for page 2.
 */
package com.brarerio.vgmap.activitys.communicate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The older native list of a salesperson's communication records (nothing starts it now; run with
 * the organisation's rbiid as its extra says).
 */
public class CommunicateListActvityTest extends OrgPageTest {

    @Test
    public void theRecordsOfAnOrganisationAreListed() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // Record type 01 is the one whose label the test checks. The count of 2 matches both
        // totalRows and the number of items.
        answer("appMapSalesGetRecordByRbiId", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},"
                + "\"list\":[{\"communicationtype\":\"00\",\"contactsname\":\"王校长\",\"msg\":\"介绍会员服务\"},"
                + "{\"communicationtype\":\"01\",\"contactsname\":\"李老师\",\"msg\":\"上门演示\"}]}");
        CommunicateListActvity page = Robolectric.buildActivity(CommunicateListActvity.class,
                new Intent().putExtra(CommunicateListActvity.ARB_RBIID, 7)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Waits for the adapter as well, since the list may have none until the reply arrives.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals("沟通记录(2)", ((TopBar) page.findViewById(R.id.top_bar)).getTvTitle().getText().toString());
        // The second row's type code 01 is shown as the label 上门拜访.
        assertEquals("上门拜访", ((TextView) row(list, 1).findViewById(R.id.tv_type)).getText().toString());
        // The extra's value 7 is sent as the rbiid query parameter.
        assertEquals("7", request("appMapSalesGetRecordByRbiId").getRequestUrl().queryParameter("rbiid"));
    }

    @Test
    public void theNextPageIsAddedBelowTheFirst() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // totalPages 2 with one item on page 1 leaves a page to load.
        answer("appMapSalesGetRecordByRbiId", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":2,\"totalRows\":2},"
                + "\"list\":[{\"communicationtype\":\"00\",\"contactsname\":\"王校长\",\"msg\":\"介绍会员服务\"}]}");
        CommunicateListActvity page = Robolectric.buildActivity(CommunicateListActvity.class,
                new Intent().putExtra(CommunicateListActvity.ARB_RBIID, 7)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The second page's reply is set before the pull-up asks for it.
        answer("appMapSalesGetRecordByRbiId", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2,\"totalRows\":2},"
                + "\"list\":[{\"communicationtype\":\"01\",\"contactsname\":\"李老师\",\"msg\":\"上门演示\"}]}");
        pullUp(page.findViewById(R.id.srl));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // reduce keeps only the last matching request, the one from the pull-up, which must ask
        // for pageNo 2.
        assertEquals("2", requests.stream().filter(r -> r.getPath().contains("appMapSalesGetRecordByRbiId"))
                .reduce((first, last) -> last).get().getRequestUrl().queryParameter("pageNo"));
        // Page 2's item lands below the first as row 1, not in place of it.
        assertEquals("上门拜访", ((TextView) row(list, 1).findViewById(R.id.tv_type)).getText().toString());
        // The no-data view stays hidden once rows exist.
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
    }
}
