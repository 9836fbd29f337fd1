/*
 * Checks a student's consultation list and the reply adapter it uses. The first test logs in and
 * stubs one page of two consultations, the first with one reply. It opens the list from the Mine
 * tab, then follows the first row into its detail screen and posts an answer there. The second
 * test drives ReplyListAdapter on its own, with no server.
 */
package com.brarerio.vgmap.activitys.auditions_consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.auditions_consultation.adapter.ReplyListAdapter;
import com.brarerio.vgmap.activitys.auditions_consultation.normal_audition.NormalAuditionActivity;
import com.brarerio.vgmap.activitys.auditions_consultation.normal_detail.NormalAudiDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.bean.OrgAuditionListBean.ListBean.ReplyBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A student's consultations ("报名与咨询"): the list with the organisations' replies, one opened
 * and answered.
 */
public class NormalAuditionActivityTest extends AppTest {

    /**
     * Logs out after each test, so no user carries over.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void readsRepliesAndAnswersOne() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapUserGetConsultation", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"reid\":\"r1\",\"toorgid\":\"o7\",\"oname\":\"阳光琴行\",\"content\":\"钢琴课怎么收费？\",\"createtime\":\"2026-01-02 10:00:00\","
                + "\"reply\":[{\"uname\":\"阳光琴行\",\"content\":\"每节课200元\",\"createtime\":\"2026-01-02 11:00:00\"}]},"
                + "{\"reid\":\"r2\",\"toorgid\":\"o8\",\"oname\":\"星星美术\",\"content\":\"周末有课吗？\",\"createtime\":\"2026-01-03 10:00:00\"}]}");
        // Stubs the endpoint the detail screen posts the answer to.
        answer("appMapConsultation", "{\"status\":\"0\"}");
        NormalAuditionActivity list = OrgAdmin.openFromMine(R.id.osv_signup_or_consult);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Two rows, one per consultation in the single-page reply.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("阳光琴行", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_oname)).getText().toString());

        MineTab.row(rows, 0).performClick();
        // Runs the main looper so the click's activity start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(NormalAudiDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // Robolectric does not start the next activity itself, so the detail is built from the
        // captured intent.
        NormalAudiDetailActivity detail = Robolectric.buildActivity(NormalAudiDetailActivity.class, detailIntent).setup().get();
        assertEquals("钢琴课怎么收费？", ((TextView) detail.findViewById(R.id.tv_consult_content)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_content)).setText("好的，周六可以试听吗？");
        detail.findViewById(R.id.tv_commit).performClick();
        // the answer is awaited while the user is still logged in: the screen then puts the reply first
        idleUntil(() -> ((EditText) detail.findViewById(R.id.et_content)).getText().length() == 0);
        // The answer is tied to the opened consultation through its reid, r1.
        assertTrue(request("appMapConsultation").getBody().readUtf8().contains("r1"));
    }

    @Test
    public void newRepliesForTheListLeaveTheConsultationsOwn() {
        List<ReplyBean> replies = new ArrayList<>(Arrays.asList(new ReplyBean(), new ReplyBean()));
        ReplyListAdapter adapter = new ReplyListAdapter(replies);
        // Setting the adapter to its own list must not lose items: the count stays 2.
        adapter.setList(replies);
        assertEquals(2, adapter.getCount());
        adapter.setList(Collections.singletonList(new ReplyBean()));
        // After a one-item list the count is 1, while the caller's first list still holds its 2
        // items, so setList leaves the list it replaced untouched.
        assertEquals(1, adapter.getCount());
        assertEquals(2, replies.size());
    }
}
