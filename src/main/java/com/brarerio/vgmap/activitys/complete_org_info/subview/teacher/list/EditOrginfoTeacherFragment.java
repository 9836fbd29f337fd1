/*
 * Lists the teachers of one organization and lets the user reorder, add and edit them.
 * BaseListFragment fetches the list through getRequestUrl and getRequestParams and passes the JSON
 * to onDataReceived, which fills teacherList for the adapter. A long press on an item starts a
 * drag through the ItemTouchHelper, and each accepted move reorders teacherList and sends the
 * whole order through the presenter, as the save button also does. Tapping an item, or the top
 * bar's right text, opens EditorAddTeacherActivity to edit or add a teacher, and an
 * AddTeacherEvent on RxBus reloads the list.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher.EditorAddTeacherActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.adapter.EditInfoTeacherHolder;
import com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.adapter.EditInfoTeacherRecyclerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.AddTeacherEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 设置机构教师
 */
public class EditOrginfoTeacherFragment extends BaseListFragment implements EditOrgInfoTeacherContract.View {

    /**
     * Same key as the host activity's ARG_RBIID; it is also used to pass the organization id on to
     * EditorAddTeacherActivity.
     */
    public static final String ARG_RBIID = "arg_rbiid";
    public static final int REQ_ADD = 1;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.btn_save_queue)
    Button btnSaveQueue;
    @BindColor(R.color.color_107)
    int grayColor;

    Map<String, String> requestParams = new HashMap<>();

    List<EditTeacherListBean.ListBean> teacherList = new ArrayList<>();

    private String rbiid;

    private EditOrgInfoTeacherContract.Presenter mPresenter;

    private ItemTouchHelper helper;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newTeacherAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_org_info_teacher;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Read from the host activity's intent before the base setup runs; a missing or empty id
        // makes this method throw further down.
        rbiid = getActivity().getIntent().getStringExtra(ARG_RBIID);

        super.initData3(savedInstanceState);

        // The constructor calls setPresenter, which stores the new presenter in mPresenter; that
        // field is the only reference kept.
        new EditOrgInfoTeacherPresenter(this);

        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);

        rxBusRegister();

        if (TextUtils.isEmpty(rbiid)) {
            throw new RuntimeException("必须传入rbiid");
        }
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EditorAddTeacherActivity.class);
                // The add_teacher extra marks add mode; an item tap instead sends edit_teacher
                // together with the item as JSON.
                intent.putExtra("add_teacher", "add_teacher_flg");
                intent.putExtra(ARG_RBIID, rbiid);
                startActivity(intent);
            }
        });

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                EditTeacherListBean.ListBean resultListBean = (EditTeacherListBean.ListBean) object;

                Intent intent = new Intent(getContext(), EditorAddTeacherActivity.class);
                intent.putExtra("edit_teacher", "edit_teacher_flg");
                intent.putExtra("editoradd_bean", new Gson().toJson(resultListBean));
                intent.putExtra(ARG_RBIID, rbiid);
                startActivity(intent);
            }
        });

        // The callback is set on the adapter returned by createAdapter, which the list shows.
        ((EditInfoTeacherRecyclerAdapter) adapter).setLongClickCallBack(new EditInfoTeacherHolder.LongClickCallBack() {
            @Override
            public void longClick(EditTeacherListBean.ListBean list, int postion, EditInfoTeacherHolder holder) {
                // helper is assigned further down in this method, and a long press can only happen
                // after the method has returned, so helper is already set here.
                helper.startDrag(holder);
            }
        });

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Drags are started by the adapter's long-click callback above, so the helper does not
            // start a second drag on its own.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions and the swipe flags are 0, so
                // onSwiped is never called.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);//获取支持的行为
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Example with four teachers A, B, C, D: dragging index 0 onto index 2 removes A
                // and inserts it at 2, giving B, C, A, D. Dragging onto index 3 changes nothing,
                // yet the method still returns true.
                int startPosition = viewHolder.getAdapterPosition();
                int endPosition = target.getAdapterPosition();

                // the last position cannot be a drop target
                if (endPosition != teacherList.size() - 1) {
                    EditTeacherListBean.ListBean list = teacherList.remove(startPosition);
                    teacherList.add(endPosition, list);
                    adapter.notifyItemMoved(startPosition, endPosition);

                    // Each accepted step of a drag saves the full order immediately, so one long
                    // drag can send several requests.
                    mPresenter.changeTeacherQueue(teacherList,rbiid);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onNoMoreData() {

    }

    protected EditInfoTeacherRecyclerAdapter newTeacherAdapter() {
        return new EditInfoTeacherRecyclerAdapter();
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/AppSalesGetTeacherByRbiId";
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // The map keeps its entries between calls, so these three keys are written again on each
        // request with the current rbiid and authId.
        requestParams.put("rbiid", rbiid);
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("pageNo", "");

        return requestParams;
    }

    @Override
    protected void onDataReceived(String data) {
        // The refresh area is hidden whenever a response arrives, even when parsing fails or the
        // server reports an error.
        llRefresh.setVisibility(View.GONE);
        EditTeacherListBean bean = new Gson().fromJson(data, EditTeacherListBean.class);
        if (bean != null && bean.isSucceed()) {
            // Page 1 replaces the list; any other page adds to the end of it.
            if (pageNo == 1) {
                teacherList.clear();
            }
            teacherList.addAll(bean.list);
            adapter.setListData(teacherList);
            adapter.notifyDataSetChanged();
        }
    }

    private void rxBusRegister() {
        // Subscribes to every RxBus event type, keeps only AddTeacherEvent and ignores errors. The
        // subscription is stored under this fragment, which is the key the host activity passes to
        // unSubscribe in onDestroy.
        Subscription mRxSubscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof AddTeacherEvent) {
                            refreshData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxBus.getInstance().addSubscription(this, mRxSubscription);
    }


    @Override
    public boolean isViewFinish() {

        // A detached fragment counts as finished, so presenter callbacks that arrive after the
        // screen closes show nothing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(EditOrgInfoTeacherContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(),msg);
    }

    @OnClick(R.id.btn_save_queue)
    public void onViewClicked() {
        // Sends the current order of teacherList and hides the button; nothing in this class shows
        // it again.
        mPresenter.changeTeacherQueue(teacherList,rbiid);
        btnSaveQueue.setVisibility(View.GONE);
    }
}
