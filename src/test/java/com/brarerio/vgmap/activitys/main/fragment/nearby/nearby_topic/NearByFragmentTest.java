/*
 * Exercises the Nearby tab's single list, which mixes a header row, topic rows, an expand row and
 * dynamic rows, using topic and dynamic pages built by NearbyTab. Each test waits for the
 * adapter's count to reach the sum of those rows before touching them. It then taps rows and
 * checks the next started intent, the dialogs, the toasts and the recorded requests. Topic paging
 * is checked twice: topics past three wait behind the expand row without a new request, and a
 * failed page is asked for again on the next tap.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search.NearBySearchActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Nearby tab's topics and dynamics: browse, like, delete one's own, chat with an author. */
public class NearByFragmentTest extends AppTest {

    /**
     * Login answer for a normal user whose uid u1 is the author of dynamic d2. That is what makes
     * d2 the user's own and gives it the more button.
     */
    static final String ME = "{\"status\":\"0\",\"authId\":\"auth1\",\"type\":\"02\",\"user\":{\"uid\":\"u1\","
            + "\"phone\":\"13800000000\",\"password\":\"p\",\"wexinid\":\"wx1\",\"uname\":\"小明\"}}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * getView is null until the fragment's view exists, so this needs a fragment that has been
     * opened.
     */
    private static RecyclerView list(NearByFragment page) {
        return page.getView().findViewById(R.id.rv_main);
    }

