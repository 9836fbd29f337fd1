/*
 * Drives the nearby page of the Recommend tab under Robolectric against canned server replies.
 * Each test opens the tab, switches to its third header, waits for the organisation list to fill,
 * and then acts on it. The first test checks two things: the ad organisation leads the list
 * without being repeated, and picking a category in the filter dialog relabels the filter and
 * sends a new query with that category's id. The second checks that cancelling the dialog changes
 * nothing. The third checks that an empty second page leaves the first page's rows in place.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The "附近" page: nearby organisations, ads first, filtered by category. */
public class TabNearbyFragmentTest extends AppTest {

    /**
     * Organisation 3 is in the ad list and also in the main list, so a page that puts ads first
     * and drops their repeats yields three rows in the order 3, 1, 2; totalPages 1 means there is
     * no further page.
     */
    static final String ORGS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
            + "\"adlist\":[{\"rbiid\":3,\"rbioname\":\"太阳书法\",\"rbiaddress\":\"人民路3号\"}],"
            + "\"list\":[{\"rbiid\":1,\"rbioname\":\"星星美术\",\"rbiaddress\":\"人民路1号\",\"distance\":300},"
            + "{\"rbiid\":3,\"rbioname\":\"太阳书法\",\"rbiaddress\":\"人民路3号\"},"
            + "{\"rbiid\":2,\"rbioname\":\"月亮舞蹈\",\"rbiaddress\":\"人民路2号\"}]}";

    /**
     * Opens the Recommend tab, taps its third header and returns the nearby page fragment the tab
     * then hosts; every test stubs its reply before calling this.
     */
    private TabNearbyFragment openNearby() {
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.rl_nearby_tab_three));
        return RecommendTab.page(tab, TabNearbyFragment.class);
    }

    @Test
    public void nearbyOrganisationsShowAdsOnceAndFilterByCategory() {
        answer("appMapSelectNearByForGpsByPage", ORGS);
        TabNearbyFragment nearby = openNearby();
        RecyclerView list = view(nearby, R.id.recyclerview);
        // Waiting for exactly three rows proves the repeat was removed, since one ad plus three
        // list entries would otherwise give four.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("太阳书法", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_rec).getVisibility());
        assertEquals("星星美术", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        LinearLayout history = view(nearby, R.id.ll_add_sort);
        // Waits until the ll_add_sort strip has children, so that loading is over before the
        // filter step starts.
        idleUntil(() -> history.getChildCount() > 0);

        // Cleared so the request check below can only match a query sent after the category pick,
        // not the initial load.
        requests.clear();
        click(view(nearby, R.id.ll_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView firstCategory = (TextView) categories(dialog).getChildAt(0);
        String name = firstCategory.getText().toString();
        // A category click is expected to close the dialog, put the category's name in tv_now_type
        // and reload with rbiotype set to the id that CategoryUtil gives for that name.
        firstCategory.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(name, ((TextView) view(nearby, R.id.tv_now_type)).getText().toString());
        idleUntil(() -> request("appMapSelectNearByForGpsByPage") != null);
        assertTrue(request("appMapSelectNearByForGpsByPage").getPath().contains("rbiotype=" + CategoryUtil.getCategoryId(name)));
    }

    @Test
    public void cancelledFilterRequestsNothing() {
        answer("appMapSelectNearByForGpsByPage", ORGS);
        TabNearbyFragment nearby = openNearby();
        RecyclerView list = view(nearby, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        requests.clear();
        click(view(nearby, R.id.ll_filter));
        // cancel() closes the dialog without a choice, so the label keeps its default and no
        // reload may be sent.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("筛选", ((TextView) view(nearby, R.id.tv_now_type)).getText().toString());
        assertNull(request("appMapSelectNearByForGpsByPage"));
    }

    @Test
    public void anEmptyLastPageKeepsTheOrganisationsShown() {
        // Registered ahead of the general reply for the same endpoint, so the page-2 request is
        // meant to get this empty page.
        answer("pageNo=2", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2},\"list\":[]}");
        // Same page as ORGS but with totalPages 2, so the list still allows loading more after
        // page 1.
        answer("appMapSelectNearByForGpsByPage", ORGS.replace("\"totalPages\":1", "\"totalPages\":2"));
        TabNearbyFragment nearby = openNearby();
        RecyclerView list = view(nearby, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // the user pulls the list up past its end for the next page
        SmartRefreshLayout srl = view(nearby, R.id.srl);
        // Scrolls the list to its end, so the refresh layout treats the upward drag below as a
        // load-more pull rather than a scroll.
        list.scrollBy(0, 100000);
        long now = SystemClock.uptimeMillis();
        // Sends a synthetic drag from y 1000 up to y 0 as down, move, move and up events with one
        // timestamp; that pull past the end starts loading page 2.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            srl.onTouchEvent(MotionEvent.obtain(now, now, (int) e[0], 100, e[1], 0));
        }
        // Waits until page 2 has been requested and loading has ended, so the checks see the
        // outcome of the empty page.
        idleUntil(() -> request("pageNo=2") != null && !srl.isLoading());
        // An empty later page must neither clear the three rows nor show the no-data view.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view(nearby, R.id.ll_no_data).getVisibility());
    }

    /** The category rows of the filter dialog. */
    private static ViewGroup categories(Dialog dialog) {
        // Follows a fixed layout path: the dialog's content frame, its first child, a ScrollView
        // as that child's first child, and the ScrollView's only child, which holds one TextView
        // per category; any change to that layout breaks the casts.
        ViewGroup root = (ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ScrollView scroll = (ScrollView) content.getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }
}
