/*
 * Keeps the fans list for the screen, fetching pages through the fans model and handing the whole
 * list to the view after each reply. It accumulates the pages in mFansList. A reply whose current
 * page is 1 clears the list before adding, so a refresh or new search replaces the old rows.
 * clickPersonFans sends a follow or unfollow for one row and flips that row's followflg locally
 * once the server accepts.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.model.PersonSpaceFansModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceFansPresenter implements PersonSpaceFansContract.Presenter {

    private PersonSpaceFansContract.View mView;
    /**
     * The next page to request; it is advanced only when a request succeeds.
     */
    private int pageNo = 1;
    /**
     * Rows of every page loaded since the last page-one reply; the view is handed this same list
     * object each time.
     */
    private List<PersonSpaceFansBean.ListBean> mFansList = new ArrayList<>();

    public PersonSpaceFansPresenter(PersonSpaceFansContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPersonSpaceFansList() {
        // pageNo moves forward only when this request succeeds, so a failed page is asked for again
        // by the next loadmore.
        final int requestPage = pageNo;
        new PersonSpaceFansModelImp().getPersonSpaceFans(requestPage, mView.getSearchContent(), mView.getToUid(), new BaseCallback<PersonSpaceFansBean>() {
            @Override
            public void onSucceed(PersonSpaceFansBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                if (data == null) {
                    //无数据
                    mView.setPersonSpaceListData(mFansList);
                    mView.setLoadMoreEnableStatus(false);
                    return;
                }
                // Set from the captured requestPage, so each successful reply makes the next page
                // the one after what it asked for, even if a refresh reset pageNo meanwhile.
                pageNo = requestPage + 1;
                // Load-more stays enabled only while the current page is below the total; for
                // example, page 3 of 3 disables it.
                if (data.getCurrentPage() >= data.getTotalPage()) {
                    mView.setLoadMoreEnableStatus(false);
                } else {
                    mView.setLoadMoreEnableStatus(true);
                }
                if (data.getCurrentPage() == 1) {
                    if (mFansList == null) {
                        mFansList = new ArrayList<>();
                    }
                    mFansList.clear();
                }
                // An empty page still pushes the list so the view ends its loading state and shows
                // no-data if nothing is held.
                if (data.list == null || data.list.isEmpty()) {
                    mView.setPersonSpaceListData(mFansList);
                } else {
                    if (mFansList == null) {
                        mFansList = new ArrayList<>();
                    }
                    if (data.getCurrentPage() == 1) {
                        mFansList.clear();
                    }
                    mFansList.addAll(data.list);
                    mView.setPersonSpaceListData(mFansList);
                }
            }

            // The unchanged list is pushed back so the view closes its loading indicators.
            @Override
            public void onError(String msg) {
                mView.toToastMsg(msg);
                mView.setPersonSpaceListData(mFansList);
            }
        });
    }

    @Override
    public void refreshPersonSpaceFansList() {
        pageNo = 1;
        getPersonSpaceFansList();
    }

    /**
     * Out-of-range positions are ignored. The row's current followflg is sent, and on success it
     * flips between "01" (followed) and "02" before the row is redrawn; for example, "01" becomes
     * "02" with an unfollow toast.
     */
    @Override
    public void clickPersonFans(final int position) {
        if (mFansList != null && mFansList.size() > position) {
            final PersonSpaceFansBean.ListBean item = mFansList.get(position);
            if (item != null) {
                new PersonSpaceModelImpl().attendUser(item.uid, item.followflg, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        if (TextUtils.equals(item.followflg, "01")) {
                            item.followflg = "02";
                            mView.toToastMsg("取消关注成功");
                        } else {
                            item.followflg = "01";
                            mView.toToastMsg("关注成功");
                        }
                        mView.notifityChangeItem(position);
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
