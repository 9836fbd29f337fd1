/*
 * Binds one organisation entry to a row. The row shows the organisation name, address and logo,
 * and the name is coloured differently when the entry's rbiid equals the checked rbiid that the
 * adapter passed in. The @BindView fields are filled by ChoiceOrgViewHolder_ViewBinding from the
 * row view.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class ChoiceOrgViewHolder extends SimpleViewHolder<ChoiceOrgBean.ListBean> {

    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_rioname)
    TextView tvRioname;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.view_span)
    View viewSpan;

    /**
     * The rbiid of the checked organisation, fixed for this holder's lifetime; -1 means none is
     * checked.
     */
    private int rbiid;

    public ChoiceOrgViewHolder(View view, @Nullable SimpleRecyclerAdapter<ChoiceOrgBean.ListBean> adapter, int rbiid) {
        super(view, adapter);
        this.rbiid = rbiid;
    }

    @Override
    protected void bindData(ChoiceOrgBean.ListBean bean) {
        super.bindData(bean);
        if (bean!=null){
            // The -1 test stops a row whose own rbiid is -1 from being coloured when nothing is
            // checked. For example, with rbiid 7 only the row whose bean.rbiid is 7 gets the
            // #1AA1FB colour, and every other row gets #222222.
            if (rbiid!=-1&&bean.rbiid==rbiid){
                tvRioname.setTextColor(Color.parseColor("#1AA1FB"));
            }else{
                tvRioname.setTextColor(Color.parseColor("#222222"));
            }
            if (!TextUtils.isEmpty(bean.rbilogo)){
                GlideUtils.displayImage(imgOrgLogo,
                        bean.rbilogo,
                        R.color.color_105,5);
            }else{
                GlideUtils.displayImage(imgOrgLogo,
                        bean.rbilogo,
                        R.color.color_105,5);
            }

            // An empty or null address becomes an empty string, which clears text left over from a
            // recycled row.
            if (TextUtils.isEmpty(bean.rbiaddress)){
                tvOrgAddress.setText("");
            }else{
                tvOrgAddress.setText(bean.rbiaddress);
            }

            // The name is set last, after its colour. Empty or null names become an empty string,
            // for the same reason as the address.
            if (TextUtils.isEmpty(bean.rbioname)){
                tvRioname.setText("");
            }else{
                tvRioname.setText(bean.rbioname);
            }
        }
    }
}
