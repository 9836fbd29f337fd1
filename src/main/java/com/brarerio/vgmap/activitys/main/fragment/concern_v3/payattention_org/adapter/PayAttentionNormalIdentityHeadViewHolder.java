/*
 * Header row for the normal identity, with a background image and a delete icon. Each bind sets a
 * click listener that calls CallBack.deleteItem with no item or position, so the receiver decides
 * what to remove.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;

public class PayAttentionNormalIdentityHeadViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.img_back_ground)
    ImageView imgBackGround;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    public interface CallBack {
        void deleteItem();
    }

    /**
     * Set only by the constructor and called directly on tap, so a null callback fails when the
     * icon is tapped.
     */
    public CallBack mCallBack;

    public PayAttentionNormalIdentityHeadViewHolder(View itemView, CallBack callBack) {
        // This constructor passes no adapter to the superclass, unlike the feed-row holders.
        super(itemView);
        mCallBack = callBack;
    }

    @Override
    protected void bindData(ConcernBean.ListBean listBean) {
        super.bindData(listBean);

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.deleteItem();
            }
        });
    }
}
