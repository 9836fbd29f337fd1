/*
 * Drives the job editor's place picker from end to end. An organisation account edits an existing
 * job and opens the picker from the address row. It chooses cities from the province and city
 * lists, reorders them on a separate screen, and hands the list back down the chain of results.
 * Each screen's result is passed to its caller by hand, innermost screen first, so the order of
 * the returnResult calls follows the order the screens were opened. The job save answer is
 * registered before anything runs, because the job sends its update once the places come back.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.EditRecruitActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A job's places of work, picked by province and city, reordered, and given back to the job. */
public class SelectWorkPlaceActivityTest extends CompanyTest {

    @Test
    public void placesArePickedReorderedAndSaved() {
        logInOrg();
        loadPlaces();
        answer("appMapUpdateCorpJob", "{\"status\":\"0\"}");
        JobBean.ListBean bean = new JobBean.ListBean();
        bean.jobid = "j1";
        Intent start = new Intent(app(), EditRecruitActivity.class).putExtra("arg_job_bean", bean)
                .putExtra("arg_edit_flg", true).putExtra("rbiid", 7);
        EditRecruitActivity job = Robolectric.buildActivity(EditRecruitActivity.class, start).setup().get();
        click(job, R.id.tsm_address);
        Intent choose = next(job);
        SelectWorkPlaceActivity places = build(choose, SelectWorkPlaceActivity.class);

        click(places, R.id.tv_adjust);
        // Asking to reorder with nothing chosen is refused with a toast and opens no screen.
        assertEquals("至少添加一个城市", ShadowToast.getTextOfLatestToast());

        RecyclerView provinces = places.findViewById(R.id.recycler_province);
        RecyclerView cities = places.findViewById(R.id.recycler_city);
        // Province row 18 is the one whose first city row reads 广州市. Its third city, row 2, is
        // added here, and that city is the one the reorder screen later shows first.
        clickRow(provinces, 18);
        assertEquals("广州市", text(row(cities, 0), R.id.tv_city));
        row(cities, 2).findViewById(R.id.tv_addcity).performClick();
        clickRow(provinces, 0);
        row(cities, 0).findViewById(R.id.tv_addcity).performClick();
        // The chosen list updates through posted work, so the main looper is drained before the
        // two chosen cities are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView chosen = places.findViewById(R.id.recycler_city_title);
        assertEquals(2, chosen.getAdapter().getItemCount());

        click(places, R.id.tv_adjust);
        Intent order = next(places);
        ChangePlaceActivity change = build(order, ChangePlaceActivity.class);
        assertEquals("深圳市", text(row((RecyclerView) change.findViewById(R.id.recycler_change), 0), R.id.tv_course_name));
        ((TopBar) change.findViewById(R.id.top_bar_place)).getRightTextView().performClick();
        returnResult(places, order, change);

        places.findViewById(R.id.top_bar).performClick();
        returnResult(job, choose, places);
        // The places come back joined by a slash, in the order they were added.
        assertEquals("深圳市/北京市", ((TextShowMainView) job.findViewById(R.id.tsm_address)).getRightHintTextView().getText().toString());
        idleUntil(() -> request("appMapUpdateCorpJob") != null);
    }
}
