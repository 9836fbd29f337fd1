/*
 * Runs map-tab jobs that begin from buttons and lists: search, city picking, the zoom-out hint and
 * adding an organisation. It also covers the nearby list, listing and opening a user's own
 * organisations, and the followed organisations and small-app editor. Each test opens the tab
 * through MapTab and clicks a view. It then either reads the started intent with next() or, for
 * dialogs, reads ShadowDialog's latest dialog. Tests that log in rely on logOut after each test,
 * and the test that never logs in runs without a user.
 */
package com.brarerio.vgmap.activitys.main.fragment.map;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.activitys.add_org.sale_add_org.SaleAddOrgActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.my_follow_org.follow.MyFollowOrgActivity;
import com.brarerio.vgmap.activitys.my_org_distribute.MyOrgDistributeActivity;
import com.brarerio.vgmap.activitys.nearby_org.nearby_list.NearbyOrgListActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.search.SearchV2Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map tab's jobs. The AMap view draws nothing here and its visible region stays empty, so the
 * presenter sends no marker request for the viewport; the jobs that start from buttons and lists
 * run as on a device.
 */
public class MapFragmentTest extends AppTest {

    /**
     * Two organisations, rbiid 7 and 8. The count gives the header its 2, and the second entry is
     * the one opened. Its rbiid of 8 must reach OrgDetailActivity.
     */
    static final String MY_ORGS = "{\"status\":\"0\",\"list\":["
            + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbigps\":\"116.48,39.92\",\"rbiaddress\":\"朝阳路1号\",\"rbiotype\":\"C0701\"},"
            + "{\"rbiid\":8,\"rbioname\":\"星星美术\",\"rbigps\":\"116.49,39.93\",\"rbiaddress\":\"朝阳路2号\",\"rbiotype\":\"C2301\"}]}";

    @After
    public void logOut() throws Exception {
        TestUsers.logOut();
    }

    @Test
    public void searchOpensTheSearchScreenWithTheMapsCategory() {
        MapFragment map = MapTab.open();
        click(map.getView().findViewById(R.id.tv_search));
        Intent search = next(map.getActivity());
        assertEquals(SearchV2Activity.class.getName(), search.getComponent().getClassName());
        // The search intent carries cate S01, the same value the stubbed category lookup returns
        // for the manager test.
        assertEquals("S01", search.getStringExtra("cate"));
    }

