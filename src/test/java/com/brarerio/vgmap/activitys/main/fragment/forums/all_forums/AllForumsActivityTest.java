/*
 * These tests reach AllForumsActivity in its two modes and find its pages by fragment type. The
 * rows of each page's lists are built with ForumsTab.row, which lays each list out at 1080 by 4000
 * with no item animator. Clicks go through ForumsTab.click, which idles the main looper
 * afterwards. Started plainly, the screen opens a forum's detail and finishes. Started with
 * ARG_IS_AREA and ARG_FROM, a district pick becomes the screen's result and is then stored in the
 * area history, which a second launch shows.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.AreaForumsFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.InterestForumsFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** All forums: pick a forum by interest category or by area, with the area browsing history. */
public class AllForumsActivityTest extends AppTest {

    /**
     * Returns the view of the first fragment of the given type. It fails with an AssertionError,
     * rather than returning null, when the screen holds no such page.
     */
    private static <T extends Fragment> View page(AllForumsActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anInterestForumOpensItsDetail() {
        // as the "全部论坛" button of the Forums tab starts it
        AllForumsActivity screen = launch(AllForumsActivity.class, new Intent(app(), AllForumsActivity.class));
        View interest = page(screen, InterestForumsFragment.class);
        RecyclerView left = interest.findViewById(R.id.rv_forums_title);
        RecyclerView right = interest.findViewById(R.id.rv_forums_detail);
        // The detail list is filled asynchronously, so the test waits for its four rows; by then
        // the category list has its four entries.
        idleUntil(() -> right.getAdapter().getItemCount() == 4);
        assertEquals(4, left.getAdapter().getItemCount());

        // the second category lists itself and its two forums
        click(row(left, 1));
        // Three rows are the category's own entry followed by its two forums, so row 1 is the
        // first forum.
        assertEquals(3, right.getAdapter().getItemCount());
        assertEquals("少儿英语", text(row(right, 1), R.id.tv_detail));
        click(row(right, 1));

        Intent detail = next(screen);
        assertEquals(ForumsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked forum's id travels in the intent as ARG_FORUMS_ID.
        assertEquals("C0401", detail.getStringExtra(ForumsDetailActivity.ARG_FORUMS_ID));
        // Opening a forum's detail also finishes the all-forums screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAreaPickedForAPostComesBackAndIsRemembered() {
        // as a publish screen starts it to choose an area forum
        Intent intent = new Intent(app(), AllForumsActivity.class)
                .putExtra(AllForumsActivity.ARG_IS_AREA, true).putExtra(AllForumsActivity.ARG_FROM, 7);
        AllForumsActivity screen = launch(AllForumsActivity.class, intent);
        View area = page(screen, AreaForumsFragment.class);
        idleUntil(() -> ((RecyclerView) area.findViewById(R.id.rv_province)).getAdapter().getItemCount() > 1);
        // The history header stays hidden while no area has been picked before.
        assertEquals(View.GONE, area.findViewById(R.id.ll_history_top).getVisibility());

        click(row(area.findViewById(R.id.rv_province), 0));
        // Advances the looper by 300 ms so that delayed list updates run before the city list is
        // read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        click(row(area.findViewById(R.id.rv_city), 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView districts = area.findViewById(R.id.rv_area);
        assertEquals(View.VISIBLE, districts.getVisibility());
        assertEquals("朝阳区", text(row(districts, 2), R.id.tv_content));
        // Row 0 is Beijing and row 0 of its cities is Beijing city, and row 2 of the districts is
        // 朝阳区. The assertions below depend on these positions.
        click(row(districts, 2));

        assertEquals("北京市-北京市-朝阳区", ((TextView) area.findViewById(R.id.tv_selected)).getText().toString());
        // In area mode the screen sets result code 11 with the district code and name as extras.
        assertEquals(11, shadowOf(screen).getResultCode());
        assertEquals("110105", shadowOf(screen).getResultIntent().getStringExtra(AreaForumsFragment.ARG_DISTRICT));
        assertEquals("朝阳区", shadowOf(screen).getResultIntent().getStringExtra(AreaForumsFragment.ARG_AREANAME));

        // next time the area is in the history, one tap picks it again
        AllForumsActivity again = launch(AllForumsActivity.class, intent);
        View area2 = page(again, AreaForumsFragment.class);
        RecyclerView history = area2.findViewById(R.id.rv_history);
        assertEquals(View.VISIBLE, area2.findViewById(R.id.ll_history_top).getVisibility());
        // The area just picked is the first history row.
        assertEquals("朝阳区", text(row(history, 0), R.id.tv_his_detail));
        click(row(history, 0));
        assertEquals("110105", shadowOf(again).getResultIntent().getStringExtra(AreaForumsFragment.ARG_DISTRICT));
    }
}
