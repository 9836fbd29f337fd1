/*
 * Drives the create-topic screen: it builds a paged list source for searching existing topics,
 * then validates and submits a new topic through the view. start must run before
 * getTopicListDataSource returns anything, because the source is created only in initData. On
 * commit the input is checked in a fixed order: login, then topic name and selection flag, then
 * visible range, then location. Images, if any, are uploaded first and the returned URLs are
 * copied into the publish data before publishTopic sends it. Each callback that touches the view
 * first checks isViewFinish, so a closed screen gets no toasts or HUD calls.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.create_topic;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CreateTopicPresenter implements CreateTopicContract.Presenter {
    private CreateTopicContract.View mView;
    private BaseListLiveDataSource<NearByTopicListBean> mTopicListDataSource;

    /**
     * Registers itself with the view, so creating the presenter is enough to wire the pair
     * together.
     */
    public CreateTopicPresenter(CreateTopicContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    /**
     * Replaces any previous data source, so calling start again discards the old list state.
     */
    public void initData() {
        // Uses no caching and no cache key; request parameters are rebuilt for each request.
        mTopicListDataSource = new BaseListLiveDataSource<NearByTopicListBean>() {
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

            // Called per request, so a new search term or saved location is picked up without
            // recreating the source.
            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("gps", GpsManager.getInstance().getSaveGpsWithDefault());
                // The province code is derived from the saved district rather than read from a
                // separate saved value.
                map.put("province", LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                map.put("city", GpsManager.getInstance().getSaveCity());
                map.put("district", GpsManager.getInstance().getSaveDistrictWithDeault());
                map.put("content", mView.getSearchContent());
                return map;
            }
        };
        mTopicListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {

            }

            @Override
            public void onLoadError(String errorMsg) {
                // Load errors that arrive after the screen has closed are dropped silently.
                if (!mView.isViewFinish()) {
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<NearByTopicListBean> getTopicListDataSource() {
        return mTopicListDataSource;
    }

    @Override
    public void onClickCommit(final NearByPublishData data) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toastMsg("游客身份暂不支持此操作，请登录~");
            return;
        }
        // Requires both a non-empty topic name and isSelectedTopic; failing either one falls to
        // the same prompt in the final else.
        if (!TextUtils.isEmpty(data.content) && data.isSelectedTopic) {
            if (TextUtils.isEmpty(data.showtype)) {
                mView.toastMsg("请选择可见范围");
                return;
            }
            // Either a place name or GPS coordinates is enough to count as a chosen location.
            if (!TextUtils.isEmpty(data.lname) || !TextUtils.isEmpty(data.gps)) {
                // A null list and an empty list are treated alike: upload is skipped and the topic
                // is published directly. The HUD is shown here because in the other branch
                // uploadImages shows it itself.
                if (data.imagePathList != null && data.imagePathList.size() != 0) {
                    uploadImages(data);
                } else {
                    mView.showHud();
                    publishTopic(data);
                }
            } else {
                mView.toastMsg("请选择所在位置");
            }
        } else {
            mView.toastMsg("请输入话题名称");
        }
    }

    private void uploadImages(final NearByPublishData data) {
        mView.showHud();
        new UploadFileModelImpl().upLoadFiles(data.imagePathList, "05", "24", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data1) {
                // On success the HUD stays up, since publishTopic dismisses it when publishing
                // ends; the upload's urls and suourls become picurl and picsurl.
                if (!mView.isViewFinish()) {
                    data.picurl = data1.urls;
                    data.picsurl = data1.suourls;
                    publishTopic(data);
                }
            }
            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    private void publishTopic(NearByPublishData data) {
        new NearByModelImpl().publishTopic(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // On success the order is: dismiss the HUD, toast, set the OK result for the
                // caller, and finish last so the result is in place before the activity closes.
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg("发布成功");
                    mView.setResultToNearBy();
                    mView.finishActivity();

                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }
}
