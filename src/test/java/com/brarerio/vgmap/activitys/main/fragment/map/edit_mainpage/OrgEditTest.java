package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.weigets.TextShowMainView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;


/**
 * Base of the homepage editor's tests: an organisation manager logged in, the editor opened the
 * way the organisation page opens it (rbiid 7, only the homepage tab) and the server's answers in
 * the beans' shape.
 */
public abstract class OrgEditTest extends AppTest {

    /**
     * Request names this editor's loads are answered under; the editor sends both while it is set
     * up.
     */
    protected static final String MAIN_EDIT = "appMapHomepageEdit";
    protected static final String COPY_LIST = "appMapListImportOrg";

    /** Organisation 7 "阳光琴行" of a manager with two organisations; {@code extra} adds fields. */
    protected static String mainJson(String extra) {
        // extra is spliced in right after updateuname inside "map", so any fields it adds must
        // start with a comma.
        return "{\"status\":\"0\",\"map\":{\"rbiid\":7,\"orgid\":\"org7\",\"rbioname\":\"阳光琴行\","
                + "\"rbiaddress\":\"人民路1号\",\"rbiotype\":\"\",\"mainsta\":\"01\",\"cate\":\"S01\","
                + "\"allorgcnt\":2,\"lsorgcnt\":2,\"appid\":\"app1\",\"teacnt\":3,\"stucnt\":2,\"newcnt\":1,"
                + "\"coucnt\":3,\"goodscnt\":2,\"dyncnt\":4,\"creditnum\":1,\"callnum\":5,"
                + "\"rbicontphone\":\"02812345678\",\"identificationtype\":\"01\",\"updatetime\":\"2026-12-01\",\"updateuname\":\"张三\""
                + extra + "}}";
    }

    protected static void logInManager() {
        // Same user as SmallAppTest.logInOrg, plus the ridchildren field.
        TestUsers.logIn(TestUsers.userJson("01", ",\"ridchildren\":\"09\""));
    }

    @Before
    public final void permissions() {
        // the pickers ask for these before they open
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public final void logOutAfter() throws InterruptedException {
        // Logs out after each test so the next test's login starts from no user.
        TestUsers.logOut();
    }

    /** The editor as the organisation page starts it for organisation 7, loaded. */
    protected static EditMainPageOrSmallAppActivity openEditor(String extra) {
        logInManager();
        // Answers are registered before the activity is built, because setup() runs onCreate,
        // which sends these requests.
        answer(MAIN_EDIT, mainJson(extra));
        answer(COPY_LIST, "{\"status\":\"0\",\"list\":[{\"rbiid\":8,\"rbioname\":\"阳光琴行二店\"}]}");
        Intent intent = new Intent(app(), EditMainPageOrSmallAppActivity.class);
        // arg_ribid 7 matches the rbiid in mainJson; org_showtopico 2 shows only the homepage tab.
        intent.putExtra("arg_ribid", 7);
        intent.putExtra("org_showtopico", 2);
        EditMainPageOrSmallAppActivity editor = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
        // Waits for the name and rel_cenAll together, so the returned editor has the homepage
        // answer drawn.
        idleUntil(() -> "阳光琴行".equals(text(editor, com.brarerio.vgmap.R.id.tv_org_name))
                && shown(editor, com.brarerio.vgmap.R.id.rel_cenAll));
        return editor;
    }

    /** Builds the activity the intent starts, set up. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String hint(Activity a, int id) {
        return ((TextShowMainView) a.findViewById(id)).getRightHintTextView().getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // lets ButterKnife take the next click
        ShadowLooper.idleMainLooper();
    }

    /** The row view at {@code position} of a list, laid out. */
    protected static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // A 5000 px tall list binds rows further down. findViewHolderForAdapterPosition gives null
        // for rows that are not laid out, and then itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // Gives 0 while no adapter is set, so idleUntil polls can call it before the first answer
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String pager(int rows) {
        // A single page holding rows rows. For example, pager(3) gives one page of 3 rows, with
        // pageSize 10.
        return "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":" + rows + ",\"pageSize\":10}";
    }

    protected static Intent next(Activity a) {
        // Gives null when nothing was started, unlike SmallAppTest.next. Each call removes the
        // intent it returns.
        return shadowOf(a).getNextStartedActivity();
    }
}
