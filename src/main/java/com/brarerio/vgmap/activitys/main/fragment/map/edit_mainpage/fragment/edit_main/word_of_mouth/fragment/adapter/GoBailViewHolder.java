/*
 * Fills one guarantee card from a GuaranteeBean.ListBean. bindData stores the row, sets the card's
 * margins by position, loads the logo with Glide and writes names, badges, fan count, distance,
 * category, message and time into the bound views. The tv_refuse image reports the last bound row
 * and its current adapter position to the RefushGuaranteeCallBack that GoBailAdapter passes in.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.RoundFiveRadiusImageView;

public class GoBailViewHolder extends SimpleViewHolder<GuaranteeBean.ListBean> {
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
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
    @BindView(R.id.cardview_info)
    CardView cardviewInfo;
    private GoBailAdapter.RefushGuaranteeCallBack reCallBack;
    /**
     * Set by every bindData call; the click listener reads it at click time, so after recycling it
     * reports the row now shown.
     */
    private GuaranteeBean.ListBean mData;
    private int lastCount;

    public GoBailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GuaranteeBean.ListBean> adapter, GoBailAdapter.RefushGuaranteeCallBack callBack) {
        super(itemView, adapter);
        this.reCallBack = callBack;
        this.lastCount = adapter.getItemCount() - 1;

        // tvRefuse must already be bound here, so view binding has to happen in the superclass
        // constructor; getAdapterPosition is read at click time and so follows moves made after
        // binding.
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reCallBack.refreshClick(mData, getAdapterPosition());

            }
        });
    }

    @Override
    protected void bindData(GuaranteeBean.ListBean data) {
        super.bindData(data);
        this.mData = data;
        // The first card gets a 12dp top margin and every other card 6dp; with a 6dp bottom margin
        // on every card, neighbours sit 6+6=12dp apart, matching the 12dp sides and the first
        // card's gap to the list top.
        if (getAdapterPosition() == 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cardviewInfo.getLayoutParams();
            lp.setMargins(ViewUtils.dip2px(getContext(),12), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 6));

        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cardviewInfo.getLayoutParams();
            lp.setMargins(ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 6), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 6));

        }
        // A non-empty myrbioname is wrapped in quotes before the fixed suffix; a null or empty one
        // leaves a space and empty quotes in its place.
        if (TextUtils.isEmpty(data.myrbioname)) {
            tvOrgname.setText(" \"\"收到担保:");
        } else {
            tvOrgname.setText("\"" + data.myrbioname + "\"收到担保:");

        }
        // CenterCrop runs before GlideRoundTransform with radius 5, so the corners are rounded on
        // the cropped image; a failed load shows pre_default_image.
        Glide.with(getContext()).load(data.rbilogosurl).error(R.mipmap.pre_default_image).transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5)).into(imgOrgLogo);
        if (TextUtils.equals(data.identificationtype, "02"))
            imgAddV.setVisibility(View.VISIBLE);
        else
            imgAddV.setVisibility(View.GONE);
        if (TextUtils.equals(data.cresta, "01")) {
            viewNewPoint.setVisibility(View.VISIBLE);
        } else {
            viewNewPoint.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are fixed to the
        // drawable's minimum size first; the drawable is fetched anew on each bind.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.hubao_lable);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Both branches set the drawables, so a recycled holder never keeps the icon from an
        // earlier row; TextUtils.equals treats a null eacsta as not matching.
        if (TextUtils.equals(data.eacsta,"01")){
            tvOthersOrgname.setCompoundDrawables(null,null,drawable,null);

        }else {
            tvOthersOrgname.setCompoundDrawables(null, null, null, null);
        }
        tvFansCount.setText(data.concerncnt + "粉丝");
        tvDistance.setText(CommonUtil.getDistance(data.distance));
        // A null or empty rbiotype shows a fixed fallback label instead of asking CategoryUtil.
        if (TextUtils.isEmpty(data.rbiotype)) {
            tvOtypes.setText("暂无");
        } else {
            tvOtypes.setText(CategoryUtil.findCategoryByOtype(data.rbiotype));
        }
        if (!TextUtils.isEmpty(data.rbioname)) {
            tvOthersOrgname.setText(data.rbioname);
        } else {
            tvOthersOrgname.setText("暂无机构名称");
        }


        // Empty text is written explicitly so a recycled holder clears the previous row's message
        // and time; createtime is formatted by TimeUtils.informationTime only when present.
        if (TextUtils.isEmpty(data.msg)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.msg);
        }
        if (TextUtils.isEmpty(data.createtime)) {
            tvCreateTime.setText("");
        } else {
            tvCreateTime.setText(TimeUtils.informationTime(data.createtime));
        }
    }
}
