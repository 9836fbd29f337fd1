/*
 * Starts the app from its manifest launcher intent, as Android would. The test runs the splash
 * screen's delayed work and checks which screen it starts next. It then builds that main screen
 * from the same intent and checks its tabs. Finally it ends the main screen's lifecycle so that
 * nothing from it lingers into later tests.
 */
package com.brarerio.vgmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brarerio.vgmap.activitys.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity; the
 * splash timers run and the main screen comes next.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherLeadsToMainActivity() throws Exception {
        // The package manager answers from the merged manifest, so a null intent means no launcher
        // activity is declared.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The launcher class comes from the intent's component name. setup runs create, start and
        // resume.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Idling for 10 s advances the looper clock, so the splash screen's delayed posts run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.brarerio.vgmap.activitys.main.MainActivity", next.getComponent().getClassName());

        // the main screen shows its five tabs, the map tab first
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        Activity main = controller.get();
        ShadowLooper.idleMainLooper();
        ViewPager tabs = main.findViewById(R.id.viewpager);
        assertEquals(5, tabs.getAdapter().getCount());
        // Item 2 is the middle of the five tabs, so the screen opens on that tab rather than on
        // index 0.
        assertEquals(2, tabs.getCurrentItem());
        assertEquals("推荐", ((TextView) main.findViewById(R.id.tv_tab_zero)).getText().toString());
        // The lifecycle is driven to destroy here, so the screen's teardown runs inside this test.
        controller.pause().stop().destroy();
    }
}
