/*
 * Covers the search screen the map tab opens and the result screens behind it. Tests use MapTab's
 * launch to build pages, click to press views, next to read the next started Intent and row to
 * fetch list rows. Each screen is therefore driven on its own and fed the Intent the previous one
 * produced. fromMap carries the district, category and coordinates that the search screen hands on
 * to its result screens. Server answers are registered by call name before the page that requests
 * them is built.
 */
package com.brarerio.vgmap.activitys.search;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.SelectOtypeDialogActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.search.result.SearchResultMapActivity;
import com.brarerio.vgmap.activitys.search.search_area.SearchAreaResultActivity;
import com.brarerio.vgmap.activitys.search_all_sort.SearchSortActivity;
import com.brarerio.vgmap.utils.ACache;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Searching organisations (keyword, history, categories) and business areas, as opened from the
 * map tab, and the result screens they lead to.
 */
public class SearchV2ActivityTest extends AppTest {

    /**
     * Two matching organisations with totalRows 2, both of type C0701. rbigps holds longitude then
     * latitude, separated by a comma.
     */
    static final String TWO_ORGS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
            + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbigps\":\"116.48,39.92\",\"rbiaddress\":\"朝阳路1号\",\"rbiotype\":\"C0701\"},"
            + "{\"rbiid\":8,\"rbioname\":\"星星琴行\",\"rbigps\":\"116.49,39.93\",\"rbiaddress\":\"朝阳路2号\",\"rbiotype\":\"C0701\"}]}";

    /** The Intent the map tab builds for its search box. */
    static Intent fromMap() {
        // district, cate, la and lo are the values the result Intents are later checked to carry.
        return new Intent(app(), SearchV2Activity.class).putExtra("district", "110105")
                .putExtra("cate", "S01").putExtra("la", 39.92).putExtra("lo", 116.48);
    }

