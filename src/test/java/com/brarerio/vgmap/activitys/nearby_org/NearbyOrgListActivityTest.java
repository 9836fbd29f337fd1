/*
 * Drives the nearby-organisation list under Robolectric, with server replies set per endpoint
 * before each launch because the activity asks for its rows as soon as it starts. The list opened
 * with the map tab's extras loads rows for its GPS point. A category picked in the type dialog
 * reloads it with that type, and a tapped row opens the organisation page. A typed keyword opens
 * the search-result page, which asks the same nearby endpoint. requests.clear() comes just before
 * the step under test, so request(...) finds the request that step sent and not the first load's.
 */
package com.brarerio.vgmap.activitys.nearby_org;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.nearby_list.NearbyOrgListActivity;
import com.brarerio.vgmap.activitys.nearby_org.search.SearchNearResultActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The nearby list the map tab opens at its centre, its category filter and its keyword search.
 */
public class NearbyOrgListActivityTest extends AppTest {

    /**
     * Two rows, rbiid 7 with type C0101 and rbiid 8 with type C0102, so row index 1 is the second
     * one; the filter checks rely on its type matching the C0102 pick, and the open check relies
     * on its rbiid 8.
     */
    static final String TWO_NEARBY = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
            + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"朝阳路1号\",\"rbiotype\":\"C0101\",\"juli\":120},"
            + "{\"rbiid\":8,\"rbioname\":\"星星辅导\",\"rbiaddress\":\"朝阳路2号\",\"rbiotype\":\"C0102\",\"juli\":360}]}";
    /**
     * An empty page with zero total rows, used to make a reload or a search come back with
     * nothing.
     */
    static final String NONE_NEARBY = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":0,\"totalRows\":0},\"list\":[]}";

    /** The Intent the map tab builds for its nearby button. */
    static Intent fromMap() {
        // The gps extra holds two numbers; the first test checks that the second one, 39.92,
        // reaches the request as lat. rec_list is an empty JSON array.
        return new Intent(app(), NearbyOrgListActivity.class).putExtra("rec_list", "[]").putExtra("gps", "116.48,39.92");
    }

    @Test
    public void nearbyOrgsAreListedFilteredAndOpened() {
        answer("appMapSelectNearByForGpsByPage", TWO_NEARBY);
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S01\"}");
        NearbyOrgListActivity nearby = launch(NearbyOrgListActivity.class, fromMap());
        RecyclerView list = nearby.findViewById(R.id.recyclerview);
        // Rows arrive after the reply is handled, so reading row 1 before the adapter holds both
        // would fail.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("星星辅导", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        // The latitude sent is the second number of the gps extra.
        assertTrue(request("appMapSelectNearByForGpsByPage").getPath().contains("lat=39.92"));

        click(nearby.findViewById(R.id.ll_filter));
        // The filter click starts the type dialog for a result; the same Intent is handed back to
        // receiveResult below so the result matches the request it answers.
        Intent pick = next(nearby);
        SelectOtypeDialogActivity dialog = launch(SelectOtypeDialogActivity.class, pick);
        ((ListView) dialog.findViewById(R.id.rv_bigtype)).performItemClick(null, 1, 1);
        ((ListView) dialog.findViewById(R.id.rv_smalltype)).performItemClick(null, 2, 2);
        // Drops the first load's request so the checks below see only the reload caused by the
        // picked type.
        requests.clear();
        // Hands the dialog's own result code and data back to the list, as a return from the
        // dialog would; with big type 1 and small type 2 picked, the test expects the label and
        // the code checked next.
        shadowOf(nearby).receiveResult(pick, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idleUntil(() -> request("appMapSelectNearByForGpsByPage") != null);
        assertEquals("初中辅导", ((TextView) nearby.findViewById(R.id.tv_now_type)).getText().toString());
        // The reload sends the small type's code, C0102, as rbiotype.
        assertTrue(request("appMapSelectNearByForGpsByPage").getPath().contains("rbiotype=C0102"));

        // The reload answers with the same two rows, so this waits for the adapter to be filled
        // again before row 1 is clicked.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1));
        // Polls until an activity has been started, since the start is not assumed to happen
        // within the click itself.
        idleUntil(() -> shadowOf(nearby).peekNextStartedActivity() != null);
        Intent org = next(nearby);
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        // Row index 1 is rbiid 8 in TWO_NEARBY; a missing extra would give the default 0 and fail.
        assertEquals(8, org.getIntExtra("rbiid", 0));
    }

