/*
 * Robolectric tests of the special-topic page, driven through its real start method against canned
 * server replies. openTopic queues a reply for each endpoint the page calls on start, starts it
 * from a host activity and waits for the topic title. The tests then use fragment to reach the
 * organisation and article lists inside the pager. Replies must be queued before the page starts,
 * because it asks for them while starting. The rules and upload tests in this package reuse these
 * helpers and constants.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.all_stid.AllStidChooseActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.MonthSelectedListFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.st_org.SpeTopicOrgFragment;

import org.junit.Test;

public class SpecialTopicActivityTest extends TopicTest {

    /**
     * Shared with SpecialTopicRulesTest, which swaps its orgType. interactionComNum 2 plus
     * interactionLikeNum 3 give the 5 new messages asserted below; comTotal and likeTotal do not
     * enter that sum.
     */
    static final String TOPIC = "{\"status\":\"0\",\"list\":{\"rbistid\":\"t1\",\"rbistname\":\"成都\","
            + "\"picurl\":\"http://127.0.0.1/a.png\",\"picType\":\"01\",\"newsTitle\":\"专题\",\"nid\":\"n1\",\"fmid\":\"f1\"},"
            + "\"orgType\":\"00\",\"spanum\":0,\"interactionComNum\":2,\"interactionLikeNum\":3,\"comTotal\":9,\"likeTotal\":8}";

    /**
     * Two organisations, so the organisation list settles at two rows, with 月亮画室 in row 1.
     */
    static final String ORGS = "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"rbioname\":\"阳光琴行\"},"
            + "{\"rbiid\":8,\"rbioname\":\"月亮画室\"}]," + PAGER + "}";

    /**
     * Row 0 is a type 00 dynamic by 小明 with one picture and praiseCount 4. Row 1 is a type 01 post
     * whose postId p2 the click test expects to be passed on.
     */
    static final String MONTH_LIST = "{\"status\":\"0\",\"list\":["
            + "{\"type\":\"00\",\"postId\":\"d1\",\"title\":\"今天的钢琴课\",\"userName\":\"小明\",\"praiseCount\":\"4\",\"commentCount\":\"1\",\"createUid\":\"u9\","
            + "\"picJson\":\"[{\\\"picUrl\\\":\\\"http://127.0.0.1/p.png\\\",\\\"width\\\":100,\\\"height\\\":100}]\"},"
            + "{\"type\":\"01\",\"postId\":\"p2\",\"title\":\"如何选琴行\",\"userName\":\"小红\",\"praiseCount\":\"2\",\"commentCount\":\"3\",\"createUid\":\"u8\"}],"
            + PAGER + "}";

    static SpecialTopicActivity openTopic() {
        return openTopic(TOPIC);
    }

    /**
     * Queues every reply first, then starts the page from a host so that the Intent built by start
     * is the one used. It returns only once the title reads 成都综合推荐榜, so callers never see the page
     * before that text is set.
     */
    static SpecialTopicActivity openTopic(String topic) {
        answer("appMapSpecialTopicByRbistid", topic);
        answer("appMapSpecialTopicChoiceList", "{\"status\":\"0\",\"list\":[{\"stid\":\"s1\",\"rbistname\":\"钢琴\"}]}");
        answer("appMapFindSpecialOrgList", ORGS);
        answer("appMapMonthSelectedList", MONTH_LIST);
        android.app.Activity host = host();
        SpecialTopicActivity page = startedFrom(host, () -> SpecialTopicActivity.start(host, "成都", "t1", "01", "510104"));
        idleUntil(() -> "成都综合推荐榜".equals(text(page, R.id.tv_district_topic_name)));
        return page;
    }

    /**
     * Returns the first attached fragment of the class. It fails the test instead of returning
     * null, so a missing tab shows up here rather than as a later NullPointerException.
     */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void topicShowsOrganisationsThenArticlesOpenAPost() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        SpecialTopicActivity page = openTopic();

        RecyclerView orgs = fragment(page, SpeTopicOrgFragment.class).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> count(orgs) == 2);
        assertTrue(texts(row(orgs, 1)).contains("月亮画室"));
        // 5 is interactionComNum 2 plus interactionLikeNum 3 from TOPIC.
        assertEquals("5条新消息", text(page, R.id.tv_new_message));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Tab 2 is the article tab, and the release label is read only after the switch.
        assertEquals("我要投稿", text(page, R.id.tv_release));
        RecyclerView articles = fragment(page, MonthSelectedListFragment.class).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> count(articles) == 2);
        assertTrue(texts(row(articles, 0)).contains("小明"));
        // Row 1 is the type 01 post, so the details page must receive p2 as arg_post_id.
        click(row(articles, 1));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailsOfPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("arg_post_id"));
    }

    @Test
    public void pickedCategoryFiltersTheOrganisations() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        SpecialTopicActivity page = openTopic();
        // The chooser loads the category list again, so this two-entry reply replaces the one
        // openTopic queued.
        answer("appMapSpecialTopicChoiceList", "{\"status\":\"0\",\"list\":[{\"stid\":\"s1\",\"rbistname\":\"钢琴\"},"
                + "{\"stid\":\"s2\",\"rbistname\":\"舞蹈\"}]}");
        AllStidChooseActivity choose = startedFrom(page, () -> click(page.findViewById(R.id.img_filter_st)));
        RecyclerView topics = choose.findViewById(R.id.rv_tid);
        idleUntil(() -> count(topics) == 2);
        assertTrue(texts(row(topics, 0)).contains("钢琴"));
        // Picking 舞蹈 (stid s2) finishes the chooser with its result.
        click(row(topics, 1));
        assertTrue(choose.isFinishing());
        // Cleared so that the organisation request found afterwards can only be the one the pick
        // caused.
        requests.clear();
        // Robolectric does not carry the result back on its own, so the chooser's result Intent is
        // handed to the page under lastStarted.
        shadowOf(page).receiveResult(lastStarted, android.app.Activity.RESULT_OK,
                shadowOf(choose).getResultIntent());
        View orgTab = fragment(page, SpeTopicOrgFragment.class).getView();
        assertEquals("舞蹈", ((android.widget.TextView) orgTab.findViewById(R.id.tv_spec_name)).getText().toString());
        idleUntil(() -> request("appMapFindSpecialOrgList") != null);
        // The organisation list is now asked for under the picked stid.
        assertTrue(request("appMapFindSpecialOrgList").getPath().contains("rbistid=s2"));
    }

    @Test
    public void guestFollowingAWriterIsSentToLogIn() {
        // There is no login here, so the page runs as a guest.
        SpecialTopicActivity page = openTopic();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView articles = fragment(page, MonthSelectedListFragment.class).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> count(articles) == 2);
        // ll_attention is the follow control on 小明's row.
        click(row(articles, 0).findViewById(R.id.ll_attention));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
