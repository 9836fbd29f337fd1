/*
 * Checks the salesperson's manual-location page. Its edit row stays hidden until the
 * manual-location checkbox is ticked. With nothing saved yet, asking to see the saved point only
 * gives a toast. Tapping the edit row starts the place search with "arg_saleflg" set, and the
 * search result's keyword and coordinates fill the page. Saving returns those coordinates as the
 * page's result and finishes it.
 */
package com.brarerio.vgmap.activitys.location_change;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.PoiSearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A salesperson sets a working location of his own (from the settings page): he turns the
 * manual location on, searches a place, and saves the point the map is moved to.
 */
public class SaleChangeLocationActivityTest extends AppTest {

    @Test
    public void manualLocationIsSearchedAndSaved() {
        SaleChangeLocationActivity change = launch(SaleChangeLocationActivity.class, new Intent(app(), SaleChangeLocationActivity.class));
        // isShown is used rather than visibility, so a hidden parent also counts as hidden.
        assertFalse(change.findViewById(R.id.rl_edit).isShown());
        ((CheckBox) change.findViewById(R.id.ck_gps)).setChecked(true);
        assertTrue(change.findViewById(R.id.rl_edit).isShown());
        click(change.findViewById(R.id.btn_see_saved_gps));
        assertEquals("暂未手动保存位置信息", ShadowToast.getTextOfLatestToast());
        click(change.findViewById(R.id.rl_edit));
        Intent search = next(change);
        assertEquals(PoiSearchResultActivity.class.getName(), search.getComponent().getClassName());
        // The search is told it serves a salesperson through this flag, which defaults to false
        // when missing.
        assertTrue(search.getBooleanExtra("arg_saleflg", false));

        // The search result is fed back by hand under the keys the page reads: "keyword",
        // "latitude" and "longitude".
        shadowOf(change).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("keyword", "三里屯太古里")
                .putExtra("latitude", 39.933).putExtra("longitude", 116.454));
        assertEquals("三里屯太古里", ((TextView) change.findViewById(R.id.tv_search)).getText().toString());
        click(change.findViewById(R.id.btn_save_gps));
        Intent saved = shadowOf(change).getResultIntent();
        // Doubles are compared with a 1e-9 tolerance; the 0 default would show up as a missing
        // extra.
        assertEquals(39.933, saved.getDoubleExtra("result_latitude", 0), 1e-9);
        assertEquals(116.454, saved.getDoubleExtra("result_longitude", 0), 1e-9);
        assertTrue(change.isFinishing());
    }
}
