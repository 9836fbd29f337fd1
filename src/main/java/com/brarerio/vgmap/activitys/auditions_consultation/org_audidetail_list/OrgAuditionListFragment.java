/*
 * Shows a paged list of consultation requests for the signed-in user, with a reply panel and an
 * ignore action for each request and a detail page behind each row. BaseListFragment asks for
 * pages using getRequestUrl and getRequestParams and passes the JSON to onDataReceived, which
 * collects the items into listBeanList. The adapter, onActivityResult and the ignore callback all
 * share that same list. Replying takes two steps: onClickReply stores the tapped item in bean and
 * opens the reply panel over a dark overlay, and tvCommit then calls reply, which sends the typed
 * text for that item.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.org_audidetail_list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.auditions_consultation.adapter.OrgAuditionAdapter;
import com.brarerio.vgmap.activitys.auditions_consultation.adapter.OrgAuditionViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail.ConsultDetailActivity;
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
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgAuditionListFragment extends BaseListFragment implements OrgAuditionViewHolder.ClickReplyCallBack {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.dark_view)
    View darkView;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    /**
     * Sends the reply and ignore requests; initView creates it before any click handler can use
     * it.
     */
    private ReplyAuditionDataSource agent;
    private KProgressHUD kProgressHUD;
    /**
     * Holds the item picked by the last onClickReply. It is null until the first reply tap and
     * stays set after a reply finishes.
     */
    private OrgAuditionListBean.ListBean bean;
    /**
     * Collects items across every loaded page and is cleared only when page 1 arrives.
     */
    private List<OrgAuditionListBean.ListBean> listBeanList = new ArrayList<>();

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
        // The field starts empty, so commit starts disabled; the watcher below turns it on once
        // there is text.
        tvCommit.setEnabled(false);
        kProgressHUD = HUDUtils.createLight(getContext());
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, 280, getContext(), etContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                // The text is trimmed first, so whitespace only counts as empty. For example, "
                // " trims to "", which keeps commit disabled with the color_104 background.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundColor(getContext().getResources().getColor(R.color.color_104));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundColor(getContext().getResources().getColor(R.color.color_001));
                }
            }
        }));
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int postion) {
                // The tapped item goes to the detail page as JSON under "arg_bean", and that page
                // can send an updated copy back under the same key.
                Intent intent = new Intent(getContext(), ConsultDetailActivity.class);
                intent.putExtra("arg_bean", new Gson().toJson(item, OrgAuditionListBean.ListBean.class));
                // Request code 22 is the value onActivityResult checks for.
                startActivityForResult(intent, 22);
            }
        });
        darkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay closes the panel and the keyboard but keeps the typed text
                // and the chosen bean, so reopening the panel for the same item keeps the draft.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail page returns the updated item; replace it in the list
        if (requestCode == 22 && resultCode == 23) {
            OrgAuditionListBean.ListBean bean = new Gson().fromJson(data.getStringExtra("arg_bean"), OrgAuditionListBean.ListBean.class);
            // The loop has no break, so each item whose reid matches is replaced, and the adapter
            // is refreshed once for each match.
            for (int i = 0; i < listBeanList.size(); i++) {
                if (TextUtils.equals(bean.reid, listBeanList.get(i).reid)) {
                    listBeanList.set(i, bean);
                    adapter.setListData(listBeanList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>(1);
        // The user's authId is the only request parameter.
        map.put("authId", UserRepository.getInstance().getAuthId());
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapAdminGetConsultation";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {
        // Turning off load-more stops further page requests after the last page.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    protected OrgAuditionAdapter newAdapter() {
        return new OrgAuditionAdapter(this);
    }

    @Override
    protected void onDataReceived(String json) {
        // The red-hint count is requested again each time a page arrives, whether it parses or
        // not.
        RedHintRepository.getInstance().requestRedHintNum();

        llRefresh.setVisibility(View.GONE);
        OrgAuditionListBean listBean = new Gson().fromJson(json, OrgAuditionListBean.class);

        // If parsing gives null or the response reports failure, the list and the adapter stay
        // unchanged.
        if (listBean != null && listBean.isSucceed()) {
            // The first page replaces everything. If it is empty, the no-data view takes the place
            // of refreshLayout.
            if (pageNo == 1) {
                listBeanList.clear();
                if (listBean.list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
            // Later pages are appended to the items already loaded.
            listBeanList.addAll(listBean.list);
            adapter.setListData(listBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickReply(OrgAuditionListBean.ListBean bean) {
        // Saved here so that reply, run later from tvCommit, knows which request it is answering.
        this.bean = bean;
        rlReply.setVisibility(View.VISIBLE);
        darkView.setVisibility(View.VISIBLE);
        etContent.requestFocus();
        KeyboardUtils.showKeyBoard(getContext(), etContent);
    }

    @Override
    public void onClickIngore(OrgAuditionListBean.ListBean bean) {
        // The ignore request is sent only from the dialog's click listener, so closing the dialog
        // any other way sends nothing.
        new IOSStyleDialog(getContext(), getContext().getResources().getString(R.string.ingro_autotion_hint), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ingroAudition(bean);
            }
        }).show();
    }


    private void reply() {
        // With no item chosen yet, nothing is sent and the progress HUD does not appear.
        if (bean != null) {
            kProgressHUD.show();
            // Sends the untrimmed text together with the item's toorgid and reid.
            agent.replyAudition(bean.toorgid, etContent.getText().toString(), bean.reid, new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    // The response can arrive after the activity has closed, so this returns
                    // before touching the HUD or any views.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    kProgressHUD.dismiss();
                    BaseResponseBean baseResponseBean = response.body();
                    // Retrofit gives a null body for unsuccessful HTTP statuses. In that case the
                    // HUD is dismissed and no message is shown.
                    if (baseResponseBean != null) {
                        if (baseResponseBean.isSucceed()) {
                            // Clearing the text makes the watcher disable commit again, and
                            // refreshData then reloads the list so it shows the reply.
                            etContent.setText("");
                            rlReply.setVisibility(View.GONE);
                            darkView.setVisibility(View.GONE);
                            refreshData();
                        } else {
                            // The server's errmsg is shown, and the panel stays open with the text
                            // kept so it can be sent again.
                            ToastUtil.toastCenter(getContext(), baseResponseBean.errmsg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(getContext(), "当前网络不可用或连接不到服务器");
                }
            });
        }
    }

    private void ingroAudition(OrgAuditionListBean.ListBean bean) {
        // Unlike reply, this shows no HUD and does not check whether the activity is still alive
        // before using the context.
        agent.ingroAudition(bean.reid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseResponseBean = response.body();
                if (baseResponseBean != null) {
                    if (baseResponseBean.isSucceed()) {
                        ToastUtil.toastCenter(getContext(), "操作成功！");
                        for (int i = 0; i < listBeanList.size(); i++) {
                            if (TextUtils.equals(bean.reid, listBeanList.get(i).reid)) {
                                // The item passed in has its rstatus set to "01" and is placed at
                                // the matching index. Only the first item with that reid is
                                // updated.
                                bean.rstatus = "01";
                                listBeanList.set(i, bean);
                                adapter.setListData(listBeanList);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    } else {
                        ToastUtil.toastCenter(getContext(), baseResponseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                ToastUtil.toastCenter(getContext(), "当前网络不可用或连接不到服务器");
            }
        });
    }
}