    @Test
    public void keywordSearchOpensResultsAndIsRemembered() {
        SearchV2Activity search = launch(SearchV2Activity.class, fromMap());
        // With the field empty, a search starts nothing.
        click(search.findViewById(R.id.tv_search));
        assertNull(next(search));

        ((EditText) search.findViewById(R.id.et_search)).setText("琴行");
        click(search.findViewById(R.id.tv_search));
        Intent result = next(search);
        assertEquals(SearchResultMapActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("琴行", result.getStringExtra("keyword"));
        assertEquals("S01", result.getStringExtra("cate"));

        // Runs anything the first search posted up to a second ahead before a fresh page reads the
        // history, which then holds the one keyword.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SearchV2Activity again = launch(SearchV2Activity.class, fromMap());
        RecyclerView history = again.findViewById(R.id.rcv_seach_his);
        idleUntil(() -> history.getAdapter().getItemCount() == 1);
        click(row(history, 0));
        assertEquals("琴行", next(again).getStringExtra("keyword"));
    }

    @Test
    public void categoriesOpenResultsOrTheFullList() {
        SearchV2Activity search = launch(SearchV2Activity.class, fromMap());
        GridView grid = search.findViewById(R.id.gridview);
        idleUntil(() -> grid.getAdapter() != null);
        // Grid position 1 opens results filtered by otype C02.
        grid.performItemClick(null, 1, 1);
        assertEquals("C02", next(search).getStringExtra("otype"));

        // Position 9 opens the full category list instead of a single category.
        grid.performItemClick(null, 9, 9);
        Intent all = next(search);
        assertEquals(SearchSortActivity.class.getName(), all.getComponent().getClassName());

        SearchSortActivity sort = launch(SearchSortActivity.class, all);
        RecyclerView right = sort.findViewById(R.id.rv_sort_right);
        // The right column's rows are subtypes: the first is 升学辅导 and the third (index 2) is
        // C0102. Results for the chosen subtype keep the map's district.
        assertEquals("升学辅导", ((TextView) row(right, 0).findViewById(R.id.tv_title)).getText().toString());
        click(row(right, 2));
        Intent byType = next(sort);
        assertEquals(SearchResultMapActivity.class.getName(), byType.getComponent().getClassName());
        assertEquals("C0102", byType.getStringExtra("otype"));
        assertEquals("110105", byType.getStringExtra("district"));
    }

    @Test
    public void resultsListTheOrgsAndOpenOne() {
        answer("appMapgetOrgMarkerForNewAndAppMapByCity", TWO_ORGS);
        // Opening an organisation waits on a category lookup, hence this answer and the wait
        // before the detail Intent appears.
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S01\"}");
        Intent intent = new Intent(app(), SearchResultMapActivity.class).putExtra("keyword", "琴行")
                .putExtra("cate", "S01").putExtra("district", "110105").putExtra("la", 39.92).putExtra("lo", 116.48);
        SearchResultMapActivity result = launch(SearchResultMapActivity.class, intent);
        // Gives the result page two seconds of posted work before the result count is polled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView count = result.findViewById(R.id.tv_bar_result_num);
        idleUntil(() -> "共2个结果".equals(count.getText().toString()));
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals("星星琴行", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        // Keyword searches send rbioname URL-encoded in the request body, whereas the area search
        // below puts it in the path.
        assertTrue(request("appMapgetOrgMarkerForNewAndAppMapByCity").getBody().readUtf8().contains("rbioname=%E7%90%B4%E8%A1%8C"));

        click(row(list, 1));
        idleUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent org = next(result);
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        // Opening the second row passes its rbiid, 8.
        assertEquals(8, org.getIntExtra("rbiid", 0));
    }

    @Test
    public void firstOrgWithoutACommaInItsCoordinatesIsListed() {
        // Only the first organisation's rbigps loses its comma and latitude, yet the page still
        // counts and lists both.
        answer("appMapgetOrgMarkerForNewAndAppMapByCity", TWO_ORGS.replace("116.48,39.92", "116.48"));
        Intent intent = new Intent(app(), SearchResultMapActivity.class).putExtra("keyword", "琴行")
                .putExtra("cate", "S01").putExtra("district", "110105").putExtra("la", 39.92).putExtra("lo", 116.48);
        SearchResultMapActivity result = launch(SearchResultMapActivity.class, intent);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView count = result.findViewById(R.id.tv_bar_result_num);
        idleUntil(() -> "共2个结果".equals(count.getText().toString()));
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void noMatchesSaysSo() {
        // totalPages 0 with an empty list is the no-match case.
        answer("appMapgetOrgMarkerForNewAndAppMapByCity", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":0},\"list\":[]}");
        Intent intent = new Intent(app(), SearchResultMapActivity.class).putExtra("otype", "C0102")
                .putExtra("district", "110105");
        SearchResultMapActivity result = launch(SearchResultMapActivity.class, intent);
        // An otype-only search shows the subtype's name as its keyword, not the code.
        assertEquals("初中辅导", ((TextView) result.findViewById(R.id.tv_keyword)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        idleUntil(() -> "所在城市没有匹配的结果".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("共0个结果", ((TextView) result.findViewById(R.id.tv_bar_result_num)).getText().toString());
    }

    @Test
    public void areaFromHistoryListsNearbyOrgsWithAFilter() throws Exception {
        Tip tip = new Tip();
        tip.setName("三里屯");
        tip.setPostion(new LatLonPoint(39.93, 116.45));
        // Seeds the area history the search page reads: a JSON array of one Tip, built with Gson,
        // stored under area_acache_key.
        ACache.get(app()).put("area_acache_key", new JSONArray(new Gson().toJson(Arrays.asList(tip))));
        SearchV2Activity search = launch(SearchV2Activity.class, fromMap());
        click(search.findViewById(R.id.rl_area));
        RecyclerView history = search.findViewById(R.id.rv_history);
        click(row(history, 0));
        Intent area = next(search);
        assertEquals(SearchAreaResultActivity.class.getName(), area.getComponent().getClassName());
        // The chosen area's latitude, 39.93, is passed on from the stored Tip.
        assertEquals(39.93, area.getDoubleExtra("la", 0), 1e-9);

        answer("appMapgetOrgMarkerForNewAndAppMapByCity", TWO_ORGS);
        SearchAreaResultActivity result = launch(SearchAreaResultActivity.class, area);
        RecyclerView list = result.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The area's name is sent as rbioname in the request path.
        assertTrue(request("appMapgetOrgMarkerForNewAndAppMapByCity").getPath().contains("rbioname=%E4%B8%89%E9%87%8C%E5%B1%AF"));

        click(result.findViewById(R.id.ll_filter));
        Intent pick = next(result);
        SelectOtypeDialogActivity dialog = launch(SelectOtypeDialogActivity.class, pick);
        ListView big = dialog.findViewById(R.id.rv_bigtype);
        // Big type at index 1, then small type at index 2, picks subtype C0102, shown as 初中辅导.
        big.performItemClick(null, 1, 1);
        ListView small = dialog.findViewById(R.id.rv_smalltype);
        small.performItemClick(null, 2, 2);
        // Clears the recorded requests so the lookups below can only see the search the filter
        // triggers.
        requests.clear();
        // Forwards the dialog's own result code and Intent, as the platform would when the dialog
        // returns.
        shadowOf(result).receiveResult(pick, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idleUntil(() -> request("appMapgetOrgMarkerForNewAndAppMapByCity") != null);
        assertEquals("初中辅导", ((TextView) result.findViewById(R.id.tv_now_type)).getText().toString());
        assertTrue(request("appMapgetOrgMarkerForNewAndAppMapByCity").getPath().contains("rbiotype=C0102"));
    }
}
