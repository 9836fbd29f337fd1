package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SmallAppVisViewHolder extends SimpleViewHolder<SmallAppVisListBean.ListBean> {

    @BindView(R.id.tv_orgname)
    TextView mTvOrgname;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_vismen)
    TextView mTvVismen;
    @BindView(R.id.tv_viscnt)
    TextView mTvViscnt;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.view_bottom)
    View mViewBottom;

    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.color_100)
    int blackColor;

    private int mPosition;

    /**
     * position is the highlighted row index to compare on every bind; with an adapter, the
     * adapter's current index replaces it on each bind. The adapter may be null.
     */
    public SmallAppVisViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppVisListBean.ListBean> adapter, int position) {
        super(itemView, adapter);
        this.mPosition = position;
    }

    @Override
    protected void bindData(SmallAppVisListBean.ListBean bean) {
        super.bindData(bean);

        // The holder compares its current adapter position with the adapter's index on each bind,
        // so a recycled holder is recoloured against the latest setPosition.
        if(adapter!=null){
            mPosition=((SmallAppVisAdapter)adapter).mPosition;
        }
        if(getAdapterPosition()==mPosition){
            mTvOrgname.setTextColor(blueColor);
        }else{
            mTvOrgname.setTextColor(blackColor);
        }

        // Rows marked showAll hide the address entirely. GONE also frees its layout space, unlike
        // INVISIBLE.
        if(bean.showAll){
            mTvAddress.setVisibility(View.GONE);
        }else{
            mTvAddress.setVisibility(View.VISIBLE);
        }

        mTvOrgname.setText(bean.orgname);
        mTvAddress.setText(bean.orgaddress);
        // The two counts are shown with unit suffixes appended, for example 12 and 30 render as
        // "12人" and "30次".
        mTvVismen.setText(bean.viscnt+"人");
        mTvViscnt.setText(bean.visnum+"次");
    }
}
