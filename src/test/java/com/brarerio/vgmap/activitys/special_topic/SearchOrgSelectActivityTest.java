/*
 * Opens the release organisation picker with district 510104, waits for its followed list (empty
 * here), and moves on to search by name. The search page sends the district with its query and
 * lists two matches. Picking the first match finishes the search page. Feeding its result to the
 * picker finishes the picker too, handing on the bean with rbiid 9.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.select_org.search.SearchOrgSelectActivity;

import org.junit.Test;

/** The organisation picker of a submission finds an organisation by name. */
public class SearchOrgSelectActivityTest extends TopicTest {

    @Test
    public void organisationIsFoundByNameAndHandedBack() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The followed list is empty, so the organisation can only come from the search.
        answer("appMapUserFollowAndSchool", "{\"status\":\"0\",\"orgList\":[]}");
        answer("appMapSearchRbiList", "{\"status\":\"0\",\"list\":["
                + "{\"orgid\":\"o9\",\"rbiid\":9,\"rbioname\":\"星星琴房\"},{\"orgid\":\"o10\",\"rbiid\":10,\"rbioname\":\"星光画室\"}],"
                + PAGER + "}");
        Activity host = host();
        SelectReleaseOrgActivity select = startedFrom(host,
                () -> SelectReleaseOrgActivity.startResult(host, 67, "510104", false, true, 0));
        // Waits for the followed-list request before opening search, so the two requests do not
        // overlap.
        idleUntil(() -> request("appMapUserFollowAndSchool") != null);
        SearchOrgSelectActivity search = startedFrom(select, () -> click(select.findViewById(R.id.lt_search)));
        ((EditText) search.findViewById(R.id.et_search)).setText("星");
        RecyclerView found = search.findViewById(R.id.rv_org);
        idleUntil(() -> count(found) == 2);
        assertTrue(request("appMapSearchRbiList").getPath().contains("district=510104"));
        // Row 0 is the first match, rbiid 9.
        click(row(found, 0));
        assertTrue(search.isFinishing());

        shadowOf(select).receiveResult(lastStarted, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The picker passes the search result on as its own result and finishes.
        assertTrue(select.isFinishing());
        ChoiceOrgBean.ListBean picked = (ChoiceOrgBean.ListBean) shadowOf(select).getResultIntent().getSerializableExtra("arg_data");
        assertEquals(9, picked.rbiid);
    }
}
