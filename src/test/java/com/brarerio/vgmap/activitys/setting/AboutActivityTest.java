/*
 * Checks the about page reached from settings, and the hidden server-address page it guards with a
 * password in a debuggable build. It also checks that a build without the debuggable flag offers
 * neither page. The debuggable case sets the flag on the application info before the settings page
 * is built. It then enters a wrong password and the accepted one through typePassword, picks a
 * preset address, and saves the stored server back unchanged.
 */
package com.brarerio.vgmap.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.setting.about.AboutActivity;
import com.brarerio.vgmap.activitys.setting.set_url.SetBaseUrlActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * "关于" from the settings page, and its hidden page for the server address behind a password.
 */
public class AboutActivityTest extends AppTest {

    /**
     * Fills in and submits the latest dialog, the one the long press on the back image opened;
     * idling runs the work the commit posts.
     */
    private static void typePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsOpenAboutAndItsPasswordGuardsTheServerPage() {
        // the hidden pages are offered in a debuggable build only
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        setting.findViewById(R.id.rl_about).performClick();
        Intent aboutIntent = shadowOf(setting).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.title)).getText().toString());

        // A long press on the back image asks for the password.
        about.findViewById(R.id.img_back).performLongClick();
        typePassword("123");
        assertEquals("密码输入错误！", ShadowToast.getTextOfLatestToast());
        // A wrong password starts no screen.
        assertNull(shadowOf(about).getNextStartedActivity());

        about.findViewById(R.id.img_back).performLongClick();
        typePassword("171717");
        // The accepted password opens the server-address page.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(SetBaseUrlActivity.class.getName(), next.getComponent().getClassName());

        SetBaseUrlActivity setUrl = Robolectric.buildActivity(SetBaseUrlActivity.class, next).setup().get();
        ListView presets = setUrl.findViewById(R.id.llistview);
        // Clicking the preset at position 3, id 3, fills the address field.
        presets.performItemClick(null, 3, 3);
        EditText etIp = setUrl.findViewById(R.id.et_ip);
        assertEquals("https://www.portal.example/", etIp.getText().toString());

        // the test server stays the app's server
        String server = SharedPrefrenceManager.getInstance(app()).getAsString("key_ip");
        // The field is set back to the stored address before saving, so the save writes the same
        // server again.
        etIp.setText(server);
        setUrl.findViewById(R.id.btn_change).performClick();
        assertEquals("保存成功,请杀掉app进程重新打开", ShadowToast.getTextOfLatestToast());
        assertTrue(setUrl.isFinishing());
        // The stored address is unchanged after the save.
        assertEquals(server, SharedPrefrenceManager.getInstance(app()).getAsString("key_ip"));
    }

    @Test
    public void aReleaseBuildOffersNoHiddenPages() {
        // Robolectric gives each test a fresh application whose info lacks the debuggable flag, so
        // the flag set in the other test does not carry over.
        assertEquals(0, app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent()).setup().get();
        about.findViewById(R.id.img_back).performLongClick();
        // Neither the long press nor the colour-egg view reacts: no dialog appears and no screen
        // starts.
        about.findViewById(R.id.view_color_egg).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
