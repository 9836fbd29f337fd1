/*
 * These tests drive the place pickers through Robolectric, LocationSelectActivity and
 * LocationSelectWithAllActivity. Each test builds a bare host activity and calls the screen's
 * static start method with it. It then launches the screen with MapTab.launch from what
 * MapTab.next returns for the host, clicks rows or buttons, and reads the result intent the screen
 * set. The search tests first wait for LocationModelImpl to hold its location list, because the
 * search results depend on that table. The residence test calls MapTab.fixInChaoyang before the
 * screen starts, and the current-location row then shows that district.
 */
package com.brarerio.vgmap.activitys.location_select;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.MapTab;
import com.brarerio.vgmap.domain.location.LocationModelImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Picking a province/city/district: by search, by the current location under the residence
 * rule, and with an "all" choice at every level.
 */
public class LocationSelectActivityTest extends AppTest {

    /**
     * A resumed plain Activity serves only as the caller of the screens' start methods. The screen
     * under test is launched separately afterwards.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void searchedDistrictIsReturned() {
        Activity host = host();
        // Both search tests pass this same argument set, so their results differ only by the text
        // typed into the search box.
        LocationSelectActivity.start(host, 3, null, true, true, false, false, false);
        LocationSelectActivity select = MapTab.launch(LocationSelectActivity.class, MapTab.next(host));

        // the screen reads the place table in the background
        idleUntil(() -> LocationModelImpl.getInstance().getLocationList() != null);
        ((EditText) select.findViewById(R.id.et_search)).setText("朝阳");
        RecyclerView results = select.findViewById(R.id.rv_search);
        // Typing text must bring up the search result list, which replaces the level-by-level
        // lists.
        assertTrue(results.isShown());
        // The first hit for the typed text must be Beijing's Chaoyang district; the code and name
        // asserted below depend on that order.
        click(row(results, 0));

        Intent result = shadowOf(select).getResultIntent();
        assertEquals("110105", result.getStringExtra(LocationSelectActivity.RESULT_CODE));
        // The returned name joins province, city and district with "-". For a municipality the
        // city name repeats the province name.
        assertEquals("北京市-北京市-朝阳区", result.getStringExtra(LocationSelectActivity.RESULT_NAME));
        // Choosing a result both sets the result and finishes the screen, so no extra confirm step
        // is needed.
        assertTrue(select.isFinishing());
    }

    /** The whole country is there, each place with its centre. */
    @Test
    public void districtAnywhereIsReturnedWithItsCentre() {
        Activity host = host();
        LocationSelectActivity.start(host, 3, null, true, true, false, false, false);
        LocationSelectActivity select = MapTab.launch(LocationSelectActivity.class, MapTab.next(host));

        // the screen reads the place table in the background
        idleUntil(() -> LocationModelImpl.getInstance().getLocationList() != null);
        ((EditText) select.findViewById(R.id.et_search)).setText("武侯");
        click(row(select.findViewById(R.id.rv_search), 0));

        Intent result = shadowOf(select).getResultIntent();
        assertEquals("510107", result.getStringExtra(LocationSelectActivity.RESULT_CODE));
        assertEquals("四川省-成都市-武侯区", result.getStringExtra(LocationSelectActivity.RESULT_NAME));
        // The latitude passes anywhere from 30.5 to 30.7. The default of 0 would fail this check
        // if the extra were missing, so it proves the centre is sent.
        assertEquals(30.6, result.getDoubleExtra(LocationSelectActivity.RESULT_LA, 0), 0.1);
    }

    @Test
    public void residenceChangeAsksFirstThenReturnsTheCurrentLocation() {
        MapTab.fixInChaoyang();
        Activity host = host();
        // The overload with a title string and an empty selection opens the residence form of the
        // screen.
        LocationSelectActivity.start(host, "常居地", 3, "", true, true, false, true, true);
        LocationSelectActivity select = MapTab.launch(LocationSelectActivity.class, MapTab.next(host));
        // Before any click, the current-location row already shows the place fixed by
        // MapTab.fixInChaoyang.
        assertEquals("北京市-北京市-朝阳区", ((TextView) select.findViewById(R.id.tv_now_location)).getText().toString());

        click(select.findViewById(R.id.lt_now_location));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("3个月内不能再次修改常居地，确认修改吗？",
                ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        // The first click only opens the confirmation dialog; the screen keeps running until the
        // user confirms.
        assertFalse(select.isFinishing());
        click(confirm.findViewById(R.id.tv_confirm));

        // Confirming returns the code of the current location, which is the same Chaoyang code as
        // the search test.
        assertEquals("110105", shadowOf(select).getResultIntent().getStringExtra(LocationSelectActivity.RESULT_CODE));
        assertTrue(select.isFinishing());
    }

    @Test
    public void everyLevelOffersAll() {
        Activity host = host();
        // The "with all" variant is started from the province level with an empty selection.
        LocationSelectWithAllActivity.start(host, 1, "", true, true, false, false);
        LocationSelectWithAllActivity select = MapTab.launch(LocationSelectWithAllActivity.class, MapTab.next(host));

        RecyclerView province = select.findViewById(R.id.rv_province);
        // At each level row 0 is the "全部" entry, so the first real province is row 1.
        assertEquals("全部", ((TextView) row(province, 0).findViewById(R.id.tv_content)).getText().toString());
        click(row(province, 1));
        // The looper is advanced by 300 ms so that work the click posted with a delay runs before
        // the city list is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView city = select.findViewById(R.id.rv_city);
        assertEquals("全部", ((TextView) row(city, 0).findViewById(R.id.tv_content)).getText().toString());
        click(row(city, 1));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Row 0 of the district list is "全部". Picking it returns the chosen city itself, so the
        // name stops at "北京市-北京市" and the code is the city's 110100.
        click(row(select.findViewById(R.id.rv_area), 0));

        Intent result = shadowOf(select).getResultIntent();
        assertEquals("北京市-北京市", result.getStringExtra(LocationSelectWithAllActivity.RESULT_NAME));
        assertEquals("110100", result.getStringExtra(LocationSelectWithAllActivity.RESULT_CODE));
    }
}
