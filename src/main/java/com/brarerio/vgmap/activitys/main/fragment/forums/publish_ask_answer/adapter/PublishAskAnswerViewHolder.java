/*
 * Shows one tile of the post-composing grid and forwards taps on it to listeners supplied by the
 * adapter. Binding first resets the tile to the plus-sign add icon with every overlay hidden. For
 * a non-default item it then shows the picture, the delete button, a description line, and a play
 * badge when a video or link is attached. The listeners read mData and getAdapterPosition at tap
 * time, so they report the item bound most recently.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 * 手机端发帖，ViewHolder
 */
public class PublishAskAnswerViewHolder extends SimpleViewHolder<ForumsPublishAdapterData> {

    private DelImageClickCallBack delImageClickCallBack;

    private ImageClickCallBack imageClickCallBack;

    private imageDescCallBack imageDescCallBack;

    private LongClickCallBack longClickCallBack;

    @BindView(R.id.img_mainpage)
    ImageView imgMainpage;

    @BindView(R.id.icon_play)
    ImageView iconPlay;

    @BindView(R.id.img_delete)
    ImageView imgDelete;

    @BindView(R.id.rel_main)
    RelativeLayout relMain;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Last item passed to bindData; it is null until the first bind, and it is what every click
     * listener hands to its callback.
     */
    private ForumsPublishAdapterData mData;

    public PublishAskAnswerViewHolder(final View itemView,
                                      @Nullable SimpleRecyclerAdapter<ForumsPublishAdapterData> adapter,
                                      DelImageClickCallBack delImageClickCallBack,
                                      ImageClickCallBack imageClickCallBack,
                                      imageDescCallBack imageDescCallBack,
                                      LongClickCallBack longClickCallBack) {
        super(itemView, adapter);

        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;

        int width = ViewUtils.getScreenWidth(getContext());
        // Three square tiles share the screen width less 32dp: on a 1080px screen where 32dp is
        // 96px, each side is (1080 - 96) / 3 = 328px.
        int width_px = (width - ViewUtils.dp2px(getContext(), 32.0F)) / 3;
        ViewGroup.LayoutParams layoutParams = imgMainpage.getLayoutParams();
        layoutParams.height = width_px;
        layoutParams.width = width_px;
        imgMainpage.setLayoutParams(layoutParams);

        imgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so the index follows the item's current
                // place in the list, and it is RecyclerView.NO_POSITION (-1) while a layout update
                // is pending.
                PublishAskAnswerViewHolder.this.imageClickCallBack.imageClickCallBack(mData, getAdapterPosition());
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishAskAnswerViewHolder.this.delImageClickCallBack.delCallBack(mData, getAdapterPosition());
            }
        });

        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishAskAnswerViewHolder.this.imageDescCallBack.descClickCallBack(mData, getAdapterPosition());
            }
        });

        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PublishAskAnswerViewHolder.this.longClickCallBack.longClickCallBack(mData, getAdapterPosition(), PublishAskAnswerViewHolder.this);
                // Returning false leaves the long press unconsumed, so the view's click listener
                // may also run when the finger lifts.
                return false;
            }
        });
    }

    @Override
    protected void bindData(ForumsPublishAdapterData item) {
        super.bindData(item);
        mData = item;
        // Holders are recycled, so the reset must come before setData; otherwise a delete button,
        // description or play badge left from an earlier item would stay visible on a default
        // tile.
        resetView();
        setData(item);
    }

    private void resetView() {
        Glide.with(getContext()).load(R.mipmap.add_ico_plussign).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMainpage);
        imgDelete.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        iconPlay.setVisibility(View.GONE);
    }

    private void setData(ForumsPublishAdapterData item) {
        // A default item keeps the add icon from resetView, with no delete button or description.
        if (!item.isDefault) {
            tvDesc.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadImageSkipMemory(getContext(), imgMainpage, item.imageUrl, R.mipmap.pre_default_image);

            // Either a link or a video marks the tile as playable; a picture alone hides the
            // badge.
            if (TextUtils.isEmpty(item.linkUrl) && TextUtils.isEmpty(item.videoUrl)) {
                iconPlay.setVisibility(View.GONE);
            } else {
                iconPlay.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(item.desc)) {
                // With no description, the hint depends only on videoUrl, so a link item gets the
                // picture hint.
                if (TextUtils.isEmpty(item.videoUrl)) {
                    tvDesc.setText("添加图片描述");
                } else {
                    tvDesc.setText("添加视频描述");
                }
            } else {
                tvDesc.setText(item.desc);
            }
        }

        // This check runs for default items too. Type 2 tests videoUrl, while type 1 and every
        // other type test imageUrl. When getHasLocalPath returns false, the description is hidden
        // and the tile shows the pre-default image, even over an image loaded above.
        if (item.adapterType == 1) {
            if (!CommonUtil.getHasLocalPath(item.imageUrl)) {
                tvDesc.setVisibility(View.GONE);
                GlideUtils.displayImage(imgMainpage, "", R.mipmap.pre_default_image);
            }
        } else if (item.adapterType == 2) {
            if (!CommonUtil.getHasLocalPath(item.videoUrl)) {
                tvDesc.setVisibility(View.GONE);
                GlideUtils.displayImage(imgMainpage, "", R.mipmap.pre_default_image);
            }
        } else {
            if (!CommonUtil.getHasLocalPath(item.imageUrl)) {
                tvDesc.setVisibility(View.GONE);
                GlideUtils.displayImage(imgMainpage, "", R.mipmap.pre_default_image);
            }
        }
    }


    public interface DelImageClickCallBack {
        void delCallBack(ForumsPublishAdapterData mData, int position);
    }

    public interface ImageClickCallBack {
        void imageClickCallBack(ForumsPublishAdapterData mData, int position);
    }

    public interface imageDescCallBack {
        void descClickCallBack(ForumsPublishAdapterData mData, int position);
    }

    /**
     * Unlike the other callbacks, this one also receives the holder itself.
     */
    public interface LongClickCallBack {
        void longClickCallBack(ForumsPublishAdapterData mData, int position, PublishAskAnswerViewHolder viewHolder);
    }
}
