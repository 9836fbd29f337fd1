/*
 * Drives AddChildInfoActivity, SelectInterestTagActivity, AttendOrgActivity and
 * AttendSearchOrgActivity one screen at a time with Robolectric. Started intents and returned
 * results are passed between screens by hand. The tests check what each screen shows, what is
 * stored in UserPreferenceModelImpl's shared params and which requests reach the server. Because
 * the params are one shared instance, the organisation tests fill orgList on them directly instead
 * of running the tag step first.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.prefrence_set.attend_org.AttendOrgActivity;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.activitys.prefrence_set.search_org.AttendSearchOrgActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The preference steps a new visitor goes through from the main screen: parent and child info,
 * at least three interest tags, then organisations to follow.
 */
public class PreferenceStepsTest extends AppTest {

    /**
     * Two recommended organisations, both with followflg "02", which the screen shows as "关注".
     * Replacing the final "02" with "01" marks organisation 8 as followed.
     */
    private static final String ORGS = "[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"followflg\":\"02\"},"
            + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"followflg\":\"02\"}]";

    /**
     * Clicks, then runs the main looper so that work posted by the click finishes before the next
     * assertion.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns the first match
     * in child order, or null.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void parentInfoNeedsBirthdayAndResidence() {
        Intent start = new Intent(app(), AddChildInfoActivity.class);
        AddChildInfoActivity info = Robolectric.buildActivity(AddChildInfoActivity.class, start).setup().get();
        // Runs the work posted during setup before the first click.
        ShadowLooper.idleMainLooper();

        // Tapping next with nothing filled in complains about the birthday first. The residence
        // toast comes only once a birthday is set.
        click(info.findViewById(R.id.btn_next));
        assertEquals("请选择您的生日哦~", ShadowToast.getTextOfLatestToast());

        click(info.findViewById(R.id.tv_sex_woman));
        click(info.findViewById(R.id.rl_birth));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without changing it stores 1992-07-15, the picker's starting date.
        click(textView(picker.getWindow().getDecorView(), "确定"));
        assertEquals("1992-07-15", ((TextView) info.findViewById(R.id.tv_birth)).getText().toString());

        click(info.findViewById(R.id.btn_next));
        assertEquals("请选择您的常居地哦~", ShadowToast.getTextOfLatestToast());

        click(info.findViewById(R.id.rl_address));
        Intent location = shadowOf(info).getNextStartedActivity();
        // The location screen's result is built by hand. "value" is the text shown, and result_c
        // is the city stored in the params.
        shadowOf(info).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("value", "四川 成都 武侯区")
                .putExtra("result_p", "四川省").putExtra("result_c", "成都市").putExtra("result_A", "武侯区"));
        assertEquals("四川 成都 武侯区", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());

        click(info.findViewById(R.id.btn_next));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SelectInterestTagActivity.class.getName(), next.getComponent().getClassName());
        AddPreferenceBean params = UserPreferenceModelImpl.getInstance().getParams();
        // "02" comes from the tap on tv_sex_woman above.
        assertEquals("02", params.sex);
        assertEquals("1992-07-15", params.birthday);
        assertEquals("成都市", params.city);
    }

    @Test
    public void atLeastThreeTagsLeadToFollowingOrganisations() {
        answer("appMapPreferenceByAge", "{\"status\":\"0\",\"list\":[{\"lid\":\"11\",\"lname\":\"钢琴\"},"
                + "{\"lid\":\"12\",\"lname\":\"美术\"},{\"lid\":\"13\",\"lname\":\"舞蹈\"},{\"lid\":\"14\",\"lname\":\"围棋\"}]}");
        // Gives the tag screen a successful recommended-organisations reply.
        answer("appMapFindHotRbiBydeviceid", "{\"status\":\"0\",\"orgList\":" + ORGS + "}");
        answer("appMapAddFerence", "{\"status\":\"0\"}");
        SelectInterestTagActivity tags = Robolectric.buildActivity(SelectInterestTagActivity.class,
                new Intent(app(), SelectInterestTagActivity.class)).setup().get();
        RecyclerView recommended = tags.findViewById(R.id.rv_rec_tag);
        idleUntil(() -> recommended.getAdapter().getItemCount() == 4);
        Button next = tags.findViewById(R.id.btn_next);

        click(MineTab.row(recommended, 0));
        click(MineTab.row(recommended, 1));
        // With two tags picked, the button text asks for three, and tapping it only shows a toast.
        assertEquals("至少选择三项", next.getText().toString());
        click(next);
        assertEquals("至少选择3个标签哦~", ShadowToast.getTextOfLatestToast());

        // Row 3 has lid 14, so the picked tags are 11, 12 and 14. They are sent comma-joined, and
        // the comma is encoded as %2C.
        click(MineTab.row(recommended, 3));
        assertEquals("下一步", next.getText().toString());
        assertEquals(3, ((RecyclerView) tags.findViewById(R.id.rv_sel_tag)).getAdapter().getItemCount());
        click(next);
        idleUntil(() -> shadowOf(tags).peekNextStartedActivity() != null);
        assertEquals(AttendOrgActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());
        assertTrue(request("appMapAddFerence").getPath().contains("lid=11%2C12%2C14"));
    }

    @Test
    public void failedOrganisationLoadStillLeadsOn() {
        answer("appMapPreferenceByAge", "{\"status\":\"0\",\"list\":[{\"lid\":\"11\",\"lname\":\"钢琴\"},"
                + "{\"lid\":\"12\",\"lname\":\"美术\"},{\"lid\":\"13\",\"lname\":\"舞蹈\"}]}");
        answer("appMapAddFerence", "{\"status\":\"0\"}");
        // the recommended organisations are not answered: the server says 404
        SelectInterestTagActivity tags = Robolectric.buildActivity(SelectInterestTagActivity.class,
                new Intent(app(), SelectInterestTagActivity.class)).setup().get();
        RecyclerView recommended = tags.findViewById(R.id.rv_rec_tag);
        idleUntil(() -> recommended.getAdapter().getItemCount() == 3);
        // Waits until the unanswered organisation request has been made, so its failure has
        // already happened before next is tapped.
        idleUntil(() -> request("appMapFindHotRbiBydeviceid") != null);
        click(MineTab.row(recommended, 0));
        click(MineTab.row(recommended, 1));
        click(MineTab.row(recommended, 2));
        click(tags.findViewById(R.id.btn_next));
        idleUntil(() -> shadowOf(tags).peekNextStartedActivity() != null);
        assertEquals(AttendOrgActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followsRecommendedAndSearchedOrganisations() {
        answer("appMapDeviceFollowRbi", "{\"status\":\"0\"}");
        answer("appMapSearchRbiList", "{\"status\":\"0\",\"list\":[{\"rbiid\":9,\"orgid\":\"o9\",\"rbioname\":\"小树书法\",\"followflg\":\"02\"}]}");
        answer("appMapFindFollow", "{\"status\":\"0\",\"list\":[{\"rbiid\":9,\"orgid\":\"o9\",\"rbioname\":\"小树书法\"},"
                + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"}]}");
        AddPreferenceBean params = UserPreferenceModelImpl.getInstance().getParams();
        // Stands in for the tag step's result by parsing ORGS into the shared params.
        params.orgList = new Gson().fromJson("{\"orgList\":" + ORGS + "}", MarkerListBean.class).orgList;

        AttendOrgActivity attend = Robolectric.buildActivity(AttendOrgActivity.class,
                new Intent(app(), AttendOrgActivity.class)).setup().get();
        RecyclerView orgs = attend.findViewById(R.id.rv_org);
        // Both rows are present right after setup, because initViews3 fills the list without a
        // request.
        assertEquals(2, orgs.getAdapter().getItemCount());
        TextView follow = MineTab.row(orgs, 0).findViewById(R.id.tv_attend);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        idleUntil(() -> request("appMapDeviceFollowRbi") != null);
        // Following row 0 sends organisation 7 as rbiidList=7.
        assertTrue(request("appMapDeviceFollowRbi").getPath().contains("rbiidList=7"));
        assertEquals("已关注", follow.getText().toString());

        click(attend.findViewById(R.id.rl_search));
        Intent searchIntent = shadowOf(attend).getNextStartedActivity();
        AttendSearchOrgActivity search = Robolectric.buildActivity(AttendSearchOrgActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("小树");
        RecyclerView found = search.findViewById(R.id.rv_org);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        // The search term is sent URL-encoded as UTF-8 percent escapes.
        assertTrue(request("appMapSearchRbiList").getPath().contains("rbioname=%E5%B0%8F%E6%A0%91"));
        click(MineTab.row(found, 0).findViewById(R.id.tv_attend));
        search.onBackPressed();
        // After a follow, leaving the search screen returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Delivers the result by hand with the intent the follow screen started. A null data
        // intent is enough, since only the request code and result code matter.
        shadowOf(attend).receiveResult(searchIntent, Activity.RESULT_OK, null);
        // The followed list [9, 7] merged with [7, 8] gives [9, 7, 8]: three rows, led by the
        // searched organisation.
        idleUntil(() -> orgs.getAdapter().getItemCount() == 3);
        assertEquals("小树书法", ((TextView) MineTab.row(orgs, 0).findViewById(R.id.tv_oname)).getText().toString());
        assertEquals("已关注", ((TextView) MineTab.row(orgs, 0).findViewById(R.id.tv_attend)).getText().toString());

        click(attend.findViewById(R.id.tv_finish));
        Intent main = shadowOf(attend).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The finish button clears back to MainActivity and closes the follow screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(attend.isFinishing());
    }

    @Test
    public void failedFollowOrUnfollowPutsTheRowBack() {
        AddPreferenceBean params = UserPreferenceModelImpl.getInstance().getParams();
        // Organisation 8 starts out followed, so row 1 can be unfollowed.
        params.orgList = new Gson().fromJson("{\"orgList\":" + ORGS.replace("\"02\"}]", "\"01\"}]") + "}",
                MarkerListBean.class).orgList;
        // the follow is not answered (the server says 404); the unfollow is refused
        answer("appMapDeviceCancelFollowRbi", "{\"status\":\"1\",\"errmsg\":\"取消关注失败\"}");
        AttendOrgActivity attend = Robolectric.buildActivity(AttendOrgActivity.class,
                new Intent(app(), AttendOrgActivity.class)).setup().get();
        RecyclerView orgs = attend.findViewById(R.id.rv_org);
        assertEquals("已关注", attendText(orgs, 1));

        // The follow for row 0 gets no reply and fails, so the row returns to "关注".
        click(MineTab.row(orgs, 0).findViewById(R.id.tv_attend));
        idleUntil(() -> request("appMapDeviceFollowRbi") != null && "关注".equals(attendText(orgs, 0)));
        // The refused unfollow puts row 1 back to "已关注" and shows the server's errmsg.
        click(MineTab.row(orgs, 1).findViewById(R.id.tv_attend));
        idleUntil(() -> request("appMapDeviceCancelFollowRbi") != null && "已关注".equals(attendText(orgs, 1)));
        assertEquals("取消关注失败", ShadowToast.getTextOfLatestToast());

        // the same on the search screen
        answer("appMapSearchRbiList", "{\"status\":\"0\",\"list\":[{\"rbiid\":9,\"orgid\":\"o9\",\"rbioname\":\"小树书法\",\"followflg\":\"02\"}]}");
        click(attend.findViewById(R.id.rl_search));
        AttendSearchOrgActivity search = Robolectric.buildActivity(AttendSearchOrgActivity.class,
                shadowOf(attend).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("小树");
        RecyclerView found = search.findViewById(R.id.rv_org);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        click(MineTab.row(found, 0).findViewById(R.id.tv_attend));
        // Waits for a request carrying rbiidList=9; the search screen's failed follow also returns
        // its row to "关注".
        idleUntil(() -> request("rbiidList=9") != null && "关注".equals(attendText(found, 0)));
    }

    /**
     * Reads the follow button's text on the row at position.
     */
    private static String attendText(RecyclerView orgs, int position) {
        return ((TextView) MineTab.row(orgs, position).findViewById(R.id.tv_attend)).getText().toString();
    }
}
