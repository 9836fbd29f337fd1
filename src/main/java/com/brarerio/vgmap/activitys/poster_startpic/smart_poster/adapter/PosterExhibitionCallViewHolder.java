/*
 * Binds the fixed call-to-promote cell of the smart-poster list. The constructor sizes the image
 * to a third of the usable screen width. bindData shows the poster's organization name beside
 * constant label and description texts. Views and colors come from the matching binding class.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.RoundImageView;

public class PosterExhibitionCallViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {

    @BindView(R.id.img_festival)
    RoundImageView imgFestival;
    @BindView(R.id.tv_posernum)
    TextView tvPosernum;
    @BindView(R.id.tv_namdAndSum)
    TextView tvNamdAndSum;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_name)
    TextView tvName;


    @BindColor(R.color.weilai_color_103)
    int shuliang;
    @BindColor(R.color.weilai_color_blueFF)
    int sumcolor;
    private int[] zsColor = {shuliang, sumcolor};

    @BindColor(R.color.job_space_share_txt_color_2)
    int titleColor;
    private int[] topColor = {titleColor, sumcolor};

    private int imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40.0f)) * 0.33);
    private int imgHeight = (int) (imgWidth * 1.6);

    public PosterExhibitionCallViewHolder(View itemView, PosterExhibitionAdapter adapter) {
        super(itemView, adapter);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgFestival.getLayoutParams();
        // Gives the same width as imgWidth. A 1080 px screen at density 2 gives (1080 - 80) * 0.33
        // = 330 px wide and 528 px tall.
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40.0f)) * 0.33);
        layoutParams.height = (int) (layoutParams.width * 1.6);
        imgFestival.setLayoutParams(layoutParams);
    }


    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        // Only rbioname comes from the poster. The count label is always " 1", and tvPosernum and
        // the image are not set here.
        tvName.setText(poster.rbioname);
        TextViewUtil.setSpanColorText(new String[]{"打Call推广", " 1"}, topColor, tvNamdAndSum);
        tvDescribe.setText("邀请学员点赞打call");
    }
}
