/*
 * Shows one cell of the image grid, either an add placeholder or a picture with an optional delete
 * button, and reports taps on it. Clicks on the picture and on the delete icon arrive at
 * onViewClicked through the binding class. Long presses arrive through the listener set in the
 * constructor. Each callback passes the bound ListBean and this cell's adapter position to
 * EditListener.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class EditMuchPicViewHolder extends SimpleViewHolder<DefaultImageData.ListBean> {

    @BindView(R.id.img_publish)
    ImageView      imgPublish;
    @BindView(R.id.icon_play)
    ImageView iconPlay;

    @BindView(R.id.img_del)
    ImageView imgDel;

    /**
     * The last bean given to bindData, passed to every callback; it is null until the first bind.
     */
    private DefaultImageData.ListBean mData;

    private EditListener mListener;


    public EditMuchPicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<DefaultImageData.ListBean> adapter, EditListener listener) {
        super(itemView, adapter);
        this.mListener = listener;
        imgPublish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.itemLongClick(mData, getAdapterPosition(), EditMuchPicViewHolder.this);
                }
                // Returning true consumes the long press, so the normal click does not follow it.
                return true;
            }
        });
    }

    @Override
    protected void bindData(DefaultImageData.ListBean data) {
        super.bindData(data);
        mData = data;
        // isDefault marks the add placeholder, which shows the plus-sign image and neither the
        // delete nor the play icon, whatever showDelete says.
        if (data.isDefault) {
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign).into(imgPublish);
            imgDel.setVisibility(View.GONE);
            iconPlay.setVisibility(View.GONE);
        } else {
            // Both branches set imgDel's visibility because holders are reused. Without this, a
            // cell that showed the delete icon for one bean would keep it for the next.
            if (data.showDelete) {
                imgDel.setVisibility(View.VISIBLE);
            } else {
                imgDel.setVisibility(View.GONE);
            }
            GlideUtils.displayImage(imgPublish, data.defaulPath);
            iconPlay.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_publish, R.id.img_del})
    public void onViewClicked(View view) {
        // Both views share this handler, so the view id selects the callback. The position is
        // taken from getAdapterPosition() at click time.
        switch (view.getId()) {
            case R.id.img_del:
                if (mListener != null) {
                    mListener.itemDeleteClick(mData, getAdapterPosition());
                }
                break;
            case R.id.img_publish:
                if (mListener != null){
                    mListener.itemImgClick(mData,getAdapterPosition());
                }
                break;
        }
    }


    /**
     * Callbacks from one cell, where position is the cell's index in the grid's adapter and data
     * is the bean bound to that cell.
     */
    public interface EditListener {
        /**
         * 图片点击监听
         *
         * @param data
         * @param position
         */
        void itemImgClick(DefaultImageData.ListBean data, int position);


        /**
         * 图片数据删除
         *
         * @param data
         * @param position
         */
        void itemDeleteClick(DefaultImageData.ListBean data, int position);


        /**
         * 图片数据长按
         *
         * @param data
         * @param position
         */
        void itemLongClick(DefaultImageData.ListBean data, int position, EditMuchPicViewHolder holder);
    }
}
