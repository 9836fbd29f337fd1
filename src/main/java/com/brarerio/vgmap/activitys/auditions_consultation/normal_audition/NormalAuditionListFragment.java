/*
 * Lists the user's consultations page by page and lets the user either reply to one inline or open
 * it in a detail screen. Each page's JSON is parsed into listBeanList, which page 1 resets and
 * later pages extend, and the adapter is given that same list each time. Tapping reply on a row
 * stores the row in bean and opens the reply panel; submitting posts the text against that row and
 * refreshes on success. Opening a row starts NormalAudiDetailActivity for a result, and the
 * returned row replaces its match by reid, so replies added there show here.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.normal_audition;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.auditions_consultation.adapter.NormalAuditionAdapter;
import com.brarerio.vgmap.activitys.auditions_consultation.adapter.NormalAuditionViewHolder;
import com.brarerio.vgmap.activitys.auditions_consultation.normal_detail.NormalAudiDetailActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.data.ReplyAuditionDataSource;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 普通试听列表Fragment
 */
public class NormalAuditionListFragment extends BaseListFragment implements NormalAuditionViewHolder.ClickReplyCallBack {

    /**
     * Request code for opening a detail screen, and the custom result code that screen sets on
     * back; 23 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so only the detail screen's own
     * result is acted on.
     */
    public static final int REQUEST_DETAIL = 22;
    public static final int RESULT_DETAIL = 23;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    //提交button
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    //回复内容
    @BindView(R.id.et_content)
    EditText etContent;
    //回复部分
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    //空白点击部分
    @BindView(R.id.dark_view)
    View darkView;

    private KProgressHUD kProgressHUD;
    private ReplyAuditionDataSource agent;
    /**
     * Raw map reused across requests; getRequestParams overwrites its single authId entry each
     * time instead of building a new map.
     */
    private Map map = new HashMap();
    /**
     * Rows of all loaded pages in load order; page 1 clears it before adding.
     */
    private List<OrgAuditionListBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Row chosen by the last reply tap; null until onClickReply runs, and reply() does nothing
     * while it is null.
     */
    private OrgAuditionListBean.ListBean bean;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newNormalAuditionAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_audition_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
    }

    private void initView() {
        agent = new ReplyAuditionDataSource();
        //初始化回复部分
        tvCommit.setEnabled(false);
        kProgressHUD = HUDUtils.createLight(getContext());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, e.g. "   " trims to "" and keeps the
                // button disabled with color_104.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.color_104));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.color_001));
                }
            }
        });
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                Intent intent = new Intent(getContext(), NormalAudiDetailActivity.class);
                // The row is passed as JSON, so the detail screen rebuilds its own copy instead of
                // sharing this object.
                intent.putExtra(NormalAudiDetailActivity.ARG_BEAN, new Gson().toJson(data));
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        darkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dim area closes the reply panel and keyboard but keeps the typed
                // text and bean.
                rlReply.setVisibility(View.GONE);
                darkView.setVisibility(View.GONE);
                KeyboardUtils.hideKeyBoard(getContext(), etContent);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply();
            }
        });
    }

    private void reply() {
        if (bean != null) {
            kProgressHUD.show();
            // Sends the untrimmed text together with the chosen row's toorgid and reid.
            agent.replyAudition(bean.toorgid, etContent.getText().toString(), bean.reid, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The response can arrive after the screen has gone, so views are left
                    // untouched then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    kProgressHUD.dismiss();
                    // A null body, as Retrofit gives for a non-2xx status, only hides the HUD and
                    // shows no message.
                    BaseResponseBean bean = (BaseResponseBean) response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            etContent.setText("");
                            rlReply.setVisibility(View.GONE);
                            // On success the input is emptied and the panel closed before the list
                            // is asked to refresh, so the row can reflect the new reply.
                            refreshData();
                        } else {
                            ToastUtil.toastCenter(getContext(), bean.errmsg);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(getContext(), "当前网络不可用或连接不到服务器");
                }
            });
        }
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // Each request carries the current user's authId, read again on every call.
        map.put("authId", UserRepository.getInstance().getAuthId());
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapUserGetConsultation";
    }

    @Override
    protected boolean shouldCache() {
        // Returns false, so this list opts out of caching.
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }


    protected NormalAuditionAdapter newNormalAuditionAdapter() {
        return new NormalAuditionAdapter(this);
    }

    @Override
    protected void onDataReceived(String result) {
        // Each received page also triggers a request for the red-hint count.
        RedHintRepository.getInstance().requestRedHintNum();
        llRefresh.setVisibility(View.GONE);
        OrgAuditionListBean listBean = new Gson().fromJson(result, OrgAuditionListBean.class);
        if (listBean != null && listBean.isSucceed()) {
            // Page 1 means a fresh load: earlier rows are dropped, and an empty first page swaps
            // the list for the no-data view.
            if (pageNo == 1) {
                listBeanList.clear();
                if (listBean.list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
            // Later pages append, e.g. 10 rows from page 1 and 10 from page 2 give 20 in
            // listBeanList.
            listBeanList.addAll(listBean.list);
            adapter.setListData(listBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL) {
            if (resultCode == RESULT_DETAIL) {
                // The detail screen returns its edited copy of the row as JSON under ARG_BEAN.
                OrgAuditionListBean.ListBean listBean = new Gson().fromJson(data.getStringExtra(NormalAudiDetailActivity.ARG_BEAN), OrgAuditionListBean.ListBean.class);
                // Every row with the same reid is replaced by the returned copy, so replies added
                // in the detail screen appear here without a reload.
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (TextUtils.equals(listBean.reid,listBeanList.get(i).reid)){
                        listBeanList.set(i,listBean);
                        adapter.setListData(listBeanList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onClickReply(OrgAuditionListBean.ListBean bean) {
        // Remembers which row the reply targets, then opens the panel with focus and keyboard on
        // the input.
        this.bean = bean;
        rlReply.setVisibility(View.VISIBLE);
        etContent.requestFocus();
        KeyboardUtils.showKeyBoard(getContext(), etContent);
    }
}
