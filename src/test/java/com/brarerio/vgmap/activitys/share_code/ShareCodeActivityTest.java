/*
 * Covers two sharing screens. The promotion code screen, opened without a login, shows a toast
 * when its WeChat button is clicked. A long press on its image opens an options dialog whose first
 * item fires a VIEW intent to the download page. The poster screen, opened by a logged-in user,
 * shows the first of two stubbed organisations and starts the more-org picker. After the picker's
 * result is fed back by hand, the screen shows the second organisation. findList locates the
 * dialog's option list by walking the dialog's decor view.
 */
package com.brarerio.vgmap.activitys.share_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing the promotion QR code (from the Mine tab) and the poster of one of my organisations
 * (from the smart poster page), where another organisation can be picked.
 */
public class ShareCodeActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void sharesThePromotionCode() {
        ShareCodeActivityNew share = Robolectric.buildActivity(ShareCodeActivityNew.class,
                new Intent(app(), ShareCodeActivityNew.class)).setup().get();
        // Lets work posted during setup run before the clicks.
        ShadowLooper.idleMainLooper();

        // WeChat cannot be reached here: the share stand-in reports it as not installed
        share.findViewById(R.id.img_weixin).performClick();
        ShadowLooper.idleMainLooper();
        // Only the toast text is checked here.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.imageView3).performLongClick();
        // The option list is found by walking the latest dialog's view tree from its decor view.
        ListView options = (ListView) findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Selects the first option by position, passing a null view and id 0.
        options.performItemClick(null, 0, 0);
        Intent view = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The VIEW intent's data must end with the download page.
        assertTrue(view.getDataString().endsWith("mapAPPDownload.jsp"));
    }

    @Test
    public void posterOfAnotherOfMyOrganisations() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // The poster screen's organisation list: o7, shown first, and o8, picked later. With these
        // two entries the more-org link is expected to be visible, as asserted below.
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":["
                + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"identificationtype\":\"02\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"rbiaddress\":\"解放路2号\",\"identificationtype\":\"02\"}]}");
        ShareCodeActivity poster = Robolectric.buildActivity(ShareCodeActivity.class,
                new Intent(app(), ShareCodeActivity.class)).setup().get();
        TextView orgName = poster.findViewById(R.id.tv_org_name);
        // The first entry's name appears once loading is done.
        idleUntil(() -> orgName.getText().toString().contains("阳光琴行"));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.tv_more_org).getVisibility());

        poster.findViewById(R.id.tv_more_org).performClick();
        ShadowLooper.idleMainLooper();
        Intent more = shadowOf(poster).getNextStartedActivity();
        MoreOrgActivity moreOrg = Robolectric.buildActivity(MoreOrgActivity.class, more).setup().get();
        RecyclerView list = moreOrg.findViewById(R.id.recycler);
        // The adapter is null until the picker has loaded, so it is checked before its count to
        // keep the wait from throwing.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View second = MineTab.row(list, 1);
        assertEquals("星星美术", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The click goes to the row's rl_body view, and this finishes the picker right away.
        second.findViewById(R.id.rl_body).performClick();
        assertTrue(moreOrg.isFinishing());

        // The picker's own result intent is handed back with RES_MORE, as the system would deliver
        // it on finish.
        shadowOf(poster).receiveResult(more, MoreOrgActivity.RES_MORE, shadowOf(moreOrg).getResultIntent());
        assertTrue(orgName.getText().toString().contains("星星美术"));
    }

    /**
     * Depth-first search that returns the first ListView at or below view, or null when there is
     * none. Children are visited in index order, so when there are several lists the first one
     * found wins.
     */
    private static View findList(View view) {
        if (view instanceof ListView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
