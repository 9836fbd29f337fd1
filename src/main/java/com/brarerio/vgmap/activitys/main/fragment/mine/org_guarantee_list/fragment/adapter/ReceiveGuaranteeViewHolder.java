/*
 * Fills one row of the received-guarantee list from a GuaranteeBean.ListBean and passes taps on
 * tvRefuse to the adapter's RefushGuaranteeCallBack through refreshClick. tvRefuse is an ImageView
 * bound to tv_refuse. The constructor attaches the listener once, and each bindData call replaces
 * mData, so a click reports the item bound most recently and the row's position at that moment.
 * Each view that bindData touches is set in both branches of its check, so recycled rows lose the
 * state of their previous item. Unlike the sent-guarantee row, this row has no initiator line, and
 * its time is shown without parentheses.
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
 * desc $收到的担保 item viewholder
 */

public class ReceiveGuaranteeViewHolder extends SimpleViewHolder<GuaranteeBean.ListBean> {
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
    @BindView(R.id.tv_refuse)
    ImageView tvRefuse;
    /**
     * Taken from the adapter when the holder is constructed. Only the tvRefuse click listener uses
     * it.
     */
    private ReceiverGuarenteeAdapter.RefushGuaranteeCallBack refuseCallBack;
    private boolean fromSplash;

    /**
     * Null until the first bindData call. After that it holds the item most recently bound to this
     * recycled row.
     */
    private GuaranteeBean.ListBean mData;

    public ReceiveGuaranteeViewHolder(View view, @Nullable SimpleRecyclerAdapter<GuaranteeBean.ListBean> adapter,
                                      ReceiverGuarenteeAdapter.RefushGuaranteeCallBack refuseCallBack, boolean fromSplash) {
        super(view, adapter);
        this.refuseCallBack = refuseCallBack;
        this.fromSplash = fromSplash;
        // mData and the position are read at click time. When the constructor runs, no item has
        // been bound.
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed. It is forwarded as it is.
                ReceiveGuaranteeViewHolder.this.refuseCallBack.refreshClick(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(GuaranteeBean.ListBean item) {
        super.bindData(item);
        this.mData = item;

        // A null or empty myrbioname still leaves an empty pair of quote marks, after a leading
        // space, before 收到担保:. A name A gives "A"收到担保:.
        if (TextUtils.isEmpty(item.myrbioname)){
            tvOrgname.setText(" \""+ "\""+"收到担保:");
        }else {
            tvOrgname.setText("\""+item.myrbioname+"\""+"收到担保:");
        }

        // CenterCrop runs before GlideRoundTransform, so the rounding is applied to the cropped
        // logo. A failed load falls back to pre_default_image.
        Glide.with(getContext())
                .load(item.rbilogosurl)
                .error(R.mipmap.pre_default_image)
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                .into(imgOrgLogo);

        // imgAddV is shown only for the exact value "02". A null value compares unequal and hides
        // it.
        if (TextUtils.equals(item.identificationtype,"02")){
            imgAddV.setVisibility(View.VISIBLE);
        }else {
            imgAddV.setVisibility(View.GONE);
        }

        if (TextUtils.equals(item.cresta,"01")){
            viewNewPoint.setVisibility(View.VISIBLE);
        }else {
            viewNewPoint.setVisibility(View.GONE);
        }

        // setCompoundDrawables uses the drawable's own bounds, which start out empty. They are set
        // to the minimum size so the icon can be drawn.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.hubao_lable);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The hubao_lable icon is placed on the right of the organization name only when eacsta is
        // "01". Otherwise every compound drawable is cleared.
        if (TextUtils.equals(item.eacsta,"01")){
            tvOthersOrgname.setCompoundDrawables(null,null,drawable,null);
        }else {
            tvOthersOrgname.setCompoundDrawables(null,null,null,null);
        }

        // A concerncnt of 12 shows as "12粉丝".
        tvFansCount.setText(item.concerncnt+"粉丝");

        tvDistance.setText(CommonUtil.getDistance(item.distance));

        // 暂无 is shown when rbiotype is missing. Otherwise CategoryUtil supplies the category text.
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

        if (TextUtils.isEmpty(item.msg)){
            tvContent.setText("");
        }else {
            tvContent.setText(item.msg);
        }

        // The formatted time is shown on its own, without the parentheses used in the
        // sent-guarantee row. An empty createtime clears the field.
        if (TextUtils.isEmpty(item.createtime)){
            tvCreateTime.setText("");
        }else {
            tvCreateTime.setText(TimeUtils.informationTime(item.createtime));
        }
    }
}
