/*
 * Lays out a card showing a logo and a code image. The constructor sizes rlMain to a third of the
 * screen width, less a 40 offset, at 1.6 tall. It then makes rlCode a square 24 narrower than
 * rlMain, pushed down by 37% of rlMain's height, and makes imgLogo a square one fifth of rlCode's
 * width. bindData fills in the name and address, loads logourl and qrCode, and writes the count
 * label.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class NewPosterRbilogoViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {

    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_callnum)
    TextView tvCallnum;
    @BindColor(R.color.weilai_color_103)
    int shuliang;
    @BindColor(R.color.weilai_color_blueFF)
    int sumcolor;

    /**
     * This array is paired by index with the two label strings passed to setSpanColorText.
     */
    private int[] zsColor = {shuliang, sumcolor};
    private int imgWidth;
    private int imgHeight;


    public NewPosterRbilogoViewHolder(View itemView, NewPosterAdapter adapter) {
        super(itemView, adapter);

        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        imgHeight = (int) (imgWidth * 0.623);

        // The cast requires rlMain's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlMain.getLayoutParams();
        params.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        params.height = (int) (params.width * 1.6);
        rlMain.setLayoutParams(params);

        // rlCode is sized from rlMain's values computed just above. For example, with rlMain at
        // 316 by 505 and a 24 offset of 72 px, rlCode becomes 244 by 244 with a top margin of
        // (int)186.85 = 186.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rlCode.getLayoutParams();
        params2.width = params.width - ViewUtils.dp2px(getContext(), 24);
        params2.height = params2.width;
        params2.topMargin = (int) (params.height * 0.37);
        rlCode.setLayoutParams(params2);

        // The logo is a square one fifth of rlCode's width, so 244 / 5 gives 48 by 48.
        RelativeLayout.LayoutParams parmas3 = (RelativeLayout.LayoutParams) imgLogo.getLayoutParams();
        parmas3.width = params2.width / 5;
        parmas3.height = parmas3.width;
        imgLogo.setLayoutParams(parmas3);
    }

    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        tvName2.setText(poster.rbioname);
        tvAddress.setText(poster.rbioaddress);

        // These loads set no placeholder, unlike the festival and detail rows.
        Glide.with(getContext()).load(poster.logourl).into(imgLogo);
        Glide.with(getContext()).load(poster.qrCode).into(imgCode);

        // As in the call row, the count is the fixed literal " 1" and does not come from poster.
        TextViewUtil.setSpanColorText(new String[]{"数量", " 1"}, zsColor, tvCallnum);
    }
}
