/*
 * Starts the organisation recommendation from the topic page and checks the district extra 510104
 * it receives. Saving is refused twice: first without a reason, then without an organisation. The
 * organisation is then picked in SelectReleaseOrgActivity from two stubbed followed organisations,
 * and its result is fed back by hand. The final save shows the success dialog, and the request
 * names o8.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.recommend_org.RecommendOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecommendOrgActivityTest extends TopicTest {

    @Test
    public void recommendAnOrganisationWithAReason() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Two followed organisations are stubbed; the second, o8, is the one picked.
        answer("appMapUserFollowAndSchool", "{\"status\":\"0\",\"orgList\":["
                + "{\"orgid\":\"o7\",\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\"},"
                + "{\"orgid\":\"o8\",\"rbiid\":8,\"rbioname\":\"月亮画室\",\"rbiaddress\":\"春熙路2号\"}]}");
        answer("appMapRecommendOrg", "{\"status\":\"0\"}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        RecommendOrgActivity page = startedFrom(topic, () -> click(topic.findViewById(R.id.rl_rec_org)));
        // lastStarted is the intent captured while starting the page, and it carries the topic's
        // district.
        assertEquals("510104", lastStarted.getStringExtra("arg_district"));

        TopBar bar = page.findViewById(R.id.top_bar);
        // With neither a reason nor a picture, the first check fires.
        click(bar.getRightTextView());
        assertEquals("请填写推荐理由或添加图片哦~", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_reason)).setText("老师很耐心");
        click(bar.getRightTextView());
        // A reason alone passes the first check but not the organisation check.
        assertEquals("您还没选择要推荐的机构哦~", ShadowToast.getTextOfLatestToast());

        SelectReleaseOrgActivity select = startedFrom(page, () -> click(page.findViewById(R.id.tv_hint)));
        RecyclerView orgs = select.findViewById(R.id.recyclerview_choice_org);
        idleUntil(() -> count(orgs) == 2);
        assertTrue(texts(row(orgs, 0)).contains("阳光琴行"));
        click(row(orgs, 1));
        // The picker's own result intent is handed back by hand with RESULT_OK.
        shadowOf(page).receiveResult(lastStarted, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("月亮画室", text(page, R.id.tv_oname));

        click(bar.getRightTextView());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        // The path and the body are joined, so o8 is found whichever one carries it.
        String sent = request("appMapRecommendOrg").getPath() + request("appMapRecommendOrg").getBody().readUtf8();
        assertTrue(sent, sent.contains("o8"));
    }
}
