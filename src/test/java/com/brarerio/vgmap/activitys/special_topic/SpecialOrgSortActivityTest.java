/*
 * Checks a topic's ranking screen as a salesperson. openSort logs in with the sales identity and
 * supplies the list and total replies. It then opens the topic through SpecialTopicActivityTest,
 * asserts that the sort button shows and the recommended block hides, and starts the ranking
 * screen from that button. The test raises the first organisation's weight by one step in the
 * dialog and waits for the request and its toast. It then checks that tapping the second row
 * starts the grading screen.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.sort.change_rank.SpecialOrgSortActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.SpecialGradeOrgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A salesperson ranks the organisations of a district topic. */
public class SpecialOrgSortActivityTest extends TopicTest {

    /**
     * Fragment spliced into the user JSON by TestUsers.userJson; it starts with a comma so it
     * follows the other fields, and the other special-topic tests reuse it to log in as a
     * salesperson.
     */
    static final String SALE = ",\"identity\":{\"sales\":\"00\"}";

    /**
     * Two organisations: the first carries addhundred 10 and a score, and the second soflg 01,
     * which the test expects to show as 对外隐藏.
     */
    static final String SORT_LIST = "{\"status\":\"0\",\"list\":["
            + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rzflg\":\"01\",\"addhundred\":10,\"scoreflg\":\"01\",\"scores\":88},"
            + "{\"rbiid\":8,\"rbioname\":\"月亮画室\",\"rzflg\":\"02\",\"soflg\":\"01\"}]," + PAGER + "}";

    /**
     * It registers its own replies before opening the topic; callers add any further replies
     * before calling it, as the test below does with the weight reply.
     */
    static SpecialOrgSortActivity openSort() {
        TestUsers.logIn(TestUsers.userJson("00", SALE));
        answer("appMapSaleFindSpecialOrgList", SORT_LIST);
        answer("appMapSaleFindOrgTotal", "{\"status\":\"0\",\"map\":{\"total\":2,\"scorenum\":1,\"noscorenum\":1,\"novnum\":1}}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        assertEquals(View.VISIBLE, topic.findViewById(R.id.img_paixu).getVisibility());
        assertEquals(View.GONE, topic.findViewById(R.id.rl_rec_org).getVisibility());
        SpecialOrgSortActivity page = startedFrom(topic, () -> click(topic.findViewById(R.id.img_paixu)));
        // lastStarted is the Intent that built the ranking screen, so this checks the topic name
        // passed along to it.
        assertEquals("钢琴", lastStarted.getStringExtra("arg_biglidname"));
        return page;
    }

    @Test
    public void salespersonRaisesTheWeightOfAnOrganisation() {
        answer("appMapAddScoreByRbiid", "{\"status\":\"0\"}");
        SpecialOrgSortActivity page = openSort();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        idleUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 0)).contains("阳光琴行"));
        assertTrue(texts(row(list, 1)).contains("对外隐藏"));

        click(row(list, 0).findViewById(R.id.rel_add_weight));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.rl_add));
        // Starting from the canned addhundred of 10, one tap on the add button must give 20%, the
        // value the request then sends as addhundred=20.
        assertEquals("20%", ((android.widget.TextView) dialog.findViewById(R.id.tv_weight)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        idleUntil(() -> request("appMapAddScoreByRbiid") != null);
        idleUntil(() -> "加权成功".equals(ShadowToast.getTextOfLatestToast()));
        String path = request("appMapAddScoreByRbiid").getPath();
        // The topic id s1 is not in SORT_LIST, so it reaches the request from the topic screen
        // that openTopic opened.
        assertTrue(path, path.contains("rbiid=7") && path.contains("addhundred=20") && path.contains("rbistid=s1"));

        // Row 1 is the hidden organisation; a tap on the row itself, not on its weight button,
        // must start the grading screen.
        click(row(list, 1));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SpecialGradeOrgActivity.class.getName(), next.getComponent().getClassName());
    }
}
