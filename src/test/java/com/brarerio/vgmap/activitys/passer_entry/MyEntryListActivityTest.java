/*
 * Walks a logged-in user through their sign-ups: the list reached from the Mine tab with its paid
 * total, one sign-up's detail, and paying again through PayActivity. entry() builds one list item
 * whose paymethod sets the row's status text and whose billid also yields the billno. Server
 * answers are registered before the screen that asks for them is created, and the @After logout
 * resets the user between tests.
 */
package com.brarerio.vgmap.activitys.passer_entry;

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
import com.brarerio.vgmap.activitys.entrypay.pay_money.PayActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.passer_entry.detail.PasserEntryDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * My sign-ups from the Mine tab: the list with the paid total, one sign-up, paying it again.
 */
public class MyEntryListActivityTest extends AppTest {

    static String entry(String nid, String title, String paymethod, int billid) {
        return "{\"nid\":\"" + nid + "\",\"title\":\"" + title + "\",\"oname\":\"阳光琴行\",\"name\":\"王小明\",\"money\":200.5,"
                + "\"createtime\":\"2019-01-02 10:00:00\",\"paymethod\":\"" + paymethod + "\",\"paytype\":\"00\",\"billid\":" + billid + ",\"billno\":\"B" + billid + "\"}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsMySignUpsAndPaysOneAgain() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapFamilyActivityInfo", "{\"status\":\"0\",\"allMoney\":\"200.5\",\"data\":["
                + entry("n5", "暑期钢琴体验课", "01", 3) + "," + entry("n6", "周末美术班", "04", 4) + "]}");
        MyEntryListActivity list = OrgAdmin.openFromMine(R.id.osv_my_entry);
        RecyclerView rows = list.findViewById(R.id.rv_pay_record);
        // Waits for the adapter to exist as well as for both rows, since it is only set once the
        // answer is handled.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The allMoney string "200.5" is shown with two decimals, as ￥200.50.
        assertEquals("已付款总额：￥200.50", ((TextView) list.findViewById(R.id.tv_pay_sum)).getText().toString());
        assertEquals("成功支付", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals("取消支付", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_pay_status)).getText().toString());

        // Row 1 is the second entry, billid 4, the one whose billid is checked in the pay data.
        MineTab.row(rows, 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PasserEntryDetailActivity.class.getName(), intent.getComponent().getClassName());
        PasserEntryDetailActivity detail = Robolectric.buildActivity(PasserEntryDetailActivity.class, intent).setup().get();
        // Idling lets the detail handle what it loads on start before pay again is tapped.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tv_pay_again).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("arg_frommyentry", false));
        // The pay data holds billid as the string "4", although entry() wrote it as the number 4.
        assertTrue(pay.getStringExtra("arg_json_data"), pay.getStringExtra("arg_json_data").contains("\"billid\":\"4\""));
    }

    @Test
    public void signUpWithoutAQuotaCanBePaid() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapfindActivityByNid", "{\"status\":\"0\",\"map\":{\"nid\":\"n6\",\"title\":\"周末美术班\",\"paymethod\":\"01\","
                + "\"activitynum\":3,\"studentnum\":0}}");
        // Opened straight with the activity id and the sign-up JSON, not from the list; the detail
        // then loads the activity through appMapfindActivityByNid.
        Intent intent = new Intent(app(), PasserEntryDetailActivity.class)
                .putExtra(PasserEntryDetailActivity.ARG_MNID, "n6").putExtra("arg_myentry", entry("n6", "周末美术班", "04", 4));
        PasserEntryDetailActivity detail = Robolectric.buildActivity(PasserEntryDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_entry_title);
        // Waits for the title from the answer, so the full marker is checked after the activity
        // has loaded.
        idleUntil(() -> "周末美术班".equals(title.getText().toString()));
        // With activitynum 3 and studentnum 0 the full marker stays hidden and the pay button
        // starts PayActivity.
        assertEquals(View.GONE, detail.findViewById(R.id.img_hasfull).getVisibility());
        detail.findViewById(R.id.tv_goto_pay).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
