/*
 * Fills one sign-up list row from a ConcernBean.ListBean each time the adapter binds it. bindData
 * reads login state and identity from the UserRepository singleton to pick the category label and
 * decide whether the shield icon shows. It then fills the title, organization, teacher, quota or
 * sign-up count, validity date, status icons and creation time. Tapping the shield icon passes the
 * item's rbiid and current position to the ShieldCallBack given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

/**
 * 普通报名样式
 */
public class PayAttentionSignUpNomalViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.tv_entry_title)
    TextView tvEntryTitle;//报名名称
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;//机构名称
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;//老师名称
    @BindView(R.id.img_processing)
    ImageView imgProcessing;//人数进行中
    @BindView(R.id.img_expired)
    ImageView imgExpired;//人数已结束
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;//报名人数
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;//有效期 到期时间
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;//进行中状态布局
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.tv_message_source)
    TextView tvMessageSource;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    @BindView(R.id.cl_org_type)
    ConstraintLayout clOrgType;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;

    /**
     * These color ints are resolved once per holder when the views are bound, not on each bindData
     * call.
     */
    @BindColor(R.color.color_121)
    int nearColor;

    @BindColor(R.color.color_122)
    int sameColor;

    @BindColor(R.color.color_123)
    int attendColor;

    @BindColor(R.color.weilai_color_104)
    int endColor;

    @BindView(R.id.img_full)
    ImageView imgFull;

    /**
     * Must be non-null whenever the shield icon can be tapped, because the click listener calls it
     * directly.
     */
    private ShieldCallBack mShieldCallBack;

    public PayAttentionSignUpNomalViewHolder(View itemView, PayAttentionAdapter adapter, ShieldCallBack callBack) {
        super(itemView, adapter);
        mShieldCallBack = callBack;
    }

    @Override
    protected void bindData(final ConcernBean.ListBean listBean) {
        super.bindData(listBean);

        // noNeedOrgAndTypeItem hides the whole category header for this row.
        clOrgType.setVisibility(listBean.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);

        //控制第一条的灰色view显示
        if (getAdapterPosition() == 0) {
            // Only the row at adapter position 0 shows the gray spacer; the else branch is needed
            // because a recycled holder may still show it from an earlier binding at position 0.
            viewHeadGray.setVisibility(View.VISIBLE);
        } else {
            viewHeadGray.setVisibility(View.GONE);
        }
        //判断登陆类型显示
        if (UserRepository.getInstance().isOrgIdenty()) {
            // For organization identity, flags "01" to "04" each set a label and a color; any
            // other flag leaves the text and color from the previous binding of this holder.
            if (TextUtils.equals(listBean.flag, "01")) {
                tvOrgType.setText("我的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            } else if (TextUtils.equals(listBean.flag, "02")) {
                tvOrgType.setText("我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_129));
            } else if (TextUtils.equals(listBean.flag, "03")) {
                tvOrgType.setText("为我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_002));
            } else if (TextUtils.equals(listBean.flag, "04")) {
                tvOrgType.setText("推优资讯");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else {
            // When logged out, only flags "01" and "02" set a label, and the text color is not
            // changed here.
            if (!UserRepository.getInstance().userIsLogin()) {
                if (TextUtils.equals(listBean.flag, "01")) {
                    tvOrgType.setText("周边机构推荐");
                } else if (TextUtils.equals(listBean.flag, "02")) {
                    tvOrgType.setText("推优资讯");
                }
            } else {
                if (UserRepository.getInstance().isNormalIdenty()) {
                    // For a normal user, an empty crerbioname gives the followed-organization
                    // label. Otherwise the name is followed by a guarantee suffix; a 12-character
                    // name is cut to its first 10 characters, then "..." and then the suffix.
                    if (TextUtils.isEmpty(listBean.crerbioname)) {
                        tvOrgType.setText("我关注的机构");
                        tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
                    } else {
                        if (listBean.crerbioname.length() > 10) {
                            tvOrgType.setText(listBean.crerbioname.substring(0, 10)
                                    .concat("...")
                                    .concat("提供信用担保"));
                        } else {
                            tvOrgType.setText(listBean.crerbioname.concat("提供信用担保"));
                        }
                        tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
                    }
                } else {
                    if (!UserRepository.getInstance().userIsLogin()) {
                        tvOrgType.setText("周边机构推荐");
                    } else if (UserRepository.getInstance().isSaleIdenty()) {
                        // For sale identity, allocationtype "01" and "03" each have their own
                        // label, and any other value, including null or empty, falls to the last
                        // label. Logged-in identities that are none of organization, normal or
                        // sale leave the label unchanged.
                        if (TextUtils.equals(listBean.allocationtype, "01")) {
                            tvOrgType.setText("我开拓的机构");
                        } else {
                            if (TextUtils.equals(listBean.allocationtype, "03")) {
                                tvOrgType.setText("商家介绍的机构");
                            } else {
                                tvOrgType.setText("机会抢单的机构");
                            }
                        }
                    }
                }
            }
        }
        tvMessageSource.setText("招生报名");
        if (!TextUtils.isEmpty(listBean.title)) {
            tvEntryTitle.setText(listBean.title);
        } else {
            tvEntryTitle.setText("");
        }

        if (!TextUtils.isEmpty(listBean.rbioname)) {
            tvOrgName.setText(CommonUtil.getOnameByLength(listBean.rbioname));
        } else {
            tvOrgName.setText("");
        }
        // When the item asks to hide, the teacher name is cleared; otherwise an empty uname also
        // clears it.
        if (listBean.isHideFlg()) {
            tvTeacherName.setText("");
        } else {
            if (!TextUtils.isEmpty(listBean.uname)) {
                tvTeacherName.setText(CommonUtil.getUnameByLength(listBean.uname));
            } else {
                tvTeacherName.setText("");
            }

        }
        //有效时间
        if (!TextUtils.isEmpty(listBean.endtime)) {
            // The date text is set only when endtime is non-empty, formatted as yyyy-MM-dd. The
            // status block below decides whether the view finally stays visible.
            tvValidityPeriod.setVisibility(View.VISIBLE);
            tvValidityPeriod.setText("有效期至："
                    .concat(TimeUtils.getDateWithString(listBean.endtime, "yyyy-MM-dd")));
        }

        //状态
        boolean noNeedStudentnum = false;//是否需要显示名额限制
        // Despite the name, true here means a quota exists to show, because studentnum is
        // non-zero. noNeedEndTime below works the same way: true when endtime is non-empty.
        if (listBean.studentnum != 0) {
            noNeedStudentnum = true;
        } else {
            noNeedStudentnum = false;
        }
        boolean noNeedEndTime = false;//是否需要显示有效期
        if (!TextUtils.isEmpty(listBean.endtime)) {
            noNeedEndTime = true;
        } else {
            noNeedEndTime = false;
        }
        //人数显示 已报名和名额限制不同
        boolean isOrgShow = false;
        // For example, an organization user viewing its own organization's item, or any sale user,
        // sees the sign-up count: activitynum 5 becomes "5人已报名".
        if ((listBean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) || UserRepository.getInstance().isSaleIdenty()) {
            isOrgShow = true;
        }
        if (isOrgShow) {
            tvEntryNum.setText(String.valueOf(listBean.activitynum).concat("人已报名"));
        } else {
            //人数限制
            if (listBean.studentnum == 99999999) {
                // 99999999 is the quota value shown as unlimited; any other value, for example 30,
                // is shown as the quota-limit prefix, then 30, then "人".
                tvEntryNum.setText("名额：不限");
            } else {
                tvEntryNum.setText("名额限制：".concat(String.valueOf(listBean.studentnum)).concat("人"));
            }
        }
        // Expired items hide the whole status row and show only the expired icon.
        if (listBean.isOutData()) {
            //过期 隐藏状态
            imgProcessing.setVisibility(View.GONE);
            imgExpired.setVisibility(View.VISIBLE);
            imgFull.setVisibility(View.GONE);
            rlProcessing.setVisibility(View.GONE);
        } else {
            // A full item swaps the in-progress and expired icons for the full icon; otherwise
            // the in-progress icon shows and the expired and full icons are hidden.
            if (listBean.isFull()){
                imgProcessing.setVisibility(View.GONE);
                imgExpired.setVisibility(View.GONE);
                imgFull.setVisibility(View.VISIBLE);
            }else {
                imgProcessing.setVisibility(View.VISIBLE);
                imgExpired.setVisibility(View.GONE);
                imgFull.setVisibility(View.GONE);
            }
            //未过期 显示状态
            if (noNeedStudentnum && noNeedEndTime) {//要显示人数 也要显示时间
                // With both a quota and an end time, the status row, the count and the date all
                // show.
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
            } else if (noNeedStudentnum) {//只要显示人数
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                // The net effect of the last two calls is that the date stays hidden and only the
                // count shows.
                tvValidityPeriod.setVisibility(View.GONE);
            } else if (noNeedEndTime) {//只显示时间
                rlProcessing.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                // With only an end time, the count text still shows for isOrgShow rows, since
                // their sign-up count does not depend on studentnum.
                if (isOrgShow) {
                    tvEntryNum.setVisibility(View.VISIBLE);
                } else {
                    tvEntryNum.setVisibility(View.GONE);
                }
            } else {//都不显示
                // With studentnum 0 and an empty endtime the whole row is hidden, including any
                // sign-up count set above.
                rlProcessing.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(listBean.createtime)) {
            // createtime is shown without its year; an empty value clears the text so a recycled
            // row shows no old time.
            tvTime.setText(TimeUtils.informationTimeNoYear(listBean.createtime));
        } else {
            tvTime.setText("");
        }

        imgShieldOrg.setVisibility(listBean.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);

        // Login and identity decide the final shield visibility. It is hidden when logged out or
        // for other identities. Normal users see it unless consta is "01", and organizations see
        // it unless the item's flag is "01".
        if (!UserRepository.getInstance().userIsLogin()) {//未登录不显示
            imgShieldOrg.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {//普通用户
            if (TextUtils.equals(listBean.consta, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {//机构 本机构不显示
            if (TextUtils.equals(listBean.flag, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else {//其他身份不显示
            imgShieldOrg.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so it captures this listBean. The position is read
        // at tap time, so it reflects moves since binding, and RecyclerView returns NO_POSITION
        // (-1) if the item is no longer in the adapter.
        imgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(listBean.rbiid, getAdapterPosition());
            }
        });
    }
}
