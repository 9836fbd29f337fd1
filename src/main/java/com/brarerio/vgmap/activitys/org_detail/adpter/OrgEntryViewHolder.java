/*
 * Binds one entry bean into the compact text card: title, organisation and teacher names, a time
 * or read-count line, a running or expired label, and a row holding the quota or sign-up count and
 * the validity date. What is shown depends on the bean and on two identity checks on
 * UserRepository, so the same bean can render differently for an organisation's own staff or sales
 * users than for other viewers. Labels and visibility are set again on each bind because holders
 * are reused for other beans.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class OrgEntryViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {
    @BindView(R.id.tv_entry_title)
    TextView tvEntryTitle;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_processing)
    ImageView imgProcessing;
    @BindView(R.id.img_expired)
    ImageView imgExpired;
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;
    public OrgEntryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
    }
    @Override
    protected void bindData(final OrgEntryOrConsultBean.ListBean bean) {
        super.bindData(bean);
        // Like the large card, the organisation and teacher names are cleared when the value is
        // empty.
        tvEntryTitle.setText(bean.title);
        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setText(CommonUtil.getOnameByLength(bean.rbioname));
        } else {
            tvOrgName.setText("");
        }

        if (bean.isHideFlg()) {
            tvTeacherName.setText("");
        } else {
            if (!TextUtils.isEmpty(bean.uname)) {
                tvTeacherName.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                tvTeacherName.setText("");
            }
        }


        String time = "";
        //如果是登陆用户所属机构，则显阅览数
        if (bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            time = "阅读数：" + bean.hitcnt;
        } else {
            time = TimeUtils.informationTime(bean.publishtime);
        }
        tvTime.setText(time);


        // Only a non-empty endtime fills the validity text, formatted by TimeUtils as yyyy-MM-dd.
        // When endtime is empty the text is left unchanged, and each branch below either hides
        // that view or hides the whole row.
        if (!TextUtils.isEmpty(bean.endtime)) {
            tvValidityPeriod.setVisibility(View.VISIBLE);
            tvValidityPeriod.setText("有效期至：".concat(TimeUtils.getDateWithString(bean.endtime, "yyyy-MM-dd")));
        }
        // A studentnum of 0 means no quota. 99999999 still counts as a quota here, even though it
        // is shown with the 名额：不限 text.
        boolean hasPeopleStatus = bean.studentnum != 0;// 名额状态
        boolean hasTimeStatus = !TextUtils.isEmpty(bean.endtime);//有效期状态
        // Viewers who hold the org identity for their own organisation, and sales users, see
        // activitynum followed by 人已报名 instead of the quota. For example, activitynum 12 shows
        // 12人已报名.
        boolean isMyOrgOradmin = (bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) || UserRepository.getInstance().isSaleIdenty();
        if (isMyOrgOradmin) {
            tvEntryNum.setText(String.valueOf(bean.activitynum).concat("人已报名"));
        } else {
            if (bean.studentnum == 99999999) {
                tvEntryNum.setText("名额：不限");
            } else {
                tvEntryNum.setText("名额限制：".concat(String.valueOf(bean.studentnum)).concat("人"));
            }
        }

        // An expired entry shows only the expired label and hides the whole count row, whatever
        // the quota or date.
        if (bean.isOutDate()) {
            imgProcessing.setVisibility(View.GONE);
            imgExpired.setVisibility(View.VISIBLE);
            rlProcessing.setVisibility(View.GONE);
        } else {
            //如果已满
            if (bean.isFull()) {
                imgProcessing.setImageResource(R.mipmap.jxz_lable_zy);
            } else {
                imgProcessing.setImageResource(R.mipmap.jxz_lable);
            }
            // Both labels are set on every bind, so a reused holder that last showed the expired
            // label switches back to the running one.
            imgProcessing.setVisibility(View.VISIBLE);
            imgExpired.setVisibility(View.GONE);
            // With both a quota and a date, both lines show. With a quota only, the date line is
            // hidden. With a date only, the count line shows just for the organisation's own
            // viewers and for sales users. With neither, the row is hidden.
            if (hasPeopleStatus && hasTimeStatus) {//人数，和时间限制
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
            } else if (hasPeopleStatus) {//只有人数限制，人数不为0
                rlProcessing.setVisibility(View.VISIBLE);

                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.GONE);
            } else if (hasTimeStatus) {//只有有效期限制
                rlProcessing.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                if (isMyOrgOradmin) {
                    tvEntryNum.setVisibility(View.VISIBLE);
                } else {
                    tvEntryNum.setVisibility(View.GONE);

                }
            } else {
                rlProcessing.setVisibility(View.GONE);
            }
        }
    }
}
