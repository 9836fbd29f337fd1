/*
 * Lists the current user's organizations from appMapFindUsersOrgInfo, filtered by district when
 * one is given, either for browsing or as a picker. In picker mode a tap opens
 * TeacherListActivity; when it returns RESULT_OK, the tapped organization is added to that result
 * as JSON and the host activity finishes. An RxBus subscription, added in initData3 and released
 * in onDestroyView, reloads the list on OrgEditEvent and removes a row on DeleteOrgEvent. orgList
 * is shared by the response handler and the bus handler.
 */
package com.brarerio.vgmap.activitys.my_org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgListAdapter;
import com.brarerio.vgmap.activitys.org_detail.teacher_list.TeacherListActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class MyOrgListFragment extends BaseListFragment {
    /**
     * Used as both the fragment argument key and the activity intent extra key.
     */
    public static final String ARG_SEL_TEACHER = "arg_sel_teacher";
    /**
     * Result extra holding the selected organization as Gson JSON.
     */
    public static final String ARG_ORG_JSON = "arg_org_json";
    /**
     * Request code for the teacher picker, checked in onActivityResult.
     */
    public static final int REQ_TEACHER = 11;

    /**
     * Reused map; district is added only when mDistrict is non-empty.
     */
    Map<String, String> params = new HashMap<>();
    ArrayList<MarkerListBean.ListBean> orgList = new ArrayList<>();
    /**
     * Tap guard that stays true for 500 ms after a tap, so a fast double tap opens only one
     * screen.
     */
    private boolean clickFlg;
    private Handler handler = new Handler();

    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private boolean mSelTeacherFlg;
    /**
     * Last tapped row, serialized into the result when the teacher picker returns.
     */
    private MarkerListBean.ListBean mSelOrgBean;
    private String mDistrict;

    public static MyOrgListFragment newInstance(boolean selTeacher, String district) {
        MyOrgListFragment fragment = new MyOrgListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SEL_TEACHER, selTeacher);
        args.putString("arg_district", district);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_org_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Arguments must be read before super.initData3, which may already request data that uses
        // mDistrict.
        Bundle args = getArguments();
        // newInstance sets both arguments; a missing boolean reads as false.
        mSelTeacherFlg = args.getBoolean(ARG_SEL_TEACHER);
        mDistrict = args.getString("arg_district");
        super.initData3(savedInstanceState);
        // Only pull-to-refresh is disabled; load-more stays on, but every response ends it with
        // finishLoadmoreWithNoMoreData.
        refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean bean, int position) {

                if (!clickFlg) {
                    clickFlg = true;
                    // The guard is cleared after 500 ms only while the activity is not finishing;
                    // otherwise it stays set and later taps are ignored.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing())
                                clickFlg = false;
                        }
                    }, 500);

                    mSelOrgBean = bean;

                    // In picker mode TeacherListActivity is opened for this rbiid with selection
                    // on, and it reports back through onActivityResult with REQ_TEACHER.
                    if (mSelTeacherFlg) {
                        Intent intent = new Intent(getActivity(), TeacherListActivity.class);
                        intent.putExtra("arg_rbiid", bean.rbiid);
                        intent.putExtra("arg_sel_teacher", true);
                        startActivityForResult(intent, REQ_TEACHER);
                    } else {
                        new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
                    }
                }

            }
        });

        Subscription subscribe = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof OrgEditEvent) {
                    // Any edit reloads the whole list through refreshData.
                    refreshData();
                } else if (o instanceof DeleteOrgEvent) {
                    //删除某个机构
                    for (MarkerListBean.ListBean v : orgList) {
                        // Matches rbiid with ==, removes only the first match and breaks at once,
                        // so the loop does not go on over the changed list.
                        if (v.rbiid == ((DeleteOrgEvent) o).rbiid) {
                            orgList.remove(v);
                            adapter.setListData(orgList);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Stored under this fragment, so unSubscribe(this) in onDestroyView can release it.
        RxBus.getInstance().addSubscription(this, subscribe);
    }

    @Override
    protected Map<String, String> getRequestParams() {
        params.put("authId", UserRepository.getInstance().getAuthId());
        // pageNo is always sent empty, and onDataReceived replaces the list instead of appending
        // pages.
        params.put("pageNo", "");
        // The position goes out as one nowgps string from GpsManager rather than as separate lat
        // and lng values.
        params.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        if (!TextUtils.isEmpty(mDistrict)) {
            params.put("district", mDistrict);
        }
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapFindUsersOrgInfo";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {
        refreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    protected String getCacheKey() {
        // Adding the user's uid gives each user a separate cache key for this URL.
        return getRequestUrl() + UserRepository.getInstance().getUid();
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createOrgListAdapter();
    }

    protected MyOrgListAdapter createOrgListAdapter() {
        return new MyOrgListAdapter();
    }

    @Override
    protected void onDataReceived(String data) {
        llRefresh.setVisibility(View.GONE);
        MarkerListBean markerListBean = new Gson().fromJson(data, MarkerListBean.class);

        // The cast works because Gson fills a List field with an ArrayList by default.
        orgList = (ArrayList<MarkerListBean.ListBean>) markerListBean.list;

        if (orgList != null) {
            if (orgList.isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }
            adapter.setListData(orgList);
            adapter.notifyDataSetChanged();
        } else {
            // A missing list is replaced by an empty one, so the delete handler always has a list
            // to loop over.
            orgList = new ArrayList<>();
            noDataView.setVisibility(View.VISIBLE);
        }
        // Every response marks load-more as having no more data, which fits the single unpaged
        // request.
        refreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void onDestroyView() {
        // Released before super, so bus events stop reaching handlers that touch the adapter after
        // the view is gone.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's own result intent is reused: the selected organization is added to it as
        // JSON, it is passed up as the activity result, and the screen closes.
        if (requestCode == REQ_TEACHER && resultCode == Activity.RESULT_OK) {
            data.putExtra(ARG_ORG_JSON, new Gson().toJson(mSelOrgBean));
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
