/*
 * Checks the screen listing my organisations that take part in guarantees. The screen is started
 * straight from an intent after an organisation admin login. It lists two organisations and sends
 * type=03 in its request. Tapping one starts CreditEnsureActivity with that organisation's data.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.ensure.CreditEnsureActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * My organisations with mutual guarantees (no launcher in the app): one opens its guarantees with
 * both tabs.
 */
public class MyCreditEnsureActivityTest extends AppTest {

    /**
     * Logs out after the test so the admin login does not leak into other tests.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void opensTheGuaranteesOfOneOrganisation() {
        // The admin login comes before the reply and the screen, so the screen's request is sent
        // as that user.
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\"}]}");
        // A plain explicit intent is enough here, because the screen is built directly rather than
        // reached by a tap.
        MyCreditEnsureActivity mine = Robolectric.buildActivity(MyCreditEnsureActivity.class,
                new Intent(app(), MyCreditEnsureActivity.class)).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The request path must contain type=03; a list that came back without it would still pass
        // the row checks above.
        assertTrue(request("appMapSelectOrgsByUid").getPath().contains("type=03"));
        assertEquals("星星美术", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_name)).getText().toString());

        // Row 1 is the o8 organisation. Its tap starts CreditEnsureActivity with nearbyflg true
        // and a nearby_bean string that contains o8.
        MineTab.row(rows, 1).performClick();
        Intent ensure = shadowOf(mine).getNextStartedActivity();
        assertEquals(CreditEnsureActivity.class.getName(), ensure.getComponent().getClassName());
        assertTrue(ensure.getBooleanExtra("nearbyflg", false));
        assertTrue(ensure.getStringExtra("nearby_bean").contains("o8"));
    }
}
