/*
 * Covers publishing an interaction. openFromBoard logs in an organisation manager, opens the
 * interaction board from Mine, taps publish and builds the publish activity from the captured
 * intent. One test checks the title length rule, picks a column and an industry limit, submits,
 * and reads the form body. The industry-limit result comes from a child activity and is fed back
 * by hand. The other test swaps the publishing organisation through a picker that lists two. text
 * is package-visible for reading any TextView.
 */
package com.brarerio.vgmap.activitys.org_interact.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.org_interact.OrgInteractActivityTest;
import com.brarerio.vgmap.activitys.org_interact.detail.InteractDetailActivityTest;
import com.brarerio.vgmap.activitys.org_interact.main.OrgInteractActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.industry_limit.IndustryLimitActivity;
import com.brarerio.vgmap.activitys.org_interact.publish.more_org.PublishMoreOrgActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing an interaction from the board's publish button, as one of my two organisations.
 */
public class InteractPublishActivityTest extends AppTest {

    /**
     * Order matters here. The board replies and the login must be in place before the board opens.
     * Publish is tapped only once it is visible. The started intent is peeked until present, then
     * taken, and the built activity's looper is idled so its first data loads.
     */
    static InteractPublishActivity openFromBoard() {
        OrgInteractActivityTest.answerBoard();
        TestUsers.logIn(TestUsers.userJson("01", ",\"reglev\":\"-1\""));
        OrgInteractActivity board = OrgAdmin.openFromMine(R.id.rl_org_interact);
        idleUntil(() -> board.findViewById(R.id.img_publish).getVisibility() == View.VISIBLE);
        board.findViewById(R.id.img_publish).performClick();
        idleUntil(() -> shadowOf(board).peekNextStartedActivity() != null);
        Intent intent = shadowOf(board).getNextStartedActivity();
        InteractPublishActivity publish = Robolectric.buildActivity(InteractPublishActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return publish;
    }

    /**
     * Reads a view's text as a String; the id must name a TextView or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void publishesAnInteractionInAColumn() {
        InteractPublishActivity publish = openFromBoard();
        assertEquals("阳光琴行", text(publish, R.id.tv_publish_org));
        // a title shorter than 7 Chinese characters is refused
        ((EditText) publish.findViewById(R.id.et_title)).setText("周末招生");
        publish.findViewById(R.id.btn_submit).performClick();
        // The four-character title is refused with a toast straight from the click, before any
        // save reply is even registered.
        assertEquals("亲~标题最少7个汉字或14个数字英文！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) publish.findViewById(R.id.et_title)).setText("寒假美术班联合招生欢迎参加");
        ((EditText) publish.findViewById(R.id.et_content)).setText("一起办公益课堂");
        publish.findViewById(R.id.rl_interact_column).performClick();
        ShadowLooper.idleMainLooper();
        // The column is chosen from the menu opened by rl_interact_column; the body later has to
        // carry programa=02.
        InteractDetailActivityTest.pickInMenu(2);
        assertEquals("合作招募", text(publish, R.id.tv_interact_column));

        // industry limit: hide it from one industry
        publish.findViewById(R.id.rl_industry_limit).performClick();
        Intent limitIntent = shadowOf(publish).getNextStartedActivity();
        IndustryLimitActivity limit = Robolectric.buildActivity(IndustryLimitActivity.class, limitIntent).setup().get();
        // Picks the invisible mode, checks the first industry in its list, and confirms through
        // the top bar, which finishes the limit screen.
        limit.findViewById(R.id.rg_button).findViewById(R.id.rb_industry_invisible).performClick();
        MineTab.row((RecyclerView) limit.findViewById(R.id.rv_industry_invisible), 0).findViewById(R.id.checkbox).performClick();
        ((TopBar) limit.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertTrue(limit.isFinishing());
        // Results are not passed between activities automatically, so the limit screen's result
        // intent is handed back to publish, matched by the intent that started it.
        shadowOf(publish).receiveResult(limitIntent, Activity.RESULT_OK, shadowOf(limit).getResultIntent());
        assertEquals("部分行业不可见", text(publish, R.id.tv_industry_limit));

        answer("appMapSaveInteraction", "{\"status\":\"0\"}");
        publish.findViewById(R.id.btn_submit).performClick();
        idleUntil(publish::isFinishing);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        String body = request("appMapSaveInteraction").getBody().readUtf8();
        // The body is checked by substring. Passing body as the message prints it when the
        // assertion fails.
        assertTrue(body, body.contains("orgid=o7") && body.contains("programa=02") && body.contains("visible=01"));
        assertTrue(body, body.contains("trade=02") && body.contains("otype=C01"));
        // A successful publish returns arg_tab 0; -1 is the fallback if the extra were missing.
        assertEquals(0, shadowOf(publish).getResultIntent().getIntExtra("arg_tab", -1));
    }

    @Test
    public void publishesAsAnotherOfMyOrganisations() {
        InteractPublishActivity publish = openFromBoard();
        publish.findViewById(R.id.rl_publish_org).performClick();
        Intent intent = shadowOf(publish).getNextStartedActivity();
        assertEquals(PublishMoreOrgActivity.class.getName(), intent.getComponent().getClassName());

        PublishMoreOrgActivity orgs = Robolectric.buildActivity(PublishMoreOrgActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = orgs.findViewById(R.id.recyclerview);
        // The picker lists two organisations. Clicking the second finishes it, and its result
        // gives publish that organisation's name and position.
        assertEquals(2, list.getAdapter().getItemCount());
        MineTab.row(list, 1).performClick();
        assertTrue(orgs.isFinishing());
        shadowOf(publish).receiveResult(intent, Activity.RESULT_OK, shadowOf(orgs).getResultIntent());
        assertEquals("星星美术", text(publish, R.id.tv_publish_org));
        assertEquals("解放路2号", text(publish, R.id.tv_publish_position));
        // Changing organisation only updates the form; no save request is sent.
        assertNull(request("appMapSaveInteraction"));
    }
}
