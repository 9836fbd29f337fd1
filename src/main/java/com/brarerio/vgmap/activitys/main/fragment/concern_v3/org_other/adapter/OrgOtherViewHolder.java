/*
 * Fills one organization row from a ConcernOrgBean.ListBean and wires up its shield icon. bindData
 * first sets the content shown to everyone. It then picks the header label, its color, and whether
 * the time and shield show, based on UserRepository's login and identity state. A shield tap
 * passes the item's rbiid and the row's current adapter position to the ShieldCallBack that
 * OrgOtherAdapter supplied.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.ShieldCallBack;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernOrgBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class OrgOtherViewHolder extends SimpleViewHolder<ConcernOrgBean.ListBean> {
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_new_lable)
    ImageView imgNewLable;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.img_hubao_lable)
    ImageView imgHubaoLable;
    @BindView(R.id.img_v)
    ImageView imgV;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowUpType;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_org_call_num)
    TextView tvOrgCallNum;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNomalCallNum;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNomalCall;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_identing)
    ImageView imgIdenting;
    @BindView(R.id.img_rec)
    ImageView imgRec;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.img_shield)
    ImageView imgShield;

    /**
     * Same instance as in every other holder of the adapter; only the shield click listener uses
     * it.
     */
    private ShieldCallBack mShieldCallBack;

    public OrgOtherViewHolder(View itemView, OrgOtherAdapter adapter,ShieldCallBack callBack) {
        super(itemView, adapter);
        mShieldCallBack = callBack;
    }

    @Override
    protected void bindData(final ConcernOrgBean.ListBean item) {
        super.bindData(item);
        tvName.setText(item.rbioname);
        // One default image serves as both placeholder and error image, so a recycled row shows it
        // instead of the previous logo while loading or after a failure.
        Glide.with(getContext()).load(item.rbilogosurl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(imgOrg);
        tvAddress.setText(item.rbiaddress);
        imgFlag.setImageResource(CommonUtil.findImageByLevel(item.remarklev));
        if(TextUtils.equals(item.identificationtype,"02")){
            imgV.setVisibility(View.VISIBLE);
        }else{
            imgV.setVisibility(View.GONE);
        }

        // Both branches set visibility because rows are recycled. A creditnum of 0 hides this
        // block with INVISIBLE, which keeps its space, while 3 shows "3". The call block below
        // uses GONE, so it collapses.
        if (item.creditnum<=0){
            llOrgCall.setVisibility(View.INVISIBLE);
        }else{
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(item.creditnum));
        }

        if (item.callnum<=0){
            llNomalCall.setVisibility(View.GONE);
        }else{
            llNomalCall.setVisibility(View.VISIBLE);
            tvNomalCallNum.setText(String.valueOf(item.callnum));
        }

        if(TextUtils.equals(CommonUtil.getDistance(item.distance),"0m")){
            tvDistance.setText(CommonUtil.getDistance(item.distance));
        }else {
            tvDistance.setText(CommonUtil.getDistance(item.distance));
        }

        tvTime.setText(TimeUtils.informationTime(item.createtime));
        tvOtype.setText(CategoryUtil.findCategoryByOtype(item.rbiotype));

        // The branches are tested in order. A logged-in user who is neither normal nor sale
        // identity matches none of them, so the label, time and shield keep whatever state the
        // recycled view last had.
        if(!UserRepository.getInstance().userIsLogin()){

            imgShield.setVisibility(View.GONE);
            tvOrgType.setText("周边机构推荐");
            tvTime.setVisibility(View.VISIBLE);
            tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));

        }else if(UserRepository.getInstance().isNormalIdenty()){
            // Flag "01" shows the followed label with the time. Any other flag shows the shield
            // and a label built from crerbioname, with the time hidden.
            if(TextUtils.equals(item.flag,"01")){
                imgShield.setVisibility(View.GONE);
                tvOrgType.setText("我关注的机构");
                tvTime.setVisibility(View.VISIBLE);
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));

            }else{
                imgShield.setVisibility(View.VISIBLE);
                tvOrgType.setText(item.crerbioname.concat("提供信用担保"));
                tvTime.setVisibility(View.GONE);
                tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }

        }else if(UserRepository.getInstance().isSaleIdenty()){
            imgShield.setVisibility(View.GONE);
            tvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            tvTime.setVisibility(View.VISIBLE);
            // Values other than "01" and "03", null included, fall through to the last label.
            if(TextUtils.equals(item.allocationtype,"01")){
                tvOrgType.setText("我开拓的机构");
            }else if (TextUtils.equals(item.allocationtype,"03")){
                // TextUtils.isEmpty treats null and empty names alike, and both use the fixed
                // prefix.
                if(TextUtils.isEmpty(item.crerbioname)){
                    tvOrgType.setText("他人".concat("介绍的机构"));
                }else {
                    tvOrgType.setText(item.crerbioname.concat("介绍的机构"));
                }
            }else {
                tvOrgType.setText("机会抢单的机构");
            }
        }

        // The listener is set again on every bind so the captured item is this row's current one.
        // The position is read at click time and can be RecyclerView.NO_POSITION if the row was
        // removed.
        imgShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(item.rbiid, getAdapterPosition());
            }
        });

    }
}
