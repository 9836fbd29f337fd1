/*
 * Shows one square slide in the main-page editor and routes its taps to the adapter's listeners.
 * An item flagged isDefault is the add tile: it shows the plus-sign icon with no delete or play
 * badge, and a tap on it calls onClickButton. Any other item shows slidepicsurl with a delete
 * badge, plus a play badge when slideVideoUrl is set. The three listener objects are made once per
 * holder and reused; bindData only swaps the item they point at, so each tap reports the item last
 * bound to this row.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.AddMainPageData;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class OrgBasicMainImageViewHolder extends SimpleViewHolder<AddMainPageData> {
    @BindView(R.id.img_mainpage)
    ImageView imgMainpage;

    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    /**
     * Kept as the concrete adapter type so the listeners can read its imgListener and delListener
     * fields.
     */
    private OrgBasicMainImageAdapter mAdapter;

    private ImgClickListener mImgClickListener;
    private ImgLongClickListener mImgLongClickListener;
    private DelClickListener mDelClickListener;


    public OrgBasicMainImageViewHolder(View view, @Nullable OrgBasicMainImageAdapter adapter) {
        super(view, adapter);
        mAdapter = adapter;
        mImgClickListener = new ImgClickListener();
        mImgLongClickListener = new ImgLongClickListener();
        mDelClickListener = new DelClickListener();
        ViewUtils.getScreenWidth(getContext());
//        边长为屏幕宽度减去左右间距后的三分之一
        int size = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 30)) * (0.33));
        // Same sizing as the carousel tile: with a 1080 width and 90 for 30dp, both sides become
        // 326 pixels.
        ViewGroup.LayoutParams layoutParams = imgMainpage.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        imgMainpage.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(AddMainPageData data) {
        super.bindData(data);
        mImgClickListener.data = data;
        imgMainpage.setOnClickListener(mImgClickListener);
        // The add icon is loaded with memory and disk caching turned off, so it is decoded afresh
        // on each bind.
        if (data.isDefault) {
            imgDelete.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMainpage);
            imgPlay.setVisibility(View.GONE);
        } else {
//            空的话代表不是视频标识
            if (TextUtils.isEmpty(data.slideVideoUrl)) {
                imgPlay.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                // pre_default_image is shown while slidepicsurl loads and is kept if the load
                // fails.
                Glide.with(getContext()).load(data.slidepicsurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgMainpage);
            } else {
//            不是空的话代表是视频标识
                imgPlay.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.slidepicsurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgMainpage);
            }
        }
        // Reassigned on every bind, because a recycled holder may now show another item.
        mImgLongClickListener.data = data;
        mDelClickListener.data = data;
        imgMainpage.setOnLongClickListener(mImgLongClickListener);
        imgDelete.setOnClickListener(mDelClickListener);
    }


    class ImgClickListener implements View.OnClickListener {
        private AddMainPageData data;

        @Override
        public void onClick(View v) {
            // Reads imgListener at the moment of the tap, so it must be set on the adapter before
            // the first tap.
            if (data.isDefault)
                mAdapter.imgListener.onClickButton();
            else
                mAdapter.imgListener.onClickImg(data, OrgBasicMainImageViewHolder.this);

        }
    }

    class ImgLongClickListener implements View.OnLongClickListener {
        private AddMainPageData data;

        @Override
        public boolean onLongClick(View v) {
            mAdapter.imgListener.onLongClick(data, OrgBasicMainImageViewHolder.this);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    class DelClickListener implements View.OnClickListener {
        private AddMainPageData data;

        @Override
        public void onClick(View v) {
            mAdapter.delListener.onClick(data, OrgBasicMainImageViewHolder.this);
        }
    }
}
