/*
 * Starts the student's course screen directly from an explicit intent. It checks that the screen
 * has three pages and that tapping the waiting tab selects page 1, showing that tab's indicator
 * and hiding the paid one.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A student's courses (no launcher in the app): its three tabs switch the pages.
 */
public class NormalClassOrShipActivityTest extends AppTest {

    @Test
    public void tabsSwitchPages() {
        NormalClassOrShipActivity courses = Robolectric.buildActivity(NormalClassOrShipActivity.class,
                new Intent(app(), NormalClassOrShipActivity.class)).setup().get();
        ViewPager pager = courses.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        courses.findViewById(R.id.rel_classWait).performClick();
        // The tab click may post its work, so the looper runs before the page is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, courses.findViewById(R.id.view_class_wait).getVisibility());
        // INVISIBLE rather than GONE, so the hidden indicator still takes up its layout space.
        assertEquals(View.INVISIBLE, courses.findViewById(R.id.view_class_pay).getVisibility());
    }
}
