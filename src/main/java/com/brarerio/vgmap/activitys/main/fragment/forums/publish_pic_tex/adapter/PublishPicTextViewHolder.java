/*
 * Shows one tile of the publish list and forwards taps on it. bindData first resets the recycled
 * views to the add_ico_plussign look, then setData fills in image, play icon, description and
 * delete button unless the item is the default entry. Items that fail CommonUtil.getHasLocalPath
 * get a placeholder image, a hidden description and canClick set to false. Image taps, delete
 * taps, description taps and long presses each go to one constructor callback, with the bound item
 * and its current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.adapter;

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
 * Description:图文
 */
public class PublishPicTextViewHolder extends SimpleViewHolder<ForumsPublishAdapterData> {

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

    private DelImageClickCallBack delImageClickCallBack;
    private ImageClickCallBack imageClickCallBack;
    private imageDescCallBack imageDescCallBack;
    private LongClickCallBack longClickCallBack;

    private ForumsPublishAdapterData mData;

    public PublishPicTextViewHolder(View view, @Nullable SimpleRecyclerAdapter<ForumsPublishAdapterData> adaper
            , DelImageClickCallBack delImageClickCallBack, ImageClickCallBack imageClickCallBack, imageDescCallBack imageDescCallBack, LongClickCallBack longClickCallBack) {
        super(view, adaper);

        // Tiles are square, a third of the screen width less 32dp. For example, if getScreenWidth
        // gives 1080 and dp2px gives 96, each side is (1080 - 96) / 3 = 328 px, and integer
        // division drops any remainder.
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) / 3;
        ViewGroup.LayoutParams layoutParams = imgMainpage.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        imgMainpage.setLayoutParams(layoutParams);

        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;

        // The listeners read mData and getAdapterPosition() at click time, so they report the item
        // bound last and its position now. The callbacks are called without a null check and must
        // be supplied.
        imgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPicTextViewHolder.this.imageClickCallBack.imageClickCallBack(mData, getAdapterPosition());
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPicTextViewHolder.this.delImageClickCallBack.delCallBack(mData, getAdapterPosition());
            }
        });

        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPicTextViewHolder.this.imageDescCallBack.descClickCallBack(mData, getAdapterPosition());
            }
        });

        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PublishPicTextViewHolder.this.longClickCallBack.longClickCallBack(mData, getAdapterPosition(), PublishPicTextViewHolder.this);
                // Returning false leaves the long press unconsumed, so Android may also deliver a
                // normal click to imgMainpage when the finger lifts.
                return false;
            }
        });

    }

    @Override
    protected void bindData(ForumsPublishAdapterData data) {
        super.bindData(data);
        mData = data;
        // resetView runs before setData because holders are recycled: without it, a delete button,
        // description or play icon left from an earlier item would stay visible on a default tile.
        resetView();
        setData(data);
    }

    private void resetView() {
        Glide.with(getContext())
                .load(R.mipmap.add_ico_plussign)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgMainpage);
        imgDelete.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        iconPlay.setVisibility(View.GONE);
    }

    private void setData(ForumsPublishAdapterData data) {
        if (!data.isDefault) {
            imgDelete.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            GlideUtils.loadImageSkipMemory(getContext(), imgMainpage, data.imageUrl, R.mipmap.pre_default_image);
            // The play icon marks an item that has either a link URL or a video URL; it stays
            // hidden only when both are empty.
            if (TextUtils.isEmpty(data.linkUrl) && TextUtils.isEmpty(data.videoUrl)) {
                iconPlay.setVisibility(View.GONE);
            } else {
                iconPlay.setVisibility(View.VISIBLE);
            }
            // With no description yet, the prompt asks for a video description when videoUrl is
            // set, and otherwise for a picture description.
            if (TextUtils.isEmpty(data.desc)) {
                if (TextUtils.isEmpty(data.videoUrl)) {
                    tvDesc.setText("添加图片描述");
                } else {
                    tvDesc.setText("添加视频描述");
                }
            } else {
                tvDesc.setText(data.desc);
            }

            // Types 1 and 3 test imageUrl and type 2 tests videoUrl with
            // CommonUtil.getHasLocalPath; on failure the tile falls back to the default image with
            // no description. canClick is written on the item object itself, not the view, and
            // setData never sets it back to true.
            if (data.adapterType == 1) {
                if (!CommonUtil.getHasLocalPath(data.imageUrl)) {
                    tvDesc.setVisibility(View.GONE);
                    // This second load into imgMainpage replaces the imageUrl request started
                    // above.
                    Glide.with(getContext())
                            .load(R.mipmap.pre_default_image)
                            .into(imgMainpage);
                    data.canClick = false;
                }
            }
            if (data.adapterType == 2) {
                if (!CommonUtil.getHasLocalPath(data.videoUrl)) {
                    tvDesc.setVisibility(View.GONE);
                    Glide.with(getContext())
                            .load(R.mipmap.pre_default_image)
                            .into(imgMainpage);
                    data.canClick = false;
                }
            }
            if (data.adapterType == 3) {
                if (!CommonUtil.getHasLocalPath(data.imageUrl)) {
                    tvDesc.setVisibility(View.GONE);
                    Glide.with(getContext())
                            .load(R.mipmap.pre_default_image)
                            .into(imgMainpage);
                    data.canClick = false;
                }
            }

        }
    }

    public interface DelImageClickCallBack {
        void delCallBack(ForumsPublishAdapterData data, int position);
    }

    public interface ImageClickCallBack {
        void imageClickCallBack(ForumsPublishAdapterData data, int position);
    }

    /**
     * Called when the description text is tapped; that text is only visible on non-default items.
     */
    public interface imageDescCallBack {
        void descClickCallBack(ForumsPublishAdapterData data, int position);
    }

    public interface LongClickCallBack {
        void longClickCallBack(ForumsPublishAdapterData data, int position, PublishPicTextViewHolder holder);
    }

}
