/*
 * Draws one topic cell in a bordered grid. bindData shows the name and hides the top and left
 * divider lines. It shows the right and bottom lines from the item's flags and pads them at the
 * grid's outer rows and columns. setTopicBackground then picks a fill and a corner shape. The ten
 * background drawables are built once per holder in the constructor and reused on every bind, so
 * the blue, black and white colour fields must already hold their values when the constructor
 * runs.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class AllSpecialStidViewHolder extends SimpleViewHolder<TopicsListBean.TopicsBean> {

    @BindView(R.id.tv_tname)
    TextView tvTname;
    @BindView(R.id.view_top)
    View     viewTop;
    @BindView(R.id.view_left)
    View     viewLeft;
    @BindView(R.id.view_right)
    View     viewRight;
    @BindView(R.id.view_bottom)
    View     viewBottom;
    @BindView(R.id.rel_outside)
    RelativeLayout relOutside;

    @BindColor(R.color.choose_tid_selected)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.white)
    int whiteColor;

    /**
     * Four blue selected corner shapes, followed below by their white unselected twins; each
     * rounds a single corner.
     */
    GradientDrawable selectedTopLeftBackground;
    GradientDrawable selectedTopRightBackground;
    GradientDrawable selectedBottomLeftBackground;
    GradientDrawable selectedBottomRightBackground;

    GradientDrawable unselectedTopLeftBackground;
    GradientDrawable unselectedTopRightBackground;
    GradientDrawable unselectedBottomLeftBackground;
    GradientDrawable unselectedBottomRightBackground;

    /**
     * Square-cornered fills for cells that sit at no grid corner.
     */
    GradientDrawable unselectedBackground;
    GradientDrawable selectedBackground;

    private int count;

    public AllSpecialStidViewHolder(View view, @Nullable SimpleRecyclerAdapter<TopicsListBean.TopicsBean> adapter, int count) {
        super(view, adapter);
        this.count = count;
        // Ten dp in pixels for the screen density, e.g. 30 px at density 3.0.
        int cornerRadius = ViewUtils.dp2px(getContext(), 10);
        // The rounded value sits in slot one of the radius array for the top-left fields, slot two
        // for top-right, slot three for bottom-right and slot four for bottom-left; black and 0
        // are passed alongside every fill.
        selectedTopLeftBackground = CommonUtil.createRectangleDrawable(blueColor, blackColor,0, new float[]{cornerRadius, 0, 0, 0});
        selectedTopRightBackground = CommonUtil.createRectangleDrawable(blueColor, blackColor,0, new float[]{0, cornerRadius, 0, 0});
        selectedBottomLeftBackground = CommonUtil.createRectangleDrawable(blueColor, blackColor,0, new float[]{0, 0, 0, cornerRadius});
        selectedBottomRightBackground = CommonUtil.createRectangleDrawable(blueColor, blackColor,0, new float[]{0, 0, cornerRadius, 0,});
        unselectedTopLeftBackground = CommonUtil.createRectangleDrawable(whiteColor, blackColor,0, new float[]{cornerRadius, 0, 0, 0});
        unselectedTopRightBackground = CommonUtil.createRectangleDrawable(whiteColor, blackColor,0, new float[]{0, cornerRadius, 0, 0});
        unselectedBottomLeftBackground = CommonUtil.createRectangleDrawable(whiteColor, blackColor,0, new float[]{0, 0, 0, cornerRadius});
        unselectedBottomRightBackground = CommonUtil.createRectangleDrawable(whiteColor, blackColor,0, new float[]{0, 0, cornerRadius, 0,});
        unselectedBackground =  CommonUtil.createRectangleDrawable(whiteColor, blackColor,0, new float[]{0, 0, 0, 0});
        selectedBackground =  CommonUtil.createRectangleDrawable(blueColor, blackColor,0, new float[]{0, 0, 0, 0});
    }

    @Override
    protected void bindData(TopicsListBean.TopicsBean item) {
        super.bindData(item);
        // The right line takes the row margins and the bottom line the column margins; both casts
        // require these lines' parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewRight.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewBottom.getLayoutParams();
        viewLeft.setVisibility(View.GONE);
        viewTop.setVisibility(View.GONE);
        viewBottom.setVisibility(item.showBottom? View.VISIBLE: View.GONE);
        viewRight.setVisibility(item.showRight? View.VISIBLE: View.GONE);
        tvTname.setText(item.rbistname);
        // First row gives the right line an 8 dp top margin and last row an 8 dp bottom margin,
        // with first row winning if both flags are set; middle rows are reset to zero because
        // recycled holders keep earlier margins.
        if (item.isFirstRow){
            layoutParams.setMargins(0, ViewUtils.dp2px(getContext(), 8), 0, 0);
        }else if (item.isLastRow){
            layoutParams.setMargins(0, 0, 0, ViewUtils.dp2px(getContext(), 8));
        }else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // Same scheme for the bottom line, with an 11 dp left or right margin at the first or last
        // column.
        if (item.isFirseColum){
            layoutParams1.setMargins(ViewUtils.dp2px(getContext(), 11), 0, 0, 0);
        }else if (item.isLastColum){
            layoutParams1.setMargins(0, 0, ViewUtils.dp2px(getContext(), 11), 0);
        }else {
            layoutParams1.setMargins(0, 0, 0, 0);
        }

        // Runs last because a chosen cell hides both lines again, overriding the visibility set
        // above.
        setTopicBackground(item);
    }

    private void setTopicBackground(TopicsListBean.TopicsBean item) {
        // Corner flags are tried as top-left, top-right, bottom-left, bottom-right, so the first
        // true one decides the shape; with none true the square fill is used.
        if (item.isChoosed){
            tvTname.setTextColor(whiteColor);
            if (item.topLeft){
                relOutside.setBackgroundDrawable(selectedTopLeftBackground);
            }else if (item.topRight){
                relOutside.setBackgroundDrawable(selectedTopRightBackground);
            }else if (item.bottomLeft){
                relOutside.setBackgroundDrawable(selectedBottomLeftBackground);
            }else if (item.bottomRight){
                relOutside.setBackgroundDrawable(selectedBottomRightBackground);
            }else {
                relOutside.setBackgroundDrawable(selectedBackground);
            }
            // A chosen cell is drawn as a solid blue block with white text, so its divider lines
            // are removed.
            viewRight.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        }else {
            tvTname.setTextColor(blackColor);
            if (item.topLeft){
                relOutside.setBackgroundDrawable(unselectedTopLeftBackground);
            }else if (item.topRight){
                relOutside.setBackgroundDrawable(unselectedTopRightBackground);
            }else if (item.bottomLeft){
                relOutside.setBackgroundDrawable(unselectedBottomLeftBackground);
            }else if (item.bottomRight){
                relOutside.setBackgroundDrawable(unselectedBottomRightBackground);
            }else {
                relOutside.setBackgroundDrawable(unselectedBackground);
            }
            // An unselected cell restores the lines from showRight and showBottom, matching what
            // bindData set.
            if (item.showRight){
                viewRight.setVisibility(View.VISIBLE);
            }else {
                viewRight.setVisibility(View.GONE);
            }
            if (item.showBottom){
                viewBottom.setVisibility(View.VISIBLE);
            }else {
                viewBottom.setVisibility(View.GONE);
            }
        }
    }

}
