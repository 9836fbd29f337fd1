/*
 * Tests the mini-program's two web pages reached from the console. The first builds the console
 * for a user without a mini-program, picks the poster from the share dialog, and checks that the
 * share saved on the server shapes the poster's URL. The second builds the console for a user with
 * a mini-program, waits for it to load and opens the example page. Both read the URL of the
 * MyWebView the opened screen puts into its frame.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.check_example.CheckExampleActivity;
import com.brarerio.vgmap.weigets.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The mini-program's poster (share → "推广海报") and its example page, from the console of a user
 * without a mini-program (org_showtopico 4).
 */
public class CheckSmallAppPosterActivityTest extends SmallAppTest {

    /**
     * org_showtopico 4 opens the console of a user without a mini-program; nothing is waited for,
     * as the share button needs no loaded data.
     */
    private static EditMainPageOrSmallAppActivity console() {
        Intent intent = new Intent(app(), EditMainPageOrSmallAppActivity.class);
        intent.putExtra("org_showtopico", 4);
        return Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
    }

    @Test
    public void thePosterOfANewShareOpens() {
        logInOrg();
        // The share id sh9 in this answer is what the poster URL must end with.
        answer("appMapSaveAppletShare", "{\"status\":\"0\",\"appletshaid\":\"sh9\"}");
        EditMainPageOrSmallAppActivity page = console();

        click(page, R.id.img_toShare);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The share dialog offers two kinds, and item 0 is the poster.
        assertEquals(2, kinds.getAdapter().getCount());
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        // Lets the click's work run before polling for the request.
        ShadowLooper.idleMainLooper();

        idleUntil(() -> request("appMapSaveAppletShare") != null);
        // The saved share records where it came from as comefrom=05.
        assertTrue(request("appMapSaveAppletShare").getPath().contains("comefrom=05"));
        // A one-element array lets the lambda keep the Intent it found; each poll consumes the
        // next started activity, so it must be stored when it appears.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity()) != null);
        // build fails unless the started Intent names the poster screen.
        CheckSmallAppPosterActivity poster = build(started[0], CheckSmallAppPosterActivity.class);
        MyWebView web = (MyWebView) ((FrameLayout) poster.findViewById(R.id.frame_webview)).getChildAt(0);
        assertTrue(web.getUrl(), web.getUrl().endsWith("&type=1&appshid=sh9"));
    }

    @Test
    public void theExampleOpens() {
        logInOrg();
        // A list holding APP makes this user one with a mini-program.
        answer("appMapListMyApplet", "{\"status\":\"0\",\"list\":[" + APP + "]}");
        Intent intent = new Intent(app(), EditMainPageOrSmallAppActivity.class);
        // Mode 3 is the console of a user with a mini-program; the test waits until its
        // one-organisation view is shown, i.e. the list has loaded.
        intent.putExtra("org_showtopico", 3);
        EditMainPageOrSmallAppActivity page = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
        idleUntil(() -> page.findViewById(R.id.scroll_oneOrg).isShown());

        click(page, R.id.rel_showexample);
        CheckExampleActivity example = follow(page, CheckExampleActivity.class);
        MyWebView web = (MyWebView) ((FrameLayout) example.findViewById(R.id.frame_webview)).getChildAt(0);
        assertTrue(web.getUrl(), web.getUrl().endsWith("smallProgramExtensionExample.html"));
    }
}
