/*
 * Binds one greeting poster into a list cell. The constructor sizes the poster image and the edit
 * badge from the screen width. bindData then shows the unlock count, a shortened name with the
 * poster count, the picture loaded by Glide and a day text derived from createtime. Views and
 * colors are injected through the matching binding class.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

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
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.RoundImageView;

public class GreetingPosterViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {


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

    private int imgWidth;
    private int imgHeight;

    public GreetingPosterViewHolder(View itemView, GreetingPosterAdapter adapter) {
        super(itemView, adapter);
        // Reads imgFestival right after super, so the view must already be bound by then. Example:
        // a 1080 px screen at density 2 gives (1080 - 69) / 3.5 = 288 px wide and 288 * 1.6 = 460
        // px tall.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgFestival.getLayoutParams();
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 34.5f)) / 3.5);
        layoutParams.height = (int) (layoutParams.width * 1.6);
        imgFestival.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imgChange.getLayoutParams();
        // The badge is half the image width with a 0.41 height ratio, so a 288 px image gives a
        // 144 x 59 badge.
        layoutParams1.width = (int) (layoutParams.width * 0.5);
        layoutParams1.height = (int) (layoutParams1.width * 0.41);
        imgChange.setLayoutParams(layoutParams1);
    }

    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        imgChange.setVisibility(poster.picCanEdit() ? View.VISIBLE : View.GONE);
        // A zero unlcnt hides the counter. Any other value, including a negative one, is shown as
        // text.
        if (poster.unlcnt == 0) {
            tvPosernum.setVisibility(View.GONE);
        } else {
            tvPosernum.setVisibility(View.VISIBLE);
            tvPosernum.setText(String.valueOf(poster.unlcnt));
        }
        String[] strings;
        if (TextUtils.isEmpty(poster.name)) {
            strings = new String[]{"", "" + poster.poscnt};
        } else {
            // Names longer than seven characters keep the first six plus "...", so an
            // eight-character name becomes six characters and an ellipsis. A seven-character name
            // is shown whole, and the count then gets a leading space.
            String topString = poster.name.length() > 7 ? poster.name.substring(0, 6) + "..." : poster.name;
            strings = new String[]{topString, " " + poster.poscnt};
        }

        TextViewUtil.setSpanColorText(strings, topColor, tvNamdAndSum);
        Glide.with(getContext()).load(poster.picurl).placeholder(R.mipmap.pre_default_image).into(imgFestival);
        // Keeps the first ten characters of createtime and appends " 00:00:00" before
        // TimeUtils.getFewDaysLater formats it. A non-empty value shorter than ten characters
        // throws StringIndexOutOfBoundsException. An empty value leaves whatever text the recycled
        // view held before.
        if (!TextUtils.isEmpty(poster.createtime)) {
            tvDescribe.setText(TimeUtils.getFewDaysLater(poster.createtime.substring(0, 10)
                    .concat(" 00:00:00")));
        }
    }
}
