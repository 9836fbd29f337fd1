/*
 * Builds its whole view in code: a dimmed full-window layout whose top part is a white scrolling
 * list of category names from CategoryUtil.getBigCateList. Item taps report the category's lid
 * through itemClick. Taps on the dimmed part, a touch outside and the back key all report
 * cancelClick. Item taps and dimmed-area taps do not close the dialog themselves. setTopHeight
 * moves and resizes the window so it starts below a given height.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

/**
 * 附近机构的分类筛选框：列出各大类下的分类，点一项回调它的分类编号(lid)。
 * It opens below the part of the screen given by setTopHeight, over a dimmed area; tapping the
 * dimmed area is a cancel.
 */
public class SelectOtypeDialog extends DismissDialog {

    private final Context mContext;
    private final SelectOtypeCallBack mCallBack;
    /**
     * Used only to compute the window's offset and height in setTopHeight.
     */
    private int mTopHeight;

    public SelectOtypeDialog(@NonNull Context context, SelectOtypeCallBack callBack) {
        super(context, R.style.transdialog);
        this.mContext = context;
        this.mCallBack = callBack;
        initView();
    }

    private void initView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.cancelClick();
            }
        });

        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        int padding = ViewUtils.dip2px(mContext, 15);
        int itemHeight = ViewUtils.dip2px(mContext, 44);
        List<CateV2Bean> bigCates = CategoryUtil.getBigCateList();
        if (bigCates != null) {
            for (CateV2Bean bigCate : bigCates) {
                // Big categories without a desc list add no rows; a null list from CategoryUtil
                // leaves the list empty.
                if (bigCate.desc == null) {
                    continue;
                }
                for (final CateV2Bean.DescBean cate : bigCate.desc) {
                    TextView tvItem = new TextView(mContext);
                    tvItem.setText(cate.lname);
                    tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_101));
                    tvItem.setGravity(Gravity.CENTER_VERTICAL);
                    tvItem.setPadding(padding, 0, padding, 0);
                    tvItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallBack.itemClick(cate.lid);
                        }
                    });
                    list.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                }
            }
        }
        // The list takes at most half the screen; the dimmed area below it closes the dialog.
        int maxListHeight = ViewUtils.getPhoneHeight(mContext) / 2;
        // Example: 44dp at 3x density is 132px, so 5 rows on a 1920px screen give 660, under the
        // 960 cap; 20 rows (2640) are capped at 960 and scroll. With no rows the list still takes
        // one row's height.
        int listHeight = Math.min(maxListHeight, itemHeight * Math.max(list.getChildCount(), 1));
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        setContentView(root);
        setCanceledOnTouchOutside(true);
        // Cancelling by back key or outside touch reports through the same cancelClick as a tap on
        // the dimmed part.
        setOnCancelListener(dialog -> mCallBack.cancelClick());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a transparent window background and no decor padding, the dimmed layout reaches the
        // window's edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.TOP);
    }

    /**
     * Pixels from the top of the screen at which the dialog starts, below the tabs and filter row.
     */
    public void setTopHeight(int topHeight) {
        mTopHeight = topHeight;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With TOP gravity, y is a downward offset: for a 1920px screen and topHeight 400 the
        // window spans 400 to 1920, filling the screen below that line.
        lp.height = ViewUtils.getPhoneHeight(mContext) - mTopHeight;
        lp.y = mTopHeight;
        window.setAttributes(lp);
    }

    public interface SelectOtypeCallBack {
        void itemClick(String otype);

        void cancelClick();
    }
}
