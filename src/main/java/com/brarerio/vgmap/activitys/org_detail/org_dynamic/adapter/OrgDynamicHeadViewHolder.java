/*
 * Row holder for an organization header, showing the name, the logo and the counts of posts,
 * pictures and videos from a DynamicHeaderBean.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicHeaderBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.GlideRoundTransform;

public class OrgDynamicHeadViewHolder extends SimpleViewHolder<BaseDynamicBean> {


    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_v)
    ImageView imgV;

    @BindView(R.id.tv_dynamic_cnt)
    TextView tvDynamicCnt;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_pic_cnt)
    TextView tvPicCnt;
    @BindView(R.id.tv_video_cnt)
    TextView tvVideoCnt;
    @BindView(R.id.view_gray)
    View viewGray;

    public OrgDynamicHeadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(BaseDynamicBean data) {
        // The cast is direct, so the adapter must give this holder only a DynamicHeaderBean; any
        // other bean throws ClassCastException.
        DynamicHeaderBean bean = (DynamicHeaderBean) data;
        super.bindData(bean);
        // Each count is turned into text with a Chinese unit appended, so dyncnt 12 shows "12组动态".
        tvDynamicCnt.setText(String.valueOf(bean.dyncnt).concat("组动态"));
        tvOrgName.setText(bean.rbioname);
        tvPicCnt.setText(String.valueOf(bean.piccnt).concat("张图片"));
        tvVideoCnt.setText(String.valueOf(bean.vidcnt).concat("个视频"));
        // Glide loads the logo through GlideRoundTransform with argument 5. Loading into the same
        // view cancels the earlier request, so a recycled row does not keep a stale logo.
        Glide.with(getContext()).load(bean.rbilogosurl).transform(new GlideRoundTransform(getContext(),5)).into(imgOrgLogo);
    }
}
