/*
 * Keeps a view reference and registers itself with that view when constructed. It sends share
 * counts through a census model and chooses an edit screen from a comma-separated picture list.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;

public class NoticePosterPresenter implements NoticePosterContract.Presenter {
    private NoticePosterContract.View mView;

    public NoticePosterPresenter(NoticePosterContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void censusSharedRecared(String fid, int posterId,int rbiid, String orgid, int shareType) {
        new CensusCountModelImpl().censusFesPosterShared(fid, posterId,rbiid, orgid, shareType, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // Only success bumps the cached share count; onError does nothing, so a failed
                // report leaves the count unchanged.
                mView.cacheBeanAddCount();
            }

            @Override
            public void onError(String err) {

            }
        });
    }

    @Override
    public void judgemdefaultSize(String defautpic) {
        if (TextUtils.isEmpty(defautpic)) {
            mView.goToNormalEdit();
        } else {
            // Example: "a.jpg" and "a.jpg," both split to one item, since split drops trailing
            // empties, and open normal edit; "a.jpg,b.jpg" gives two items and opens multi-picture
            // edit.
            String[] defaultsCount = defautpic.split(",");
            if (defaultsCount.length == 1) {
                mView.goToNormalEdit();
            } else {
                mView.gotoMuchPicEdit();
            }
        }
    }

    @Override
    public void start() {

    }
}
