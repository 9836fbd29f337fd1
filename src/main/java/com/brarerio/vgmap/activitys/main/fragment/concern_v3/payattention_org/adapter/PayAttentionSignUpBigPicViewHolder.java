/*
 * Fills one sign-up (enrolment) card in the followed-organisations feed from a
 * ConcernBean.ListBean. The header label is chosen by the signed-in user's identity from
 * UserRepository (organisation, guest, normal or sales) together with the bean's flag, crerbioname
 * or allocationtype. The banner image is sized from the screen width once per holder, and the
 * quota line, status badge and shield icon then follow from the bean's counts, end time, expiry
 * and fullness. Clicking the shield icon hands the row's organisation id and current position to
 * the ShieldCallBack given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class PayAttentionSignUpBigPicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.img_entry_status)
    ImageView imgEntryStatus;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;
    @BindView(R.id.tv_message_source)
    TextView tvMessageSource;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    @BindView(R.id.cl_org_type)
    ConstraintLayout clOrgType;
    @BindView(R.id.tv_sign_count)
    TextView mTvSignCount;
    /**
     * Must be non-null whenever the shield icon can be shown, since its click listener calls it
     * without a check.
     */
    private ShieldCallBack mShieldCallBack;
    @BindView(R.id.rel_top)
    RelativeLayout mRelTop;
    /**
     * Computed once in the constructor and reused for every bind, so the banner size does not
     * follow later width changes of the screen.
     */
    private int imgWidth;
    private int imgHeight;

    public PayAttentionSignUpBigPicViewHolder(View itemView, PayAttentionAdapter adapter, ShieldCallBack shieldCallBack) {
        super(itemView, adapter);
        mShieldCallBack = shieldCallBack;
        // Full screen width minus a 24dp margin, with a 0.56 height ratio: if the width is 1080
        // and the margin comes to 72, imgWidth is 1008 and imgHeight is (int) 564.48 = 564.
        imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
        imgHeight = (int) (imgWidth * 0.56);
    }

    @Override
    protected void bindData(final ConcernBean.ListBean bean) {
        super.bindData(bean);

        // The header block is hidden per row when the bean asks for no organisation/type item,
        // independent of the label chosen below.
        clOrgType.setVisibility(bean.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);

        // Only the first adapter position shows the gray spacer; the else branch resets it so that
        // a recycled holder that was once at position 0 does not keep it.
        if (getAdapterPosition() == 0) {
            viewHeadGray.setVisibility(View.VISIBLE);
        } else {
            viewHeadGray.setVisibility(View.GONE);
        }
        // Organisation users get a label and colour per flag value; a flag outside the four listed
        // leaves the text and colour from the previous bind of this holder.
        if (UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(bean.flag, "01")) {
                tvOrgType.setText("我的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            } else if (TextUtils.equals(bean.flag, "02")) {
                tvOrgType.setText("我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_129));
            } else if (TextUtils.equals(bean.flag, "03")) {
                tvOrgType.setText("为我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_002));
            } else if (TextUtils.equals(bean.flag, "04")) {
                tvOrgType.setText("推优资讯");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else if (!UserRepository.getInstance().userIsLogin()) {
            if (TextUtils.equals(bean.flag, "01")) {
                tvOrgType.setText("周边机构推荐");
            } else if (TextUtils.equals(bean.flag, "02")) {
                tvOrgType.setText("推优资讯");
            }
        } else {
            // Logged-in users who are neither normal nor sales identity fall through without any
            // label change.
            if (UserRepository.getInstance().isNormalIdenty()){
                //我关注的机构
                if (TextUtils.isEmpty(bean.crerbioname)){
                    tvOrgType.setText("我关注的机构");
                    tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
                } else {
                    // Long sponsor names are cut to their first 10 characters plus an ellipsis
                    // before the guarantee suffix, so a 12-character name shows 10 characters,
                    // then "...", then the suffix, while names of up to 10 characters are shown
                    // whole.
                    if (bean.crerbioname.length() > 10) {
                        tvOrgType.setText(bean.crerbioname.substring(0, 10).concat("...").concat("提供信用担保"));
                    } else {
                        tvOrgType.setText(bean.crerbioname.concat("提供信用担保"));
                    }
                    tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
                }
            } else if (UserRepository.getInstance().isSaleIdenty()) {
                // For sales users, any allocationtype other than 01 or 03, including null, gets
                // the third label.
                if (TextUtils.equals(bean.allocationtype, "01")) {
                    tvOrgType.setText("我开拓的机构");
                } else if (TextUtils.equals(bean.allocationtype, "03")) {
                    tvOrgType.setText("商家介绍的机构");
                } else {
                    tvOrgType.setText("机会抢单的机构");
                }
            }
        }

        // The cast needs imgBig's parent to be a RelativeLayout. Width and height are written back
        // on each bind so that every recycled row has the same banner size.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imgBig.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;
        imgBig.setLayoutParams(imgParams);
        tvMessageSource.setText("招生报名");
        if (!TextUtils.isEmpty(bean.background)) {
            // Commas are stripped from the background value before it is used as the image
            // address, so "a,b" loads "ab".
            String s = bean.background.replace(",", "");
            Glide.with(getContext()).load(s).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgBig);
        } else {
            // With no background, the placeholder resource itself is loaded, which also replaces
            // any image left from a previous bind.
            Glide.with(getContext()).load(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgBig);
        }
        /**
         * 标题
         */
        if (!TextUtils.isEmpty(bean.title)) {
            tvTitle.setText(bean.title);
        } else {
            tvTitle.setText("");
        }
        /**
         * 机构名称
         */
        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOname.setText(CommonUtil.getOnameByLength(bean.rbioname));
        } else {
            tvOname.setText("");
        }
        /**
         * 操作人
         */
        if (bean.isHideFlg()) {
            tvName.setText("");
        } else {
            // With an empty uname the name view is cleared.
            if (!TextUtils.isEmpty(bean.uname)) {
                tvName.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                tvName.setText("");
            }
        }
        /**
         * 日期
         */
        if (!TextUtils.isEmpty(bean.createtime)) {
            tvCreateTime.setText(TimeUtils.informationTimeNoYear(bean.createtime));
        } else {
            tvCreateTime.setText("");
        }

        /**
         * 名额
         */
        boolean limitFlg = bean.studentnum != 0;
        /**
         * 有效期
         */
        boolean timeFlg = !TextUtils.isEmpty(bean.endtime);

        // The registered count is shown to organisation users viewing their own organisation's
        // entry and to all sales users; everyone else sees the quota instead.
        boolean isShowNum = (bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) || UserRepository.getInstance().isSaleIdenty();

        // An empty prefix, so the text becomes just the number plus the registered suffix, for
        // example 12 gives "12人已报名".
        String signCountStr = "";
        if (isShowNum) {
            mTvSignCount.setText(signCountStr.concat(String.valueOf(bean.activitynum)).concat("人已报名"));
        } else {
            // 99999999 gets its own fixed label instead of a number; any other value, including 0,
            // is printed as the quota.
            if (bean.studentnum == 99999999) {
                mTvSignCount.setText("名额：不限");
            } else {
                mTvSignCount.setText("名额限制：".concat(String.valueOf(bean.studentnum)).concat("人"));
            }
        }

        // The margins are changed on the existing params object of imgEntryStatus rather than on a
        // new one.
        RelativeLayout.LayoutParams entryStatuslp = (RelativeLayout.LayoutParams) imgEntryStatus.getLayoutParams();
        // An expired entry is checked first, so it shows the expired badge even when it is also
        // full.
        if (bean.isOutData()){
            imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
            entryStatuslp.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, ViewUtils.dp2px(getContext(), 7));
        } else {
            // Full and open entries differ only in badge image and bottom margin, 7dp versus 0.
            if (bean.isFull()) {
                imgEntryStatus.setImageResource(R.mipmap.jxz_lable_zy);
                entryStatuslp.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, ViewUtils.dp2px(getContext(), 7));
            } else {
                imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
                entryStatuslp.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, ViewUtils.dp2px(getContext(), 0));
            }

            // The quota line is visible whenever a quota is set (studentnum not 0). With only an
            // end time it shows just when isShowNum is true, for example for a sales user with
            // studentnum 0 and a non-empty endtime, and with neither it is hidden.
            if (limitFlg && timeFlg) {
                mTvSignCount.setVisibility(View.VISIBLE);
            } else if (limitFlg) {
                mTvSignCount.setVisibility(View.VISIBLE);
            } else if (timeFlg) {
                if (isShowNum){
                    mTvSignCount.setVisibility(View.VISIBLE);
                } else {
                    mTvSignCount.setVisibility(View.GONE);
                }
            } else {
                mTvSignCount.setVisibility(View.GONE);
            }
        }


        imgShieldOrg.setVisibility(bean.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);
        // The final visibility comes from login and identity: hidden for guests, hidden for normal
        // users when consta is 01, hidden for organisation users when flag is 01, hidden for any
        // other identity, and shown otherwise.
        if (!UserRepository.getInstance().userIsLogin()) {
            //未登录
            imgShieldOrg.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {
            if (TextUtils.equals(bean.consta, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(bean.flag, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else {
            imgShieldOrg.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that it captures the current bean.
        imgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so it reflects where the row
                // sits when the icon is tapped.
                mShieldCallBack.setShileLogin(bean.rbiid, getAdapterPosition());
            }
        });

    }
}
