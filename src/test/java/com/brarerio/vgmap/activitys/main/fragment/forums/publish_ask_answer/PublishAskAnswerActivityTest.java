/*
 * Fills in the question editor and checks the validation toasts until a title and a description
 * are both present. Publishing then hands the work to PublishAskAnswerService and finishes the
 * editor. The test runs that service by hand and decodes the request body it sends. The @After
 * hook clears cached publish data, resets the repository's pending row and logs out.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.service.PublishAskAnswerService;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** Asking a question in a forum: the title and description are checked, then the service publishes it. */
public class PublishAskAnswerActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        // Cached publish data is cleared so none of it carries into the next test.
        ForumsPublishUtils.clearACachePublishData();
        // the upload never finishes here: take its pending row off the lists, as the service does
        ForumsPublishRepository.getInstance().resetForumsItem();
        TestUsers.logOut();
    }

    @Test
    public void aQuestionIsCheckedAndPublished() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapForumsPublish", "{\"status\":\"0\",\"postid\":\"p8\"}");
        // as the publish dialog of a forum starts it
        PublishAskAnswerActivity editor = launch(PublishAskAnswerActivity.class, new Intent(app(), PublishAskAnswerActivity.class)
                .putExtra(PublishAskAnswerActivity.ARG_FORUMSID, "C0401").putExtra(PublishAskAnswerActivity.ARG_FORUMSNAME, "少儿英语论坛"));
        // The publish action is the TopBar's right text view, not a separate button.
        TextView publish = ((TopBar) editor.findViewById(R.id.topbar)).getRightTextView();
        EditText title = editor.findViewById(R.id.et_title);

        // A two-character title fails the length check. The eight-character title on the next
        // attempt passes it, and publishing then stops at the missing description instead.
        title.setText("几岁");
        click(publish);
        assertEquals("问答标题不能少于4个字", ShadowToast.getTextOfLatestToast());
        title.setText("英语启蒙几岁合适");
        click(publish);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_uplaod_text)).setText("孩子三岁，想找外教");
        click(publish);

        // Publishing starts a service rather than sending the request from the activity, and the
        // editor finishes right away.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(PublishAskAnswerService.class.getName(), service.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        // Robolectric only records started services, so the test builds the IntentService and
        // calls handleIntent itself to make the request happen.
        Robolectric.buildIntentService(PublishAskAnswerService.class, service).create().handleIntent();
        idleUntil(() -> request("appMapForumsPublish") != null);
        // The body is URL-encoded, so it is decoded before it can be matched against the Chinese
        // title text.
        String body = URLDecoder.decode(request("appMapForumsPublish").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("title=英语启蒙几岁合适") && body.contains("forumsId=C0401") && body.contains("type=02"));
    }
}
