/*
 * Shows one poster-edit row whose content is a grid of images, and turns taps inside it into
 * callbacks that carry both the row and the cell position. The constructor sets up a three-column
 * inner RecyclerView backed by EditMuchPicAdapter. It forwards that adapter's image and delete
 * clicks, and clicks on rlDefault, to an EidtMuchListenr. bindData stores the row's InfoBean in
 * mData, hands its list to the inner adapter and mirrors the row's selection flag. The forwarded
 * callbacks read mData, so they report whichever bean was bound last.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.NoAlphaAnimation;

/**
 * Describe:多图布局
 */

public class EditMuchListImageViewHodler extends SimpleViewHolder<PosterMuchBean.InfoBean> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_choose)
    ImageView  imgChoose;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    private EditMuchPicAdapter mAdapter;
    private PosterMuchBean.InfoBean mData;
    private EidtMuchListenr listenr;
    private int margin;

    /**
     * Callbacks raised by one row: posiont1 is the row's position in the outer list and posiont2
     * the cell's position in its inner grid, so row 2, cell 0 names the first image of the third
     * row.
     */
    public interface EidtMuchListenr {
        /**
         * 图片点击监听
         * @param infoBean
         * @param listBean
         * @param posiont1
         * @param posiont2
         */
        void itemClickListener(PosterMuchBean.InfoBean infoBean, DefaultImageData.ListBean listBean, int posiont1, int posiont2);


        /**
         * 图片删除监听
         * @param infoBean
         * @param listBean
         * @param posiont1
         * @param posiont2
         */
        void itemDeleteListener(PosterMuchBean.InfoBean infoBean, DefaultImageData.ListBean listBean, int posiont1, int posiont2);


        /**
         * 条目的点击监听
         * @param infoBean
         * @param posiont1
         */
        void outItemClickListener(PosterMuchBean.InfoBean infoBean, int posiont1);
    }


    public EditMuchListImageViewHodler(View itemView, @Nullable SimpleRecyclerAdapter<PosterMuchBean.InfoBean> adapter, EidtMuchListenr listener) {
        super(itemView, adapter);
        listenr = listener;
        mAdapter = new EditMuchPicAdapter();
        margin = ViewUtils.dp2px(getContext(), 5);
        // recyclerview is used right after super(...), so the views have to be bound by the time
        // the super constructor returns.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerview.setItemAnimator(new NoAlphaAnimation());
        // Each cell gets margin on all four sides, so two neighbouring cells end up 2 × margin
        // apart while the grid's outer edges keep 1 × margin.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right = margin;
                outRect.top = margin;
                outRect.bottom = margin;
            }

        });
        recyclerview.setAdapter(mAdapter);
        // The inner adapter hands this listener to each cell holder when it creates it, so it has
        // to be set before the grid lays out its first cells.
        mAdapter.setListener(new EditMuchPicViewHolder.EditListener() {
            @Override
            public void itemImgClick(DefaultImageData.ListBean data, int position) {
                if (listener != null) {
                    // The row position is read at click time rather than stored, so it follows
                    // moves in the outer list. During changes it can be RecyclerView.NO_POSITION
                    // (-1), and it is passed on unchanged.
                    listener.itemClickListener(mData, data, EditMuchListImageViewHodler.this.getAdapterPosition(), position);
                }
            }

            @Override
            public void itemDeleteClick(DefaultImageData.ListBean data, int position) {
                if (listener != null) {
                    listener.itemDeleteListener(mData, data, EditMuchListImageViewHodler.this.getAdapterPosition(), position);
                }
            }

            @Override
            public void itemLongClick(DefaultImageData.ListBean data, int position, EditMuchPicViewHolder holder) {
            }
        });

        rlDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.outItemClickListener(mData,getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void bindData(PosterMuchBean.InfoBean data) {
        super.bindData(data);
        // Every forwarded callback reads mData, which stays null until the first bind.
        mData = data;
        mAdapter.setListData(data.list);
        // A reused row may get a bean with an unrelated image list, so the whole grid is redrawn.
        mAdapter.notifyDataSetChanged();
        imgChoose.setActivated(data.isChooed);
        rlDefault.setActivated(data.isChooed);
    }

}
