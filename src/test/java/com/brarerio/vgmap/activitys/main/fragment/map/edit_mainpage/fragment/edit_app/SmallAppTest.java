package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the mini-program console's tests: an organisation user is logged in, and the console's
 * screens are built with the Intent their callers build (the mini-program's bean as JSON).
 */
public abstract class SmallAppTest extends AppTest {

    /** Mini-program a1 of organisation o1 "阳光琴行" with two branches (o1, o2). */
    protected static final String APP = "{\"appid\":\"a1\",\"name\":\"阳光琴行小程序\",\"cate\":\"S01\","
            + "\"orgid\":\"o1\",\"orgids\":\"o1,o2\",\"orgcnt\":2,\"rbioname\":\"阳光琴行\","
            + "\"rbiaddress\":\"人民路1号\",\"failuretime\":\"2030-01-01\",\"viscnt\":5,\"visnum\":9,"
            + "\"admcnt\":2,\"recnt\":3,\"billcnt\":4,\"ccsum\":6,\"curcnt\":1,\"recurcnt\":2,\"comcnt\":3,"
            + "\"rebviscnt\":1,\"rebrecnt\":1,\"rebbillcnt\":0,\"rebccsum\":2,\"rebcurcnt\":1,\"rebrecurcnt\":1,\"rebcomcnt\":0}";

    /**
     * Always one page with 2 rows, whatever the list holds. Unlike OrgEditTest.pager, it has no
     * pageSize.
     */
    protected static final String PAGER = "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2}";

    protected static void logInOrg() {
        // Empty extra: unlike OrgEditTest.logInManager, there is no ridchildren.
        TestUsers.logIn(TestUsers.userJson("01", ""));
    }

    @After
    public final void logOutAfter() throws InterruptedException {
        // Logs out after each test so the next test's login starts from no user.
        TestUsers.logOut();
    }

    /** Builds a screen with the mini-program's bean under "smallapp_jsonbean", as the console does. */
    protected static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(app(), screen);
        // Always APP. Tests that need another bean or no bean build their own Intent.
        intent.putExtra("smallapp_jsonbean", APP);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static String text(Activity page, int id) {
        // Uses the View overload, so pages and the rows returned by row() share one lookup.
        return text(page.getWindow().getDecorView(), id);
    }

    protected static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Runs the work the click posted, and lets ButterKnife take the next click.
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out at phone size and gives its row at {@code position}. */
    protected static View row(RecyclerView list, int position) {
        // At 1920 px, rows below the bottom are not bound, and findViewHolderForAdapterPosition
        // then gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activity the page started last, or fails. */
    protected static Intent next(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        if (intent == null) {
            // Fails here with a clear message instead of a null intent failing later.
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    /** Builds the screen of a started Intent. */
    protected static <T extends Activity> T build(Intent intent, Class<T> screen) {
        // Checks the started class first, so a wrong screen fails naming the screen that was
        // actually started.
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Builds the screen a page started last. */
    protected static <T extends Activity> T follow(Activity page, Class<T> screen) {
        return build(next(page), screen);
    }
}
