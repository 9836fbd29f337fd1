/*
 * Binds one followed-feed entry with a full-width picture into a list row. The constructor fixes
 * the picture size from the screen width once. bindData then fills every view from a
 * ConcernBean.ListBean. It picks the label text and color from the current user's identity in
 * UserRepository and from the item's flag or allocationtype, and it decides whether the shield
 * icon shows. A click on that icon passes the item's rbiid and the row's current adapter position
 * to the ShieldCallBack given to the constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class PayAttentionInforBigPicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    /**
     * Receives shield clicks. It is set once in the constructor and called from the click listener
     * that each bind installs.
     */
    private ShieldCallBack mShieldCallBack;

    public PayAttentionInforBigPicViewHolder(View view, ShieldCallBack callBack, PayAttentionAdapter adapter) {
        super(view, adapter);
        mShieldCallBack = callBack;
        // The picture width is the phone width less 24 dp, and the height is 64% of that width,
        // truncated by the int cast. For example, a 1080 px screen where dp2px gives 72 yields
        // 1008 px wide and (int)(1008 * 0.64) = 645 px high. Doing this once here keeps the
        // arithmetic out of every bind.
        imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0f);
        imgHeight = (int) (imgWidth * 0.64);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.tv_message_source)
    TextView tvMessageSource;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.view_head_gray)
    View viewHeadGray;

    @BindView(R.id.cl_org_type)
    ConstraintLayout clOrgType;

    /**
     * Written only in the constructor and copied into imgBig's layout params on each bind.
     */
    private int imgWidth, imgHeight;

    @Override
    protected void bindData(ConcernBean.ListBean item) {
        // The base bind runs first, and the rest of this method then overwrites the row's views
        // for the new item.
        super.bindData(item);

        //需要隐藏类型
        clOrgType.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);

        // Only the row at adapter position 0 shows the gray header strip. Every other position
        // hides it explicitly, so a reused view does not carry the strip to a later row.
        if (getAdapterPosition() == 0) {
            viewHeadGray.setVisibility(View.VISIBLE);
        } else {
            viewHeadGray.setVisibility(View.GONE);
        }

        // The identity checks run in this order, and the first one that holds picks the label:
        // isOrgIdenty, then logged out, then isNormalIdenty, then isSaleIdenty. Org users get a
        // text and a color for each flag from "01" to "04".
        if (UserRepository.getInstance().isOrgIdenty()) {
            //我的机构、我担保的机构、为我担保的机构、推优资讯
            if (TextUtils.equals(item.flag, "01")) {
                tvOrgType.setText("我的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            } else if (TextUtils.equals(item.flag, "02")) {
                tvOrgType.setText("我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_129));
            } else if (TextUtils.equals(item.flag, "03")) {
                tvOrgType.setText("为我担保的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_002));
            } else if (TextUtils.equals(item.flag, "04")) {
                tvOrgType.setText("推优资讯");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else if (UserRepository.getInstance().userIsLogin() == false) {
            //未登录
            if (TextUtils.equals(item.flag, "01")) {
                // Logged-out users get a label only for flag "01" or "02", and this branch sets no
                // text color.
                tvOrgType.setText("周边机构推荐");
            } else if (TextUtils.equals(item.flag, "02")) {
                tvOrgType.setText("推优资讯");
            }
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            //普通用户
            if (TextUtils.equals(item.flag, "01")) {
                tvOrgType.setText("我关注的机构");
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
            } else {
                // For a normal user, any flag other than "01" shows crerbioname followed by a
                // fixed suffix. A name over 10 chars is cut, so a 12-char name keeps its first 10
                // chars plus "..." before the suffix, while an 8-char name is used whole. An empty
                // or null name shows a placeholder instead.
                if(!TextUtils.isEmpty(item.crerbioname)){
                    if(item.crerbioname.length()>10){
                        tvOrgType.setText(item.crerbioname.substring(0, 10).concat("...").concat("提供信用担保"));
                    }else{
                        tvOrgType.setText(item.crerbioname.concat("提供信用担保"));
                    }
                }else{
                    tvOrgType.setText("暂无");
                }
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }

        } else if (UserRepository.getInstance().isSaleIdenty()) {
            //商家
            if (TextUtils.equals(item.allocationtype, "01")) {
                // Sale users are labelled by allocationtype, not by flag. "01" and "03" have their
                // own text, and any other value, null included, falls through to the last label.
                tvOrgType.setText("我开拓的机构");
            } else if (TextUtils.equals(item.allocationtype, "03")) {
                tvOrgType.setText("商家介绍的机构");
            } else {
                tvOrgType.setText("机会抢单的机构");
            }
        }

        tvMessageSource.setText("资讯动态");

        // The cast requires imgBig's parent to be a LinearLayout. Any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgBig.getLayoutParams();

        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgBig.setLayoutParams(layoutParams);
        String picUrl = item.picurl;
        if (!TextUtils.isEmpty(picUrl)) {
            //去掉图片地址中的逗号
            String replace = picUrl.replace(",", "");
            // Glide shows the default image both while the request loads and when it fails.
            Glide.with(getContext())
                    .load(replace).error(R.mipmap.pre_default_image).placeholder(R.mipmap.pre_default_image)
                    .into(imgBig);
        }

        // Empty titles are written as "" rather than skipped, because the row's views are reused
        // and would otherwise keep the previous item's text.
        if (!TextUtils.isEmpty(item.title)) {
            tvTitle.setText(item.title);
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(item.createtime)) {
            // A non-empty createtime is formatted by TimeUtils.informationTimeNoYear, and an empty
            // one shows a placeholder.
            tvCreateTime.setText(TimeUtils.informationTimeNoYear(item.createtime));
        } else {
            tvCreateTime.setText("暂无");
        }
        if (!TextUtils.isEmpty(item.rbioname)) {
            // The org name goes through CommonUtil.getOnameByLength only when rbioname is
            // non-empty.
            tvOname.setText(CommonUtil.getOnameByLength(item.rbioname));
        }
        //隐藏机构官方
        if (item.isHideFlg()) {
            tvName.setText("");
        } else {
            // A missing user name clears the view, as the hidden case does.
            if (!TextUtils.isEmpty(item.uname)) {
                tvName.setText(CommonUtil.getUnameByLength(item.uname));
            } else {
                tvName.setText("");
            }
        }

        //屏蔽，需要隐藏
        imgShieldOrg.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);
        // Each branch below sets the icon's visibility. Logged-out users never see it. Normal
        // users see it unless consta is "01", and org users see it unless flag is "01". Any other
        // identity has it hidden.
        if (!UserRepository.getInstance().userIsLogin()) {
            //判断是否登录，如果为未登录用户，所有界面均不显示
            imgShieldOrg.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {
            //判断是否为普通用户，是否为我关注的机构
            if (TextUtils.equals(item.consta, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {
            //判断是否是机构身份,是否是我的机构
            if (TextUtils.equals(item.flag, "01")) {
                imgShieldOrg.setVisibility(View.GONE);
            } else {
                imgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else {
            imgShieldOrg.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so that it captures this item. getAdapterPosition is
        // read when the click happens, so the callback gets the row's position at that moment, not
        // the position it had when bound.
        imgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(item.rbiid, getAdapterPosition());
            }
        });
    }

}
