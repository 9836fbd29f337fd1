/*
 * Covers the word-of-mouth screen reached from the organisation editor. open queues two received
 * guarantees and one student call, then taps the given editor item. It starts the screen from the
 * fired intent and waits until both lists are filled. The tapped item decides the opening page:
 * the launch item shows page 0 and the student call item page 1. Refusing a guarantee shrinks the
 * received list, and on back the screen hands its counts to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Word of mouth (job: guarantee requests waiting reply, students' calls).
 */
public class WordOfMouthActivityTest extends OrgEditTest {

    private static WordOfMouthActivity open(int item) {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // Both replies are queued before the tap since the screen loads both lists on start. The
        // first guarantee, orgid org8, is the one refused below.
        answer("appMapListReceiveCredit", "{\"status\":\"0\"," + pager(2) + ",\"list\":["
                + "{\"orgid\":\"org8\",\"myorgid\":\"org7\",\"rbiid\":8,\"rbioname\":\"星光画室\",\"myrbioname\":\"阳光琴行\",\"msg\":\"老师很专业\",\"cresta\":\"01\"},"
                + "{\"orgid\":\"org9\",\"myorgid\":\"org7\",\"rbiid\":9,\"rbioname\":\"小熊舞蹈\",\"myrbioname\":\"阳光琴行\",\"msg\":\"环境很好\",\"cresta\":\"00\"}]}");
        answer("appMapOrgCallList", "{\"status\":\"0\"," + pager(1) + ",\"list\":[{\"cid\":\"c1\",\"uname\":\"小明妈妈\",\"descrip\":\"孩子进步很大\"}]}");
        click(editor, item);
        Intent intent = next(editor);
        WordOfMouthActivity mouth = start(WordOfMouthActivity.class, intent);
        // The two lists load independently, so the wait needs both counts.
        idleUntil(() -> count(mouth, R.id.rv_receive) == 2 && count(mouth, R.id.rv_launch) == 1);
        return mouth;
    }

    @Test
    public void aManagerRefusesAGuarantee() {
        WordOfMouthActivity mouth = open(R.id.tsm_org_launch_item);
        assertEquals(0, ((ViewPager) mouth.findViewById(R.id.viewpager)).getCurrentItem());

        // Refuse only opens a confirmation dialog. The delete reply is queued after this click but
        // before confirm, because confirm is what sends the request.
        row(mouth, R.id.rv_receive, 0).findViewById(R.id.tv_refuse).performClick();
        answer("appMapDeleteCredit", "{\"status\":\"0\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The refused row leaves the list, so 2 rows become 1.
        idleUntil(() -> count(mouth, R.id.rv_receive) == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // orgid=org8 is the first row's organisation, the one refused.
        assertTrue(request("appMapDeleteCredit").getPath().contains("orgid=org8"));

        // Back sets a result for the caller. info_counts is the received list after the refusal (2
        // - 1 = 1), info_calls is the single call, and can_refresh is set after the change.
        mouth.onBackPressed();
        Intent result = shadowOf(mouth).getResultIntent();
        assertEquals(1, result.getIntExtra("info_counts", -1));
        assertEquals(1, result.getIntExtra("info_calls", -1));
        assertTrue(result.getBooleanExtra("can_refresh", false));
    }

    @Test
    public void theStudentsCallsItemOpensTheCallsTab() {
        // The same two replies are loaded; only the tapped item differs, and it selects the calls
        // page.
        WordOfMouthActivity mouth = open(R.id.tsm_student_call_item);
        assertEquals(1, ((ViewPager) mouth.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
