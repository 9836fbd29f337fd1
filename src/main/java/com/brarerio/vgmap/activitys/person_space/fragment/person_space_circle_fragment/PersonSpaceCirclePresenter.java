/*
 * Fetches a user's circle posts page by page and keeps every page received so far in one list,
 * which it hands whole to the view after each response. pageNo is read and then advanced by each
 * load, and refresh resets it to 1 first. A response whose currentPage is 1 clears the list before
 * its items are appended. It also sends a like for the item at a list position, updates that item
 * in place and asks the view to redraw just that row.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceCirclePresenter implements PersonSpaceCircleContract.Presenter {

    private PersonSpaceCircleContract.View mView;
    /**
     * Holds the next page to request; the post-increment in the load call sends the current value
     * and then advances it. Example: refresh sets 1, the request asks for page 1 and pageNo
     * becomes 2, so the next pull-up asks for page 2.
     */
    private int pageNo = 1;

    /**
     * Holds every post received since the last page-1 response; like positions index into this
     * list.
     */
    private List<PersonSpaceCircleBean.ListBean> mCircleList = new ArrayList<>();

    public PersonSpaceCirclePresenter(PersonSpaceCircleContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadPersonSpaceCircleList() {
        // Passes the viewed user's id from the view and the logged-in user's id from
        // UserRepository.
        new PersonSpaceModelImpl().getPersonSpaceCircleList(mView.getTouid(), UserRepository.getInstance().getUid(),pageNo++, new BaseCallback<PersonSpaceCircleBean>() {

            @Override
            public void onSucceed(PersonSpaceCircleBean personSpaceCircleBean) {
                if(!mView.isViewFinish()){
                    if(personSpaceCircleBean == null){
                        mView.proccessErrorData("网络请求错误");
                    } else {
                        // More pages exist only while currentPage is below totalPage. Example:
                        // page 3 of 3 disables pull-up, and page 2 of 3 enables it.
                        if(personSpaceCircleBean.getCurrentPage() >= personSpaceCircleBean.getTotalPage()){
                            mView.setLoadMoreStatus(false);
                        } else {
                            mView.setLoadMoreStatus(true);
                        }
                        // Clearing depends on the server's currentPage, not on pageNo, so any
                        // page-1 response replaces the earlier contents.
                        if(personSpaceCircleBean.getCurrentPage() == 1){
                            if(mCircleList == null){
                                mCircleList = new ArrayList<>();
                            }
                            mCircleList.clear();
                        }
                        if(personSpaceCircleBean.list != null && !personSpaceCircleBean.list.isEmpty()){
                            if(mCircleList == null){
                                mCircleList = new ArrayList<>();
                            }
                            mCircleList.addAll(personSpaceCircleBean.list);
                        }
                        // The map goes to the adapter before the list, so the redraw triggered by
                        // the list uses it.
                        mView.setPersonSpaceCircleMap(personSpaceCircleBean.map);
                        mView.setPersonSpaceCircleListData(mCircleList);
                    }

                }
            }

            @Override
            public void onError(String msg) {
                mView.proccessErrorData(msg);
            }
        });
    }

    @Override
    public void refreshPersonSpaceCircleList() {
        pageNo = 1;
        loadPersonSpaceCircleList();
    }

    @Override
    public void dynamicLikeClick(final int currentPosition) {
        // Positions at or past the list size get the missing-post toast.
        if(mCircleList != null && mCircleList.size() > currentPosition){
            final PersonSpaceCircleBean.ListBean listBean = mCircleList.get(currentPosition);
            if(listBean != null && !TextUtils.isEmpty(listBean.dyid)){
                // An item already liked gets a toast and no request.
                if(listBean.isFinishZan()){
                    mView.toToastMsg("您已经点过赞啦～");
                }else {
                    new RecommentModelImpl().setDynamicZan(listBean.dyid, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bodyBean) {
                            // On success, the item is changed locally by setting the liked flag
                            // and adding one to the count, and no list is fetched again.
                            listBean.zanflg = "01";
                            listBean.zannum++;
                            mView.notifityChangeItem(currentPosition);
                        }

                        @Override
                        public void onError(String msg) {
                            if(!mView.isViewFinish()){
                                mView.toToastMsg(msg);
                            }
                        }
                    });
                }
            } else {
                mView.toToastMsg("动态不存在或者被删除");
            }
        } else {
            mView.toToastMsg("动态不存在或者被删除");
        }
    }
}
