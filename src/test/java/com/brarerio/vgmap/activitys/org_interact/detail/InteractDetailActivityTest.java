/*
 * Drives the interaction detail screen in Robolectric against canned server answers and checks
 * what it shows, which requests it sends and which screens it starts. Almost every test begins
 * with show() or open(), which log a user in, register the appMapGetInteraction answer and wait
 * until the title is on screen, so later taps act on a loaded detail. detail() varies only mysta,
 * so one answer yields either the owner's menu (edit, delete) or another organisation's menu
 * (complain). Each later step registers its answer before the tap that sends the request, and the
 * @After logout keeps one test's login out of the next.
 */
package com.brarerio.vgmap.activitys.org_interact.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.org_interact.comment.InteractCommentActivity;
import com.brarerio.vgmap.activitys.org_interact.complaints.ComplaintsActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.InteractPublishActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * One interaction opened from the board: like, comment, its comments, and the menu (edit and
 * delete my own, complain about another's).
 */
public class InteractDetailActivityTest extends AppTest {

    /**
     * Handed over as the "bean" extra, as the board passes it; its id 9 and rbiid 7 come back in
     * the checked requests, as id=9 on delete and intid=9 on comments and complaints.
     */
    static final String LIST_BEAN = "{\"id\":9,\"title\":\"寒假美术班联合招生\",\"rbiid\":7,\"orgid\":\"o7\",\"visible\":\"02\",\"rbioname\":\"阳光琴行\"}";

    /**
     * With mysta "01" the menu's first item opens the editor; with "00" it opens the complaint
     * screen. Comment 31 has repcnt 3 with one reply listed, which is why its row offers to show
     * all 3 replies; comment 32 has none. remarklev 3 is swapped for 5 by the private-reply test.
     */
    public static String detail(String mysta) {
        return "{\"status\":\"0\",\"list\":[{\"orgid\":\"o8\",\"rbiid\":8,\"rbioname\":\"星星美术\"}],\"map\":{\"id\":9,\"title\":\"寒假美术班联合招生\","
                + "\"content\":\"欢迎各机构一起参与\",\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"visible\":\"02\",\"mysta\":\"" + mysta + "\","
                + "\"likcnt\":5,\"hatcnt\":1,\"liksta\":\"00\",\"hatsta\":\"00\",\"anony\":\"00\",\"createtime\":\"2019-01-02 10:00:00\",\"remarklev\":3,"
                + "\"comments\":[{\"id\":31,\"intid\":9,\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"content\":\"我们报名参加\",\"createtime\":\"2019-01-02 11:00:00\","
                + "\"repcnt\":3,\"replys\":[{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"torbiid\":8,\"torbioname\":\"星星美术\",\"content\":\"欢迎\",\"prista\":\"00\"}]},"
                + "{\"id\":32,\"intid\":9,\"rbiid\":9,\"orgid\":\"o9\",\"rbioname\":\"小小舞蹈\",\"content\":\"请问怎么合作\",\"createtime\":\"2019-01-02 12:00:00\"}]}}";
    }

    /**
     * Smallest success answer, reused for every write the tests make.
     */
    static final String OK = "{\"status\":\"0\"}";

    static InteractDetailActivity open(String mysta) {
        return show(detail(mysta));
    }

    /** The detail screen as the board opens it, with the server answering the given detail. */
    public static InteractDetailActivity show(String detailJson) {
        // The login and the detail answer are set before the activity is built, so both are in
        // place when the screen asks for its detail.
        TestUsers.logIn(TestUsers.userJson("01", ",\"reglev\":\"-1\""));
        answer("appMapGetInteraction", detailJson);
        InteractDetailActivity detail = Robolectric.buildActivity(InteractDetailActivity.class,
                new Intent(app(), InteractDetailActivity.class).putExtra("bean", LIST_BEAN)).setup().get();
        // Blocks until the title view holds the interaction's title, so callers always get a
        // screen that has finished its first fill.
        idleUntil(() -> "寒假美术班联合招生".equals(((TextView) detail.findViewById(R.id.tv_article_title)).getText().toString()));
        return detail;
    }

    /**
     * The position means different things per menu: with my own interaction 0 is edit and 1 is
     * delete, with another's 0 is complain. performItemClick needs a row view, so one is made from
     * the adapter with no recycled view; idling afterwards lets the resulting start or dialog
     * happen before the caller checks.
     */
    public static void pickInMenu(int position) {
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.listview);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void likesCommentsAndOpensAComment() {
        InteractDetailActivity detail = open("00");
        RecyclerView comments = detail.findViewById(R.id.rv_reply_big);
        // Two comments in the answer give two rows; the first row's text comes from comment 31's
        // repcnt of 3.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("查看全部3条回复", ((TextView) MineTab.row(comments, 0).findViewById(R.id.tv_more_reply)).getText().toString());

        answer("appMapSaveOrRemoveIntlike", OK);
        detail.findViewById(R.id.ll_prise).performClick();
        // Checked right after the tap, before any idling, so the count rises from 5 to 6 on screen
        // without waiting for the server; the toast only appears once the answer is handled.
        assertEquals("赞 · 6", ((TextView) detail.findViewById(R.id.tv_prise_num)).getText().toString());
        idleUntil(() -> "已赞".equals(ShadowToast.getTextOfLatestToast()));

        // nothing typed: nothing is sent
        detail.findViewById(R.id.tv_comment_send).performClick();
        // Idling lets any request the empty send would have made be recorded before checking that
        // none was.
        ShadowLooper.idleMainLooper();
        assertNull(request("appMapSaveIntcomment"));

        answer("appMapSaveIntcomment", OK);
        ((EditText) detail.findViewById(R.id.et_comment_content)).setText("我们也想参加");
        detail.findViewById(R.id.tv_comment_send).performClick();
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = request("appMapSaveIntcomment").getBody().readUtf8();
        // The comment goes out form-encoded in the body, carrying rbiid 8 and the interaction id
        // 9.
        assertTrue(body, body.contains("rbiid=8") && body.contains("intid=9"));

        // Row 1 is comment 32, so the extra named intid holds 32, the comment's own id, not the
        // interaction's 9.
        MineTab.row(comments, 1).performClick();
        Intent comment = shadowOf(detail).getNextStartedActivity();
        assertEquals(InteractCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(32, comment.getIntExtra("intid", 0));
    }

    @Test
    public void editsAndDeletesMyOwnInteraction() {
        InteractDetailActivity detail = open("01");
        ((com.brarerio.vgmap.weigets.TopBar) detail.findViewById(R.id.top_bar)).getRightImage().performClick();
        pickInMenu(0);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(InteractPublishActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("edit_yes", false));
        assertEquals(9, edit.getIntExtra("interact_id", 0));

        // The answer is registered before the menu is opened again for the second pick.
        answer("appMapRemoveInteractionById", OK);
        ((com.brarerio.vgmap.weigets.TopBar) detail.findViewById(R.id.top_bar)).getRightImage().performClick();
        pickInMenu(1);
        // Delete asks for confirmation in a further dialog, which is now the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(detail::isFinishing);
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("result_edit_or_delete_yes", false));
        // The id of the deleted interaction travels in the request path, not in a body.
        assertTrue(request("appMapRemoveInteractionById").getPath().contains("id=9"));
    }

    @Test
    public void complainsAboutAnotherOrganisationsInteraction() {
        InteractDetailActivity detail = open("00");
        ((com.brarerio.vgmap.weigets.TopBar) detail.findViewById(R.id.top_bar)).getRightImage().performClick();
        pickInMenu(0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplaintsActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the very intent the detail started, so the complaint screen gets exactly the
        // extras the detail put in.
        ComplaintsActivity complaints = Robolectric.buildActivity(ComplaintsActivity.class, intent).setup().get();
        RecyclerView reasons = complaints.findViewById(R.id.recyclerview);
        // the last row is a free reason: chosen but left empty it is refused
        MineTab.row(reasons, 6).performClick();
        MineTab.row(reasons, 6);
        complaints.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择或填写举报原因", ShadowToast.getTextOfLatestToast());

        // Registered only after the refusal, so the refused commit could not have been answered.
        answer("appMapSaveComplain", OK);
        ShadowLooper.idleMainLooper();
        MineTab.row(reasons, 1).performClick();
        MineTab.row(reasons, 1);
        complaints.findViewById(R.id.tv_commit).performClick();
        idleUntil(complaints::isFinishing);
        String body = request("appMapSaveComplain").getBody().readUtf8();
        // The complaint names interaction 9 and its author rbiid 7; the chosen reason text travels
        // URL-encoded in the body.
        assertTrue(body, body.contains("intid=9") && body.contains("rbiid=7") && body.contains("%E7%96%91%E4%BC%BC%E8%AF%88%E9%AA%97"));
    }

    @Test
    public void repliesPrivatelyOnlyAsAFiveStarOrganisation() {
        // my own interaction, but a three-star organisation: the private box is refused
        InteractDetailActivity detail = open("01");
        RecyclerView comments = detail.findViewById(R.id.rv_reply_big);
        MineTab.row(comments, 0).findViewById(R.id.tv_main_reply).performClick();
        // Tapping reply on comment 31 shows the private-reply box even for a three-star
        // organisation; only checking it is refused.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.rl_secret).getVisibility());
        android.widget.CheckBox secret = detail.findViewById(R.id.cK_secret);
        secret.setChecked(true);
        assertEquals("亲~只有五星机构才能私密回复哦！", ShadowToast.getTextOfLatestToast());
        // The box is unchecked again at once, so a refused private reply cannot be sent.
        assertTrue(!secret.isChecked());
        detail.finish();

        // Depends on detail() writing remarklev exactly as "\"remarklev\":3"; if that text
        // changes, replace matches nothing and the organisation stays three-star.
        InteractDetailActivity five = show(detail("01").replace("\"remarklev\":3", "\"remarklev\":5"));
        RecyclerView rows = five.findViewById(R.id.rv_reply_big);
        MineTab.row(rows, 0).findViewById(R.id.tv_main_reply).performClick();
        // Row 0 is comment 31, so the hint names its author.
        assertEquals("回复 星星美术", ((EditText) five.findViewById(R.id.et_comment_content)).getHint().toString());
        ((android.widget.CheckBox) five.findViewById(R.id.cK_secret)).setChecked(true);
        answer("appMapSaveIntcommentReply", OK);
        ((EditText) five.findViewById(R.id.et_comment_content)).setText("私下联系您");
        five.findViewById(R.id.tv_comment_send).performClick();
        idleUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = request("appMapSaveIntcommentReply").getBody().readUtf8();
        // prista=01 marks the reply private; toid 31 and torbiid 8 are the comment and its author
        // being answered, intid 9 the interaction.
        assertTrue(body, body.contains("prista=01") && body.contains("toid=31") && body.contains("torbiid=8") && body.contains("intid=9"));
    }

    @Test
    public void theHeaderTappedBeforeTheDetailArrivesDoesNothing() {
        TestUsers.logIn(TestUsers.userJson("01", ",\"reglev\":\"-1\""));
        // Built with no detail answer registered, so the detail never arrives and the header has
        // nothing to open.
        InteractDetailActivity detail = Robolectric.buildActivity(InteractDetailActivity.class,
                new Intent(app(), InteractDetailActivity.class).putExtra("bean", LIST_BEAN)).setup().get();
        detail.findViewById(R.id.rl_interact_logo).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aCommentTheServerRefusesTakesTheSpinnerAway() {
        InteractDetailActivity detail = open("00");
        // no answer for the comment: the server refuses it with a 404
        ((EditText) detail.findViewById(R.id.et_comment_content)).setText("我们也想参加");
        detail.findViewById(R.id.tv_comment_send).performClick();
        // Waiting for the request first keeps the spinner check from passing before the send has
        // even started.
        idleUntil(() -> request("appMapSaveIntcomment") != null);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
