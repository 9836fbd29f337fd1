/*
 * Presenter for a person-space topic list. It loads topic items page by page from
 * PersonSpaceModelImpl, keeps them in one growing list and hands that list to the view. It also
 * handles like and collect taps by their position in that list. The list and the page counter are
 * shared by all calls, so positions the view reports must index the list last passed to
 * setPersonSpaceTopicListData. Callbacks that check isViewFinish skip view updates once the view
 * has finished.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceTopicPresenter implements PersonSpaceTopicContract.Presenter {
    private PersonSpaceTopicContract.View mView;
    /**
     * Next page to request. It is post-incremented when each request is sent, not when it
     * succeeds, so two loads in a row ask for pages 1 and 2 whatever the first result was; refresh
     * resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Items gathered across pages; the position arguments of the click handlers index into this
     * list.
     */
    private List<PersonSpaceTopicBean.ListBean> mTopicList = new ArrayList<>();

    public PersonSpaceTopicPresenter(PersonSpaceTopicContract.View view) {
        this.mView = view;
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this object exists.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadPersonSpaceTopicList() {

        PersonSpaceModelImpl mModel = new PersonSpaceModelImpl();
        String uid = UserRepository.getInstance().getUid();

        // The target user comes from the view and the viewer's uid from UserRepository; pageNo++
        // sends the current page and then advances the counter.
        mModel.getPersonSpaceTopicList(mView.getTouid(), uid, pageNo++,
                new BaseCallback<PersonSpaceTopicBean>() {
                    @Override
                    public void onSucceed(PersonSpaceTopicBean bean) {
                        if (!mView.isViewFinish()) {
                            if (bean == null) {
                                mView.proccessErrorData("网络请求错误");
                            } else {
                                // The server's page numbers decide paging: currentPage 3 of
                                // totalPage 3 turns load-more off, while 2 of 3 turns it on.
                                if (bean.getCurrentPage() >= bean.getTotalPage()) {
                                    mView.setLoadMoreStatus(false);
                                } else {
                                    mView.setLoadMoreStatus(true);
                                }
                                // Page 1 means a fresh list, so earlier items are cleared before
                                // appending; later pages append to what is already there.
                                if (bean.getCurrentPage() == 1) {
                                    if (mTopicList == null) {
                                        mTopicList = new ArrayList<>();
                                    }
                                    mTopicList.clear();
                                }
                                if (bean.list != null && !bean.list.isEmpty()) {
                                    if (mTopicList == null) {
                                        mTopicList = new ArrayList<>();
                                    }
                                    mTopicList.addAll(bean.list);
                                }
                                // The same list instance goes to the view on every success, even
                                // when the page brought no items.
                                mView.setPersonSpaceTopicListData(mTopicList);
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {
                        mView.proccessErrorData(s);
                    }
                });
    }

    @Override
    public void refreshPersonSpaceTopicList() {
        // Resetting first makes the request ask for page 1, and that response then clears the
        // gathered list.
        pageNo = 1;
        loadPersonSpaceTopicList();
    }

    @Override
    public void topicAndTopicDynamicLikeClick(int position) {
        final PersonSpaceTopicBean.ListBean topic;
        // A position at or past the list size shows the not-found toast without calling the
        // server.
        if (mTopicList != null && mTopicList.size() > position) {
            topic = mTopicList.get(position);
            if (topic != null && !TextUtils.isEmpty(topic.id)) {

                NearByModelImpl likeModel = new NearByModelImpl();

                likeModel.praiseDynamic(String.valueOf(topic.id), new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean dataBean) {
                        // The like state is read only after the server call returns. If the item
                        // is already liked locally, only a toast is shown; otherwise the item is
                        // marked liked, its count goes up by one and just that row is redrawn.
                        if (topic.isFinishZan()) {
                            mView.toToastMsg("您已经点过赞啦～");
                        } else {
                            topic.zanflg = "01";
                            topic.zannum++;
                            mView.notifityChangeItem(position);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        if (!mView.isViewFinish()) {
                            mView.toToastMsg(s);
                        }
                    }
                });

            } else {
                mView.toToastMsg("话题不存在或者被删除");
            }
        } else {
            mView.toToastMsg("话题不存在或者被删除");
        }
    }

    @Override
    public void topicAndTopicDynamicCollectClick(int position) {
        final PersonSpaceTopicBean.ListBean topic;
        if (mTopicList != null && mTopicList.size() > position) {
            topic = mTopicList.get(position);
            if (topic != null && !TextUtils.isEmpty(topic.id)) {
                CollectModelImpl collectModel = new CollectModelImpl();

                // The request carries "08" and the collect state before the tap: "01" when the
                // topic is already collected, "00" otherwise.
                collectModel.collectOrRemove(topic.id, topic.createuid, "08",
                        topic.isTopicCollect() ? "01" : "00", null, new BaseCallback<BaseResponseBean>() {
                            @Override
                            public void onSucceed(BaseResponseBean dataBean) {
                                if (!mView.isViewFinish()) {

                                    // On success the local favsta flips: to "02" if the topic was
                                    // collected, to "01" otherwise. Only that row is redrawn, with
                                    // no refetch.
                                    if (topic.isTopicCollect()) {
                                        topic.favsta = "02";
                                    } else {
                                        topic.favsta = "01";
                                    }
                                    mView.notifityChangeItem(position);

                                }
                            }

                            @Override
                            public void onError(String s) {
                                if (!mView.isViewFinish()) {
                                    mView.toToastMsg(s);
                                }
                            }
                });


            } else {
                mView.toToastMsg("话题不存在或者被删除");
            }
        } else {
            mView.toToastMsg("话题不存在或者被删除");
        }
    }
}
