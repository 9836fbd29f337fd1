/*
 * Drives the organisation register form's category and tag pickers through their Intents. The
 * first test opens OrgTypeActivity from the form's category field, picks the second type, hands
 * its result back to the form and checks that the tag field then passes that type on. The second
 * test starts CategoryTagsActivity directly with one preselected tag and a limit of two. It checks
 * the limit toast, switching categories in the left list, and the ids and names returned by the
 * top bar's right button.
 */
package com.brarerio.vgmap.activitys.category_info;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.activitys.add_org.select_cate.OrgTypeActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The organisation type and the course tags chosen for a new organisation, as the register form
 * opens them.
 */
public class CategoryTagsActivityTest extends AppTest {

    @Test
    public void typeIsPickedFromTheList() {
        AddOrgBasicInfoActivity form = launch(AddOrgBasicInfoActivity.class, new Intent(app(), AddOrgBasicInfoActivity.class));
        click(form.findViewById(R.id.tv_cate));
        Intent pick = next(form);
        OrgTypeActivity types = launch(OrgTypeActivity.class, pick);
        RecyclerView list = types.findViewById(R.id.recycler_org_type);
        // The type list fills later, so the test waits for both an adapter and two items before
        // picking row 1.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(row(list, 1));
        // Picking row 1 returns the type id S02 in the result extra "lide"; the label check below
        // expects "生活服务" for the same pick.
        assertEquals("S02", shadowOf(types).getResultIntent().getStringExtra("lide"));

        // receiveResult replays the picker's result into the form with the same request Intent the
        // form started, as onActivityResult would see it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("生活服务", ((TextView) form.findViewById(R.id.tv_cate)).getText().toString());
        click(form.findViewById(R.id.tv_tag));
        // The tag picker Intent carries the type id picked above, S02, as "selectedCate".
        assertEquals("S02", next(form).getStringExtra("selectedCate"));
    }

    @Test
    public void tagsOfTheTypeArePickedUpToTheLimit() {
        // One tag, C0101, is preselected and ARG_MAX_NUM is 2, so only one more tag can be added
        // before the limit is reached.
        Intent fromForm = new Intent(app(), CategoryTagsActivity.class).putExtra("selectedIds", "C0101")
                .putExtra("selectedCate", "S01").putExtra(CategoryTagsActivity.ARG_MAX_NUM, 2);
        CategoryTagsActivity tags = launch(CategoryTagsActivity.class, fromForm);
        // The preselected id is turned into its name at start, giving the "已选：" summary line.
        assertEquals("已选：小学辅导", ((TextView) tags.findViewById(R.id.tv_selected)).getText().toString());
        RecyclerView left = tags.findViewById(R.id.rv_sort_left);
        RecyclerView right = tags.findViewById(R.id.rv_sort_right);
        // Row 1 is accepted as the second tag, which reaches the limit of 2, so the pick of row 2
        // on the next line is refused with the toast.
        click(row(right, 1));
        click(row(right, 2));
        assertEquals("最多选择2个标签", ShadowToast.getTextOfLatestToast());

        // Switching the left category reloads the right list, whose first row is then "数学家教".
        click(row(left, 1));
        assertEquals("数学家教", ((TextView) row(right, 0).findViewById(R.id.tv_small)).getText().toString());
        // With two tags already chosen, a pick in another category is refused with the same toast.
        click(row(right, 0));
        assertEquals("最多选择2个标签", ShadowToast.getTextOfLatestToast());

        click(((TopBar) tags.findViewById(R.id.top_bar)).getRightTextView());
        Intent result = shadowOf(tags).getResultIntent();
        // The result is comma-joined without spaces in selection order: the preselected C0101,
        // then C0102 from row 1 of the first category.
        assertEquals("C0101,C0102", result.getStringExtra("feedBackIds"));
        assertTrue(result.getStringExtra("feedBackNames").contains("初中辅导"));
    }
}
