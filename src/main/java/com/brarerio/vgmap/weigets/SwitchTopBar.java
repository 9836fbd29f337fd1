/*
 * Two-tab top bar. The constructor inflates layout_switch_topbar and binds its views and two
 * colors through ButterKnife. It then applies the titles, right icon and divider flag from XML
 * attributes, adds the inflated tree as a child and selects the left tab. setSelectedTitleView
 * first resets both titles to the unselected look (15, dark grey, normal, underline deactivated)
 * and then enlarges, darkens and bolds the chosen one, so callers switch tabs by calling it with 0
 * or 1. Callers set tab clicks, badge counts, red dots and the right icon margin through the
 * public setters. The back icon hides the keyboard and finishes the hosting Activity.
 */
package com.brarerio.vgmap.weigets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class SwitchTopBar extends FrameLayout{
    @BindView(R.id.img_back)
    ImageView   imgBack;
    @BindView(R.id.tv_publish_dynamic)
    TextView tvPublishDynamic;
    @BindView(R.id.tv_create_topic)
    TextView tvCreateTopic;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.img_right)
    ImageView   imgRight;
    @BindView(R.id.view_line)
    View   viewLine;
    @BindView(R.id.tv_left_red_count)
    TextView tvLeftRedCount;
    @BindView(R.id.tv_right_red_count)
    TextView tvRightRedCount;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.line_left)
    View   lineLeft;
    @BindView(R.id.line_right)
    View   lineRight;
    @BindView(R.id.v_left_red_dot)
    View   vLeftRedDot;
    @BindView(R.id.v_right_red_dot)
    View   vRightRedDot;
    /**
     * Unselected title color. The binding class fills it in together with blackColor, so both are
     * ready once ButterKnife.bind returns.
     */
    @BindColor(R.color.oder_color)
    int darkGreyColor;
    @BindColor(R.color.color_100)
    int blackColor;

    private Context context;
    private View topView;


    public SwitchTopBar(@NonNull Context context) {
        this(context, null);
    }

    public SwitchTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without attaching (false), so the tree is added once, by addView at the end of
        // the constructor; this FrameLayout still supplies the layout params as parent.
        topView = LayoutInflater.from(context).inflate(R.layout.layout_switch_topbar,this,false);
        // Binding must come before any use of the fields below; it fills the @BindView fields and
        // both @BindColor ints from topView.
        ButterKnife.bind(this,topView);
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.SwitchTopBar);
        // Values are read by styleable index: 0 and 2 are the left and right titles, 1 the right
        // icon resource and 3 the divider flag. A missing title yields null and keeps the layout's
        // text.
        String leftTitle = typedArray.getString(0);
        String rightTitle = typedArray.getString(2);
        // -1 marks an unset icon, so the layout's own image stays.
        int imgRightId = typedArray.getResourceId(1, -1 );
        boolean isShowViewLine = typedArray.getBoolean(3,false);
        // Recycled as soon as all four values are copied out; the TypedArray must not be read
        // after this.
        typedArray.recycle();
        if(leftTitle!=null){
            tvPublishDynamic.setText(leftTitle);
        }
        if(rightTitle!=null){
            tvCreateTopic.setText(rightTitle);
        }
        if(imgRightId!=-1){
            imgRight.setImageResource(imgRightId);
        }
        // The divider is GONE, taking no space, unless the attribute is true.
        viewLine.setVisibility(isShowViewLine?VISIBLE:GONE);

        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both casts require the view's context to be an Activity; any other context
                // throws ClassCastException on the first tap. The keyboard is hidden before the
                // Activity finishes.
                KeyboardUtils.hideInputForce((Activity) getContext());
                ((Activity)getContext()).finish();
            }
        });
        this.addView(topView);
        // The left tab is selected by default. This needs the bound views and colors, so it runs
        // last.
        setSelectedTitleView(0);
    }

    /**
     * Example: position 1 resets both titles, then gives the right title 16dip, black and bold and
     * activates lineRight, while the left stays 15, dark grey and normal. Any position other than
     * 0 or 1 leaves both tabs unselected.
     */
    public void setSelectedTitleView(int position){
        resetTitleView();
        switch (position){
            case 0:
                tvPublishDynamic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvPublishDynamic.setTextColor(blackColor);
                tvPublishDynamic.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                lineLeft.setActivated(true);
                break;
            case 1:
                tvCreateTopic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvCreateTopic.setTextColor(blackColor);
                tvCreateTopic.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                lineRight.setActivated(true);
                break;
        }
    }

    /**
     * The same listener goes on the tab container and on its count badge, so a tap on the badge
     * acts as a tab tap.
     */
    public void setRightTabClickListener(OnClickListener onClickListener){
        rlRight.setOnClickListener(onClickListener);
        tvRightRedCount.setOnClickListener(onClickListener);
    }

    public void setLeftTabClickListener(OnClickListener onClickListener){
        rlLeft.setOnClickListener(onClickListener);
        tvLeftRedCount.setOnClickListener(onClickListener);
    }

    /**
     * A count of 0 or below hides the badge (GONE); for example, 5 shows it with the text "5".
     */
    public void setLeftRedCount(int count){
        if(count <= 0){
            tvLeftRedCount.setVisibility(GONE);
        }else {
            tvLeftRedCount.setVisibility(VISIBLE);
            tvLeftRedCount.setText(String.valueOf(count));
        }
    }

    public void setRightRedCount(int count){
        if(count <= 0){
            tvRightRedCount.setVisibility(GONE);
        }else {
            tvRightRedCount.setVisibility(VISIBLE);
            tvRightRedCount.setText(String.valueOf(count));
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it through
     * unchanged.
     */
    public void setLeftRedDotVisibility(int visibility){
        vLeftRedDot.setVisibility(visibility);
    }

    public void setRightRedDotVisibility(int visibility){
        vRightRedDot.setVisibility(visibility);
    }

    /**
     * value is in dp and is converted by ViewUtils.dip2px before use. imgRight's layout params
     * must be RelativeLayout.LayoutParams, or the cast throws. Setting them back triggers a new
     * layout.
     */
    public void setRightImgRightMargin(int value){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgRight.getLayoutParams();
        layoutParams.rightMargin = ViewUtils.dip2px(getContext(), value);
        imgRight.setLayoutParams(layoutParams);
    }

    /**
     * Puts both titles into the unselected style. setSelectedTitleView calls it first, so the
     * previously selected tab loses its highlight.
     */
    private void resetTitleView(){
        tvPublishDynamic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvPublishDynamic.setTextColor(darkGreyColor);
        tvPublishDynamic.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        lineLeft.setActivated(false);

        tvCreateTopic.setTextSize(15);
        tvCreateTopic.setTextColor(darkGreyColor);
        tvCreateTopic.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        lineRight.setActivated(false);
    }

    /**
     * The getters expose the bound child views, so callers can change text, images or listeners
     * directly.
     */
    public ImageView getImgBack(){
        return imgBack;
    }

    public TextView getTvLeft(){
        return tvPublishDynamic;
    }

    public TextView getTvRight(){
        return tvCreateTopic;
    }

    public TextView getTvPublish(){
        return tvPublish;
    }

    public ImageView getImgRight(){
        return imgRight;
    }
}
