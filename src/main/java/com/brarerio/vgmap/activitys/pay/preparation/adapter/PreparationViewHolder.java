/*
 * Shows one marker entry as a row with a name, an address and a check icon, and reports taps to a
 * SelectOrgCallBack. bindData ticks the row whose rbiid, turned into a string, equals the id given
 * at construction. It then installs a click listener that resets the screen's separate top check
 * icon and passes the item's fields to the callback.
 */
package com.brarerio.vgmap.activitys.pay.preparation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class PreparationViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.img_check)
    ImageView imgcheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    private boolean mSelectflg;
    SelectOrgCallBack callBack;
    String rbiName;
    String rbiId;
    ImageView checkImage;
    public PreparationViewHolder(View inflate, String rbiName, String rbiId, ImageView checkImage,SelectOrgCallBack callBack) {
        super(inflate);
        this.rbiName = rbiName;
        this.callBack=callBack;
        this.rbiId=rbiId;
        this.checkImage=checkImage;
    }

    @Override
    protected void bindData(final MarkerListBean.ListBean item) {
        super.bindData(item);

        // rbiid is turned into a string before the comparison, so an item id of 12 matches the
        // string "12". A null rbiId matches no row.
        if (TextUtils.equals(rbiId,String.valueOf(item.rbiid))){
            imgcheck.setImageResource(R.mipmap.select);
            mSelectflg=true;

        }else {
            imgcheck.setImageResource(R.mipmap.notselect);
            mSelectflg=false;
        }
        // The listener is replaced on every bind, so a recycled holder reports the item it shows
        // now, not an earlier one.
        rlBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the activity's top check icon to the unselected image, because a row is now
                // the choice.
                checkImage.setImageResource(R.mipmap.notselect);
                mSelectflg=true;
                callBack.onSelectChange(mSelectflg,item.rbioname,String.valueOf(item.rbiid),item.qrcode,item.rbilogosurl,item.rbiaddress,item.qrtype,item.orgid);
            }
        });
        tvName.setText(item.rbioname);
        tvAddress.setText(item.rbiaddress);
    }

    /**
     * Implemented by PreparationActivity, which turns these values into its result extras.
     */
    public interface SelectOrgCallBack{
        void onSelectChange(boolean change,String rbiName,String rbiid,String qrcode,String logo,String address,String qrtype,String orgid);
    }
}
