/*
 * Drives the screen for publishing or editing an organisation interaction post. It checks the form
 * data from the view, packs the video and picture lists into request fields, uploads local images
 * first when there are any, and then sends the publish or edit request. Control runs from
 * judgeSubmit or editSubmit through submit and uploadPublishImage to addInteractPublish or
 * addEditInteractPublish. One data object is changed along the way and passed into the async
 * callbacks, which ignore results once isViewFinish reports the screen closed. It also turns
 * visibility and trade codes into tabs and labels, and limits the province and nation scopes using
 * counters kept in the cached user and organisation beans.
 */
package com.brarerio.vgmap.activitys.org_interact.publish;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InteractColumnBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractEditInfoBean;
import com.brarerio.vgmap.bean.PublishLocationBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.AddInteractPublishData;
import com.brarerio.vgmap.data.AddInteractPublishDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class InteractPublishPresenter implements InteractPublishContract.Presenter {

    /**
     * Created in the constructor; every network request for this screen goes through it.
     */
    private AddInteractPublishDataSource mDataSource;
    private InteractPublishContract.View mView;

    /**
     * Registers itself with the view straight away, so the view must be able to accept a presenter
     * while it is still being built.
     */
    public InteractPublishPresenter(InteractPublishContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mDataSource = new AddInteractPublishDataSource();
    }

    @Override
    public void start() {
        MarkerListBean myOrgs = mView.getMyOrgBean();
        // With no organisation bean, or at most one organisation in its list, the view switches to
        // single-organisation mode.
        if (myOrgs == null || myOrgs.list.size() <= 1) {
            mView.setOnlyOneAddVOrg();
        }
    }

    @Override
    public void judgeSubmit(AddInteractPublishData data, boolean isHideProgram) {

        final int lessCount = CommonUtil.judgeTextLength(data.title);
        // The threshold of 14 matches the message's rule of at least 7 Chinese characters or 14
        // letters and digits.
        if (lessCount < 14) {
            mView.toastMsg("亲~标题最少7个汉字或14个数字英文！");
            return;
        }

        if (!TextUtils.isEmpty(data.link) && TextUtils.isEmpty(data.linktitle)) {
            mView.toastMsg("您已插入链接，请输入链接标题！");
            return;
        }

        // When the column picker is hidden, the column check is skipped, and so are the scope
        // confirmations and the test-org dialog.
        if (isHideProgram) {
            submit(data);
            return;
        }

        if (TextUtils.isEmpty(data.programa)) {
            mView.toastMsg("亲~要想发布互动得选择一个互动栏目哟！");
            return;
        }


        // Per the dialog texts, "03" is province-wide and "04" nationwide. The scope checks come
        // before the test-org check, so a test organisation posting with either scope only sees
        // the scope dialog.
        if (TextUtils.equals(data.visible, "03")) {
            mView.showTwoCommitDialog("全省机构可见的互动三个月只能发一条，您确认要提交吗？");
        } else if (TextUtils.equals(data.visible, "04")) {
            mView.showTwoCommitDialog("全国机构可见的互动六个月只能发一条，您确认要提交吗？");
        } else if (TextUtils.equals(data.testorg, "01")) {
            mView.showTestOrgDialog();
        } else {
            submit(data);
        }
    }

    @Override
    public void submit(AddInteractPublishData data) {
        // The progress hud shown here is dismissed by the request or upload callbacks further down
        // the chain.
        mView.showHud();

        // Null or empty entries become "" so the JSON array keeps every slot: a list of null and
        // "a" is serialised as "", "a".
        if (data.listVideoPath != null && data.listVideoPath.size() > 0) {
            for (int i = 0; i < data.listVideoPath.size(); i++) {
                if (TextUtils.isEmpty(data.listVideoPath.get(i))) {
                    data.listVideoPath.set(i, "");
                }
            }
            String[] videos = data.listVideoPath.toArray(new String[0]);
            Gson gson = new Gson();
            data.video = gson.toJson(videos);
        }

        List<String> listPicUrlOrPath = data.listPicUrlOrPath;
        // With no pictures there is nothing to upload, so the publish request goes out directly.
        if (listPicUrlOrPath == null || listPicUrlOrPath.size() == 0) {
            addInteractPublish(data);
            return;
        }

        // Joins the entries with commas and then drops the trailing comma, so "a" and "b" become
        // "a,b," and then "a,b". Every entry is treated as a local path, and uploadPublishImage
        // splits the string again.
        String picurlOrPath = "";
        for (String item : listPicUrlOrPath) {
            picurlOrPath = picurlOrPath.concat(item).concat(",");
        }

        if (!TextUtils.isEmpty(picurlOrPath)) {
            picurlOrPath = picurlOrPath.substring(0, picurlOrPath.length() - 1);
        }

        data.localPaths = picurlOrPath;

        uploadPublishImage(data);
    }

    @Override
    public void editSubmit(AddInteractPublishData data) {
        if (TextUtils.isEmpty(data.programa)) {
            mView.toastMsg("亲~要想发布互动得选择一个互动栏目哟！");
            return;
        }

        final int lessCount = CommonUtil.judgeTextLength(data.title);
        if (lessCount < 14) {
            mView.toastMsg("亲~标题最少7个汉字或14个数字英文！");
            return;
        }

        if (!TextUtils.isEmpty(data.link) && TextUtils.isEmpty(data.linktitle)) {
            mView.toastMsg("您已插入链接，请输入链接标题！");
            return;
        }

        mView.showHud();

        if (data.listVideoPath != null && data.listVideoPath.size() > 0) {
            for (int i = 0; i < data.listVideoPath.size(); i++) {
                if (TextUtils.isEmpty(data.listVideoPath.get(i))) {
                    data.listVideoPath.set(i, "");
                }
            }
            String[] videos = data.listVideoPath.toArray(new String[0]);
            Gson gson = new Gson();
            data.video = gson.toJson(videos);
        }

        List<String> listPicUrlOrPath = data.listPicUrlOrPath;
        // With no pictures the request carries empty picture, thumbnail and video fields.
        if (listPicUrlOrPath == null || listPicUrlOrPath.size() == 0) {
            data.picurl = "";
            data.picsurl = "";
            data.video = "";
            addEditInteractPublish(data);
            return;
        }

        List<String> localPath = new ArrayList<>();
        List<String> urlPath = new ArrayList<>();

        // Entries containing "http" count as images already on the server; all others are local
        // files that still need uploading.
        for (String item : listPicUrlOrPath) {
            if (item.contains("http")) {
                urlPath.add(item);
            } else {
                localPath.add(item);
            }
        }

        List<String> suoUrls = new ArrayList<>();
        // Only remote entries of the compressed list are kept, because thumbnails for local files
        // come back from the upload. listCompressPic must not be null here.
        for (String suoUrl : data.listCompressPic) {
            if (suoUrl.contains("http")) {
                suoUrls.add(suoUrl);
            }
        }

        // The existing remote URLs are stored first, and uploadPublishImage appends the new ones
        // after them, so old images stay ahead of new ones. With no local files, picsurl takes the
        // whole compressed list unfiltered.
        if (localPath.size() > 0) {
            data.picurl = CommonUtil.listToString(urlPath);
            data.picsurl = CommonUtil.listToString(suoUrls);
            data.localPaths = CommonUtil.listToString(localPath);
            uploadPublishImage(data);
        } else {
            data.picurl = CommonUtil.listToString(urlPath);
            data.picsurl = CommonUtil.listToString(data.listCompressPic);
            addEditInteractPublish(data);
        }
    }

    private void addEditInteractPublish(AddInteractPublishData data) {
        mDataSource.addEditInteractPublish(data, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseBean> call, @NonNull Response<BaseResponseBean> response) {
                // If the response body is null, the hud is already gone, but no message is shown
                // and the screen stays open.
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                BaseResponseBean responsebean = response.body();
                if (responsebean == null) return;
                if (responsebean.isSucceed()) {
                    mView.toastMsg("编辑成功!");
                    mView.setResult();
                    mView.finishActivity();
                } else {
                    mView.toastMsg("编辑失败:" + responsebean.errmsg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseBean> call, @NonNull Throwable t) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public int getTabByVisible(String visible) {
        if (TextUtils.equals(visible, "00")) {
            return 4;
        } else if (TextUtils.equals(visible, "01")) {
            return 0;
        } else if (TextUtils.equals(visible, "02")) {
            return 1;
        } else if (TextUtils.equals(visible, "03")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void getAreaList(String areacode) {
        mDataSource.getAreaList(areacode, new Callback<PublishLocationBean>() {
            @Override
            public void onResponse(@NonNull Call<PublishLocationBean> call, @NonNull Response<PublishLocationBean> response) {
                // On success the whole bean is serialised back to JSON and passed to the view with
                // the bean itself. Only the error paths dismiss the hud.
                if (mView.isViewFinish()) return;
                PublishLocationBean responseBean = response.body();
                if (responseBean == null) return;
                if (responseBean.isSucceed()) {
                    Gson gson = new Gson();
                    String json = gson.toJson(responseBean);
                    mView.getAreaList(json, responseBean);
                } else {
                    mView.disMissHud();
                    mView.toastMsg(responseBean.errmsg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PublishLocationBean> call, @NonNull Throwable t) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public boolean[] initGrayPosition() {
        int moreOrgSelectedPosition = mView.getMoreOrgSelectedPosition();
        MarkerListBean moreOrgs = mView.getMyOrgBean();
        boolean[] grayLevel = new boolean[]{false, false, false, false};
        if (UserRepository.getInstance().getUser().getUserBean().inteMap.procnt > 0
                || moreOrgs.list.get(moreOrgSelectedPosition).procnt > 0) {
            grayLevel[2] = true;
        }

        if (UserRepository.getInstance().getUser().getUserBean().inteMap.natcnt > 0
                || moreOrgs.list.get(moreOrgSelectedPosition).natcnt > 0) {
            grayLevel[3] = true;
        }
        return grayLevel;
    }

    @Override
    public boolean isToastHaveLimit(int position) {
        int moreOrgSelectedPosition = mView.getMoreOrgSelectedPosition();
        MarkerListBean moreOrgs = mView.getMyOrgBean();
        if (position == 2) {
            if (UserRepository.getInstance().getUser().getUserBean().inteMap.procnt > 0) {
                mView.toastMsg("亲~一个用户三个月只能发一条全省的互动哦");
                return true;
            } else if (moreOrgs.list.get(moreOrgSelectedPosition).procnt > 0) {
                mView.toastMsg("亲~您所选的机构在三个月内已经发过一条全省的互动了，试试其他机构吧！");
                return true;
            }
        } else if (position == 3) {
            if (UserRepository.getInstance().getUser().getUserBean().inteMap.natcnt > 0) {
                mView.toastMsg("亲~一个用户半年只能发一条全国的互动哦");
                return true;
            } else if (moreOrgs.list.get(moreOrgSelectedPosition).natcnt > 0) {
                mView.toastMsg("亲~您所选的机构在半年内已经发过一条全国的互动了，试试其他机构吧！");
                return true;
            }
        }
        return false;
    }

    private void addInteractPublish(AddInteractPublishData data) {
        mDataSource.addInteractPublish(data, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseBean> call, @NonNull Response<BaseResponseBean> response) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                BaseResponseBean responsebean = response.body();
                if (responsebean == null) return;
                if (responsebean.isSucceed()) {
                    // Raises the cached counter for the chosen scope and saves the user, so
                    // initGrayPosition and isToastHaveLimit block further province or nation posts
                    // without a refetch. For example, "03" raises procnt from 0 to 1. Other codes
                    // leave the counters unchanged.
                    UserBean user = UserRepository.getInstance().getUser().getUserBean();
                    if (TextUtils.equals(data.visible, "02")) {
                        user.inteMap.citcnt = user.inteMap.citcnt + 1;
                        UserRepository.getInstance().saveUser(user);
                    } else if (TextUtils.equals(data.visible, "03")) {
                        user.inteMap.procnt = user.inteMap.procnt + 1;
                        UserRepository.getInstance().saveUser(user);
                    } else if (TextUtils.equals(data.visible, "04")) {
                        user.inteMap.natcnt = user.inteMap.natcnt + 1;
                        UserRepository.getInstance().saveUser(user);
                    }
                    mView.toastMsg("发布成功!");
                    mView.setResultToList();
                    mView.finishActivity();
                } else {
                    mView.toastMsg("发布失败:" + responsebean.errmsg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseBean> call, @NonNull Throwable t) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    private void uploadPublishImage(final AddInteractPublishData data) {
        // Turns the comma-joined localPaths back into the list the upload model expects, so
        // localPaths must be set before this is called.
        final String[] split = data.localPaths.split(",");
        List<String> localPath = new ArrayList<>();
        for (String path : split) {
            localPath.add(path);
        }

        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.upLoadFiles(localPath, "01", "30", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data0) {
                if (mView.isViewFinish()) return;
                // New URLs go after any existing ones: picurl "u1" plus uploaded "u2,u3" gives
                // "u1,u2,u3", and an empty picurl takes the uploaded value as it is. Thumbnails
                // are merged the same way.
                data.picurl = TextUtils.isEmpty(data.picurl) ? data0.urls : data.picurl.concat(",").concat(data0.urls);
                data.picsurl = TextUtils.isEmpty(data.picsurl) ? data0.suourls : data.picsurl.concat(",").concat(data0.suourls);
                // The same upload path serves both flows, so isEditInteract picks which request
                // follows.
                if (data.isEditInteract) {
                    addEditInteractPublish(data);
                } else {
                    addInteractPublish(data);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed upload hides the hud and shows the model's message, and no publish or
                // edit request is sent.
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void getEditInteractInfo(int system, String parid) {
        // The hud is dismissed in both callbacks, and a successful body is handed to the view to
        // fill in the edit form.
        mView.showHud();
        mDataSource.getEditInteractInfo(system, parid, new Callback<OrgInteractEditInfoBean>() {
            @Override
            public void onResponse(@NonNull Call<OrgInteractEditInfoBean> call, @NonNull Response<OrgInteractEditInfoBean> response) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                OrgInteractEditInfoBean responsebean = response.body();
                if (responsebean == null) return;
                if (responsebean.isSucceed()) {
                    mView.showEditInteractInfo(responsebean);
                } else {
                    mView.toastMsg("请求互动信息失败：" + responsebean.errmsg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrgInteractEditInfoBean> call, @NonNull Throwable t) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public String getAreaNameByVisible(String areaname) {
        if (TextUtils.equals(areaname, "01")) {
            return "附近机构";
        } else if (TextUtils.equals(areaname, "02")) {
            return "全市机构";
        } else if (TextUtils.equals(areaname, "03")) {
            return "全省机构";
        } else {
            return "全国机构";
        }
    }

    @Override
    public String getIndustryNameByTrade(String trade, boolean isPartIndustry) {
        if (TextUtils.equals(trade, "00")) {
            return "不限";
        } else if (TextUtils.equals(trade, "01")) {
            return isPartIndustry ? "部分行业可见" : "仅同行可见";
        }
        return isPartIndustry ? "部分行业不可见" : "同行不可见";
    }

    @Override
    public String columnTransFormName(InteractColumnBean interactColumnBean, String columnname) {
        String columnid = "";
        List<InteractColumnBean.ListBean> list = interactColumnBean.list;
        for (InteractColumnBean.ListBean listBean : list) {
            if (TextUtils.equals(columnname, listBean.column)) {
                columnid = listBean.columnname;
                break;
            }
        }
        return columnid;
    }

    @Override
    public void uploadVideo(String sourceUrl, String orgId) {
        AliVideoModelImpl aliVideoModel = new AliVideoModelImpl();
        // After the upload succeeds, a second model instance records the video's metadata under
        // the current auth id and the given organisation, and then the play URL goes to the view.
        aliVideoModel.upLoadVideo(MyApplication.getContext(), sourceUrl, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfo) {
                if (mView.isViewFinish()) return;
                AliVideoModelImpl model = new AliVideoModelImpl();
                model.saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(), orgId, videoInfo.getCreateTime(), videoInfo.getSize(), videoInfo.getPlayUrl(), videoInfo.getVideoId(), videoInfo.getDuration());
                mView.uploadSuccess(videoInfo.getPlayUrl());
            }

            @Override
            public void onFail(String msg) {
                if (mView.isViewFinish()) return;
                mView.toastMsg(msg);
            }

            @Override
            public void onProgress(float progress) {
                // Unlike the other callbacks, progress is forwarded without checking isViewFinish.
                mView.onUploadProcess(progress);
            }
        });
    }
}
