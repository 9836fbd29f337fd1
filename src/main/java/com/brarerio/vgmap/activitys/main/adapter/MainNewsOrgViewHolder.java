/*
 * Fills one feed row that describes an organization, using an AttentionNewListBean.ListBean.
 * bindData writes the counts, distance, time, level flag, name, logo and category into the views
 * that ButterKnife binds. It then picks a colored caption and decides whether to show the new-item
 * hint, based on which identity UserRepository reports for the current user. The constructor wraps
 * the shield callback in one OnShieldClickListener and stores the last-update time, and every
 * bindData call points that listener at the bound item. Rows are recycled, so each view whose
 * state depends on the item is set or reset on every bind.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionNewListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class MainNewsOrgViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean> {
    @BindView(R.id.tv_others_do)
    TextView tvOthersDo;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.rel_org_updated)
    RelativeLayout relOrgUpdated;
    @BindView(R.id.view_e5)
    View viewE5;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_org_otype)
    TextView tvOrgOtype;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_org_call_num)
    TextView tvOrgCallNum;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNomalCallNum;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNomalCall;

    /**
     * The four color ints injected by ButterKnife feed the two-entry arrays below, where each
     * array pairs one of the first three colors with endColor.
     */
    @BindColor(R.color.color_121)
    int nearColor;
    @BindColor(R.color.color_122)
    int sameColor;
    @BindColor(R.color.color_123)
    int attendColor;
    @BindColor(R.color.weilai_color_104)
    int endColor;

    /**
     * Each array copies the color ints as they stand when instance initializers run, right after
     * the super constructor returns, so later writes to those fields never reach the arrays.
     * colorTh holds the same pair as colorGx.
     */
    private int[] colorGz = {attendColor, endColor};
    private int[] colorGx = {sameColor, endColor};
    private int[] colorZb = {nearColor, endColor};
    private int[] colorTh = {sameColor, endColor};
    /**
     * There is one listener per holder, reused across binds, and bindData overwrites its fields,
     * so a tap reports the item that was bound last.
     */
    private OnShieldClickListener onShieldClickListener;

    /**
     * Reference time from the adapter; only items whose createtime is after it can show the hint.
     */
    private String mLastUpdateTime;


    public MainNewsOrgViewHolder(View viewHolder, MainNewAdapter adapter,MainNewAdapter.ShieldCallBack callback,String time) {
        super(viewHolder, adapter);
        onShieldClickListener =new OnShieldClickListener(callback);
        this.mLastUpdateTime = time;
    }




    @Override
    protected void bindData(AttentionNewListBean.ListBean listBean) {
        super.bindData(listBean);
        int creditnum = listBean.creditnum;
        // A zero or negative credit count uses INVISIBLE, which keeps the block's space, while the
        // call count below uses GONE, which collapses it. For example, creditnum 0 and callnum 3
        // leave an empty slot next to a call block that reads 3.
        if (creditnum <= 0) {
            llOrgCall.setVisibility(View.INVISIBLE);
        } else {
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(creditnum));
        }

        int callnum = listBean.callnum;
        if(callnum<=0){
            llNomalCall.setVisibility(View.GONE);
        }else{
            llNomalCall.setVisibility(View.VISIBLE);
            tvNomalCallNum.setText(String.valueOf(callnum));
        }


        // dis0 is preferred, and distance is shown only when the formatted dis0 text equals
        // exactly "0m".
        if (TextUtils.equals(CommonUtil.getDistance(listBean.dis0),"0m")){
            tvDistance.setText(CommonUtil.getDistance(listBean.distance));
        }else{
            tvDistance.setText(CommonUtil.getDistance(listBean.dis0));
        }
        tvUpdateTime.setText(TimeUtils.informationTime(listBean.createtime));
        imgFlag.setImageResource(CommonUtil.findImageByLevel(listBean.remarklev));
        tvOrgName.setText(listBean.rbioname);
        Glide.with(getContext()).load(listBean.rbilogo).into(imgOrgLogo);

        String categoryByOtype = CategoryUtil.findCategoryByOtype(listBean.rbiotype);
        // A null or empty category from the lookup falls back to a fixed placeholder label.
        if (!TextUtils.isEmpty(categoryByOtype)) {
            tvOrgOtype.setText(categoryByOtype);
        } else {
            tvOrgOtype.setText("暂无机构标签");
        }
        //设置认证后的标志
        if (TextUtils.equals(listBean.identificationtype, "02")){
            // setCompoundDrawables draws a drawable at its own bounds, and a drawable with no
            // bounds set has zero size, so the bounds are set to its minimum size first.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.has_approve);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvOrgName.setCompoundDrawables(null,null,drawable,null);
        } else {
            // Clearing is needed because a recycled row may still carry the icon from an earlier
            // item.
            tvOrgName.setCompoundDrawables(null,null,null,null);
        }

        // The hint is reset first so that only the follow branches below can show it; otherwise a
        // row reused from a hinted item would keep the hint.
        tvHint.setVisibility(View.GONE);
        if (UserRepository.getInstance().isNormalIdenty()) { //作为普通用户身份被推送的信息

            // Both branches where isMyAttention is true run the same hint test and show TEXT_GZGX
            // with colorGz. Interest without attention gets TEXT_GXGX, and an item with neither
            // flag gets TEXT_ZBGX.
            if (listBean.isMyAttention()&&listBean.isInterestIn()){

                // The hint shows only when createtime is after mLastUpdateTime and isHasLookFlg is
                // false.
                if (TimeUtils.getTimeIsAfter(listBean.createtime,mLastUpdateTime)&&!listBean.isHasLookFlg){
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZGX,colorGz,tvOthersDo);

            } else if (listBean.isInterestIn()&&!listBean.isMyAttention()) {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXGX,colorGx,tvOthersDo);

            } else if (listBean.isMyAttention()&&!listBean.isInterestIn()){

                if (TimeUtils.getTimeIsAfter(listBean.createtime,mLastUpdateTime)&&!listBean.isHasLookFlg){
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZGX,colorGz,tvOthersDo);
            } else {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBGX,colorZb,tvOthersDo);
            }
        } else if (UserRepository.getInstance().isOrgIdenty()){ //当机构身份下
            // For organization users, same type is checked before nearby, and an item that is
            // neither gets an empty caption instead of a default one.
            if (listBean.isSameTypeOrg()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THGZ,colorTh,tvOthersDo);
            } else if (listBean.isRoundOrg()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBGX,colorZb,tvOthersDo);
            } else {
                tvOthersDo.setText("");
            }

        } else{
            // Any identity that is neither normal nor organization lands here: customer items get
            // TEXT_KHGX with the follow colors, and all others get the nearby caption.
            if (listBean.isMyCustomer()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHGX,colorGz,tvOthersDo);
            } else {
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBGX,colorZb,tvOthersDo);
            }
        }

        // The position is read here at bind time and stored on the shared listener; it is not read
        // again when the icon is tapped.
        onShieldClickListener.rbiid = listBean.rbiid;
        onShieldClickListener.adapterPosition = getAdapterPosition();
        imgShieldOrg.setOnClickListener(onShieldClickListener);
    }
}
