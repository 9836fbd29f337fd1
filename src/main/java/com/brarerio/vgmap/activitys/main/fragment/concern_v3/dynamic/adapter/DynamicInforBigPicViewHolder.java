/*
 * Binds one news item with a large picture into its row. The constructor computes an image size
 * from the screen width minus 24dp. bindData applies that size and loads the picture, hiding the
 * image when there is no URL, and fills the title, time, organisation name and user name. It then
 * decides the shield icon and the recommend tag from login state, user identity and the item's
 * flags. Clicking the shield icon passes the item's rbiid and current position to the
 * ShieldCallBack.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class DynamicInforBigPicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {


    @BindView(com.brarerio.vgmap.R.id.img_big)
    ImageView mImgBig;
    @BindView(com.brarerio.vgmap.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.brarerio.vgmap.R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(com.brarerio.vgmap.R.id.tv_oname)
    TextView mTvOname;
    @BindView(com.brarerio.vgmap.R.id.tv_name)
    TextView mTvName;
    @BindView(com.brarerio.vgmap.R.id.img_shield_org)
    ImageView mImgShieldOrg;
    @BindView(com.brarerio.vgmap.R.id.ll_cenall)
    LinearLayout mLlCenall;
    @BindView(com.brarerio.vgmap.R.id.img_chat)
    ImageView mImgChat;
    @BindView(com.brarerio.vgmap.R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(com.brarerio.vgmap.R.id.view_head_gray)
    View mViewHeadGray;

    private ShieldCallBack mShieldCallBack;
    /**
     * Computed once per holder: the height is 0.64 of the width, e.g. a width of 1008 gives (int)
     * 645.12 = 645.
     */
    private int imgWidth;
    private int imgHeight;

    public DynamicInforBigPicViewHolder(View itemView, ShieldCallBack shieldCallBack, DynamicAdapter adapter) {
        super(itemView, adapter);
        mShieldCallBack = shieldCallBack;
        imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0F);
        imgHeight = (int) (imgWidth * 0.64);

    }

    @Override
    protected void bindData(ConcernBean.ListBean bean) {
        super.bindData(bean);
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }
        // The cast requires img_big to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgBig.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        mImgBig.setLayoutParams(layoutParams);
        String picurl = bean.picurl;

        if (!TextUtils.isEmpty(picurl)) {
            mImgBig.setVisibility(View.VISIBLE);
            // When there is a picture, this replaces the 0.64 height set above with 9/16 of the
            // screen width minus 24dp, e.g. 1008 * 9 / 16 = 567 with integer division. It edits
            // the params object already applied to the view.
            mImgBig.getLayoutParams().height = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0F)) * 9 / 16;
            // Every comma is removed from the URL, e.g. "a,b" becomes "ab"; the string is not
            // split.
            String s = picurl.replace(",", "");
            // Loading straight into the view replaces any earlier request on it and shows the
            // placeholder and error image.
            Glide.with(getContext()).load(s)
                    .error(com.brarerio.vgmap.R.mipmap.pre_default_image)
                    .placeholder(com.brarerio.vgmap.R.mipmap.pre_default_image)
                    .into(mImgBig);

        } else {
            mImgBig.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.title)) {
            mTvTitle.setText(bean.title);
        } else {
            mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.createtime)) {
            mTvCreateTime.setText(TimeUtils.informationTimeNoYear(bean.createtime));
        } else {
            mTvCreateTime.setText("暂无");
        }
        if (!TextUtils.isEmpty(bean.rbioname)) {
            mTvOname.setText(CommonUtil.getOnameByLength(bean.rbioname));
        } else {
            mTvOname.setText("");
        }
        // When isHideFlg is true, the user name is blanked even if uname is set.
        if (bean.isHideFlg()) {
            mTvName.setText("");
        } else {
            if (!TextUtils.isEmpty(bean.uname)) {
                mTvName.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                mTvName.setText("");
            }
        }

        // This first value comes from noNeedOrgAndTypeItem; the login and identity checks below
        // overwrite it.
        mImgShieldOrg.setVisibility(bean.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);
        // A logged-out user gets the icon hidden.
        if (!UserRepository.getInstance().userIsLogin()) {//未登录
            mImgShieldOrg.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {

            // For a normal-identity user, consta "01" hides the icon; for an organisation-identity
            // user, flag "01" does.
            if (TextUtils.equals(bean.consta, "01")) {
                mImgShieldOrg.setVisibility(View.GONE);
            } else {//屏蔽
                mImgShieldOrg.setVisibility(View.VISIBLE);
            }


        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(bean.flag, "01")) {
                mImgShieldOrg.setVisibility(View.GONE);
            } else {//屏蔽
                mImgShieldOrg.setVisibility(View.VISIBLE);
            }

        } else {
            mImgShieldOrg.setVisibility(View.GONE);
        }

        // The recommend tag needs both flag "02" and an organisation-identity user; every other
        // case hides it, which also resets recycled rows.
        if (TextUtils.equals(bean.flag, "02")) {
            if (UserRepository.getInstance().isOrgIdenty()) {
                mTvRecommend.setVisibility(View.VISIBLE);
            } else {
                mTvRecommend.setVisibility(View.GONE);
            }

        } else {
            mTvRecommend.setVisibility(View.GONE);
        }

        mImgShieldOrg.setVisibility(View.GONE);
        // The position is read when clicked, so it matches the row's place in the list at that
        // moment.
        mImgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShieldCallBack.setShileLogin(bean.rbiid, getAdapterPosition());
            }
        });

    }
}
