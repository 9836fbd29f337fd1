/*
 * Shows one square tile of an identity-check media grid: an add placeholder, an image, or a video
 * with a play badge, plus delete and description controls. The constructor sizes the tile once.
 * bindData sets the content and visibility, then wires every tap back to the IdentityCheckCallBack
 * that the adapter passed in.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class IdentityCheckViewHolder extends SimpleViewHolder<ImageVideoItem>{


    @BindView(R.id.img_upload)
    ImageView imgUpLoad;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    private IdentityCheckCallBack callBack;
    private View mItemView;

    public IdentityCheckViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ImageVideoItem> adapter, IdentityCheckCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        mItemView = itemView;
        // Three tiles share the screen width after 36dp of margins; e.g. a 1080px screen at
        // density 3 gives (1080 - 108) / 3 = 324px per side.
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 36))/3;
        // imgUpLoad is used right after super returns, so the views must already be bound by then.
        ViewGroup.LayoutParams layoutParams = imgUpLoad.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        imgUpLoad.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(final ImageVideoItem item) {
        super.bindData(item);
        if (item == null) {
            return;
        }

        // An empty type marks the add slot, which shows a plus icon instead of loading a picture.
        if (TextUtils.isEmpty(item.type)) {
            imgUpLoad.setImageResource(R.mipmap.add_ico_plussign);
        } else {
            GlideUtils.displayImage(imgUpLoad, item.picUrl,R.color.color_105);
        }

        // The add slot and items with neither URL hide all overlays; imgPlay is then decided again
        // below by isVideo.
        if (TextUtils.isEmpty(item.type) || (TextUtils.isEmpty(item.picUrl) && TextUtils.isEmpty(item.videoUrl))) {
            tvDesc.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
        }

        if(item.isVideo()){
            imgPlay.setVisibility(View.VISIBLE);
        }else{
            imgPlay.setVisibility(View.GONE);
        }

        // With no description, videos hide the prompt and images show it; a set description keeps
        // the visibility chosen above.
        if (TextUtils.isEmpty(item.desc)) {
            if (item.isVideo()) {
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("添加视频描述");
            } else if (item.isImage()){
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("添加图片描述");
            } else {
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("添加描述");
            }
        } else {
            tvDesc.setText(item.desc);
        }

        // Listeners are rebound on each bind so they close over the current item, and
        // getAdapterPosition is read at tap time.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.deleteImgAndVideo(item,getAdapterPosition());
            }
        });

        if (mItemView != null) {
            mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callBack.longClickItem(item,getAdapterPosition(),IdentityCheckViewHolder.this);

                    // Returning false leaves the long press unconsumed, so the click listener can
                    // still fire when the finger lifts.
                    return false;
                }
            });
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.clickItem(item, getAdapterPosition());
                }
            });
        }
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.addDescClick(item,getAdapterPosition());
            }
        });

    }
}
