/*
 * Presenter for a feed tab that shows circle posts and call posts to a logged-in user, keeping one
 * list (mCircleList) that the view renders and that every click and upload callback edits by
 * position. getCircleList pages through the server with pageNo; on the first page it rebuilds the
 * list with locally stored uploads and the in-progress upload in front of the server items. Like,
 * follow and share handlers read an item by adapter position, call a model and change that same
 * item object in place before asking the view to redraw. Upload callbacks keep index 0 in step
 * with the upload state held by RecommendReleaseDynamicLocalRepository.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment;

import android.text.TextUtils;
import android.util.Log;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service.RecommendReleaseDynamicLocalRepository;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter.TabCircleAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model.TabCircleModelImp;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.IUserRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds itself to the view in the constructor, so the view can call back as soon as it exists.
 */
public class TabCirclePresenter implements TabCircleContract.Presenter {

    private TabCircleContract.View mView;

    /**
     * Next page to request, starting at 1; getCircleList advances it before the request returns
     * and its error path moves it back.
     */
    private int pageNo = 1;

    /**
     * Single backing list shared with the view; positions passed in from the view index straight
     * into it, so any insert or remove here must be matched by an adapter notification.
     */
    private List<TabCircleBean.ListBean> mCircleList;

    /**
     * One reused share object; each share setter overwrites its fields and hands the same instance
     * to the view.
     */
    private ShareInfoData mShareInfoData;

