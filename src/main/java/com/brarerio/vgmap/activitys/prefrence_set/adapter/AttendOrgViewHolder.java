/*
 * Binds one marker entry to a row showing a logo, name, category, optional distance and a follow
 * toggle. bindData keeps the entry in mData, so the follow button's listener, set once in the
 * constructor, acts on whichever entry the recycled row currently shows. A tap first reports the
 * entry to ClickCallBack, then flips followflg and the button's look locally without a rebind.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class AttendOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_attend)
    TextView tvAttend;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.line)
    View line;

    /**
     * Holds the entry last bound; it stays null until the first bindData with non-null data and is
     * replaced on each rebind.
     */
    private MarkerListBean.ListBean  mData;

    public AttendOrgViewHolder(View itemView, AttendOrgAdapter adapter,ClickCallBack callBack) {
        super(itemView, adapter);

        tvAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the flag is flipped below, so it sees the entry's
                // follow state as it was before the tap.
                callBack.onClickAttend(mData);
                // Each branch writes the look that bindData uses for the opposite isAttend result.
                if(mData.isAttend()){
                    mData.followflg = "02";
                    imgAdd.setVisibility(View.VISIBLE);
                    tvAttend.setSelected(true);
                    tvAttend.setText("关注");
                }else{
                    mData.followflg = "01";
                    imgAdd.setVisibility(View.GONE);
                    tvAttend.setSelected(false);
                    tvAttend.setText("已关注");
                }
            }
        });
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
       // A null item leaves the row unchanged, including the previous mData.
       if(data == null){
           return;
       }

       mData=data;
       super.bindData(data);

       // The divider is hidden only on the last row: with 5 items, position 4 gives 4 + 1 == 5.
       if(adapter.getItemCount() == getAdapterPosition() + 1){
           line.setVisibility(View.GONE);
       }else{
           line.setVisibility(View.VISIBLE);
       }

       GlideUtils.displayImage(imgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);

       // juli is a numeric string; a non-empty value that is not a number makes Double.parseDouble
       // throw NumberFormatException.
       if(TextUtils.isEmpty(data.juli)){
           tvDistance.setVisibility(View.GONE);
       }else{
           tvDistance.setVisibility(View.VISIBLE);
           tvDistance.setText("距您"+CommonUtil.getDistance(Double.parseDouble(data.juli)));
       }

       tvOname.setText(data.rbioname);

       tvOtype.setText(CategoryUtil.getOtypeWithLine(data.rbiotype));

       if(data.isAttend()){
           imgAdd.setVisibility(View.GONE);
           tvAttend.setSelected(false);
           tvAttend.setText("已关注");

       }else{
           imgAdd.setVisibility(View.VISIBLE);
           tvAttend.setSelected(true);
           tvAttend.setText("关注");
       }
    }

    public interface ClickCallBack{
        void onClickAttend(MarkerListBean.ListBean data);
    }
}
