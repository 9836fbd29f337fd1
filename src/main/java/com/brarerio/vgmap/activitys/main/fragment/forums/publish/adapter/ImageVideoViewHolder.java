/*
 * Binds one image or video item of the post editor: a thumbnail, a play icon shown only for
 * videos, a close button and a description field. The description is written back into the item's
 * picInfo on every change, and touches record the focused position in the adapter's FocusEditInfo.
 * The thumbnail and close button forward clicks to the adapter's ImageVideoListener, together with
 * the adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class ImageVideoViewHolder extends SimpleViewHolder<PostPublishItem> {

    /**
     * Set on every bindData. The watcher and click handler read it, so they act on whichever item
     * was bound last.
     */
    private ContentItem item;

    @BindView(R.id.img_image)
    ImageView mImgImage;
    @BindView(R.id.img_play_icon)
    ImageView mImgPlayIcon;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.et_desc)
    EditText mEtDesc;

    public ImageVideoViewHolder(View v, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(v, adapter);
        initListener();
    }

    @Override
    protected void bindData(PostPublishItem item) {
        this.item = (ContentItem) item;
        //由于是recyclerview复用的原因 这里需要做判断
        if(getAdapterPosition()==((PostPublishAdapter)adapter).focusEditInfo.etFocusPosition
                && ((PostPublishAdapter)adapter).focusEditInfo.isNeedRequestFocus){//如果点击某项item的edittext 这里需要重新调用获取焦点
            KeyboardUtils.requestForceAndShowKeyBoard((Activity)getContext(),mEtDesc);
        }
        // With no picInfo the views are not updated, so they keep what they showed for the
        // previously bound item.
        if(this.item.picInfo!=null) {
            mImgPlayIcon.setVisibility(this.item.picInfo.isImage() ? View.GONE : View.VISIBLE);
            // A non-empty remote URL is used first; otherwise the local file path is loaded.
            GlideUtils.displayImage(mImgImage, !TextUtils.isEmpty(this.item.picInfo.picUrl)
                    ? this.item.picInfo.picUrl : this.item.picInfo.localImagePath);
            mEtDesc.setHint(this.item.picInfo.isImage()?"+添加图片描述(最多100字)":"+添加视频描述(最多100字)");
            // setText fires the watcher, which writes the same desc back into the newly bound
            // item.
            mEtDesc.setText(this.item.picInfo.desc);
        }
    }

    private void initListener() {
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(item.picInfo!=null) {
                    item.picInfo.desc = mEtDesc.getText().toString();
                }
            }
        });
        //触摸时这里记录一下当前触摸的position
        mEtDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up the position is recorded and isNeedCut is cleared, so the shared
                // state no longer marks a pending body-text split.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    ((PostPublishAdapter)adapter).focusEditInfo.etFocusPosition = getAdapterPosition();
                    ((PostPublishAdapter)adapter).focusEditInfo.isNeedCut = false;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.img_image, R.id.img_close})
    public void onViewClicked(View view) {
        // Both buttons do nothing when no ImageVideoListener is set. Close passes only the
        // position, while the thumbnail also passes the bound item.
        switch (view.getId()) {
            case R.id.img_close:
                if(((PostPublishAdapter)adapter).mImageVideoListener!=null){
                    ((PostPublishAdapter)adapter).mImageVideoListener.onClickDelete(getAdapterPosition());
                }
                break;
            case R.id.img_image:
                if(((PostPublishAdapter)adapter).mImageVideoListener!=null){
                    ((PostPublishAdapter)adapter).mImageVideoListener.onClicImage(item,getAdapterPosition());
                }
                break;
        }
    }


    /**
     * Receives delete and preview requests with the adapter position at the time of the click.
     */
    public interface ImageVideoListener{
        void onClickDelete(int position);
        void onClicImage(ContentItem item,int postition);
    }
}
