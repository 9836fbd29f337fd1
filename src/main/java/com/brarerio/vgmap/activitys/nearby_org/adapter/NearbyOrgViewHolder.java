/*
 * Fills one nearby-organisation row from a NearbyListBean.ListBean. The fields are bound to views
 * by id through NearbyOrgViewHolder_ViewBinding, and bindData sets text, visibility and images for
 * each item. Several badges appear only when UserRepository reports a sale identity, and category
 * and level text or images are looked up through CategoryUtil and CommonUtil. A holder is reused
 * for different items, so each bind gives every view a value or visibility in both branches rather
 * than only when a condition holds.
 */
package com.brarerio.vgmap.activitys.nearby_org.adapter;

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

public class NearbyOrgViewHolder extends SimpleViewHolder<NearbyListBean.ListBean> {
    /**
     * These fields stay non-private because the binding class in this package assigns them
     * directly, and each must exist in the row layout under the given id.
     */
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

    public NearbyOrgViewHolder(View view, SimpleRecyclerAdapter<NearbyListBean.ListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(NearbyListBean.ListBean item) {
        super.bindData(item);
        // A zero or negative count hides the org-call block with INVISIBLE, which keeps its space,
        // while the normal-call block below uses GONE and collapses. For example, creditnum 3
        // shows "3", and calltotalcount 0 removes its block.
        int callOrgNum = item.creditnum;
        if (callOrgNum <= 0) {
            llOrgCall.setVisibility(View.INVISIBLE);
        } else {
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(callOrgNum));
        }
        int callNormalNum = item. calltotalcount;
        if (callNormalNum <= 0) {
            llNormalCall.setVisibility(View.GONE);
        } else {
            llNormalCall.setVisibility(View.VISIBLE);
            tvNormalCallNum.setText(String.valueOf(callNormalNum));
        }

        // tvDistance shows the distance only when it is positive. Otherwise its text is cleared.
        if (item.distance > 0) {
            tvDistance.setText(CommonUtil.getDistance(item.distance));
        } else {
            tvDistance.setText("");
        }
        // The label shows only for a non-empty followtype and a sale identity. Codes 03, 01 and 02
        // each pick their own fixed label, and any other non-empty code gets the fourth label.
        if (!TextUtils.isEmpty(item.followtype) && UserRepository.getInstance().isSaleIdenty()) {
            tvFollowType.setVisibility(View.VISIBLE);

            if (TextUtils.equals("03", item.followtype)) {
                tvFollowType.setText("长期跟进");
            } else if (TextUtils.equals("01", item.followtype)) {
                tvFollowType.setText("加速跟进");
            } else if (TextUtils.equals("02", item.followtype)) {
                tvFollowType.setText("正常跟进");
            } else {
                tvFollowType.setText("暂不跟进");
            }
        } else {
            tvFollowType.setVisibility(View.GONE);
        }
        if (item. recflg) {
            imgRec.setVisibility(View.VISIBLE);
        } else {
            imgRec.setVisibility(View.GONE);
        }
        // The test badge needs both the test-flag check and a sale identity.
        if (CommonUtil.isShowTestFlg(item. testorg, item.ismeOrg) &&
                UserRepository.getInstance().isSaleIdenty()) {
            imgTestOrg.setVisibility(View.VISIBLE);
        } else {
            imgTestOrg.setVisibility(View.GONE);
        }
        //认证标识
        if (TextUtils.equals(item.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
            imgV.setVisibility(View.VISIBLE);
        } else {
            imgV.setVisibility(View.GONE);
        }

        imgLevel.setImageResource(CommonUtil.findImageByLevel(item.remarklev));
        tvName.setText(item.rbioname);
        tvAddress.setText(item.rbiaddress);

        // The same default image serves as the placeholder while loading and as the fallback when
        // loading fails.
        Glide.with(getContext()).load(item. rbilogosurl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image).into(imgOrg);
        tvOtype.setText(CategoryUtil.findCategoryByOtype(item. rbiotype));
        tvPhone.setText(item.rbicontphone);
    }
}
