/*
 * Drives the organisation interaction board through Robolectric with canned server replies.
 * answerBoard registers those replies and waits for the interaction columns. Each test then opens
 * the board from the Mine tab as an organisation admin and reads its pager lists, its badges and
 * the screens it starts. A started screen is built by hand from the intent the board recorded, and
 * its result is handed back with receiveResult, so each hop is explicit. The builders item, list
 * and message produce the JSON the replies carry.
 */
package com.brarerio.vgmap.activitys.org_interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.org_interact.interact_list.OrgInteractListFragment;
import com.brarerio.vgmap.activitys.org_interact.main.OrgInteractActivity;
import com.brarerio.vgmap.activitys.org_interact.comment.InteractCommentActivity;
import com.brarerio.vgmap.activitys.org_interact.filter.InteractFilterActivity;
import com.brarerio.vgmap.activitys.org_interact.message.InteractMessageActivity;
import com.brarerio.vgmap.activitys.org_interact.message.InteractMessageListFragment;
import com.brarerio.vgmap.domain.InteractColumnManager;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The organisation interaction board of an organisation manager: interactions by range.
 */
public class OrgInteractActivityTest extends AppTest {

    /**
     * Reply for appMapSelectOrgsByUid with two organisations, o7 and o8. The filter screen lists
     * them as its two rows, and o8 is the one the filter test picks.
     */
    public static final String ORGS = "{\"status\":\"0\",\"list\":["
            + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"identificationtype\":\"02\"},"
            + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"rbiaddress\":\"解放路2号\",\"identificationtype\":\"02\"}]}";

