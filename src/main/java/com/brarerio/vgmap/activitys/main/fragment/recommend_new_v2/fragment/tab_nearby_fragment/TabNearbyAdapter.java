/*
 * Shows a list of nearby organisations, one inflated row and holder per item. The districtFlg
 * given to the constructor applies to every row and chooses whether the level icon is drawn from
 * stars or from the three-colour set. bindData sets the call counters, distance, recommendation,
 * test and verified marks, level icon, name, address, logo, category and phone. Every conditional
 * view is set in both branches, which keeps recycled rows from showing the previous item's marks.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class TabNearbyAdapter extends SimpleRecyclerAdapter<NearbyListBean.ListBean> {

    //true 显示五星，false显示三色
    private boolean districtFlg;

    /**
     * The flag is fixed for the adapter's lifetime; switching the icon style for all rows needs a
     * new adapter.
     */
    public TabNearbyAdapter(boolean districtFlg){
        this.districtFlg = districtFlg;
    }

    @Override
    public SimpleViewHolder<NearbyListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabNearbyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_org, parent, false),this);
    }

    /**
     * An inner, non-static class, so each holder reads districtFlg of the adapter that created it.
     */
    class TabNearbyViewHolder extends SimpleViewHolder<NearbyListBean.ListBean>{

        @BindView(R.id.tv_org_call_num)
        TextView tvOrgCallNum;
        @BindView(R.id.tv_nomal_call_num)
        TextView tvNormalCallNum;
        @BindView(R.id.ll_org_call)
        LinearLayout llOrgCall;
        @BindView(R.id.ll_nomal_call)
        LinearLayout llNormalCall;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_otype)
        TextView tvOtype;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.img_org)
        ImageView imgOrg;
        @BindView(R.id.body)
        RelativeLayout body;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.img_flag)
        ImageView imgLevel;
        @BindView(R.id.img_rec)
        ImageView imgRec;
        @BindView(R.id.img_test)
        ImageView imgTestOrg;
        @BindView(R.id.tv_follow_up_type)
        TextView tvFollowType;
        @BindView(R.id.img_v)
        ImageView imgV;

        public TabNearbyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearbyListBean.ListBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void bindData(NearbyListBean.ListBean itemData) {
            super.bindData(itemData);

            int orgcallnum = itemData.creditnum;
            // A creditnum of zero or less hides the org call block but keeps its space
            // (INVISIBLE); for example, 0 hides it and 3 shows "3".
            if (orgcallnum <= 0) {
                llOrgCall.setVisibility(View.INVISIBLE);
            } else {
                llOrgCall.setVisibility(View.VISIBLE);
                tvOrgCallNum.setText(String.valueOf(orgcallnum));
            }
            int normalcallnum = itemData.calltotalcount;
            // Unlike the org block, an empty call total uses GONE, so the row collapses that
            // space.
            if (normalcallnum <= 0) {
                llNormalCall.setVisibility(View.GONE);
            } else {
                llNormalCall.setVisibility(View.VISIBLE);
                tvNormalCallNum.setText(String.valueOf(normalcallnum));

            }
            // A distance of zero or less clears the text, so a recycled row shows no old distance.
            if (itemData.distance > 0) {
                tvDistance.setText(CommonUtil.getDistance(itemData.distance));
            } else {
                tvDistance.setText("");
            }
            // The follow-up label is always hidden in this list, whatever the item holds.
            tvFollowType.setVisibility(View.GONE);

            if (itemData.recflg) {
                imgRec.setVisibility(View.VISIBLE);
            } else {
                imgRec.setVisibility(View.GONE);
            }
            //测试机构标签仅对销售身份显示
            if (CommonUtil.isShowTestFlg(itemData.testorg, itemData.ismeOrg) && UserRepository.getInstance().isSaleIdenty()) {
                imgTestOrg.setVisibility(View.VISIBLE);
            } else {
                imgTestOrg.setVisibility(View.GONE);
            }
            // TextUtils.equals returns false for a null identificationtype, so an item without one
            // shows no verified mark.
            if (TextUtils.equals(itemData.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
                imgV.setVisibility(View.VISIBLE);
            } else {
                imgV.setVisibility(View.GONE);
            }
            //绘制等级
            imgLevel.setImageResource(districtFlg?CommonUtil.findStarImageByLevel(itemData.totallev):CommonUtil.findImageByLevel(itemData.remarklev));
            tvName.setText(itemData.rbioname);
            tvAddress.setText(itemData.rbiaddress);
            GlideUtils.displayImage(imgOrg, itemData.rbilogosurl, R.mipmap.pre_default_image, 5);
            tvOtype.setText(CategoryUtil.findCategoryByOtype(itemData.rbiotype));
            tvPhone.setText(itemData.rbicontphone);
        }
    }
}
