/*
 * Checks the start screen for a returning visitor. Setup marks the preferences as set, stores a
 * picture and two ids in the cache under the presenter's keys, and answers the guest login with no
 * next picture. It then builds the screen and waits for the skip label to show. One test skips to
 * the main screen; the other taps the picture and checks that the organisation screen is started
 * with the cached rbiid after a category lookup for it.
 */
package com.brarerio.vgmap.activitys.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.ACache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A visitor who has used the app before sees the cached start picture with a skip countdown;
 * skipping goes to the main screen, tapping the picture opens the linked organisation.
 */
public class SplashActivityNewTest extends AppTest {

    /**
     * Rebuilt by the setup before each test, so each test starts from a screen already showing the
     * skip countdown.
     */
    private SplashActivityNew splash;

    @Before
    public void showCachedPicture() {
        // This flag marks the visitor as one who has set preferences before, the case these tests
        // cover.
        SharedPrefrenceManager.getInstance(app()).putBoolean("key_user_preference_has_set", true);
        ACache cache = ACache.get(app());
        // Any bitmap serves as the cached picture; its 20×30 size is never checked.
        cache.put(SplashPresenter.KEY_VISTOR_NEXT_BITMAP, Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888));
        // Stored as the string 12, but the started Intent must carry it as the int extra 12.
        cache.put(SplashPresenter.KEY_VISTOR_NEXT_RBIID, "12");
        cache.put(SplashPresenter.KEY_VISTOR_NEXT_ORGID, "34");
        // the picture for the next start: none
        answer("appMapLoginOfGuest", "{\"status\":\"0\",\"startpicture\":\"\"}");
        splash = Robolectric.buildActivity(SplashActivityNew.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waiting on the skip label means both tests begin once the countdown is shown.
        idleUntil(() -> splash.findViewById(R.id.tv_skip).getVisibility() == View.VISIBLE);
    }

    /** Clicks and lets ButterKnife's click debouncing reset (it re-enables clicks on the looper). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void skipLeadsToMainActivity() {
        assertEquals(View.VISIBLE, splash.findViewById(R.id.im_start_pic).getVisibility());
        // click idles the main looper afterwards, so the started Intent and the finishing state
        // are in place when they are read.
        click(splash.findViewById(R.id.tv_skip));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnPictureOpensTheOrganisation() {
        // The tap must request the organisation's category, checked below, so this reply is
        // registered before the click.
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S01\",\"ismeOrg\":\"00\"}");
        click(splash.findViewById(R.id.im_start_pic));

        // Reading the started Intent only after the splash is finishing gives the category lookup
        // time to answer.
        idleUntil(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OrgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("rbiid", 0));
        assertTrue(next.getBooleanExtra("from_splash", false));
        assertTrue(request("appMapFindOrgCateByRbiid").getPath().contains("rbiid=12"));
    }
}
