/*
 * Checks the Mine tab for each kind of user, opening it each time through MineTab.open from the
 * main screen. Users are logged in through TestUsers with a type code, a name spliced in by user,
 * and the BOTH identity map. The helpers read a view's text or visibility. opens clicks a row,
 * runs posted work and returns the started activity's class; each call consumes one started
 * intent, so calls must follow the order of the clicks.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.feedback.FeedBackActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.OrgCallListActivity;
import com.brarerio.vgmap.activitys.my_follow_org.follow.MyFollowOrgActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.setting.SettingActivity;
import com.brarerio.vgmap.activitys.share_code.ShareCodeActivityNew;
import com.brarerio.vgmap.data.user.UserRepository;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Mine tab: the header and menu for each identity, the identity switch, and where its rows
 * lead.
 */
public class MineFragmentTest extends AppTest {

    /**
     * This identity map is appended to every user built here. With it, the manager's switch dialog
     * hides the sales row, as the manager test checks.
     */
    private static final String BOTH = ",\"identity\":{\"org\":\"00\",\"sales\":\"01\",\"student\":\"00\"}";

    /**
     * Runs after every test, so a login left by one test cannot shape the Mine tab of the next.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Lookups go through the fragment's own view, which exists because MineTab.open returns the
     * fragment only after the tab is shown.
     */
    private static TextView text(MineFragment mine, int id) {
        return mine.getView().findViewById(id);
    }

    private static int visibility(MineFragment mine, int id) {
        return mine.getView().findViewById(id).getVisibility();
    }

    /** Clicks a row and returns the screen it starts. */
    private static String opens(MineFragment mine, int id) {
        mine.getView().findViewById(id).performClick();
        // Click handlers may post their navigation, so the looper runs before the intent is read.
        // getNextStartedActivity removes the intent from the queue; if the row started nothing it
        // returns null and getComponent throws.
        ShadowLooper.idleMainLooper();
        return shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String user(String type, String name) {
        // Puts uname right after the uid by string replacement. This only works while the user
        // JSON holds the uid exactly as "uid":"u1"; otherwise the name is silently left out.
        return TestUsers.userJson(type, BOTH).replace("\"uid\":\"u1\"", "\"uid\":\"u1\",\"uname\":\"" + name + "\"");
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        // With no login, the header offers login, the record row shows and the four-button row is
        // gone.
        MineFragment mine = MineTab.open();
        assertEquals("点击登录", text(mine, R.id.tv_login).getText().toString());
        assertEquals(View.VISIBLE, visibility(mine, R.id.osv_look_record));
        assertEquals(View.GONE, visibility(mine, R.id.ll_my_four_btn));
        assertEquals(LoginActivity.class.getName(), opens(mine, R.id.tv_login));
    }

    @Test
    public void organisationManagerSeesTheOrganisationMenuAndSwitchesToStudent() {
        // Type 01 logs in the user the header labels as organisation manager.
        TestUsers.logIn(user("01", "王老师"));
        // The switch reply is a type 02 user with the same name. The repository reports normal
        // identity only after this reply is handled.
        answer("appMapSwitchIdentity", user("02", "王老师"));
        MineFragment mine = MineTab.open();
        assertEquals("王老师", text(mine, R.id.tv_login).getText().toString());
        assertEquals("机构管理人员", text(mine, R.id.tv_now_iden).getText().toString());
        assertEquals("我的机构", text(mine, R.id.tv_my_org).getText().toString());
        assertEquals(View.VISIBLE, visibility(mine, R.id.osv_student_call));
        assertEquals(View.VISIBLE, visibility(mine, R.id.osv_credit_ensure));
        assertEquals(View.GONE, visibility(mine, R.id.osv_my_comment));
        assertEquals(View.VISIBLE, visibility(mine, R.id.img_change_iden));
        // The students' calls row is shown only to this manager and opens the calls list.
        assertEquals(OrgCallListActivity.class.getName(), opens(mine, R.id.osv_student_call));

        // Tapping the basic info block opens the identity switch dialog read just below.
        mine.getView().findViewById(R.id.ll_basic_info).performClick();
        ShadowLooper.idleMainLooper();
        Dialog switchDialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, switchDialog.findViewById(R.id.rl_sale_iden).getVisibility());
        switchDialog.findViewById(R.id.rl_normal_iden).performClick();
        // The repository and the header update asynchronously, so each is waited for in turn
        // before the menu is checked.
        idleUntil(() -> UserRepository.getInstance().isNormalIdenty());
        idleUntil(() -> "学员/家长/路人".equals(text(mine, R.id.tv_now_iden).getText().toString()));
        // type=02 is the identity requested, matching the normal identity row tapped.
        assertTrue(request("appMapSwitchIdentity").getPath().contains("type=02"));
        assertEquals("我的关注", text(mine, R.id.tv_my_org).getText().toString());
        assertEquals(View.VISIBLE, visibility(mine, R.id.osv_my_comment));
        assertEquals(View.GONE, visibility(mine, R.id.osv_student_call));
    }

    @Test
    public void salespersonSeesTheCustomerMenu() {
        // Type 00 logs in the user shown as salesperson; the customer menu replaces the
        // organisation one.
        TestUsers.logIn(user("00", "李销售"));
        MineFragment mine = MineTab.open();
        assertEquals("示例销售人员", text(mine, R.id.tv_now_iden).getText().toString());
        assertEquals("我的客户", text(mine, R.id.tv_my_org).getText().toString());
        assertEquals(View.VISIBLE, visibility(mine, R.id.osv_my_register));
        assertEquals(View.GONE, visibility(mine, R.id.osv_credit_ensure));
        // For a salesperson the my-organisation text opens the followed organisations screen.
        assertEquals(MyFollowOrgActivity.class.getName(), opens(mine, R.id.tv_my_org));
    }

    @Test
    public void rowsOpenSettingsFeedbackPersonSpaceAndShareCode() {
        // person spaces open only for real (32 character) user ids
        TestUsers.logIn(user("02", "小明").replace("\"uid\":\"u1\"", "\"uid\":\"0123456789abcdef0123456789abcdef\""));
        MineFragment mine = MineTab.open();
        // The setting row is checked by hand the same way opens works: click, idle, then take the
        // next started intent.
        mine.getView().findViewById(R.id.osv_setting).performClick();
        ShadowLooper.idleMainLooper();
        Intent setting = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // Every opens call consumes one started intent, so each row here is checked right after
        // its own click.
        assertEquals(FeedBackActivity.class.getName(), opens(mine, R.id.osv_feedback));
        // The header opens the person space only because the uid set above is 32 characters long.
        assertEquals(PersonSpaceActivity.class.getName(), opens(mine, R.id.img_header));
        assertEquals(ShareCodeActivityNew.class.getName(), opens(mine, R.id.tv_advert_poster));
    }
}