    /**
     * Builds one interaction row whose other ids derive from id: item(6, ...) gives rbiid 106,
     * orgid o6 and rbioname 机构6. The title is pasted in without escaping, so it must not contain a
     * quote or a backslash.
     */
    static String item(int id, String title, String mysta) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"rbiid\":" + (id + 100) + ",\"orgid\":\"o" + id
                + "\",\"rbioname\":\"机构" + id + "\",\"visible\":\"02\",\"programa\":\"01\",\"createtime\":\"2019-01-02 10:00:00\",\"mysta\":\"" + mysta + "\"}";
    }

    /**
     * Wraps the rows in a status 0 reply. With no arguments, String.join gives an empty string, so
     * the reply holds "list":[].
     */
    static String list(String... items) {
        return "{\"status\":\"0\",\"list\":[" + String.join(",", items) + "]}";
    }

    /**
     * Must be called before the board opens, so the column data and every reply the board asks for
     * at start are already in place.
     */
    public static void answerBoard() {
        // the start screen loads the interaction columns; the lists wait for them
        InteractColumnManager.getInstance();
        // idleUntil returns only once the bean is non-null, so every step after it sees loaded
        // columns.
        idleUntil(() -> InteractColumnManager.getInstance().getInteractColumnBean() != null);
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", ORGS);
        // Badge counts: citycnt 3 is read back as +3 and natcnt 120 as +99. The zero counts are
        // not checked.
        answer("appMapGetRedDigit", "{\"status\":\"0\",\"map\":{\"citycnt\":3,\"procnt\":0,\"natcnt\":120,\"crecnt\":0,\"comcnt\":0}}");
        // Tab 0 of the pager shows this area reply with two rows, and tab 1 shows the three CPN
        // rows. The credit row is the only one with mysta 01.
        answer("appMapListAreaInteraction", list(item(1, "附近的琴行周末开放体验课", "00"), item(2, "附近的美术班招募小助教", "00")));
        answer("appMapListCPNInteraction", list(item(3, "全市的舞蹈比赛报名开始了", "00"), item(4, "全市机构联合办公益课堂", "00"), item(5, "全市书法展览征集作品", "00")));
        answer("appMapListCreditInteraction", list(item(6, "我发布的一条互动信息内容", "01")));
    }

    /**
     * Takes the list fragment at a pager position from the adapter's getItem and returns its
     * RecyclerView. The fragment's view must already exist, so this is called only after the board
     * is open; otherwise getView returns null and the lookup throws.
     */
    public static RecyclerView listOf(OrgInteractActivity board, int tab) {
        ViewPager pager = board.findViewById(R.id.view_pager);
        OrgInteractListFragment f = (OrgInteractListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.recyclerview);
    }

    @After
    public void logOut() throws InterruptedException {
        // Every test logs in through OrgAdmin. JUnit runs this after each test, even a failing
        // one, so no session leaks into the next test.
        TestUsers.logOut();
    }

    @Test
    public void browsesInteractionsByRange() {
        answerBoard();
        OrgInteractActivity board = OrgAdmin.openFromMine(R.id.rl_org_interact);
        RecyclerView nearby = listOf(board, 0);
        // Waits for the two area rows, because asserting the count at once would race the load.
        idleUntil(() -> nearby.getAdapter().getItemCount() == 2);
        // Row 1 is item 2, so its title is the second area title.
        assertEquals("附近的美术班招募小助教", ((TextView) MineTab.row(nearby, 1).findViewById(R.id.tv_article_title)).getText().toString());
        // the badges show the new counts, capped at 99
        assertEquals("+3", ((TextView) board.findViewById(R.id.tv_city_num)).getText().toString());
        // natcnt 120 is above the cap, so the national badge reads +99 rather than +120.
        assertEquals("+99", ((TextView) board.findViewById(R.id.tv_country_num)).getText().toString());

        // Clicking the city range moves the pager and makes tab 1 load its list.
        board.findViewById(R.id.rl_city).performClick();
        RecyclerView city = listOf(board, 1);
        idleUntil(() -> city.getAdapter().getItemCount() == 3);
        // The city request carries flag=02, and its three rows come from the
        // appMapListCPNInteraction reply.
        assertTrue(request("flag=02") != null);
        assertEquals(1, ((ViewPager) board.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void filtersInteractionsByOrganisation() {
        answerBoard();
        OrgInteractActivity board = OrgAdmin.openFromMine(R.id.rl_org_interact);
        // Waits for the publish button to show before tapping the top bar's right image, which
        // starts the filter screen.
        idleUntil(() -> board.findViewById(R.id.img_publish).getVisibility() == View.VISIBLE);
        ((TopBar) board.findViewById(R.id.top_bar)).getRightImage().performClick();
        // The filter start may be posted, so it is awaited with peek, which leaves the intent
        // queued for getNextStartedActivity to take.
        idleUntil(() -> shadowOf(board).peekNextStartedActivity() != null);
        Intent intent = shadowOf(board).getNextStartedActivity();
        InteractFilterActivity filter = Robolectric.buildActivity(InteractFilterActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView orgs = filter.findViewById(R.id.recyclerview);
        // Both organisations of ORGS are listed, and the all-organisations box starts checked.
        assertEquals(2, orgs.getAdapter().getItemCount());
        assertTrue(((CheckBox) filter.findViewById(R.id.cb_all_org)).isChecked());
        // Checking only row 1, which is o8, clears the all-organisations box.
        MineTab.row(orgs, 1).findViewById(R.id.cb_org).performClick();
        assertFalse(((CheckBox) filter.findViewById(R.id.cb_all_org)).isChecked());
        ((TopBar) filter.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // The top bar's right text confirms the choice, and the filter finishes with o8 and an
        // empty column.
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("o8", result.getStringExtra("orgid"));
        assertEquals("", result.getStringExtra("arg_column"));

        // The request log is cleared before the result arrives, so the wait below can match only a
        // request made because of the filter result.
        requests.clear();
        // The same filter intent is passed back so the board can pair the result with the screen
        // it started.
        shadowOf(board).receiveResult(intent, Activity.RESULT_OK, result);
        idleUntil(() -> request("orgid=o8") != null);
    }

    /**
     * Builds one message row. Every message shares intid 9; only comid, content and intdelflg
     * vary.
     */
    static String message(int comid, String content, String intdelflg) {
        return "{\"comid\":" + comid + ",\"intid\":9,\"rbioname\":\"星星美术\",\"torbioname\":\"阳光琴行\",\"content\":\"" + content
                + "\",\"tocontent\":\"我们报名参加\",\"createtime\":\"2019-01-02 10:00:00\",\"reddot\":\"01\",\"intdelflg\":\"" + intdelflg
                + "\",\"visible\":\"02\",\"orgid\":\"o7\",\"mysta\":\"01\"}";
    }

    @Test
    public void readsInteractionMessages() {
        answerBoard();
        answer("appMapListUserIntcomment", "{\"status\":\"0\",\"list\":[" + message(31, "欢迎欢迎", "00") + "," + message(32, "已经满员了", "01") + "]}");
        OrgInteractActivity board = OrgAdmin.openFromMine(R.id.rl_org_interact);
        board.findViewById(R.id.rl_new_message).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        InteractMessageActivity messages = Robolectric.buildActivity(InteractMessageActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The reply line is 回复 plus torbioname plus ： plus content, so message 31 reads
        // 回复阳光琴行：欢迎欢迎.
        assertEquals("回复阳光琴行：欢迎欢迎", ((TextView) MineTab.row(list, 0).findViewById(R.id.tv_org_reply)).getText().toString());
        // a message on a deleted interaction opens nothing
        MineTab.row(list, 1).findViewById(R.id.rl_body).performClick();
        // Message 32 carries intdelflg 01, so it only shows the toast. Message 31, with 00, opens
        // the comment screen below.
        assertEquals("该条互动已被删除", ShadowToast.getTextOfLatestToast());
        MineTab.row(list, 0).findViewById(R.id.rl_body).performClick();
        Intent comment = shadowOf(messages).getNextStartedActivity();
        assertEquals(InteractCommentActivity.class.getName(), comment.getComponent().getClassName());
        // The extra named intid holds 31, the comid of row 0, and not the shared intid field 9.
        assertEquals(31, comment.getIntExtra("intid", 0));
    }

    @Test
    public void reloadingMessagesShowsEachMessageOnce() {
        answerBoard();
        answer("appMapListUserIntcomment", "{\"status\":\"0\",\"list\":[" + message(31, "欢迎欢迎", "00") + "," + message(32, "已经满员了", "01") + "]}");
        OrgInteractActivity board = OrgAdmin.openFromMine(R.id.rl_org_interact);
        board.findViewById(R.id.rl_new_message).performClick();
        InteractMessageActivity messages = Robolectric.buildActivity(InteractMessageActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // a reload of the first page that brings one more message shows three, not five
        answer("appMapListUserIntcomment", "{\"status\":\"0\",\"list\":[" + message(33, "好的", "00") + "," + message(31, "欢迎欢迎", "00") + "," + message(32, "已经满员了", "01") + "]}");
        ((InteractMessageListFragment) messages.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).refreshData();
        // The test waits for at least three rows and then asserts exactly three. This way a list
        // of five ends the wait and fails the assert instead of timing out.
        idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
