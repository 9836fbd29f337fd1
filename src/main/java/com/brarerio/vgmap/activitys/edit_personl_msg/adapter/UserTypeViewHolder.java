/*
 * Binds one interest tag and routes its clicks. A showAll tag shows the toggle view and hides the
 * name. Any other tag shows the name. A tap on the tag container calls the AllCallBack method that
 * matches the tag's kind.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.edit_personl_msg.bean.UserTypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class UserTypeViewHolder extends SimpleViewHolder<UserTypeBean.ListBean.MapBean> {
    @BindView(R.id.tv_usertype)
    TextView mTvUsertype;
    @BindView(R.id.rel_showAll)
    RelativeLayout mRelShowAll;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    private AllCallBack mAllCallBack;

    public UserTypeViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<UserTypeBean.ListBean.MapBean> adapter, AllCallBack allCallBack) {
        super(itemView, adapter);
        mAllCallBack = allCallBack;
    }

    @Override
    protected void bindData(final UserTypeBean.ListBean.MapBean item) {
        super.bindData(item);
        if (item.showAll) {
            mRelShowAll.setVisibility(View.VISIBLE);
            mTvUsertype.setVisibility(View.GONE);
            // Activated state follows develop, so the toggle is drawn activated on expanded rows
            // and plain on collapsed rows.
            if (item.develop) {
                mRelShowAll.setActivated(true);
            } else {
                mRelShowAll.setActivated(false);
            }
        } else {
            mRelShowAll.setVisibility(View.GONE);
            mTvUsertype.setVisibility(View.VISIBLE);
        }
        // The name is set even for showAll tags, where its view is hidden.
        mTvUsertype.setText(item.lname);
        // Replaced on every bind, so the click always acts on the item bound last.
        mLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.showAll) {
                    mAllCallBack.showAllClickCallBack(item, getAdapterPosition());
                } else {
                    mAllCallBack.itemClick();
                }
            }
        });


    }

    /**
     * showAllClickCallBack fires for showAll tags and gets the tag and its position. itemClick
     * fires for every other tag and gets no arguments.
     */
    public interface AllCallBack {
        void showAllClickCallBack(UserTypeBean.ListBean.MapBean item, int position);

        void itemClick();
    }
}
