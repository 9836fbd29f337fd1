/*
 * Builds a full-width drop-down list from a string array, one inflated row per entry, and marks
 * the row whose index equals selectedPosition with the selected text color and a visible check
 * image. A row click closes the popup and then reports that row's text and index to the Listener.
 * The anchor given here is where showFromViewDonw later opens it.
 */
package com.brarerio.vgmap.weigets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.vgmap.R;

/**
 * 筛选下拉框：在给定控件下方列出选项，当前选项打勾，点一项回调它的文字和下标后关闭。
 */
public class SalersScreenPopup extends PopupWindow {

    private final View mAnchor;

    /**
     * Any selectedPosition outside 0 to items.length - 1, such as -1, leaves every row unmarked;
     * an empty array gives an empty white list.
     */
    public SalersScreenPopup(final Activity activity, View anchor, int selectedPosition, final String[] items, final Listener listener) {
        super(activity);
        this.mAnchor = anchor;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            // The row is inflated against content but not attached, so its XML layout params are
            // kept when it is added at the end of the loop.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.list_item_popupwindow_drop, content, false);
            TextView tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            ImageView imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);
            tvItem.setText(items[i]);
            boolean isSelected = i == selectedPosition;
            tvItem.setActivated(isSelected);
            tvItem.setTextColor(ContextCompat.getColor(activity, isSelected ? R.color.color_001 : R.color.color_101));
            // INVISIBLE rather than GONE keeps the check image's space, so text lines up on marked
            // and unmarked rows.
            imgSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is gone before the listener runs.
                    dismiss();
                    listener.itemClickListener(items[position], position);
                }
            });
            content.addView(itemView);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take the back key; with outside touches allowed and a
        // background set, a tap outside closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens right below the anchor view.
     */
    public void showFromViewDonw() {
        showAsDropDown(mAnchor);
    }

    public interface Listener {
        void itemClickListener(String content, int position);
    }
}
