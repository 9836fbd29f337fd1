/*
 * Saves an organisation's edited profile after uploading any local images, so the saved record
 * holds server urls. editOrgInfo starts with the first pending upload. Each upload's success
 * callback appends the returned urls to the shared InfoBean and then picks the next step, so
 * uploads run one after another and commitInfo sends the whole bean last. The InfoBean is changed
 * in place and is the only state carried between steps. An upload error shows a toast and ends the
 * chain, so the caller's callback is not called for that save.
 */
package com.brarerio.vgmap.data;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.vgmap.api.OrgInfoApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class NewEditOrgDataSource {
    private OrgInfoApi service= RequestUtils.createService(OrgInfoApi.class);
    /**
     * Loads one organisation's details with the current auth id; the callback is raw, so the
     * caller picks the result type.
     */
    public void getOrgInfo(String orgid, Callback callback){
        service.getOrgInfo(orgid, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
    /**
     * Skips every upload step and saves the bean as it is, so its image fields are sent unchanged.
     */
    public void editOnlyMainImages(String orgId, OrgInfoBean.InfoBean infoBean,Callback callback){
        commitInfo(orgId,infoBean,callback);
    }
    public void editOrgInfo(String orgid, OrgInfoBean.InfoBean infoBean, IUpLoadLogoListener listener, Callback callback){
        // A pending logo goes first; its success callback then moves on to the other image kinds.
        if (!TextUtils.isEmpty(infoBean.localLogoPath)){
            upLoadLogo(orgid,infoBean,listener,callback);
        }else{
            // Each branch needs a non-empty field that CommonUtil.judgeAllImageIsNet does not
            // accept; the first match starts the chain and the rest follow from the upload
            // callbacks.
            if(!TextUtils.isEmpty(infoBean.newwallpath)&&!CommonUtil.judgeAllImageIsNet(infoBean.newwallpath)){
                upLoadAdWall(orgid,infoBean,callback);
            }else if (!TextUtils.isEmpty(infoBean.localCoursePath)&&!CommonUtil.judgeAllImageIsNet(infoBean.localCoursePath)){
                uploadCourseIamge(orgid,infoBean,callback);
            }else if (!TextUtils.isEmpty(infoBean.localOrgPath)&&!CommonUtil.judgeAllImageIsNet(infoBean.localOrgPath)){
                uploadOrgIamge(orgid,infoBean,callback);
            }else if (!TextUtils.isEmpty(infoBean.localchargePath)&&!CommonUtil.judgeAllImageIsNet(infoBean.localchargePath)){
                uploadChargeImage(orgid,infoBean,callback);
            }else if(!TextUtils.isEmpty(infoBean.localStuPath)&&!CommonUtil.judgeAllImageIsNet(infoBean.localStuPath)){
                uploadStuImage(orgid,infoBean,callback);
            } else if (!TextUtils.isEmpty(infoBean.newMainImages)&&!CommonUtil.judgeAllImageIsNet(infoBean.newMainImages)){
                uploadMainImages(orgid,infoBean,callback);
            } else{
                // Nothing local is left to upload, so the bean is saved directly.
                commitInfo(orgid,infoBean,callback);
            }
        }
    }

    /**
     * Sends every InfoBean field in one request, with the auth id read now. Both infoBean.orgid
     * and the orgid parameter are passed, in that order. The arguments are positional, so their
     * order must match OrgInfoApi.editOrgInfoNew exactly.
     */
    private void commitInfo(String orgid,OrgInfoBean.InfoBean infoBean,Callback callback) {
        service.editOrgInfoNew(infoBean.identificationtype,infoBean.orgid,orgid,infoBean.comid,infoBean.logourl,infoBean.logosurl, infoBean.oname,infoBean.rbiprovince,
                infoBean.rbicity,infoBean.district,infoBean.gps,infoBean.otype,infoBean.phone,infoBean.address,
                infoBean.advertisingwall,infoBean.advertisingwallsurl,infoBean.introduction,infoBean.rbicourseintroductionpicurl,
                infoBean.rbitollintroductionpicurl,infoBean.rbiteaintroductionpicurl,infoBean.rbiintroductionpicurl
                ,infoBean.tag,infoBean.courseintroduction,infoBean.tollintroduction,infoBean.names,infoBean.walldescribe,infoBean.qqid,
                infoBean.wsid, UserRepository.getInstance().getAuthId(),infoBean.rbiintroductionpicurldesc,
                infoBean.rbicourseintroductionpicurldesc,infoBean.rbiteaintroductionpicurldesc,infoBean.rbitollintroductionpicurldesc
                ,infoBean.slogan,infoBean.rbistuintroduction,infoBean.rbistuintroductinopicurl,infoBean.rbistuintroductionpicurldesc,
                infoBean.video,infoBean.rbiintroductionvideo,infoBean.rbicourseintroductionvideo,infoBean.rbistuintroductionvideo,
                infoBean.rbitollintroductionvideo,infoBean.slidepicurl,infoBean.slidepicsurl,infoBean.slidevideo,
                infoBean.slidedesc).enqueue(callback);
    }

    private void uploadStuImage(String orgid,OrgInfoBean.InfoBean infoBean,Callback callback){
        // newstupath is a comma-separated list of local paths; for example, "a.jpg,b.jpg" becomes
        // two files sent in one upload call.
        String[] lists=infoBean.newstupath.split(",");
        List<String> localLists=new ArrayList<>();
        for (String item:lists){
            localLists.add(item);
        }
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(localLists, "01", "05", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                // Appends the new urls to the existing list with a comma: an existing "u1" plus a
                // returned "u2,u3" gives "u1,u2,u3". An empty field simply takes the returned
                // list.
                infoBean.rbistuintroductinopicurl= TextUtils.isEmpty(infoBean.rbistuintroductinopicurl)?result.urls:infoBean.rbistuintroductinopicurl.concat(",").concat(result.urls);
                // Only main images come after stu images.
                if (!TextUtils.isEmpty(infoBean.newMainImages)){
                    uploadMainImages(orgid,infoBean,callback);
                }else{
                    commitInfo(orgid,infoBean,callback);
                }
            }

            @Override
            public void onError(String message) {
                // The error only shows a toast; the request callback is never reached, so the
                // caller gets no result for this save.
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }

    private void uploadMainImages(String orgid, OrgInfoBean.InfoBean infoBean, Callback callback) {
        String[] lists=infoBean.newMainImages.split(",");
        List<String> localLists=new ArrayList<>();
        for (String item:lists){
            localLists.add(item);
        }
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(localLists, "01", "02", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                // The full urls and the suourls are appended in step, so their entries pair up by
                // position when the server returns equal counts.
                infoBean.slidepicurl= TextUtils.isEmpty(infoBean.slidepicurl)?result.urls:infoBean.slidepicurl.concat(",").concat(result.urls);
                infoBean.slidepicsurl= TextUtils.isEmpty(infoBean.slidepicsurl)?result.suourls:infoBean.slidepicsurl.concat(",").concat(result.suourls);
                // Cleared so the bean no longer reports pending main images; commitInfo always
                // follows.
                infoBean.newMainImages=null;
                commitInfo(orgid,infoBean,callback);
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastCenter(MyApplication.getContext(), message);
            }
        });
    }

    private void uploadCourseIamge(String rbiid, OrgInfoBean.InfoBean infoBean,Callback callback) {
        // This reads newcoursepath, while editOrgInfo and the logo and ad-wall steps test
        // localCoursePath before calling here.
        String[] lists=infoBean.newcoursepath.split(",");
        List<String> localLists=new ArrayList<>();
        for (String item:lists){
            localLists.add(item);
        }
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(localLists, "01", "06", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                // Uses the same comma append as the student images, into the course introduction
                // list.
                infoBean.rbicourseintroductionpicurl= TextUtils.isEmpty(infoBean.rbicourseintroductionpicurl)?result.urls:infoBean.rbicourseintroductionpicurl.concat(",").concat(result.urls);

                // Next comes the first pending of org, charge or main images, otherwise the save;
                // each later step picks its own successor.
                if(!TextUtils.isEmpty(infoBean.localOrgPath)){
                    uploadOrgIamge(rbiid,infoBean,callback);
                }else if (!TextUtils.isEmpty(infoBean.localchargePath)){
                    uploadChargeImage(rbiid,infoBean,callback);
                }else if (!TextUtils.isEmpty(infoBean.newMainImages)){
                    uploadMainImages(rbiid,infoBean,callback);
                }else{
                    commitInfo(rbiid,infoBean,callback);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }

    private void uploadOrgIamge(String rbiid, OrgInfoBean.InfoBean infoBean,Callback callback) {
        // This reads newintropath, while callers test localOrgPath before calling here.
        String[] lists=infoBean.newintropath.split(",");
        List<String> localLists=new ArrayList<>();
        for (String item:lists){
            localLists.add(item);
        }
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(localLists, "01", "03", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                // Appended to the general introduction picture list.
                infoBean.rbiintroductionpicurl= TextUtils.isEmpty(infoBean.rbiintroductionpicurl)?result.urls:infoBean.rbiintroductionpicurl.concat(",").concat(result.urls);
                // From here the order is charge images, then student images, then main images,
                // then the save.
                if(!TextUtils.isEmpty(infoBean.localchargePath)){
                    uploadChargeImage(rbiid,infoBean,callback);
                }else if(!TextUtils.isEmpty(infoBean.newstupath)){
                    uploadStuImage(rbiid,infoBean,callback);
                }else if (!TextUtils.isEmpty(infoBean.newMainImages)){
                    uploadMainImages(rbiid,infoBean,callback);
                }else{
                    commitInfo(rbiid,infoBean,callback);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }

    private void uploadChargeImage(String rbiid, OrgInfoBean.InfoBean infoBean,Callback callback) {
        // This reads newchargepath, while callers test localchargePath before calling here.
        String[] lists=infoBean.newchargepath.split(",");
        List<String> localLists=new ArrayList<>();
        for (String item:lists){
            localLists.add(item);
        }
        UploadFileModelImpl model=new UploadFileModelImpl();
        // Charge images pass null where the other kinds pass a second code.
        model.upLoadFiles(localLists, "01", null, true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                // Appended to the toll introduction picture list.
                infoBean.rbitollintroductionpicurl= TextUtils.isEmpty(infoBean.rbitollintroductionpicurl)?result.urls:infoBean.rbitollintroductionpicurl.concat(",").concat(result.urls);
                // Next comes student images, then main images, otherwise the save.
                if(!TextUtils.isEmpty(infoBean.newstupath)){
                    uploadStuImage(rbiid,infoBean,callback);
                }else if(!TextUtils.isEmpty(infoBean.newMainImages)){
                    uploadMainImages(rbiid,infoBean,callback);
                }else{
                    commitInfo(rbiid,infoBean,callback);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }

    /**
     * Uploads the single local logo. On success the listener, if set, receives the url before the
     * chain continues.
     */
    private void upLoadLogo(String rbiid, OrgInfoBean.InfoBean infoBeanBean, IUpLoadLogoListener listener, Callback callback) {
        List<String> list=new ArrayList<>();
        list.add(infoBeanBean.localLogoPath);
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(list, "01", "28", true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                if (listener!=null)
                    listener.onLogoUpLoad(result.urls);

                // Clearing localLogoPath marks the logo as done. The returned url goes into both
                // logourl and logo, and the suourl into logosurl.
                infoBeanBean.localLogoPath=null;
                infoBeanBean.logourl=result.urls;
                infoBeanBean.logosurl=result.suourls;
                infoBeanBean.logo=result.urls;
                // Next comes the first pending of ad wall, course, org, charge or main images;
                // student images are reached later through the org or charge steps.
                if(!TextUtils.isEmpty(infoBeanBean.localWallPath)){
                    upLoadAdWall(rbiid,infoBeanBean,callback);
                }else if(!TextUtils.isEmpty(infoBeanBean.localCoursePath)){
                    uploadCourseIamge(rbiid,infoBeanBean,callback);
                }else if (!TextUtils.isEmpty(infoBeanBean.localOrgPath)){
                    uploadOrgIamge(rbiid,infoBeanBean,callback);
                }else if(!TextUtils.isEmpty(infoBeanBean.localchargePath)){
                    uploadChargeImage(rbiid,infoBeanBean,callback);
                } else if(!TextUtils.isEmpty(infoBeanBean.newMainImages)){
                    uploadMainImages(rbiid,infoBeanBean,callback);
                }else if(!TextUtils.isEmpty(infoBeanBean.newMainImages)){
                    uploadMainImages(rbiid,infoBeanBean,callback);
                }
                else{
                    commitInfo(rbiid,infoBeanBean,callback);
                }
            }

            @Override
            public void onError(String message) {
                // As with the other uploads, a failure only shows a toast, and neither the
                // listener nor the callback is called.
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }


    private void upLoadAdWall(String rbiid, OrgInfoBean.InfoBean infoBeanBean,Callback callback) {
        // newwallpath is split on commas like the other path lists; this upload passes "05" as its
        // first code, where every other kind passes "01".
        String[] list=infoBeanBean.newwallpath.split(",");
        List<String> localLists=new ArrayList<>();
        for (String item:list){
            localLists.add(item);
        }
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(localLists, "05", null, true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean result) {
                String[] url=result.urls.split(",");
                // Appends the wall urls with the same comma rule as the other lists.
                infoBeanBean.advertisingwall=TextUtils.isEmpty(infoBeanBean.advertisingwall)?result.urls:infoBeanBean.advertisingwall.concat(",").concat(result.urls);
                // The small urls are appended alongside, so they pair with advertisingwall entries
                // by position when the counts match.
                infoBeanBean.advertisingwallsurl=TextUtils.isEmpty(infoBeanBean.advertisingwallsurl)?result.suourls:infoBeanBean.advertisingwallsurl.concat(",").concat(result.suourls);

                // Next comes the first pending of course, org or charge images, otherwise the
                // save.
                if (!TextUtils.isEmpty(infoBeanBean.localCoursePath)){
                    uploadCourseIamge(rbiid,infoBeanBean,callback);
                }else if (!TextUtils.isEmpty(infoBeanBean.localOrgPath)){
                    uploadOrgIamge(rbiid,infoBeanBean,callback);
                }else if(!TextUtils.isEmpty(infoBeanBean.localchargePath)){
                    uploadChargeImage(rbiid,infoBeanBean,callback);
                }  else{
                    commitInfo(rbiid,infoBeanBean,callback);
                }
            }

            @Override
            public void onError(String message) {
                // The failure shows a toast and ends the chain without calling the request
                // callback.
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }
}
