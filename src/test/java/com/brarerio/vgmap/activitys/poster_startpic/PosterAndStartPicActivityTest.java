/*
 * Covers an organisation manager's posters and start pictures screen, opened from Mine. One test
 * switches the view pager to the start-picture page and checks a list of two pictures plus an add
 * row. It then follows taps to the browser and to the add screen. The other loads the smart-poster
 * page from three replies and follows taps to the festival poster detail, the share code and the
 * needs form. pic and poster build list entries, and smartPosters and startPics find each page
 * among the attached fragments.
 */
package com.brarerio.vgmap.activitys.poster_startpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.NewsPosterDetailActivity;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.SmartPosterFragment;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.write_need.WriteNeedActivity;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.StartPicBrowserActivity;
import com.brarerio.vgmap.activitys.share_code.ShareCodeActivity;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.StartPicFragment;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.AddEditOpenListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Posters and start pictures of an organisation manager, opened from the Mine tab.
 */
public class PosterAndStartPicActivityTest extends AppTest {

    /**
     * picurl is picid plus ".png", so pic1 gives pic1.png, which the browser intent later carries
     * as surl. orgid and endsta vary, and the other fields are fixed.
     */
    static String pic(String picid, String orgid, String endsta) {
        return "{\"picid\":\"" + picid + "\",\"orgid\":\"" + orgid + "\",\"picurl\":\"" + picid + ".png\",\"qrcode\":\"q.png\",\"rbilogo\":\"l.png\","
                + "\"wlpicurl\":\"w.png\",\"currused\":\"00\",\"closesta\":\"00\",\"endsta\":\"" + endsta + "\"}";
    }

    /**
     * jsp and picurl are built from id; poscnt is always 3.
     */
    static String poster(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"jsp\":\"poster/" + id + ".jsp\",\"picurl\":\"" + id + ".png\",\"poscnt\":3}";
    }

    /**
     * Returns the root view of the first attached SmartPosterFragment, and fails the test if none
     * is attached yet.
     */
    static View smartPosters(PosterAndStartPicActivity posters) {
        for (Fragment f : posters.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmartPosterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no smart poster page");
    }

    /**
     * Same scan for StartPicFragment, returning its recyclerview.
     */
    static RecyclerView startPics(PosterAndStartPicActivity posters) {
        for (Fragment f : posters.getSupportFragmentManager().getFragments()) {
            if (f instanceof StartPicFragment) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no start picture page");
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void switchesToStartPicturesAndOpensOne() {
        OrgAdmin.logIn(false);
        answer("appMapListStartpictureByUid", "{\"status\":\"0\",\"sta\":\"01\",\"pager\":{\"totalPages\":1},\"list\":["
                + pic("pic1", "o7", "00") + "," + pic("pic2", "o8", "01") + "]}");
        PosterAndStartPicActivity posters = OrgAdmin.openFromMine(R.id.tv_advert_poster);
        ViewPager pager = posters.findViewById(R.id.viewpager);
        // The pager opens on page 0, the smart posters. rel_area moves it to page 1 and turns the
        // tab's text white.
        assertEquals(0, pager.getCurrentItem());
        posters.findViewById(R.id.rel_area).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(posters.getResources().getColor(R.color.white), ((TextView) posters.findViewById(R.id.tv_area)).getCurrentTextColor());

        RecyclerView pics = startPics(posters);
        // two pictures and, for a salesman, the button that adds one
        idleUntil(() -> pics.getAdapter().getItemCount() == 3);
        // an expired picture cannot be applied
        MineTab.row(pics, 1).findViewById(R.id.img_yingyong_btn).performClick();
        // Row 1 is pic2 with endsta "01"; its apply button pops a dialog.
        assertNotNull(ShadowDialog.getLatestDialog());

        // Row 0 opens the browser with pic1's id and its picture file as surl.
        MineTab.row(pics, 0).performClick();
        Intent browser = shadowOf(posters).getNextStartedActivity();
        assertEquals(StartPicBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("pic1", browser.getStringExtra("picid"));
        assertEquals("pic1.png", browser.getStringExtra("surl"));

        // Row 2 follows the two pictures and holds the add button.
        MineTab.row(pics, 2).findViewById(R.id.img_toAddImage).performClick();
        assertEquals(AddEditOpenListActivity.class.getName(), shadowOf(posters).getNextStartedActivity().getComponent().getClassName());

        // rel_interest brings the pager back to page 0.
        posters.findViewById(R.id.rel_interest).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void browsesSmartPostersAndOpensOne() {
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\","
                + "\"identificationtype\":\"02\",\"qrtype\":\"01\",\"qrcode\":\"qr7.png\"}]}");
        answer("appMapListAboveFestival", "{\"status\":\"0\",\"index\":-1,\"abovecnt\":2,\"aboveFPcnt\":12,\"list\":["
                + poster("f1", "春节") + "," + poster("f2", "元宵节") + "]}");
        answer("appMapListBelowFestival", "{\"status\":\"0\",\"belowcnt\":1,\"belowFPcnt\":4,\"list\":[" + poster("d1", "招生海报") + "]}");
        PosterAndStartPicActivity posters = OrgAdmin.openFromMine(R.id.tv_advert_poster);
        View page = smartPosters(posters);
        RecyclerView festivals = page.findViewById(R.id.rv_holidayask);
        RecyclerView display = page.findViewById(R.id.rv_display);
        // Both adapters may be null until the replies land. The festival list must hold the two
        // festival posters, and the display list three rows, although its reply has one poster.
        idleUntil(() -> festivals.getAdapter() != null && festivals.getAdapter().getItemCount() == 2
                && display.getAdapter() != null && display.getAdapter().getItemCount() == 3);
        // The festival poster count label shows aboveFPcnt, 12.
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_fesPoster_sum)).getText().toString());

        MineTab.row(festivals, 0).performClick();
        Intent festival = shadowOf(posters).getNextStartedActivity();
        assertEquals(NewsPosterDetailActivity.class.getName(), festival.getComponent().getClassName());
        // The detail gets the poster id f1 and the organisation id o7 from the organisation reply.
        assertEquals("f1", festival.getStringExtra("arg_fid"));
        assertEquals("o7", festival.getStringExtra("arg_orgid"));

        // the organisation's share code follows the display posters
        MineTab.row(display, 1).performClick();
        assertEquals(ShareCodeActivity.class.getName(), shadowOf(posters).getNextStartedActivity().getComponent().getClassName());
        // Idles so pending work runs before the needs button is tapped.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.img_write_need).performClick();
        assertEquals(WriteNeedActivity.class.getName(), shadowOf(posters).getNextStartedActivity().getComponent().getClassName());
    }
}
