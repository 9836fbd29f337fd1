/*
 * Tests the screens for picking and showing an organisation's place, using the shared helpers
 * launch, click, next and row. The first test follows a search from the place picker into the POI
 * result screen and back. The search result comes back through a result intent that is handed to
 * the picker, as the framework would do. The second test checks navigation: with no map app
 * installed only a toast appears. Once a map app's package is installed, the click starts a route
 * intent.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Placing an organisation on the map (the pin stays in the middle, a POI search moves the map)
 * and showing an organisation's place with navigation by another map app. The AMap input tips
 * come from AMap's server: the test hands the screen the tips as the SDK's callback would.
 */
public class GpsPoiSearchActivityTest extends AppTest {

    @Test
    public void searchedPoiMovesThePinAndSavingAsksToZoomIn() {
        // The extras carry the form's district code and current point into the picker.
        Intent fromForm = new Intent(app(), GpsPoiSearchActivity.class).putExtra("district", "110105")
                .putExtra("latitude", 39.92).putExtra("longitude", 116.48);
        GpsPoiSearchActivity gps = launch(GpsPoiSearchActivity.class, fromForm);
        click(gps.findViewById(R.id.rl_edit));
        // next returns the intent the picker started when the search box was clicked.
        Intent search = next(gps);
        assertEquals(PoiSearchResultActivity.class.getName(), search.getComponent().getClassName());

        PoiSearchResultActivity poi = launch(PoiSearchResultActivity.class, search);
        ((EditText) poi.findViewById(R.id.et_search)).setText("三里屯");
        // This tip has no position, so it shows the case of a suggestion without a point.
        Tip noPoint = new Tip();
        noPoint.setName("三里屯路");
        Tip village = new Tip();
        village.setName("三里屯太古里");
        village.setPostion(new LatLonPoint(39.933, 116.454));
        // The tips are delivered through the screen's callback. The second argument is passed as
        // the SDK's callback would pass it.
        poi.onGetInputtips(Arrays.asList(noPoint, village), 1000);
        RecyclerView tips = poi.findViewById(R.id.recyclerview);
        assertTrue(tips.isShown());
        // Row 1 is the second tip, the one with a point, so its coordinates come back in the
        // result.
        click(row(tips, 1));
        Intent picked = shadowOf(poi).getResultIntent();
        // The delta of 1e-9 allows only a floating-point difference from 39.933.
        assertEquals(39.933, picked.getDoubleExtra("latitude", 0), 1e-9);

        // The same search intent stands in as the request, so the picker takes this as the answer
        // to its search.
        shadowOf(gps).receiveResult(search, Activity.RESULT_OK, picked);
        assertEquals("三里屯太古里", ((TextView) gps.findViewById(R.id.tv_search)).getText().toString());
        click(gps.findViewById(R.id.img_save));
        Dialog hint = ShadowDialog.getLatestDialog();
        // Saving shows a dialog, found as the latest one any screen showed.
        assertTrue(hint.isShowing());
    }

    @Test
    public void orgPlaceNavigatesWithAnInstalledMapApp() {
        // The location permission is granted first, so the screen runs its map code and does not
        // ask for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent fromOrg = new Intent(app(), GpsActivity.class).putExtra(GpsActivity.ARG_LA, "39.92")
                .putExtra(GpsActivity.ARG_LO, "116.48").putExtra(GpsActivity.ARG_ADDRESS, "朝阳路1号")
                .putExtra(GpsActivity.SHOW_ORG_FLG, true).putExtra(GpsActivity.SHOW_SAVE_FLG, false);
        GpsActivity place = launch(GpsActivity.class, fromOrg);
        click(place.findViewById(R.id.img_guide));
        // With no map app installed, the click only shows this toast and starts nothing.
        assertEquals("请下载高德地图或百度地图后再试！", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing this package is enough for the click to start a route intent.
        shadowOf(app().getPackageManager()).installPackage(amap);
        click(place.findViewById(R.id.img_guide));
        String route = next(place).getData().toString();
        assertTrue(route, route.startsWith("androidamap://route"));
        // The route carries the coordinate and the address passed in the extras.
        assertTrue(route, route.contains("dlat=39.92") && route.contains("dname=朝阳路1号"));
    }
}
