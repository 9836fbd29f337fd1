/*
 * Opens the topic with SpecialTopicActivityTest.openTopic, moves its pager to index 2, and starts
 * the article publisher from the release button's popup. A body without a title is refused with a
 * toast. Once a title is typed, the post is sent with stid t1 and a dialog is shown.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.PublishPostActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PublishPostActivityTest extends TopicTest {

    @Test
    public void submitATextArticleForReview() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("MonthSelectedPublish", "{\"status\":\"0\"}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(2);
        click(topic.findViewById(R.id.lt_release));
        // The popup is read from the application shadow, not from the activity.
        android.view.View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        PublishPostActivity page = startedFrom(topic, () -> click(popup.findViewById(R.id.rel_tab2)));

        TopBar bar = page.findViewById(R.id.top_bar);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        ((EditText) row(list, 1).findViewById(R.id.et_content)).setText("先去试音，再看老师");
        click(bar.getRightTextView());
        // A post with a body but no title is refused before any request.
        assertEquals("标题还空着哎~补上吧~", ShadowToast.getTextOfLatestToast());

        ((EditText) row(list, 0).findViewById(R.id.et_title)).setText("如何选琴行");
        click(bar.getRightTextView());
        idleUntil(() -> request("MonthSelectedPublish") != null);
        String sent = request("MonthSelectedPublish").getBody().readUtf8();
        // The topic id t1 is sent as stid in the request body.
        assertTrue(sent, sent.contains("stid=t1"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
