/*
 * Opens another user's space the way the app does, from the avatar on a post in the recommend
 * tab's circle feed, then checks the space header, its pages, following him, chat, and his follow
 * and fan lists. @Before registers answers for the circle feed, the space header and the
 * all-dynamics page, logs in, taps the avatar and builds PersonSpaceActivity from the intent that
 * tap started, waiting until his name shows. Every test therefore starts on a loaded space held in
 * space; tests that need more answers register them before the tap that sends the request. OTHER
 * ties the feed post, the header and the checked request paths together.
 */
package com.brarerio.vgmap.activitys.person_space;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.TabCircleFragment;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.PersonSpaceAllFragment;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.PersonSpaceAttentionActivity;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.PersonSpaceFansActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Another user's space, opened from his avatar in the circle feed; his follows and his fans. */
public class PersonSpaceActivityTest extends AppTest {

    /**
     * The uid that is both createuid of the feed post and uid in the header answer; the follow and
     * fans requests are checked to carry it.
     */
    static final String OTHER = "fedcba9876543210fedcba9876543210";
    private PersonSpaceActivity space;

    @Before
    public void openSpace() {
        // One post whose author is OTHER, so row 0's avatar opens his space.
        answer("appMapFirstCircle", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"dyid\":\"d1\",\"type\":\"00\",\"dytype\":\"01\",\"content\":\"今天学了素描\",\"uname\":\"小红\","
                + "\"createuid\":\"" + OTHER + "\"}]}");
        // follerflg "02" makes the follow button read as not yet followed; follernum 3 and fansnum
        // 5 fill the two counts checked in the first test.
        answer("appMapPerspaceByUid", "{\"status\":\"0\",\"userMap\":{\"uid\":\"" + OTHER + "\",\"uname\":\"小红\","
                + "\"follerflg\":\"02\",\"fansnum\":5,\"follernum\":3,\"zannum\":9,\"imid\":\"im1\",\"intro\":\"爱画画\"}}");
        answer("appMapPerspaceAll", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"dyid\":\"d1\",\"dytype\":\"01\",\"type\":\"02\",\"content\":\"今天学了素描\",\"uname\":\"小红\"},"
                + "{\"dyid\":\"d2\",\"dytype\":\"01\",\"type\":\"02\",\"content\":\"明天学水彩\",\"uname\":\"小红\"}]}");
        TestUsers.logIn(NewRecommendFragmentTest.USER);
        NewRecommendFragment tab = RecommendTab.open();
        // Switches to the circle tab first so its page exists before it is looked up.
        click(view(tab, R.id.rl_recommend_tab_one));
        TabCircleFragment circle = RecommendTab.page(tab, TabCircleFragment.class);
        RecyclerView feed = view(circle, R.id.recyclerview);
        // Waits for the adapter and its single post before the avatar is tapped.
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        click(row(feed, 0).findViewById(R.id.img_user_logo));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        space = Robolectric.buildActivity(PersonSpaceActivity.class, intent).setup().get();
        // Waits for the name from the header answer, so every test starts on a filled header.
        idleUntil(() -> "小红".equals(text(R.id.tv_name)));
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Shortcut to the text of a TextView on the space, used for the header checks.
     */
    private String text(int id) {
        return ((TextView) space.findViewById(id)).getText().toString();
    }

    @Test
    public void spaceShowsHisDynamicsAndCanBeFollowed() {
        assertEquals("3", text(R.id.tv_attend_num));
        assertEquals("5", text(R.id.tv_fan_num));
        assertEquals("关注", text(R.id.tv_attend));
        // no organisation: all, circle, topics and forum
        assertEquals(4, ((ViewPager) space.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Stays null unless the pager has created a PersonSpaceAllFragment; the last one found is
        // kept.
        PersonSpaceAllFragment all = null;
        for (Fragment f : space.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonSpaceAllFragment) {
                all = (PersonSpaceAllFragment) f;
            }
        }
        RecyclerView dynamics = all.getView().findViewById(R.id.recyclerview);
        // Both dynamics from the appMapPerspaceAll answer, row 1 being the second.
        idleUntil(() -> dynamics.getAdapter().getItemCount() == 2);
        assertEquals("明天学水彩", ((TextView) row(dynamics, 1).findViewById(R.id.tv_desc)).getText().toString());

        answer("appMapUserFollowUser", "{\"status\":\"0\"}");
        // Replaces the header answer so any reload after following sees follerflg "01" and six
        // fans; the checks after the tap expect those values.
        answer("appMapPerspaceByUid", "{\"status\":\"0\",\"userMap\":{\"uid\":\"" + OTHER + "\",\"uname\":\"小红\","
                + "\"follerflg\":\"01\",\"fansnum\":6,\"follernum\":3,\"imid\":\"im1\"}}");
        click(space.findViewById(R.id.rl_adttend));
        idleUntil(() -> "已关注".equals(text(R.id.tv_attend)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The followed uid travels as touid in the request path.
        assertTrue(request("appMapUserFollowUser").getPath().contains("touid=" + OTHER));
        assertEquals("6", text(R.id.tv_fan_num));

        // chat goes to the IM session with his account
        click(space.findViewById(R.id.rl_chat));
        Intent chat = shadowOf(space).getNextStartedActivity();
        // Checked by class name suffix only, since that activity is not referenced here.
        assertTrue(chat.getComponent().getClassName().endsWith("P2PMessageActivity"));
    }

    @Test
    public void hisFollowsCanBeSearchedAndFollowedBack() {
        answer("appMapPerFollowUserList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uid\":\"a1\",\"uname\":\"王老师\",\"followflg\":\"02\"},{\"uid\":\"a2\",\"uname\":\"李老师\",\"followflg\":\"01\"}]}");
        answer("appMapUserFollowUser", "{\"status\":\"0\"}");
        click(space.findViewById(R.id.lt_attend));
        PersonSpaceAttentionActivity follows = Robolectric.buildActivity(PersonSpaceAttentionActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        RecyclerView list = follows.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已关注", ((TextView) row(list, 1).findViewById(R.id.tv_attention_button)).getText().toString());

        // Following a1 back turns its own button to followed once the follow answer is handled.
        click(row(list, 0).findViewById(R.id.tv_attention_button));
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", ((TextView) row(list, 0).findViewById(R.id.tv_attention_button)).getText().toString());

        // Emptied so request() below can only find the request made by the search.
        requests.clear();
        ((EditText) follows.findViewById(R.id.et_search)).setText("王");
        idleUntil(() -> request("appMapPerFollowUserList") != null);
        // The typed text goes out URL-encoded as uname in the path.
        assertTrue(request("appMapPerFollowUserList").getPath().contains("uname=%E7%8E%8B"));
    }

    @Test
    public void aSearchWithNoMatchEmptiesHisFollows() {
        answer("appMapPerFollowUserList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uid\":\"a1\",\"uname\":\"王老师\",\"followflg\":\"02\"},{\"uid\":\"a2\",\"uname\":\"李老师\",\"followflg\":\"01\"}]}");
        click(space.findViewById(R.id.lt_attend));
        PersonSpaceAttentionActivity follows = Robolectric.buildActivity(PersonSpaceAttentionActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        RecyclerView list = follows.findViewById(R.id.recyclerview);
        // Waits for two laid-out rows so the later drop to zero is a real change.
        idleUntil(() -> list.getChildCount() == 2);

        // An empty list with totalPages 0 is the answer the search gets.
        answer("appMapPerFollowUserList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":0},\"list\":[]}");
        ((EditText) follows.findViewById(R.id.et_search)).setText("赵");
        idleUntil(() -> follows.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // The old rows must go as well; the empty view alone is not enough.
        idleUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void hisFansList() {
        // f1 carries an intro and f2 none; only the first row's intro is checked.
        answer("appMapFindFansList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uid\":\"f1\",\"uname\":\"小刚\",\"intro\":\"爱跳舞\"},{\"uid\":\"f2\",\"uname\":\"小美\"}]}");
        click(space.findViewById(R.id.lt_fans));
        PersonSpaceFansActivity fans = Robolectric.buildActivity(PersonSpaceFansActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        RecyclerView list = fans.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("爱跳舞", ((TextView) row(list, 0).findViewById(R.id.tv_user_desc)).getText().toString());
        // The fans request names OTHER, so the list is his fans, not the logged-in user's.
        assertTrue(request("appMapFindFansList").getPath().contains(OTHER));
    }

    @Test
    public void hisFansListThatTheServerFailsStopsLoading() {
        // No answer for the fans list is registered, so the request fails.
        click(space.findViewById(R.id.lt_fans));
        PersonSpaceFansActivity fans = Robolectric.buildActivity(PersonSpaceFansActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        // no answer for the list: the server replies 404
        idleUntil(() -> fans.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        // The failure shows the network toast as well as hiding the refresh spinner.
        assertEquals("当前网络不可用或连接不到服务器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorWhoFollowsIsSentToLogin() throws InterruptedException {
        // Logged out only after the space has opened, so the space is loaded but following needs a
        // login.
        TestUsers.logOut();
        click(space.findViewById(R.id.rl_adttend));
        assertEquals("com.brarerio.vgmap.activitys.login.LoginActivity",
                shadowOf(space).getNextStartedActivity().getComponent().getClassName());
    }
}
