/*
 * Checks single rules of the topic page: who may upload a course, how a like is counted, and what
 * an empty article list shows. Each test sets its own login and replies. It then opens the page
 * through SpecialTopicActivityTest.openTopic, or starts it directly when only some of the replies
 * are wanted.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.MonthSelectedListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules the topic page's jobs rest on. */
public class SpecialTopicRulesTest extends TopicTest {

    @Test
    public void organisationUserWithoutAnOrganisationHereCannotUploadACourse() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // The topic reply's orgType is switched from 00 to 01, and the logged-in user is of type
        // 01.
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic(
                SpecialTopicActivityTest.TOPIC.replace("\"orgType\":\"00\"", "\"orgType\":\"01\""));
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(3);
        // With tab 3 showing, release leads to the course upload, which this user must be refused.
        click(topic.findViewById(R.id.lt_release));
        // The refusal is a dialog naming 成都. No popup window appears, so no upload choice is
        // offered.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您在成都没有机构，不支持在机构身份下进行成都专题的好课上传。"));
        assertNull(shadowOf(app()).getLatestPopupWindow());
    }

    @Test
    public void likingADynamicCountsAtOnceAndTellsTheServer() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The like reply is queued before the page opens.
        answer("appMapMonthChoiceLike", "{\"status\":\"0\"}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        RecyclerView articles = SpecialTopicActivityTest.fragment(topic, MonthSelectedListFragment.class).getView()
                .findViewById(R.id.recyclerview);
        idleUntil(() -> count(articles) == 2);
        // the page asks for the list twice: a late second answer would put the old count back
        letCallsFinish();
        // praiseCount is 4 in MONTH_LIST. Reading 5 straight after the click shows the count is
        // raised before the server answers.
        click(row(articles, 0).findViewById(R.id.tv_praise));
        assertEquals("5", ((TextView) row(articles, 0).findViewById(R.id.tv_praise)).getText().toString());
        idleUntil(() -> request("appMapMonthChoiceLike") != null);
        // The like request carries the liked row's postId d1.
        assertTrue(request("appMapMonthChoiceLike").getPath().contains("postId=d1"));
    }

    @Test
    public void emptyArticleListShowsTheNoDataHint() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // An empty list with the usual pager; only this reply and the topic reply are queued.
        answer("appMapMonthSelectedList", "{\"status\":\"0\",\"list\":[]," + PAGER + "}");
        answer("appMapSpecialTopicByRbistid", SpecialTopicActivityTest.TOPIC);
        android.app.Activity host = host();
        // The page is started directly, because openTopic would replace the empty list with
        // MONTH_LIST.
        SpecialTopicActivity topic = startedFrom(host, () -> SpecialTopicActivity.start(host, "成都", "t1", "01", "510104"));
        View list = SpecialTopicActivityTest.fragment(topic, MonthSelectedListFragment.class).getView();
        // The article fragment is read without switching tabs.
        idleUntil(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) list.findViewById(R.id.tv_no_data)).getText().toString());
        // With no data, the refresh layout is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.ll_refresh).getVisibility());
    }
}
