/*
 * Reaches the more-labels screen through RecommendTab.open. Once the subject grid is filled from
 * the special-topic list reply, the test clicks the subjects row. The first test builds the
 * started activity from the captured intent and checks its list and the topic a row opens. The
 * second gives a reply with a single label and an empty AlternativeList and checks that the same
 * click starts nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.special_topic.SpecialTopicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** More special-topic labels, opened from the subjects row of the Recommend tab. */
public class LookUpMoreSpecialLabelActivityTest extends AppTest {

    @Test
    public void moreLabelsOpenTheirTopic() {
        answer("appMapSpecialTopicList", NewRecommendFragmentTest.SUBJECTS);
        NewRecommendFragment tab = RecommendTab.open();
        GridView subjects = view(tab, R.id.grid_subject);
        // The grid holds two subjects from SUBJECTS before the click, so the tab has its data.
        idleUntil(() -> subjects.getAdapter().getCount() == 2);
        click(view(tab, R.id.rl_subject));
        Intent more = shadowOf(tab.getActivity()).getNextStartedActivity();

        // Built from the intent the tab started, so it gets the tab's extras. setup runs the
        // activity through to resumed.
        LookUpMoreSpecialLabelActivity screen = Robolectric.buildActivity(LookUpMoreSpecialLabelActivity.class, more).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Two labels, read without a wait: they are there once the main looper is idle.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("围棋专题", ((TextView) row(list, 1).findViewById(R.id.tv_subject_name)).getText().toString());

        // Row 1 is 围棋专题. Its click starts SpecialTopicActivity with that topic's id, 14.
        row(list, 1).performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecialTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("14", topic.getStringExtra(SpecialTopicActivity.ARG_ID));
    }

    @Test
    public void noMoreLabelsOpensNothing() {
        answer("appMapSpecialTopicList", "{\"status\":\"0\",\"list\":[{\"rbistname\":\"美术专题\",\"rbistid\":\"11\"}],\"AlternativeList\":[]}");
        NewRecommendFragment tab = RecommendTab.open();
        GridView subjects = view(tab, R.id.grid_subject);
        idleUntil(() -> subjects.getAdapter().getCount() == 1);
        click(view(tab, R.id.rl_subject));
        // Null means the click on the subjects row started no activity.
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
    }
}
