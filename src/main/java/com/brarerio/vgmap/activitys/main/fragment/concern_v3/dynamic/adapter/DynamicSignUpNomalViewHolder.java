/*
 * Binds one sign-up item of a concern feed into a text-only card: title, organisation and user
 * names, creation time, a validity date, a quota line, one of three status images, a recommended
 * tag and a shield icon. The adapter creates it with a ShieldCallBack and calls bindData for each
 * shown item. Status is shown by toggling three separate images. The quota and validity texts
 * share one row, whose visibility follows the item's state and the viewer's identity from
 * UserRepository. Tapping the shield icon reports the item id and position to the callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class DynamicSignUpNomalViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.view_head_gray)
    View mViewHeadGray;

    @BindView(R.id.tv_entry_title)
    TextView mTvEntryTitle;

    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;

    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;

    @BindView(R.id.lin_org_tea)
    LinearLayout mLinOrgTea;

    @BindView(R.id.tv_distance)
    TextView mTvDistance;

    @BindView(R.id.img_shield_org)
    ImageView mImgShieldOrg;

    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    //进行中
    @BindView(R.id.img_processing)
    ImageView mImgProcessing;
    @BindView(R.id.img_expired)
    ImageView mImgExpired;
    //已满员
    @BindView(R.id.img_full)
    ImageView mImgFull;

    @BindView(R.id.tv_entry_num)
    TextView mTvEntryNum;

    @BindView(R.id.tv_validity_period)
    TextView mTvValidityPeriod;
    @BindView(R.id.ll_processing)
    LinearLayout mLlProcessing;

    @BindView(R.id.view_bottom)
    View mViewBottom;

    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    /**
     * Receives shield-icon clicks. It is stored from the constructor and used only by the click
     * listener.
     */
    private ShieldCallBack mShieldCallBack;

    public DynamicSignUpNomalViewHolder(View itemView, DynamicAdapter adapter, ShieldCallBack shieldCallBack) {
        super(itemView, adapter);

        mShieldCallBack=shieldCallBack;
    }

    @Override
    protected void bindData(ConcernBean.ListBean item) {
        super.bindData(item);

        // The gray top strip shows only at adapter position 0. It is reset otherwise because
        // holders are reused.
        if(getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }

        // Empty fields clear their text, so a reused row keeps no old value.
        if(!TextUtils.isEmpty(item.title)){
            mTvEntryTitle.setText(item.title);
        }else{
            mTvEntryTitle.setText("");
        }

        if(!TextUtils.isEmpty(item.rbioname)){
            mTvOrgName.setText(CommonUtil.getOnameByLength(item.rbioname));
        }else{
            mTvOrgName.setText("");
        }

        // An item whose hide flag is set shows no user name, even when uname is present.
        if(item.isHideFlg()){
            mTvTeacherName.setText("");
        }else if(!TextUtils.isEmpty(item.uname)){
            mTvTeacherName.setText(CommonUtil.getUnameByLength(item.uname));
        }else{
            mTvTeacherName.setText("");
        }

        // The date is formatted as yyyy-MM-dd by TimeUtils. This visibility is only a starting
        // value: the non-expired branches below set it again, and the expired branch hides the
        // whole row.
        if(!TextUtils.isEmpty(item.endtime)){
            mTvValidityPeriod.setVisibility(View.VISIBLE);
            mTvValidityPeriod.setText("有效期至："
                    .concat(TimeUtils.getDateWithString(item.endtime, "yyyy-MM-dd")));
        }else{
            mTvValidityPeriod.setVisibility(View.GONE);
        }

        //是否有名额限制
        boolean hasLimit = item.studentnum != 0;
        //是否有截止日期
        boolean hasEndTime = !TextUtils.isEmpty(item.endtime);
        //是否是本机构（改变报名人数的显示），或者是营销
        boolean isSaleOrNot = (item.isMyOrg() && UserRepository.getInstance().isOrgIdenty())
                || UserRepository.getInstance().isSaleIdenty();

        // Org-own or sales viewers see the sign-up count. Others see the quota, where 99999999
        // means unlimited. For example, studentnum 20 shows the limit text with 20.
        if (isSaleOrNot){
            mTvEntryNum.setText(String.valueOf(item.activitynum).concat("人已报名"));
        }else {
            if (item.studentnum == 99999999){
                mTvEntryNum.setText("名额：不限");
            }else{
                mTvEntryNum.setText("名额限制：".concat(String.valueOf(item.studentnum)).concat("人"));
            }
        }

        // Expired items hide the whole quota and validity row. Only the expired image is shown on
        // this path.
        if (item.isOutData()){//已过期
            mImgProcessing.setVisibility(View.GONE);
            mImgExpired.setVisibility(View.VISIBLE);
            mImgFull.setVisibility(View.GONE);
            mLlProcessing.setVisibility(View.GONE);
        }else{
            // Full shows only the full image. While sign-up is open, the expired and full images
            // are hidden and mImgProcessing is shown.
            if (item.isFull()){//报名已满
                mImgProcessing.setVisibility(View.GONE);
                mImgExpired.setVisibility(View.GONE);
                mImgFull.setVisibility(View.VISIBLE);
            }else{//报名中
                mImgProcessing.setVisibility(View.VISIBLE);
                mImgExpired.setVisibility(View.GONE);
                mImgFull.setVisibility(View.GONE);
            }

           //不是全数据的时候展示名额，或者有效期的那一行才可见；
            // 当名额和有效期都存在且未过期的时候，要同时显示才行
            if(hasLimit && hasEndTime){
                //都展示
                mLlProcessing.setVisibility(View.VISIBLE);
                // With both a quota and an end time, the row, the count and the date are all
                // visible.
                mTvEntryNum.setVisibility(View.VISIBLE);
                mTvValidityPeriod.setVisibility(View.VISIBLE);
            }else if (hasLimit){//只有名额限制的状态下
                // With a quota and no end time, the row and count are shown. The later of the two
                // date calls decides, so the date ends up GONE.
                mLlProcessing.setVisibility(View.VISIBLE);

                mTvEntryNum.setVisibility(View.VISIBLE);
                //展示名额信息
                mTvValidityPeriod.setVisibility(View.VISIBLE);
                mTvValidityPeriod.setVisibility(View.GONE);//展示名额，不展示有效期
            }else if(hasEndTime){//只有有效期的状态下
                //展示有效期信息
                mLlProcessing.setVisibility(View.VISIBLE);
                // With an end time but studentnum 0, the date shows. The count shows only for
                // org-own or sales viewers, so a normal account sees just the date.
                mTvValidityPeriod.setVisibility(View.VISIBLE);

                if(isSaleOrNot){//并且是本机构信息,或者身份是营销
                    mTvEntryNum.setVisibility(View.VISIBLE);
                }else{
                    mTvEntryNum.setVisibility(View.GONE);
                }
            }else{//两种都不是的话就隐藏掉
                // With neither a quota nor an end time, only the row is hidden. Its children keep
                // whatever visibility earlier code gave them.
                mLlProcessing.setVisibility(View.GONE);
            }
        }
        // The creation time is written into mTvDistance, formatted by
        // TimeUtils.informationTimeNoYear, and cleared when empty.
        if(!TextUtils.isEmpty(item.createtime)){
            mTvDistance.setText(TimeUtils.informationTimeNoYear(item.createtime));
        }else{
            mTvDistance.setText("");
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
                // The recommended tag needs both flag "02" and an org identity.
                mTvRecommend.setVisibility(View.VISIBLE);
            }else {
                mTvRecommend.setVisibility(View.GONE);
            }
        } else {
            mTvRecommend.setVisibility(View.GONE);
        }

        mImgShieldOrg.setVisibility(View.GONE);
        // The listener is replaced on each bind, so it uses this item's rbiid. The position is
        // read when the click happens, not when the row was bound.
        mImgShieldOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(item.rbiid,getAdapterPosition());
            }
        });
    }
}
