/*
 * Drives the nearby search screen: start() builds two non-cached paged data sources, one for
 * topics and one for dynamics, that query the server with the current user, the saved location and
 * the view's search text. Each source reports end-of-data and load errors back to the view through
 * its own listener. Collect and praise taps update the view first and then send the request, while
 * delete waits for the server before removing the row. Every callback checks isActivityFinish()
 * first, so nothing is applied to a finished screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;

import java.util.HashMap;
import java.util.Map;

public class NearBySearchPresenter implements NearBySearchContract.Presenter{

    /**
     * Set once in the constructor; every list listener and request callback reaches the screen
     * through it.
     */
    private NearBySearchContract.View mView;

    /**
     * Null until start() runs; the two getters return these fields as they are.
     */
    private BaseListLiveDataSource<NearByTopicListBean> topicListDataSource;
    private BaseListLiveDataSource<NearByDynamicListBean> dynamicListDataSource;

    public NearBySearchPresenter(NearBySearchContract.View mView) {
        this.mView = mView;
        // Hands this presenter to the view as soon as it is built, before start() has created the
        // data sources.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Topics are set up before dynamics, but the two sources do not depend on each other.
        initTopicData();
        initDynamicData();
    }

    private void initTopicData() {
        topicListDataSource = new BaseListLiveDataSource<NearByTopicListBean>() {
            // Caching is off and no cache key is given; the results vary with the search text sent
            // in getRequestParams.
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListRegxpTopic";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // The map is rebuilt on every call, so each request carries the search text and
                // saved location current at that moment.
                Map<String,String> map = new HashMap<>();
                map.put("uid", UserRepository.getInstance().getUid());
                map.put("gps", GpsManager.getInstance().getSaveGpsWithDefault());
                // The province code is looked up from the saved district, the same district value
                // that is sent on its own below.
                map.put("province", LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                map.put("city", GpsManager.getInstance().getSaveCity());
                map.put("district", GpsManager.getInstance().getSaveDistrictWithDeault());
                map.put("content", mView.getSearchContent());

                return map;
            }
        };

        topicListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Skipped once the screen is finished, so a late result does not reach a closed
                // view.
                if (!mView.isActivityFinish()) {
                    mView.onTopicListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String message) {
                // Puts the topic list into its error state and shows the message passed by the
                // source.
                if (!mView.isActivityFinish()) {
                    mView.onTopicListOnLoadError();
                    mView.toastMsg(message);
                }
            }
        });
    }

    private void initDynamicData() {
        // Same parameters and caching rules as the topic source; only the endpoint and the view
        // callbacks differ.
        dynamicListDataSource = new BaseListLiveDataSource<NearByDynamicListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListRegxpDynimic";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String,String> map = new HashMap<>();
                map.put("uid",UserRepository.getInstance().getUid());
                map.put("gps",GpsManager.getInstance().getSaveGpsWithDefault());
                map.put("province", LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                map.put("city", GpsManager.getInstance().getSaveCity());
                map.put("district", GpsManager.getInstance().getSaveDistrictWithDeault());
                map.put("content", mView.getSearchContent());

                return map;
            }
        };

        dynamicListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isActivityFinish()) {
                    mView.onDynamicListNoMoreData();
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!mView.isActivityFinish()) {
                    mView.onDynamicListOnLoadError();
                    mView.toastMsg(message);
                }
            }
        });
    }

    /**
     * Both getters return null until start() has created the sources.
     */
    @Override
    public BaseListLiveDataSource<NearByTopicListBean> getTopicListDataSource() {
        return topicListDataSource;
    }

    @Override
    public BaseListLiveDataSource<NearByDynamicListBean> getDynamicListDataSource() {
        return dynamicListDataSource;
    }

    /**
     * Requires a login; a logged-out user is sent to the login screen and no request is made.
     */
    @Override
    public void onClickCollectDynamic(final NearByDynamicItem item, final int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }

        // The view is changed before the request, based on the state at tap time: an already
        // collected item is shown uncollected and sent with "01", an uncollected one is shown
        // collected and sent with "00".
        String collect;
        if (item.isCollected()) {
            mView.setDynamicCollectStatus(false,position,item);
            collect = "01";
        } else {
            mView.setDynamicCollectStatus(true,position,item);
            collect = "00";
        }

        // The request carries the dynamic's id, its creator's id and the fixed type "08"; the
        // fifth argument is passed as null.
        CollectModelImpl model = new CollectModelImpl();
        //动态收藏
        model.collectOrRemove(item.ndyid, item.createuid, "08", collect, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isActivityFinish()) {
                    // isCollected() is read again when the result arrives, so the toast follows
                    // the item's state at that time, not at tap time.
                    if (item.isCollected()) {
                        mView.toastMsg("已收藏");
                    } else {
                        mView.toastMsg("已取消收藏");
                    }
                }
            }

            @Override
            public void onError(String message) {
                // On failure only the message is shown; the status set before the request is left
                // as it is.
                if (!mView.isActivityFinish()) {
                    mView.toastMsg(message);
                }
            }
        });
    }

    @Override
    public void onClickPraiseDynamic(final NearByDynamicItem item, final int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }

        // Checked after the login test, so a logged-out user goes to login before the sale
        // identity is ever considered.
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法点赞");
            return;
        }

        // Only an item not yet praised is handled; tapping an already praised item does nothing.
        if(!item.isHasPraise()) {

            mView.setDynamicPraiseStatus(true,position,item);

            NearByModelImpl model = new NearByModelImpl();
            model.praiseDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isActivityFinish()) {
                        // The success toast appears only when the item reports not praised at
                        // callback time.
                        if (!item.isHasPraise()) {
                            mView.toastMsg("已取消点赞");
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    if (!mView.isActivityFinish()) {
                        mView.toastMsg(message);
                    }
                }
            });
        }
    }

    /**
     * Unlike collect and praise, delete has no login check here and changes the list only after
     * the server answers.
     */
    @Override
    public void onClickDeleteDynamic(final NearByDynamicItem item, final int position) {
        // The HUD shown here is dismissed in both callbacks, but only while the screen is still
        // open.
        mView.showHud();

        NearByModelImpl model = new NearByModelImpl();
        model.deleteDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isActivityFinish()) {
                    mView.disMissHud();

                    mView.toastMsg("删除成功");

                    // Removes the row at the position captured when the tap happened, after the
                    // success toast.
                    mView.removeDynamicItem(position);
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isActivityFinish()) {
                    mView.disMissHud();

                    mView.toastMsg(message);
                }
            }
        });
    }
}
