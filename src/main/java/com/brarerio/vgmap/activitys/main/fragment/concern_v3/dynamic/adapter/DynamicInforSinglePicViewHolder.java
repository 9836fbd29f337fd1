/*
 * Fills one feed row that pairs text with a single picture. bindData, run for each row the adapter
 * binds, sets the title, organisation name, poster name and time. It sizes the picture from the
 * screen width and loads it with Glide. It also sets the gray header strip, shield icon and
 * recommend tag from the row position, the bean and the signed-in user's role in UserRepository.
 * Tapping the shield icon hands the bean's rbiid and the current adapter position to the
 * ShieldCallBack given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class DynamicInforSinglePicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_orgname)
    TextView mTvOrgname;
    @BindView(R.id.tv_pushname)
    TextView mTvPushname;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_shield)
    ImageView mImgShield;
    @BindView(R.id.img_single)
    ImageView mImgSingle;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.view_head_gray)
    View mViewHeadGray;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.ll_cenall)
    RelativeLayout mLlCenall;
    // 图片宽度为屏幕宽度（减去边距）的三分之一
    private int imgWidth =
            (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) * 0.33);
    /**
     * Field initializers run once per holder, so the size is fixed before any bind. With a 1080 px
     * screen and dp2px returning 96 for 32 dp, the width is (1080 - 96) * 0.33 = 324.72, cut to
     * 324, and this height is 324 * 0.64 = 207.36, cut to 207.
     */
    private int imgHeight = (int) (imgWidth * 0.64);

    public DynamicInforSinglePicViewHolder(View itemView, DynamicAdapter mAdapter,
                                           ShieldCallBack mShieldCallBack) {
        super(itemView, mAdapter);
        this.mShieldCallBack = mShieldCallBack;
    }

    /**
     * Receiver for shield taps; set by the constructor and called from the click listener that
     * bindData installs.
     */
    private ShieldCallBack mShieldCallBack;

    @Override
    protected void bindData(final ConcernBean.ListBean bean) {
        super.bindData(bean);
        // 第一个item的顶部显示灰色背景
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }
        // Empty titles are set to "" explicitly, since a recycled holder would otherwise keep the
        // previous row's text.
        if (!TextUtils.isEmpty(bean.title)) {
            mTvTitle.setText(bean.title);
        } else {
            mTvTitle.setText("");
        }
        mTvOrgname.setText(bean.rbioname);
        // When the bean asks to hide the poster, the name is blanked. Otherwise a non-empty uname
        // is shortened by CommonUtil.getUnameByLength before it is shown.
        if (bean.isHideFlg()) {
            mTvPushname.setText("");
        } else {
            if (!TextUtils.isEmpty(bean.uname)) {
                mTvPushname.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                mTvPushname.setText("");
            }
        }
        // The cast assumes the picture's parent is a RelativeLayout; another parent type in the
        // layout would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mImgSingle.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        mImgSingle.setLayoutParams(layoutParams);
        String imgPath = bean.picurl;
        if (!TextUtils.isEmpty(imgPath)) {
            // Commas are removed so a value such as "a.jpg," loads as "a.jpg"; the default image
            // shows while loading and when loading fails.
            imgPath = imgPath.replace(",", "");
            Glide.with(getContext()).load(imgPath)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image).into(mImgSingle);
        }
        // A missing createtime becomes "" so no stale time stays on a reused row.
        if (!TextUtils.isEmpty(bean.createtime)) {
            mTvTime.setText(TimeUtils.informationTimeNoYear(bean.createtime));
        } else {
            mTvTime.setText("");
        }
        // 条目控制是否显示屏蔽按钮
        mImgShield.setVisibility(bean.noNeedOrgAndTypeItem ?
                View.GONE : View.VISIBLE);
        // 未登录情况下
        if (!UserRepository.getInstance().userIsLogin()) {
            mImgShield.setVisibility(View.GONE);
        }
        // 普通用户身份下
        else if (UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isNormalIdenty()) {
            if (TextUtils.equals(bean.consta, "01")) {
                mImgShield.setVisibility(View.GONE);
            } else {
                mImgShield.setVisibility(View.VISIBLE);
            }
            // 机构用户身份下
        } else if (UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(bean.flag, "01")) {
                mImgShield.setVisibility(View.GONE);
            } else {
                mImgShield.setVisibility(View.VISIBLE);
            }
        } else {
            mImgShield.setVisibility(View.GONE);
        }

        // 处理机构发布的内容中，重点推荐的显示问题
        if (TextUtils.equals(bean.flag, "02")) {
            // The recommend tag needs both a flag of "02" and a user with organisation identity;
            // every other combination hides it.
            if (UserRepository.getInstance().isOrgIdenty()) {
                mTvRecommend.setVisibility(View.VISIBLE);
            } else {
                mTvRecommend.setVisibility(View.GONE);
            }
        } else {
            mTvRecommend.setVisibility(View.GONE);
        }

        // 处理屏蔽机构事件
        mImgShield.setVisibility(View.GONE);
        mImgShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not at bind time, so it follows any
                // moves since the row was bound.
                mShieldCallBack.setShileLogin(bean.rbiid, getAdapterPosition());
            }
        });
    }
}
