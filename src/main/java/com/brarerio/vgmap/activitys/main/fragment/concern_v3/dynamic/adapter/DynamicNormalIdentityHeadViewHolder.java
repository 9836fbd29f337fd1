/*
 * A header row for normal-identity users, with a background image and a delete icon. Each bind
 * sets a click listener on the delete icon that calls the CallBack given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;

public class DynamicNormalIdentityHeadViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.img_back_ground)
    ImageView imgBackGround;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    /**
     * Set once in the constructor; a null callback only fails when the delete icon is tapped.
     */
    public CallBack mCallBack;

    public DynamicNormalIdentityHeadViewHolder(View itemView, final CallBack callBack) {
        super(itemView);
        this.mCallBack = callBack;
    }

    @Override
    protected void bindData(ConcernBean.ListBean bean) {
        super.bindData(bean);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.deleteItem();
            }
        });
    }

    /**
     * Called with no arguments when the delete icon is tapped; the implementer decides what
     * happens next.
     */
    public interface CallBack{
        void deleteItem();
    }
}
