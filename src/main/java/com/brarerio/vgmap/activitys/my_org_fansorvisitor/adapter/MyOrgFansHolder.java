/*
 * Fills one organisation row from a MarkerListBean.ListBean: call and credit counts, three
 * labelled fan counts, an unread badge, logo, name, address, category, level flag and an approval
 * icon after the name. Each view gets a value or an explicit fallback on every bind, because the
 * holder is reused across organisations.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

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
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class MyOrgFansHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_adv_number)
    TextView tvAdvNumber;
    @BindView(R.id.tv_cop_number)
    TextView tvCopNumber;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_org_call_num)
    TextView tvOrgEnsuer;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNomalCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNomalCallNum;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * An identificationtype equal to this value puts the approval icon after the organisation
     * name.
     */
    public static String IDENTITY_YES="02";


    public MyOrgFansHolder(View itemView, @Nullable MyOrgFansAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(MarkerListBean.ListBean bean) {
        super.bindData(bean);
        // String.valueOf makes these counts text; a number passed straight to setText would be
        // read as a resource id.
        tvOrgEnsuer.setText(String.valueOf(bean.creditnum));
        tvNomalCallNum.setText(String.valueOf(bean.calltotalcount));
        tvNumber.setText("机构粉丝: "+bean.concerncount);
        tvAdvNumber.setText("广告粉丝: "+bean.adconcnt);
        tvCopNumber.setText("互保粉丝: "+bean.unioncnt);
        // Hidden first so a reused row loses an old badge; e.g. concernunlookcount 3 shows "3",
        // while 0 leaves it invisible.
        tvNotify.setVisibility(View.INVISIBLE);
        if(bean.concernunlookcount!=0){
            tvNotify.setText(bean.concernunlookcount+"");
            tvNotify.setVisibility(View.VISIBLE);
        }

        // Logo, name and address fall back to the placeholder or empty text when absent, so
        // recycled rows do not keep earlier values.
        if (!TextUtils.isEmpty(bean.rbilogosurl))
            Glide.with(getContext())
                    .load(bean.rbilogosurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .into(imgOrg);
        else {
            // Clearing cancels any load still pending for this view, so an earlier row's logo
            // cannot land after the placeholder is set.
            Glide.with(getContext()).clear(imgOrg);
            imgOrg.setImageResource(R.mipmap.pre_default_image);
        }
        if (!TextUtils.isEmpty(bean.rbioname))
            tvName.setText(bean.rbioname);
        else
            tvName.setText("");
        if (!TextUtils.isEmpty(bean.rbiaddress))
            tvAddress.setText(bean.rbiaddress);
        else
            tvAddress.setText("");
        // Without a type code the row shows fixed placeholder text; otherwise CategoryUtil maps
        // the code to a category label.
        if (TextUtils.isEmpty(bean.rbiotype))
            tvOtype.setText("暂无");
        else
            tvOtype.setText(CategoryUtil.
                    findCategoryByOtype(bean.rbiotype));
        imgFlag.setImageResource(CommonUtil.findImageByLevel(bean.remarklev));
        if (TextUtils.equals(bean.identificationtype, IDENTITY_YES)) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here; without
            // them the icon would draw at zero size.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.has_approve);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Removes any approval icon left from a previous organisation.
            tvName.setCompoundDrawables(null, null, null, null);
        }

    }
}
