/*
 * Tests of the comments screen, opened from the organisation page's rl_pinglun button through
 * openComments after the list answer is stubbed. They cover sending a comment and handing the new
 * count back through the activity result. They also cover deleting a comment through the yes/no
 * dialog with a reloaded list, and refusing empty input without any request.
 */
package com.brarerio.vgmap.activitys.org_detail.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The questions and comments of an organisation (job: read, write, delete own comments).
 */
public class OrgCommentsActivityTest extends OrgPageTest {

    /**
     * The two comments of organisation 7; totalRows 2 is the count the header shows. The second
     * entry, coid 52 by uid u1, is the row the delete test removes.
     */
    private static final String COMMENTS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},"
            + "\"list\":[{\"coid\":51,\"rbiid\":7,\"uid\":\"u8\",\"uname\":\"张三\",\"content\":\"收费怎么样\",\"likecount\":1,\"likestatus\":\"00\"},"
            + "{\"coid\":52,\"rbiid\":7,\"uid\":\"u1\",\"uname\":\"我\",\"content\":\"周末有课吗\",\"likecount\":0,\"likestatus\":\"00\"}]}";

    /** Opens the comments from the organisation page's ask button. */
    private static OrgCommentsActivity openComments(OrgDetailActivity org) {
        click(org, R.id.rl_pinglun);
        Intent intent = next(org);
        // The comments screen is built from the intent the organisation page started, so it
        // receives that intent's extras.
        OrgCommentsActivity page = Robolectric.buildActivity(OrgCommentsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // The list answer must already be stubbed, since the wait ends only when both rows of
        // COMMENTS are in the adapter.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return page;
    }

    @Test
    public void aStudentAsksAQuestionAndTheCountGoesBack() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListOrgcommentByRbiid", COMMENTS);
        answer("appMapSaveOrgcomment", "{\"status\":\"0\"}");
        OrgCommentsActivity page = openComments(openOrg(""));

        assertEquals("评论 · 2", text(page, R.id.tv_comment_sum));
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("可以试听吗");
        click(page, R.id.tv_comment_send);
        idleUntil(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The save is a form body that carries rbiid=7, the organisation the comments screen was
        // opened for.
        assertTrue(request("appMapSaveOrgcomment").getBody().readUtf8().contains("rbiid=7"));
        page.onBackPressed();
        // Going back hands the page the result RESULT_COMMENT with comment_sum 3, that is the 2
        // loaded rows plus the one just sent.
        assertEquals(OrgCommentsActivity.RESULT_COMMENT, shadowOf(page).getResultCode());
        assertEquals(3, shadowOf(page).getResultIntent().getIntExtra("comment_sum", 0));
    }

    @Test
    public void aStudentDeletesOwnComment() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListOrgcommentByRbiid", COMMENTS);
        answer("appMapRemoveOrgcommentByCoid", "{\"status\":\"0\"}");
        OrgCommentsActivity page = openComments(openOrg(""));
        RecyclerView list = page.findViewById(R.id.recyclerview);

        // The long press on row 1 (coid 52) opens the yes/no dialog. The list answer is swapped
        // before confirming, so the reload after the delete gets totalRows 1, and the regex cuts
        // the second object up to the closing bracket.
        row(list, 1).performLongClick();
        answer("appMapListOrgcommentByRbiid", COMMENTS.replace("\"totalRows\":2", "\"totalRows\":1")
                .replaceAll(",\\{\"coid\":52.*\\}\\]", "]"));
        confirmLatestDialog();
        idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The coid of the deleted row travels as a query parameter of the remove request.
        assertEquals("52", request("appMapRemoveOrgcommentByCoid").getRequestUrl().queryParameter("coid"));
        assertEquals("评论 · 1", text(page, R.id.tv_comment_sum));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListOrgcommentByRbiid", COMMENTS);
        OrgCommentsActivity page = openComments(openOrg(""));

        // With the text field left empty, the send click only shows a toast, and request gives
        // null because no save went out.
        click(page, R.id.tv_comment_send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(request("appMapSaveOrgcomment"));
    }
}
