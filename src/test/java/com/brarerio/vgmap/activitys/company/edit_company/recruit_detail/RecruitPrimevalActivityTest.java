/*
 * Checks the job detail page a visitor reaches from a company's homepage: the job tab lists one
 * posting, and its row opens RecruitPrimevalActivity with the posting laid out. Place names are
 * loaded first, because the page turns the workplace code into a city name.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit_detail;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyDetailActivity;
import com.brarerio.vgmap.activitys.company.CompanyTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Reading a job posting from a company's homepage ("招聘" tab), as a visitor. */
public class RecruitPrimevalActivityTest extends CompanyTest {

    @Test
    public void aPostingIsRead() {
        loadPlaces();
        answer("appMapgetOrginfoByRbiid", "{\"status\":\"0\",\"info\":{\"rbiid\":7,\"rbioname\":\"阳光科技\",\"ridchildren\":\"01\"}}");
        answer("appMapfindAllCorpjobList", "{\"status\":\"0\"," + PAGER + ",\"map\":{\"rbioname\":\"阳光科技\"},\"list\":["
                + "{\"jobid\":\"j1\",\"title\":\"钢琴老师\",\"wplace\":\"110100\",\"wyears\":\"1-3年\",\"descrip\":\"教钢琴\",\"hremail\":\"hr@yg.example\",\"pushdate\":\"2024-05-01\"}]}");
        CompanyDetailActivity company = open(CompanyDetailActivity.class);
        // No user is logged in; the page is opened directly with rbiid 7, and the job tab is
        // clicked to load the list.
        click(company, R.id.rl_recrult);
        RecyclerView rows = company.findViewById(R.id.recycler);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        clickRow(rows, 0);
        RecruitPrimevalActivity job = follow(company, RecruitPrimevalActivity.class);
        assertEquals("钢琴老师", text(job, R.id.tv_jobTitle));
        // The line joins four fields with " | ": the workplace code becomes the city name through
        // the loaded places, and the two fields missing from the reply show "不限".
        assertEquals("北京市 | 1-3年 | 不限 | 不限", text(job, R.id.tv_localInfo));
        assertEquals("教钢琴", text(job, R.id.tv_jobContent));
        assertEquals("投递简历至： hr@yg.example", text(job, R.id.tv_mailto));
        // The reply has no extra notes, so the field falls back to "暂无".
        assertEquals("补充说明： 暂无", text(job, R.id.tv_jobPs));
    }
}
