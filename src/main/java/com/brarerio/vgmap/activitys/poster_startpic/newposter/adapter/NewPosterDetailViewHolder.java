/*
 * Renders one festival poster tile. The constructor sets the image to a third of the screen width,
 * less a 32 offset, at a 1.6 ratio, and then sizes the edit badge relative to that image. bindData
 * shows or hides the red dot and the edit badge from the item's hasRed and picCanEdit checks,
 * loads picsurl with a placeholder, and shows applycnt after a usage label.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.FestivalPostersBean;
import com.brarerio.vgmap.utils.ViewUtils;

public class NewPosterDetailViewHolder extends SimpleViewHolder<FestivalPostersBean.FesList> {

    @BindView(R.id.img_festival)
    ImageView imgFestival;
    @BindView(R.id.img_redicon)
    ImageView imgRedicon;
    @BindView(R.id.tv_festivalsum)
    TextView tvFestivalsum;
    @BindView(R.id.img_change)
    ImageView imgChange;
    private int imgWidth;
    private int imgHeight;

    private int editIconWidth;
    private int editIconHeight;


    public NewPosterDetailViewHolder(View view, NewPosterDetailAdapter adapter) {
        super(view, adapter);

        // The division is integer division: with a 1080 px screen and a 96 px offset, (1080 - 96)
        // / 3 = 328 wide, and (int)(328 * 1.6) = 524 high.
        imgWidth = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32)) / 3;
        imgHeight = (int) (imgWidth * 1.6);

        // The cast requires imgFestival to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgFestival.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgFestival.setLayoutParams(layoutParams);

        // The badge is half the image width at a 0.41 ratio, so a 328 px image gives a badge 164
        // wide and (int)67.24 = 67 high.
        editIconWidth = (int) (imgWidth * 0.50);
        editIconHeight = (int) (editIconWidth * 0.41);

        RelativeLayout.LayoutParams layoutParamsEditIcon = (RelativeLayout.LayoutParams) imgChange.getLayoutParams();
        layoutParamsEditIcon.width = editIconWidth;
        layoutParamsEditIcon.height = editIconHeight;
        imgChange.setLayoutParams(layoutParamsEditIcon);
    }

    @Override
    protected void bindData(FestivalPostersBean.FesList festival) {
        super.bindData(festival);

        // Both branches set visibility explicitly, because a recycled holder otherwise keeps the
        // visibility set for its previous item.
        if (festival.hasRed()) {
            imgRedicon.setVisibility(View.VISIBLE);
        } else {
            imgRedicon.setVisibility(View.GONE);
        }
        if (festival.picCanEdit()) {
            imgChange.setVisibility(View.VISIBLE);
        } else {
            imgChange.setVisibility(View.GONE);
        }

        // The placeholder is shown while the load runs, and each bind starts a new load into the
        // reused ImageView.
        Glide.with(getContext()).load(festival.picsurl).placeholder(R.mipmap.pre_default_image).into(imgFestival);
        tvFestivalsum.setText("使用量：" + festival.applycnt);
    }

    /**
     * Declares a single callback that receives a row position.
     */
    public interface PosterDetailCallBack {
        void toPosterWebDetailActivity(int position);
    }
}
