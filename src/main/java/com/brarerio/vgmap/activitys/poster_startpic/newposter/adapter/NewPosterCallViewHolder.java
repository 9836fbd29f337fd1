/*
 * Shows one poster row in the call layout. The constructor sizes the rlCall container to a third
 * of the screen width, after subtracting a 40 offset, at a 1.6 height-to-width ratio. bindData
 * then writes the poster's rbioname and a two-part colored count label. The annotated view and
 * color fields must already be filled when super(...) returns, because the sizing code reads
 * rlCall immediately afterwards.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class NewPosterCallViewHolder extends SimpleViewHolder<NewPosterBean.MyPoster> {

    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.tv_callnum)
    TextView tvCallnum;

    /**
     * The color resources are assigned into these ints when the views are bound, not where they
     * are declared.
     */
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


    public NewPosterCallViewHolder(View itemView, NewPosterAdapter adapter) {
        super(itemView, adapter);

        // For example, with a 1080 px screen and a 40 offset of 120 px, (1080 - 120) * 0.33 =
        // 316.8 truncates to 316 wide, and 316 * 1.6 = 505.6 truncates to 505 high.
        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        imgHeight = (int) (imgWidth * 1.6);

        // The cast requires rlCall's parent in this layout to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlCall.getLayoutParams();
        params.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 40)) * 0.33);
        params.height = (int) (params.width * 1.6);
        rlCall.setLayoutParams(params);

    }

    @Override
    protected void bindData(NewPosterBean.MyPoster poster) {
        super.bindData(poster);
        tvName.setText(poster.rbioname);
        // The count shown is always the literal " 1" and is not read from poster.
        TextViewUtil.setSpanColorText(new String[]{"数量", " 1"}, zsColor, tvCallnum);
    }
}