    public TabCirclePresenter(TabCircleContract.View view){
        mCircleList = new ArrayList<>();
        mShareInfoData = new ShareInfoData();

        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * When no user is logged in, it empties the list, shows that empty list and turns off
     * load-more without a network call.
     */
    @Override
    public void getCircleList() {
        IUserRepository userRepository = UserRepository.getInstance();
        if (!userRepository.userIsLogin()){
            mCircleList.clear();
            mView.hideCircleNotice();
            mView.setLiveData(mCircleList);
            mView.setDisableLoadMore();
            return;
        }
        // Takes the current page and advances pageNo at once, so a second call before this one
        // returns asks for the next page instead of the same one.
        final int requestPage = pageNo++;
        new TabCircleModelImp().getTabCircleList(userRepository.getAuthId(), requestPage, new BaseCallback<TabCircleBean>() {
            @Override
            public void onSucceed(TabCircleBean data) {
                if (!mView.isViewFinish()) {
                    if (data == null){
                        mView.errorRefreshOrLoad();
                    }else {
                        // Load-more stays on only while the server's current page is below its
                        // total, e.g. page 2 of 3 keeps it on, page 3 of 3 turns it off.
                        if (data.pager.currentPage >= data.pager.totalPages) {
                            mView.setDisableLoadMore();
                        } else {
                            mView.setEnableLoadMore();
                        }
                        // The first page replaces the list; the two local inserts at index 0 run
                        // in this order so the uploading item ends up above the stored local
                        // items.
                        if(data.pager.currentPage == 1) {
                            mCircleList.clear();
                            //关注中本地上传数据
                            List<TabCircleBean.ListBean> attentionLocalData = RecommendReleaseDynamicLocalRepository.getInstance().getAttentionLocalDataList();
                            if(attentionLocalData != null && attentionLocalData.size()!=0){
                                mCircleList.addAll(0,attentionLocalData);
                            }
                            //上传中
                            TabCircleBean.ListBean fightCallBean = RecommendReleaseDynamicLocalRepository.getInstance().getAttentionUploadingData();
                            if(fightCallBean != null){
                                mCircleList.add(0,fightCallBean);
                            }
                        }

                        // A null list still shows the local items already placed and only raises a
                        // toast.
                        if (data.list != null) {

                            mCircleList.addAll(data.list);

                        } else {
                            mView.toToastMsg("加载数据为空");
                        }
                        mView.setLiveData(mCircleList);

                        // Runs after every successful load so the badge count is asked for again
                        // once the list is shown.
                        HomeRedManager.getInstance().getHomeAttentionRedNumber();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Rolls pageNo back only if no later request moved it on; e.g. requesting page 3
                // sets pageNo to 4, and an error with pageNo still 4 puts it back to 3 so the next
                // call asks for page 3 again.
                if (pageNo == requestPage + 1) {
                    pageNo = requestPage;
                }
                mView.toToastMsg(error);
                mView.errorRefreshOrLoad();
            }
        });
    }

    /**
     * Same as a refresh but always requests page 1 at once instead of letting the view decide.
     */
    @Override
    public void noLoadCircleList() {
        //不显示小红点
        pageNo = 1;
        HomeRedManager.getInstance().resetHomeAttentionRedNumber();
        getCircleList();
    }

    /**
     * Resets paging and the badge; with an empty list it loads at once, otherwise the view is
     * asked to run its own refresh.
     */
    @Override
    public void refreshCircleList() {
        pageNo = 1;
        HomeRedManager.getInstance().resetHomeAttentionRedNumber();
        if(mCircleList == null || mCircleList.size() == 0){
            getCircleList();
        }else{
            mView.setAutoRefresh();
        }
    }

    /**
     * Forwards the share record to the model with dyid and channel in the model's order.
     */
    @Override
    public void recordDyShare(int channel, String dyid, String downloadid) {
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        recommentModel.recordDyShare(dyid,channel,downloadid);
    }

    /**
     * Rejects items without a dyid and items already liked before any request is sent.
     */
    @Override
    public void dynamicLikeClick(int position) {
        TabCircleBean.ListBean data = mCircleList.get(position);
        if (TextUtils.isEmpty(data.dyid)) {
            mView.toToastMsg("动态不存在或者被删除");
        } else {
            if (data.isFinishZan()) {
                mView.toToastMsg("您已经点过赞啦～");
            } else {
                new RecommentModelImpl().setDynamicZan(data.dyid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean response) {
                        // Changes the list item in place only after the server accepts, then
                        // redraws just that row.
                        data.zanflg = "01";
                        data.zannum = data.zannum + 1;
                        mView.notifityChangeItem(position);
                    }

                    @Override
                    public void onError(String error) {
                        if (!mView.isViewFinish()) {
                            mView.toToastMsg(error);
                        }
                    }
                });
            }
        }
    }

    /**
     * For call items the already-liked check runs after the server answers, so a second like still
     * reaches the server and only the local count is kept from rising twice.
     */
    @Override
    public void flightCallLikeClick(int position) {
        TabCircleBean.ListBean data = mCircleList.get(position);
        if (TextUtils.isEmpty(data.cid)) {
            mView.toToastMsg("打call不存在");
        } else {
            new RecommentModelImpl().setCallZan(data.cid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data1) {
                    if (!mView.isViewFinish()) {
                        if (data.isFinishZan()) {
                            mView.toToastMsg("您已经点过赞啦～");
                        } else {
                            data.zanflg = "01";
                            data.zannum = data.zannum + 1;
                            mView.notifityChangeItem(position);
                        }
                    }

                }

                @Override
                public void onError(String error) {
                    if (!mView.isViewFinish()) {
                        mView.toToastMsg(error);
                    }
                }
            });
        }
    }

    /**
     * Finds the first item whose dyid matches and applies deltas sent from another screen: 1 adds
     * one and -1 takes one away for likes or comments, any other value leaves that count alone.
     */
    @Override
    public void updataDynamicLikeAndComment(String dyid, int iszan, int iscomment) {
        for (TabCircleBean.ListBean data : mCircleList) {
            // An empty dyid never matches, so items without a dyid are never changed here.
            if (!TextUtils.isEmpty(dyid) && TextUtils.equals(dyid, data.dyid)) {
                if (iszan == 1) {
                    ++data.zannum;
                    data.zanflg = "01";
                } else if (iszan == -1) {
                    --data.zannum;
                    data.zanflg = "02";
                }

                if (iscomment == 1) {
                    ++data.lunnum;
                } else if (iscomment == -1) {
                    --data.lunnum;
                }

                // Redraws the whole list because the matched index is not tracked, and stops after
                // the first match.
                mView.notifityChangeSetData();
                break;
            }
        }
    }

    /**
     * Same update as updataDynamicLikeAndComment, but matched on cid for call items.
     */
    @Override
    public void updataCallLikeAndComment(String cid, int iszan, int iscomment) {
        for (TabCircleBean.ListBean data : mCircleList) {
            if (!TextUtils.isEmpty(cid) && TextUtils.equals(cid, data.cid)) {

                if (iszan == 1) {
                    ++data.zannum;
                    data.zanflg = "01";
                } else if (iszan == -1) {
                    --data.zannum;
                    data.zanflg = "02";
                }

                if (iscomment == 1) {
                    ++data.lunnum;
                } else if (iscomment == -1) {
                    --data.lunnum;
                }

                mView.notifityChangeSetData();
                break;
            }
        }
    }

    /**
     * Builds share data for a post tied to an organisation: link from rbiid, dyid and organisation
     * name, a title of poster, organisation and content, and a thumbnail, then passes it to the
     * view; an item without dyid only gets a toast.
     */
    @Deprecated
    @Override
    public void setShareAtOrgDynamicData(TabCircleBean.ListBean tabCircleBean) {
        if(TextUtils.isEmpty(tabCircleBean.dyid)){
            mView.toToastMsg("请重新请求！");
            return;
        }

        //分享URL
        mShareInfoData.shareUrl = "https://www.share-host.example/".concat("jsp/webh5/picAndVideoList.jsp").concat("?rbiid=")
                .concat(tabCircleBean.rbiid+"").concat("&dyid=").concat(tabCircleBean.dyid)
                .concat("&orgname=").concat(tabCircleBean.rbioname == null ? "" : tabCircleBean.rbioname);

        //分享标题
        String orgname = tabCircleBean.rbioname;


        // Organisation names longer than 8 characters are cut to 8 plus "...", so a 10-character
        // name becomes 11 characters in the title; the link above still uses the full name.
        if(TextUtils.isEmpty(orgname)){
            orgname = "";
        }else{
            if(orgname.length() > 8){
                orgname = orgname.substring(0,8).concat("...");
            }
        }

        // With no content the summary falls back to a fixed prompt; with content the content goes
        // into both title and summary, and an empty uname is replaced by "XX".
        if(TextUtils.isEmpty(tabCircleBean.content)){
            if(TextUtils.isEmpty(tabCircleBean.uname)){
                mShareInfoData.title = "XX@".concat(orgname);
            }else {
                mShareInfoData.title = tabCircleBean.uname.concat("@").concat(orgname);
            }
            mShareInfoData.summary = "查看更多详情";
        }else{
            if(TextUtils.isEmpty(tabCircleBean.uname)){
                mShareInfoData.title = "XX@".concat(orgname).concat("：").concat(tabCircleBean.content);
            }else {
                mShareInfoData.title = tabCircleBean.uname.concat("@").concat(orgname).concat("：").concat(tabCircleBean.content);
            }
            mShareInfoData.summary = tabCircleBean.content;
        }

        //分享缩略图
        if(tabCircleBean.isImageDynamicType()){
            //图片
            if(TextUtils.isEmpty(tabCircleBean.picurl)){
                mShareInfoData.logoUrl = tabCircleBean.rbilogo;
            }else{
                // Uses the first comma-separated entry as the thumbnail; a value made only of
                // commas such as ",," splits into an empty array, so the organisation logo is used
                // instead.
                String[] pics = tabCircleBean.picurl.split(",");
                if(pics.length < 1){
                    mShareInfoData.logoUrl = tabCircleBean.rbilogo;
                }else{
                    mShareInfoData.logoUrl = pics[0];
                }
            }
        }else if(tabCircleBean.isVideoDynamicType()){
            //视频
            if(TextUtils.isEmpty(tabCircleBean.videocover)){
                mShareInfoData.logoUrl = tabCircleBean.rbilogo;
            }else{
                mShareInfoData.logoUrl = tabCircleBean.videocover;
            }
        }else{
            //无图
            mShareInfoData.logoUrl = tabCircleBean.rbilogo;
        }


        // The view gets the shared mShareInfoData instance, so a later share call overwrites what
        // it holds.
        mView.setShareInfoData(mShareInfoData);

    }

    /**
     * Share data for a personal post: the link carries dyid and user name, the title is the user
     * name with the post content, and a fixed image is the fallback thumbnail in place of the
     * organisation logo.
     */
    @Deprecated
    @Override
    public void setSharePersonalDynamicData(TabCircleBean.ListBean tabCircleBean) {

        if(TextUtils.isEmpty(tabCircleBean.dyid)){
            mView.toToastMsg("请重新请求！");
            return;
        }

        //分享URL
        String uname = "";
        // An empty or null uname becomes an empty string so both the link and the title can be
        // built without a null.
        if(!TextUtils.isEmpty(tabCircleBean.uname)){
            uname = tabCircleBean.uname;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.share-host.example/").append("jsp/webh5/picAndVideoList_user.html").append("?")
                .append("dyid=").append(tabCircleBean.dyid).append("&")
                .append("userName=").append(uname);
        mShareInfoData.shareUrl = sb.toString();

        //分享标题
        if(TextUtils.isEmpty(tabCircleBean.content)){
            mShareInfoData.title = uname.concat("发布动态");
            mShareInfoData.summary = "查看更多详情";
        }else{
            mShareInfoData.title = uname.concat("发布动态：").concat(tabCircleBean.content);
            mShareInfoData.summary = tabCircleBean.content;
        }

        //分享缩略图
        if(tabCircleBean.isImageDynamicType()){
            //图片
            if(TextUtils.isEmpty(tabCircleBean.picurl)){
                mShareInfoData.logoUrl = "http://static.media-host.example/bigc/image/20190812/1_162105812454.jpg";
            }else{
                String[] pics = tabCircleBean.picurl.split(",");
                if(pics.length < 1){
                    mShareInfoData.logoUrl = "http://static.media-host.example/bigc/image/20190812/1_162105812454.jpg";
                }else{
                    mShareInfoData.logoUrl = pics[0];
                }
            }
        }else if(tabCircleBean.isVideoDynamicType()){
            //视频
            if(TextUtils.isEmpty(tabCircleBean.videocover)){
                mShareInfoData.logoUrl = "http://static.media-host.example/bigc/image/20190812/1_162105812454.jpg";
            }else{
                mShareInfoData.logoUrl = tabCircleBean.videocover;
            }
        }else{
            //无图
            mShareInfoData.logoUrl = "http://static.media-host.example/bigc/image/20190812/1_162105812454.jpg";
        }


        mView.setShareInfoData(mShareInfoData);
    }

    /**
     * Share data for a call item: the link carries only cid, the summary comes from descriptions,
     * and the thumbnail is the first entry of cphoto, else the organisation logo.
     */
    @Deprecated
    @Override
    public void setShareFightCallData(TabCircleBean.ListBean tabCircleBean) {

        if(TextUtils.isEmpty(tabCircleBean.cid)){
            mView.toToastMsg("请重新请求！");
            return;
        }

        StringBuilder Sb = new StringBuilder();
        Sb.append("https://www.share-host.example/").append("jsp/webh5/stdCallDetail.jsp").append("?")
                .append("cid=").append(tabCircleBean.cid);
        mShareInfoData.shareUrl = Sb.toString();

        //分享摘要
        if(!TextUtils.isEmpty(tabCircleBean.descriptions)){
            mShareInfoData.summary = tabCircleBean.descriptions;
        }else{
            mShareInfoData.summary = "查看更多详情";
        }

        //分享标题
        if(TextUtils.isEmpty(tabCircleBean.rbioname)){
            mShareInfoData.title = "我为你点赞打call";
        }else{
            String orgname = tabCircleBean.rbioname;
            // Same 8-character cut with "..." as the other share titles.
            if(orgname.length() >8){
                orgname = orgname.substring(0,8);
                orgname = orgname.concat("...");
            }
            mShareInfoData.title = orgname.concat("，我为你点赞打call");
        }

        //分享缩略图
        if(TextUtils.isEmpty(tabCircleBean.cphoto)){
            mShareInfoData.logoUrl = tabCircleBean.rbilogo;
        }else{
            String[] pics = tabCircleBean.cphoto.split(",");
            if(pics.length < 1){
                mShareInfoData.logoUrl = tabCircleBean.rbilogo;
            }else{
                mShareInfoData.logoUrl = pics[0];
            }
        }

        mView.setShareInfoData(mShareInfoData);

    }

    /**
     * Share data for a post made under an organisation's name: same link and thumbnail rules as
     * the organisation-tagged share, but the title is the organisation name followed by the post
     * content.
     */
    @Deprecated
    @Override
    public void setShareOrgNameDynamicData(TabCircleBean.ListBean tabCircleBean) {
        if(TextUtils.isEmpty(tabCircleBean.dyid)){
            mView.toToastMsg("请重新请求！");
            return;
        }

        //分享URL
        mShareInfoData.shareUrl = "https://www.share-host.example/".concat("jsp/webh5/picAndVideoList.jsp").concat("?rbiid=")
                .concat(tabCircleBean.rbiid+"").concat("&dyid=").concat(tabCircleBean.dyid)
                .concat("&orgname=").concat(tabCircleBean.rbioname == null ? "" : tabCircleBean.rbioname);

        //分享标题
        String orgname = tabCircleBean.rbioname;

        if(TextUtils.isEmpty(orgname)){
            orgname = "";
        }else{
            if(orgname.length() > 8){
                orgname = orgname.substring(0,8).concat("...");
            }
        }

        // The title uses only the cut organisation name, never the poster's name.
        if(TextUtils.isEmpty(tabCircleBean.content)){
            mShareInfoData.title = orgname.concat("发布动态");
            mShareInfoData.summary = "查看更多详情";
        }else{
            mShareInfoData.title = orgname.concat("发布动态：").concat(tabCircleBean.content);
            mShareInfoData.summary = tabCircleBean.content;
        }

        //分享缩略图
        if(tabCircleBean.isImageDynamicType()){
            //图片
            if(TextUtils.isEmpty(tabCircleBean.picurl)){
                mShareInfoData.logoUrl = tabCircleBean.rbilogo;
            }else{
                String[] pics = tabCircleBean.picurl.split(",");
                if(pics.length < 1){
                    mShareInfoData.logoUrl = tabCircleBean.rbilogo;
                }else{
                    mShareInfoData.logoUrl = pics[0];
                }
            }
        }else if(tabCircleBean.isVideoDynamicType()){
            //视频
            if(TextUtils.isEmpty(tabCircleBean.videocover)){
                mShareInfoData.logoUrl = tabCircleBean.rbilogo;
            }else{
                mShareInfoData.logoUrl = tabCircleBean.videocover;
            }
        }else{
            //无图
            mShareInfoData.logoUrl = tabCircleBean.rbilogo;
        }


        mView.setShareInfoData(mShareInfoData);
    }

    /**
     * Sends the current followflg along with the poster's id, so the model gets the state being
     * changed from.
     */
    @Override
    public void dynamicAttentionClick(int position) {
        TabCircleBean.ListBean tabCircleBean = mCircleList.get(position);

        new PersonSpaceModelImpl().attendUser(tabCircleBean.createuid, tabCircleBean.followflg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()) {
                    // On success flips followflg locally: "01" becomes "02", anything else becomes
                    // "01", then redraws only that row.
                    if (TextUtils.equals(tabCircleBean.followflg, "01")) {
                        //说明已关注，点击后自己还未做修改，信息流里目前已关注。
                        tabCircleBean.followflg = "02";
                        mView.toToastMsg("取消关注成功");
                    } else {
                        tabCircleBean.followflg = "01";
                        mView.toToastMsg("关注成功");
                    }

                    mView.notifityChangeItem(position);
                }
            }

            @Override
            public void onError(String error) {
                mView.toToastMsg(error);
            }
        });
    }

    /**
     * Only posts made under an organisation's name follow the organisation through rbiid;
     * organisation-tagged and personal posts fall back to following the poster, and any other kind
     * does nothing.
     */
    @Override
    public void orgNameDynamicAttentionClick(int position) {
        TabCircleBean.ListBean tabCircleBean = mCircleList.get(position);
        // Guards against a null slot in the list; an index out of range still throws from get.
        if(tabCircleBean == null){
            return;
        }

        //非机构名发布动态
        if(!tabCircleBean.isOrgNameRelease()){
            //个人关注
            if(tabCircleBean.isAtOrgRelease() || tabCircleBean.isPersonalRelease()){
                //机构名称@动态，个人动态
                dynamicAttentionClick(position);
            }
            return;
        }

        //已关注
        if(tabCircleBean.isAttentionOrg()){
            //取消关注机构
            new TabCircleModelImp().cancelOrgAttention(tabCircleBean.rbiid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if(!mView.isViewFinish()){
                        tabCircleBean.followorg = "02";
                        mView.toToastMsg("取消关注成功");
                        mView.notifityChangeItem(position);
                    }
                }

                @Override
                public void onError(String error) {
                    mView.toToastMsg(error);
                }
            });
        }else{
            //关注机构操作
            new TabCircleModelImp().addOrgAttention(tabCircleBean.rbiid, new BaseCallback<AttendResponseBean>() {
                @Override
                public void onSucceed(AttendResponseBean data) {
                    if(!mView.isViewFinish()){
                        tabCircleBean.followorg = "01";
                        mView.toToastMsg("关注成功");

                        mView.notifityChangeItem(position);
                    }
                }

                @Override
                public void onError(String error) {
                    mView.toToastMsg(error);
                }
            });
        }

    }

    /**
     * Drops the row only when the position is below the list size; larger positions are ignored,
     * and a negative one would still reach remove.
     */
    @Override
    public void deletePersonDynamic(int position) {
        if(position < mCircleList.size()){
            mCircleList.remove(position);
            mView.notifityChangeSetData();
        }
    }

    /**
     * Progress is applied only when the head item is the uploading entry and its uniqueCreateTime
     * equals the given time, so reports for another upload or after the list changed are dropped.
     */
    @Override
    public void updateUploadingPercent(String createtime, float percent) {
        if(!TextUtils.isEmpty(createtime) && mCircleList != null && mCircleList.size() !=0 && mCircleList.get(0).isUploading && TextUtils.equals(mCircleList.get(0).uniqueCreateTime,createtime)){
            mCircleList.get(0).percent = percent;
            mView.notifityChangeItem(0);
        }
    }

    /**
     * Turns the matching local, no longer uploading item into a posted one: it takes the server
     * rbiid and dyid, loses the local flags and gets the current time as createtime.
     */
    @Override
    public void uploadCompleteVideo(String uniqueCreateTime, int rbiid, String dyid) {
        if(mCircleList != null && mCircleList.size() !=0){
            for(int i=0;i<mCircleList.size();i++){
                // The uploading placeholder is skipped by the isUploading check, so only the
                // stored local copy is updated here.
                if(!TextUtils.isEmpty(mCircleList.get(i).uniqueCreateTime) && TextUtils.equals(mCircleList.get(i).uniqueCreateTime,uniqueCreateTime) && !mCircleList.get(i).isUploading){
                    mCircleList.get(i).rbiid = rbiid;
                    mCircleList.get(i).dyid = dyid;
                    mCircleList.get(i).localDataFlag = false;
                    mCircleList.get(i).isUploading = false;
                    // Formats the device's current time as "yyyy-MM-dd HH:mm:ss" so the item shows
                    // a creation time before the next server refresh.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mCircleList.get(i).createtime = sdf.format(new Date());
                    mView.notifityChangeItem(i);
                    break;
                }
            }
        }
        // Runs even when no item matched, so the progress row at the top follows the repository's
        // next upload or goes away.
        proccessProgressbar();
    }

    /**
     * Needs the view's adapter; without one neither the failed item nor the progress row is
     * touched.
     */
    @Override
    public void uploadFailVideo(String uniqueCreateTime) {
        if(mCircleList != null && mCircleList.size() !=0) {
            TabCircleAdapter adapter =  mView.getAdapter();
            if(adapter != null) {
                // Removes the head only when it is a local item for the failed upload, going by
                // uniqueCreateTime and localDataFlag.
                if(mCircleList != null && mCircleList.size() !=0 && 0 < mCircleList.size() && !TextUtils.isEmpty(mCircleList.get(0).uniqueCreateTime) && TextUtils.equals(mCircleList.get(0).uniqueCreateTime, uniqueCreateTime) && mCircleList.get(0).localDataFlag) {
                    mCircleList.remove(0);
                    adapter.notifyItemRemoved(0);
                    // Range-changed from 0 lets the rows after the removed head rebind against
                    // their shifted positions.
                    adapter.notifyItemRangeChanged(0, mCircleList.size());
                }
                // After the failed item is gone, brings index 0 back in line with whatever upload
                // is still pending.
                proccessProgressbar();
            }
        }
    }

    /**
     * Keeps index 0 matching the repository's uploading item: removes the progress row when
     * nothing is uploading, swaps it for the next upload, or inserts one when an upload starts;
     * with no upload and no row it does nothing.
     */
    private void proccessProgressbar(){
        TabCircleAdapter adapter = mView.getAdapter();
        if (adapter != null) {
            TabCircleBean.ListBean circleBean = RecommendReleaseDynamicLocalRepository.getInstance().getAttentionUploadingData();
            boolean oldCircleBeanUploading = false;
            if(mCircleList != null && mCircleList.size() !=0){
                // Only index 0 is checked, so a progress row anywhere else is not seen by this
                // method.
                oldCircleBeanUploading = mCircleList.get(0).isUploading;
            }
            // Example: head row uploading and the repository holding no upload, so the row is
            // removed and the rest shift up by one.
            if(circleBean == null && oldCircleBeanUploading == true){
                mCircleList.remove(0);
                adapter.notifyItemRemoved(0);
                adapter.notifyItemRangeChanged(0, mCircleList.size());
                Log.d("dev","移除进度条");
            }else if(circleBean != null && oldCircleBeanUploading == true){
                mCircleList.remove(0);
                mCircleList.add(0,circleBean);
                adapter.notifyItemChanged(0);
                Log.d("dev","更新下一个进度条");
            }else if(circleBean != null && oldCircleBeanUploading == false){
                mCircleList.add(0,circleBean);
                adapter.notifyItemInserted(0);
                adapter.notifyItemRangeChanged(0, mCircleList.size());
                Log.d("dev","添加进度条");
            }
        }
    }

    /**
     * Removes the row at the given position only when it is inside the list and the adapter
     * exists; this does not look at whether that row is an upload.
     */
    @Override
    public void hideProgressbar(int circlePosition) {
        if(mCircleList != null && mCircleList.size() !=0 && mCircleList.size() > circlePosition) {
            TabCircleAdapter adapter =  mView.getAdapter();
            if(adapter != null) {
                mCircleList.remove(circlePosition);
                adapter.notifyItemRemoved(circlePosition);
                // Rebinds from index 0, not from the removed position, so every remaining row gets
                // its current position again.
                adapter.notifyItemRangeChanged(0, mCircleList.size());
            }
        }

    }
}
