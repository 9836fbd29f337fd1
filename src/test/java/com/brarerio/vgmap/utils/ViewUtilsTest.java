package com.brarerio.vgmap.utils;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search_all_sort.SearchSortActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Moving a list row to the middle of the list. */
public class ViewUtilsTest extends AppTest {

    /** On a short screen the category list scrolls; a tapped row lands where the middle row was. */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void tappedCategoryMovesToTheMiddleAfterADrag() {
        SearchSortActivity sort = launch(SearchSortActivity.class, new Intent(app(), SearchSortActivity.class));
        RecyclerView left = sort.findViewById(R.id.rv_sort_left);
        // dragged half a row, rows 0 to 4 show and row 2 is the middle
        left.scrollBy(0, 24);
        int middleTop = left.findViewHolderForAdapterPosition(2).itemView.getTop();
        click(left.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(middleTop, left.findViewHolderForAdapterPosition(3).itemView.getTop());
    }
}
