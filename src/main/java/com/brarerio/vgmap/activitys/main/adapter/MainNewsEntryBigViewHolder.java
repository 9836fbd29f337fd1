/*
 * Fills a large-image feed row for an entry users can sign up for. bindData sizes the cover from
 * the screen width and loads it with Glide, then writes the title, names, time, validity date and
 * distance. From studentnum, endtime, isOutData and isFull it derives the count or quota text, the
 * status label, and which of the count and validity views show. It then chooses a tvOthersDo label
 * from the viewer identity in UserRepository, with a new-item hint for followed items newer than
 * the constructor's lastUpdateTime. The shared OnShieldClickListener takes the current rbiid and
 * position on each bind.
 */
package com.brarerio.vgmap.activitys.main.adapter;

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
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class MainNewsEntryBigViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean> {

    @BindView(R.id.img_big) ImageView imgBig;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_oname) TextView tvOname;
    @BindView(R.id.tv_update_time) TextView tvUpdateTime;
    @BindView(R.id.img_shield_org) ImageView imgShieldOrg;
    @BindView(R.id.view_e5) View viewE5;
    @BindView(R.id.img_entry_status) ImageView imgEntryStatus;
    @BindView(R.id.tv_entry_num) TextView tvEntryNum;
    @BindView(R.id.tv_ditance) TextView tvDitance;
    @BindView(R.id.rel_org_updated) RelativeLayout relOrgUpdated;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_validity_period) TextView tvValidityPeriod;
    @BindView(R.id.rl_processing) LinearLayout rlProcessing;
    @BindView(R.id.tv_others_do) TextView tvOthersDo;
    @BindView(R.id.tv_hint) TextView tvHint;
    @BindColor(R.color.color_123) int attendColor;
    @BindColor(R.color.weilai_color_104) int endColor;
    @BindColor(R.color.color_121) int nearColor;
    @BindColor(R.color.color_122) int sameColor;

    private int[] colorGz = new int[]{attendColor, endColor};
    private int[] colorGx = new int[]{sameColor, endColor};
    private int[] colorZb = new int[]{nearColor, endColor};
    private int[] colorTh = new int[]{sameColor, endColor};
    private OnShieldClickListener onShieldClickListener;
    /**
     * Cover width is the phone width minus a 24dp margin; for example, a 1080px screen with a 72px
     * margin gives 1008px.
     */
    private int imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),24);
    /**
     * Height keeps a 0.64 ratio and is truncated toward zero: 1008 * 0.64 = 645.12 becomes 645.
     */
    private int imgHeight = (int) (imgWidth * 0.64) ;
    private String mLastUpdateTime;

    public MainNewsEntryBigViewHolder(View itemView, MainNewAdapter adapter, MainNewAdapter.ShieldCallBack shieldCallBack, String lastUpdateTime) {
        super(itemView, adapter);

        this.onShieldClickListener = new OnShieldClickListener(shieldCallBack);

        this.onShieldClickListener = new OnShieldClickListener(shieldCallBack);
        this.mLastUpdateTime = lastUpdateTime;

    }

    @Override
    protected void bindData(AttentionNewListBean.ListBean data) {
        super.bindData(data);
        // The cast needs imgBig's parent to be a RelativeLayout, and the size is applied again on
        // every bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBig.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgBig.setLayoutParams(params);
        String bigImgUrl = data.background;
        if (!TextUtils.isEmpty(bigImgUrl)){
            // All commas are stripped from the URL before loading. When background is empty, no
            // load starts and imgBig keeps whatever it last showed.
            bigImgUrl = bigImgUrl.replace(",","");
            Glide.with(getContext()).load(bigImgUrl).
                    placeholder(R.mipmap.pre_default_image).
                    error(R.mipmap.pre_default_image).into(imgBig);
        }
        if (!TextUtils.isEmpty(data.title))
            tvTitle.setText(data.title);
        else{
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(data.rbioname))
            tvOname.setText(CommonUtil.getOnameByLength(data.rbioname));
        else{
            tvOname.setText("");
        }
        // When the hide flag is set, the user name is blanked. Otherwise an empty uname leaves
        // tvName as the previous bind set it.
        if(data.isHideFlg()){
            tvName.setText("");
        }else {
            if (!TextUtils.isEmpty(data.uname))
                tvName.setText(CommonUtil.getUnameByLength(data.uname));
        }
        tvUpdateTime.setText(TimeUtils.informationTime(data.createtime));
        // Only a non-empty endtime makes the validity line visible, with the date formatted as
        // yyyy-MM-dd after the prefix.
        if (!TextUtils.isEmpty(data.endtime)){
            tvValidityPeriod.setVisibility(View.VISIBLE);
            tvValidityPeriod.setText("有效期至：".concat(TimeUtils.getDateWithString(data.endtime,"yyyy-MM-dd")));
        }
        // 没有定位使用距离距离，有定位使用定位用数据
        if (TextUtils.equals(CommonUtil.getDistance(data.dis0),"0m"))
            tvDitance.setText(CommonUtil.getDistance(data.distance));
        else{
            tvDitance.setText(CommonUtil.getDistance(data.dis0));
        }

        // A studentnum of 0 counts as no signup limit. This flag and the endtime flag drive the
        // visibility choices below.
        boolean isStudentnumLimit = data.studentnum != 0;
        boolean isEndTimeLimit = !TextUtils.isEmpty(data.endtime);
        // A sales viewer, or an organization viewer looking at its own entry, sees how many people
        // signed up; everyone else sees the quota.
        boolean isShowEntryNumber = (data.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) || UserRepository.getInstance().isSaleIdenty();
        if (isShowEntryNumber) {
            tvEntryNum.setText(String.valueOf(data.activitynum).concat("人已报名"));
        }else{
            //没有自己的课程不显示数字
            if (data.studentnum == 99999999){
                // The value 99999999 gets the fixed unlimited text instead of a number. Any other
                // value, 0 included, prints as a count; for example, 30 gives "名额限制：30人".
                tvEntryNum.setText("名额：不限");
            }else{
                tvEntryNum.setText("名额限制："+ String.valueOf(data.studentnum).concat("人"));
            }
        }
        // An expired item shows the expired label and hides the whole processing block, whatever
        // its limits.
        if (data.isOutData()){
            imgEntryStatus.setImageResource(R.mipmap.ygq_lable_new);
            rlProcessing.setVisibility(View.GONE);
        }else{
            if(data.isFull())
                imgEntryStatus.setImageResource(R.mipmap.ybm_lable_gz);
            else
                imgEntryStatus.setImageResource(R.mipmap.jxz_lable_new);

            // Example traces: studentnum 30 with an endtime shows all three views; 30 without an
            // endtime leaves the validity line hidden; 0 with an endtime shows the count only when
            // isShowEntryNumber holds; 0 with no endtime hides the block.
            if (isStudentnumLimit && isEndTimeLimit){
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
            }else{
                if (isStudentnumLimit){
                    rlProcessing.setVisibility(View.VISIBLE);
                    tvEntryNum.setVisibility(View.VISIBLE);
                    tvValidityPeriod.setVisibility(View.VISIBLE);
                    tvValidityPeriod.setVisibility(View.GONE);
                }else{
                    if (isEndTimeLimit){
                        rlProcessing.setVisibility(View.VISIBLE);
                        tvValidityPeriod.setVisibility(View.VISIBLE);
                        if (isShowEntryNumber){
                            tvEntryNum.setVisibility(View.VISIBLE);
                        }else{
                            tvEntryNum.setVisibility(View.GONE);
                        }
                    }else{
                        rlProcessing.setVisibility(View.GONE);
                    }
                }
            }
        }

        // tvHint is reset only in this branch. For organization and sales viewers it keeps the
        // visibility from this holder's previous bind.
        if(UserRepository.getInstance().isNormalIdenty()){
            tvHint.setVisibility(View.GONE);
            // Both followed branches apply the same hint rule and the same label. The share-only
            // branch and the fallback branch leave the hint hidden.
            if(data.isMyAttention()&&data.isInterestIn()){
                if (TimeUtils.getTimeIsAfter(data.createtime, mLastUpdateTime) && !data.isHasLookFlg){
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                //已关注并且可以共享
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZBM,colorGz,tvOthersDo);
            }else if(data.isInterestIn()&&!data.isMyAttention()){
                //未关注可以共享
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXBM,colorGx,tvOthersDo);
            }else if(data.isMyAttention()&&!data.isInterestIn()){
                if (TimeUtils.getTimeIsAfter(data.createtime, mLastUpdateTime) && !data.isHasLookFlg){
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                //已关注不允许共享
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZBM,colorGz,tvOthersDo);
            }else{
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBBM,colorZb,tvOthersDo);
            }
        }else if(UserRepository.getInstance().isOrgIdenty()){
            // An organization viewer that matches neither check gets an empty tvOthersDo.
            if(data.isSameTypeOrg()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THBM,colorTh,tvOthersDo);
            }else if(data.isRoundOrg()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBBM,colorZb,tvOthersDo);
            }else{
                // An organization viewer that is neither same-type nor nearby gets empty text, so
                // no label from a recycled row remains.
                tvOthersDo.setText("");
            }
        }else{
            if(data.isMyCustomer()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHBM,colorGz,tvOthersDo);
            }else{
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBBM,colorZb,tvOthersDo);
            }
        }
        onShieldClickListener.rbiid = data.rbiid;
        // Stored at bind time; it can be NO_POSITION (-1) if adapter changes are pending, and it
        // falls behind the row if items move without a rebind.
        onShieldClickListener.adapterPosition = getAdapterPosition();
        imgShieldOrg.setOnClickListener(onShieldClickListener);
    }

}
