package com.brarerio.vgmap.activitys.company;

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
 * Base of the company pages' tests: the user is the manager of company 7 "阳光科技", whose screens
 * are built with the Intents their callers build.
 */
public abstract class CompanyTest extends AppTest {

    /**
     * One page holding two rows, matching the two-item lists the tests answer with.
     */
    protected static final String PAGER = "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2}";

    protected static void logInOrg() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
    }

    /** Loads the place names, as the splash screen does at the app's start. */
    protected static void loadPlaces() {
        // Idles until the list is non-null. Tests that need place names call this first.
        com.brarerio.vgmap.domain.location.LocationModelImpl.getInstance().initLocation();
        idleUntil(() -> com.brarerio.vgmap.domain.location.LocationModelImpl.getInstance().getLocationList() != null);
    }

    /**
     * Final, so a subclass cannot override it and skip the logout. JUnit runs it after every test
     * of every subclass.
     */
    @After
    public final void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    /** Builds a company screen with rbiid 7 and the given extras (name, value pairs). */
    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        // rbiid is always put as the int 7. An extra named "rbiid" in extras replaces it, because
        // the same key overwrites.
        Intent intent = new Intent(app(), screen).putExtra("rbiid", 7);
        // extras must be name/value pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            // Strings and Booleans keep their own overloads. Any other value must be Serializable,
            // or the cast throws ClassCastException.
            if (value instanceof String) {
                intent.putExtra((String) extras[i], (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                intent.putExtra((String) extras[i], (java.io.Serializable) value);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static String text(Activity page, int id) {
        // Searches the whole window, starting from its decor view.
        return text(page.getWindow().getDecorView(), id);
    }

    protected static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the test reads the outcome.
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out at phone size and gives its row at {@code position}. */
    protected static View row(RecyclerView list, int position) {
        // Without measure and layout no view holders exist, so the lookup returns null. Rows
        // beyond the 1080x1920 area stay null too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static Intent next(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        if (intent == null) {
            // getNextStartedActivity returns null when nothing was started. Failing here gives a
            // message instead of a later NullPointerException. Each call takes the next Intent.
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    protected static <T extends Activity> T build(Intent intent, Class<T> screen) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // The Intent goes through a parcel first, so an extra that cannot be parceled fails here
        // as it would on a device.
        return Robolectric.buildActivity(screen, parceled(intent)).setup().get();
    }

    /** The Intent as the receiving activity gets it on a device: written to a parcel and read back. */
    protected static Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start. Without this, reading would begin where writing ended.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Runs even if reading throws, so the parcel is always recycled.
            parcel.recycle();
        }
    }

    protected static <T extends Activity> T follow(Activity page, Class<T> screen) {
        return build(next(page), screen);
    }

    /**
     * Drags list row {@code from} onto row {@code to}, as the ItemTouchHelper held in the
     * {@code field} of {@code owner} does when a finger moves a row.
     */
    protected static void drag(Object owner, String field, RecyclerView rows, int from, int to) throws Exception {
        // getDeclaredField looks only at owner's own class, not its superclasses.
        java.lang.reflect.Field helperField = owner.getClass().getDeclaredField(field);
        helperField.setAccessible(true);
        // If ItemTouchHelper has no field mCallback, this throws NoSuchFieldException.
        java.lang.reflect.Field callbackField = android.support.v7.widget.helper.ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        android.support.v7.widget.helper.ItemTouchHelper.Callback callback =
                (android.support.v7.widget.helper.ItemTouchHelper.Callback) callbackField.get(helperField.get(owner));
        // Lays the list out so the view holders of from and to exist.
        row(rows, 0);
        // Only onMove is called, not the other drag callbacks, so the tests see only what onMove
        // causes.
        callback.onMove(rows, rows.findViewHolderForAdapterPosition(from), rows.findViewHolderForAdapterPosition(to));
        ShadowLooper.idleMainLooper();
    }

    /** Gives back to {@code page} the result {@code screen} finished with. */
    protected static void returnResult(Activity page, Intent started, Activity screen) {
        // The result Intent is parceled, as it would be on its way back to the caller.
        shadowOf(page).receiveResult(started, shadowOf(screen).getResultCode(), parceled(shadowOf(screen).getResultIntent()));
        ShadowLooper.idleMainLooper();
    }
}
