/*
 * Holds in memory, for the whole process, the dynamics the user has published locally so that list
 * screens can show them as local entries. It keeps two pairs of parallel lists, one for the feed
 * and one for organisation homes. In each pair, an add method converts the upload bean into the
 * screen's display bean and prepends both at index 0, so the same index names the same dynamic in
 * both lists, newest first. Getters filter the display list or build an uploading placeholder from
 * an upload bean, and remove methods delete by matching index. A login or logout event clears all
 * four lists.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicUploadingVideoBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 发布动态、信息流、机构动态主页的本地数据
 */
public class RecommendReleaseDynamicLocalRepository {

    /**
     * Created eagerly when the class loads. Because the constructor subscribes to RxBus, the
     * subscription is made once and lives as long as this instance.
     */
    private static final RecommendReleaseDynamicLocalRepository instance = new RecommendReleaseDynamicLocalRepository();

    /**
     * Index-aligned with mAttentionUploadDataList: entry i here is the display form of entry i
     * there.
     */
    private List<TabCircleBean.ListBean> mAttentionLocalDataList = new ArrayList<>();//关注列表 用于传递的数据
    private List<RecommendReleaseDynamicBean> mAttentionUploadDataList = new ArrayList<>();//关注列表 上传的数据

    /**
     * Same pairing for organisation homes: entry i here is the upload bean behind entry i of
     * mOrgHomeLocalDataList.
     */
    private List<RecommendReleaseDynamicBean> mOrgHomeUploadDataList = new ArrayList<>();//机构主页 本地数据 对应的上传的数据
    private List<OrgDynamicDetailBean.ListBean> mOrgHomeLocalDataList = new ArrayList<>();//机构主页 本地数据

    public static RecommendReleaseDynamicLocalRepository getInstance() {
        return instance;
    }

    private RecommendReleaseDynamicLocalRepository() {
        // Subscribing in the constructor means clearing on login or logout works from the first
        // getInstance call onward.
        registerRxBus();
    }

