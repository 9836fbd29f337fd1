/*
 * Builds its content in code at construction: a vertical LinearLayout holding an image above a
 * hint line. The column is added to this FrameLayout centred and sized to wrap its content, so it
 * sits in the middle of whatever space the frame gets. Both child views are kept in fields, so
 * setHint and setImageResource can replace the default image and text at any time after
 * construction.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 空数据占位：居中的图片和一行提示文字。Screens show or hide it with setVisibility; the hint and
 * the image can be changed per list.
 */
public class NoDataView extends FrameLayout {

    private ImageView imgNoData;
    private TextView tvHint;

    public NoDataView(@NonNull Context context) {
        this(context, null);
    }

    public NoDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LinearLayout llContent = new LinearLayout(getContext());
        llContent.setOrientation(LinearLayout.VERTICAL);
        llContent.setGravity(Gravity.CENTER_HORIZONTAL);

        imgNoData = new ImageView(getContext());
        imgNoData.setImageResource(R.mipmap.nodata_record);
        // The image is a fixed square: the same ViewUtils.dip2px value is used for both width and
        // height.
        int imgSize = ViewUtils.dip2px(getContext(), 120);
        llContent.addView(imgNoData, new LinearLayout.LayoutParams(imgSize, imgSize));

        tvHint = new TextView(getContext());
        tvHint.setText("暂无数据");
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.color_103));
        tvHint.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin separates the hint from the image. The hint wraps its text, and the
        // column's CENTER_HORIZONTAL gravity lines it up under the image.
        hintParams.topMargin = ViewUtils.dip2px(getContext(), 12);
        llContent.addView(tvHint, hintParams);

        addView(llContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setHint(String hint) {
        tvHint.setText(hint);
    }

    public void setImageResource(@DrawableRes int resId) {
        imgNoData.setImageResource(resId);
    }
}
