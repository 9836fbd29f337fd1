/*
 * Horizontal tab strip for forum lists: a RecyclerView of ForumsTabItem entries, a toggle button
 * on the right and a message icon. The caller hands the tab list and listeners to init, which
 * marks the first tab selected. Selection lives in each item's isSelected flag and is redrawn by
 * refreshing the whole adapter. Tab taps, right-button toggles and message taps go to the
 * listeners given to init.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

import java.util.List;

/**
 * @description 列表顶部tab
 */

public class ForumsTabBar extends FrameLayout {

    @BindView(R.id.img_message)
    ImageView tvMessage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_check_mark)
    ImageView mImgCheckMark;
    @BindView(R.id.tv_look_local)
    TextView mTvLookLocal;
    @BindView(R.id.ll_right_btn)
    LinearLayout mLlRightBtn;

    /**
     * init keeps the caller's list object itself, so setSelectedTabView changes the isSelected
     * flags on the caller's items directly.
     */
    private List<ForumsTabItem> mList;
    private ForumsTabAdapter mAdapter;
    /**
     * Index last passed to setSelectedTabView; 0 until then.
     */
    private int currentIndex;

    private ForumsTabBar.OnTabClickListener mListener;
    private ForumsTabBar.onMessageListener mMessageListener;

    public ForumsTabBar(@NonNull Context context) {
        this(context, null);
    }

    public ForumsTabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumsTabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_multiple_tab_left, this, true);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new ForumsTabAdapter();
        // mList is still null at this point; the adapter receives the real list when init is
        // called.
        mAdapter.setListData(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsTabItem>() {
            @Override
            public void onItemClick(ForumsTabItem bean, int position) {
                // A tab tap is only reported; the bar does not move the highlight itself, so the
                // listener calls setSelectedTabView to do that.
                mListener.onClick(bean, position);
            }
        });
    }

    /**
     * Must run before any tab or right-button tap, because those paths call mListener without a
     * null check.
     */
    public void init(@NonNull List<ForumsTabItem> list, @NonNull OnTabClickListener listener) {
        mList = list;
        mListener = listener;
        mAdapter.setListData(mList);
        mAdapter.notifyDataSetChanged();
        //设置默认选中项
        setSelectedTabView(0);
    }

    /**
     * Same as the two-argument init, plus the message-icon listener; with the two-argument form,
     * message taps are ignored.
     */
    public void init(@NonNull List<ForumsTabItem> list, @NonNull OnTabClickListener listener, @NonNull onMessageListener messageListener) {
        mList = list;
        mListener = listener;
        mMessageListener = messageListener;
        mAdapter.setListData(mList);
        mAdapter.notifyDataSetChanged();
        //设置默认选中项
        setSelectedTabView(0);
    }

    @OnClick({R.id.ll_right_btn, R.id.img_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right_btn:
                // The activated state flips on every tap and the new state is passed on: a first
                // tap on an inactive button reports true, the next one reports false.
                mLlRightBtn.setActivated(!mLlRightBtn.isActivated());
                mListener.onClickRightBtn(mLlRightBtn.isActivated());
                break;
            case R.id.img_message:
                if (mMessageListener != null) {
                    mMessageListener.onMessageClick();
                }
        }
    }

    /**
     * 选中项
     *
     * @param position 下标
     */
    public void setSelectedTabView(int position) {
        // position must lie in 0..size-1; otherwise mList.get throws after every flag has already
        // been cleared.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        currentIndex = position;
        // Clearing every flag first leaves exactly one item selected.
        resetStatus();
        mList.get(currentIndex).isSelected = true;
        mAdapter.notifyDataSetChanged();
    }

    private void resetStatus() {
        for (ForumsTabItem item : mList) {
            item.isSelected = false;
        }
    }

    /**
     * 设置右面btn是否显示
     *
     * @param visibility
     */
    public void setRigthBtnVisibility(int visibility) {
        mLlRightBtn.setVisibility(visibility);
    }

    public void setMessageVis(int visibility) {
        tvMessage.setVisibility(visibility);
    }

    public interface OnTabClickListener {
        void onClick(ForumsTabItem item, int position);

        void onClickRightBtn(boolean checkMarkSel);
    }

    public interface onMessageListener {
        void onMessageClick();
    }

}
