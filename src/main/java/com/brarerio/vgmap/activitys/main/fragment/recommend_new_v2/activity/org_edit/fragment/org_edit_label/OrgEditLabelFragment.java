/*
 * Shows the two label lists of the organisation edit screen and turns touch input into presenter
 * calls. initView creates the presenter with this view and builds a vertical list for my labels
 * and a wrapping flexbox list for hot labels. initData then asks the presenter to load both lists,
 * so the order initView, initData, initListener matters. Taps and long-press drags go to the
 * presenter by position. The presenter answers through the View methods, most of which forward
 * straight to the adapters' notify calls. The public getOrgTabLidLabelString and isEqualMyLabel
 * let outside callers ask the presenter without holding it.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.OrgEditActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter.OrgEditChooseLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter.OrgEditMyLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter.OrgEditMyLabelViewHolder;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.List;

public class OrgEditLabelFragment extends BaseFragment implements OrgEditLabelContract.View {
    @BindView(R.id.recyclerview_my_label)
    RecyclerView recyclerMyLabel;

    @BindView(R.id.recyclerview_choose_org)
    RecyclerView recyclerChooseLabel;
    @BindView(R.id.ll_more_label_title)
    LinearLayout llMoreLabelTitle;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    /**
     * Supplied from outside through setUserPreferenceBean and read back by the presenter through
     * getUserPreferenceBean; stays null until set.
     */
    private AddPreferenceBean mUserPreferenceBean;

    private OrgEditMyLabelAdapter mMyLabelAdapter;
    private OrgEditChooseLabelAdapter mChooseLabelAdapter;
    private OrgEditLabelContract.Presenter mPresenter;
    /**
     * Created near the end of initListener and attached only to recyclerMyLabel; it is null before
     * that.
     */
    private ItemTouchHelper helper;  //我的标签长按拖动帮助类

    /**
     * The arguments bundle is empty, so the preference object has to be supplied separately with
     * setUserPreferenceBean.
     */
    public static OrgEditLabelFragment newInstance() {
        Bundle bundle = new Bundle();
        OrgEditLabelFragment orgEditLabelFragment = new OrgEditLabelFragment();
        orgEditLabelFragment.setArguments(bundle);
        return orgEditLabelFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_edit_label;
    }

    @Override
    public void setPresenter(OrgEditLabelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Views and adapters must exist before initData loads data into them, and before initListener
     * registers callbacks on the adapters.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    public void setUserPreferenceBean(AddPreferenceBean userPreferenceBean) {
        mUserPreferenceBean = userPreferenceBean;
    }

    private void initView() {
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, so this
        // constructor must call setPresenter before initData runs, or initData fails on a null
        // presenter.
        new OrgEditLabelPresenter(this);
        //注意内嵌滑动
        recyclerMyLabel.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off on both lists, so they move with the surrounding scrolling
        // layout instead of scrolling on their own.
        recyclerMyLabel.setNestedScrollingEnabled(false);
        mMyLabelAdapter = new OrgEditMyLabelAdapter();
        recyclerMyLabel.setAdapter(mMyLabelAdapter);
        // The isAnimating checks in initListener rely on these item animations to block taps while
        // items are still moving.
        recyclerMyLabel.setItemAnimator(new EditLabelAnimator());

        final FlexboxLayoutManager twoFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
        //设置排列的方向
        twoFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        twoFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置内容在集合中的对齐方式
        twoFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        this.recyclerChooseLabel.setLayoutManager(twoFlexboxLayoutManager);
        recyclerChooseLabel.setNestedScrollingEnabled(false);
        mChooseLabelAdapter = new OrgEditChooseLabelAdapter();
        recyclerChooseLabel.setAdapter(mChooseLabelAdapter);
        recyclerChooseLabel.setItemAnimator(new EditLabelAnimator());
    }

    private void initData() {
        mPresenter.getMyAndChooseLabelList();
    }

    private void initListener() {
        // Taps on a hot label are ignored while the hot list is still animating an earlier add, so
        // a position from a layout that is still changing is not sent.
        mChooseLabelAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditLabelBean.ListBean>() {
            @Override
            public void onItemClick(EditLabelBean.ListBean entity, int position) {
                //判断是否在动画中(正在添加到我的分类列表中)，在动画就不能再添加
                if (!recyclerChooseLabel.isAnimating()) {
                    mPresenter.clickChooseLabel(position);
                }
            }
        });

        mMyLabelAdapter.setMyLabelCallBack(new OrgEditMyLabelAdapter.MyLabelCallBack() {
            @Override
            public void dragItemLongClick(RecyclerView.ViewHolder viewHolder) {
                // The null check covers a long press that arrives before helper has been created
                // further down.
                if (helper != null) {
                    helper.startDrag(viewHolder);
                }
            }

            @Override
            public void deleteLabelClick(EditLabelBean.ListBean entity, int position) {
                //判断是否在动画中，在动画就不能再删除
                if (!recyclerMyLabel.isAnimating()) {
                    mPresenter.deleteMyLabel(position);
                }
            }

            @Override
            public void upMoveLabelClick(EditLabelBean.ListBean entity, int position) {
                //判断是否在动画中，在动画就不能再上移
                if (!recyclerMyLabel.isAnimating()) {
                    mPresenter.upMovepMyLabel(position);
                }
            }

            @Override
            public void downMoveLabelClick(EditLabelBean.ListBean entity, int position) {
                //判断是否在动画中，在动画就不能再下移
                if (!recyclerMyLabel.isAnimating()) {
                    mPresenter.downMoveMyLabel(position);
                }
            }

            @Override
            public void toppingLabelClick(EditLabelBean.ListBean entity, int position) {
                //判断是否在动画中，在动画就不能再置顶
                if (!recyclerMyLabel.isAnimating()) {
                    mPresenter.toppingMoveMyLabel(position);
                }
            }
        });

        //设置上下拖动帮助类
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //设置拖动类型
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //只能上下拖动，不支持侧滑
                return makeMovementFlags(ItemTouchHelper.DOWN
                        | ItemTouchHelper.UP, 0);
            }

            //上下拖拽时回调
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 得到item原来的position
                final int fromPosition = viewHolder.getAdapterPosition();
                // 得到目标position
                final int toPosition = target.getAdapterPosition();
                //通知接口进行拖拽
                mPresenter.dragSwipMyLabel(fromPosition, toPosition);
                // Each drag step passes both adapter positions; for example, dragging row 2 above
                // row 1 gives (2, 1). Returning true accepts the move, so the next step starts
                // from the new position.
                return true;
            }

            // Swipe flags are 0 in getMovementFlags, so no swipe reaches this method.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                //不处理滑动
            }

            //拖动由条目的长按回调触发
            @Override
            public boolean isLongPressDragEnabled() {
                // Returning false stops ItemTouchHelper from starting drags by itself; a drag
                // starts only through startDrag from the adapter's dragItemLongClick callback.
                return false;
            }

            // 当手指触摸到item时抬高条目，结束时刷新列表
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The cast to OrgEditMyLabelViewHolder holds because the helper is attached only
                // to recyclerMyLabel, so only my-label rows can be selected.
                super.onSelectedChanged(viewHolder, actionState);
                //判断actionState
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    ((OrgEditMyLabelViewHolder) viewHolder).setItemViewTranslationZ(12f);
                } else {
                    // In the idle state viewHolder is null, which is why the cast sits only in the
                    // other branch. Rebinding the whole list here gives rows that were moved only
                    // by notifyItemMoved fresh bindings for their new positions.
                    mMyLabelAdapter.notifyDataSetChanged();
                }
            }

            //当手势完成时执行，移除高亮效果
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs once the gesture and its settle animation end, and drops the 12f elevation
                // set in onSelectedChanged back to 0.
                super.clearView(recyclerView, viewHolder);
                //在触摸结束后再改变子视图的高度
                ((OrgEditMyLabelViewHolder) viewHolder).setItemViewTranslationZ(0f);
            }
        });

        // Only the my-label list gets drag handling; the hot-label list has none.
        helper.attachToRecyclerView(recyclerMyLabel);
    }

    /**
     * ============================================================================
     * 得到拼接标签的字符串
     */
    public String getOrgTabLidLabelString() {
        // Works only after initView has set up the presenter; calling it earlier fails on a null
        // mPresenter.
        return mPresenter.getOrgTabLidLabelString();
    }

    // 集合顺序刷新逻辑
    @Override
    public void setMyLabelLiveData(List<EditLabelBean.ListBean> list) {
        // A null or empty list is ignored and the adapter keeps what it showed, so an empty result
        // never clears the list.
        if (list != null && list.size() > 0) {
            mMyLabelAdapter.setListData(list);
            mMyLabelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setChooseLabelLiveData(List<EditLabelBean.ListBean> list) {
        // Same rule as my labels: a null or empty list leaves the hot labels unchanged.
        if (list != null && list.size() > 0) {
            mChooseLabelAdapter.setListData(list);
            mChooseLabelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 我的标签，最多十个，满了的话无法添加新的标签，弹起对话框提示
     */
    @Override
    public void myLabelMoreThanTenDialog() {
        DialogUtil.showDialogCommit(getContext(), "热门分类最多10个，新添加请至少先删除一个", null);
    }

    /**
     * Public but not part of the View contract. The only listener given shows a 保存 toast through
     * toToastMsg.
     */
    public void countLessThanTenDialog() {
        new IOSStyleDialog(getContext(), "提示", "可选择10个热门分类，您还可以继续选择哦～", "继续选择", "仍然提交", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toToastMsg("保存");
            }
        }).show();
    }

    /**
     * ============================================================================
     * 移动了我的标签的分类。
     */
    @Override
    public void notifyMoveMyLabelList(int fromPositon, int toPosition) {
        // The adapter's list must already be reordered; RecyclerView only animates the row from
        // fromPositon to toPosition.
        mMyLabelAdapter.notifyItemMoved(fromPositon, toPosition);
    }

    /**
     * ============================================================================
     * 删除一个我的标签的分类，直接刷新
     */
    @Override
    public void notifyRemoveItemMyLabelList(int position) {
        // notifyItemRemoved shifts later rows without rebinding them, so the positions bound into
        // those rows stay old until a range or full refresh.
        mMyLabelAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyRangeMyLabelList(int positionStart, int itemCount) {
        // Rebinds itemCount rows from positionStart; for example, (2, 3) rebinds rows 2, 3 and 4.
        mMyLabelAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void notifyChangeSetDataMyLabelList() {
        mMyLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAddMyLabelList(int position) {
        // The item must already be in the adapter's list at position when this is called.
        mMyLabelAdapter.notifyItemInserted(position);
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }


    /**
     * ============================================================================
     * 热门标签的分类列表刷新
     */
    @Override
    public void notifyRemoveItemChooseLabelList(int position) {
        // The hot-label notify methods follow the same rules as the my-label ones: change the list
        // first, then notify with current positions.
        mChooseLabelAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyRangeChooseLabelList(int positionStart, int itemCount) {
        mChooseLabelAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void notifyChangeSetDataChooseLabelList() {
        mChooseLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAddChooseLabelList(int position) {
        mChooseLabelAdapter.notifyItemInserted(position);
    }

    /**
     * ============================================================================
     * 用户偏好的参数对象
     */
    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    @Override
    public boolean isViewFinish() {
        // A null activity means the fragment is detached, so both cases count as finished.
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Casts the host to OrgEditActivity, so this works only inside that activity and while the
     * fragment is attached.
     */
    @Override
    public void changeTopBarCount(int size) {
        ((OrgEditActivity) getActivity()).setActicityOrgTopCount(size);
    }

    /**
     * 配置更多热门标签的显示隐藏
     */
    @Override
    public void setLlMoreLabelTitleStatus(int visible) {
        // Both views can be null after unbind clears the bindings, so a late call does nothing.
        // visible takes View constants such as View.VISIBLE or View.GONE.
        if (llMoreLabelTitle != null && recyclerChooseLabel != null){
            llMoreLabelTitle.setVisibility(visible);
            recyclerChooseLabel.setVisibility(visible);
        }
    }

    @Override
    public void setShowDeleteFlag(boolean isShowDeleteFlag) {
        mMyLabelAdapter.setIsShowDeleteFlag(isShowDeleteFlag);
    }

    @Override
    public void removeRefreshLayout() {
        // Guards against a late call after unbind has cleared llRefresh.
        if (llRefresh != null){
            llRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void normalToastCenter(String toastStr) {
        ToastUtil.normalToastCenter(getContext(), toastStr);
    }

    /**
     * 判断我的标签是否与原来的相同
     */
    public boolean isEqualMyLabel() {
        return mPresenter.isEqualMyLabel();
    }
}
