/*
 * Fills one organization row from a ListBean. The counts, distance, test badge and verified icon
 * each set both their shown and hidden states, so a reused row never keeps the previous item's
 * look. The name, address, logo, level flag and category label are then set from the bean.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster.nearby_orglist.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PosterNearbyOrgListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class NearbyPosterOrgListViewHolder extends SimpleViewHolder<PosterNearbyOrgListBean.ListBean> {

    @BindView(R.id.img_new_lable)
    ImageView imgNewLable;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowUpType;
    @BindView(R.id.tv_new_comment_count)
    TextView tvNewCommentCount;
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

    public NearbyPosterOrgListViewHolder(View itemView, NearbyPosterOrgListAdapter adapter) {
        super(itemView, adapter);
    }


    @Override
    protected void bindData(PosterNearbyOrgListBean.ListBean listBean) {
        // The superclass binding runs first, before the row-specific views are set.
        super.bindData(listBean);
        //机构加油人数：creditnum，普通人：callnum

        int creditnum = listBean.creditnum;
        // When the organization count is zero or less, its block turns INVISIBLE and still takes
        // up space. The ordinary count block below turns GONE and collapses instead.
        if (creditnum <= 0){
            //机构加油数量小于等于0隐藏View
            llOrgCall.setVisibility(View.INVISIBLE);
        }else{
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(creditnum));
        }

        int callnum = listBean.callnum;
        if (callnum <= 0){
            llNomalCall.setVisibility(View.GONE);
        }else{
            llNomalCall.setVisibility(View.VISIBLE);
            tvNomalCallNum.setText(String.valueOf(callnum));
        }

        //距离
        if(listBean.distance>0){
            tvDistance.setText(CommonUtil.getDistance(listBean.distance));
        }else{
            tvDistance.setText("");
        }

        if(listBean.isTest()){
            imgTest.setVisibility(View.VISIBLE);
        }else{
            imgTest.setVisibility(View.GONE);
        }

        // The verified icon goes to the right of the name only when identificationtype equals
        // MyOrgViewHolder.IDENTITY_YES. Otherwise any icon left from earlier is cleared.
        if(TextUtils.equals(listBean.identificationtype,MyOrgViewHolder.IDENTITY_YES)){
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.has_approve);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
            // here to its minimum width and height. Without them the icon would be zero-sized.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
        }else{
            tvName.setCompoundDrawables(null, null, null, null);
        }

        //优质等级
        imgFlag.setImageResource(CommonUtil.findImageByLevel(listBean.remarklev));
        //机构名称
        tvName.setText(listBean.rbioname);
        //机构地址
        tvAddress.setText(listBean.rbiaddress);
        //机构LOGO
        Glide.with(getContext()).load(listBean.rbilogosurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgOrg);
        //机构类型
        tvOtype.setText(CategoryUtil.findCategoryByOtype(listBean.rbiotype));
    }
}
