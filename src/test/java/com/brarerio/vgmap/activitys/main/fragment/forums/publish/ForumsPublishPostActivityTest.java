/*
 * Drives the forum post editor end to end under Robolectric, with server replies set up before
 * each screen makes its call. The first test moves through the editor, the cover screen it opens
 * for a post without pictures, the cover result passed back to the editor, and the publish service
 * whose request body is then checked. The second test shows that a later validation failure stops
 * the editor before it opens anything. The login, the cached draft and the repository's pending
 * row are shared across tests, so the @After method clears all three.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.service.PublishService;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover.SetPostCoverActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * Publishing a forum post: title and text, a cover when it has no pictures, then the publish
 * service sends it. The cover screen's answer is given.
 */
public class ForumsPublishPostActivityTest extends AppTest {

    /**
     * Runs after every test, even a failing one, so the next test starts with no cached draft, no
     * pending forum row and no logged-in user.
     */
    @After
    public void logOut() throws InterruptedException {
        ForumsPublishUtils.clearACachePublishData();
        // the upload never finishes here: take its pending row off the lists, as the service does
        ForumsPublishRepository.getInstance().resetForumsItem();
        TestUsers.logOut();
    }

    @Test
    public void aPostWithTitleTextAndCoverIsPublished() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Sets the reply that the publish request gets once the service sends it; nothing reads it
        // before the request is checked later in this test.
        answer("appMapForumsPublish", "{\"status\":\"0\",\"postid\":\"p9\"}");
        // as the publish dialog of a forum starts it
        ForumsPublishPostActivity editor = launch(ForumsPublishPostActivity.class, new Intent(app(), ForumsPublishPostActivity.class)
                .putExtra("arg_forums_id", "C07").putExtra("arg_forums_name", "乐器培训论坛"));
        RecyclerView rows = editor.findViewById(R.id.recyclerview);
        // inside a forum there is no forum row: the title comes first
        assertTrue(row(rows, 0).findViewById(R.id.tv_select_forums) == null);
        // The editor's publish action is the top bar's right-hand text, not a separate button.
        TextView publish = ((TopBar) editor.findViewById(R.id.top_bar)).getRightTextView();

        // With the title row still empty, the click only shows the empty-title toast and starts no
        // screen.
        click(publish);
        assertEquals("标题还空着哎~补上吧~", ShadowToast.getTextOfLatestToast());
        ((EditText) row(rows, 0).findViewById(R.id.et_title)).setText("暑期钢琴班怎么选");
        ((EditText) row(rows, 1).findViewById(R.id.et_content)).setText("先看老师，再看离家远近");
        // The title and text are now filled, but no picture was added, so this click must open the
        // cover screen instead of publishing.
        click(publish);

        // no pictures: a cover is asked for
        Intent coverIntent = next(editor);
        assertEquals(SetPostCoverActivity.class.getName(), coverIntent.getComponent().getClassName());
        // Launching the cover screen with the editor's own intent is how it receives the post
        // title that the next line checks.
        SetPostCoverActivity cover = launch(SetPostCoverActivity.class, coverIntent);
        assertEquals("暑期钢琴班怎么选", ((TextView) cover.findViewById(R.id.tv_post_title)).getText().toString());
        // Confirming before any cover is chosen only shows the choose-a-cover toast, and the
        // screen stays open.
        click(((TopBar) cover.findViewById(R.id.topbar)).getRightTextView());
        assertEquals("请选择帖子封面", ShadowToast.getTextOfLatestToast());

        // Stands in for the cover screen's answer: arg_picjson carries the chosen picture's type,
        // URLs and size, as that screen would return it.
        Intent chosen = new Intent().putExtra("arg_picjson",
                "{\"type\":\"00\",\"picUrl\":\"http://127.0.0.1/c.jpg\",\"picCompressUrl\":\"http://127.0.0.1/c_s.jpg\",\"width\":328,\"height\":213}");
        // A RESULT_OK with a cover is the last step the editor needs, so it hands the post to the
        // service and finishes.
        shadowOf(editor).receiveResult(coverIntent, Activity.RESULT_OK, chosen);
        assertTrue(editor.isFinishing());

        // the publish service sends the post
        Intent service = shadowOf(app()).getNextStartedService();
        // The editor starts the service but the test must run it itself, because Robolectric only
        // records started services.
        assertEquals(PublishService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread with the intent the editor
        // built.
        Robolectric.buildIntentService(PublishService.class, service).create().handleIntent();
        // The upload call is asynchronous, so the test waits until the server has recorded it
        // before reading the body.
        idleUntil(() -> request("appMapForumsPublish") != null);
        // The body is form-encoded, so it is URL-decoded before the title, forum id and cover file
        // name are looked for.
        String body = URLDecoder.decode(request("appMapForumsPublish").getBody().readUtf8(), "UTF-8");
        // Passing the body as the message shows the whole request when one of the three parts is
        // missing.
        assertTrue(body, body.contains("title=暑期钢琴班怎么选") && body.contains("forumsId=C07") && body.contains("c.jpg"));
    }

    @Test
    public void textTakenOutAfterATryIsNotPublished() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        ForumsPublishPostActivity editor = launch(ForumsPublishPostActivity.class, new Intent(app(), ForumsPublishPostActivity.class)
                .putExtra("arg_forums_id", "C07").putExtra("arg_forums_name", "乐器培训论坛"));
        RecyclerView rows = editor.findViewById(R.id.recyclerview);
        TextView publish = ((TopBar) editor.findViewById(R.id.top_bar)).getRightTextView();
        ((EditText) row(rows, 0).findViewById(R.id.et_title)).setText("暑期钢琴班怎么选");
        ((EditText) row(rows, 1).findViewById(R.id.et_content)).setText("先看老师，再看离家远近");
        click(publish);
        // next takes the cover intent out of the queue, so a later null from next means the second
        // click started nothing.
        assertEquals(SetPostCoverActivity.class.getName(), next(editor).getComponent().getClassName());

        // back from the cover screen, the text is taken out again
        ((EditText) row(rows, 1).findViewById(R.id.et_content)).setText("");
        // The text check runs even though a cover attempt already happened, and it shows the
        // empty-text toast.
        click(publish);
        assertEquals("写点什么再发布吧~", ShadowToast.getTextOfLatestToast());
        // No new screen was queued: the cover screen is not opened again for a post that failed
        // the check.
        assertTrue(next(editor) == null);
    }
}
