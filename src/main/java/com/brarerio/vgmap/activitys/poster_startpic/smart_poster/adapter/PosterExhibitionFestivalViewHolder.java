/*
 * Binds one festival poster cell in the smart-poster list. The constructor sizes the poster image
 * to a third of the usable screen width and the edit badge to half of that. bindData fills the
 * unlock counter, a shortened name with the poster count, the picture loaded by Glide and the
 * describe text. It mirrors the greeting cell except for the sizing and the description, which
 * here comes straight from the poster.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.RoundImageView;

public class PosterExhibitionFestivalViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {

    @BindView(R.id.img_festival)
    RoundImageView imgFestival;
    @BindView(R.id.tv_posernum)
    TextView tvPosernum;
    @BindView(R.id.tv_namdAndSum)
    TextView tvNamdAndSum;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.img_change)
    ImageView imgChange;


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

    public PosterExhibitionFestivalViewHolder(View itemView, PosterExhibitionAdapter adapter) {
        super(itemView, adapter);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgFestival.getLayoutParams();
        // Example: a 1080 px screen at density 2 turns 40 dp into 80 px, giving (1080 - 80) * 0.33
        // = 330 px wide and 330 * 1.6 = 528 px tall.
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40.0f)) * 0.33);
        layoutParams.height = (int) (layoutParams.width * 1.6);
        imgFestival.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imgChange.getLayoutParams();
        // The badge is 330 * 0.5 = 165 px wide and 165 * 0.41 = 67 px tall.
        layoutParams1.width = (int) (layoutParams.width * 0.5);
        layoutParams1.height = (int) (layoutParams1.width * 0.41);
        imgChange.setLayoutParams(layoutParams1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        // Visibility is set on every bind because a recycled holder keeps the state of the
        // previous poster.
        imgChange.setVisibility(poster.picCanEdit() ? View.VISIBLE : View.GONE);
        if (poster.unlcnt == 0) {
            tvPosernum.setVisibility(View.GONE);
        } else {
            tvPosernum.setVisibility(View.VISIBLE);
            tvPosernum.setText(String.valueOf(poster.unlcnt));
        }

        String[] strings;
        if (TextUtils.isEmpty(poster.name)) {
            // With no name, the count appears without the leading space that is added when a name
            // precedes it.
            strings = new String[]{"", poster.poscnt + ""};
        } else {
            // A name of more than seven characters keeps six plus "...". For example, a
            // ten-character name shows its first six characters followed by the ellipsis.
            String topString = poster.name.length() > 7 ? poster.name.substring(0, 6) + "..." : poster.name;
            strings = new String[]{topString, " " + poster.poscnt};
        }
        TextViewUtil.setSpanColorText(strings, topColor, tvNamdAndSum);
        Glide.with(getContext()).load(poster.picurl).placeholder(R.mipmap.pre_default_image).into(imgFestival);
        // describe is set on every bind, so a recycled holder never keeps an older description.
        tvDescribe.setText(poster.describe);
    }

}
