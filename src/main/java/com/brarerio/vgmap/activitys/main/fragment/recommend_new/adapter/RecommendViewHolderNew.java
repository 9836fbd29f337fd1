/*
 * Fills one nearby-organisation row from a NearbyListBean.ListBean. bindData first calls the
 * superclass, then toggles the count blocks, distance, follow-up label and badge icons, and
 * finally sets the level image, text fields and logo. The follow-up label and the test badge also
 * depend on whether UserRepository reports a sales identity.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

/**
 * Row holder for one nearby organisation; every view toggled here is set in both branches so a
 * recycled row keeps no old state.
 */
public class RecommendViewHolderNew extends SimpleViewHolder<NearbyListBean.ListBean> {

    /**
     * Credit count and its container; the container keeps its space when hidden.
     */
    @BindView(R.id.tv_org_call_num)  TextView tvOrgCallNum;
    @BindView(R.id.tv_nomal_call_num)  TextView tvNormalCallNum;
    @BindView(R.id.ll_org_call)  LinearLayout llOrgCall;
    @BindView(R.id.ll_nomal_call)  LinearLayout llNormalCall;


    @BindView(R.id.tv_name)  TextView tvName;
    @BindView(R.id.tv_otype)  TextView tvOtype;
    @BindView(R.id.tv_address)  TextView tvAddress;
    @BindView(R.id.tv_phone)  TextView tvPhone;
    @BindView(R.id.img_org)  ImageView imgOrg;
    @BindView(R.id.body)  RelativeLayout body;
    @BindView(R.id.tv_distance)  TextView tvDistance;
    @BindView(R.id.img_flag)  ImageView imgLevel;
    @BindView(R.id.img_rec)  ImageView imgRec;
    @BindView(R.id.img_test)  ImageView imgTestOrg;
    @BindView(R.id.tv_follow_up_type)  TextView tvFollowType;
    @BindView(R.id.img_v)  ImageView imgV;

    /**
     * Passes the owning adapter up to SimpleViewHolder; RecommendAdapterNew supplies itself here.
     */
    public RecommendViewHolderNew(View view, SimpleRecyclerAdapter<NearbyListBean.ListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(NearbyListBean.ListBean listBean) {
        super.bindData(listBean);

        // INVISIBLE keeps the credit block's space, so the rest of the row does not move; for
        // example, creditnum 0 hides it and 5 shows "5".
        int creditNum=listBean.creditnum;
        if (creditNum<=0) {
            llOrgCall.setVisibility(View.INVISIBLE);
        } else {
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(creditNum));

        }

        // Unlike the credit block, the call-count block uses GONE and gives up its space when
        // calltotalcount is 0 or below.
        int normalCallNum=listBean.calltotalcount;
        if(normalCallNum<=0){
            llNormalCall.setVisibility(View.GONE);
        }else {
            llNormalCall.setVisibility(View.VISIBLE);
            tvNormalCallNum.setText(String.valueOf(normalCallNum));

        }

        // A distance of zero or less clears the text, so a recycled row shows no old distance.
        if(listBean.distance>0){
            tvDistance.setText(CommonUtil.getDistance(listBean.distance));
        }else {
            tvDistance.setText("");
        }

        // 有跟进类型且用户为销售身份时才显示跟进类型
        if (!TextUtils.isEmpty(listBean.followtype) && UserRepository.getInstance().isSaleIdenty()) {
            tvFollowType.setVisibility(View.VISIBLE);
            // "03", "01" and "02" each map to their own label; any other non-empty code, such as
            // "04", falls through to the last label.
            if (TextUtils.equals("03", listBean.followtype)) {
                    tvFollowType.setText("长期跟进");
            } else if (TextUtils.equals("01", listBean.followtype)) {
                    tvFollowType.setText("加速跟进");
            } else if (TextUtils.equals("02", listBean.followtype)) {
                    tvFollowType.setText("正常跟进");
            }else {
                    tvFollowType.setText("暂不跟进");
            }
        } else {
            tvFollowType.setVisibility(View.GONE);
        }
        if(listBean.recflg){
            imgRec.setVisibility(View.VISIBLE);
        }else {
            imgRec.setVisibility(View.GONE);
        }
        // The test badge needs both CommonUtil.isShowTestFlg on testorg and ismeOrg and a sales
        // identity; if either check fails, the badge is hidden.
        if (CommonUtil.isShowTestFlg(listBean.testorg, listBean.ismeOrg)&&UserRepository.getInstance().isSaleIdenty()) {
            imgTestOrg.setVisibility(View.VISIBLE);
        } else {
            imgTestOrg.setVisibility(View.GONE);
        }

        // TextUtils.equals treats two nulls as equal, so a null identificationtype shows the badge
        // only if IDENTITY_YES is itself null.
        if(TextUtils.equals(listBean.identificationtype, MyOrgViewHolder.IDENTITY_YES)){
            imgV.setVisibility(View.VISIBLE);
        }else {
            imgV.setVisibility(View.GONE);
        }

        // These fields are set on every bind without a check, so each row overwrites the previous
        // row's text and level image.
        imgLevel.setImageResource(CommonUtil.findImageByLevel(listBean.remarklev));
        tvName.setText(listBean.rbioname);
        tvAddress.setText(listBean.rbiaddress);
        // Glide shows pre_default_image while the logo loads and again if loading fails.
        Glide.with(getContext())
                .load(listBean.rbilogosurl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(imgOrg);
        // The type text comes from CategoryUtil.findCategoryByOtype on rbiotype rather than from
        // the raw value.
        tvOtype.setText(CategoryUtil.findCategoryByOtype(listBean.rbiotype));
        tvPhone.setText(listBean.rbicontphone);

    }

}
