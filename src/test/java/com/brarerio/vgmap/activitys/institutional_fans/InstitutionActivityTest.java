/*
 * Checks the fans overview of my organisations for a user of type "01". open answers the
 * organisation list, the fan counts and the three fan lists, builds the page, and waits until the
 * title shows both organisations. Each test reads one fans list through list, which waits for the
 * right fragment's adapter to hold the expected rows and then lays the RecyclerView out, so view
 * holders exist to read and tap. Tapping the ad or mutual-guarantee panel swaps the shown list
 * fragment. Picking an organisation in the title dialog re-queries the counts and the all-fans
 * list for that organisation's rbiid. Tapping a fan opens that person's space, passing the fan's
 * cuid.
 */
package com.brarerio.vgmap.activitys.institutional_fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.institutional_fans.fragments.AdverFansListFragment;
import com.brarerio.vgmap.activitys.institutional_fans.fragments.OrgFansListFragment;
import com.brarerio.vgmap.activitys.institutional_fans.fragments.RoundFansListFragment;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fans of my organisations, as the Mine tab opens them: all fans, ad fans and mutual-guarantee
 * fans, for all organisations or the one picked in the title.
 */
public class InstitutionActivityTest extends AppTest {

    /**
     * The first fan's cuid, which must reach the person-space page unchanged.
     */
    private static final String CUID = "0123456789abcdef0123456789abcdef";

    /**
     * Two-fan reply: the first fan has CUID and funtype "01", the second has cuid "c2" and funtype
     * "02", which the all-fans list labels "互保粉丝".
     */
    private static String fans(String first, String second) {
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2,\"pageSize\":20},\"list\":["
                + "{\"cuid\":\"" + CUID + "\",\"uname\":\"" + first + "\",\"funtype\":\"01\",\"rbioname\":\"阳光琴行\",\"age\":9,\"sex\":\"01\"},"
                + "{\"cuid\":\"c2\",\"uname\":\"" + second + "\",\"funtype\":\"02\",\"rbioname\":\"星星画室\",\"age\":12,\"sex\":\"02\"}]}";
    }

    @After
    public void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    private static InstitutionActivity open() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // Two organisations, o1/rbiid 11 and o2/rbiid 12; the title counts them, giving "全部2家机构".
        answer("appMapListMyOrgs", "{\"status\":\"0\",\"map\":{},\"list\":["
                + "{\"orgid\":\"o1\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"concerncnt\":5,\"hbfanscnt\":1},"
                + "{\"orgid\":\"o2\",\"rbiid\":12,\"rbioname\":\"星星画室\",\"concerncnt\":3,\"hbfanscnt\":2}]}");
        answer("appMapCountFansByRbiid", "{\"status\":\"0\",\"map\":{\"allfanscnt\":8,\"ggfanscnt\":3,\"hbfanscnt\":2}}");
        answer("appMapListAllFans", fans("王五", "赵六"));
        answer("appMapListAdverFans", fans("孙七", "周八"));
        answer("appMapListCreditFans", fans("吴九", "郑十"));
        InstitutionActivity page = Robolectric.buildActivity(InstitutionActivity.class,
                new Intent(app(), InstitutionActivity.class)).setup().get();
        // The title is set only once the organisation list has been answered, so the wait doubles
        // as the point where the page is ready.
        idleUntil(() -> "全部2家机构".equals(text(page.getWindow().getDecorView(), R.id.tv_title)));
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The fans page of the given type, once it lists {@code count} fans, laid out for taps. */
    private static RecyclerView list(InstitutionActivity page, Class<? extends Fragment> type, int count) {
        // Only fragments the manager holds right now are searched; if none is an instance of type,
        // the page did not show that list and the test fails with its name.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
                // Waits for the row count first: an adapter that is still empty or not yet
                // attached would leave nothing to bind.
                idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
                // A RecyclerView that was never measured binds no rows; an exact 480 by 1600
                // layout gives every one of the few rows a view holder, so
                // findViewHolderForAdapterPosition returns non-null.
                rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 480, 1600);
                return rv;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void threeKindsOfFans() {
        InstitutionActivity page = open();
        View root = page.getWindow().getDecorView();
        // The counts arrive asynchronously, so the all-fans figure is awaited before the other
        // counts are read.
        idleUntil(() -> "8".equals(text(root, R.id.tv_allfans_count)));
        assertEquals("共10粉丝", text(root, R.id.tv_fansOunt));
        assertEquals("3", text(root, R.id.tv_ad_fans_count));
        assertEquals("2", text(root, R.id.tv_hubaofans_count));

        RecyclerView all = list(page, OrgFansListFragment.class, 2);
        assertEquals("赵六", text(all.findViewHolderForAdapterPosition(1).itemView, R.id.tv_fans_name));
        assertEquals("互保粉丝", text(all.findViewHolderForAdapterPosition(1).itemView, R.id.tv_fans_type));

        root.findViewById(R.id.rel_adfans).performClick();
        RecyclerView ad = list(page, AdverFansListFragment.class, 2);
        assertEquals("孙七", text(ad.findViewHolderForAdapterPosition(0).itemView, R.id.tv_fans_name));

        root.findViewById(R.id.rel_hubao_fans).performClick();
        RecyclerView round = list(page, RoundFansListFragment.class, 2);
        assertEquals("郑十", text(round.findViewHolderForAdapterPosition(1).itemView, R.id.tv_fans_name));
        // The first row of the mutual-guarantee list is the CUID fan, so the person-space intent
        // must carry CUID as its uid.
        round.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent space = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonSpaceActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(CUID, space.getStringExtra(PersonSpaceActivity.ARG_UID));
    }

    @Test
    public void fansOfOnePickedOrganisation() {
        InstitutionActivity page = open();
        // Waits for the first list to load so its requests are finished before the recorded
        // requests are cleared below.
        list(page, OrgFansListFragment.class, 2);
        page.findViewById(R.id.rel_title).performClick();
        RecyclerView orgs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        orgs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        orgs.layout(0, 0, 480, 1600);
        // Clears the requests recorded so far, so the rbiid checks below can only match the calls
        // made after the pick.
        requests.clear();
        answer("appMapListAllFans", fans("钱一", "陈二"));
        // Adapter position 2 selects 星星画室 (rbiid 12), as the title and both request paths below
        // confirm.
        orgs.findViewHolderForAdapterPosition(2).itemView.performClick();

        View root = page.getWindow().getDecorView();
        assertEquals("星星画室", text(root, R.id.tv_title));
        assertEquals("全部5粉丝", text(root, R.id.tv_fansOunt));
        idleUntil(() -> request("appMapCountFansByRbiid") != null && request("appMapListAllFans") != null);
        assertTrue(request("appMapCountFansByRbiid").getPath().contains("rbiid=12"));
        assertTrue(request("appMapListAllFans").getPath().contains("rbiid=12"));
        // the page's list starts again with this organisation's fans
        idleUntil(() -> "钱一".equals(text(list(page, OrgFansListFragment.class, 2)
                .findViewHolderForAdapterPosition(0).itemView, R.id.tv_fans_name)));
    }
}