    @Test
    public void keywordSearchListsTheNearbyMatches() {
        answer("appMapSelectNearByForGpsByPage", TWO_NEARBY);
        NearbyOrgListActivity nearby = launch(NearbyOrgListActivity.class, fromMap());
        click(nearby.findViewById(R.id.tv_search));
        // With the search box empty, the search click starts nothing, so next returns null.
        assertNull(next(nearby));

        ((EditText) nearby.findViewById(R.id.et_search)).setText("辅导");
        click(nearby.findViewById(R.id.tv_search));
        Intent search = next(nearby);
        assertEquals(SearchNearResultActivity.class.getName(), search.getComponent().getClassName());
        // The typed text travels to the result page as the keyword extra.
        assertEquals("辅导", search.getStringExtra("keyword"));

        requests.clear();
        SearchNearResultActivity result = launch(SearchNearResultActivity.class, search);
        TextView count = result.findViewById(R.id.tv_result_num);
        // The count text is built from the two rows returned, so waiting on it also means the rows
        // are bound.
        idleUntil(() -> "共2条结果".equals(count.getText().toString()));
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals("阳光琴行", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        RecordedRequest sent = request("appMapSelectNearByForGpsByPage");
        // Path and body are joined because the keyword may travel in either; the match is on the
        // percent-encoded UTF-8 form of the two-character keyword.
        assertTrue((sent.getPath() + sent.getBody().readUtf8()).contains("rbioname=%E8%BE%85%E5%AF%BC"));
    }

    @Test
    public void aFilterWithNoOrgsEmptiesTheList() {
        answer("appMapSelectNearByForGpsByPage", TWO_NEARBY);
        NearbyOrgListActivity nearby = launch(NearbyOrgListActivity.class, fromMap());
        RecyclerView list = nearby.findViewById(R.id.recyclerview);
        // getChildCount counts the row views laid out, not the adapter's items, because this test
        // checks what stays on screen.
        idleUntil(() -> list.getChildCount() == 2);

        click(nearby.findViewById(R.id.ll_filter));
        Intent pick = next(nearby);
        SelectOtypeDialogActivity dialog = launch(SelectOtypeDialogActivity.class, pick);
        ((ListView) dialog.findViewById(R.id.rv_bigtype)).performItemClick(null, 1, 1);
        ((ListView) dialog.findViewById(R.id.rv_smalltype)).performItemClick(null, 2, 2);
        // The reply is switched before the result is handed back, so the reload that the filter
        // causes gets the empty page.
        answer("appMapSelectNearByForGpsByPage", NONE_NEARBY);
        requests.clear();
        shadowOf(nearby).receiveResult(pick, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Waits first for the reload request, so the empty check below follows the new reply and
        // not the first load.
        idleUntil(() -> request("appMapSelectNearByForGpsByPage") != null);
        // the old filter's rows are gone from the screen
        idleUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void aNewSearchWithResultsHidesTheNoResultView() {
        // The first search gets nothing back, so the no-result view is showing before the second
        // search starts.
        answer("appMapSelectNearByForGpsByPage", NONE_NEARBY);
        // as the category picker opens it
        SearchNearResultActivity result = launch(SearchNearResultActivity.class, new Intent(app(), SearchNearResultActivity.class)
                .putExtra("keyword", "钢琴").putExtra("arg_can_edit_search", true).putExtra("la", 39.92).putExtra("LO", 116.48));
        idleUntil(() -> result.findViewById(R.id.ll_no_result).getVisibility() == android.view.View.VISIBLE);

        // The second search gets two rows.
        answer("appMapSelectNearByForGpsByPage", TWO_NEARBY);
        click(result.findViewById(R.id.rl_title));
        EditText search = result.findViewById(R.id.et_search);
        search.setText("辅导");
        // Fires the keyboard's search action on the box instead of clicking a button.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TextView count = result.findViewById(R.id.tv_result_num);
        idleUntil(() -> "共2条结果".equals(count.getText().toString()));
        // A page that was showing the no-result view must hide it once a later search brings rows.
        assertEquals(android.view.View.GONE, result.findViewById(R.id.ll_no_result).getVisibility());
    }
}
