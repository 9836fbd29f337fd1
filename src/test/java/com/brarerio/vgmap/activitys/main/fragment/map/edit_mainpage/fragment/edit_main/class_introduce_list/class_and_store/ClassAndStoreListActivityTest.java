/*
 * Covers the course and goods list reached from the homepage editor. openList registers replies
 * for the course and goods list calls before it clicks the editor's course item, then waits until
 * both recycler views are filled. As a result, every test starts from two courses and one goods
 * item. The tests edit a course and feed its result back to reload the list, check that a new
 * course without a cover is refused, and check that the add button on the goods tab opens the
 * goods screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.OperateClassDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.OperateStoreDetailActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Courses and goods (job: two lists, add or edit one).
 */
public class ClassAndStoreListActivityTest extends OrgEditTest {

    /**
     * The same key is answered again later in a test, which replaces the course reply before the
     * list reloads.
     */
    static final String COURSES = "appMapListRbicourse";

    /**
     * Static and package-visible so other tests in this package can open the same list; the
     * replies come before the click because the list screen fetches when it starts.
     */
    static ClassAndStoreListActivity openList() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        answer(COURSES, "{\"status\":\"0\"," + pager(2) + ",\"list\":["
                + "{\"cid\":\"c1\",\"name\":\"钢琴启蒙\",\"introduction\":\"零基础\",\"logosurl\":\"http://p.example/c1.jpg\",\"price\":\"100\",\"orgid\":\"org7\"},"
                + "{\"cid\":\"c2\",\"name\":\"乐理基础\",\"introduction\":\"识谱\",\"logosurl\":\"http://p.example/c2.jpg\",\"price\":\"0\",\"orgid\":\"org7\"}]}");
        answer("appMapListRbiCommodity", "{\"status\":\"0\"," + pager(1) + ",\"list\":["
                + "{\"rbicdid\":\"g1\",\"name\":\"钢琴教材\",\"intro\":\"第一册\",\"logosurl\":\"http://p.example/g1.jpg\",\"price\":\"30\"}]}");
        click(editor, R.id.tsm_class_summary_item);
        ClassAndStoreListActivity list = start(ClassAndStoreListActivity.class, next(editor));
        // The two lists load separately, so the test waits for 2 course rows and 1 goods row
        // together.
        idleUntil(() -> count(list, R.id.rv_class) == 2 && count(list, R.id.rv_ship) == 1);
        return list;
    }

    @Test
    public void aManagerRenamesACourse() {
        ClassAndStoreListActivity list = openList();
        // The header count matches the two courses in the reply.
        assertEquals("课程 · 2", text(list, R.id.tv_class_sum));
        assertEquals("乐理基础", ((TextView) row(list, R.id.rv_class, 1).findViewById(R.id.tv_class_name)).getText().toString());

        // Clicking a course row opens the course screen in edit mode with that course's data, so
        // its name field starts with the current course name.
        row(list, R.id.rv_class, 0).performClick();
        Intent edit = next(list);
        OperateClassDetailActivity course = start(OperateClassDetailActivity.class, edit);
        EditText name = course.findViewById(R.id.et_username);
        assertEquals("钢琴启蒙", name.getText().toString());
        name.setText("钢琴启蒙班");
        answer("appMapUpdateRbicourse", "{\"status\":\"0\"}");
        ((TopBar) course.findViewById(R.id.topBar)).getRightTextView().performClick();
        // Saving finishes the course screen once the update reply arrives, so the toast and
        // request are checked only after that.
        idleUntil(course::isFinishing);
        assertEquals("修改课程成功", ShadowToast.getTextOfLatestToast());
        // The update body must identify the edited course as cid=c1.
        assertTrue(request("appMapUpdateRbicourse").getBody().readUtf8().contains("cid=c1"));

        // the list reloads when the course screen reports the change
        answer(COURSES, "{\"status\":\"0\"," + pager(1) + ",\"list\":[{\"cid\":\"c1\",\"name\":\"钢琴启蒙班\",\"orgid\":\"org7\"}]}");
        // The course screen's own result code and intent are delivered back to the list, which
        // then fetches the course list again and gets the one-row reply set just above.
        shadowOf(list).receiveResult(edit, shadowOf(course).getResultCode(), shadowOf(course).getResultIntent());
        idleUntil(() -> count(list, R.id.rv_class) == 1);
    }

    @Test
    public void aNewCourseNeedsACover() {
        ClassAndStoreListActivity list = openList();
        click(list, R.id.tv_add);
        Intent add = next(list);
        // The add button marks the intent with add_or_edit set to true, which puts the course
        // screen in add mode.
        assertTrue(add.getBooleanExtra("add_or_edit", false));
        OperateClassDetailActivity course = start(OperateClassDetailActivity.class, add);
        ((EditText) course.findViewById(R.id.et_username)).setText("视唱练耳");
        ((TopBar) course.findViewById(R.id.topBar)).getRightTextView().performClick();
        // A course with a name but no cover is refused with this toast when saved.
        assertEquals("请选择课程封面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoodsTabAddsGoods() {
        ClassAndStoreListActivity list = openList();
        // Switching to the goods tab first makes the shared add button start the goods screen
        // instead of the course screen.
        click(list, R.id.tv_ship);
        click(list, R.id.tv_add);
        assertEquals(OperateStoreDetailActivity.class.getName(), next(list).getComponent().getClassName());
    }
}
