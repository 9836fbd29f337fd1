/*
 * Binds the header row of an organization's post list. It casts the item to DynamicHeaderBean,
 * loads a logo with rounded corners or a bundled image, and fills the name and type text. Taps on
 * the head area are reported through CallBack.goOrgDetail with the bean's rbiid and orgid.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicAdapter;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicHeaderBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;

public class OrgDynamicDetailHeadViewHolder extends SimpleViewHolder<BaseDynamicBean>{

    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_look_org_detail)
    TextView tvLookOrgDetail;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    private CallBack mCallBack;

    public OrgDynamicDetailHeadViewHolder(View itemView, OrgDynamicAdapter adapter, CallBack callBack) {
        super(itemView, adapter);
        mCallBack = callBack;
    }

    @Override
    protected void bindData(BaseDynamicBean item) {
        // The cast throws ClassCastException for any BaseDynamicBean that is not a
        // DynamicHeaderBean, so only header beans may be bound here.
        final DynamicHeaderBean newBean = (DynamicHeaderBean) item;
        super.bindData(newBean);
        // A non-empty rbilogosurl selects loading rbilogo; otherwise the bundled touxiang_login
        // image is shown, both with corner radius 5.
        if (!TextUtils.isEmpty(newBean.rbilogosurl)) {
            Glide.with(getContext()).load(newBean.rbilogo)
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .into(imgLogo);
        } else {
            Glide.with(getContext()).load(R.mipmap.touxiang_login)
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .into(imgLogo);
        }
        if (!TextUtils.isEmpty(newBean.rbioname)) {
            tvOname.setText(newBean.rbioname);
        } else {
            // Placeholder text is shown when rbioname is null or empty.
            tvOname.setText("暂无");
        }
        tvOtype.setText(CategoryUtil.getOtypeWithSpace(newBean.rbiotype));
        // A new listener is set on every bind and captures this bind's bean, so a recycled view
        // reports the ids of the row it now shows; mCallBack must be non-null or the tap throws.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.goOrgDetail(newBean.rbiid, newBean.orgid);
            }
        });
    }
    public interface CallBack {
        void goOrgDetail(int rbiid,String orgId);
    }
}
