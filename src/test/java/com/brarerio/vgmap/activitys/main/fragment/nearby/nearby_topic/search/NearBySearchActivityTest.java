/*
 * Runs the nearby search screen against canned replies for the topic and dynamic search requests.
 * Typing a keyword fills one list with a 话题 header, the topics, a 动态 header and the dynamics.
 * Clicking a dynamic's comment area starts DynamicDetailActivity. The replies are then swapped for
 * empty pages and a second keyword is typed to check the no-result view.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearbyTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;

import org.junit.Test;

/** Searching nearby topics and dynamics by a keyword. */
public class NearBySearchActivityTest extends AppTest {

    @Test
    public void aKeywordFindsTopicsAndDynamics() {
        answer("appMapListRegxpTopic", page(NearbyTab.TOPIC));
        answer("appMapListRegxpDynimic", page(NearbyTab.dynamic("d1", "u9", "小区里遛娃的好地方"),
                NearbyTab.dynamic("d2", "u8", "遛娃带什么")));
        // as the search box of the Nearby tab starts it
        NearBySearchActivity search = launch(NearBySearchActivity.class, new Intent(app(), NearBySearchActivity.class));
        RecyclerView rows = search.findViewById(R.id.rv_main);

        ((EditText) search.findViewById(R.id.et_search_content)).setText("遛娃");
        // "话题", the topic, "动态", two dynamics
        idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        // Rows 0 and 2 are the two headers, which accounts for the five-row count with one topic
        // and two dynamics.
        assertEquals("话题", ((TextView) row(rows, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("动态", ((TextView) row(rows, 2).findViewById(R.id.tv_content)).getText().toString());
        // Checks that the dynamics search was sent. request returns null when nothing was
        // recorded, and getPath on null would fail the test.
        assertTrue(request("appMapListRegxpDynimic").getPath().length() > 0);

        // Row 3 comes after the two-row topic section and the dynamics header, so it is d1, the
        // first dynamic.
        click(row(rows, 3).findViewById(R.id.rl_comment));
        Intent dynamic = next(search);
        assertEquals(DynamicDetailActivity.class.getName(), dynamic.getComponent().getClassName());
        assertEquals("d1", dynamic.getStringExtra("arg_dyid"));

        // nothing found
        answer("appMapListRegxpTopic", page());
        answer("appMapListRegxpDynimic", page());
        ((EditText) search.findViewById(R.id.et_search_content)).setText("火星");
        idleUntil(() -> search.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        // The earlier five rows are gone, not left behind the no-result view.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
