/*
 * Declares the data operations behind the recruit screen. They edit, delete and add a job, and
 * each one reports back through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.AddJobReposeBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface EditRecruitModel {

    void editRecruit(JobBean.ListBean jobBean, int orgid, BaseCallback<BaseResponseBean> callback);

    void deleteRecruit(String jobid, BaseCallback<BaseResponseBean> callback);

    /**
     * Unlike editRecruit, which takes an int orgid, adding takes the organisation id as a String.
     */
    void addRecruit(String orgid, BaseCallback<AddJobReposeBean> callback);
}
