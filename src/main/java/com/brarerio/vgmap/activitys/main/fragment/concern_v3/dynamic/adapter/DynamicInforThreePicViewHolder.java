/*
 * Fills a feed row with a title over three side-by-side pictures. The constructor works out one
 * picture size from the screen width. bindData then sets the gray header for the first row and the
 * time. It loads three images via Glide when picurl holds at least three comma-separated URLs,
 * then sets the title, the shortened organisation and poster names, the shield icon and the
 * recommend tag from the bean and the user's role in UserRepository. Shield taps go to the
 * ShieldCallBack with the bean's rbiid and the current position.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DynamicInforThreePicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_one)
    ImageView mImgOne;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.tv_oname)
    TextView mTvOname;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.img_shield_org)
    ImageView mImgShieldOrg;
    @BindView(R.id.ll_cenall)
    LinearLayout mLlCenall;
    @BindView(R.id.view_head_gray)
    View mViewHeadGray;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;

    /**
     * Computed once in the constructor: a third of the screen width after 32 dp of margin, with
     * the height at 0.64 of that. For example, 1080 px with 96 px of margin gives 324 by 207.
     */
    private int imgWidth, imgHeight;
    private ShieldCallBack mShieldCallBack;

    public DynamicInforThreePicViewHolder(View itemView, DynamicAdapter mAdapter,
                                          ShieldCallBack mShieldCallBack) {
        super(itemView, mAdapter);
        this.mShieldCallBack = mShieldCallBack;
        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) * 0.33);
        imgHeight = (int) (imgWidth * 0.64);
    }

    @Override
    protected void bindData(final ConcernBean.ListBean bean) {
        super.bindData(bean);
        // Only position 0 shows the gray strip above the row. Other rows reset it to GONE because
        // holders are reused.
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.createtime)) {
            mTvCreateTime.setText(TimeUtils.informationTimeNoYear(bean.createtime));
        } else {
            mTvCreateTime.setText("");
        }
        if (!TextUtils.isEmpty(bean.picurl)) {
            // Splitting "a.jpg,b.jpg,c.jpg" gives three URLs, one per view. With only two, as in
            // "a.jpg,b.jpg", no image is loaded, and any URL after the third is ignored.
            String[] imgUrl = bean.picurl.split(",");
            if (imgUrl.length >= 3) {
                Glide.with(getContext()).load(imgUrl[0])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(mImgOne);
                Glide.with(getContext()).load(imgUrl[1])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(mImgTwo);
                Glide.with(getContext()).load(imgUrl[2])
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(mImgThree);
            }
            // The first picture's LayoutParams object is given to all three views, so they share
            // one width and height. The cast assumes a LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgOne.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            mImgOne.setLayoutParams(layoutParams);
            mImgTwo.setLayoutParams(layoutParams);
            mImgThree.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(bean.title)) {
            mTvTitle.setText(bean.title);
        } else {
            mTvTitle.setText("");
        }
        // The organisation name is shortened by CommonUtil.getOnameByLength; an empty value
        // becomes "" so a recycled row shows no stale name.
        if (!TextUtils.isEmpty(bean.rbioname)) {
            mTvOname.setText(CommonUtil.getOnameByLength(bean.rbioname));
        } else {
            mTvOname.setText("");
        }
        // A bean flagged to hide the poster shows no name even when uname is set.
        if (bean.isHideFlg()) {
            mTvName.setText("");
        } else {
            if (!TextUtils.isEmpty(bean.uname)) {
                mTvName.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                mTvName.setText("");
            }
        }
        // 条目控制是否显示屏蔽按钮
        mImgShieldOrg.setVisibility(bean.noNeedOrgAndTypeItem ?
                View.GONE : View.VISIBLE);
        // 未登录情况下
        if (!UserRepository.getInstance().userIsLogin()) {
            mImgShieldOrg.setVisibility(View.GONE);
        }
        // 普通用户身份下
        else if (UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isNormalIdenty()) {
            // For a normal-identity user, the consta value "01" selects the hidden state for the
            // shield icon.
            if (TextUtils.equals(bean.consta, "01")) {
                mImgShieldOrg.setVisibility(View.GONE);
            } else {
                mImgShieldOrg.setVisibility(View.VISIBLE);
            }
            // 机构用户身份下
        } else if (UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isOrgIdenty()) {
            // For an organisation-identity user, the flag value "01" is what selects the hidden
            // state instead.
            if (TextUtils.equals(bean.flag, "01")) {
                mImgShieldOrg.setVisibility(View.GONE);
            } else {
                mImgShieldOrg.setVisibility(View.VISIBLE);
            }
        } else {
            mImgShieldOrg.setVisibility(View.GONE);
        }

        // 处理机构发布的内容中，重点推荐的显示问题
        if (TextUtils.equals(bean.flag, "02")) {
            // The recommend tag is shown only when flag is "02" and the current user has
            // organisation identity.
            if (UserRepository.getInstance().isOrgIdenty()) {
                mTvRecommend.setVisibility(View.VISIBLE);
            } else {
                mTvRecommend.setVisibility(View.GONE);
            }
        } else {
            mTvRecommend.setVisibility(View.GONE);
        }

        // 处理屏蔽机构事件
        mImgShieldOrg.setVisibility(View.GONE);
        mImgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is evaluated at tap time, so the callback receives the row's
                // current place in the list.
                mShieldCallBack.setShileLogin(bean.rbiid, getAdapterPosition());
            }
        });
    }
}
