/*
 * Opens the Recommend tab through RecommendTab with canned subject and preference answers. It
 * checks what the header builds from them: the subject grid and its more link, the label row, the
 * six-page pager, and where the scan, search and avatar taps lead. The avatar opens either the
 * login or the person space, depending on who is logged in, so each case logs in first and the
 * After hook logs out. The last test goes through MainActivity itself to check that a visitor who
 * has not agreed to the clause sends no preference request.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.qr_code.scan.QRCodeScanActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.RequestUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The Recommend tab's header: subjects, my labels, search, scan, avatar and its six page tabs. */
public class NewRecommendFragmentTest extends AppTest {

    /**
     * Two subjects in list and two in AlternativeList. Only list fills the grid, and spanum on the
     * second gives it the red number 3.
     */
    public static final String SUBJECTS = "{\"status\":\"0\",\"list\":[{\"rbistname\":\"美术专题\",\"rbistid\":\"11\",\"sttype\":\"01\"},"
            + "{\"rbistname\":\"舞蹈专题\",\"rbistid\":\"12\",\"sttype\":\"01\",\"spanum\":3}],"
            + "\"AlternativeList\":[{\"rbistname\":\"书法专题\",\"rbistid\":\"13\",\"sttype\":\"02\"},"
            + "{\"rbistname\":\"围棋专题\",\"rbistid\":\"14\",\"sttype\":\"02\"}]}";

    /** A logged-in normal user; person spaces open only for 32-character uids. */
    public static final String UID = "0123456789abcdef0123456789abcdef";
    /**
     * Login answer with UID as the uid; the avatar tap must pass it on as ARG_UID.
     */
    public static final String USER = "{\"status\":\"0\",\"authId\":\"auth1\",\"type\":\"02\",\"user\":{\"uid\":\"" + UID
            + "\",\"phone\":\"13800000000\",\"password\":\"p\",\"wexinid\":\"wx1\",\"uname\":\"小明\"}}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void headerShowsSubjectsLabelsAndLeadsOn() {
        answer("appMapSpecialTopicList", SUBJECTS);
        // lid holds two label ids, and the row shows one view per id. The first id, C04, appears
        // as 英语培训, as it does in the organisation test below.
        answer("appMapFindUserPreference", "{\"status\":\"0\",\"map\":{\"lid\":\"C04,C05\"}}");
        NewRecommendFragment tab = RecommendTab.open();

        GridView subjects = view(tab, R.id.grid_subject);
        idleUntil(() -> subjects.getAdapter().getCount() == 2);
        // getView builds the second cell directly, so the check does not wait for layout.
        View second = subjects.getAdapter().getView(1, null, subjects);
        assertEquals("舞蹈专题", ((TextView) second.findViewById(R.id.tv_subject_name)).getText().toString());
        assertEquals("3", ((TextView) second.findViewById(R.id.tv_red_number)).getText().toString());
        // The more link shows once subjects have loaded; after a failed load it stays hidden.
        assertEquals(View.VISIBLE, view(tab, R.id.tv_more_label).getVisibility());
        LinearLayout labels = view(tab, R.id.ll_labels);
        idleUntil(() -> labels.getChildCount() == 2);
        assertEquals("英语培训", ((TextView) labels.getChildAt(0)).getText().toString());

        // the page tabs: the pager starts on "推荐" and follows a tap on "附近"
        ViewPager pages = view(tab, R.id.view_pager);
        assertEquals(6, pages.getAdapter().getCount());
        // The pager starts on page 1, 推荐, not on 0; tapping the third tab moves it to 2.
        assertEquals(1, pages.getCurrentItem());
        click(view(tab, R.id.rl_nearby_tab_three));
        assertEquals(2, pages.getCurrentItem());

        click(view(tab, R.id.img_saoyisao));
        assertEquals(QRCodeScanActivity.class.getName(), next(tab).getComponent().getClassName());
        click(view(tab, R.id.rl_search));
        // The search screen is checked by its class name given as a string.
        assertEquals("com.brarerio.vgmap.activitys.search.SearchV2Activity", next(tab).getComponent().getClassName());
        // a visitor's avatar leads to the login
        click(view(tab, R.id.img_user_logo));
        assertEquals(LoginActivity.class.getName(), next(tab).getComponent().getClassName());
    }

    @Test
    public void loggedInAvatarOpensMySpace() {
        // Logging in before opening means the header reads this user when it is built.
        TestUsers.logIn(USER);
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.img_user_logo));
        Intent space = next(tab);
        assertEquals(PersonSpaceActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(UID, space.getStringExtra(PersonSpaceActivity.ARG_UID));
    }

    @Test
    public void failedSubjectsLeaveTheGridEmpty() {
        answer("appMapSpecialTopicList", "{\"status\":\"1\",\"errmsg\":\"专题获取失败\"}");
        NewRecommendFragment tab = RecommendTab.open();
        idleUntil(() -> request("appMapSpecialTopicList") != null);
        GridView subjects = view(tab, R.id.grid_subject);
        // An error status leaves the grid with zero cells and the more link hidden.
        assertEquals(0, subjects.getAdapter().getCount());
        assertEquals(View.GONE, view(tab, R.id.tv_more_label).getVisibility());
    }

    @Test
    public void anOrganisationsTopLabelsShowWithoutInterestLabels() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // This preference answer has only toplid and no lid, yet one label must still show.
        answer("appMapFindUserPreference", "{\"status\":\"0\",\"map\":{\"toplid\":\"C04\"}}");
        NewRecommendFragment tab = RecommendTab.open();
        LinearLayout labels = view(tab, R.id.ll_labels);
        idleUntil(() -> request("appMapFindUserPreference") != null && labels.getChildCount() == 1);
        assertEquals("英语培训", ((TextView) labels.getChildAt(0)).getText().toString());
    }

    @Test
    public void aVisitorWhoHasNotAgreedToTheClauseIsNotAskedForPreferences() {
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(app());
        // Preferences are marked as already set but the clause as not agreed. In that state the
        // tab must ask for subjects but never for the user's preferences.
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", false);
        // Location permission is granted first, so the main screen starts as it would with
        // location allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        // rl_tab_zero opens the Recommend tab inside the real MainActivity rather than through
        // RecommendTab.
        main.findViewById(R.id.rl_tab_zero).performClick();
        idleUntil(() -> request("appMapSpecialTopicList") != null);
        // Waiting until no OkHttp call is running gives any preference request that would follow
        // the subjects time to be sent before its absence is checked.
        idleUntil(() -> RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
        assertNull(request("appMapFindUserPreference"));
    }

    static Intent next(NewRecommendFragment tab) {
        // Returns the intent the fragment's activity started and removes it, so the next call sees
        // the one started after it.
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }
}
