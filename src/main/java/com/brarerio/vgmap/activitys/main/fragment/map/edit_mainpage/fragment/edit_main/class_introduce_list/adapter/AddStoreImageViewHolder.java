/*
 * Binds one tile of an editable media grid: either an add-placeholder tile, or an image or video
 * thumbnail with a delete button, a play badge and a description label. The constructor stores
 * four callbacks and wires the thumbnail, delete button and description label to them. It then
 * sizes the thumbnail as a square so that four tiles share the screen width. Each bindData call
 * stores the item in mData, which every click handler later passes back along with the holder's
 * current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 分店主页编辑图片
 */
public class AddStoreImageViewHolder extends SimpleViewHolder<AddClassImageData> {

    @BindView(R.id.img_mainpage)
    ImageView mImgMainpage;
    @BindView(R.id.icon_play)
    ImageView mIconPlay;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.rel_main)
    RelativeLayout mRelMain;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;

    /**
     * Item from the latest bindData call; it is null until the first bind, so a click before
     * binding passes null to the callback.
     */
    private AddClassImageData mData;

    private DelImageClickCallBack delImageClickCallBack;
    private ImageClickCallBack imageClickCallBack;
    private imageDescCallBack imageDescCallBack;
    private LongClickCallBack longClickCallBack;

    /**
     * Each callback receives the bound item and getAdapterPosition(), read at click time, which
     * can be RecyclerView.NO_POSITION (-1) while the position is not yet known after a data
     * change.
     */
    public interface DelImageClickCallBack {
        void delCallBack(AddClassImageData data, int index);
    }

    public interface ImageClickCallBack {
        void imageClickCallBack(AddClassImageData data, int postion);
    }

    public interface imageDescCallBack {
        void descClickCallBack(AddClassImageData data, int postion);
    }

    public interface LongClickCallBack {
        void longClickCallBack(AddClassImageData data, int postion, AddStoreImageViewHolder holder);
    }

    public AddStoreImageViewHolder(View itemView,
                                   @Nullable SimpleRecyclerAdapter<AddClassImageData> adapter,
                                   DelImageClickCallBack delImageClickCallBack,
                                   ImageClickCallBack imageClickCallBack,
                                   com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddStoreImageViewHolder.imageDescCallBack imageDescCallBack,
                                   com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddStoreImageViewHolder.LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;
        // The bound views are read right after the super call, so they must already be bound when
        // it returns; otherwise these listener calls fail on null views.
        mImgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStoreImageViewHolder.this.imageClickCallBack.imageClickCallBack(mData, getAdapterPosition());
            }
        });

        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStoreImageViewHolder.this.delImageClickCallBack.delCallBack(mData, getAdapterPosition());
            }
        });

        mTvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStoreImageViewHolder.this.imageDescCallBack.descClickCallBack(mData, getAdapterPosition());
            }
        });

        mImgMainpage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Also hands over this holder so the receiver can act on its view; returning false
                // reports the long press as not consumed.
                AddStoreImageViewHolder.this.longClickCallBack.longClickCallBack(mData, getAdapterPosition(), AddStoreImageViewHolder.this);
                return false;
            }
        });

        //手动调整宽高
        int itemWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 56.0f)) / 4;
        // Square side is the screen width minus 56 dp, split into four columns with integer
        // division; e.g. a 1080 px screen where 56 dp converts to 168 px gives (1080 - 168) / 4 =
        // 228 px for both width and height.
        ViewGroup.LayoutParams layoutParams = mImgMainpage.getLayoutParams();
        layoutParams.height = itemWidth;
        layoutParams.width = itemWidth;
        mImgMainpage.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(AddClassImageData data) {
        super.bindData(data);
        mData = data;

        // Holders are recycled, so each branch sets the visibility of the delete button, the
        // description and the play badge again rather than relying on an earlier bind.
        if (data.isDefaulr) {
            // The placeholder tile loads a local resource with memory and disk caching turned off
            // and hides all overlays, so only the add icon shows.
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgMainpage);
            mImgDelete.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
            mIconPlay.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            //判断是否为视频
            if (TextUtils.isEmpty(data.videoPath)) {
                //只显示图片
                mIconPlay.setVisibility(View.GONE);
                // A non-empty videoPath marks a video; both kinds show the classLowImages
                // thumbnail and a delete button, and only videos get the play badge.
                mImgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.classLowImages).into(mImgMainpage);
            } else {
                mImgDelete.setVisibility(View.VISIBLE);
                //视频
                mIconPlay.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.classLowImages).into(mImgMainpage);
            }
            // With no stored description, the label shows an add-description prompt worded for
            // images or for videos by the same videoPath test; otherwise it shows picdes.
            if (TextUtils.isEmpty(data.picdes)) {
                if (TextUtils.isEmpty(data.videoPath)) {
                    mTvDesc.setText("添加图片描述");
                } else {
                    mTvDesc.setText("添加视频描述");
                }
            } else {
                mTvDesc.setText(data.picdes);
            }
        }
    }
}
