/*
 * Recent chats appear under the app's header view, and each change reloads the whole list. Pulling
 * down, or calling scrollOrRefressh while at the top, tells RefreshListener and reloads. The NIM
 * UIKit's fragment instead merges each changed entry into the list it already holds.
 */
package com.netease.nim.uikit.business.recent;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.constants.SystemMsgConstants;
import com.netease.nim.uikit.business.recent.holder.CommonRecentViewHolder;
import com.netease.nim.uikit.business.recent.holder.SysTemMsgViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's recent chats list: the logged-in account's recent contacts under
 * the app's header view, reloaded whenever they change; pulling down (or scrollOrRefressh at the
 * top) asks the app to refresh through RefreshListener.
 */
public class RecentContactsFragment extends Fragment {

    public interface RefreshListener {
        void onRefresh();
    }

    private static final int TYPE_COMMON = 0;
    private static final int TYPE_SYSTEM = 1;

    private RecentContactsCallback callback;
    private View headView;
    private RefreshListener refreshListener;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private final List<RecentContact> items = new ArrayList<>();
    private RecentContactAdapter adapter;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // Whatever contacts changed, the full list is queried again here rather than the
            // changed entries being merged in.
            loadRecentContacts();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(getContext());
        refreshLayout.setId(R.id.refresh_layout);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setId(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecentContactAdapter(items);
        adapter.setHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<RecentContact>() {
            @Override
            public void onItemClick(RecentContact item, int position) {
                if (callback != null) {
                    callback.onItemClick(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        loadRecentContacts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        refreshLayout = null;
        recyclerView = null;
    }

    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (recyclerView == null) {
                    return;
                }
                items.clear();
                int unread = 0;
                if (code == 200 && recents != null) {
                    // Rows keep the order the SDK returns. The NIM UIKit sorts the list itself,
                    // putting sticky chats first and then the newest first.
                    items.addAll(recents);
                    for (RecentContact recent : recents) {
                        unread += recent.getUnreadCount();
                    }
                }
                adapter.notifyDataSetChanged();
                if (callback != null) {
                    callback.onRecentContactsLoaded();
                    callback.onUnreadCountChange(unread);
                }
            }
        });
    }

    private void refresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        loadRecentContacts();
    }

    /** Back to the top of the list, or, already there, a refresh. */
    public void scrollOrRefressh() {
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.canScrollVertically(-1)) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            refreshLayout.setRefreshing(true);
            refresh();
        }
    }

    public void onFinishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /** The list's adapter: system-message rows and ordinary chat rows. */
    public class RecentContactAdapter extends BaseQuickAdapter<RecentContact> {

        RecentContactAdapter(List<RecentContact> data) {
            super(data);
        }

        public RecentContactsCallback getCallback() {
            return callback;
        }

        @Override
        protected int getViewType(RecentContact item) {
            return SystemMsgConstants.SYSTEM_MSG_IM_ID.equals(item.getContactId()) ? TYPE_SYSTEM : TYPE_COMMON;
        }

        @Override
        protected View createItemView(ViewGroup parent, int viewType) {
            int pad = ScreenUtil.dip2px(12);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            HeadImageView head = new HeadImageView(parent.getContext());
            head.setId(R.id.img_head);
            row.addView(head, new LinearLayout.LayoutParams(ScreenUtil.dip2px(48), ScreenUtil.dip2px(48)));
            LinearLayout column = new LinearLayout(parent.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(pad, 0, pad, 0);
            LinearLayout top = new LinearLayout(parent.getContext());
            top.addView(text(parent, R.id.tv_nickname, 16, Color.BLACK));
            top.addView(text(parent, R.id.tv_age_info, 11, Color.GRAY));
            column.addView(top);
            column.addView(text(parent, R.id.tv_message, 13, Color.GRAY));
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout end = new LinearLayout(parent.getContext());
            end.setOrientation(LinearLayout.VERTICAL);
            end.setGravity(Gravity.END);
            end.addView(text(parent, R.id.tv_date, 11, Color.GRAY));
            end.addView(text(parent, R.id.tv_count, 11, Color.RED));
            row.addView(end);
            return row;
        }

        private TextView text(ViewGroup parent, int id, int sp, int color) {
            TextView view = new TextView(parent.getContext());
            view.setId(id);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }

        @Override
        protected RecyclerViewHolder createBinder(int viewType) {
            return viewType == TYPE_SYSTEM ? new SysTemMsgViewHolder(this) : new CommonRecentViewHolder(this);
        }
    }
}
