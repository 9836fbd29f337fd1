/*
 * Opens the forums tab through ForumsTab, using canned replies for the forums main data, the
 * content list and the new-message counts. The tests check the circles list, the area forum card,
 * the content pages and their rows, where taps lead, the new-message banner and the publish
 * dialog. Most assertions read views through the ForumsTab helpers; listOfPage finds a content
 * page's list by its type argument. After each test the cached publish data and the login are
 * cleared, so a cached question cannot change the next test's dialog.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.ForumsContentListFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.ForumsMessageNotifyActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.PublishAskAnswerActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.PublishPicTextActivity;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.weigets.ForumsPublishDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Forums tab: its circles, the area forum, the content pages, new messages and publishing. */
public class ForumsFragmentTest extends AppTest {

    /**
     * Two circles plus the area forum. Its contentCount of 12 appears on the card as "共12条内容".
     */
    public static final String MAIN = "{\"status\":\"0\",\"forumsList\":[{\"forumsId\":\"C04\",\"forumsName\":\"英语培训论坛\"},"
            + "{\"forumsId\":\"C07\",\"forumsName\":\"乐器培训论坛\"}],"
            + "\"areaForums\":{\"forumsId\":\"A110105\",\"forumsName\":\"朝阳区论坛\",\"contentCount\":\"12\"}}";
    /**
     * The test expects a post of type 00 with postType 03 to show its title in tv_title_name.
     */
    public static final String POST = "{\"postId\":\"p1\",\"type\":\"00\",\"postType\":\"03\",\"title\":\"暑期钢琴班怎么选\","
            + "\"userName\":\"小明\",\"forumsName\":\"乐器培训论坛\",\"forumsId\":\"C07\",\"praiseCount\":\"3\",\"commentCount\":\"2\"}";
    /**
     * The test expects a type 02 entry to show its title in tv_question_answer_title.
     */
    public static final String QUESTION = "{\"postId\":\"p2\",\"type\":\"02\",\"title\":\"英语启蒙几岁合适\",\"content\":\"求建议\","
            + "\"userName\":\"小红\",\"praiseCount\":\"0\",\"commentCount\":\"5\"}";

    @After
    public void logOut() throws InterruptedException {
        // Clears the question cached by the publish test, which would otherwise turn the next
        // publish tap into a republish prompt.
        ForumsPublishUtils.clearACachePublishData();
        TestUsers.logOut();
    }