    @Test
    public void pickedCityIsShownOnTheMap() {
        MapTab.fixInChaoyang();
        MapFragment map = MapTab.open();
        click(map.getView().findViewById(R.id.ll_city));
        Intent pick = next(map.getActivity());
        assertEquals(LocationSelectActivity.class.getName(), pick.getComponent().getClassName());

        LocationSelectActivity select = MapTab.launch(LocationSelectActivity.class, pick);
        RecyclerView province = select.findViewById(R.id.rv_province);
        // Picking province 0, city 0 and area index 2 must produce the result code 110105 in the
        // selection's result intent.
        click(MapTab.row(province, 0));
        click(MapTab.row(select.findViewById(R.id.rv_city), 0));
        click(MapTab.row(select.findViewById(R.id.rv_area), 2));
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("110105", result.getStringExtra(LocationSelectActivity.RESULT_CODE));

        // The selection result is fed back to the fragment's host activity by hand, since
        // Robolectric does not return results between activities.
        shadowOf(map.getActivity()).receiveResult(pick, Activity.RESULT_OK, result);
        MapTab.click(map.getView());
        assertEquals("北京", ((TextView) map.getView().findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void zoomingOutBelowTheFloorShowsTheHint() {
        MapFragment map = MapTab.open();
        click(map.getView().findViewById(R.id.img_small));
        // Clicking img_small shows a dialog at once. Its text must equal the string resource
        // main_map_suofang_hint.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(map.getString(R.string.main_map_suofang_hint),
                ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void managerListsMyOrgsAndOpensOne() {
        // This login adds a ridchildren field of 08 to the user JSON. The tv_my_orgs button then
        // lists organisations inside the tab instead of starting another screen.
        TestUsers.logIn(TestUsers.userJson("01", ",\"ridchildren\":\"08\""));
        answer("appMapSelectOrgsByUid", MY_ORGS);
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S01\",\"ismeOrg\":\"00\"}");
        MapFragment map = MapTab.open();
        click(map.getView().findViewById(R.id.tv_my_orgs));
        RecyclerView list = map.getView().findViewById(R.id.recyclerview);
        // The list fills after the appMapSelectOrgsByUid answer. The header text depends on the
        // same answer's count of 2.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("我的机构：共2家", ((TextView) map.getView().findViewById(R.id.tv_my_org_num)).getText().toString());
        assertEquals("星星美术", ((TextView) MapTab.row(list, 1).findViewById(R.id.tv_name)).getText().toString());

        click(MapTab.row(list, 1));
        // The detail screen is started asynchronously after the row click, so the test waits for a
        // started activity before taking it.
        idleUntil(() -> shadowOf(map.getActivity()).peekNextStartedActivity() != null);
        Intent org = next(map.getActivity());
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        assertEquals(8, org.getIntExtra("rbiid", 0));
        // getBooleanExtra defaults to false, so this passes only if the intent really sets ismyorg
        // to true.
        assertTrue(org.getBooleanExtra("ismyorg", false));

        click(map.getView().findViewById(R.id.tv_same));
        assertEquals(MyOrgDistributeActivity.class.getName(), next(map.getActivity()).getComponent().getClassName());
    }

    @Test
    public void addOrgOpensTheFormOrTheSalesHint() {
        MapFragment map = MapTab.open();
        // With nobody logged in, the add button goes straight to AddOrgBasicInfoActivity.
        click(map.getView().findViewById(R.id.ll_add_org));
        assertEquals(AddOrgBasicInfoActivity.class.getName(), next(map.getActivity()).getComponent().getClassName());

        // The same fragment is reused after login. The second click therefore shows that the add
        // button checks the current user on every click, giving a dialog whose confirm opens
        // SaleAddOrgActivity.
        TestUsers.logIn(TestUsers.userJson("00", ""));
        click(map.getView().findViewById(R.id.ll_add_org));
        Dialog hint = ShadowDialog.getLatestDialog();
        click(hint.findViewById(R.id.tv_confirm));
        assertEquals(SaleAddOrgActivity.class.getName(), next(map.getActivity()).getComponent().getClassName());
    }

    @Test
    public void nearbyOpensTheNearbyListAtTheMapCentre() {
        MapFragment map = MapTab.open();
        click(map.getView().findViewById(R.id.img_nearby));
        Intent nearby = next(map.getActivity());
        assertEquals(NearbyOrgListActivity.class.getName(), nearby.getComponent().getClassName());
        // Only the comma separator in the gps extra is checked, not its coordinates.
        assertTrue(nearby.getStringExtra("gps").contains(","));
    }

    @Test
    public void salespersonOpensFollowedOrgsAndTheSmallApp() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        MapFragment map = MapTab.open();
        click(map.getView().findViewById(R.id.tv_my_orgs));
        // With this user, tv_my_orgs starts MyFollowOrgActivity. This contrasts with the in-tab
        // list the manager test gets from the same button.
        assertEquals(MyFollowOrgActivity.class.getName(), next(map.getActivity()).getComponent().getClassName());

        click(map.getView().findViewById(R.id.tv_edit_Main));
        Intent edit = next(map.getActivity());
        assertEquals(EditMainPageOrSmallAppActivity.class.getName(), edit.getComponent().getClassName());
        // The default of 0 in getIntExtra means a missing org_showtopico extra fails the test. The
        // value must be 3.
        assertEquals(3, edit.getIntExtra("org_showtopico", 0));
    }
}
