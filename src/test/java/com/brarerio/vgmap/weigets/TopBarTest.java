package com.brarerio.vgmap.weigets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The title bar of a screen, as Mine's settings row opens it: its title comes from the layout,
 * and its back image closes the screen.
 */
public class TopBarTest extends AppTest {

    @Test
    public void settingsShowsItsTitleAndBackClosesIt() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        TopBar topBar = activity.findViewById(R.id.top_bar);

        // The title comes from the layout, so this breaks if the settings layout's title text
        // changes.
        assertEquals("设置", topBar.getTvTitle().getText().toString());
        // The back image only has to finish the activity.
        topBar.getLeftImage().performClick();
        assertTrue(activity.isFinishing());
    }
}
