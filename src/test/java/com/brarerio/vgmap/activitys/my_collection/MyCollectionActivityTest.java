/*
 * Checks the collection screen reached from the Mine tab against canned replies. It lists two
 * collected items and shows each kind's label, then removes the first item through its delete
 * button. The test checks the removal request's parameters, and then opens the remaining item.
 */
package com.brarerio.vgmap.activitys.my_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * "我的收藏" from the Mine tab: the collected items with their kinds, one removed by its swipe
 * button, one opened.
 */
public class MyCollectionActivityTest extends AppTest {

    /**
     * Logs out so this test's student login does not carry into later tests.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsDeletesAndOpensCollections() {
        // The user is logged in before the replies are registered and before the Mine tab opens.
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The two items have ftype 05 and 02, and the label checks below expect "学员点赞打call" for
        // the first and "资讯" for the second.
        answer("appMapNewMyfavoriteList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"data\":["
                + "{\"fid\":\"f1\",\"ftype\":\"05\",\"nuid\":\"n1\",\"orgid\":\"o7\",\"title\":\"小明的打call\",\"postuname\":\"小明\"},"
                + "{\"fid\":\"f2\",\"ftype\":\"02\",\"title\":\"暑期招生开始了\",\"postuname\":\"阳光琴行\"}]}");
        // The delete action is answered by the same add-favorite endpoint; the test reads its flg
        // parameter as 01 below.
        answer("appMapAddMyfavorite", "{\"status\":\"0\"}");
        MineFragment mine = MineTab.open();
        mine.getView().findViewById(R.id.tv_my_collection).performClick();
        ShadowLooper.idleMainLooper();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView rows = collection.findViewById(R.id.recyclerview);
        // The list fills after its reply is handled, so the test waits for both rows.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        View first = MineTab.row(rows, 0);
        assertEquals("学员点赞打call", ((TextView) first.findViewById(R.id.tv_collection_type)).getText().toString());
        assertEquals("资讯", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_collection_type)).getText().toString());

        // Clicking the delete button directly skips the swipe gesture; the row count drops from 2
        // to 1 once the removal goes through.
        first.findViewById(R.id.rel_delete).performClick();
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The removal request carries the first item's fid f1 and ftype 05, with flg=01; the path
        // is passed as the failure message so a mismatch shows it.
        String path = request("appMapAddMyfavorite").getPath();
        assertTrue(path, path.contains("fid=f1") && path.contains("flg=01") && path.contains("ftype=05"));

        // The looper is idled so the list reflects the removal before row 0 is read. Row 0 is now
        // the ftype 02 item f2, whose tap opens InformationDetailActivity.
        ShadowLooper.idleMainLooper();
        MineTab.row(rows, 0).findViewById(R.id.rl_content).performClick();
        Intent opened = shadowOf(collection).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