    /**
     * Scans the tab's child fragments for the content page whose CONTENT_LIST_TYPE argument equals
     * type. Each child must carry arguments. If no page matches, it throws AssertionError.
     */
    private static RecyclerView listOfPage(ForumsFragment tab, int type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt(ForumsContentListFragment.CONTENT_LIST_TYPE) == type) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void theTabShowsCirclesAreaForumAndContent() {
        answer("appMapForumsMain", MAIN);
        answer("appMapForumsContentList", page(POST, QUESTION));
        ForumsFragment tab = ForumsTab.open();

        RecyclerView circles = view(tab, R.id.rv_forums);
        // One row for each entry in forumsList.
        idleUntil(() -> circles.getAdapter().getItemCount() == 2);
        assertEquals("朝阳区论坛", ((TextView) view(tab, R.id.tv_forums_name)).getText().toString());
        assertEquals("共12条内容", ((TextView) view(tab, R.id.tv_content_count)).getText().toString());

        RecyclerView all = listOfPage(tab, ForumsContentListFragment.ALL);
        // two posts and the end-of-list row
        idleUntil(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("暑期钢琴班怎么选", ((TextView) row(all, 0).findViewById(R.id.tv_title_name)).getText().toString());
        // The title is trimmed before comparing, so whitespace around it does not matter.
        assertEquals("英语启蒙几岁合适", ((TextView) row(all, 1).findViewById(R.id.tv_question_answer_title)).getText().toString().trim());

        // the "帖子" tab shows the posts page
        click(row(view(tab, R.id.forums_tab_bar).findViewById(R.id.recycler_view), 1));
        // Page index 1 is the posts page, reached by tapping the second tab-bar entry.
        assertEquals(1, ((ViewPager) view(tab, R.id.view_pager)).getCurrentItem());

        // a post opens its detail, the area card its forum, the button all forums
        click(row(all, 0));
        // next returns the intent most recently started by the tab's activity.
        Intent detail = next(tab.getActivity());
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        click(view(tab, R.id.rl_all_forums));
        assertEquals(AllForumsActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());
    }

    @Test
    public void aCircleWithoutANameStillShowsTheCircles() {
        // Removes the first circle's name and gives it a logo instead, leaving circle C07 named.
        answer("appMapForumsMain", MAIN.replace("\"forumsName\":\"英语培训论坛\"", "\"forumsLogo\":\"e.png\""));
        ForumsFragment tab = ForumsTab.open();
        RecyclerView circles = view(tab, R.id.rv_forums);
        idleUntil(() -> circles.getAdapter().getItemCount() == 2);
        // Row 1 is C07. "乐器培训论坛" is shown as "乐器培训", without the trailing "论坛".
        assertEquals("乐器培训", ((TextView) row(circles, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPictureWhoseSizeIsUnknownStillShowsItsPost() {
        answer("appMapForumsMain", MAIN);
        // picJson is a JSON string inside the JSON. It holds one picture of type 00 with a URL but
        // no size fields.
        answer("appMapForumsContentList", page("{\"postId\":\"p3\",\"type\":\"01\",\"title\":\"画展\",\"userName\":\"小丽\","
                + "\"picJson\":\"[{\\\"type\\\":\\\"00\\\",\\\"picUrl\\\":\\\"http://img.example/a.png\\\"}]\",\"praiseCount\":\"0\",\"commentCount\":\"0\"}"));
        ForumsFragment tab = ForumsTab.open();
        RecyclerView all = listOfPage(tab, ForumsContentListFragment.ALL);
        // Two rows: the post and the end-of-list row.
        idleUntil(() -> all.getAdapter().getItemCount() == 2);
        // A single picture with an unknown size still uses the one-image layout.
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.rl_multi_image_one).getVisibility());
    }

    @Test
    public void aPostWhoseCoverIsAListStillShowsThePage() {
        answer("appMapForumsMain", MAIN);
        // The cover list on a type 00 post must not break the page. Three rows means both entries
        // and the end-of-list row were shown.
        answer("appMapForumsContentList", page("{\"postId\":\"p4\",\"type\":\"00\",\"postType\":\"03\",\"title\":\"夏令营\",\"userName\":\"小刚\","
                + "\"picJson\":\"[{\\\"picUrl\\\":\\\"http://img.example/c.png\\\"}]\",\"praiseCount\":\"0\",\"commentCount\":\"0\"}", QUESTION));
        ForumsFragment tab = ForumsTab.open();
        RecyclerView all = listOfPage(tab, ForumsContentListFragment.ALL);
        idleUntil(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("夏令营", ((TextView) row(all, 0).findViewById(R.id.tv_title_name)).getText().toString());
    }

    @Test
    public void newMessagesShowAndOpenTheNotifications() {
        answer("appMapForumsMain", MAIN);
        answer("appMapForumsContentList", page(POST));
        // The banner adds interactionComNum and interactionLikeNum: 2 + 1 = 3, giving "3条新消息". The
        // totals of 9 and 4 do not appear in it.
        answer("appMapForumsRedNumbers", "{\"status\":\"0\",\"interactionComNum\":2,\"interactionLikeNum\":1,"
                + "\"comTotal\":9,\"likeTotal\":4}");
        ForumsFragment tab = ForumsTab.open();

        View message = view(tab, R.id.rl_new_message);
        idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("3条新消息", ((TextView) view(tab, R.id.tv_new_message)).getText().toString());
        click(message);
        Intent notify = next(tab.getActivity());
        assertEquals(ForumsMessageNotifyActivity.class.getName(), notify.getComponent().getClassName());
        // The notifications screen is opened with arg_showcomment set and 2 new comments.
        assertTrue(notify.getBooleanExtra("arg_showcomment", false));
        assertEquals(2, notify.getIntExtra("arg_comment_new_num", 0));
    }

    @Test
    public void publishOffersThreeKindsAndAFailedOneIsOfferedAgain() {
        answer("appMapForumsMain", MAIN);
        // Storage and camera permissions are granted so the publishing screens can be opened
        // without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ForumsFragment tab = ForumsTab.open();

        // nothing unfinished: the publish dialog offers picture-text, post and question
        click(view(tab, R.id.btn_publish));
        // The dialog appears after the click has been processed, so the test waits for it.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ForumsPublishDialog);
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.tv_imgnews));
        assertEquals(PublishPicTextActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());

        // a question that failed to publish is offered again
        ForumsPublishUtils.putACachePublishQuestion(new UploadPicTextData());
        click(view(tab, R.id.btn_publish));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("您上次发布的内容未能成功，是否重新发布？", ((TextView) again.findViewById(R.id.tv_message)).getText().toString());
        click(again.findViewById(R.id.tv_confirm));
        // Confirming the prompt reopens the question publishing screen for the cached question.
        assertEquals(PublishAskAnswerActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());
    }
}
