/*
 * A visitor with no login recommends a teacher from the topic page's second pager page. Selecting
 * the second tab hides rl_head, and saving without an organisation is refused. The organisation is
 * then fed back as a ChoiceOrgBean.ListBean result. Saving again opens the check dialog tagged
 * "login", where a phone and an SMS code are entered. Once the code check and login stubs answer,
 * the recommendation is sent with the phone and the thanks dialog appears.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_teacher.RecommendTeacherActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class RecommendTeacherActivityTest extends TopicTest {

    @Test
    public void visitorRecommendsATeacherAfterAnSmsCheck() {
        // All four stubs are registered up front, because the whole chain runs from the clicks
        // below without another point to add them.
        answer("AppMapsendLogincode.do", "{\"status\":\"0\"}");
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        // The login reply turns the visitor into a user of type "02" with the same phone.
        answer("appMapLogin", "{\"status\":\"0\",\"authId\":\"a2\",\"type\":\"02\","
                + "\"user\":{\"uid\":\"u2\",\"phone\":\"13900000000\",\"wexinid\":\"w2\"}}");
        answer("appMapRecommendTeacher", "{\"status\":\"0\"}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecommendTeacherActivity page = startedFrom(topic, () -> click(topic.findViewById(R.id.lt_release)));

        // Child 1 of the tab bar is the second tab, and selecting it hides rl_head.
        click(((ViewGroup) page.findViewById(R.id.select_tab)).getChildAt(1));
        assertEquals(View.GONE, page.findViewById(R.id.rl_head).getVisibility());
        ((EditText) page.findViewById(R.id.et_name)).setText("王老师");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900000000");
        TopBar bar = page.findViewById(R.id.top_bar);
        click(bar.getRightTextView());
        assertEquals("请选择所在机构", ShadowToast.getTextOfLatestToast());

        // The click only starts the picker; its result is built below instead of running the
        // picker.
        click(page.findViewById(R.id.rl_org));
        // The picker's result object: rbiid 7, orgid o7, and the name the org row must then show.
        ChoiceOrgBean.ListBean org = new ChoiceOrgBean.ListBean();
        org.rbiid = 7;
        org.orgid = "o7";
        org.rbioname = "阳光琴行";
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("arg_data", org));
        assertEquals("阳光琴行", text(page, R.id.tv_org));
        ((EditText) page.findViewById(R.id.et_reason)).setText("教学认真");
        click(bar.getRightTextView());

        // The check dialog is found through its "login" fragment tag.
        TouristCheckDialogFragment check = (TouristCheckDialogFragment) page.getSupportFragmentManager().findFragmentByTag("login");
        // the check raises the keyboard 200 ms after it shows, while it is still open
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View dialog = check.getView();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000000");
        click(dialog.findViewById(R.id.tv_obtain_code));
        // The code is filled in only after the send-code request has been seen.
        idleUntil(() -> request("AppMapsendLogincode.do") != null);
        ((EditText) dialog.findViewById(R.id.et_check_code)).setText("123456");
        click(dialog.findViewById(R.id.tv_confirm));
        idleUntil(() -> request("appMapRecommendTeacher") != null);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("感谢您的推荐"));
        // The body carries the teacher's phone that was typed on the page.
        assertTrue(request("appMapRecommendTeacher").getBody().readUtf8().contains("13900000000"));
    }
}
