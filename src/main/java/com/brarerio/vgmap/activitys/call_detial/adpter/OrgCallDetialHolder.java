/*
 * Binds one organisation row: logo, name, address, category, level flag, approval badge, total
 * call count and unread count. Visibility for the test label and the unread badge is recomputed on
 * every bind, so recycled rows do not keep stale badges. Optional text fields are written only
 * when non-empty.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgCallDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class OrgCallDetialHolder extends SimpleViewHolder<OrgCallDetailBean.ListBean>{

    @BindView(R.id.img_new_lable)
    ImageView imgTestOrg;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNomalCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNomalCallNum;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_notify)
    TextView tvNotify;

    public OrgCallDetialHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgCallDetailBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(OrgCallDetailBean.ListBean data) {
        super.bindData(data);
        // The test label is shown only when CommonUtil's check on the row's test and
        // own-organisation fields passes and the current user also has the sales identity.
        if (CommonUtil.isShowTestFlg(data.testorg,data.ismeOrg)&&UserRepository.getInstance().
                isSaleIdenty()){
            imgTestOrg.setVisibility(View.VISIBLE);
        }else {
            imgTestOrg.setVisibility(View.GONE);
        }
        // The organisation-call block is always hidden and the normal-call block is always shown
        // in this holder.
        llOrgCall.setVisibility(View.GONE);
        llNomalCall.setVisibility(View.VISIBLE);
        tvNomalCallNum.setText(String.valueOf(data.calltotalcount));
        if (!TextUtils.isEmpty(data.calltotalcount)) {
            tvNumber.setText("累计打call学员："+ data.calltotalcount);
        }
        //显示新消息提示
        tvNotify.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.callunlookcount)) {
            if (TextUtils.equals(data.callunlookcount, "0")) {
                tvNotify.setVisibility(View.GONE);
            } else {
                tvNotify.setVisibility(View.VISIBLE);
            }
            tvNotify.setText(data.callunlookcount);
        }
        if (!TextUtils.isEmpty(data.rbilogosurl)) {
            Glide.with(getContext())
                    .load(data.rbilogosurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .into(imgOrg);
        }

        if (!TextUtils.isEmpty(data.rbioname)) {
            tvName.setText(data.rbioname);
        }

        if (!TextUtils.isEmpty(data.rbiaddress)) {
            tvAddress.setText(data.rbiaddress);
        }
        // An empty category shows fixed placeholder text; otherwise CategoryUtil maps the code to
        // display text.
        if (TextUtils.isEmpty(data.rbiotype)) {
            tvOtype.setText("暂无");
        }else {
            tvOtype.setText(CategoryUtil.findCategoryByOtype(data.rbiotype));
        }

        // The level flag image is set on every bind from remarklev, so there is no stale-flag case
        // here.
        imgFlag.setImageResource(CommonUtil.findImageByLevel(data.remarklev));

        if (TextUtils.equals(data.identificationtype, IDENTITY_YES)){
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.has_approve);
            // setCompoundDrawables uses the drawable's bounds exactly as given, so the bounds must
            // be set first or the badge is drawn with no size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null,null,drawable,null);
        }else {
            // All compound drawables are removed for unapproved rows so a recycled view drops a
            // badge left over from an approved row.
            tvName.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * The identification value that marks an organisation as approved; it is public and static but
     * not final.
     */
    public static String IDENTITY_YES = "02";
}
