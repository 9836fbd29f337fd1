/*
 * Shows one start picture in a grid cell: the constructor sizes the image view to a third of the
 * usable screen width at a 1:1.6 ratio, and bindData then loads the item's picsurl into it with
 * Glide.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.SalerStartPicBean;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.RoundImageView;

public class AddEditOpenListViewHolder extends SimpleViewHolder<SalerStartPicBean.ListBean> {
    @BindView(R.id.img_addItem)
    RoundImageView imgAddItem;
    @BindView(R.id.img_hasadd)
    ImageView imgHasadd;

    private int imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40.0F)) * 0.33);
    private int imgHeight = (int) (imgWidth * 1.6);

    public AddEditOpenListViewHolder(View itemView, AddEditOpenListAdapter adapter) {
        super(itemView, adapter);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgAddItem.getLayoutParams();
        // Screen width less 40dp, times 0.33, truncated: on a 1080px screen where 40dp is 120px,
        // (1080 − 120) × 0.33 = 316.8 gives 316px wide, and 316 × 1.6 = 505.6 gives 505px high.
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40.0F)) * 0.33);
        layoutParams.height = (int) (layoutParams.width * 1.6);
        imgAddItem.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(SalerStartPicBean.ListBean data) {
        super.bindData(data);

        // A recycled row shows the placeholder until the new url loads, so the previous item's
        // picture is not left in the cell while it waits.
        Glide.with(getContext()).load(data.picsurl)
                .placeholder(R.mipmap.pre_default_image)
                .into(imgAddItem);
    }
}
