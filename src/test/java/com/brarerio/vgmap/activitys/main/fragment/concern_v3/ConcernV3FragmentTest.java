/*
 * Hosts ConcernV3Fragment in a bare AppCompatActivity and checks its two child pages: the dynamics
 * of followed organisations and the followed organisations' page. show stubs the counts, logs in a
 * student, and adds the fragment. list waits for a child fragment of the requested type and
 * returns its RecyclerView once the head and at least two items are loaded. Item JSON is shared
 * through CALL, NEWS and FOLLOWED. The remaining test checks that the organisation button depends
 * on the user's type after a login event.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.DynamicFragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.PayAttentionFragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.normal_sale_view.NormalSaleOrgListActivity;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.SwitchTopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The old follow tab (nothing in the app shows it any more, so it is put on a screen of its own):
 * the dynamics of followed organisations, and the followed organisations' page with its head,
 * its new-message row and the blocking of an organisation.
 */
public class ConcernV3FragmentTest extends AppTest {

    /**
     * A type "03" item, a call, with cid c1 from organisation 31; its description is what the
     * tests look for in the row.
     */
    static final String CALL = "{\"type\":\"03\",\"cid\":\"c1\",\"rbiid\":31,\"rbioname\":\"星星篮球馆\",\"descrip\":\"教练很专业\","
            + "\"caluname\":\"小明\",\"callikcnt\":2,\"calliksta\":\"00\",\"calcomcnt\":1,\"createtime\":\"2026-12-04 10:00:00\"}";
    /**
     * A type "04" item, a news post from organisation 32, with showtype "00".
     */
    static final String NEWS = "{\"type\":\"04\",\"showtype\":\"00\",\"nid\":\"n1\",\"rbiid\":32,\"rbioname\":\"彩虹画室\","
            + "\"title\":\"寒假班招生\",\"picurl\":\"x.jpg\",\"createtime\":\"2026-12-04 09:00:00\"}";
    /** What the followed organisations posted: a call and a news with a big picture. */
    public static final String FOLLOWED = page(CALL, NEWS.replace("\"showtype\":\"00\"", "\"showtype\":\"02\""));
    /**
     * stdAttentionTotal 2 is what the followed page's head shows as its count.
     */
    static final String COUNTS = "{\"status\":\"0\",\"map\":{\"stdAttentionTotal\":2,\"stdCreditTotal\":1,\"myorgcnt\":0}}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Static, and so callable from other tests; the counts are stubbed first because the fragment
     * asks for them as soon as it is added.
     */
    public static ConcernV3Fragment show() {
        answer("appMapCountOrgsCredits", COUNTS);
        TestUsers.logIn(TestUsers.userJson("02", ""));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConcernV3Fragment tab = ConcernV3Fragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists when the method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    public static <T extends Fragment> RecyclerView list(ConcernV3Fragment tab, Class<T> type) {
        // Child fragments are created asynchronously, so the method waits until one of the
        // requested type exists.
        idleUntil(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                // At least three rows are needed: the head plus the call and the news.
                idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
                return list;
            }
        }
        // Fails the test when no child fragment of the requested type is found.
        throw new AssertionError();
    }

    @Test
    public void dynamicsOfFollowedOrganisations() {
        answer("appMapListTouAttention", page(CALL, NEWS));
        ConcernV3Fragment tab = show();
        RecyclerView list = list(tab, DynamicFragment.class);

        // the head, then the call and the news
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 1)).contains("教练很专业"));
        // For a news row the title is the first text shown.
        assertEquals("寒假班招生", texts(row(list, 2)).get(0));
        click(row(list, 1));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CallDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The call row opens CallDetailActivity with its cid in arg_cid.
        assertEquals("c1", intent.getStringExtra("arg_cid"));
    }

    @Test
    public void aLoginBeforeTheCountsHaveComeShowsTheOrganisationButton() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConcernV3Fragment tab = ConcernV3Fragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the counts are not answered
        idleUntil(() -> request("appMapCountOrgsCredits") != null);
        View button = ((SwitchTopBar) tab.getView().findViewById(R.id.top_bar)).getImgRight();
        assertEquals(View.GONE, button.getVisibility());

        TestUsers.logIn(TestUsers.userJson("01", ""));
        // Logging in as an organisation user and posting LoginEvent is enough to show the button,
        // with no counts reply.
        RxBus.getInstance().post(new LoginEvent("login"));
        idleUntil(() -> button.getVisibility() == View.VISIBLE);
    }

    @Test
    public void followedOrganisationsPageBlocksAnOrganisationAndListsThem() {
        // An empty dynamics page keeps the first child list from interfering.
        answer("appMapListTouAttention", page());
        answer("appMapListTraAttention", FOLLOWED);
        answer("appMapSaveOrUpdateShielduser", "{\"status\":\"0\"}");
        answer("appMapAdminRedDigit", "{\"status\":\"0\",\"map\":{\"tranewscomcnt\":0,\"tranewslikcnt\":0}}");
        answer("appMapListTraOrgs", page("{\"rbiid\":31,\"rbioname\":\"星星篮球馆\",\"rbiaddress\":\"朝阳路1号\",\"flag\":\"01\"}",
                "{\"rbiid\":32,\"rbioname\":\"彩虹画室\",\"rbiaddress\":\"朝阳路2号\",\"flag\":\"01\"}"));
        ConcernV3Fragment tab = show();
        // rl_right switches the tab to the followed organisations page.
        click(tab.getView().findViewById(R.id.rl_right));
        RecyclerView list = list(tab, PayAttentionFragment.class);

        // the head with the counts, then the call and the news (no new messages)
        idleUntil(() -> request("appMapAdminRedDigit") != null && list.getAdapter().getItemCount() == 3);
        // The count in the head comes from stdAttentionTotal 2.
        assertEquals("我的关注 · 2", text(row(list, 0), R.id.tv_myorg_count));
        assertTrue(texts(row(list, 1)).contains("教练很专业"));
        click(row(list, 1).findViewById(R.id.img_shield));
        // The block confirmation button is the view with id tv_cancel.
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        assertEquals("确认屏蔽", block.getText().toString());
        click(block);
        // Blocking removes the call row, 3 − 1 = 2, so the news moves up to row 1.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("寒假班招生", texts(row(list, 1)).get(0));
        // The block is sent for the call's organisation, rbiid 31.
        assertTrue(request("appMapSaveOrUpdateShielduser").getPath().contains("rbiid=31"));

        // The head's card opens the list of followed organisations.
        click(row(list, 0).findViewById(R.id.cardview_info));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(NormalSaleOrgListActivity.class.getName(), intent.getComponent().getClassName());
        NormalSaleOrgListActivity orgs = launch(NormalSaleOrgListActivity.class, intent);
        RecyclerView orgList = orgs.findViewById(R.id.recyclerview);
        idleUntil(() -> orgList.getAdapter() != null && orgList.getAdapter().getItemCount() == 2);
        assertEquals("彩虹画室", text(row(orgList, 1), R.id.tv_name));
        // An organisation with flag "01" is labelled as one the user follows.
        assertEquals("我关注的机构", text(row(orgList, 1), R.id.tv_org_type));
    }
}
