/*
 * Reaches EditContributionLinkActivity in two ways and checks what its request carries. The first
 * test goes through the topic page's release popup, with the link taken from the clipboard, and
 * posts a new article. The second opens the page directly for an existing entry, waits for the
 * link to arrive from the detail reply, and saves it as an update. In both tests the page checks
 * its own form before anything is sent.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.EditContributionLinkActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditContributionLinkActivityTest extends TopicTest {

    @Test
    public void submitACopiedLinkAsAnArticle() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthSelectedPublish", "{\"status\":\"0\"}");
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "http://127.0.0.1/article"));
        // The clipboard is filled before the topic opens, so the link page finds the text already
        // there when it starts.
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(2);
        // On the page at index 2, the release popup offers the outside-link option as tab 3.
        click(topic.findViewById(R.id.lt_release));
        android.view.View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("转发外链", ((android.widget.TextView) popup.findViewById(R.id.tv_tab3)).getText().toString());
        EditContributionLinkActivity page = startedFrom(topic, () -> click(popup.findViewById(R.id.rel_tab3)));
        assertEquals("http://127.0.0.1/article", text(page, R.id.tv_loadurl));

        TopBar bar = page.findViewById(R.id.topbar);
        click(bar.getRightTextView());
        // An empty title stops the submit with a toast and sends no request.
        assertEquals("请输入链接标题", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_title)).setText("选琴指南");
        click(bar.getRightTextView());
        idleUntil(() -> request("appMapMonthSelectedPublish") != null);
        String body = request("appMapMonthSelectedPublish").getBody().readUtf8();
        // The body is form-encoded, so the link appears percent-encoded; stid t1 is the opened
        // topic's id.
        assertTrue(body, body.contains("outsideLink=http%3A%2F%2F127.0.0.1%2Farticle") && body.contains("stid=t1"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reEditingALinkWithoutAnOrganisationSavesTheLink() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthSelectedDetail", MonthDetailTest.detail("02", ",\"outsideLink\":\"http://127.0.0.1/article\""));
        answer("appMapUpdateMonthSelected", "{\"status\":\"0\"}");
        android.app.Activity host = host();
        // Opened directly with ids instead of from the popup, so the page loads an existing entry.
        EditContributionLinkActivity page = startedFrom(host, () -> EditContributionLinkActivity.start(host, "t1", 1, "p2", "d1"));
        // The link comes from the detail reply, which arrives asynchronously, so the test waits
        // for it.
        idleUntil(() -> "http://127.0.0.1/article".equals(text(page, R.id.tv_loadurl)));

        click(((TopBar) page.findViewById(R.id.topbar)).getRightTextView());
        idleUntil(() -> request("appMapUpdateMonthSelected") != null);
        String body = request("appMapUpdateMonthSelected").getBody().readUtf8();
        // The detail names no organisation, so the update sends rbiid as 0 along with the link.
        assertTrue(body, body.contains("outsideLink=http%3A%2F%2F127.0.0.1%2Farticle") && body.contains("rbiid=0"));
    }
}
