/*
 * Opens a topic's detail screen as its creator and checks the header, the pinned and listed
 * dynamics, pinning one of them, and deleting the topic. Each action clicks a more button, picks
 * an item from the latest dialog's list, then confirms in the dialog that follows. After each
 * confirm the test waits for the matching request to be recorded. Deleting ends with the activity
 * finishing with RESULT_OK.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearByFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearbyTab;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A topic: its latest dynamics, pinning one, and its creator deleting it. */
public class TopicDetailActivityTest extends AppTest {

    /**
     * Logged-in user u1, the same uid the detail reply gives the topic's creator.
     */
    static final String ME = "{\"status\":\"0\",\"authId\":\"auth1\",\"type\":\"02\",\"user\":{\"uid\":\"u1\","
            + "\"phone\":\"13800000000\",\"password\":\"p\",\"wexinid\":\"wx1\",\"uname\":\"小明\"}}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Picks an option by position in the list of the newest dialog. No item view is passed, and
     * the position doubles as the row id.
     */
    private static void chooseInLatestDialog(int position) {
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        options.performItemClick(null, position, position);
    }

    @Test
    public void theCreatorPinsADynamicAndDeletesTheTopic() {
        TestUsers.logIn(ME);
        // topmap is the pinned dynamic d1, and list holds d2 and d3. Row 1 reading d2's text shows
        // the pinned dynamic comes first.
        answer("appMapTopicDetail", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,"
                + "\"totalRows\":2},\"map\":{\"topicid\":\"t1\",\"uid\":\"u1\",\"uname\":\"小明\",\"topcontent\":\"小区遛娃群\","
                + "\"readnum\":20,\"peocnt\":5},\"topmap\":" + NearbyTab.dynamic("d1", "u9", "今天人好多")
                + ",\"list\":[" + NearbyTab.dynamic("d2", "u8", "滑梯修好了") + "," + NearbyTab.dynamic("d3", "u7", "有人一起吗") + "]}");
        answer("appMapSetTopDynmic", "{\"status\":\"0\"}");
        answer("appMapDelNeartopic", "{\"status\":\"0\"}");
        // as the Nearby tab opens a topic
        TopicDetailActivity topic = launch(TopicDetailActivity.class,
                new Intent(app(), TopicDetailActivity.class).putExtra(NearByFragment.ARG_TOPIC_ID, "t1"));

        RecyclerView rows = topic.findViewById(R.id.rv_dynamic);
        // At least three rows: the pinned dynamic and the two listed ones.
        idleUntil(() -> rows.getAdapter().getItemCount() >= 3);
        assertEquals("小区遛娃群", ((TextView) topic.findViewById(R.id.tv_topic_title)).getText().toString());
        // Built from readnum 20 and peocnt 5 in the reply.
        assertEquals("20次浏览 · 5人参与", ((TextView) topic.findViewById(R.id.tv_look_and_join_count)).getText().toString());
        assertEquals("滑梯修好了", ((TextView) row(rows, 1).findViewById(R.id.tv_dynamic_title)).getText().toString());

        // pin the second dynamic
        click(row(rows, 1).findViewById(R.id.img_more_operating));
        // Option 0 of the row's menu, confirmed in the dialog that opens next.
        chooseInLatestDialog(0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> request("appMapSetTopDynmic") != null);
        // Row 1's dynamic, d2, is the one named in the pin request.
        assertTrue(request("appMapSetTopDynmic").getPath().contains("d2"));

        // delete the topic: the Nearby tab is told to reload
        click(topic.findViewById(R.id.img_default_more));
        // Option 0 of the topic's own menu this time, again confirmed in the dialog that follows.
        chooseInLatestDialog(0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(topic::isFinishing);
        assertNotNull(request("appMapDelNeartopic"));
        // RESULT_OK is the result the opener of the topic receives.
        assertEquals(Activity.RESULT_OK, shadowOf(topic).getResultCode());
    }
}
