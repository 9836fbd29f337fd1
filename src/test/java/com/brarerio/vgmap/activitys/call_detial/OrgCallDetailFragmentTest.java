/*
 * Hosts OrgCallDetailFragment in a bare FragmentActivity and checks its list of the user's
 * organisations. It covers the appMapSelectOrgsByUid request, the call-count text and unread
 * marker of a row, the extras a row click passes to CallDetailActivity, and the reload that a
 * RefreshCallDetialEvent posted on RxBus triggers. The order matters: login and canned reply
 * first, then the fragment is committed, then rows are read once the adapter holds two items.
 */
package com.brarerio.vgmap.activitys.call_detial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.event.RefreshCallDetialEvent;
import com.brarerio.vgmap.event.RxBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * My organisations with their call totals (no screen hosts this list in the app): a row opens the
 * calls of that organisation, and a deleted call elsewhere reloads the list.
 */
public class OrgCallDetailFragmentTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsMyOrganisationsAndOpensTheirCalls() {
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"calltotalcount\":\"3\",\"callunlookcount\":\"1\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"calltotalcount\":\"2\",\"callunlookcount\":\"0\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist under
        // android.R.id.content before findViewById runs on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrgCallDetailFragment()).commitNow();
        RecyclerView rows = host.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The list request must carry type=04 in its query; any other type value fails the test.
        assertTrue(request("appMapSelectOrgsByUid").getPath().contains("type=04"));
        View first = MineTab.row(rows, 0);
        // The first row shows calltotalcount "3" from the reply after the fixed label.
        assertEquals("累计打call学员：3", ((TextView) first.findViewById(R.id.tv_number)).getText().toString());
        // The first organisation has callunlookcount "1", and its notify marker is expected to be
        // visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_notify).getVisibility());

        first.performClick();
        Intent calls = shadowOf(host).getNextStartedActivity();
        assertEquals(CallDetailActivity.class.getName(), calls.getComponent().getClassName());
        // Both ids arrive as strings: rbiid 7, a number in the JSON, is read back as "7".
        assertEquals(CallDetailActivity.LIST_DETSIL, calls.getStringExtra(CallDetailActivity.TYPE));
        assertEquals("7", calls.getStringExtra(CallDetailActivity.RBIID));
        assertEquals("o7", calls.getStringExtra(CallDetailActivity.ORGID));

        // Clearing the recorded requests means the wait below can only be met by a new request,
        // not by the one from the first load.
        requests.clear();
        RxBus.getInstance().post(new RefreshCallDetialEvent());
        // The refresh is proven by a fresh appMapSelectOrgsByUid request being recorded after the
        // event is posted; no other assertion follows.
        idleUntil(() -> request("appMapSelectOrgsByUid") != null);
    }
}