    @Test
    public void topicsAndDynamicsShowAndLeadOn() {
        // Two topics and one dynamic give header + 2 + 1 = 4 rows. With only two topics no expand
        // row is added.
        answer("appMapListNearTopic", page(NearbyTab.TOPIC, NearbyTab.TOPIC_2));
        answer("appMapListNeardynamic", page(NearbyTab.dynamic("d1", "u9", "楼下新开了面包店")));
        NearByFragment tab = NearbyTab.open();
        RecyclerView rows = list(tab);
        // head, two topics, the dynamic
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        // The header's count matches the two topics in the page.
        assertEquals("全部话题 · 2", ((TextView) row(rows, 0).findViewById(R.id.tv_topic_count)).getText().toString());
        assertEquals("小区遛娃群", ((TextView) row(rows, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("楼下新开了面包店", ((TextView) row(rows, 3).findViewById(R.id.tv_dynamic_title)).getText().toString());

        click(row(rows, 1));
        Intent topic = next(tab.getActivity());
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        // Row 1 is TOPIC, whose id t1 travels as ARG_TOPIC_ID.
        assertEquals("t1", topic.getStringExtra(NearByFragment.ARG_TOPIC_ID));
        click(row(rows, 0).findViewById(R.id.tv_search));
        assertEquals(NearBySearchActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());
        // chatting with the author opens the author's space
        click(row(rows, 3).findViewById(R.id.img_chat));
        Intent space = next(tab.getActivity());
        assertEquals(UserSpaceActivity.class.getName(), space.getComponent().getClassName());
        // a visitor who likes is asked to log in
        click(row(rows, 3).findViewById(R.id.rl_praise));
        // Nobody is logged in here, so the like tap starts the login instead of sending a like.
        assertEquals(LoginActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());
    }

    @Test
    public void aUserLikesAndDeletesOwnDynamic() {
        // Logging in before opening lets the rows know which dynamic belongs to the user.
        TestUsers.logIn(ME);
        answer("appMapListNearTopic", page());
        answer("appMapListNeardynamic", page(NearbyTab.dynamic("d1", "u9", "楼下新开了面包店"),
                NearbyTab.dynamic("d2", "u1", "我的二手自行车")));
        answer("appMapSaOrReNearnynlike", "{\"status\":\"0\"}");
        answer("appMapDelNeardynimic", "{\"status\":\"0\"}");
        NearByFragment tab = NearbyTab.open();
        RecyclerView rows = list(tab);
        // head, two dynamics
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);

        click(row(rows, 1).findViewById(R.id.rl_praise));
        // The praise count reads 2 straight after the tap, before the wait below has seen the like
        // request go out.
        assertEquals("2", ((TextView) row(rows, 1).findViewById(R.id.tv_praise)).getText().toString());
        idleUntil(() -> request("appMapSaOrReNearnynlike") != null);

        // only one's own dynamic has the more button; it deletes after confirming
        View mine = row(rows, 2);
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.img_more_operating).getVisibility());
        click(mine.findViewById(R.id.img_more_operating));
        // The more button opens a dialog of options; its first item leads to a second, confirming
        // dialog.
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        options.performItemClick(options.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        // Confirming removes the row: header plus two dynamics drops to header plus one.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertNotNull(request("appMapDelNeardynimic"));
    }

    @Test
    public void moreThanThreeTopicsWaitBehindTheExpandRow() {
        // Four topics arrive in one page. Three show and the fourth waits behind the expand row,
        // giving header + 3 + expand + dynamic = 6.
        answer("appMapListNearTopic", page(NearbyTab.TOPIC, NearbyTab.TOPIC_2,
                NearbyTab.TOPIC.replace("t1", "t3").replace("小区遛娃群", "亲子烘焙"),
                NearbyTab.TOPIC_2.replace("t2", "t4").replace("周末跳蚤市场", "晨跑打卡")));
        answer("appMapListNeardynamic", page(NearbyTab.dynamic("d1", "u9", "楼下新开了面包店")));
        NearByFragment tab = NearbyTab.open();
        RecyclerView rows = list(tab);
        // head, three topics, the expand row, the dynamic
        idleUntil(() -> rows.getAdapter().getItemCount() == 6);

        // Row 4 is the expand row. Tapping it inserts the fourth topic at row 4, count 6 becomes
        // 7, and the expand row moves to row 5.
        click(row(rows, 4));
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("晨跑打卡", ((TextView) row(rows, 4).findViewById(R.id.tv_title)).getText().toString());
        // the fourth came with the first page: nothing asked for
        assertEquals(1, requests.stream().filter(r -> r.getPath().contains("appMapListNearTopic")).count());
    }

    @Test
    public void aFailedTopicPageIsAskedForAgainOnTheNextTap() {
        String four = page(NearbyTab.TOPIC, NearbyTab.TOPIC_2,
                NearbyTab.TOPIC.replace("t1", "t3").replace("小区遛娃群", "亲子烘焙"),
                NearbyTab.TOPIC_2.replace("t2", "t4").replace("周末跳蚤市场", "晨跑打卡"));
        // The same four topics, but totalPages 3 means the expand row still asks the server for
        // more once the loaded topics are used up.
        answer("appMapListNearTopic", four.replace("\"totalPages\":1", "\"totalPages\":3"));
        answer("appMapListNeardynamic", page(NearbyTab.dynamic("d1", "u9", "楼下新开了面包店")));
        NearByFragment tab = NearbyTab.open();
        RecyclerView rows = list(tab);
        idleUntil(() -> rows.getAdapter().getItemCount() == 6);
        click(row(rows, 4));
        assertEquals(7, rows.getAdapter().getItemCount());

        // the second page fails
        answer("appMapListNearTopic", "{\"status\":\"1\",\"errmsg\":\"服务器繁忙\"}");
        // After the first expand, the expand row sits at row 5.
        click(row(rows, 5));
        idleUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Page 2 holds one topic, t5. currentPage and totalPages are rewritten so the answer
        // matches the page asked for.
        answer("appMapListNearTopic", page(NearbyTab.TOPIC.replace("t1", "t5").replace("小区遛娃群", "旧物交换"))
                .replace("\"currentPage\":1,\"totalPages\":1", "\"currentPage\":2,\"totalPages\":3"));
        // the next tap asks for it again
        click(row(rows, 5));
        // The single new topic lifts the count from 7 to 8 and lands at row 5, just above the
        // expand row.
        idleUntil(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals("旧物交换", ((TextView) row(rows, 5).findViewById(R.id.tv_title)).getText().toString());
        // The last topic request must be for pageNo=2, so the failed page was not counted as
        // loaded.
        assertTrue(requests.stream().filter(r -> r.getPath().contains("appMapListNearTopic"))
                .reduce((first, last) -> last).get().getPath().contains("pageNo=2"));
    }
}
