/*
 * Shows one square tile in the picture grid. A default item shows a fixed upload icon without a
 * delete button, and any other item shows its picture with one. The three click listeners are set
 * once in the constructor and read mData, which bindData replaces on every bind. Each click
 * therefore reports the item currently shown, together with its adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppRemarkBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class AddPayForSmallImageViewHolder extends SimpleViewHolder<SmallAppRemarkBean> {

    private DelImageClickCallBack delImageClickCallBack;
    private ImageClickCallBack imageClickCallBack;
    private LongClickCallBack longClickCallBack;

    public interface LongClickCallBack{
        void longClickCallBack(SmallAppRemarkBean mData, int position, AddPayForSmallImageViewHolder viewHolder);
    }

    public interface ImageClickCallBack{
        void imageClickCallBack(SmallAppRemarkBean mData, int position);
    }

    public interface DelImageClickCallBack{
        void delCallBack(SmallAppRemarkBean mData, int position);
    }

    /**
     * Holds the latest bound item; it stays null until the first bindData.
     */
    private SmallAppRemarkBean mData;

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
    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    public AddPayForSmallImageViewHolder(View view, @Nullable AddPayForSmallImageAdapter adapter
            , DelImageClickCallBack delImageClickCallBack, ImageClickCallBack imageClickCallBack, LongClickCallBack longClickCallBack) {
        super(view, adapter);
        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.longClickCallBack = longClickCallBack;
        // The description and play icon are hidden for every tile; only the picture and the delete
        // button are used.
        tvDesc.setVisibility(View.GONE);
        iconPlay.setVisibility(View.GONE);

        int width = ViewUtils.getScreenWidth(getContext());
        int length = ViewUtils.dp2px(getContext(),56);
        // Four tiles fit across the screen once 56dp is taken out. For example, a width of 1080
        // with dp2px returning 168 gives (1080 - 168) / 4 = 228 pixels per side.
        int itemWidth = (width - length)/4;
        ViewGroup.LayoutParams params = imgMainpage.getLayoutParams();
        params.height = itemWidth;
        params.width = itemWidth;
        imgMainpage.setLayoutParams(params);
        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // getAdapterPosition can be -1 while the list is changing. Returning false leaves
                // the long press unconsumed, so lifting the finger may also fire the click
                // listener below.
                longClickCallBack.longClickCallBack(mData,getAdapterPosition(),AddPayForSmallImageViewHolder.this);
                return false;
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // None of the three callbacks is checked for null, so each must be set before a
                // tile is tapped.
                delImageClickCallBack.delCallBack(mData, getAdapterPosition());
            }
        });

        imgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickCallBack.imageClickCallBack(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(SmallAppRemarkBean data) {
        super.bindData(data);
        mData = data;
        // isDefault decides the tile type. The default tile cannot be deleted because its delete
        // button is hidden.
        if (data.isDefault){
            imgDelete.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.upload_ico).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMainpage);
        } else {
            imgDelete.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(data.highPicurl).into(imgMainpage);
        }
    }

}
