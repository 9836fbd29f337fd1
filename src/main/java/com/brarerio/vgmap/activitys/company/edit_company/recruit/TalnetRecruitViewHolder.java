/*
 * Fills one recruitment row from a JobBean.ListBean, one TextView per field. Any field that
 * TextUtils.isEmpty reports as null or empty shows a fixed placeholder. Title, address,
 * experience, language and education share one placeholder text. Description and date use a
 * different one. Two fields are converted before display: wplace goes through LocationModelImpl,
 * and education goes through CommonUtil.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

public class TalnetRecruitViewHolder extends SimpleViewHolder<JobBean.ListBean> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_langue)
    TextView tvLangue;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    public TalnetRecruitViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<JobBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(JobBean.ListBean data) {
        // Each of the seven views is set in both branches, so a recycled holder never keeps text
        // from an earlier item.
        if (TextUtils.isEmpty(data.title)) {
            tvName.setText("暂未填写");
        } else {
            tvName.setText(data.title);
        }
        if (TextUtils.isEmpty(data.wplace)) {
            tvAddress.setText("暂未填写");
        } else {
            // wplace is passed to the LocationModelImpl singleton with '/' as the separator, and
            // the returned name text is shown.
            String address = LocationModelImpl.getInstance().getMulLocationName(data.wplace, "/");
            tvAddress.setText(address);
        }
        if (TextUtils.isEmpty(data.wyears)) {
            tvExperience.setText("暂未填写");
        } else {
            tvExperience.setText(data.wyears);
        }
        if (TextUtils.isEmpty(data.langskill)) {
            tvLangue.setText("暂未填写");
        } else {
            tvLangue.setText(data.langskill);
        }
        if (TextUtils.isEmpty(data.education)) {
            tvEducation.setText("暂未填写");
        } else {
            // education is not shown as stored but replaced by what CommonUtil.getEducationByCode
            // returns for it.
            tvEducation.setText(CommonUtil.getEducationByCode(data.education));
        }

        if (TextUtils.isEmpty(data.wyears)) {
            tvExperience.setText("暂未填写");
        } else {
            tvExperience.setText(data.wyears);
        }

        // Description and date fall back to the second placeholder, not the one used above.
        if (TextUtils.isEmpty(data.descrip)) {
            tvDescribe.setText("暂无");
        } else {
            tvDescribe.setText(data.descrip);
        }

        if (TextUtils.isEmpty(data.pushdate)) {
            tvDate.setText("暂无");
        } else {
            // pushdate is shown exactly as stored, with no date formatting.
            tvDate.setText(data.pushdate);
        }
    }
}
