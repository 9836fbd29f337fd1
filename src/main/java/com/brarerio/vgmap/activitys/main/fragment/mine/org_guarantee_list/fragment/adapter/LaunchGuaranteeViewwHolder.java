/*
 * Fills one row of the sent-guarantee list from a GuaranteeBean.ListBean and sends taps on the
 * imgDelete icon to the adapter's ReBackGuaranteeCallBack. The constructor attaches the click
 * listener once. bindData runs for every item shown and stores that item in mData, so a tap
 * reports the item bound most recently together with the row's current adapter position. Each view
 * that bindData changes is set in both branches of its check. Without this, a recycled row would
 * keep the text, icons or visibility of the item it showed before.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.GuaranteeBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.RoundFiveRadiusImageView;

/**
 * desc $发出的担保 item viewholder
 */

public class LaunchGuaranteeViewwHolder extends SimpleViewHolder<GuaranteeBean.ListBean> {
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.img_orgLogo)
    RoundFiveRadiusImageView imgOrgLogo;
    @BindView(R.id.view_newPoint)
    View viewNewPoint;
    @BindView(R.id.img_addV)
    ImageView imgAddV;
    @BindView(R.id.tv_others_orgname)
    TextView tvOthersOrgname;
    @BindView(R.id.img_hubao_lable)
    ImageView imgHubaoLable;
    @BindView(R.id.tv_otypes)
    TextView tvOtypes;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    /**
     * Set once, from the adapter, when the holder is constructed. Only the imgDelete click
     * listener calls it.
     */
    private LaunchGuaranteeAdapter.ReBackGuaranteeCallBack refuseCallBack;
    private boolean fromSplash;

    /**
     * Holds the item most recently passed to bindData. It is null until the first bind and is
     * replaced each time the recycled row is rebound.
     */
    private GuaranteeBean.ListBean mData;

    public LaunchGuaranteeViewwHolder(View itemView, @Nullable SimpleRecyclerAdapter<GuaranteeBean.ListBean> adapter,
                                      LaunchGuaranteeAdapter.ReBackGuaranteeCallBack refuseCallBack,boolean fromSplash) {
        super(itemView, adapter);
        this.refuseCallBack = refuseCallBack;
        this.fromSplash = fromSplash;
        // The listener reads mData and the position when the click happens, not when the listener
        // is created. No item has been bound yet when the constructor runs.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or relaid out. That value is passed to the callback as it is.
                LaunchGuaranteeViewwHolder.this.refuseCallBack.rebackGuaranteeClick(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(GuaranteeBean.ListBean item) {
        super.bindData(item);
        this.mData = item;

        // When myrbioname is null or empty, the text still keeps its quote marks, with only spaces
        // between them, before the label. Otherwise a name A is shown as "A" followed by 发起担保:.
        if (TextUtils.isEmpty(item.myrbioname)){
            tvOrgname.setText(" \" "+ "\""+"发起担保:");
        }else {
            tvOrgname.setText("\""+item.myrbioname+"\""+"发起担保:");
        }

        // Loads rbilogosurl into the logo view, and a failed load shows pre_default_image. Glide
        // applies CenterCrop first, so GlideRoundTransform (given 5) works on the already-cropped
        // image.
        Glide.with(getContext())
                .load(item.rbilogosurl)
                .error(R.mipmap.pre_default_image)
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                .into(imgOrgLogo);

        // imgAddV is shown only when identificationtype is exactly "02". TextUtils.equals treats a
        // null value as not equal, so a missing value hides it.
        if (TextUtils.equals(item.identificationtype,"02")){
            imgAddV.setVisibility(View.VISIBLE);
        }else {
            imgAddV.setVisibility(View.GONE);
        }

        // viewNewPoint is visible only when cresta equals "01". Any other value, including null,
        // hides it.
        if (TextUtils.equals(item.cresta,"01")){
            viewNewPoint.setVisibility(View.VISIBLE);
        }else {
            viewNewPoint.setVisibility(View.GONE);
        }

        // setCompoundDrawables draws a drawable within its own bounds, and a fresh drawable's
        // bounds are empty. The bounds are set to its minimum width and height first so that the
        // icon can appear at all.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.hubao_lable);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The hubao_lable icon goes to the right of tvOthersOrgname only when eacsta is "01".
        // Otherwise all four compound drawables are cleared, so a recycled row does not keep the
        // icon.
        if (TextUtils.equals(item.eacsta,"01")){
            tvOthersOrgname.setCompoundDrawables(null,null,drawable,null);
        }else {
            tvOthersOrgname.setCompoundDrawables(null,null,null,null);
        }

        // The count is joined to the label as it is, so a concerncnt of 12 shows as "12粉丝".
        tvFansCount.setText(item.concerncnt+"粉丝");

        tvDistance.setText(CommonUtil.getDistance(item.distance));

        // An empty type code shows 暂无. Any other code is shown as the text that
        // CategoryUtil.findCategoryByOtype returns for it.
        if (TextUtils.isEmpty(item.rbiotype)){
            tvOtypes.setText("暂无");
        }else {
            tvOtypes.setText(CategoryUtil.findCategoryByOtype(item.rbiotype));
        }

        if (!TextUtils.isEmpty(item.rbioname)){
            tvOthersOrgname.setText(item.rbioname);
        }else {
            tvOthersOrgname.setText("暂无机构名称");
        }

        // An empty message clears the text, so a recycled row does not show the content of the
        // previous item.
        if (TextUtils.isEmpty(item.msg)){
            tvContent.setText("");
        }else {
            tvContent.setText(item.msg);
        }

        // The initiator line is filled only when uname is present, as 发起人: followed by the name.
        // Otherwise it is cleared.
        if(TextUtils.isEmpty(item.uname)){
            tvUname.setText("");
        }else {
            tvUname.setText("发起人:"+item.uname);
        }


        // The formatted time is wrapped in parentheses: if TimeUtils.informationTime returns T,
        // the row shows (T). With no createtime, the field is cleared.
        if (TextUtils.isEmpty(item.createtime)){
            tvCreateTime.setText("");
        }else {
            tvCreateTime.setText("("+ TimeUtils.informationTime(item.createtime)+")");
        }
    }
}
