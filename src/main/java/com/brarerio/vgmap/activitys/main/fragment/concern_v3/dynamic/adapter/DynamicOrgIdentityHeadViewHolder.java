/*
 * A header row for organisation-identity users that shows four counts from the bean: guarantees
 * given, guarantees received, own fans and nearby fans. Each label is fixed text joined with
 * String.valueOf of its count.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;

public class DynamicOrgIdentityHeadViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {

    @BindView(R.id.img_back_ground)
    ImageView imgBackGround;
    @BindView(R.id.tv_my_guar)
    TextView tvMyGuar;
    @BindView(R.id.tv_cover_guar)
    TextView tvCoverGuar;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.tv_neary_fans)
    TextView tvNearyFans;

    public DynamicOrgIdentityHeadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(ConcernBean.ListBean bean) {
        super.bindData(bean);
        // The count is appended after the label's trailing space, so a mycrecnt of 5 shows as the
        // label followed by "5".
        tvMyGuar.setText("我担保的 ".concat(String.valueOf(bean.mycrecnt)));
        tvCoverGuar.setText("为我担保 ".concat(String.valueOf(bean.tomycrecnt)));
        tvMyFans.setText("我的粉丝 ".concat(String.valueOf(bean.myfanscnt)));
        tvNearyFans.setText("周边粉丝 ".concat(String.valueOf(bean.zbfanscnt)));
    }
}
