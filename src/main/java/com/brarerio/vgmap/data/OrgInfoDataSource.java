/*
 * Saves an organisation's edited profile by first uploading any local images and then submitting
 * every field in one request. editOrgInfo picks the first pending upload. Each upload's success
 * handler writes the returned URLs into the shared InfoBean and calls the next step, so the bean
 * is changed step by step until commitInfo sends it. The uploads run strictly one after another,
 * the caller's Retrofit callback is reached only through commitInfo, and any upload error ends the
 * chain with a toast. Separate methods load a profile, hide an organisation and import one by its
 * ids.
 */
package com.brarerio.vgmap.data;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.vgmap.api.HideOrgApi;
import com.brarerio.vgmap.api.OrgInfoApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class OrgInfoDataSource {

    private File[] logoFiles = null;
    private File[] adsFiles = null;
    private File[] courseFile = null;
    private File[] chargeFile = null;
    private File[] orgFile = null;
    private File[] stuFile = null;
    private File[] mainFile = null;

    private UploadApi upservice = RequestUtils.createService(UploadApi.class);
    /**
     * Serves getOrgInfo, the final editOrgInfoNew submit and importOrgByRbiid.
     */
    private OrgInfoApi service = RequestUtils.createService(OrgInfoApi.class);
    /**
     * Used only by setOrgHidden.
     */
    private HideOrgApi hideorgservice = RequestUtils.createService(HideOrgApi.class);


    public OrgInfoDataSource() {

    }

    /**
     * The callback is raw, so the response type is set by OrgInfoApi.getOrgInfo and not by this
     * signature.
     */
    public void getOrgInfo(String rbiid,  Callback callback) {
        service.getOrgInfo(rbiid,UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    /**
     * Picks the first step of the chain in a fixed priority: logo, advertising wall, course,
     * organisation, charge, students, or else a direct submit. The logo is uploaded whenever a
     * local path is set. Each other kind is uploaded only when CommonUtil.judgeAllImageIsNet finds
     * its path list not made up entirely of network images, so already hosted images skip the
     * upload. Only the first matching branch runs here; later kinds are picked up by the success
     * handlers, and the listener reaches only the logo step.
     */
    public void editOrgInfo(final String rbiid, final OrgInfoBean.InfoBean bean, IUpLoadLogoListener listener, Callback callback) {
        if (!TextUtils.isEmpty(bean.localLogoPath)) {
            upLoadLogo(rbiid, bean, listener, callback);
        } else if (!TextUtils.isEmpty(bean.newwallpath) && !CommonUtil.judgeAllImageIsNet(bean.newwallpath)) {
            upLoadAdWall(rbiid, bean, callback);
        } else if (!TextUtils.isEmpty(bean.localCoursePath) && !CommonUtil.judgeAllImageIsNet(bean.localCoursePath)) {
            uploadCourseIamge(rbiid, bean,callback);
        } else if (!TextUtils.isEmpty(bean.localOrgPath) && !CommonUtil.judgeAllImageIsNet(bean.localOrgPath)) {
            uploadOrgIamge(rbiid, bean, callback);
        } else if (!TextUtils.isEmpty(bean.localchargePath) && !CommonUtil.judgeAllImageIsNet(bean.localchargePath)) {
            uploadChargeImage(rbiid, bean, callback);
        } else if (!TextUtils.isEmpty(bean.localStuPath) && !CommonUtil.judgeAllImageIsNet(bean.localStuPath)) {
            uploadStuImage(rbiid, bean, callback);
        } else {
            commitInfo(rbiid, bean, callback);
        }
    }

    /**
     * Submits the whole bean in one request and inserts the signed-in auth id between wsid and the
     * description fields. The values are positional, so their order must match
     * OrgInfoApi.editOrgInfoNew exactly. This is the only place in the edit chain that hands the
     * caller's callback to Retrofit.
     */
    private void commitInfo(String rbiid, OrgInfoBean.InfoBean bean, Callback callback) {

        service.editOrgInfoNew(
                bean.identificationtype,
                bean.orgid,
                rbiid,
                bean.comid,
                bean.logourl,
                bean.logosurl,
                bean.oname,
                bean.rbiprovince,
                bean.rbicity,
                bean.district,
                bean.gps,
                bean.otype,
                bean.phone,
                bean.address,
                bean.advertisingwall,
                bean.advertisingwallsurl,
                bean.introduction,
                bean.rbicourseintroductionpicurl,
                bean.rbitollintroductionpicurl,
                bean.rbiteaintroductionpicurl,
                bean.rbiintroductionpicurl,
                bean.tag,
                bean.courseintroduction,
                bean.tollintroduction,
                bean.names,

                bean.walldescribe,
                bean.qqid,
                bean.wsid,
                UserRepository.getInstance().getAuthId(),
                bean.rbiintroductionpicurldesc,
                bean.rbicourseintroductionpicurldesc,
                bean.rbiteaintroductionpicurldesc,
                bean.rbitollintroductionpicurldesc,
                bean.slogan,
                bean.rbistuintroduction,
                bean.rbistuintroductinopicurl,
                bean.rbistuintroductionpicurldesc,
                bean.video,
                bean.rbiintroductionvideo,
                bean.rbicourseintroductionvideo,
                bean.rbistuintroductionvideo,
                bean.rbitollintroductionvideo,
                bean.slidepicurl,
                bean.slidepicsurl,
                bean.slidevideo,
                bean.slidedesc
        ).enqueue(callback);
    }

    private void uploadStuImage(final String rbiid, final OrgInfoBean.InfoBean bean, final Callback callback) {
        // Splits the comma-separated newstupath into single paths, so "a.jpg,b.jpg" gives two
        // uploads. newstupath must be non-null, and an empty string still yields one empty entry.
        String[] paths0 = bean.newstupath.split(",");
        List<String> path0 = new ArrayList<>();

        for (String p : paths0) {
            path0.add(p);
        }

        new UploadFileModelImpl().upLoadFiles(path0, "01", "05", true, new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean2) {
                                // Appends the returned URLs to any existing student picture list
                                // with a comma: existing "u1" and returned "u2,u3" give
                                // "u1,u2,u3". An empty list takes the returned value as it is.
                                bean.rbistuintroductinopicurl = TextUtils.isEmpty(bean.rbistuintroductinopicurl) ? bean2.urls :
                                        bean.rbistuintroductinopicurl.concat(",").concat(bean2.urls);

                                // From the student step the chain goes on only to organisation and
                                // charge pictures; the logo, wall and course steps are not reached
                                // from here. These checks test the local path fields without the
                                // network-image check used in editOrgInfo.
                                if (!TextUtils.isEmpty(bean.localOrgPath)) {
                                    uploadOrgIamge(rbiid, bean, callback);
                                } else if (!TextUtils.isEmpty(bean.localchargePath)) {
                                    uploadChargeImage(rbiid, bean, callback);
                                } else {
                                    commitInfo(rbiid, bean, callback);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // On failure the chain stops: nothing is submitted, the caller's
                                // callback is not called, and URLs written by earlier steps stay
                                // on the bean.
                                ToastUtil.toastCenter(MyApplication.getContext(), error);
                            }
                        }
        );
    }

    private void uploadCourseIamge(final String rbiid, final OrgInfoBean.InfoBean bean, final Callback callback) {
        // 上传课程简介
        String[] paths0 = bean.newcoursepath.split(",");
        // Course paths come from newcoursepath, while editOrgInfo and the other steps decide on
        // this step from localCoursePath.
        List<String> path0 = new ArrayList<>();

        for (String p : paths0) {
            path0.add(p);
        }

        new UploadFileModelImpl().upLoadFiles(path0, "01", "06", true, new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean2) {
                                // Uses the same comma append as the student step, into the course
                                // picture list.
                                bean.rbicourseintroductionpicurl = TextUtils.isEmpty(bean.rbicourseintroductionpicurl) ? bean2.urls :
                                        bean.rbicourseintroductionpicurl.concat(",").concat(bean2.urls);

                                // After course pictures the chain goes on to organisation
                                // pictures, then charge pictures, then the submit.
                                if (!TextUtils.isEmpty(bean.localOrgPath)) {
                                    uploadOrgIamge(rbiid, bean, callback);
                                } else if (!TextUtils.isEmpty(bean.localchargePath)) {
                                    uploadChargeImage(rbiid, bean, callback);
                                } else {
                                    commitInfo(rbiid, bean, callback);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastCenter(MyApplication.getContext(), error);
                            }
                        }
        );
    }
    // 机构图片
    private void uploadOrgIamge(final String rbiid, final OrgInfoBean.InfoBean bean, final Callback callback) {
        // Organisation paths are read from newintropath, while the decision to come here tests
        // localOrgPath.
        String[] paths2 = bean.newintropath.split(",");

        List<String> path2 = new ArrayList<>();

        for (String p : paths2) {
            path2.add(p);
        }

        new UploadFileModelImpl().upLoadFiles(path2, "01", "03", true, new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean2) {
                                // Appends to the organisation picture list in the same way: an
                                // empty list is replaced and a non-empty one gets a comma and the
                                // new URLs.
                                bean.rbiintroductionpicurl = TextUtils.isEmpty(bean.rbiintroductionpicurl)? bean2.urls : bean.rbiintroductionpicurl.concat(",").concat(bean2.urls);

                                // Only the charge step can follow; otherwise the bean is
                                // submitted.
                                if (!TextUtils.isEmpty(bean.localchargePath)) {
                                    uploadChargeImage(rbiid, bean, callback);
                                } else {
                                    commitInfo(rbiid, bean, callback);

                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Failure ends the chain with a toast, as in the other upload
                                // steps.
                                ToastUtil.toastCenter(MyApplication.getContext(), error);

                            }
                        }
        );
    }
    // 收费标准图片
    private void uploadChargeImage(final String rbiid, final OrgInfoBean.InfoBean bean, final Callback callback) {
        // 上传收费标准
        String[] paths3 = bean.newchargepath.split(",");

        // Charge paths come from newchargepath split on commas; newchargepath must be non-null
        // here.
        List<String> path3 = new ArrayList<>();

        for (String p : paths3) {
            path3.add(p);
        }

        // Unlike the other named steps, this one passes null as the third argument to upLoadFiles,
        // as the wall upload also does.
        new UploadFileModelImpl().upLoadFiles(path3, "01", null, true, new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean2) {
                                bean.rbitollintroductionpicurl = TextUtils.isEmpty(bean.rbitollintroductionpicurl)?bean2.urls : bean.rbitollintroductionpicurl.concat(",").concat(bean2.urls);

                                // Charge pictures are always the last upload, so success goes
                                // straight to the submit.
                                commitInfo(rbiid, bean, callback);
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastCenter(MyApplication.getContext(), error);
                            }
                        }
        );
    }

    private void upLoadLogo(final String rbiid, final OrgInfoBean.InfoBean bean, final IUpLoadLogoListener listener, final Callback callback) {
        List<String> localMedias = new ArrayList<>();
        // Only the single local logo path is uploaded.
        localMedias.add(bean.localLogoPath);

        new UploadFileModelImpl().upLoadFiles(localMedias, "01", "28", true, new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean2) {
                                if (listener != null) {
                                    // The listener, which may be null, gets the new logo URL
                                    // before the bean is changed and before the rest of the chain
                                    // runs.
                                    listener.onLogoUpLoad(bean2.urls);
                                }
                                // logourl and logo both take the full URL value, while logosurl
                                // takes the returned suourls. The logo replaces any earlier value
                                // instead of being appended.
                                bean.logourl = bean2.urls;
                                bean.logosurl = bean2.suourls;
                                bean.logo = bean2.urls;

                                // The wall step is chosen here from localWallPath, whereas
                                // editOrgInfo decides on newwallpath. The student step cannot
                                // follow the logo.
                                if (!TextUtils.isEmpty(bean.localWallPath)) {
                                    upLoadAdWall(rbiid, bean,callback);
                                } else if (!TextUtils.isEmpty(bean.localCoursePath)) {
                                    uploadCourseIamge(rbiid,bean,callback);
                                } else if (!TextUtils.isEmpty(bean.localOrgPath)) {
                                    uploadOrgIamge(rbiid, bean,callback);
                                } else if (!TextUtils.isEmpty(bean.localchargePath)) {
                                    uploadChargeImage(rbiid, bean, callback);
                                } else {
                                    commitInfo(rbiid, bean,callback);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastCenter(MyApplication.getContext(), error);

                            }
                        }
        );
    }
    // 广告墙
    private void upLoadAdWall(final String rbiid, final OrgInfoBean.InfoBean bean, final Callback callback) {

        // Wall paths come from newwallpath split on commas; it must be non-null even when this
        // step is reached from the logo step.
        String[] paths = bean.newwallpath.split(",");

        List<String> path = new ArrayList<>();

        for (String p : paths) {
            path.add(p);
        }

        // Passes null as the third argument, as the charge upload does.
        new UploadFileModelImpl().upLoadFiles(path, "01", null, true, new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean2) {
                                String[] urls = bean2.urls.split(",");

                                String[] ads = TextUtils.isEmpty(bean.advertisingwall) ? new String[0] : bean.advertisingwall.split(",");

                                // 广告墙图片
                                bean.advertisingwall =  TextUtils.isEmpty(bean.advertisingwall) ? bean2.urls : bean.advertisingwall.concat(",").concat(bean2.urls);
                                // 广告墙缩略图
                                bean.advertisingwallsurl = TextUtils.isEmpty(bean.advertisingwallsurl) ? bean2.suourls : bean.advertisingwallsurl.concat(",").concat(bean2.suourls);

                                // After the wall the chain tries course, then organisation, then
                                // charge pictures before submitting.
                                if (!TextUtils.isEmpty(bean.localCoursePath)) {
                                    uploadCourseIamge(rbiid, bean,callback);
                                } else if (!TextUtils.isEmpty(bean.localOrgPath)) {
                                    uploadOrgIamge(rbiid, bean,callback);
                                } else if (!TextUtils.isEmpty(bean.localchargePath)) {
                                    uploadChargeImage(rbiid, bean, callback);
                                } else {
                                    commitInfo(rbiid, bean,callback);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Failure leaves any logo URLs already written on the bean, and
                                // nothing is submitted.
                                ToastUtil.toastCenter(MyApplication.getContext(), error);
                            }
                        }
        );
    }

    public void setOrgHidden(String rbiid, String hide, String reason, Callback callback){
        // Sends the hide flag and reason for rbiid on the separate HideOrgApi service, without the
        // auth id.
        hideorgservice.setOrgHidden(rbiid, hide, reason).enqueue(callback);
    }

    public void importOrgByRbiid(String orgid, String rbiid, String uname, Callback<EditOrgReponseBean> callback) {
        // Imports the organisation named by orgid and rbiid under uname for the signed-in user;
        // the typed callback receives an EditOrgReponseBean.
        service.importOrgByRbiid(UserRepository.getInstance().getAuthId(),orgid,rbiid,uname).enqueue(callback);
    }
}
