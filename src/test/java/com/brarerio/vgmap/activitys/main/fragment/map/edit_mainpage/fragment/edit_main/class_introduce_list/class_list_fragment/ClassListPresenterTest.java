/*
 * Checks that ClassListPresenter.changeCourseList sends the courses' cids to the sort update call,
 * in list order and joined by commas, together with the organisation id. A view whose callbacks do
 * nothing is enough, because only the outgoing request is checked.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import static org.junit.Assert.assertTrue;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A course dragged to another place sends the whole new order of the list.
 */
public class ClassListPresenterTest extends OrgEditTest {

    @Test
    public void theNewOrderOfTheCoursesIsSent() {
        logInManager();
        answer("appMapUpdateRbicourseSort", "{\"status\":\"0\"}");
        // Every callback is empty and isViewFinished returns false, so the presenter always treats
        // the view as still alive.
        ClassListContract.View view = new ClassListContract.View() {
            @Override public void toastMsg(String msg) { }
            @Override public void showHud() { }
            @Override public void dismissHud() { }
            @Override public boolean isViewFinished() { return false; }
            @Override public void setNoDataView() { }
            @Override public void setPresenter(ClassListContract.Presenter presenter) { }
        };
        // The three courses have only cid set, in the order c2, c3, c1.
        List<ClassListBean.ListBean> courses = new ArrayList<>();
        for (String cid : new String[]{"c2", "c3", "c1"}) {
            ClassListBean.ListBean course = new ClassListBean.ListBean();
            course.cid = cid;
            courses.add(course);
        }
        new ClassListPresenter(view).changeCourseList(courses, "org7");
        idleUntil(() -> request("appMapUpdateRbicourseSort") != null);
        String path = request("appMapUpdateRbicourseSort").getPath();
        // %2C is the URL-encoded comma, so the query holds cids=c2,c3,c1 in list order; the path
        // is also passed as the failure message.
        assertTrue(path, path.contains("cids=c2%2Cc3%2Cc1") && path.contains("orgid=org7"));
    }
}
