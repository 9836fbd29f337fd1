/*
 * Checks that the presenter loads four interest categories and passes the first category's entries
 * to the view. The stub view records only what setRightView receives, and the test waits for that
 * call before asserting.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.bean.InterestForumBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** InterestForumsPresenter reads the interest categories and their forums from assets/InterestForum.txt. */
public class InterestForumsPresenterTest extends AppTest {

    @Test
    public void readsInterestForumsFromAssets() {
        // Filled only by setRightView. It starts empty, so the idle wait below can tell when the
        // presenter has delivered a list.
        List<InterestForumBean.DescBean> right = new ArrayList<>();
        InterestForumsPresenter presenter = new InterestForumsPresenter(new InterestForumsContract.View() {
            public void setPresenter(InterestForumsContract.Presenter presenter) { }
            public void finishActivity() { }
            public void setBigTypeView(List<InterestForumBean> list) { }
            public void setRightView(List<InterestForumBean.DescBean> list) { right.addAll(list); }
            public void showHud(String msg) { }
            public void dismissHud() { }
            public void gotoForumsDetail(InterestForumBean.DescBean descBean) { }
            public void setIntentResult(InterestForumBean.DescBean descBean) { }
            public String getDefaultCode() { return ""; }
            public void moveItemToTop(int position) { }
        });
        // The entries reach the view after initAllType returns. Without the wait, `right` could
        // still be empty and the index reads would throw.
        presenter.initAllType();
        idleUntil(() -> !right.isEmpty());

        // getAllData counts the categories, while `right` holds the rows shown for the first one.
        // Both happen to be 4 here.
        assertEquals(4, presenter.getAllData().size());
        // the first category, then its own forums
        assertEquals("升学辅导论坛", right.get(0).fname);
        assertEquals("中考论坛", right.get(2).fname);
        assertEquals(4, right.size());
    }
}
