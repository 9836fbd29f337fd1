/*
 * A settings-style row. initView inflates view_main_selected and binds ten child views with
 * ButterKnife. It then reads the TextShowMainView attributes to set the title, right hint, colors
 * and an optional title-side image, along with the visibility of the star, red point, red count,
 * logo, hint and bottom line. Finally it adds the inflated tree to this RelativeLayout. After
 * construction the public setters change single children directly, mostly by forwarding a View
 * visibility constant, a text or a color. setRightLogo loads a remote image with Glide.
 */
package com.brarerio.vgmap.weigets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;

public class TextShowMainView extends RelativeLayout{
    @BindView(R.id.tv_left_star)
    TextView tvLeftStar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_titleRight)
    ImageView imgTitleRight;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.img_red_point)
    ImageView imgRedPoint;
    @BindView(R.id.tv_right_hint)
    TextView tvRightHint;
    @BindView(R.id.img_right_logo)
    ImageView imgRightLogo;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;
    private Unbinder unbinder;
    public TextShowMainView(@NonNull Context context) {
        this(context, null);
    }

    public TextShowMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextShowMainView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(AttributeSet attributeSet) {
        // Not attached on inflate; addView adds it once at the end, after all children are
        // configured.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_main_selected, this, false);
        unbinder = ButterKnife.bind(this, view);
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.TextShowMainView);
        // Attributes are read by styleable index: the title is index 12 and the right hint index
        // 1.
        String title = typedArray.getString(12);
        String rightHint = typedArray.getString(1);

        //左侧星观律标示   是否显示
        boolean isLeftStar = typedArray.getBoolean(6, false);
        boolean isTitleRight = typedArray.getBoolean(10, false);
        boolean isShowRedPoint = typedArray.getBoolean(9, false);
        boolean isShowLogo = typedArray.getBoolean(8, false);
        // Defaults: the right hint (index 7) and the bottom line (index 5) show unless turned off;
        // the other boolean flags are off unless set.
        boolean isShowSection = typedArray.getBoolean(7, true);
        boolean isShowBottomLine = typedArray.getBoolean(5, true);
        // -1 means no image resource was given, and the layout's own image then stays.
        int imgTitleRightId = typedArray.getResourceId(11, -1);
        // The color default of 0 doubles as the not-set marker checked below.
        int textColorRight = typedArray.getColor(2, 0);
        int textColor = typedArray.getColor(0, 0);
        int titleRedTextCount = typedArray.getInt(3,0);
        boolean isShowRedCount = typedArray.getBoolean(4, false);

        // Only visibility comes from XML; the count text is set later through
        // setRightRedTextInteger.
        if(isShowRedCount){
            mTvRedCount.setVisibility(VISIBLE);
        }else {
            mTvRedCount.setVisibility(GONE);
        }
        // An unset or empty title keeps the text from the layout.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(rightHint)){
            tvRightHint.setText(rightHint);
        }

        // 0 (the default) and -1 (ARGB 0xFFFFFFFF, opaque white) both leave the layout color in
        // place; setTitleColor applies any value.
        if(textColor != 0 && textColor != -1){
            tvTitle.setTextColor(textColor);
        }
        if(textColorRight != 0 && textColorRight != -1){
            tvRightHint.setTextColor(textColorRight);
        }

        // A hidden star uses INVISIBLE, not GONE, so it still reserves its space in the row.
        if(isLeftStar){
            tvLeftStar.setVisibility(VISIBLE);
        }else {
            tvLeftStar.setVisibility(INVISIBLE);
        }

        if(isTitleRight){
            imgTitleRight.setVisibility(VISIBLE);
        }else {
            imgTitleRight.setVisibility(GONE);
        }

        if(isShowRedPoint){
            imgRedPoint.setVisibility(VISIBLE);
        }else {
            imgRedPoint.setVisibility(GONE);
        }
        if(isShowLogo){
            imgRightLogo.setVisibility(VISIBLE);
        }else {
            imgRightLogo.setVisibility(GONE);
        }

        //控制右侧提示显示与否，默认显示。
        if(isShowSection){
            tvRightHint.setVisibility(VISIBLE);
        }else {
            tvRightHint.setVisibility(GONE);
        }
        // Applied after the visibility step, so the image is set even when isTitleRight hid it.
        if(imgTitleRightId!=-1){
            imgTitleRight.setImageResource(imgTitleRightId);
        }

        if(isShowBottomLine){
            viewBottom.setVisibility(VISIBLE);
        }else {
            viewBottom.setVisibility(GONE);
        }
        // Recycled only after all reads above.
        typedArray.recycle();
        addView(view);
    }

    /**
     * 设置标题
     * @param titles
     */
    public void setTitles(String titles){
        tvTitle.setText(titles);
    }

    /**
     * 设置右侧小圆点
     * @param imgResourceId 可见性
     */
    public void setRightPointVis(int imgResourceId){
        // Despite its name, the argument is a View visibility constant and is passed straight to
        // the red point.
        imgRedPoint.setVisibility(imgResourceId);
    }

    /**
     * 设置右侧文本提示
     * @param imgResourceId 可见性
     */
    public void setRightHintVis(int imgResourceId){
        tvRightHint.setVisibility(imgResourceId);
    }

    /**
     * 设置左侧星观律提示
     * @param vis 可见性
     */
    public void setLeftStarVis(int vis){
        tvLeftStar.setVisibility(vis);
    }

    /**
     * 设置右侧箭头
     * @param vis 可见性
     */
    public void setRightArrowVis(int vis){
        imgRightArrow.setVisibility(vis);
    }

    /**
     * 设置标题颜色
     * @param color 颜色值
     */
    public void setTitleColor(int color){
        tvTitle.setTextColor(color);
    }

    /**
     * 设置右侧标题颜色
     * @param color 颜色值
     */
    public void setRightHintColor(int color){
        tvRightHint.setTextColor(color);
    }

    /**
     * 设置view——body 是否可点击
     * @param clickable 是否可点击
     */
    public void setBodyClickAble(boolean clickable){
        // Affects only rlBody; this RelativeLayout keeps its own clickable state.
        rlBody.setClickable(clickable);
    }

    public void setBodyFocusAble(boolean focusable){
        rlBody.setFocusable(focusable);
    }

    public void setBodyEnabled(boolean enabled){
        rlBody.setEnabled(enabled);
    }

    /**
     * 设置底部线颜色
     * @param color 颜色值
     */
    public void setViewColor(int color){
        viewBottom.setBackgroundColor(color);
    }
    public void setRightRedTextInteger(int intNum){
        // intNum + "" turns the number into text, so 12 becomes "12". Visibility is not changed
        // here, so setRightRedTextVis is also needed if XML hid the badge.
        mTvRedCount.setText(intNum + "");
    }

    public void setRightRedTextVis(int visi){
        mTvRedCount.setVisibility(visi);
    }

    public void setRightHintTex(String text){
        tvRightHint.setText(text);
    }

    public void setRightLogo(String url) {
        // Memory and disk caching are both skipped, so every call loads the url again.
        Glide.with(getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgRightLogo);
    }

    public void setTitleRightImage(int vis){
        imgTitleRight.setVisibility(vis);
    }
    public void setRightLogoVis(int visi){
        imgRightLogo.setVisibility(visi);
    }

    /**
     * Returns the bound TextViews for changes beyond what the setters cover.
     */
    public TextView getTitleTextView(){
        return tvTitle;
    }

    public TextView getRightHintTextView(){
        return tvRightHint;
    }
}
