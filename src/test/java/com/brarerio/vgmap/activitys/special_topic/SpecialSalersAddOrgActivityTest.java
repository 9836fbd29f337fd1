/*
 * Both tests start from the organisation ranking's add button and fill the form through
 * fillAndSubmit. That helper answers each picker in turn and taps submit, and the tests then
 * confirm the dialog. The token from findToken is sent with the registration. On success the page
 * opens grading for the returned rbiid; on a refusal it stays open and fetches a new token.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.add_org.SpecialSalersAddOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.change_rank.SpecialOrgSortActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.SpecialGradeOrgActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A salesperson adds a missing organisation from the ranking and goes on to grade it. */
public class SpecialSalersAddOrgActivityTest extends TopicTest {

    @Test
    public void salespersonAddsAnOrganisationToTheRanking() {
        // This token must come back in the registration body.
        answer("findToken", "{\"status\":\"0\",\"token\":\"tk\"}");
        // The returned rbiid of 15 is what the grading page should receive.
        answer("appMapSaleRegisterRBI", "{\"status\":\"0\",\"rbiid\":15}");
        SpecialOrgSortActivity sort = SpecialOrgSortActivityTest.openSort();
        SpecialSalersAddOrgActivity page = startedFrom(sort, () -> click(sort.findViewById(R.id.tv_add)));
        TopBar bar = page.findViewById(R.id.top_bar);
        click(bar.getRightTextView());
        // Submitting with no name stops at a toast before any confirmation.
        assertEquals("请填写机构名", ShadowToast.getTextOfLatestToast());

        fillAndSubmit(page);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        idleUntil(() -> request("appMapSaleRegisterRBI") != null);
        idleUntil(() -> "登记成功!".equals(ShadowToast.getTextOfLatestToast()));
        String body = request("appMapSaleRegisterRBI").getBody().readUtf8();
        // The body carries a district code and the token fetched earlier.
        assertTrue(body, body.contains("rbidistrict=510104") && body.contains("token=tk"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SpecialGradeOrgActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the assert.
        assertEquals(15, next.getIntExtra("rbiid", 0));
    }

    @Test
    public void aRefusedTokenIsShownAsAnErrorAndReplaced() {
        answer("findToken", "{\"status\":\"0\",\"token\":\"tk\"}");
        // Status "1" is a refusal, and its errmsg is what the page shows.
        answer("appMapSaleRegisterRBI", "{\"status\":\"1\",\"errmsg\":\"token已过期\"}");
        SpecialOrgSortActivity sort = SpecialOrgSortActivityTest.openSort();
        SpecialSalersAddOrgActivity page = startedFrom(sort, () -> click(sort.findViewById(R.id.tv_add)));
        fillAndSubmit(page);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        idleUntil(() -> "token已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // A second findToken request shows the token was fetched again after the refusal.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("findToken")).count() == 2);
    }

    /** Fills in the form and taps submit, which asks to confirm. */
    private static void fillAndSubmit(SpecialSalersAddOrgActivity page) {
        click(page.findViewById(R.id.tv_cate));
        // Each picker is answered by returning a result to the intent its tap just started;
        // getNextStartedActivity takes the oldest start, so the taps and results must alternate.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("lname", "艺术培训").putExtra("lide", "C02"));
        ((EditText) page.findViewById(R.id.et_org_name)).setText("星星琴房");
        click(page.findViewById(R.id.tv_tag));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("feedBackIds", "C0201").putExtra("feedBackNames", "钢琴"));
        ((EditText) page.findViewById(R.id.et_detail_location)).setText("人民路9号");
        click(page.findViewById(R.id.tv_gps));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result_latitude", 30.66).putExtra("result_longitude", 104.06));
        click(((TopBar) page.findViewById(R.id.top_bar)).getRightTextView());
    }
}
