/*
 * Tests the class-assemble list a student reaches from the Mine tab. openFromMine taps the row and
 * builds the screen from the intent the fragment started, so the screen gets the extras the app
 * passes. With two entries, the rows show each entry's fields, and tapping one starts the detail
 * screen with that entry as JSON. With none, the empty view replaces the refresh layout. Each test
 * logs in a type 02 user and logs out afterwards.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.assemble_detail.AssembleDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * "我的拼班" from the Mine tab: my class-assemble entries, and one of them opened.
 */
public class MyAssembleListActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        // Logging out after each test means the next one starts with no user.
        TestUsers.logOut();
    }

    private static MyAssembleListActivity openFromMine() {
        MineFragment mine = MineTab.open();
        mine.getView().findViewById(R.id.osv_my_assemble).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        // Building from the captured intent rather than a new one keeps whatever the Mine tab put
        // into it.
        return Robolectric.buildActivity(MyAssembleListActivity.class, intent).setup().get();
    }

    @Test
    public void listsMyEntriesAndOpensOne() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The second entry has no money or name, so both its row and the detail screen built from
        // it run on an entry with missing fields.
        answer("appFamilyGroupInfo", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"gid\":\"g1\",\"arid\":\"a1\",\"title\":\"钢琴三人班\",\"oname\":\"阳光琴行\",\"money\":\"300\",\"name\":\"小明\"},"
                + "{\"gid\":\"g2\",\"arid\":\"a2\",\"title\":\"美术五人班\",\"oname\":\"星星美术\"}]}");
        MyAssembleListActivity list = openFromMine();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The adapter fills only after the reply arrives, so rows are read once it holds both
        // entries.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The list request is checked to carry the phone parameter.
        assertTrue(request("appFamilyGroupInfo").getPath().contains("phone=13800000000"));
        // each row shows its entry
        View first = MineTab.row(rows, 0);
        // MineTab.row lays the list out first; without a layout the view holder for position 0
        // would not exist and itemView would fail.
        assertEquals("钢琴三人班", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阳光琴行", ((TextView) first.findViewById(R.id.tv_oname)).getText().toString());
        assertEquals("300", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("小明", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        MineTab.row(rows, 1).performClick();
        // The detail screen is started by the list activity itself, so its intent is read off the
        // list, not the Mine tab.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AssembleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The entry travels as a JSON string under ARG_ASSEMBLE_BEAN, and g2 shows it is the
        // tapped second row.
        assertTrue(detail.getStringExtra(AssembleDetailActivity.ARG_ASSEMBLE_BEAN).contains("\"gid\":\"g2\""));
        // No assertion follows; starting the detail screen with this intent only has to complete
        // without throwing.
        Robolectric.buildActivity(AssembleDetailActivity.class, detail).setup();
    }

    @Test
    public void noEntriesShowTheEmptyView() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appFamilyGroupInfo", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        MyAssembleListActivity list = openFromMine();
        // An empty list makes the no-data view visible and hides the swipe refresh layout.
        idleUntil(() -> list.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.srl).getVisibility());
    }
}
