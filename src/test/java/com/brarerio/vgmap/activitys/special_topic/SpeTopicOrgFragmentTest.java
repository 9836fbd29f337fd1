/*
 * Drives the organisation tab of a topic screen under Robolectric. Canned replies stand in for the
 * three topic calls, the topic screen is started the way its callers start it, and the test waits
 * for the nearby list to fill before reading the tab's labels and the request path. It then clicks
 * the location label and feeds a picked place back as the screen's result. Finally it checks that
 * a fresh nearby request carries the new latitude.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.st_org.SpeTopicOrgFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The organisation tab of a course topic lists the organisations near a point the user picks. */
public class SpeTopicOrgFragmentTest extends TopicTest {

    @Test
    public void courseTopicListsOrganisationsNearAPickedPlace() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The shared topic reply is reused with its topic name swapped to 钢琴, so it matches the
        // name passed to start below.
        answer("appMapSpecialTopicByRbistid", SpecialTopicActivityTest.TOPIC.replace("\"成都\"", "\"钢琴\""));
        answer("appMapSpecialTopicChoiceList", "{\"status\":\"0\",\"list\":[]}");
        answer("appMapSpecialNearbyRbiList", "{\"status\":\"0\",\"sqMap\":{\"name\":\"天府广场\"},"
                + "\"list\":[{\"rbiid\":7,\"rbioname\":\"阳光琴行\"},{\"rbiid\":9,\"rbioname\":\"星星琴房\"}]," + PAGER + "}");
        Activity host = host();
        SpecialTopicActivity page = startedFrom(host, () -> SpecialTopicActivity.start(host, "钢琴", "t2", "00", ""));
        View tab = SpecialTopicActivityTest.fragment(page, SpeTopicOrgFragment.class).getView();
        RecyclerView orgs = tab.findViewById(R.id.recyclerview);
        // count gives 0 while the list has no adapter, so this wait covers both the adapter being
        // set and the two rows of the canned list being bound.
        idleUntil(() -> count(orgs) == 2);
        assertEquals("附近钢琴机构推荐", ((TextView) tab.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals("天府广场", ((TextView) tab.findViewById(R.id.tv_location)).getText().toString());
        // The first load must carry the topic id t2 that was given to start.
        assertTrue(request("appMapSpecialNearbyRbiList").getPath().contains("rbistid=t2"));

        // Clearing the recorded requests means the later lookup can only find a call made after
        // the new place is picked, not the first load.
        requests.clear();
        click(tab.findViewById(R.id.tv_location));
        Intent pick = shadowOf(page).getNextStartedActivity();
        // receiveResult hands the picker Intent back as if it returned RESULT_OK with a place name
        // and coordinates; the label and the next request are expected to reflect these extras.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_poi_name", "春熙路")
                .putExtra("result_lat", 30.65).putExtra("result_lng", 104.08));
        assertEquals("春熙路", ((TextView) tab.findViewById(R.id.tv_location)).getText().toString());
        idleUntil(() -> request("appMapSpecialNearbyRbiList") != null);
        // The repeated nearby call must carry the latitude 30.65 taken from the result extras.
        assertTrue(request("appMapSpecialNearbyRbiList").getPath().contains("sqgpslat=30.65"));
    }
}
