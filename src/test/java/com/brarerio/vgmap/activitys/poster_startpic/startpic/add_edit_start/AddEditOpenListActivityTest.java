package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail.AddEditOpenDetailActivity;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display.AddEditDisplaylActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A salesman adds a start picture from a sale template, opened as the start picture page's add
 * button opens it.
 */
public class AddEditOpenListActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void picksATemplateAndEditsIt() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        answer("appMapSaleTempstartpic", "{\"status\":\"0\",\"list\":[{\"id\":11,\"jsp\":\"t11.jsp\",\"picsurl\":\"t11.png\"},"
                + "{\"id\":12,\"jsp\":\"t12.jsp\",\"picsurl\":\"t12.png\"}]}");
        AddEditOpenListActivity templates = Robolectric.buildActivity(AddEditOpenListActivity.class,
                new Intent(app(), AddEditOpenListActivity.class)).setup().get();
        RecyclerView list = templates.findViewById(R.id.rv_addopenStart);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        MineTab.row(list, 1).performClick();
        Intent intent = shadowOf(templates).getNextStartedActivity();
        assertEquals(AddEditDisplaylActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("arg_salers").contains("\"id\":12"));

        AddEditDisplaylActivity display = Robolectric.buildActivity(AddEditDisplaylActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        display.findViewById(R.id.tv_edit_startAdd).performClick();
        Intent edit = shadowOf(display).getNextStartedActivity();
        assertEquals(AddEditOpenDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(12, edit.getIntExtra("arg_jspn_spid", 0));

        // saving before a picture is chosen is refused
        AddEditOpenDetailActivity detail = Robolectric.buildActivity(AddEditOpenDetailActivity.class, edit).setup().get();
        ((TopBar) detail.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
