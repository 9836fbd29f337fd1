/*
 * Drives the publish screen opened from the recommend tab, together with the organisation list it
 * opens. It also checks, outside any screen, how four organisation-list adapters colour the chosen
 * row. The first test registers the organisation reply and the tips flag before logging in, then
 * switches the screen to organisation publishing. It feeds the chosen organisation back using the
 * list's own result code and intent. The second test binds each adapter to its own RecyclerView
 * and moves the choice only after rows exist.
 */
package com.brarerio.vgmap.activitys.release_dynamic.publish_list;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishMoreOrgAdapter;
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.ChoosePayOrgAdapter;
import com.brarerio.vgmap.activitys.pay.smspay.adapter.ChooseSmsOrgAdapter;
import com.brarerio.vgmap.activitys.release_dynamic.publish_list.adapter.PublishOrgListAdapter;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** An organisation manager publishes for one of his organisations, switched in the publish list. */
public class PublishOrgListActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void managerSwitchesTheOrganisationHePublishesFor() {
        // Two organisations: o7 is shown first, and o8 is the one switched to, bringing its
        // address 西城区.
        answer("appMapFindUsersOrgInfo", "{\"status\":\"0\",\"list\":["
                + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"东城区\",\"identificationtype\":\"02\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"rbiaddress\":\"西城区\",\"identificationtype\":\"02\"}]}");
        // the one-time tips were put away before
        SharedPrefrenceManager.getInstance(app()).putBoolean("key_recommend_release_dynamic_tips_dialog", true);
        TestUsers.logIn(TestUsers.userJson("01", ""));
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.ll_release));
        // The tab started the release screen for a result, and that intent builds the activity.
        RecommendReleaseDynamicActivity release = Robolectric.buildActivity(RecommendReleaseDynamicActivity.class,
                RecommendTab.nextForResult(tab.getActivity(), RecommendReleaseDynamicActivity.class).intent).setup().get();
        // The first organisation fills the header once it has loaded.
        idleUntil(() -> "阳光琴行".equals(text(release, R.id.tv_org_name)));

        // the title switches to publishing for the organisation
        TextView title = ((TopBar) release.findViewById(R.id.top_bar)).getTvTitle();
        click(title);
        // Confirming the dialog that the title opens turns the screen to organisation publishing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("发布机构动态", title.getText().toString());

        click(release.findViewById(R.id.rl_self_org));
        // Kept as an IntentForResult so its intent can go back together with the result.
        ShadowActivity.IntentForResult switchOrg = RecommendTab.nextForResult(release, PublishOrgListActivity.class);
        PublishOrgListActivity list = Robolectric.buildActivity(PublishOrgListActivity.class, switchOrg.intent).setup().get();
        RecyclerView orgs = list.findViewById(R.id.recyclerview);
        idleUntil(() -> orgs.getAdapter().getItemCount() == 2);
        assertEquals("星星美术", ((TextView) row(orgs, 1).findViewById(R.id.tv_org_name)).getText().toString());
        // Choosing row 1 closes the list at once.
        click(row(orgs, 1));
        assertTrue(list.isFinishing());
        // The result code and intent are both taken from the list, so the release screen receives
        // exactly what the list set.
        shadowOf(release).receiveResult(switchOrg.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("星星美术", text(release, R.id.tv_org_name));
        // The rbiaddress of o8 fills the description line.
        assertEquals("西城区", text(release, R.id.tv_org_desc));
    }

    @Test
    public void everyOrganisationListHighlightsTheRowChosenLater() {
        MarkerListBean.ListBean first = new MarkerListBean.ListBean();
        first.rbioname = "阳光琴行";
        MarkerListBean.ListBean second = new MarkerListBean.ListBean();
        second.rbioname = "星星美术";
        // The colour that marks the chosen row's name.
        int accent = ContextCompat.getColor(app(), R.color.colorAccent);
        PublishMoreOrgAdapter more = new PublishMoreOrgAdapter();
        PublishOrgListAdapter publish = new PublishOrgListAdapter();
        ChoosePayOrgAdapter pay = new ChoosePayOrgAdapter();
        ChooseSmsOrgAdapter sms = new ChooseSmsOrgAdapter();
        List<RecyclerView> lists = new ArrayList<>();
        // All four adapters share SimpleRecyclerAdapter, so one loop gives each the same two rows
        // and its own list.
        for (SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter : Arrays.asList(more, publish, pay, sms)) {
            adapter.setListData(Arrays.asList(first, second));
            RecyclerView orgs = new RecyclerView(app());
            orgs.setLayoutManager(new LinearLayoutManager(app()));
            orgs.setAdapter(adapter);
            // Asking for row 0 creates the rows before the choice moves.
            row(orgs, 0);
            lists.add(orgs);
        }
        // rows made while the first organisation was chosen follow the later choice
        more.setCurrentPosition(1);
        publish.setCurrentPosition(1);
        pay.setCurrentPosition(1);
        sms.setCurrentPosition(1);
        for (RecyclerView orgs : lists) {
            // notifyDataSetChanged rebinds the existing rows, so their colour has to follow the
            // current position rather than the one at creation.
            orgs.getAdapter().notifyDataSetChanged();
            assertEquals(accent, ((TextView) row(orgs, 1).findViewById(R.id.tv_org_name)).getCurrentTextColor());
            // Row 0 must lose the accent once row 1 is chosen.
            assertNotEquals(accent, ((TextView) row(orgs, 0).findViewById(R.id.tv_org_name)).getCurrentTextColor());
        }
    }

    /**
     * Reads one text view of the release screen as a String.
     */
    private static String text(RecommendReleaseDynamicActivity release, int id) {
        return ((TextView) release.findViewById(id)).getText().toString();
    }
}
