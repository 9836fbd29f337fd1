/*
 * Draws one organization row with its name and address. A check image marks the row whose rbiid
 * matches the selected id given at construction. A tap on the row body passes the row's fields and
 * adapter position to SelectOrgCallBack, and the callback's receiver decides what becomes
 * selected.
 */
package com.brarerio.vgmap.activitys.share_code.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class MoreOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    /**
     * Set on every bind to whether this row matches the selected id, and forced to true on a tap
     * before it is passed to the callback.
     */
    private boolean mSelectflg;

    @BindView(R.id.img_check)
    ImageView imgcheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    String rbiid;
    String rbiname;
    SelectOrgCallBack callBack;

    public MoreOrgViewHolder(View view, String rbiname,String rbiid, SelectOrgCallBack callBack) {
        super(view);
        this.rbiname = rbiname;
        this.callBack = callBack;
        this.rbiid = rbiid;
    }

    @Override
    protected void bindData(final MarkerListBean.ListBean bean) {
        super.bindData(bean);
        // The item's id is turned into a string before the comparison. For example, a selected
        // "12" and a bean.rbiid of 12 give "12" and the select image. A null selected id never
        // matches.
        if (TextUtils.equals(rbiid,String.valueOf(bean.rbiid))){
            imgcheck.setImageResource(R.mipmap.select);
            mSelectflg = true;
        }else {
            imgcheck.setImageResource(R.mipmap.notselect);
            mSelectflg = false;
        }
        // A new listener is set on each bind, so a recycled holder reports the bean it currently
        // shows rather than an earlier one.
        rlBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback's first argument is therefore true on every tap. The check image is
                // left as it is until the row is bound again.
                mSelectflg = true;
                // The arguments follow the interface's order, so rbioname goes in as divider and
                // orgid as cmianid. getAdapterPosition can be RecyclerView.NO_POSITION while the
                // row is being removed.
                callBack.onSelectChange(
                        mSelectflg, bean.rbioname, String.valueOf(bean.rbiid), bean.qrcode,
                        bean.rbilogosurl, bean.rbiaddress, bean.qrtype, bean.orgid,getAdapterPosition());
            }
        });
        tvName.setText(bean.rbioname);
        tvAddress.setText(bean.rbiaddress);
    }

    public interface SelectOrgCallBack {
        void onSelectChange(boolean add, String divider,
                            String rbiid, String qrcode, String rbilogosurl,
                            String rbiaddress, String qrtype, String cmianid,int position);
    }
}
