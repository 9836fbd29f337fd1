/*
 * Shows one cell of the grid: the plus-sign add tile for a default item, or a chosen image or
 * video with a delete button, a play badge for videos and a description line. Each bind stores the
 * item in mData, resets every view to the add-tile state, then fills the views from the item,
 * which can also set the item's canClick flag. Taps and long presses are reported back with the
 * item and its current adapter position through four optional callback interfaces.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class UploadDynamicViewHolder extends SimpleViewHolder<ForumsPublishAdapterData> {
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
     * Set in bindData, so a callback firing before the first bind reports null.
     */
    private ForumsPublishAdapterData mData;
    private DelImageClickCallBack delImageClickCallBack;
    private ImageClickCallBack imageClickCallBack;
    private imageDescCallBack imageDescCallBack;
    private LongClickCallBack longClickCallBack;
    public UploadDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishAdapterData> adapter,
                                   DelImageClickCallBack delImageClickCallBack, final ImageClickCallBack imageClickCallBack,
                                   final imageDescCallBack imageDescCallBack, LongClickCallBack longClickCallBack) {
        // The view fields must already be bound when super returns, since imgMainpage is used on
        // the next lines.
        super(itemView, adapter);
        // Square side for three cells per row after 32dp of spacing; for example, if 32dp is 96px
        // on a 1080px screen, (1080 - 96) / 3 = 328px, and integer division drops any remainder.
        int w = (ViewUtils.getScreenWidth(getContext())- ViewUtils.dp2px(getContext(), 32.0f))/3;
        ViewGroup.LayoutParams params = imgMainpage.getLayoutParams();
        params.height=w;
        params.width=w;
        imgMainpage.setLayoutParams(params);
        this.delImageClickCallBack=delImageClickCallBack;
        this.imageClickCallBack=imageClickCallBack;
        this.imageDescCallBack=imageDescCallBack;
        this.longClickCallBack=longClickCallBack;
        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The callback passed in may be null, so the field is checked on each press.
                if (UploadDynamicViewHolder.this.longClickCallBack != null) {
                    // The position is read at press time rather than cached at bind, so it follows
                    // later inserts and removals.
                    UploadDynamicViewHolder.this.longClickCallBack.longClickCallBack(mData,getAdapterPosition(),UploadDynamicViewHolder.this);
                }
                // Returning false tells the framework the long press was not consumed.
                return false;
            }
        });
        // Taps on the image, the description and the delete button go through the debounced,
        // null-checked listeners bound to onViewClicked.
    }

    @Override
    protected void bindData(ForumsPublishAdapterData forumsPublishAdapterData) {
        super.bindData(forumsPublishAdapterData);
        mData = forumsPublishAdapterData;
        // Holders are recycled, so without this reset a default item could keep the delete button,
        // description or play badge of the item shown before.
        resetView();
        setData(forumsPublishAdapterData);
    }
    private void resetView(){
        // The plus-sign icon is loaded with memory and disk caching turned off.
        Glide.with(getContext()).load(R.mipmap.add_ico_plussign).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMainpage);
        imgDelete.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        iconPlay.setVisibility(View.GONE);
    }
    private void setData(ForumsPublishAdapterData forumsPublishAdapterData){
        // Default items stop here and keep the add tile from resetView.
        if(!forumsPublishAdapterData.isDefault) {
            imgDelete.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            // Loads imagesUrl first; the type checks below can replace it with imageUrl or the
            // default image.
            GlideUtils.loadImageSkipMemory(getContext(), imgMainpage,
                    forumsPublishAdapterData.imagesUrl, R.mipmap.pre_default_image);
            if (!TextUtils.isEmpty(forumsPublishAdapterData.videoUrl)) {
                iconPlay.setVisibility(View.VISIBLE);
            } else {
                iconPlay.setVisibility(View.GONE);
            }
            // An empty description shows a prompt worded for a video when videoUrl is set and for
            // an image otherwise.
            if (TextUtils.isEmpty(forumsPublishAdapterData.desc)) {
                if (TextUtils.isEmpty(forumsPublishAdapterData.videoUrl)) {
                    tvDesc.setText("添加图片描述");
                } else {
                    tvDesc.setText("添加视频描述");
                }
            } else {
                tvDesc.setText(forumsPublishAdapterData.desc);
            }
            // For a type 1 item where getHasLocalPath returns false, an http imageUrl is loaded
            // and the item becomes clickable. Any other value shows the default image, hides the
            // description and marks the item not clickable. canClick is written onto the shared
            // item, so any code holding the list sees the new value.
            if (forumsPublishAdapterData.adapterType == 1&&!CommonUtil.getHasLocalPath(forumsPublishAdapterData.imageUrl)) {
                if (forumsPublishAdapterData.imageUrl.startsWith("http")) {
                    Glide.with(getContext()).load(forumsPublishAdapterData.imageUrl).into(imgMainpage);
                    forumsPublishAdapterData.canClick = true;
                } else {
                    tvDesc.setVisibility(View.GONE);
                    Glide.with(getContext()).load(R.mipmap.pre_default_image).into(imgMainpage);
                    forumsPublishAdapterData.canClick = false;
                }
            }
            // Type 2 tests videoUrl for a local path but still takes the thumbnail from imageUrl,
            // with the same http rule as above.
            if (forumsPublishAdapterData.adapterType == 2&&!CommonUtil.getHasLocalPath(forumsPublishAdapterData.videoUrl)) {
                if (forumsPublishAdapterData.imageUrl.startsWith("http")) {
                    Glide.with(getContext()).load(forumsPublishAdapterData.imageUrl).into(imgMainpage);
                    forumsPublishAdapterData.canClick = true;
                } else {
                    tvDesc.setVisibility(View.GONE);
                    Glide.with(getContext()).load(R.mipmap.pre_default_image).into(imgMainpage);
                    forumsPublishAdapterData.canClick = false;
                }
            }
        }
    }
    /**
     * Each callback gets the bound item and its adapter position at the moment of the event.
     */
    public interface DelImageClickCallBack {
        void delCallBack(ForumsPublishAdapterData publishAdapterData,int position);
    }
    public interface ImageClickCallBack {
        void imageClickCallBack(ForumsPublishAdapterData publishAdapterData,int position);
    }
    public interface imageDescCallBack {
        void descClickCallBack(ForumsPublishAdapterData publishAdapterData,int position);
    }
    /**
     * Unlike the other callbacks, this one also passes the holder itself.
     */
    public interface LongClickCallBack {
        void longClickCallBack(ForumsPublishAdapterData publishAdapterData,int position,UploadDynamicViewHolder viewHolder);
    }
    @OnClick({R.id.img_mainpage, R.id.img_delete, R.id.tv_desc})
    public void onViewClicked(View view) {
        // Dispatches on view id; only these three ids are bound to this method, so relMain and
        // iconPlay never arrive here.
        switch (view.getId()) {
            case R.id.img_delete:
                if (delImageClickCallBack != null) {
                    delImageClickCallBack.delCallBack(mData, getAdapterPosition());
                }
                break;
            case R.id.img_mainpage:
                if (imageClickCallBack!=null){
                    imageClickCallBack.imageClickCallBack(mData,getAdapterPosition());
                }

                break;
            case R.id.tv_desc:
                if (imageDescCallBack!=null){
                    imageDescCallBack.descClickCallBack(mData,getAdapterPosition());
                }
                break;
        }
    }
}
