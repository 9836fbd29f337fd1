/*
 * Binds one sign-up item of a concern feed into a card with a wide cover image, title,
 * organisation and user names, creation time, a sign-up status badge, a quota line, a recommended
 * tag and a shield icon. The adapter builds the holder once with a ShieldCallBack, then calls
 * bindData for each item it shows. Most texts are reset to empty when their field is empty, so a
 * reused row does not keep the last item's values. Display choices depend on both the item's
 * fields and the signed-in user's identity from UserRepository. Tapping the shield icon hands the
 * item id and position back to the callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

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

/**
 * The generic parameter ties this holder to ConcernBean.ListBean, the item type bindData receives.
 */
public class DynamicSignUpBigPicViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.view_head_gray)
    View mViewHeadGray;
    @BindView(R.id.img_big)
    ImageView mImgBig;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_entry_status)
    ImageView mImgEntryStatus;
    @BindView(R.id.tv_sign_count)
    TextView mTvSignCount;
    @BindView(R.id.rel_top)
    RelativeLayout mRelTop;
    @BindView(R.id.tv_oname)
    TextView mTvOname;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.img_shield_org)
    ImageView mImgShieldOrg;
    @BindView(R.id.tv_entry_num)
    TextView mTvEntryNum;
    @BindView(R.id.tv_validity_period)
    TextView mTvValidityPeriod;
    @BindView(R.id.rl_processing)
    LinearLayout mRlProcessing;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    /**
     * Cover size in pixels, computed once per holder so that each bind only copies it into the
     * layout params.
     */
    private int imgWidth, imgHeight;
    private ShieldCallBack mShieldCallBack;

    /**
     * Width is the screen width minus 24dp of side space, and height is 56% of that width,
     * truncated. For example, on a 1080px screen where 24dp is 72px, width is 1008 and height is
     * (int)(1008 × 0.56) = 564.
     */
    public DynamicSignUpBigPicViewHolder(View itemView, DynamicAdapter adapter, ShieldCallBack shieldCallBack) {
        super(itemView, adapter);
        mShieldCallBack=shieldCallBack;
        imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
        imgHeight = (int) (imgWidth * 0.56);
    }

    @Override
    protected void bindData(ConcernBean.ListBean item) {
        super.bindData(item);

        // Only the first row in the adapter gets the gray top strip. The else branch is needed
        // because a holder that moves away from position 0 would otherwise keep the strip.
        if(getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }

        // The cast assumes the cover image sits in a RelativeLayout and fails otherwise.
        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mImgBig.getLayoutParams();
        imgLp.width = imgWidth;
        imgLp.height = imgHeight;
        mImgBig.setLayoutParams(imgLp);

        // With an empty background the default image is shown. Commas are stripped
        // from the URL before loading, and load failures show the default image.
        if (!TextUtils.isEmpty(item.background)) {
            String photoUrl = item.background.replace(",", "");
            Glide.with(getContext())
                    .load(photoUrl)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mImgBig);
        } else {
            Glide.with(getContext())
                    .load(R.mipmap.pre_default_image)
                    .into(mImgBig);
        }

        // Each text is cleared when its field is empty, so a reused row never shows the previous
        // item's text.
        if(!TextUtils.isEmpty(item.title)){
            mTvTitle.setText(item.title);
        }else{
            mTvTitle.setText("");
        }

        if(!TextUtils.isEmpty(item.rbioname)){
            mTvOname.setText(CommonUtil.getOnameByLength(item.rbioname));
        }else{
            mTvOname.setText("");
        }

        // An item whose hide flag is set shows no user name, even when uname is present.
        if(item.isHideFlg()){
            mTvName.setText("");
        }else if(!TextUtils.isEmpty(item.uname)){
            mTvName.setText(CommonUtil.getUnameByLength(item.uname));
        }else{
            mTvName.setText("");
        }

        if(!TextUtils.isEmpty(item.createtime)){
            mTvCreateTime.setText(TimeUtils.informationTimeNoYear(item.createtime));
        }else{
            mTvCreateTime.setText("");
        }

        //是否有名额限制
        boolean hasLimit = item.studentnum != 0;
        //是否有截止日期
        boolean hasEndTime = !TextUtils.isEmpty(item.endtime);
        //是否是本机构（改变报名人数的显示），或者是营销
        boolean isSaleOrNot = (item.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) || UserRepository.getInstance().isSaleIdenty();
        // Org accounts viewing their own organisation's item, and sales accounts, see how many
        // have signed up. Everyone else sees the quota, where 99999999 means unlimited. For
        // example, studentnum 30 gives the limit text with 30, and 99999999 gives the unlimited
        // text.
        if (isSaleOrNot){
            mTvSignCount.setText(String.valueOf(item.activitynum).concat("人已报名"));
        }else {
            if (item.studentnum == 99999999){
                mTvSignCount.setText("名额：不限");
            }else{
                mTvSignCount.setText("名额限制：".concat(String.valueOf(item.studentnum)).concat("人"));
            }
        }

        // Badge margins are written into the badge's current layout params: expired and full
        // badges get a 7dp bottom margin, and the open badge gets none.
        RelativeLayout.LayoutParams imgStatusLayoutParams = (RelativeLayout.LayoutParams) mImgEntryStatus.getLayoutParams();
        if (item.isOutData()){//已过期
            mImgEntryStatus.setImageResource(R.mipmap.ygq_lable);
            imgStatusLayoutParams.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, ViewUtils.dp2px(getContext(), 7));
        }else{
            if (item.isFull()){//报名已满
                mImgEntryStatus.setImageResource(R.mipmap.jxz_lable_zy);
                imgStatusLayoutParams.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, ViewUtils.dp2px(getContext(), 7));
            }else{//报名中
                mImgEntryStatus.setImageResource(R.mipmap.bmz_lable);
                imgStatusLayoutParams.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, ViewUtils.dp2px(getContext(), 0));
            }

            //不是全数据的时候展示名额，或者有效期的那一行才可见；    当名额和有效期都存在且未过期的时候，要同时显示才行
            if(hasLimit && hasEndTime){
                // Non-zero studentnum with an end time shows the line. The next branch gives the
                // same result without an end time, so any quota makes the line visible.
                mTvSignCount.setVisibility(View.VISIBLE);
            }else if (hasLimit){//只有名额限制的状态下
               mTvSignCount.setVisibility(View.VISIBLE);
            }else if(hasEndTime){//只有有效期的状态下
                // Reached with an end time but studentnum 0. Here the line shows only for org-own
                // or sales viewers, so a normal account sees it hidden.
                if(isSaleOrNot){//并且是本机构信息,或者身份是营销
                    mTvSignCount.setVisibility(View.VISIBLE);
                }else{
                    mTvSignCount.setVisibility(View.GONE);
                }
            }else{//两种都不是的话就隐藏掉
                mTvSignCount.setVisibility(View.GONE);
            }
        }
        mImgShieldOrg.setVisibility(item.noNeedOrgAndTypeItem ? View.GONE : View.VISIBLE);

        if(!UserRepository.getInstance().userIsLogin()){
            mImgShieldOrg.setVisibility(View.GONE);
        }else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {
            if (TextUtils.equals(item.consta, "01")) {
                //个人账号已经屏蔽机构/老师信息
                mImgShieldOrg.setVisibility(View.GONE);
            } else {
                mImgShieldOrg.setVisibility(View.VISIBLE);
            }
        }else if(UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()){
            if (TextUtils.equals(item.flag,"01")){
                //机构账号已经屏蔽该机构信息
                mImgShieldOrg.setVisibility(View.GONE);
            }else{
                mImgShieldOrg.setVisibility(View.VISIBLE);
            }
        }else{
            mImgShieldOrg.setVisibility(View.GONE);
        }

        //当  flag=02   已推荐 的时候：
        if (TextUtils.equals(item.flag, "02")) {
            //如果是机构账号，显示“已推荐”标记。普通账号：不显示
            if (UserRepository.getInstance().isOrgIdenty()){
                // The recommended tag needs both flag "02" and an org identity. A normal account
                // with the same flag gets GONE.
                mTvRecommend.setVisibility(View.VISIBLE);
            }else {
                mTvRecommend.setVisibility(View.GONE);
            }
        } else {
            mTvRecommend.setVisibility(View.GONE);
        }

        mImgShieldOrg.setVisibility(View.GONE);
        // A new listener replaces the old one on each bind, so a click refers to this item's
        // rbiid. getAdapterPosition is read at click time, so it reflects the row's position then
        // rather than at bind time. RecyclerView reports NO_POSITION for a row that is being
        // removed.
        mImgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(item.rbiid,getAdapterPosition());
            }
        });
    }
}
