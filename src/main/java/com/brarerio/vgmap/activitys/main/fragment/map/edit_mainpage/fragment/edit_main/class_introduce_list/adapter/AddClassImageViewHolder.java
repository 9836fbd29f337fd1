/*
 * Displays one AddClassImageData as a square tile, four to a row: an add placeholder, a picture,
 * or a video shown by its preview image with a play icon. Taps on the image, delete icon and
 * description, and long presses on the image, go to callbacks given at construction. Each callback
 * gets the item from the latest bindData and the current adapter position. The description line
 * shows the item's picdes, or a prompt worded for picture or video when picdes is empty.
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

public class AddClassImageViewHolder extends SimpleViewHolder<AddClassImageData> {

    @BindView(R.id.img_mainpage)
    ImageView imgMainpage;//主图

    @BindView(R.id.img_delete)
    ImageView imgDelete;//删除按钮

    @BindView(R.id.icon_play)
    ImageView iconPlay;//播放视频按钮

    @BindView(R.id.rel_main)
    RelativeLayout relMain;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    //删除回调
    private DelImageClickCallBack delImageClickCallBack;

    //点击事件回调
    private ImageClickCallBack imageClickCallBack;

    //描述回调
    private imageDescCallBack imageDescCallBack;

    //长按回调
    private LongClickCallBack longClickCallBack;

    //adapter
    private AddClassImageAdapter mAdapter;

    //当前绑定的数据
    private AddClassImageData mData;

    public AddClassImageViewHolder(View view, @Nullable SimpleRecyclerAdapter<AddClassImageData> adapter,
                                   DelImageClickCallBack delImageClickCallBack,
                                   ImageClickCallBack imageClickCallBack,
                                   imageDescCallBack imageDescCallBack,
                                   LongClickCallBack longClickCallBack) {
        super(view, adapter);
        // The adapter must be an AddClassImageAdapter or null, otherwise this cast throws
        // ClassCastException.
        mAdapter = (AddClassImageAdapter) adapter;
        this.delImageClickCallBack = delImageClickCallBack;
        this.imageClickCallBack = imageClickCallBack;
        this.imageDescCallBack = imageDescCallBack;
        this.longClickCallBack = longClickCallBack;

        // None of the four listeners checks its callback for null, so each callback must be set
        // before that kind of touch happens. mData is the item from the most recent bindData call.
        imgMainpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddClassImageViewHolder.this.imageClickCallBack.imageClickCallBack(mData, getAdapterPosition());
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddClassImageViewHolder.this.delImageClickCallBack.delCallBack(mData, getAdapterPosition());
            }
        });

        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddClassImageViewHolder.this.imageDescCallBack.descClickCallBack(mData, getAdapterPosition());
            }
        });

        imgMainpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AddClassImageViewHolder.this.longClickCallBack.longClickCallBack(mData, getAdapterPosition(), AddClassImageViewHolder.this);
                // Returning false leaves the long press unconsumed, so the normal click listener
                // can still run when the finger lifts.
                return false;
            }
        });

        //设置图片宽高  一行显示四个
        int tagWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(),56)) / 4;
        // The side is the screen width less 56 dp, split four ways. For example, with 1080 px and
        // a 168 px margin, (1080 − 168) / 4 = 228 px, used for both width and height.
        ViewGroup.LayoutParams layoutParams = imgMainpage.getLayoutParams();
        layoutParams.height = tagWidth;
        layoutParams.width = tagWidth;
        imgMainpage.setLayoutParams(layoutParams);

    }

    @Override
    protected void bindData(AddClassImageData data) {
        super.bindData(data);
        this.mData = data;
        // Each branch sets the visibility of all three optional views, because a recycled holder
        // may still show them from an earlier item.
        if (data.isDefaulr) {

            //如果是默认图 隐藏一切多余内容
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgMainpage);
            imgDelete.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            iconPlay.setVisibility(View.GONE);

        } else {

            tvDesc.setVisibility(View.VISIBLE);

            //根据传进来的图片路径设置图片
            if (TextUtils.isEmpty(data.videoPath)) {
                //如果视频路径为空 是图片

                iconPlay.setVisibility(View.GONE);
                // Pictures and videos both load classLowImages. An empty or null videoPath alone
                // decides the kind, which controls the play icon and the prompt wording.
                imgDelete.setVisibility(View.VISIBLE);
                //正常赋值
                Glide.with(getContext()).load(data.classLowImages).into(imgMainpage);
            } else {
                //如果视频路径不为空 是视频

                imgDelete.setVisibility(View.VISIBLE);
                iconPlay.setVisibility(View.VISIBLE);
                //加载的是视频压缩图
                Glide.with(getContext()).load(data.classLowImages).into(imgMainpage);
            }

            //根据picdes是否为空  改变文字
            if (TextUtils.isEmpty(data.picdes)) {
                //为空
                if (TextUtils.isEmpty(data.videoPath)) {
                    //如果是图片
                    tvDesc.setText("添加图片描述");
                } else {
                    //如果是视频
                    tvDesc.setText("添加视频描述");
                }
            } else {
                //不为空
                tvDesc.setText(data.picdes);
            }
        }

    }


    /**
     * 删除图片回调
     */
    public interface DelImageClickCallBack {
        /**
         * pos is getAdapterPosition() at tap time, which is RecyclerView.NO_POSITION (-1) when the
         * item is no longer in the adapter's data.
         */
        void delCallBack(AddClassImageData data, int pos);
    }

    /**
     * 点击图片回调
     */
    public interface ImageClickCallBack {
        void imageClickCallBack(AddClassImageData data, int pos);
    }

    /**
     * 点击描述回调
     */
    public interface imageDescCallBack {
        void descClickCallBack(AddClassImageData data, int pos);
    }

    /**
     * 长按图片回调
     */
    public interface LongClickCallBack {
        /**
         * Unlike the other three callbacks, this one also passes the holder itself.
         */
        void longClickCallBack(AddClassImageData data, int pos, AddClassImageViewHolder holder);
    }
}
