/*
 * Loads a paged list of the users another user follows and toggles the follow state of one entry,
 * reporting each result to the contract's View. getPersonSpaceAttentionList sends the current
 * page, the View's search text and the target uid to the model; on success it appends to the
 * shared mAttentionList, or replaces it for page 1, and pushes it to the View.
 * refreshPersonSpaceAttentionList resets pageNo to 1 before loading. clickPersonAttention works on
 * entries of that same list, so click positions must match the rows the View shows.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.model.PersonSpaceAttentionModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceAttentionPresenter implements PersonSpaceAttentionContract.Presenter {
    private PersonSpaceAttentionContract.View mView;
    /**
     * Next page to request; it starts at 1 and is moved only by a successful load that returns
     * data, or by a refresh.
     */
    private int pageNo = 1;
    /**
     * Rows gathered across pages; the same list object is passed to the View on every update.
     */
    private List<PersonSpaceAttentionBean.ListBean> mAttentionList = new ArrayList<>();

    public PersonSpaceAttentionPresenter(PersonSpaceAttentionContract.View view) {
        mView = view;
        // Registers itself with the view so the View can call back into this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPersonSpaceAttentionList() {
        // pageNo is advanced only when the request succeeds, so a failed load asks for the same
        // page again; refreshPersonSpaceAttentionList resets it to 1 first.
        final int requestPage = pageNo;
        new PersonSpaceAttentionModelImp().getPersonSpaceAttention(requestPage, mView.getSearchContent(), mView.getToUid(), new BaseCallback<PersonSpaceAttentionBean>() {
            @Override
            public void onSucceed(PersonSpaceAttentionBean data) {
                if (!mView.isViewFinish()) {
                    // A null body ends paging: the existing rows are shown again, load-more is
                    // turned off and pageNo stays where it was.
                    if (data == null) {
                        mView.setPersonSpaceListData(mAttentionList);
                        mView.setLoadMoreEnableStatus(false);
                    } else {
                        // The next page comes from the page this request asked for, not from
                        // pageNo when the response arrives; for example, a page-2 response sets
                        // pageNo to 3.
                        pageNo = requestPage + 1;
                        // Load-more stays on only while pages remain: currentPage 3 of totalPage 3
                        // turns it off, while 2 of 3 keeps it on.
                        if (data.getCurrentPage() >= data.getTotalPage()) {
                            mView.setLoadMoreEnableStatus(false);
                        } else {
                            mView.setLoadMoreEnableStatus(true);
                        }
                        // A first-page response drops earlier rows, which is how a refresh
                        // replaces old data rather than appending to it.
                        if (data.getCurrentPage() == 1) {
                            if (mAttentionList == null) {
                                mAttentionList = new ArrayList<>();
                            }
                            mAttentionList.clear();
                        }
                        if (data.list != null && !data.list.isEmpty()) {
                            if (mAttentionList == null) {
                                mAttentionList = new ArrayList<>();
                            }
                            if (data.getCurrentPage() == 1) {
                                mAttentionList.clear();
                            }
                            mAttentionList.addAll(data.list);
                            mView.setPersonSpaceListData(mAttentionList);
                        } else {
                            mView.setPersonSpaceListData(mAttentionList);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // On failure pageNo and the rows stay unchanged and the current list is shown
                // again.
                mView.toToastMsg(msg);
                mView.setPersonSpaceListData(mAttentionList);
            }
        });
    }

    @Override
    public void refreshPersonSpaceAttentionList() {
        pageNo = 1;
        getPersonSpaceAttentionList();
    }

    @Override
    public void clickPersonAttention(final int position) {
        // Only positions below the list size are acted on; any larger position does nothing.
        if (mAttentionList != null && mAttentionList.size() > position) {
            final PersonSpaceAttentionBean.ListBean item = mAttentionList.get(position);
            if (item != null) {
                // The row's current followflg goes with the request, and the local flag changes
                // only after the call succeeds.
                new PersonSpaceModelImpl().attendUser(item.uid, item.followflg, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (!mView.isViewFinish()) {
                            // Flips the flag locally: "01" becomes "02", and any other value, null
                            // included, becomes "01"; only that one row is then redrawn.
                            if (TextUtils.equals(item.followflg,"01")) {
                                item.followflg = "02";
                                mView.toToastMsg("取消关注成功");
                            } else {
                                item.followflg = "01";
                                mView.toToastMsg("关注成功");
                            }
                            mView.notifityChangeItem(position);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.toToastMsg(msg);
                    }
                });
            }
        }
    }
}
