/*
 * Tests the reservation and consultation screen, which pairs a consultation tab with an
 * open-question tab over a ViewPager and has a praise count in the organisation top bar. open()
 * logs in a manager and answers the organisation list, the consultation list and the reply and
 * ignore calls before the screen opens, so each test starts from the same two consultations.
 * tv_reply shows an edit bar that hides after a successful commit, and ignoring goes through a
 * confirm dialog. The last test checks the failure path of an open-question reply: the loading
 * dialog is dismissed and an error toast is shown.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.OrgPraiseListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail.ConsultDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.OpenQuestionFragment;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * "报名与咨询" of an organisation manager: reservation consultations answered or ignored, the
 * open questions, and the praises of my organisations.
 */
public class OrgReserveConsultActivityTest extends AppTest {

    /**
     * Two consultations, r1 for organisation o7 and r2 for o8; below, r1 is replied to and r2 is
     * ignored.
     */
    private static final String CONSULTS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
            + "{\"reid\":\"r1\",\"toorgid\":\"o7\",\"uname\":\"小明妈妈\",\"content\":\"钢琴课怎么收费？\",\"source\":\"00\",\"rstatus\":\"00\",\"createtime\":\"2026-01-02 10:00:00\",\"oname\":\"阳光琴行\"},"
            + "{\"reid\":\"r2\",\"toorgid\":\"o8\",\"uname\":\"小红爸爸\",\"content\":\"周末有课吗？\",\"source\":\"00\",\"rstatus\":\"00\",\"createtime\":\"2026-01-03 10:00:00\",\"oname\":\"星星美术\"}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Registers every answer the consultation tab needs before the screen is opened from the mine
     * tab, then returns the opened activity.
     */
    private static OrgReserveConsultActivity open() {
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        answer("appMapAdminGetConsultation", CONSULTS);
        answer("appMapConsultation", "{\"status\":\"0\"}");
        answer("appMapIgnoreNewReplay", "{\"status\":\"0\"}");
        return OrgAdmin.openFromMine(R.id.osv_signup_or_consult);
    }

    @Test
    public void answersAndIgnoresConsultations() {
        OrgReserveConsultActivity consult = open();
        RecyclerView rows = consult.findViewById(R.id.recyvlerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        TwoSelectedBar tabs = consult.findViewById(R.id.two_selected_bar);
        // The left tab count is checked on its own: it shows 3 although only two consultations are
        // listed.
        idleUntil(() -> "3".equals(tabs.getTvLeftCount().getText().toString()));

        click(MineTab.row(rows, 0).findViewById(R.id.tv_reply));
        assertEquals(View.VISIBLE, consult.findViewById(R.id.rl_edit).getVisibility());
        ((EditText) consult.findViewById(R.id.et_content)).setText("每节课200元");
        // Committing sends appMapConsultation with the consultation id r1 in its body.
        click(consult.findViewById(R.id.tv_commit));
        idleUntil(() -> consult.findViewById(R.id.rl_edit).getVisibility() == View.GONE);
        String body = request("appMapConsultation").getBody().readUtf8();
        assertTrue(body, body.contains("r1"));
        ViewGroup replies = MineTab.row(rows, 0).findViewById(R.id.ll_reply);
        // After the commit, row 0 shows one reply view.
        assertEquals(1, replies.getChildCount());

        click(MineTab.row(rows, 1).findViewById(R.id.tv_ignore));
        assertEquals("忽略后将不再提醒，确定忽略吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> request("appMapIgnoreNewReplay") != null);
        // Ignoring sends row 1's id as the reid query parameter.
        assertTrue(request("appMapIgnoreNewReplay").getPath().contains("reid=r2"));

        // Clicking the row itself opens the detail screen; it is built from the captured Intent to
        // show the question text is passed along.
        click(MineTab.row(rows, 0));
        Intent detail = shadowOf(consult).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), detail.getComponent().getClassName());
        ConsultDetailActivity detailActivity = Robolectric.buildActivity(ConsultDetailActivity.class, detail).setup().get();
        assertEquals("钢琴课怎么收费？", ((TextView) detailActivity.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void opensOpenQuestionsAndPraises() {
        answer("appMapListOrgcomment", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"ocid\":\"q1\",\"uname\":\"路人甲\",\"content\":\"有试听课吗？\",\"createtime\":\"2026-01-02 10:00:00\",\"rbioname\":\"阳光琴行\"}]}");
        OrgReserveConsultActivity consult = open();
        TwoSelectedBar tabs = consult.findViewById(R.id.two_selected_bar);
        idleUntil(() -> "3".equals(tabs.getTvLeftCount().getText().toString()));
        click(tabs.getRlRight());
        // The right tab moves the pager to page 1, the open questions.
        assertEquals(1, ((ViewPager) consult.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView questions = consult.findViewById(R.id.recyclerview);
        // The open-question adapter can be null until that page is created, hence the null check
        // before counting.
        idleUntil(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 1);

        TextView praises = ((SelectedOrgTopBar) consult.findViewById(R.id.selected_org_topbar)).getTvRight();
        // The top bar's right text shows the praise count, 4, and clicking it opens the praise
        // list.
        assertEquals("4", praises.getText().toString());
        click(praises);
        Intent praise = shadowOf(consult).getNextStartedActivity();
        assertEquals(OrgPraiseListActivity.class.getName(), praise.getComponent().getClassName());
    }

    @Test
    public void aFailedReplyToAnOpenQuestionIsReported() {
        answer("appMapListOrgcomment", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"ocid\":\"q1\",\"uname\":\"路人甲\",\"content\":\"有试听课吗？\",\"createtime\":\"2026-01-02 10:00:00\",\"rbioname\":\"阳光琴行\"}]}");
        OrgReserveConsultActivity consult = open();
        click(((TwoSelectedBar) consult.findViewById(R.id.two_selected_bar)).getRlRight());
        RecyclerView questions = consult.findViewById(R.id.recyclerview);
        idleUntil(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 1);
        // The open-question page has its own reply bar, so et_content and tv_commit are looked up
        // in that fragment's view; looking them up in the activity could find the consultation
        // page's views instead.
        View page = consult.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenQuestionFragment).findFirst().get().getView();

        // the server answers the reply with an error status
        click(MineTab.row(questions, 0).findViewById(R.id.tv_reply));
        ((EditText) page.findViewById(R.id.et_content)).setText("有的，周六上午");
        click(page.findViewById(R.id.tv_commit));
        // Waiting for the request proves the reply was sent before its outcome is checked.
        idleUntil(() -> request("appMapReplyOrgcomment") != null);
        // the loading indicator goes away
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前网络不可用或连接不到服务器", ShadowToast.getTextOfLatestToast());
    }
}
