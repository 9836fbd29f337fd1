/*
 * Holds the views of one group-buy style row, fourteen of them in all, and fills the organisation
 * name, the user name and the title from an information entry. The other views are only bound, by
 * OrgAssembleViewHolder_ViewBinding, and are not written by bindData.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;

public class OrgAssembleViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {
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
    @BindView(R.id.tv_groupcount)
    TextView mTvGroupcount;
    @BindView(R.id.tv_gotoAssemble)
    TextView mTvGotoAssemble;
    @BindView(R.id.tv_oname)
    TextView mTvOname;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.img_shield_org)
    ImageView mImgShieldOrg;
    @BindView(R.id.view_bottom)
    View mViewBottom;

    /**
     * The adapter may be null, as the annotation allows. It is passed straight to the base class.
     */
    public OrgAssembleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgEntryOrConsultBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean data) {
        super.bindData(data);
        mTvOname.setText(data.rbioname);
        // With the hide flag set, the name is hidden with GONE, not blanked, so it takes no space.
        // The else branch restores VISIBLE for recycled rows.
        if (data.isHideFlg()) {
            mTvName.setVisibility(View.GONE);
        } else {
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(data.uname);
        }
        // The title is prefixed with a run of spaces. Changing the number of spaces moves where
        // the title text starts.
        mTvTitle.setText("           " + data.title);
    }
}
