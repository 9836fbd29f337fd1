/*
 * Holds the views of one assemble list row and copies a ListBean's fields into them when bound.
 * The view fields are assigned by MyAssembleListViewHolder_ViewBinding; bindData writes only the
 * image, title, money, oname, name and create time, and does not touch the other bound views.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.bean.AssembleListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class MyAssembleListViewHolder extends SimpleViewHolder<AssembleListBean.ListBean> {


    @BindView(R.id.tv_push_time)
    TextView mTvPushTime;
    @BindView(R.id.tv_final_type)
    TextView mTvFinalType;
    @BindView(R.id.img_assemble)
    ImageView mImgAssemble;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rel_toptitle)
    RelativeLayout mRelToptitle;
    @BindView(R.id.img_jiage)
    ImageView mImgJiage;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pricebefore)
    TextView mTvPricebefore;
    @BindView(R.id.tv_oname)
    TextView mTvOname;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.view_bottom)
    View mViewBottom;

    public MyAssembleListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AssembleListBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(AssembleListBean.ListBean data) {
        super.bindData(data);
        GlideUtils.displayImage(mImgAssemble, data.picurl, R.mipmap.pre_default_image);
        mTvTitle.setText(data.title);
        // money is set as the raw string from the bean, so it appears exactly as received, with no
        // number or currency formatting here.
        mTvPrice.setText(data.money);
        mTvOname.setText(data.oname);
        mTvName.setText(data.name);
        mTvCreateTime.setText(data.createtime);
    }
}
