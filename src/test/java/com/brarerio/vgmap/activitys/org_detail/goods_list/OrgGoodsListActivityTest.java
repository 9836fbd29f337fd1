/*
 * Opens the organisation's goods list through the home tab's "more" link using the OrgPageTest
 * helpers, then follows a tapped row to the item's detail page. The first test checks that the
 * tapped item's name reaches the detail page's first row. The second checks how many rows the
 * detail page builds for an item with pictures and a video.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.GoodsDetailActivity;

import org.junit.Test;

/**
 * The organisation's goods and one item (job), from the home tab's "more".
 */
public class OrgGoodsListActivityTest extends OrgPageTest {

    @Test
    public void theGoodsListOpensAnItem() {
        // Two goods; row 0 is the one whose name the detail page must show.
        answer("appMapListRbiCommodity", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"rbicdid\":\"g1\",\"name\":\"钢琴教材\",\"price\":\"30\",\"rbiid\":7},"
                + "{\"rbicdid\":\"g2\",\"name\":\"节拍器\",\"price\":\"0\",\"rbiid\":7}]}");
        OrgGoodsListActivity list = openFromHome(R.id.tv_goods_look_more, OrgGoodsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);

        clickRow(rows, 0);
        // follow takes the activity the list started and runs it, so the checks below see the
        // detail page's own views.
        GoodsDetailActivity item = follow(list, GoodsDetailActivity.class);
        RecyclerView detail = item.findViewById(R.id.recyclerview);
        assertEquals("钢琴教材", ((TextView) row(detail, 0).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void anItemWithThreePicturesAndOneVideoOpens() {
        // picurl lists three pictures separated by commas, while video and picviddesc are JSON
        // arrays held inside strings, hence the escaped quotes.
        answer("appMapListRbiCommodity", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"rbicdid\":\"g1\",\"name\":\"钢琴教材\",\"price\":\"30\",\"rbiid\":7,"
                + "\"picurl\":\"a.jpg,b.jpg,c.jpg\",\"video\":\"[\\\"a.mp4\\\"]\",\"picviddesc\":\"[\\\"封面\\\"]\"}]}");
        OrgGoodsListActivity list = openFromHome(R.id.tv_goods_look_more, OrgGoodsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        clickRow(rows, 0);
        // The expected five rows are the info row, the three pictures and one filler row; the
        // video adds no row of its own.
        GoodsDetailActivity item = follow(list, GoodsDetailActivity.class);
        // the info row, the three pictures and the filler row
        assertEquals(5, ((RecyclerView) item.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
