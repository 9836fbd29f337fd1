/*
 * Shows one poster card in the poster list, sized from the screen width and filled from a
 * NewPosterBean.MyPoster. The constructor runs once per holder: it computes the card's width and
 * height, then sizes the QR-code box and the logo from the card's size. bindData then runs for
 * each item: it sets the name and address, loads the logo and QR-code images with Glide, and
 * writes a fixed two-part title and caption.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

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

public class PosterExhibitionRbilogoViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {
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
    @BindColor(R.color.weilai_color_103)
    int shuliang;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_nameAndSum)
    TextView tvNameAndSum;
    @BindColor(R.color.job_space_share_txt_color_2)
    int titleColor;
    @BindColor(R.color.weilai_color_blueFF)
    int sumcolor;
    @BindView(R.id.tv_callnum)
    TextView tvCallDescribe;
    private int[] zsColor = new int[]{shuliang, sumcolor};
    private int[] topColor = new int[]{titleColor, sumcolor};
    private int imgWidth, imgHeight;

    public PosterExhibitionRbilogoViewHolder(View itemView, PosterExhibitionAdapter adapter) {
        super(itemView, adapter);
        // With a 1080 px screen and dp2px(40) = 120, this gives (1080 − 120) × 0.33 = 316.8, cut
        // to 316.
        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        imgHeight = (int) (imgWidth * 0.623);

        // The views are read right after super, so they must already be bound by then. The cast
        // needs rlMain's parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlMain.getLayoutParams();
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        // The card keeps a 1 : 1.6 shape, so a width of 316 gives a height of 505.
        layoutParams.height = (int) (layoutParams.width * 1.6);
        rlMain.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) rlCode.getLayoutParams();
        // The QR box is square, 24 dp narrower than the card, and starts 37% of the way down the
        // card. With the numbers above: 316 − 72 = 244 px wide, with a top margin of 186.
        lp1.width = (layoutParams.width - ViewUtils.dp2px(getContext(), 24));
        lp1.height = lp1.width;
        lp1.topMargin = (int) (layoutParams.height * 0.37);
        rlCode.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lpLog = (RelativeLayout.LayoutParams) imgLogo.getLayoutParams();
        // The logo is a square one fifth of the QR box's width, so 244 gives 48 px.
        lpLog.width = (lp1.width) / 5;
        lpLog.height = lpLog.width;
        imgLogo.setLayoutParams(lpLog);
    }

    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        tvName2.setText(poster.rbioname);
        tvAddress.setText(poster.rbioaddress);
        Glide.with(getContext()).load(poster.logourl).into(imgLogo);
        Glide.with(getContext()).load(poster.qrCode).into(imgCode);

        // "主页推广" and " 1" each get a colour span from topColor, in the same order.
        TextViewUtil.setSpanColorText(new String[]{"主页推广", " 1"}, topColor, tvNameAndSum);
        tvCallDescribe.setText("分享二维码，宣传主页");
    }
}
