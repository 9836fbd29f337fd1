/*
 * Shows one festival row of the poster list. The constructor sizes imgFestival with the same
 * formula as the call row: a third of the screen width minus a 40 offset, at 1.6 tall. bindData
 * fills the name, shows an unlcnt badge that is hidden when the value is zero, builds a colored
 * label from poscnt, and loads picurl with a placeholder.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.annotation.SuppressLint;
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

public class NewPosterFestivalViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {

    @BindView(R.id.img_festival)
    ImageView imgFestival;
    @BindView(R.id.tv_posernum)
    TextView tvPosernum;
    @BindView(R.id.tv_festivaltype)
    TextView tvFestivaltype;
    @BindView(R.id.tv_festivalsum)
    TextView tvFestivalsum;
    /**
     * The color resources are stored here when the views are bound, not at declaration.
     */
    @BindColor(R.color.weilai_color_103)
    int shuliang;
    @BindColor(R.color.weilai_color_blueFF)
    int sumcolor;
    /**
     * This array is matched by index with the two strings given to setSpanColorText.
     */
    private int[] zsColor = {shuliang, sumcolor};

    private int imgWidth;
    private int imgHeight;


    public NewPosterFestivalViewHolder(View itemView, NewPosterAdapter adapter) {
        super(itemView, adapter);

        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        imgHeight = (int) (imgWidth * 1.6);

        // The cast requires imgFestival's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgFestival.getLayoutParams();
        // With a 1080 px screen and a 120 px offset, the image becomes 316 wide and (int)505.6 =
        // 505 high.
        params.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        params.height = (int) (params.width * 1.6);
        imgFestival.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        tvFestivaltype.setText(poster.name);
        // Zero hides the badge; any other value, including a negative one, is shown as decimal
        // text, so 3 becomes "3".
        if (poster.unlcnt == 0) {
            tvPosernum.setVisibility(View.GONE);
        } else {
            tvPosernum.setVisibility(View.VISIBLE);
            tvPosernum.setText(String.valueOf(poster.unlcnt));
        }
        // poscnt is appended after a space, so a value of 12 makes " 12" the second colored part.
        TextViewUtil.setSpanColorText(new String[]{"数量", " " + poster.poscnt}, zsColor, tvFestivalsum);

        // Each bind starts a new load into the reused ImageView, and the placeholder is shown
        // until that load finishes.
        Glide.with(getContext()).load(poster.picurl).placeholder(R.mipmap.pre_default_image).into(imgFestival);
    }
}
