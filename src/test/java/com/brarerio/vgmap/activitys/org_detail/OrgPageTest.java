package com.brarerio.vgmap.activitys.org_detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the organisation page's tests: the page as any organisation tap reaches it
 * (IntentOrgModelImpl asks the server for the organisation's kind, then starts OrgDetailActivity),
 * and the server's answers in the beans' shape.
 */
public abstract class OrgPageTest extends AppTest {

    /**
     * The two requests a tap makes, in order: the organisation's kind, then its detail.
     */
    protected static final String ORG_TYPE = "appMapFindOrgCateByRbiid";
    protected static final String ORG_DETAIL = "appMapgetOrginfoByRbiid";

    /** An ordinary organisation (cate S01) that is not the user's own. */
    protected static final String ORG_TYPE_JSON = "{\"status\":\"0\",\"cate\":\"S01\",\"ismeOrg\":\"01\",\"myorg\":\"01\"}";

    /**
     * Shared with tests of the teacher screens, so the detail and those lists agree.
     */
    protected static final String TEACHERS = "[{\"rteaid\":31,\"tname\":\"王老师\",\"tlabel\":\"钢琴\"},"
            + "{\"rteaid\":32,\"tname\":\"李老师\",\"tlabel\":\"小提琴\"}]";

    /**
     * The detail of organisation 7 "阳光琴行" (verified, not followed) with two teachers, two
     * students, a course and a goods item; {@code extraInfo} adds fields to info.
     */
    protected static String detailJson(String extraInfo) {
        // extraInfo is pasted in after the last field of info, so it must start with a comma. An
        // empty string leaves info as shown. The asserted values come from here: concerncount 12,
        // likecnt 3, commentcnt 2, lognum 4.
        return "{\"status\":\"0\",\"info\":{\"rbiid\":7,\"orgid\":\"org7\",\"rbioname\":\"阳光琴行\","
                + "\"rbiaddress\":\"人民路1号\",\"concerncount\":\"12\",\"identificationtype\":\"02\","
                + "\"isConcern\":\"01\",\"ismeOrg\":\"01\",\"myorg\":\"01\",\"likecnt\":3,\"commentcnt\":2,"
                + "\"rbiintroduction\":\"专业钢琴培训\",\"rbitag\":\"钢琴,小提琴\",\"rbicontphone\":\"02812345678\","
                + "\"rbigps\":\"104.06,30.67\",\"lognum\":4,\"cstatus\":\"15\"" + extraInfo + "},"
                + "\"tealist\":" + TEACHERS + ","
                + "\"stulist\":[{\"name\":\"小明\"},{\"name\":\"小红\"}],"
                + "\"courceList\":[{\"cid\":\"c1\",\"name\":\"钢琴启蒙\",\"price\":\"100\",\"rbiid\":7}],"
                + "\"commodityList\":[{\"rbicdid\":\"g1\",\"name\":\"钢琴教材\",\"price\":\"30\",\"rbiid\":7}],"
                + "\"callList\":[],\"creditlist\":[]}";
    }

    /**
     * Runs before each test, and final so a subclass cannot replace it and bring the dialog back.
     */
    @Before
    public final void clauseAgreed() {
        // The clause dialog the page shows once per install would cover the page.
        SharedPrefrenceManager.getInstance(app()).putBoolean("key_has_agree_clause", true);
    }

    @After
    public final void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    /** Taps organisation 7 from a screen and builds the page that tap starts, loaded. */
    protected static OrgDetailActivity openOrg(String extraInfo) {
        return openOrgWith(detailJson(extraInfo));
    }

    /** Taps organisation 7 whose detail the server answers with {@code detail}. */
    protected static OrgDetailActivity openOrgWith(String detail) {
        answer(ORG_TYPE, ORG_TYPE_JSON);
        answer(ORG_DETAIL, detail);
        // A bare Activity is enough as the screen the tap comes from.
        Activity host = Robolectric.setupActivity(Activity.class);
        new IntentOrgModelImpl().judgeGoToWitchActivity(host, 7);
        // A one-slot array lets the lambda below keep the Intent it found, since the lambda cannot
        // assign a local.
        Intent[] started = new Intent[1];
        // The kind request is answered asynchronously, so the page's Intent appears only after it.
        idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        OrgDetailActivity page = Robolectric.buildActivity(OrgDetailActivity.class, started[0]).setup().get();
        // The name appears only once the detail answer is bound, so returning earlier would give
        // an empty page.
        idleUntil(() -> "阳光琴行".equals(text(page, com.brarerio.vgmap.R.id.tv_org_name)));
        return page;
    }

    protected static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks a view and lets the click's debounce and posted work run. */
    protected static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Without idling, the click's debounce and the work it posts would not have run when the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out at phone size and gives its row at {@code position}. */
    protected static View row(RecyclerView list, int position) {
        // A RecyclerView makes no view holders until it is measured and laid out. A position off
        // the 1080x1920 screen still has no holder and fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a list's row at {@code position}. */
    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the item at {@code position} of the list dialog shown last (a DialogMultiSelect). */
    protected static void chooseInLatestDialog(int position) {
        android.widget.ListView items = ShadowDialog.getLatestDialog().findViewById(com.brarerio.vgmap.R.id.listview);
        // The row view is taken from the adapter, so the listener gets the same view, position and
        // id a real tap would give.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the yes/no dialog shown last (an IOSStyleDialog). */
    protected static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(com.brarerio.vgmap.R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens organisation 7 and taps a "more" link of its home tab; gives the list screen that tap
     * starts.
     */
    protected static <T extends Activity> T openFromHome(int moreId, Class<T> screen) {
        return openFromHome("", moreId, screen);
    }

    /** As {@link #openFromHome(int, Class)}, for organisation 7 with {@code extraInfo}. */
    protected static <T extends Activity> T openFromHome(String extraInfo, int moreId, Class<T> screen) {
        OrgDetailActivity org = openOrg(extraInfo);
        View home = tab(org, com.brarerio.vgmap.activitys.org_detail.home_page.HomePageFragment.class);
        // The home tab's refresh view goes away once its data is in. Tapping "more" before that
        // would act on an empty tab.
        idleUntil(() -> home.findViewById(com.brarerio.vgmap.R.id.rl_refresh).getVisibility() == View.GONE);
        home.findViewById(moreId).performClick();
        Intent intent = next(org);
        // Fails with the class actually started, rather than building the wrong screen.
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Builds the screen a page started last. */
    protected static <T extends Activity> T follow(Activity page, Class<T> screen) {
        Intent intent = next(page);
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view of the page's tab of the given kind. */
    protected static View tab(OrgDetailActivity page, Class<?> kind) {
        // The first fragment of the given type wins. Its view is null if the fragment has not
        // created one yet.
        for (android.support.v4.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    /** The activity the page started last, or fails. */
    protected static Intent next(Activity page) {
        // getNextStartedActivity removes the Intent it returns, so each call gives the next one
        // started.
        Intent intent = shadowOf(page).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }
}