    /**
     * 注册 RxBus
     */
    private void registerRxBus() {
        // Receives every object posted on the bus and filters by type below.
        RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object obj) {
                // Both pairs are cleared together, so each pair stays index-aligned and no pending
                // dynamic survives a change of account.
                if (obj instanceof LogoutEvent || obj instanceof LoginEvent) {//退出登录、登录 清空
                    mAttentionLocalDataList.clear();
                    mAttentionUploadDataList.clear();
                    mOrgHomeLocalDataList.clear();
                    mOrgHomeUploadDataList.clear();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }


    /**
     * 添加关注 本地上传的数据
     */
    public void addAttentionLocalDynamic(RecommendReleaseDynamicBean bean) {
        // Nothing is stored unless conversion succeeds, so the two lists grow together or not at
        // all.
        if (bean == null) return;
        TabCircleBean.ListBean attentionBean = transformAttentionLocalData(bean);
        if (attentionBean == null) return;
        if (mAttentionLocalDataList == null) {
            mAttentionLocalDataList = new ArrayList<>();
        }
        if (mAttentionUploadDataList == null) {
            mAttentionUploadDataList = new ArrayList<>();
        }
        // Both beans go to index 0, keeping the pair aligned with the newest dynamic first.
        // getAttentionUploadingData reads only index 0, and removeAttentionLocalData relies on the
        // matching indexes.
        mAttentionLocalDataList.add(0, attentionBean);
        mAttentionUploadDataList.add(0, bean);
    }

    /**
     * 添加机构主页 本地上传的原始值
     */
    public void addOrgHomeLocalDynamic(RecommendReleaseDynamicBean bean) {
        if (bean == null) return;
        // The conversion parses bean.rbiid, which must be empty or a decimal integer; otherwise
        // parseInt throws before anything is stored.
        OrgDynamicDetailBean.ListBean orgHomeBean = transformOrgHomeLocalData(bean);
        if (orgHomeBean == null) return;
        if (mOrgHomeLocalDataList == null) {
            mOrgHomeLocalDataList = new ArrayList<>();
        }
        if (mOrgHomeUploadDataList == null) {
            mOrgHomeUploadDataList = new ArrayList<>();
        }
        // Prepended in step, like the feed pair, so getOrgHomeUploadingData meets the newest
        // upload for an organisation first.
        mOrgHomeLocalDataList.add(0, orgHomeBean);
        mOrgHomeUploadDataList.add(0, bean);
    }


    public List<TabCircleBean.ListBean> getAttentionLocalDataList() {
        // Returns the live list itself, so anything the caller does to it changes this repository
        // and affects later remove calls.
        return mAttentionLocalDataList;
    }


    /**
     * 根据 集团id 取动态列表
     */
    public List<OrgDynamicDetailBean.ListBean> getOrgHomeLocalDataList(int rbiid) {
        // An rbiid of 0 and an empty store both yield null; otherwise the result is a new,
        // possibly empty list. Example: with display entries for rbiid 5, 7, 5 and a request for
        // 5, the two rbiid 5 entries come back in newest-first order.
        if (mOrgHomeLocalDataList == null || mOrgHomeLocalDataList.size() == 0 || rbiid == 0) {
            return null;
        }
        List<OrgDynamicDetailBean.ListBean> orgDynamicLocalDataList = new ArrayList<>();
        for (int i = 0; i < mOrgHomeLocalDataList.size(); i++) {
            if (mOrgHomeLocalDataList.get(i).rbiid == rbiid) {
                orgDynamicLocalDataList.add(mOrgHomeLocalDataList.get(i));
            }
        }
        return orgDynamicLocalDataList;
    }

    /**
     * 根据 集团id 取上传的数据
     */
    public DynamicUploadingVideoBean getOrgHomeUploadingData(int rbiid) {
        if (mOrgHomeUploadDataList == null || mOrgHomeUploadDataList.size() == 0 || rbiid == 0) {
            return null;
        }
        for (int i = 0; i < mOrgHomeUploadDataList.size(); i++) {
            // The int id is compared as text with the stored String rbiid, so 12 matches "12" but
            // not "012". The first match wins, and because adds prepend, that is the newest upload
            // for the organisation.
            if (TextUtils.equals(mOrgHomeUploadDataList.get(i).rbiid, String.valueOf(rbiid))) {
                DynamicUploadingVideoBean dynamicUploadingVideoBean = new DynamicUploadingVideoBean();
                // The placeholder takes its video and cover from the first media item of the
                // matching upload bean and carries uniqueCreateTime and percent over.
                dynamicUploadingVideoBean.video = mOrgHomeUploadDataList.get(i).imageVideoItemList.get(0).videoUrl;
                dynamicUploadingVideoBean.videocover = mOrgHomeUploadDataList.get(i).imageVideoItemList.get(0).picUrl;
                dynamicUploadingVideoBean.isUploading = true;
                dynamicUploadingVideoBean.uniqueCreateTime = mOrgHomeUploadDataList.get(i).uniqueCreateTime;
                dynamicUploadingVideoBean.percent = mOrgHomeUploadDataList.get(i).percent;
                return dynamicUploadingVideoBean;
            }
        }
        return null;
    }

    /**
     * 取关注列表最新一条正在上传的视频数据
     */
    public TabCircleBean.ListBean getAttentionUploadingData() {
        // Only index 0, the most recent upload, is examined. An older upload, or a newest one
        // whose first media item is not a video, gives null.
        if (mAttentionUploadDataList == null || mAttentionUploadDataList.size() == 0 ||
                mAttentionUploadDataList.get(0).imageVideoItemList == null ||
                mAttentionUploadDataList.get(0).imageVideoItemList.size() == 0 ||
                !mAttentionUploadDataList.get(0).imageVideoItemList.get(0).isVideo()) {
            return null;
        }
        // A fresh bean is built on each call, so percent is a snapshot of the upload bean at that
        // moment.
        TabCircleBean.ListBean tabCircleBean = new TabCircleBean.ListBean();
        tabCircleBean.video = mAttentionUploadDataList.get(0).imageVideoItemList.get(0).videoUrl;
        tabCircleBean.videocover = mAttentionUploadDataList.get(0).imageVideoItemList.get(0).picUrl;
        tabCircleBean.isUploading = true;
        tabCircleBean.uniqueCreateTime = mAttentionUploadDataList.get(0).uniqueCreateTime;
        tabCircleBean.percent = mAttentionUploadDataList.get(0).percent;
        return tabCircleBean;
    }

    /**
     * 将 本地类 转换为 机构主页的动态类
     */
    private OrgDynamicDetailBean.ListBean transformOrgHomeLocalData(RecommendReleaseDynamicBean bean) {
        if (bean == null) {
            return null;
        }
        OrgDynamicDetailBean.ListBean orgDynamicLocalDataList = new OrgDynamicDetailBean.ListBean();
        // An empty rbiid becomes 0, which getOrgHomeLocalDataList never matches because it returns
        // null for 0.
        if (TextUtils.isEmpty(bean.rbiid)) {
            orgDynamicLocalDataList.rbiid = 0;
        } else {
            orgDynamicLocalDataList.rbiid = Integer.parseInt(bean.rbiid);
        }
        // createtime is the device's current time in the pattern yyyy-MM-dd HH:mm:ss. The author's
        // avatars and name come from UserRepository's current user.
        orgDynamicLocalDataList.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        orgDynamicLocalDataList.createpicsurl = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        orgDynamicLocalDataList.createpicurl = UserRepository.getInstance().getUser().getUserBean().user.picurl;

        // Image fields are filled only when the first media item is an image, and StringUtils
        // builds picurl and picdesc from the whole item list.
        if (bean != null && bean.imageVideoItemList != null &&
                bean.imageVideoItemList.size() != 0 && bean.imageVideoItemList.get(0).isImage()) {
            orgDynamicLocalDataList.picurl = StringUtils.imgDataTransPicUrl(bean.imageVideoItemList);
            orgDynamicLocalDataList.picdesc = StringUtils.imgDataTransDesc(bean.imageVideoItemList);
        } else {
            orgDynamicLocalDataList.picurl = null;
            orgDynamicLocalDataList.picdesc = null;
        }

        if (bean != null && bean.imageVideoItemList != null &&
                bean.imageVideoItemList.size() != 0 && bean.imageVideoItemList.get(0).isVideo()) {
            orgDynamicLocalDataList.video = bean.imageVideoItemList.get(0).videoUrl;
            orgDynamicLocalDataList.videocover = bean.imageVideoItemList.get(0).picUrl;
            // viddesc is a JSON array holding one string: an empty description gives [""], and a
            // description abc gives ["abc"].
            JsonArray videoDesArray = new JsonArray();
            if (TextUtils.isEmpty(bean.imageVideoItemList.get(0).desc)) {
                videoDesArray.add("");
            } else {
                videoDesArray.add(bean.imageVideoItemList.get(0).desc);
            }
            orgDynamicLocalDataList.viddesc = videoDesArray.toString();
        } else {
            orgDynamicLocalDataList.video = null;
            orgDynamicLocalDataList.videocover = null;
            orgDynamicLocalDataList.viddesc = null;
        }

        // type follows the first media item only. An image gives 01, a video gives 02, and
        // anything else, or no items, gives 00. A list that starts with an image therefore counts
        // as an image dynamic.
        if (bean.imageVideoItemList != null && bean.imageVideoItemList.size() != 0) {
            if (bean.imageVideoItemList.get(0).isImage()) {
                orgDynamicLocalDataList.type = "01";//01图片
            } else if (bean.imageVideoItemList.get(0).isVideo()) {
                orgDynamicLocalDataList.type = "02";//02视频
            } else {
                orgDynamicLocalDataList.type = "00";//文字
            }
        } else {
            orgDynamicLocalDataList.type = "00";//文字
        }
        orgDynamicLocalDataList.orgid = bean.orgid;
        orgDynamicLocalDataList.content = bean.content;
        orgDynamicLocalDataList.inentity = bean.inentity;
        orgDynamicLocalDataList.createname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        // Counters start at zero, the like and favourite flags start at 00, and dyid stays null.
        // localDataFlag marks the entry as local.
        orgDynamicLocalDataList.comcnt = 0;
        orgDynamicLocalDataList.liksta = "00";
        orgDynamicLocalDataList.rbiotype = null;
        orgDynamicLocalDataList.favsta = "00";
        orgDynamicLocalDataList.comlist = null;
        orgDynamicLocalDataList.createuid = UserRepository.getInstance().getUser().getUserBean().user.uid;
        orgDynamicLocalDataList.likcnt = 0;
        orgDynamicLocalDataList.dyid = null;
        orgDynamicLocalDataList.localDataFlag = true;
        orgDynamicLocalDataList.uniqueCreateTime = bean.uniqueCreateTime;
        orgDynamicLocalDataList.percent = bean.percent;
        return orgDynamicLocalDataList;
    }

    /**
     * 将 本地类 转换为 信息流的动态类
     */
    private TabCircleBean.ListBean transformAttentionLocalData(RecommendReleaseDynamicBean bean) {
        if (bean == null) {
            return null;
        }
        TabCircleBean.ListBean attentionBean = new TabCircleBean.ListBean();
        // Same rbiid handling as the organisation-home conversion: an empty value becomes 0, and
        // non-numeric text makes parseInt throw.
        if (TextUtils.isEmpty(bean.rbiid)) {
            attentionBean.rbiid = 0;
        } else {
            attentionBean.rbiid = Integer.parseInt(bean.rbiid);
        }
        attentionBean.orgid = bean.orgid;
        attentionBean.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        attentionBean.uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        attentionBean.rbioname = bean.rbioname;
        attentionBean.zannum = 0;
        // The upload dytype is shifted up by one for the feed: 01 becomes 02, 02 becomes 03, and
        // any other value, including null, becomes 01.
        if (TextUtils.equals(bean.dytype, "01")) {
            attentionBean.dytype = "02";
        } else if (TextUtils.equals(bean.dytype, "02")) {
            attentionBean.dytype = "03";
        } else {
            attentionBean.dytype = "01";
        }
        // piccnt counts every media item, videos included: three items give 3, and none give 0.
        if (bean.imageVideoItemList == null || bean.imageVideoItemList.size() == 0) {
            attentionBean.piccnt = 0;//图片数量
        } else {
            attentionBean.piccnt = bean.imageVideoItemList.size();//图片数量
        }

        if (bean.imageVideoItemList != null && bean.imageVideoItemList.size() != 0) {
            if (bean.imageVideoItemList.get(0).isImage()) {
                attentionBean.type = "01";//01图片
            } else if (bean.imageVideoItemList.get(0).isVideo()) {
                attentionBean.type = "02";//02视频
            } else {
                attentionBean.type = "00";//文字
            }
        } else {
            attentionBean.type = "00";//文字
        }

        attentionBean.orgid = bean.orgid;
        attentionBean.content = bean.content;
        attentionBean.inentity = bean.inentity;
        attentionBean.lunnum = 0;

        if (bean != null && bean.imageVideoItemList != null &&
                bean.imageVideoItemList.size() != 0 && bean.imageVideoItemList.get(0).isImage()) {
            attentionBean.picurl = StringUtils.imgDataTransPicUrl(bean.imageVideoItemList);
            attentionBean.picdesc = StringUtils.imgDataTransDesc(bean.imageVideoItemList);
        } else {
            attentionBean.picurl = null;
            attentionBean.picdesc = null;
        }

        // createuid comes from getUid, while the author's other details are read from the current
        // user bean.
        attentionBean.createuid = UserRepository.getInstance().getUid();
        attentionBean.dyid = null;
        attentionBean.rbilogo = bean.rbilogo;

        // Video fields and the one-element viddesc JSON array are built exactly as in the
        // organisation-home conversion.
        if (bean != null && bean.imageVideoItemList != null &&
                bean.imageVideoItemList.size() != 0 && bean.imageVideoItemList.get(0).isVideo()) {
            attentionBean.video = bean.imageVideoItemList.get(0).videoUrl;
            attentionBean.videocover = bean.imageVideoItemList.get(0).picUrl;
            JsonArray videoDesArray = new JsonArray();
            if (TextUtils.isEmpty(bean.imageVideoItemList.get(0).desc)) {
                videoDesArray.add("");
            } else {
                videoDesArray.add(bean.imageVideoItemList.get(0).desc);
            }
            attentionBean.viddesc = videoDesArray.toString();
        } else {
            attentionBean.video = null;
            attentionBean.videocover = null;
            attentionBean.viddesc = null;
        }

        // Fields that a local dynamic has no value for are nulled or zeroed, while several flags
        // get fixed codes.
        attentionBean.nid = null;
        attentionBean.aid = null;
        attentionBean.cid = null;
        attentionBean.showtype = null;
        attentionBean.picsurl = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        attentionBean.descriptions = null;
        attentionBean.cphoto = null;
        attentionBean.studentname = null;
        attentionBean.title = null;
        attentionBean.excellent = null;
        attentionBean.background = null;
        attentionBean.fullsta = null;
        attentionBean.activitynum = 0;
        attentionBean.studentnum = 0;
        attentionBean.actsta = "00";
        attentionBean.hideflg = "01";
        attentionBean.orgflg = null;
        attentionBean.summary = null;
        attentionBean.zanflg = "02";
        attentionBean.followflg = "01";
        // intro, vlabel (stored as lid), vflg and vinformations are copied from the current user
        // bean.
        attentionBean.intro = UserRepository.getInstance().getUser().getUserBean().user.intro;
        attentionBean.lid = UserRepository.getInstance().getUser().getUserBean().user.vlabel;
        attentionBean.vflg = UserRepository.getInstance().getUser().getUserBean().user.vflg;
        attentionBean.followflg = "01";
        attentionBean.vinformations = UserRepository.getInstance().getUser().getUserBean().user.vinformations;
        attentionBean.localDataFlag = true;
        attentionBean.percent = bean.percent;
        attentionBean.uniqueCreateTime = bean.uniqueCreateTime;
        return attentionBean;
    }

    /**
     * 删除关注 本地上传的数据
     */
    public void removeAttentionLocalData(RecommendReleaseDynamicBean bean) {
        // An empty upload list, an empty display list, or lists of unequal length all reset the
        // pair by clearing both lists and returning.
        if (mAttentionUploadDataList == null || mAttentionUploadDataList.size() == 0) {
            mAttentionUploadDataList.clear();
            mAttentionLocalDataList.clear();
            return;
        }
        if (mAttentionLocalDataList == null || mAttentionLocalDataList.size() == 0) {
            mAttentionUploadDataList.clear();
            mAttentionLocalDataList.clear();
            return;
        }
        if (mAttentionLocalDataList.size() != mAttentionUploadDataList.size()) {
            mAttentionUploadDataList.clear();
            mAttentionLocalDataList.clear();
            return;
        }
        // The upload bean is found with indexOf, so matching follows the bean's equals, and the
        // same index is then removed from both lists. Example: with uploads [C, B, A] and A passed
        // in, index 2 goes from both, leaving [C, B].
        int position = mAttentionUploadDataList.indexOf(bean);
        if (position != -1 && position <= mAttentionLocalDataList.size()) {
            mAttentionLocalDataList.remove(position);
            mAttentionUploadDataList.remove(position);
        } else {
            // A bean that is not found clears both lists, dropping every other pending entry too.
            mAttentionUploadDataList.clear();
            mAttentionLocalDataList.clear();
        }
    }

    /**
     * 删除机构主页 本地上传的原始值
     */
    public void removeOrgHomeLocalData(RecommendReleaseDynamicBean bean) {
        // Same rules as removeAttentionLocalData, applied to the organisation-home pair: any
        // failed guard, or a bean that is not found, clears both lists.
        if (mOrgHomeUploadDataList == null || mOrgHomeUploadDataList.size() == 0) {
            mOrgHomeUploadDataList.clear();
            mOrgHomeLocalDataList.clear();
            return;
        }
        if (mOrgHomeLocalDataList == null || mOrgHomeLocalDataList.size() == 0) {
            mOrgHomeUploadDataList.clear();
            mOrgHomeLocalDataList.clear();
            return;
        }
        if (mOrgHomeLocalDataList.size() != mOrgHomeUploadDataList.size()) {
            mOrgHomeUploadDataList.clear();
            mOrgHomeLocalDataList.clear();
            return;
        }
        int position = mOrgHomeUploadDataList.indexOf(bean);
        if (position != -1 && position <= mOrgHomeLocalDataList.size()) {
            mOrgHomeLocalDataList.remove(position);
            mOrgHomeUploadDataList.remove(position);
        } else {
            mOrgHomeUploadDataList.clear();
            mOrgHomeLocalDataList.clear();
        }
    }
}
