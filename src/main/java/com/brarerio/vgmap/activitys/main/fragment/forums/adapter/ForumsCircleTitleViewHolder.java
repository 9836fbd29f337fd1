/*
 * Shows one forum circle in the title row as a square logo sized to the screen and the circle's
 * name, falling back to a bundled default image when the item has no logo URL.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsCircleTitleItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumsCircleTitleViewHolder extends SimpleViewHolder<ForumsCircleTitleItem> {

    @BindView(R.id.img_logo)
    CircleImageView mImgLogo;

    @BindView(R.id.fl_logo)
    FrameLayout mFlLogo;

    @BindView(R.id.tv_name)
    TextView mTvName;

    public ForumsCircleTitleViewHolder(View itemView,@Nullable SimpleRecyclerAdapter<ForumsCircleTitleItem> mAdapter) {
        // The sizing below reads mImgLogo, so the super call must have bound it already or the
        // constructor fails with a null pointer.
        super(itemView, mAdapter);

        // 一行约显示 5.5 个圈子图标
        int realWidth = (int) ((ViewUtils.getScreenWidth(getContext())- ViewUtils.dp2px(getContext(),128.0F)) / 5.5);
        // The params are changed in place and not set back, which takes effect because the holder
        // is not yet laid out.
        ViewGroup.LayoutParams params = mImgLogo.getLayoutParams();
        params.width = realWidth;
        params.height = realWidth;
    }

    @Override
    protected void bindData(ForumsCircleTitleItem item) {
        // A null or empty logo URL loads the default logo, so a recycled holder never keeps the
        // previous item's image.
        if(TextUtils.isEmpty(item.forumsLogo)){
            Glide.with(getContext()).load(R.mipmap.default_area_forums_logo).into(mImgLogo);
        }else{
            GlideUtils.displayImage(mImgLogo,item.forumsLogo);
        }

        mTvName.setText(item.forumsName);
    }
}
