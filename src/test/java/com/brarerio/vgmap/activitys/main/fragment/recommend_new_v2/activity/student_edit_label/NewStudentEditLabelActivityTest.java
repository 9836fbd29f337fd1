/*
 * Logs in the student test user, opens the Recommend tab, clicks its labels row and builds the
 * NewStudentEditLabelActivity it starts. The preference reply gives labels C04 and C05 and an age
 * of 7. Labels are added from the random-recommendation page, fed by the by-age reply, and from
 * the by-class page, and the top bar's right text saves them. The first test adds one label from
 * each page and checks the saved list. The second removes a label and checks that a save with
 * fewer than three is refused.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.StudentRandomRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.StudentSearchOfClassFragment;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A student edits his labels: from random recommendations or by class. */
public class NewStudentEditLabelActivityTest extends AppTest {

    /**
     * The label editor built in the setup, shared by the tests.
     */
    private NewStudentEditLabelActivity edit;
    /**
     * The user's chosen labels, two when each test starts.
     */
    private RecyclerView myLabels;

    @Before
    public void openLabels() {
        answer("appMapFindUserPreference", "{\"status\":\"0\",\"map\":{\"lid\":\"C04,C05\",\"age\":7}}");
        // Labels for the user's age: C04, which is already chosen, plus C06 and C07.
        answer("appMapPreferenceByAge", "{\"status\":\"0\",\"list\":[{\"lid\":\"C04\",\"lname\":\"少儿英语\"},"
                + "{\"lid\":\"C06\",\"lname\":\"钢琴\"},{\"lid\":\"C07\",\"lname\":\"围棋\"}]}");
        TestUsers.logIn(NewRecommendFragmentTest.USER);
        NewRecommendFragment tab = RecommendTab.open();
        LinearLayout labels = view(tab, R.id.ll_labels);
        idleUntil(() -> labels.getChildCount() > 0 && request("appMapFindUserPreference") != null);
        click(labels);
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        edit = Robolectric.buildActivity(NewStudentEditLabelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        myLabels = edit.findViewById(R.id.recyclerview);
        // Both labels of the lid reply, C04 and C05, are listed once the looper is idle.
        assertEquals(2, myLabels.getAdapter().getItemCount());
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Finds the editor's first page fragment of the given type. If none exists, the test fails
     * with the class name.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void recommendedAndClassLabelsAreAddedAndSaved() {
        RecyclerView recommended = page(StudentRandomRecommendFragment.class).getView().findViewById(R.id.recyclerview);
        // Two recommendations, not three: C04 is already chosen and is not offered.
        idleUntil(() -> recommended.getAdapter().getItemCount() == 2);
        assertEquals("钢琴", ((TextView) row(recommended, 0).findViewById(R.id.tv_label)).getText().toString());
        // Clicking 钢琴 (C06) moves it from the recommendations into the chosen labels, leaving
        // three chosen and one recommended.
        click(row(recommended, 0));
        assertEquals(3, myLabels.getAdapter().getItemCount());
        assertEquals(1, recommended.getAdapter().getItemCount());

        // by class: a label of the first big category
        click(edit.findViewById(R.id.tv_search_of_class));
        StudentSearchOfClassFragment byClass = page(StudentSearchOfClassFragment.class);
        // The little-category list is filled after the switch, hence the wait below.
        RecyclerView little = byClass.getView().findViewById(R.id.recyclerview_little_category);
        idleUntil(() -> little.getAdapter().getItemCount() > 0);
        int before = myLabels.getAdapter().getItemCount();
        // Adds the last label of the list. The test only counts it, not its id.
        click(row(little, little.getAdapter().getItemCount() - 1).findViewById(R.id.tv_add));
        assertEquals(before + 1, myLabels.getAdapter().getItemCount());

        answer("appMapUpdateUserPreference", "{\"status\":\"0\"}");
        ((TopBar) edit.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // Saving through the top bar ends with the editor finishing with RESULT_OK.
        idleUntil(() -> edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // %2C is an encoded comma. The path holds C04, C05 and C06 in the order chosen, then a
        // separator before the by-class label, whose id is not checked.
        assertTrue(request("appMapUpdateUserPreference").getPath().contains("lid=C04%2CC05%2CC06%2C"));
    }

    @Test
    public void fewerThanThreeLabelsAreNotSaved() {
        // Clicking a chosen label removes it, leaving one.
        click(row(myLabels, 0));
        assertEquals(1, myLabels.getAdapter().getItemCount());
        ((TopBar) edit.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // With one label the save is refused with 至少选择3项, asking for at least three.
        assertEquals("至少选择3项", ShadowToast.getTextOfLatestToast());
        // No save request was sent.
        assertNull(request("appMapUpdateUserPreference"));
    }
}
