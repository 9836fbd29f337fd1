/*
 * Screen for editing the user's labels, laid out as wrapping rows of chips, with the work driven
 * by an EditLabelContract.Presenter. The activity builds the view, lets the presenter attach
 * itself, starts it, and then asks for labels by age. Taps, searches, batch changes and saving are
 * forwarded to the presenter. Dragging is handled by an ItemTouchHelper: each move is checked and
 * applied through the presenter, and the final target is reported once the drag ends. The search
 * screen sends its updated label list back through onActivityResult.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.SearchAddLabelActivity;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

public class EditLabelActivity extends BaseActivity implements EditLabelContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    private EditLabelAdapter mAdapter;
    private ItemTouchHelper helper;

    /**
     * Parsed from the "args_user_preference" JSON extra; it is null when that extra is absent,
     * because Gson returns null for null input.
     */
    private AddPreferenceBean mUserPreferenceBean;

    /**
     * The last accepted drag target. 0 means no move was recorded, which works because onMove
     * never records position 0.
     */
    private int mTouchToEndPosition;
    private EditLabelContract.Presenter mPresenter;
    public static final int REQUEST_SEARCH_LABEL = 200;

    private KProgressHUD hud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_label;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // The view must be built, and the presenter started, before initData asks for labels by
        // age.
        super.initData2(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        mUserPreferenceBean = new Gson().fromJson(getIntent().getStringExtra("args_user_preference"), AddPreferenceBean.class);
        // mPresenter is assigned only in setPresenter, so this constructor has to register the
        // presenter with the view before mPresenter.start() runs below.
        new EditLabelPresenter(this);
        hud = KProgressHUD.create(this);

        //设置流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Row direction with wrapping and start alignment places the chips left to right and moves
        // them to a new line when a row fills.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        mAdapter = new EditLabelAdapter();
        recyclerView.setAdapter(mAdapter);
        // Taps are ignored while this animator is running; see the isAnimating checks in the click
        // callbacks.
        recyclerView.setItemAnimator(new EditLabelAnimator());
        mPresenter.start();

        initListenter();

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveMyLabel();
            }
        });

        topBar.setRightTextColor("#1AA1FB");
    }

    private void initData() {
        mPresenter.getRecommendLabelsByAge();
    }

    private void initListenter() {
        mAdapter.setClickListener(new EditLabelAdapter.LabelClickCallBack() {
            @Override
            public void moreLabelClick(EditLabelBean.ListBean bean, int position) {
                // A tap during an animation is dropped, so positions cannot change under a running
                // animation.
                if (!recyclerView.isAnimating()){
                    // The two tap callbacks differ only in the show type, "00" here and "01" for
                    // myLabelClick, which the presenter uses to choose the action at that
                    // position.
                    mPresenter.chooseAndDelLabel("00",position);
                }
            }

            @Override
            public void myLabelClick(EditLabelBean.ListBean bean, int position) {
                if (!recyclerView.isAnimating()) {
                    mPresenter.chooseAndDelLabel("01",position);
                }
            }

            @Override
            public void longClickStartGrag(RecyclerView.ViewHolder holder) {
                // helper is created after this listener is registered, so a drag request is
                // skipped until it exists.
                if (helper!=null){
                    helper.startDrag(holder);
                }
            }

            @Override
            public void goSearchIntent() {
                Intent intent = new Intent(EditLabelActivity.this,SearchAddLabelActivity.class);
                // The current label list goes to the search screen as a string, and the same extra
                // key carries the updated list back in onActivityResult.
                intent.putExtra("args_later_my_label",mPresenter.getLaterMyLabelStr());
                intent.putExtra("args_activity_type",20);
                startActivityForResult(intent,REQUEST_SEARCH_LABEL);
            }

            @Override
            public void changeBatchLabels() {
                mPresenter.changeBatchLabels();
            }
        });

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items can be dragged in all four directions, which suits the wrapping layout;
                // swiping is off.
                final int dragFlags =  ItemTouchHelper.UP | ItemTouchHelper.DOWN |ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//四个方向
                final int swipFlags = 0;//不需要侧滑
                return makeMovementFlags(dragFlags, swipFlags);
            }

            //如果要使item能够进行拖动交换位置，需要重写onMove()
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int fromPosition = viewHolder.getAdapterPosition();//得到item原来的position
                final int toPosition = target.getAdapterPosition();//得到目标position
                // The first and last positions are fixed: a move onto them returns true without
                // swapping. For example, with 10 items, a drag onto position 0 or 9 changes
                // nothing.
                if(toPosition==0||toPosition==mPresenter.getAllLabelDataCount()-1){
                    return true;
                }

                // The presenter can refuse a move. Returning false leaves the item where it is and
                // does not record the target.
                if (!mPresenter.checkDragingSwipCount(fromPosition,toPosition)){
                    return false;
                }

                // The target is recorded before the swap so that onSelectedChanged can report
                // where the drag ended.
                mTouchToEndPosition = toPosition;
                mPresenter.swipLabel(fromPosition,toPosition);

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is turned off here; drags start only when the adapter calls
                // longClickStartGrag.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // actionState 0 is ItemTouchHelper's idle state, reached when the dragged item is
                // released.
                if (actionState == 0){
                    if (mTouchToEndPosition!=0){
                        // mTouchToEndPosition is cleared after reporting, so a later drag with no
                        // move reports nothing.
                        mPresenter.swipLabelFinishChange(mTouchToEndPosition);
                        mTouchToEndPosition = 0;
                    }
                }
            }
        });
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void setPresenter(EditLabelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public EditLabelAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public AddPreferenceBean getUserPreferenceBean() {
        return mUserPreferenceBean;
    }

    /**
     * RESULT_OK tells the calling screen that the labels were saved before this screen closes.
     */
    @Override
    public void saveLabelSuccess() {
        toToastMsg("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the search screen that carries data is used; its label
        // list is parsed from JSON and handed to the presenter.
        if (requestCode==REQUEST_SEARCH_LABEL){
            if (resultCode==RESULT_OK){
                if (data!=null){
                    String labelListStr = data.getExtras().getString("args_later_my_label");
                    List<EditLabelBean.ListBean> beans = new Gson().fromJson(labelListStr, new TypeToken<List<EditLabelBean.ListBean>>() {
                    }.getType());

                    mPresenter.fromSearchChangeSetData(beans);
                }
            }
        }
    }

    @Override
    public void showHud(String str) {
        // The HUD is shown first and its label set afterwards, so the text applies to the HUD
        // already on screen.
        hud.show();
        hud.setLabel(str);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void removeRefreshLayout() {
        // Hides the refresh area at most once, and does nothing if the view is not bound.
        if (llRefresh!=null&&llRefresh.getVisibility()!= View.GONE){
            llRefresh.setVisibility(View.GONE);
        }
    }
}
