/*
 * Binds one category label: selection sets the activated state and text color, and the holder-wide
 * showDelete flag adds or removes a right-side delete icon.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class UserOtypeViewHolder extends SimpleViewHolder<UserOtypeBean.ListBean> {

    @BindView(R.id.tv_otype)
    TextView mTvOtype;

    @BindColor(R.color.white)
    int whiteColor;

    @BindColor(R.color.weilai_color_005)
    int blackColor;


    private boolean showDelete;

    public UserOtypeViewHolder(View itemView,boolean showDelete,@Nullable SimpleRecyclerAdapter<UserOtypeBean.ListBean> adapter) {
        super(itemView, adapter);
        this.showDelete=showDelete;
    }

    @Override
    protected void bindData(UserOtypeBean.ListBean data) {
        super.bindData(data);

        // Activated state and white text both mark a selected label; unselected labels get the
        // darker color.
        if(data.isSelect){
            mTvOtype.setActivated(true);
            mTvOtype.setTextColor(whiteColor);
        }else{
            mTvOtype.setActivated(false);
            mTvOtype.setTextColor(blackColor);
        }
        mTvOtype.setText(data.lname);

        if(showDelete){
            // setCompoundDrawables draws within the drawable's bounds, so the bounds are set to
            // its minimum size first; with empty bounds nothing would be drawn.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.delete_lable);
            drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOtype.setCompoundDrawables(null,null,drawable,null);
        }else{
            // Explicit nulls clear any drawable left on the TextView.
            mTvOtype.setCompoundDrawables(null,null,null,null);
        }
    }
}
