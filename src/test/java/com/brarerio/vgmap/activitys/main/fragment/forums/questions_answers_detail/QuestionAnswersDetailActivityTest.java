/*
 * Opens a question from stubbed post-detail data and checks its title and its two answer rows. It
 * then opens the first answer in AnswerDetailActivity and waits for its content. Finally it
 * answers the question through the reply sheet and decodes the saved comment's request body. The
 * login made here is undone by logOut after the test.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.AnswerDetailActivity;

import org.junit.After;
import org.junit.Test;

import java.net.URLDecoder;

/** A question with its answers: reading one answer, and answering the question. */
public class QuestionAnswersDetailActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void answersAreReadAndAQuestionIsAnswered() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Post-detail answer with two comments, a1 and a2, which become the two rows the test
        // waits for. The post's title is the text checked in tv_post_title.
        answer("appMapForumsPostDetail", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,"
                + "\"totalRows\":2},\"postInfo\":{\"postId\":\"p2\",\"type\":\"02\",\"title\":\"英语启蒙几岁合适\",\"content\":\"求建议\","
                + "\"forumsName\":\"英语培训论坛\",\"userName\":\"小红\",\"createUid\":\"u8\",\"userUid\":\"u8\",\"delflg\":\"00\"},"
                + "\"commentList\":[{\"commentId\":\"a1\",\"userUid\":\"u5\",\"userName\":\"小丽\",\"content\":\"三岁就行\","
                + "\"praiseStatus\":\"00\"},{\"commentId\":\"a2\",\"userUid\":\"u6\",\"userName\":\"小刚\",\"content\":\"越早越好\","
                + "\"praiseStatus\":\"00\"}]}");
        // Answer for the comment-detail request made when a1 is opened. Its empty `list` means the
        // answer screen has only the comment itself to show.
        answer("appMapForumsPostCommentDetail", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,"
                + "\"pageSize\":10,\"totalRows\":0},\"commentInfo\":{\"commentId\":\"a1\",\"userName\":\"小丽\",\"content\":\"三岁就行\","
                + "\"userUid\":\"u5\",\"praiseStatus\":\"00\"},\"list\":[]}");
        answer("appMapSaveForumsNewsComment", "{\"status\":\"0\"}");
        // as a question of a forum list opens it
        QuestionAnswersDetailActivity question = launch(QuestionAnswersDetailActivity.class,
                new Intent(app(), QuestionAnswersDetailActivity.class).putExtra("arg_postid", "p2"));
        RecyclerView answers = question.findViewById(R.id.recyclerview);
        idleUntil(() -> answers.getAdapter().getItemCount() == 2);
        assertEquals("英语启蒙几岁合适", ((TextView) question.findViewById(R.id.tv_post_title)).getText().toString());

        // Clicking the first answer row records an intent for AnswerDetailActivity, which the test
        // then launches itself.
        click(row(answers, 0));
        Intent intent = next(question);
        assertEquals(AnswerDetailActivity.class.getName(), intent.getComponent().getClassName());
        AnswerDetailActivity answer = launch(AnswerDetailActivity.class, intent);
        TextView content = answer.findViewById(R.id.tv_content);
        // The answer's content arrives asynchronously, so the test polls until tv_content matches
        // the stubbed text.
        idleUntil(() -> "三岁就行".contentEquals(content.getText()));

        // answer it
        click(question.findViewById(R.id.rel_reply));
        // The reply sheet is a DialogFragment looked up by the tag it is added with. Its view
        // holds the input and the finish action.
        DialogFragment sheet = (DialogFragment) question.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) sheet.getView().findViewById(R.id.et_content)).setText("四五岁开始也不晚");
        click(sheet.getView().findViewById(R.id.tv_finish));
        idleUntil(() -> request("appMapSaveForumsNewsComment") != null);
        // The form body is URL-decoded so that both the typed Chinese text and the post id can be
        // matched.
        String body = URLDecoder.decode(request("appMapSaveForumsNewsComment").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("四五岁开始也不晚") && body.contains("p2"));
    }
}
