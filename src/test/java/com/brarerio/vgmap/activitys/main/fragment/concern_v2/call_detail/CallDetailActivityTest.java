/*
 * Tests the call detail page as a student and as the organisation. open stubs the call, logs in a
 * user of the given type, launches the page as CallDetailActivity.start would, and waits for
 * loading to end. The student test likes the call, files a report through ReportCallActivity using
 * the intent the page started, and opens the share dialog. The organisation test deletes the call
 * through a menu and a confirmation dialog. A last test checks that back still leaves when the
 * call never loaded.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.report.ReportCallActivity;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** A student's call (testimonial) for an organisation: like it, report it, share it, and, as that organisation, delete it. */
public class CallDetailActivityTest extends AppTest {

    /**
     * The sample call: two photo names, likcnt 5, rbiid 21 and orgid o21, which later show up in
     * the like count and the report request.
     */
    private static final String CALL = "{\"status\":\"0\",\"map\":{\"cid\":\"c9\",\"createuid\":\"u7\",\"studentname\":\"小雨\","
            + "\"rbioname\":\"彩虹画室\",\"rbiid\":21,\"orgid\":\"o21\",\"descrip\":\"老师很耐心，孩子进步很大\","
            + "\"cphoto\":\"p1.jpg,p2.jpg\",\"likcnt\":5,\"comcnt\":2,\"liksta\":\"00\",\"favsta\":\"00\",\"mysta\":\"01\","
            + "\"creatime\":\"2026-12-01 10:00:00\"}}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Pass "02" for a student and "01" for the organisation; the rest of the setup is the same for
     * both.
     */
    private CallDetailActivity open(String type) {
        answer("appMapGetOrganizationcall", CALL);
        TestUsers.logIn(TestUsers.userJson(type, ""));
        // as CallDetailActivity.start builds it
        CallDetailActivity call = launch(CallDetailActivity.class,
                new Intent(app(), CallDetailActivity.class).putExtra(CallDetailActivity.ARG_CID, "c9"));
        // Hiding rl_refresh marks the end of loading, so the assertions run against the filled
        // page.
        idleUntil(() -> call.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        return call;
    }

    @Test
    public void likeReportAndShare() throws Exception {
        answer("appMapSaOrReCalllike", "{\"status\":\"0\"}");
        answer("appMapSaveCallComplain", "{\"status\":\"0\"}");
        CallDetailActivity call = open("02");
        View page = call.getWindow().getDecorView();
        assertEquals("老师很耐心，孩子进步很大", text(page, R.id.tv_content));
        // cphoto "p1.jpg,p2.jpg" splits on the comma into two image views.
        assertEquals(2, ((LinearLayout) call.findViewById(R.id.ll_img)).getChildCount());

        click(call.findViewById(R.id.tv_praise));
        // A successful like raises likcnt 5 by one, giving "· 6".
        idleUntil(() -> "· 6".equals(text(page, R.id.tv_praise)));
        assertTrue(call.findViewById(R.id.tv_praise).isActivated());

        click(call.findViewById(R.id.img_report));
        Intent intent = next(call);
        // The report page gets the call's rbiid, 21, as an int extra.
        assertEquals(21, intent.getIntExtra(ReportCallActivity.ARG_RBIID, 0));
        ReportCallActivity report = launch(ReportCallActivity.class, intent);
        RecyclerView reasons = report.findViewById(R.id.recyclerview);
        // "other" chosen but nothing written
        click(row(reasons, 6));
        click(report.findViewById(R.id.tv_commit));
        // Choosing "other" with nothing written is refused before any request is sent.
        assertEquals("请选择或填写举报原因", ShadowToast.getTextOfLatestToast());
        click(row(reasons, 1));
        click(report.findViewById(R.id.tv_commit));
        idleUntil(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        String sent = URLDecoder.decode(request("appMapSaveCallComplain").getPath(), "UTF-8");
        // The report carries the chosen row's reason together with the call's cid, rbiid and
        // orgid, and the logged-in user's uid u1, not the call's createuid.
        assertTrue(sent, sent.contains("reason=疑似诈骗") && sent.contains("cid=c9") && sent.contains("rbiid=21")
                && sent.contains("orgid=o21") && sent.contains("uid=u1"));

        click(call.findViewById(R.id.img_share));
        // Sharing opens a ShareDialog rather than starting another activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void theOrganisationDeletesItAfterConfirming() {
        answer("appMapRemoveCallByCid", "{\"status\":\"0\"}");
        CallDetailActivity call = open("01");
        // The right image of the top bar opens the organisation's action menu.
        click(((TopBar) call.findViewById(R.id.top_bar)).getRightImage());
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The first menu item leads to the delete confirmation.
        menu.performItemClick(null, 0, 0);
        // Lets the menu close and the confirmation dialog appear before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(call::isFinishing);
        // The page reports RESULT_DELETE_CALL to its caller so the list can drop the call.
        assertEquals(CallDetailActivity.RESULT_DELETE_CALL, shadowOf(call).getResultCode());
        assertTrue(request("appMapRemoveCallByCid").getPath().contains("cid=c9"));
    }

    @Test
    public void backLeavesWhenTheCallDidNotLoad() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        CallDetailActivity call = launch(CallDetailActivity.class,
                new Intent(app(), CallDetailActivity.class).putExtra(CallDetailActivity.ARG_CID, "c9"));
        // No reply is stubbed, so loading fails; the wait ensures the request was made first.
        idleUntil(() -> request("appMapGetOrganizationcall") != null);
        // Pending calls are allowed to end, so back is pressed on a page whose load has already
        // failed.
        letCallsFinish();
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }
}
