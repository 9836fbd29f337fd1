/*
 * Runs the company variant of the services-and-goods screen, using a mini-program whose cate is
 * S03, through its two tabs. The waiting-services tab opens first, and the bought-products tab is
 * clicked second; each row opens a detail screen that loads its record by id from the ByRecourid
 * or ByBillid reply. The last test loads a product detail with no record and expects a no-data
 * toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service_detail.CompanyServiceDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship_detail.CompanyShipDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A company mini-program's courses to arrange and bought products (the console's "服务与商品" of a
 * cate S03 mini-program), each with a detail.
 */
public class CompanyServiceShipActivityTest extends SmallAppTest {

    /**
     * Waits until the tab's adapter is set and has the expected number of rows, since a tab fills
     * its list after its request returns.
     */
    private static RecyclerView list(View page, int id, int count) {
        RecyclerView rows = page.findViewById(id);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    @Test
    public void servicesAndProductsOpenTheirDetails() {
        logInOrg();
        answer("appMapAppletAllorgByAppid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbioname\":\"阳光科技\",\"recournum\":2,\"combnun\":1}]}");
        answer("appMapAppletReservationCourseByRecourid", "{\"status\":\"0\",\"list\":[{\"recourid\":\"r1\",\"nickname\":\"李经理\",\"courname\":\"网站建设\",\"rbioname\":\"阳光科技\",\"leavemessage\":\"请报价\"}]}");
        answer("appMapAppletReservationCourse?", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"recourid\":\"r1\",\"nickname\":\"李经理\",\"courname\":\"网站建设\",\"readstatus\":\"00\"},"
                + "{\"recourid\":\"r2\",\"nickname\":\"王总\",\"courname\":\"小程序开发\",\"readstatus\":\"01\"}]}");
        answer("appMapAppletRbiCommodityBillByBillid", "{\"status\":\"0\",\"list\":[{\"billid\":\"g1\",\"amount\":\"800\",\"cdname\":\"路由器\",\"distribution\":\"00\"}]}");
        answer("appMapAppletRbiCommodityBill?", "{\"status\":\"0\"," + PAGER + ",\"list\":[{\"billid\":\"g1\",\"amount\":\"800\",\"cdname\":\"路由器\",\"distribution\":\"00\",\"readstatus\":\"00\"}]}");
        Intent intent = new Intent(app(), CompanyServiceShipActivity.class);
        // The screen is built directly instead of with open, because the mini-program JSON must
        // say S03.
        intent.putExtra("index", 0);
        // Only the cate value of the shared APP JSON is replaced, so the rest of the mini-program
        // stays as in the other tests.
        intent.putExtra("smallapp_jsonbean", APP.replace("\"cate\":\"S01\"", "\"cate\":\"S03\""));
        CompanyServiceShipActivity page = Robolectric.buildActivity(CompanyServiceShipActivity.class, intent).setup().get();
        // The waiting count of 2 comes from the single store's recournum.
        assertEquals("2", text(page, R.id.tv_service_wait_number));

        RecyclerView services = list(page.getWindow().getDecorView(), R.id.recycler_wait_for_ask, 2);
        // Row 1 shows the service name after the reserved-service prefix.
        assertEquals("预约业务：小程序开发", text(row(services, 1), R.id.tv_courname));
        clickRow(services, 0);
        CompanyServiceDetailActivity service = follow(page, CompanyServiceDetailActivity.class);
        idleUntil(() -> "请报价".equals(text(service, R.id.tv_leavemessage)));

        click(page, R.id.rl_tab_buy);
        RecyclerView products = list(page.getWindow().getDecorView(), R.id.recycler_buy_product, 1);
        clickRow(products, 0);
        CompanyShipDetailActivity product = follow(page, CompanyShipDetailActivity.class);
        // A distribution of "00" is expected to show the self-pickup text.
        idleUntil(() -> "上门自取".equals(text(product, R.id.tv_distribution)));
        assertEquals("路由器", text(product, R.id.tv_cdname));
    }

    @Test
    public void aProductWithoutRecordIsReported() {
        logInOrg();
        // The detail reply succeeds with an empty list, which the screen reports with the no-data
        // toast instead of showing empty fields.
        answer("appMapAppletRbiCommodityBillByBillid", "{\"status\":\"0\",\"list\":[]}");
        Intent intent = new Intent(app(), CompanyShipDetailActivity.class);
        intent.putExtra("pay_and_load_json", "{\"billid\":\"g1\"}");
        Robolectric.buildActivity(CompanyShipDetailActivity.class, intent).setup();
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
