/*
 * Checks the Recommend tab's default page against canned replies. The new-list reply fills the
 * feed, and its rows open the matching screens. When only the old list is stubbed, the page shows
 * the old list instead. Rows with dytype 04, 05 and 01 show a title, a sign-up limit and a
 * dynamic's text.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;

import org.junit.Test;

/** The "推荐" page: news, sign-ups and dynamics, the page the Recommend tab starts on. */
public class TabRecommendFragmentTest extends AppTest {

    @Test
    public void recommendedFeedOpensNewsAndSignUps() {
        // Three items of different dytype, each bound to its own row layout, so one test reaches
        // news, sign-up and dynamic rows.
        answer("appMapFirstRecommendNewList", "{\"status\":\"0\",\"list\":["
                + "{\"nid\":\"n1\",\"dytype\":\"04\",\"showtype\":\"00\",\"title\":\"暑期班开课啦\",\"rbioname\":\"星星美术\"},"
                + "{\"nid\":\"n2\",\"dytype\":\"05\",\"title\":\"少儿舞蹈报名\",\"studentnum\":20,\"actsta\":\"01\"},"
                + "{\"dyid\":\"d1\",\"dytype\":\"01\",\"type\":\"02\",\"content\":\"今天学了素描\",\"uname\":\"小红\"}]}");
        // An empty, single-page old list keeps the row count at exactly three.
        answer("appMapFirstRecommendOldList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        NewRecommendFragment tab = RecommendTab.open();
        TabRecommendFragment page = RecommendTab.page(tab, TabRecommendFragment.class);
        RecyclerView list = view(page, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("暑期班开课啦", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // The sign-up row builds its limit line from studentnum, which turns 20 into the text
        // checked here.
        assertEquals("名额限制：20人", ((TextView) row(list, 1).findViewById(R.id.tv_sign_count)).getText().toString());
        assertEquals("今天学了素描", ((TextView) row(list, 2).findViewById(R.id.tv_desc)).getText().toString());

        // getNextStartedActivity also removes the intent it returns, so each read after a click
        // sees only the screen that click opened.
        click(row(list, 0));
        Intent news = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n1", news.getStringExtra(InformationDetailActivity.ARG_NID));
        click(row(list, 1));
        Intent entry = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(EntryDetailActivity.class.getName(), entry.getComponent().getClassName());
        // The sign-up row passes the item's nid under a literal extra key rather than a constant.
        assertEquals("n2", entry.getStringExtra("arg_myentrynid"));
        // a visitor who likes a dynamic is asked to log in
        click(row(list, 2).findViewById(R.id.img_like));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailingNewListFallsBackToTheOldOne() {
        // Only the old list is stubbed and the new-list call gets no stubbed reply, yet the page
        // must still show the old list's single dynamic.
        answer("appMapFirstRecommendOldList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"dyid\":\"d1\",\"dytype\":\"01\",\"type\":\"02\",\"content\":\"今天学了素描\",\"uname\":\"小红\"}]}");
        NewRecommendFragment tab = RecommendTab.open();
        TabRecommendFragment page = RecommendTab.page(tab, TabRecommendFragment.class);
        RecyclerView list = view(page, R.id.recyclerview);
        // One row is expected, the dynamic from the old list.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("今天学了素描", ((TextView) row(list, 0).findViewById(R.id.tv_desc)).getText().toString());
    }
}
