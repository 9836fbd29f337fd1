/*
 * Runs the last preference step, in which the user follows organisations. It starts from the
 * recommended organisations stored in UserPreferenceModelImpl's shared params. Each follow or
 * unfollow tap sends a request through that model; if the request fails, the row's followflg is
 * set back and a toast shows the error. The search button opens AttendSearchOrgActivity, and a
 * RESULT_OK return for REQ_SEARCH triggers refreshMyAttendOrg, which rebuilds mOrgList with the
 * followed organisations first. The finish button returns to MainActivity and closes this screen.
 */
package com.brarerio.vgmap.activitys.prefrence_set.attend_org;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.AttendOrgAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.AttendOrgViewHolder;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.activitys.prefrence_set.search_org.AttendSearchOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 偏好设置最后一步：关注感兴趣的机构。列表是上一步取回的推荐机构；也可以搜索机构去关注，
 * 搜索页关注过机构回来后，我关注的机构排在最前。点"完成"回到首页。
 */
public class AttendOrgActivity extends BaseActivity {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_org)
    RecyclerView rvOrg;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * One progress HUD, shown when a follow or unfollow request starts and dismissed in that
     * request's callback.
     */
    private KProgressHUD mHud;
    private AttendOrgAdapter mAdapter;
    /**
     * The rows handed to the adapter in initViews3. They are filled once from the recommendation,
     * and refreshMyAttendOrg later clears and refills this same list object before notifying the
     * adapter.
     */
    private List<MarkerListBean.ListBean> mOrgList = new ArrayList<>();

    /**
     * Opens this screen with a plain startActivity, so it returns no result to its caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AttendOrgActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attend_org;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.createLight(this);
        // The adapter reports each follow-button tap here, and the request is chosen from the
        // row's current followed state.
        mAdapter = new AttendOrgAdapter(new AttendOrgViewHolder.ClickCallBack() {
            @Override
            public void onClickAttend(MarkerListBean.ListBean data) {
                // The row flips its own state after this call, so data still holds the state the
                // user tapped on.
                if (data.isAttend()) {
                    cancelOrgAttend(data);
                } else {
                    addOrgAttend(data);
                }
            }
        });
        rvOrg.setLayoutManager(new LinearLayoutManager(this));
        rvOrg.setAdapter(mAdapter);

        // The previous step fills orgList in the shared params. It can be null, for example when
        // the recommendation request failed, and then the screen opens with an empty list instead
        // of crashing.
        List<MarkerListBean.ListBean> recommend = UserPreferenceModelImpl.getInstance().getParams().orgList;
        if (recommend != null) {
            mOrgList.addAll(recommend);
        }
        mAdapter.setListData(mOrgList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a follow for org.rbiid. On success nothing in the row changes, because it already
     * shows followed. On error, followflg is reset to ATTEND_NO so the row shows unfollowed again.
     */
    private void addOrgAttend(final MarkerListBean.ListBean org) {
        mHud.show();
        UserPreferenceModelImpl.getInstance().addOrgAttend(org.rbiid, new BaseCallback<AttendResponseBean>() {
            @Override
            public void onSucceed(AttendResponseBean data) {
                // The isFinishing guard keeps the HUD and adapter untouched once the screen is
                // closing. A success that arrives at that point leaves the HUD alone.
                if (!isFinishing()) {
                    mHud.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (!isFinishing()) {
                    mHud.dismiss();
                    // The row flipped itself on the tap; a failed follow puts it back.
                    org.followflg = UserPreferenceModelImpl.ATTEND_NO;
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.toastCenter(AttendOrgActivity.this, message);
                }
            }
        });
    }

    /**
     * Mirror of addOrgAttend for unfollowing. A failed request restores ATTEND_YES so the row
     * shows followed again.
     */
    private void cancelOrgAttend(final MarkerListBean.ListBean org) {
        mHud.show();
        UserPreferenceModelImpl.getInstance().cancelOrgAttend(org.rbiid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!isFinishing()) {
                    mHud.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (!isFinishing()) {
                    mHud.dismiss();
                    org.followflg = UserPreferenceModelImpl.ATTEND_YES;
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.toastCenter(AttendOrgActivity.this, message);
                }
            }
        });
    }

    /**
     * 我关注的机构在前，其后是还没关注的推荐机构。
     */
    private void refreshMyAttendOrg() {
        // Example: mOrgList holds rbiid 7 and 8, and the server returns 9 and 7. The new list
        // starts as [9, 7]; 7 from mOrgList is skipped as already present and 8 is appended,
        // giving [9, 7, 8]. For a shared rbiid, the server's object replaces the recommended one.
        UserPreferenceModelImpl.getInstance().getMyAttendOrg(new BaseCallback<MarkerListBean>() {
            @Override
            public void onSucceed(MarkerListBean data) {
                // A null list keeps the current rows as they are. An error only shows a toast.
                if (isFinishing() || data.list == null) {
                    return;
                }
                // A copy of the server list, so the followed organisations come first and
                // data.list itself is not extended.
                List<MarkerListBean.ListBean> list = new ArrayList<>(data.list);
                for (MarkerListBean.ListBean org : mOrgList) {
                    boolean attended = false;
                    for (MarkerListBean.ListBean mine : data.list) {
                        if (mine.rbiid == org.rbiid) {
                            attended = true;
                            break;
                        }
                    }
                    if (!attended) {
                        list.add(org);
                    }
                }
                // mOrgList is cleared only after the loop above has finished reading it.
                mOrgList.clear();
                mOrgList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                if (!isFinishing()) {
                    ToastUtil.toastCenter(AttendOrgActivity.this, message);
                }
            }
        });
    }

    @OnClick({R.id.rl_search, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // The refresh in onActivityResult depends on the search screen returning
                // REQ_SEARCH with RESULT_OK.
                AttendSearchOrgActivity.start(this);
                break;
            case R.id.tv_finish:
                // Back to the main screen; CLEAR_TOP also closes the earlier preference steps.
                Intent intent = new Intent(this, MainActivity.class);
                // Together with CLEAR_TOP, SINGLE_TOP lets an existing MainActivity receive the
                // intent in onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // finish() closes this screen even when no MainActivity below it is cleared by
                // CLEAR_TOP.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and searches that return without RESULT_OK, leave the list
        // unchanged.
        if (requestCode == AttendSearchOrgActivity.REQ_SEARCH && resultCode == RESULT_OK) {
            refreshMyAttendOrg();
        }
    }
}
