/*
 * Checks the services and goods page of an organisation account. It opens the page with an orgid,
 * finds the services tab among its fragments and waits for the canned list. It then drags one
 * service over another and checks that the new order is sent with the orgid. Finally it switches
 * to the goods tab and checks the intent that the add button starts there.
 */
package com.brarerio.vgmap.activitys.company.service_ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.company.service_ship.add_service_ship.AddServiceShipActivity;
import com.brarerio.vgmap.activitys.company.service_ship.fragment.CompanyServiceFragment;

import org.junit.Test;

/**
 * A company's services and goods (the homepage editor's "业务与商品" opens them with rbiid and
 * orgid): both lists, reordering by drag, and adding to the tab that shows.
 */
public class ServiceAndShipActivityTest extends CompanyTest {

    @Test
    public void servicesAreReorderedAndGoodsAdded() throws Exception {
        logInOrg();
        answer("appMapListRbicourse", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"cid\":\"c1\",\"name\":\"网站建设\",\"introduction\":\"企业官网\",\"rbiid\":7},{\"cid\":\"c2\",\"name\":\"小程序开发\",\"rbiid\":7}]}");
        answer("appMapListRbiCommodity", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"rbicdid\":\"g1\",\"name\":\"路由器\",\"productstandard\":\"千兆\"},{\"rbicdid\":\"g2\",\"name\":\"交换机\"}]}");
        answer("appMapUpdateRbicourseSort", "{\"status\":\"0\"}");
        ServiceAndShipActivity page = open(ServiceAndShipActivity.class, "orgid", "org7");
        CompanyServiceFragment serviceTab = null;
        // The services tab is found by type among the activity's fragments. If none matches,
        // serviceTab stays null and the next line fails.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyServiceFragment) {
                serviceTab = (CompanyServiceFragment) f;
            }
        }
        RecyclerView serviceRows = serviceTab.getView().findViewById(R.id.rv_ship);
        // Both lists load asynchronously from the canned answers, so the test waits for two rows
        // before reading them.
        idleUntil(() -> serviceRows.getAdapter().getItemCount() == 2);
        assertEquals("业务 · 2", text(serviceTab.getView(), R.id.tv_service_sum));
        // Row 1 is c2, which has no introduction, so its detail shows 暂无 instead.
        assertEquals("暂无", text(row(serviceRows, 1), R.id.tv_detail));

        // Dragging row 0 onto row 1 swaps the two services and makes the page send the new order.
        // The ids go as one comma-joined value, which appears URL-encoded as %2C in the path.
        drag(serviceTab, "helper", serviceRows, 0, 1);
        assertEquals("小程序开发", text(row(serviceRows, 0), R.id.tv_class_name));
        idleUntil(() -> request("appMapUpdateRbicourseSort") != null);
        String sort = request("appMapUpdateRbicourseSort").getPath();
        assertTrue(sort, sort.contains("cids=c2%2Cc1") && sort.contains("orgid=org7"));

        // Switching to the goods tab first makes the add button start the add screen with
        // now_typee 1 rather than the default of 0.
        click(page, R.id.ll_org);
        click(page, R.id.tv_add);
        Intent add = next(page);
        assertEquals(AddServiceShipActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("now_typee", 0));
        assertEquals("7", add.getStringExtra("rbiid"));
    }
}
