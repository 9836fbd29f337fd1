/*
 * Checks the job list of a company: rows filled from appMapfindAllCorpjobList, the fallback text
 * for a missing field, the share button's toast, and a row opening EditRecruitActivity in edit
 * mode with its posting. Login and the reply come before open, which starts the screen with rbiid
 * 7.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.EditRecruitActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The company's job postings (CompanyDetailActivity's "发布招聘信息" opens them with the rbiid):
 * the list, sharing it (the share SDK's stand-in finds no WeChat), and opening one to edit.
 */
public class TalentRecruitmentActivityTest extends CompanyTest {

    @Test
    public void postingsAreListedSharedAndOpened() {
        logInOrg();
        answer("appMapfindAllCorpjobList", "{\"status\":\"0\"," + PAGER + ",\"map\":{\"rbioname\":\"阳光科技\"},\"list\":["
                + "{\"jobid\":\"j1\",\"title\":\"钢琴老师\",\"wyears\":\"1-3年\",\"education\":\"05\",\"descrip\":\"教钢琴\"},"
                + "{\"jobid\":\"j2\",\"title\":\"前台\"}]}");
        TalentRecruitmentActivity page = open(TalentRecruitmentActivity.class);
        RecyclerView rows = page.findViewById(R.id.recycler);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("钢琴老师", text(row(rows, 0), R.id.tv_name));
        assertEquals("1-3年", text(row(rows, 0), R.id.tv_experience));
        // The second posting has no wyears, so its experience field shows the "暂未填写" placeholder.
        assertEquals("暂未填写", text(row(rows, 1), R.id.tv_experience));

        page.findViewById(R.id.img_weixin).performClick();
        // The share is refused here with a toast asking to install the client.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        clickRow(rows, 0);
        Intent edit = next(page);
        assertEquals(EditRecruitActivity.class.getName(), edit.getComponent().getClassName());
        // The posting travels as a Serializable JobBean.ListBean, so the whole row object reaches
        // the editor, not only its id.
        assertEquals("j1", ((JobBean.ListBean) edit.getSerializableExtra("arg_job_bean")).jobid);
        // arg_edit_flg must be true; a missing extra would read as the default false and fail the
        // check.
        assertTrue(edit.getBooleanExtra("arg_edit_flg", false));
    }
}
