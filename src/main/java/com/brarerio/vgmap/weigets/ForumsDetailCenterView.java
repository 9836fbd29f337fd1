/*
 * Tab bar for a comment section: a horizontal RecyclerView of tabs on the left and a text button
 * on the right, both 44dp high. Tab clicks and button clicks both go to one OnTabClickListener,
 * which init supplies together with the tab list. Until init runs, clicks are dropped. Selection
 * lives in the isSelected flags of the list items, which the adapter reads when it redraws.
 * Clicking a tab does not change the selection by itself; setSelectedTabView must be called for
 * that.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

/**
 * 详情页评论区的tab栏：左侧“全部评论/只看作者”等tab，右侧排序按钮（热门、正序、倒序）。
 * Built in code around the forums tab list (ForumsTabAdapter), like ForumsTabBar.
 */
public class ForumsDetailCenterView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private TextView mTvRight;
    private ForumsTabAdapter mAdapter;
    /**
     * The same list that init hands to the adapter, so flipping isSelected here changes what the
     * adapter draws after notifyDataSetChanged.
     */
    private List<ForumsTabItem> mList;
    private OnTabClickListener mListener;

    public ForumsDetailCenterView(@NonNull Context context) {
        this(context, null);
    }

    public ForumsDetailCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain to this one, so initView always runs, and all child views exist
     * before any public method is called.
     */
    public ForumsDetailCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        int height = ViewUtils.dip2px(context, 44);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new ForumsTabAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // mListener is read at click time, so a listener set later by init still receives clicks.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsTabItem>() {
            @Override
            public void onItemClick(ForumsTabItem bean, int position) {
                if (mListener != null) {
                    mListener.onClick(bean, position);
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvRight = new TextView(context);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mTvRight.setTextColor(ContextCompat.getColor(context, R.color.color_102));
        mTvRight.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dip2px(context, 15);
        mTvRight.setPadding(padding, 0, padding, 0);
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickRightBtn();
                }
            }
        });
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Replaces the tabs and the listener and selects the first tab.
     */
    public void init(@NonNull List<ForumsTabItem> list, @NonNull OnTabClickListener listener) {
        // The list is kept by reference rather than copied. Later changes to it by the caller show
        // up after the next notifyDataSetChanged.
        mList = list;
        mListener = listener;
        mAdapter.setListData(mList);
        mAdapter.notifyDataSetChanged();
        setSelectedTabView(0);
    }

    /**
     * Marks only the tab at position as selected; an empty list is ignored.
     */
    public void setSelectedTabView(int position) {
        // Any position outside 0..size-1, or a call before init, leaves the tabs unchanged.
        if (mList == null || mList.isEmpty() || position < 0 || position >= mList.size()) {
            return;
        }
        for (ForumsTabItem item : mList) {
            item.isSelected = false;
        }
        mList.get(position).isSelected = true;
        // Redraws the whole list, since any tab may have lost its selected flag.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The right button starts with no text, so it shows nothing until this is called.
     */
    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public interface OnTabClickListener {
        void onClick(ForumsTabItem item, int position);

        void onClickRightBtn();
    }
}
