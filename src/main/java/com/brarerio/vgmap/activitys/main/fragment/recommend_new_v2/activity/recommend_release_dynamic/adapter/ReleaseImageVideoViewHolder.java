/*
 * Shows one cell of the post-a-dynamic media grid: either a square thumbnail or an add
 * placeholder, with delete, play and description overlays. The constructor sizes the thumbnail
 * once. bindData then sets the image, overlay visibility and text from the item, and re-attaches
 * the click, long-click and delete listeners. Each listener passes the item and the holder's
 * current adapter position to the ImgAndVideoCallBack given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.adapter;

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

/**
 * 发动态图片视频item
 */
public class ReleaseImageVideoViewHolder extends SimpleViewHolder<ImageVideoItem> {

    @BindView(R.id.img_upload)
    ImageView imgUpLoad;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    /**
     * Every listener attached in bindData calls this directly, so it must be supplied when the
     * holder is built.
     */
    private ImgAndVideoCallBack callBack;

    private View mItemView;

    public ReleaseImageVideoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ImageVideoItem> adapter, ImgAndVideoCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        mItemView = itemView;

        // Fits three squares per row after taking 36dp off the screen width. If 36dp is 108px on a
        // 1080px screen, each side is (1080-108)/3 = 324px, and integer division drops any
        // remainder.
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 36.0F)) / 3;
        ViewGroup.LayoutParams params = imgUpLoad.getLayoutParams();
        params.height = width;
        params.width = width;

        imgUpLoad.setLayoutParams(params);
    }

    @Override
    protected void bindData(final ImageVideoItem item) {
        super.bindData(item);
        if (item == null) {
            return;
        }

        /*图片*/
        if (TextUtils.isEmpty(item.type)) {//占位图
            imgUpLoad.setImageResource(R.mipmap.add_ico_plussign);
        } else {
            // Any item with a type loads picUrl, videos included, and shows color_105 until the
            // image arrives.
            GlideUtils.displayImage(imgUpLoad, item.picUrl, R.color.color_105);
        }

        //图片有url时才展示其他东西
        if (TextUtils.isEmpty(item.type) || (TextUtils.isEmpty(item.picUrl) && TextUtils.isEmpty(item.videoUrl))) {
            // The placeholder, or an item with neither URL, shows no overlays. The play icon
            // hidden here is decided again just below by the isVideo check.
            tvDesc.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
        }

        /*视频*/
        if (item.isVideo()) {
            // Decided by isVideo alone, whatever visibility the block above set.
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }

        /*文字描述*/
        if (TextUtils.isEmpty(item.desc)) {
            // With no description, this later choice overrides the visibility set above. A video
            // hides the prompt, an image shows its prompt, and anything else hides it. The text is
            // set even when the view is hidden.
            if (item.isVideo()){
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("添加视频描述");
            }else if (item.isImage()){
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("添加图片描述");
            }else {
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("添加描述");
            }
        } else {
            // A non-empty description keeps the visibility chosen above and only replaces the
            // text.
            tvDesc.setText(item.desc);
        }

        // Listeners are replaced on every bind so they capture the item now shown. The position is
        // read at click time, so it follows moves in the list.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.deleteImgAndVideo(item, getAdapterPosition());
            }
        });

        if (mItemView!=null){
            mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callBack.longClickItem(item,getAdapterPosition(), ReleaseImageVideoViewHolder.this);
                    // Returning false leaves the long press unconsumed.
                    return false;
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

    /**
     * Receives the three user actions from a cell. Each method gets the bound item and the adapter
     * position read when the event happens.
     */
    public interface ImgAndVideoCallBack {

        /*点击描述文字*/
        void addDescClick(ImageVideoItem item, int position);

        /*长按事件*/
        void longClickItem(ImageVideoItem item, int position, ReleaseImageVideoViewHolder holder);

        /*删除该Item*/
        void deleteImgAndVideo(ImageVideoItem item, int position);
    }
}
