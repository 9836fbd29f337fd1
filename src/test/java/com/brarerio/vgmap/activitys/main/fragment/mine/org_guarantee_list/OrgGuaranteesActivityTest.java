/*
 * Builds the guarantee page directly for a logged-in manager and answers both the received and the
 * launched endpoints with the same two-guarantee reply. It waits until the first list shows both
 * guarantees. It then taps the right half of the two-way selector and checks that the pager moved
 * to page 1.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragments.OrgGuaranteesActivity;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The newer guarantee page (no launcher in the app): received and launched guarantees in two
 * pages.
 */
public class OrgGuaranteesActivityTest extends AppTest {

    /**
     * Two guarantees, one for each of the manager's organisations o7 and o8, shared by both
     * endpoints.
     */
    private static final String TWO = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
            + "{\"orgid\":\"g1\",\"myorgid\":\"o7\",\"rbiid\":11,\"rbioname\":\"月亮舞蹈\",\"msg\":\"诚信\"},"
            + "{\"orgid\":\"g2\",\"myorgid\":\"o8\",\"rbiid\":12,\"rbioname\":\"小树书法\",\"msg\":\"可靠\"}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void showsBothPages() {
        OrgAdmin.logIn(false);
        // The organisation list and both guarantee replies are queued before the screen starts,
        // since it asks for them on start.
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        answer("appMapListReceiveCredit", TWO);
        answer("appMapListSponsorCredit", TWO);
        OrgGuaranteesActivity page = Robolectric.buildActivity(OrgGuaranteesActivity.class,
                new Intent(app(), OrgGuaranteesActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // findViewById returns the first list with this id in the tree. Both endpoints answer two
        // rows, so the wait holds whichever page that list belongs to.
        RecyclerView first = page.findViewById(R.id.recyclerview);
        idleUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 2);
        ((TwoSelectedBar) page.findViewById(R.id.twoSelect)).getRlRight().performClick();
        // The selector's right half drives the pager, and the looper runs so the page change is
        // applied before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
