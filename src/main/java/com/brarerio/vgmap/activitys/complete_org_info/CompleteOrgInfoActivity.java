/*
 * Shows an organization's editable profile and sends each section to its own editor screen, then
 * saves each edit that comes back to the server. initViews3 creates the presenter, subscribes to
 * the bus, observes the presenter's LiveData and requests the profile; each successful update
 * lands in infoBean and is drawn by showOrgInfo. onClick starts an editor with extras read from
 * infoBean. onActivityResult writes the edited values into infoBean and into a fresh param bean,
 * which editOrgInfo submits before reloading. infoBean is the screen's one shared state; it is
 * replaced on every successful load and saved as JSON across restarts.
 */
package com.brarerio.vgmap.activitys.complete_org_info;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher.EditorAddTeacherActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.CompleteOrgBaseInfoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.CopyOrgInfoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.main.EditOrgPicVideoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.EditOrgInfoTeacherActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.update_record.OrgUpdateRecordActivity;
import com.brarerio.vgmap.activitys.enroll_tag.EnrollTagActivity;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RefreshTeacherEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.OrgInfoMapper;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 完善机构资料
 */
public class CompleteOrgInfoActivity extends BaseActivity implements View.OnClickListener, CompleteOrgInfoContract.View {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complete_org_info_v2;
    }

    /**
     * Page name string supplied to the base class.
     */
    @Override
    protected String getPageName() {
        return "完善机构资料";
    }

    /**
     * ButterKnife fills these fields from the layout ids. They stay null until binding runs, so
     * they are first used from initViews3 onward.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * showOrgInfo switches this overlay on when there is no logo at all, or when logourl starts
     * with one fixed static-host prefix.
     */
    @BindView(R.id.img_org_log_no_edit)
    ImageView orgLogNoEdit;
    @BindView(R.id.ll_pic_video)
    LinearLayout llPicVideo;
    @BindView(R.id.ll_org_desc)
    LinearLayout llOrgDesc;
    @BindView(R.id.ll_class_desc)
    LinearLayout llClsassDesc;
    @BindView(R.id.ll_charge_desc)
    LinearLayout llChargeDesc;
    @BindView(R.id.ll_stu_desc)
    LinearLayout llStuDesc;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    /**
     * Opens the base-info editor, which receives the whole bean as JSON and returns an edited
     * copy.
     */
    @BindView(R.id.rl_basic_info)
    RelativeLayout rlBasicInfo;
    /**
     * Hidden unless the bean has an updater name and the current user is not of normal identity.
     */
    @BindView(R.id.ll_last_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_org_desc)
    TextView tvOrgDesc;
    @BindView(R.id.tv_pic_video)
    TextView tvPicVideo;
    @BindView(R.id.tv_class_desc)
    TextView tvClassDesc;
    @BindView(R.id.tv_charge_desc)
    TextView tvChargeDesc;
    @BindView(R.id.tv_stu_desc)
    TextView tvStuDesc;
    /**
     * showOrgInfo sets its visibility from impstatus.
     */
    @BindView(R.id.tv_copy_org_info)
    TextView tvCopyOrgInfo;

    /**
     * Organization record id read from the ARG_RBIID extra; passed as a string to the presenter
     * and to the sub-screens.
     */
    private String rbiid;

    /**
     * Key of the record-id extra. CompleteOrgBaseInfoActivity is also given the id under this same
     * literal string.
     */
    public static final String ARG_RBIID = "arg_ribid";

    private final static int REQUEST_REFUSED = 0xca;

    /**
     * Bundle key holding the Gson JSON of infoBean across a save/restore.
     */
    public static final String KEY_SAVED_INSTANCE = "key_saved_instance";
    /**
     * Current profile bean. It is replaced by showOrgInfo, and onClick or onActivityResult create
     * an empty one when it is still null, so editors can open before the first load finishes.
     */
    private OrgInfoBean.InfoBean infoBean;

    /**
     * Boolean extra in the copy screen's result; when true, the share hint dialog is offered after
     * reloading.
     */
    public static final String IS_SHARED_ORG = "shared";

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on plain equality, so
     * the codes must stay distinct from each other.
     */
    public final static int REQ_STU_DESC = 19;
    public final static int REQ_LOCATION = 1;
    public final static int REQ_GPS = 2;
    public final static int REQ_CATEGORY = 3;
    public final static int REQ_TAG = 4;
    public final static int REQ_ORG_NAME = 5;
    public final static int REQ_LOGO = 6;
    public final static int REQ_DETAIL_LOCATION = 7;
    public final static int REQ_PHONE = 8;
    public final static int REQ_MANAGER = 9;
    /**
     * 图片/视频
     */
    public final static int REQ_PIC_VIDEO = 10;
    /**
     * 机构简介
     */
    public final static int REQ_ORG_DESC = 11;
    /**
     * 课程情况
     */
    public final static int REQ_CLASS_DESC = 12;
    /**
     * 收费标准
     */
    public final static int REQ_CHARGE_DESC = 13;
    public final static int REQ_TEACHERS = 14;
    public final static int REQ_COMMUNICATE = 15;
    public final static int REQ_BASEINFO = 16;
    public final static int REQ_SLOGAN = 17;

    /**
     * A result for this code triggers a full reload instead of a partial save.
     */
    public final static int REQ_COPY_ORG = 18;
    public final static int REQ_VIDEO = 20;

    /**
     * impstatus value that shows the copy button; any other non-empty value hides it, and an empty
     * value leaves it unchanged.
     */
    public static String ENABLE_SHOW_IMPORT_BUTTON = "01";
    public static String DISABLE_SHOW_IMPORT_BUTTON = "00";

    /**
     * Null until the presenter's constructor calls setPresenter in initViews3; every method that
     * uses it runs after that point.
     */
    private CompleteOrgInfoContract.Presenter mPresenter;

    /**
     * Light progress HUD, shown before each request and dismissed in its callback.
     */
    KProgressHUD progressHud;

    /**
     * The hasObservers guard stops a second observer from being registered if this runs again. The
     * observer is tied to this activity's lifecycle. A null value only dismisses the HUD. A failed
     * value shows errmsg and leaves infoBean unchanged.
     */
    private void initLiveData() {
        orgInfoLiveData = mPresenter.getOrgInfoBeanMutableLiveData();
        if (orgInfoLiveData != null && !orgInfoLiveData.hasObservers()) {
            orgInfoLiveData.observe(this, new Observer<OrgInfoBean>() {
                @Override
                public void onChanged(@Nullable OrgInfoBean s) {
                    progressHud.dismiss();
                    if (s != null) {
                        if (s.isSucceed()) {
                            infoBean = s.info;
                            showOrgInfo(infoBean);
                        } else {
                            ToastUtil.toastCenter(CompleteOrgInfoActivity.this, s.errmsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns nothing; the profile arrives later through the LiveData observer registered in
     * initLiveData.
     */
    private void loadOrgInfo() {
        mPresenter.getOrgInfo(String.valueOf(rbiid));
    }

    /**
     * Observers are removed and the share API is released before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (orgInfoLiveData != null) {
            orgInfoLiveData.removeObservers(this);
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    /**
     * Order matters here: the presenter must exist before initLiveData and loadOrgInfo use
     * mPresenter, the HUD must exist before show, and rbiid must be read before the load request.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        // 构造时由 presenter 通过 setPresenter 回设
        new CompleteOrgInfoPresenter(this);
        // Every listener registered below routes to onClick, which tells the views apart by
        // identity.
        progressHud = HUDUtils.createLight(this);
        llUpdate.setOnClickListener(this);
        rlBasicInfo.setOnClickListener(this);
        llClsassDesc.setOnClickListener(this);
        llChargeDesc.setOnClickListener(this);
        llStuDesc.setOnClickListener(this);
        llPicVideo.setOnClickListener(this);
        llTag.setOnClickListener(this);
        llTeacher.setOnClickListener(this);
        llOrgDesc.setOnClickListener(this);
        tvCopyOrgInfo.setOnClickListener(this);
        topBar.getRightTextView().setOnClickListener(this);
        // A missing extra leaves rbiid null.
        rbiid = getIntent().getStringExtra(ARG_RBIID);
        progressHud.show();
        // The observer is attached before the request is made, so the loaded profile is received
        // and drawn.
        rxBusRegister();
        initLiveData();
        loadOrgInfo();
        // Users with sale identity never see the teacher row.
        if (UserRepository.getInstance().isSaleIdenty()) {
            llTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * The fallback empty bean means each editor gets null extras rather than crashing when clicked
     * before the load completes. Only the branch matching the clicked view's identity runs.
     */
    @Override
    public void onClick(View v) {
        if (infoBean == null) {
            infoBean = new OrgInfoBean.InfoBean();
        }
        if (v == llTag) {
            Intent i = new Intent(this, EnrollTagActivity.class);
            i.putExtra("arg_tag", infoBean.tag);
            startActivityForResult(i, REQ_TAG);
        } else if (v == llPicVideo) {
            Intent i = new Intent(this, EditOrgPicVideoActivity.class);
            if (!TextUtils.isEmpty(infoBean.advertisingwall)) {
                i.putExtra("arg_pic_urls", infoBean.advertisingwall);
                i.putExtra("arg_pic_surls", infoBean.advertisingwallsurl);
                i.putExtra("arg_video_urls", infoBean.video);
            } else {
                i.putExtra("arg_pic_urls", infoBean.localWallPath);
            }
            i.putExtra("orgid", infoBean.orgid);
            i.putExtra("arg_pic_descs", infoBean.walldescribe);
            startActivityForResult(i, REQ_PIC_VIDEO);
        } else if (v == llOrgDesc) {
            Intent i = new Intent(this, EditOrgInfoMultipleInputActivity.class);
            // The picture extra is left out entirely when there are no URLs, so the editor sees an
            // absent extra rather than an empty string.
            if(!TextUtils.isEmpty(infoBean.rbiintroductionpicurl)){
                i.putExtra("arg_pic_urls", infoBean.rbiintroductionpicurl);
            }
            i.putExtra("arg_title", "机构简介");
            i.putExtra("arg_data", infoBean.introduction);
            i.putExtra("arg_pic_descs",infoBean.rbiintroductionpicurldesc);
            i.putExtra("arg_video_urls", infoBean.rbiintroductionvideo);
            i.putExtra("orgid",infoBean.orgid);
            startActivityForResult(i, REQ_ORG_DESC);
        } else if (v == llClsassDesc) {
            Intent i = new Intent(this, EditOrgInfoMultipleInputActivity.class);
            if(!TextUtils.isEmpty(infoBean.rbicourseintroductionpicurl)){
                i.putExtra("arg_pic_urls", infoBean.rbicourseintroductionpicurl);
            }
            i.putExtra("arg_title", "课程简介");
            i.putExtra("arg_data", infoBean.courseintroduction);
            i.putExtra("arg_pic_descs",infoBean.rbicourseintroductionpicurldesc);
            i.putExtra("arg_video_urls", infoBean.rbicourseintroductionvideo);
            i.putExtra("orgid",infoBean.orgid);
            startActivityForResult(i, REQ_CLASS_DESC);
        } else if (v == llChargeDesc) {
            Intent i = new Intent(this, EditOrgInfoMultipleInputActivity.class);
            if(!TextUtils.isEmpty(infoBean.rbitollintroductionpicurl)){
                i.putExtra("arg_pic_urls", infoBean.rbitollintroductionpicurl);
            }
            i.putExtra("arg_title", "收费简介");
            i.putExtra("arg_data", infoBean.tollintroduction);
            i.putExtra("arg_pic_descs",infoBean.rbitollintroductionpicurldesc);
            i.putExtra("arg_video_urls", infoBean.rbitollintroductionvideo);
            i.putExtra("orgid",infoBean.orgid);
            startActivityForResult(i, REQ_CHARGE_DESC);
        } else if (v == llTeacher) {
            // A non-empty names list opens the teacher list; otherwise the add-teacher form opens
            // directly. Neither is started for a result, so the teacher count refreshes only when
            // a RefreshTeacherEvent arrives on the bus.
            if (!TextUtils.isEmpty(infoBean.names) && infoBean.names.length() > 0) {
                Intent i = new Intent(this, EditOrgInfoTeacherActivity.class);
                i.putExtra("arg_rbiid", rbiid);
                startActivity(i);
            } else {
                Intent intent = new Intent(this, EditorAddTeacherActivity.class);
                intent.putExtra("add_teacher", "add_teacher_flg");
                intent.putExtra("arg_rbiid", rbiid);
                intent.putExtra("fromOrgEditFlg", true);
                startActivity(intent);
            }
        } else if (v == rlBasicInfo) {
            // The whole bean travels as JSON; the REQ_BASEINFO branch replaces infoBean with the
            // JSON returned under the same key.
            Intent i = new Intent(this, CompleteOrgBaseInfoActivity.class);
            i.putExtra("arg_bean", new Gson().toJson(infoBean));
            i.putExtra("arg_ribid", rbiid);
            startActivityForResult(i, REQ_BASEINFO);
        } else if (v == llUpdate) {
            Intent i = new Intent(this, OrgUpdateRecordActivity.class);
            i.putExtra("arg_rbiid", String.valueOf(rbiid));
            startActivity(i);
        } else if (v == tvCopyOrgInfo) {
            // After copying, the REQ_COPY_ORG branch reloads from the server instead of merging
            // data locally.
            Intent i = new Intent(this, CopyOrgInfoActivity.class);
            i.putExtra(CopyOrgInfoActivity.ORG_INFO, new Gson().toJson(infoBean));
            i.putExtra(CopyOrgInfoActivity.ORG_RBIID, rbiid);
            startActivityForResult(i, REQ_COPY_ORG);
        } else if (v == llStuDesc) {
            // Same editor as the other descriptions; the edit_stu flag marks the student section.
            Intent i = new Intent(this, EditOrgInfoMultipleInputActivity.class);
            if(!TextUtils.isEmpty(infoBean.rbistuintroductinopicurl)){
                i.putExtra("arg_pic_urls", infoBean.rbistuintroductinopicurl);
            }
            i.putExtra("arg_title", "学员风采");
            i.putExtra("edit_stu",true);
            i.putExtra("arg_data", infoBean.rbistuintroduction);
            i.putExtra("arg_pic_descs",infoBean.rbistuintroductionpicurldesc);
            i.putExtra("arg_video_urls",infoBean.rbistuintroductionvideo);
            i.putExtra("orgid",infoBean.orgid);
            startActivityForResult(i,REQ_STU_DESC);

            // Debug logs of the student picture and description values just passed to the editor.
            Log.w("看看这学员风采的图片啥的","on"+ infoBean.rbistuintroductinopicurl);
            Log.w("看看这学员风采的图片描述啥的","on"+ infoBean.rbistuintroductionpicurldesc);
        }
    }


    /**
     * 编辑机构资料（描述，搭班，手机，经纬度，负责人，详细地址）
     *
     * @param infoBean
     */
    private void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean) {
        // Submits only the fields set on infoBean (the param bean). On success it reloads the full
        // profile so server-side values refresh. It then shows the share dialog when the server
        // asks for a hint, or a toast otherwise, and posts OrgEditEvent so other subscribers learn
        // of the change. A null body, which Retrofit returns for non-2xx responses, only dismisses
        // the HUD.
        progressHud.show();
        mPresenter.editOrgInfo(rbiid, infoBean, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                EditOrgReponseBean responseBean = response.body();
                progressHud.dismiss();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        loadOrgInfo();
                        if (responseBean.isShowHint()) {
                            showCallHintDialog();
                        } else {
                            ToastUtil.toastCenter(CompleteOrgInfoActivity.this, "保存成功！");
                        }
                        RxBus.getInstance().post(new OrgEditEvent(rbiid));
                    } else {
                        // The null guard is needed because String.concat throws
                        // NullPointerException on a null argument.
                        ToastUtil.toastCenter(CompleteOrgInfoActivity.this, "保存失败:".concat(responseBean.errmsg == null ? "" : responseBean.errmsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                progressHud.dismiss();
                // Any transport failure gets the same network message; nothing is retried.
                ToastUtil.toastCenter(CompleteOrgInfoActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }

    private void showCallHintDialog() {
        // Only which == 1 starts sharing; which button yields 1 is decided inside DialogUtil.
        DialogUtil.showCallHintDialog(CompleteOrgInfoActivity.this, "提交成功", "恭喜你,您已基本编辑完善了宣传主页，立刻发一条朋友圈为自己点赞打call吧！", "立即分享", "下次再说", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    shareCall();
                }
            }
        });
    }

    private void shareCall() {
        // The edit bean is mapped to the detail bean type that the share item expects.
        // Integer.valueOf throws NumberFormatException if rbiid is not numeric.
        OrgInfoMapper mapper = new OrgInfoMapper();
        OrgDetailBean.InfoBean infoBean = mapper.transform(this.infoBean);
        infoBean.rbiid = Integer.valueOf(rbiid);
        UmengShareLinkItem item = UmengShareLinkItem.newInstance(3, infoBean, true);
        UmengShareManager shareManager = new UmengShareManager();
        // The activity finishes on every outcome of the share (complete, error or cancel), so the
        // user leaves this screen after the share attempt.
        shareManager.share(this, item, new SimpleShareListener() {
            @Override
            public void onComplete(int platform) {
                finish();
            }

            @Override
            public void onError(int platform, Throwable t) {
                finish();
            }

            @Override
            public void onCancel(int platform) {
                finish();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (infoBean != null) {
            outState.putString(KEY_SAVED_INSTANCE, new Gson().toJson(infoBean));
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing or empty JSON string leaves infoBean as it was, because TextUtils.isEmpty
        // treats null as empty.
        super.onRestoreInstanceState(savedInstanceState);
        String json = savedInstanceState.getString(KEY_SAVED_INSTANCE);
        if (!TextUtils.isEmpty(json)) {
            infoBean = new Gson().fromJson(json, OrgInfoBean.InfoBean.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK receives every result first, so share callbacks work whatever the request
        // code. Everything below runs only for RESULT_OK with non-null data.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (infoBean == null) {
                infoBean = new OrgInfoBean.InfoBean();
            }
            // param starts blank and carries orgid and identificationtype, plus only the fields of
            // the section just edited, so each save sends a partial update.
            OrgInfoBean.InfoBean param = new OrgInfoBean.InfoBean();
            param.identificationtype = infoBean.identificationtype;
            param.orgid = infoBean.orgid;
            if (REQ_CATEGORY == requestCode) { //修改机构类型
                infoBean.otype = data.getStringExtra("feedBackIds");
                param.otype = infoBean.otype;
                editOrgInfo(rbiid, param);
            } else if (REQ_CHARGE_DESC == requestCode) { //修改收费简介
                // The result_path extra must be present; a null value would make the contains call
                // below throw NullPointerException.
                infoBean.tollintroduction = data.getStringExtra("result_text");
                infoBean.localchargePath = data.getStringExtra("result_path");
                infoBean.rbitollintroductionpicurldesc = data.getStringExtra("result_desc");
                infoBean.rbitollintroductionvideo = data.getStringExtra("result_path_v");
                // Entries containing "http" anywhere count as already uploaded and the rest as new
                // local files. For example, "p1,hA,p2" with hA holding http gives newchargepath
                // from [p1,p2] and the URL field from [hA], each joined by
                // CommonUtil.listToString.
                if (infoBean.localchargePath.contains("http")) {
                    String[] localPaths = infoBean.localchargePath.split(",");
                    List<String> newPathList = new ArrayList<>();
                    List<String> oldPathList = new ArrayList<>();
                    for (int i = 0; i < localPaths.length; i++) {
                        if (!localPaths[i].contains("http")) {
                            newPathList.add(localPaths[i]);
                        } else {
                            oldPathList.add(localPaths[i]);
                        }
                    }
                    infoBean.newchargepath = CommonUtil.listToString(newPathList);
                    infoBean.rbitollintroductionpicurl = CommonUtil.listToString(oldPathList);
                } else {
                    infoBean.newchargepath = infoBean.localchargePath;
                }

                // When no entry contains http, the split above never touches the URL field, so
                // this check is what clears a stale server list.
                if (CommonUtil.judgeAllImageIsLocal(infoBean.localchargePath)) { //都是本地图片的话，就认为都不是原来的图。
                    infoBean.rbitollintroductionpicurl = "";
                }

                // Both beans receive the values: infoBean for the immediate redraw, param for the
                // server request.
                param.newchargepath = infoBean.newchargepath;
                param.tollintroduction = infoBean.tollintroduction;
                param.localchargePath = infoBean.localchargePath;
                param.rbitollintroductionpicurl = infoBean.rbitollintroductionpicurl;
                param.rbitollintroductionpicurldesc = infoBean.rbitollintroductionpicurldesc;
                param.rbitollintroductionvideo = infoBean.rbitollintroductionvideo;
                editOrgInfo(rbiid, param);
            } else if (REQ_CLASS_DESC == requestCode) { //修改课程情况
                // Course section: same split of uploaded URLs from new local paths as the charge
                // section, written to the course fields.
                infoBean.courseintroduction = data.getStringExtra("result_text");
                infoBean.localCoursePath = data.getStringExtra("result_path");
                infoBean.rbicourseintroductionpicurldesc = data.getStringExtra("result_desc");
                infoBean.rbicourseintroductionvideo = data.getStringExtra("result_path_v");

                if (infoBean.localCoursePath.contains("http")) {
                    String[] localPaths = infoBean.localCoursePath.split(",");
                    List<String> newPathList = new ArrayList<>();
                    List<String> oldPathList = new ArrayList<>();
                    for (int i = 0; i < localPaths.length; i++) {
                        if (!localPaths[i].contains("http")) {
                            newPathList.add(localPaths[i]);
                        } else {
                            oldPathList.add(localPaths[i]);
                        }
                    }
                    infoBean.newcoursepath = CommonUtil.listToString(newPathList);
                    infoBean.rbicourseintroductionpicurl = CommonUtil.listToString(oldPathList);
                } else {
                    infoBean.newcoursepath = infoBean.localCoursePath;
                }

                if (CommonUtil.judgeAllImageIsLocal(infoBean.localCoursePath)) { //都是本地图片的话，就认为都不是原来的图。
                    infoBean.rbicourseintroductionpicurl = "";
                }

                param.newcoursepath = infoBean.newcoursepath;
                param.courseintroduction = infoBean.courseintroduction;
                param.localCoursePath = infoBean.localCoursePath;
                param.rbicourseintroductionpicurl = infoBean.rbicourseintroductionpicurl;
                param.rbicourseintroductionpicurldesc = infoBean.rbicourseintroductionpicurldesc;
                param.rbicourseintroductionvideo = infoBean.rbicourseintroductionvideo;
                editOrgInfo(rbiid, param);
            } else if (REQ_DETAIL_LOCATION == requestCode) { //修改详细地址
                infoBean.address = data.getStringExtra("result_text");
                param.address = infoBean.address;
                editOrgInfo(rbiid, param);
            } else if (REQ_GPS == requestCode) {  //编辑GPS
                // Missing coordinates default to 0. The values are stored as "longitude,latitude";
                // for example, 1.5 and 2.25 become "1.5,2.25".
                double longitude = data.getDoubleExtra("result_longitude", 0);
                double latitude = data.getDoubleExtra("result_latitude", 0);
                infoBean.gps = String.valueOf(longitude).concat(",").concat(String.valueOf(latitude));
                param.gps = infoBean.gps;
                editOrgInfo(rbiid, param);
            } else if (REQ_ORG_NAME == requestCode) {//编辑机构名字
                infoBean.oname = data.getStringExtra("result_text");
                param.oname = infoBean.oname;
                editOrgInfo(rbiid, param);
            } else if (REQ_LOGO == requestCode) {//编辑logo
                // Only a local image path is stored; showOrgInfo prefers it over logosurl when
                // drawing.
                infoBean.localLogoPath = data.getStringExtra("result_img_path");
                param.localLogoPath = infoBean.localLogoPath;
                editOrgInfo(rbiid, param);
            } else if (REQ_PHONE == requestCode) {//修改手机
                infoBean.phone = data.getStringExtra("result_text");
                param.phone = infoBean.phone;
                editOrgInfo(rbiid, param);
            } else if (REQ_MANAGER == requestCode) { //修改负责人信息
                // manageruid is reset to null in both beans whenever a new name and phone return,
                // so a previously linked uid is not sent with them.
                infoBean.manager = data.getStringExtra("result_name");
                infoBean.managerphone = data.getStringExtra("result_phone");
                infoBean.manageruid = null;
                param.manager = infoBean.manager;
                param.managerphone = infoBean.managerphone;
                param.manageruid = infoBean.manageruid;
                editOrgInfo(rbiid, param);
            } else if (REQ_PIC_VIDEO == requestCode) { //修改图片视频
                // result_spath is read into a local variable rather than straight into the bean;
                // only its entries at uploaded positions are kept.
                infoBean.localWallPath = data.getStringExtra("result_path");
                String wallPathSurl = data.getStringExtra("result_spath");
                infoBean.walldescribe = data.getStringExtra("result_desc");
                infoBean.video = data.getStringExtra("result_path_v");

                if (infoBean.localWallPath.contains("http")) {
                    String[] localPaths = infoBean.localWallPath.split(",");
                    // sPaths is indexed in parallel with localPaths. result_spath must list at
                    // least as many comma entries in the same order, or sPaths[i] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] sPaths = wallPathSurl.split(",");
                    List<String> newPathList = new ArrayList<>();
                    List<String> oldPathList = new ArrayList<>();
                    List<String> oldsPath = new ArrayList<>();
                    for (int i = 0; i < localPaths.length; i++) {
                        if (!localPaths[i].contains("http")) {
                            newPathList.add(localPaths[i]);
                        } else {
                            oldPathList.add(localPaths[i]);
                            oldsPath.add(sPaths[i]);
                        }
                    }

                    infoBean.newwallpath = CommonUtil.listToString(newPathList);
                    infoBean.advertisingwall = CommonUtil.listToString(oldPathList);
                    infoBean.advertisingwallsurl = CommonUtil.listToString(oldsPath);
                } else {
                    infoBean.newwallpath = infoBean.localWallPath;
                }

                // Both the full-size and the thumbnail URL lists are cleared when every picture is
                // local.
                if (CommonUtil.judgeAllImageIsLocal(infoBean.localWallPath)) { //都是本地图片的话，就认为都不是原来的图。
                    infoBean.advertisingwall = "";
                    infoBean.advertisingwallsurl = "";
                }

                param.advertisingwall = infoBean.advertisingwall; //推广图片
                param.advertisingwallsurl = infoBean.advertisingwallsurl;
                param.localWallPath = infoBean.localWallPath; //本地图片的路径
                param.walldescribe = infoBean.walldescribe; //介绍
                param.video = infoBean.video; //视频
                param.newwallpath = infoBean.newwallpath;
                editOrgInfo(rbiid, param);
            } else if (REQ_ORG_DESC == requestCode) { //修改机构简介
                // Introduction section: same uploaded/local split as the other descriptions,
                // written to the intro fields.
                infoBean.introduction = data.getStringExtra("result_text");
                infoBean.localOrgPath = data.getStringExtra("result_path");
                infoBean.rbiintroductionpicurldesc = data.getStringExtra("result_desc");
                infoBean.rbiintroductionvideo = data.getStringExtra("result_path_v");

                if (infoBean.localOrgPath.contains("http")) {
                    String[] localPaths = infoBean.localOrgPath.split(",");
                    List<String> newPathList = new ArrayList<>();
                    List<String> oldPathList = new ArrayList<>();
                    for (int i = 0; i < localPaths.length; i++) {
                        if (!localPaths[i].contains("http")) {
                            newPathList.add(localPaths[i]);
                        } else {
                            oldPathList.add(localPaths[i]);
                        }
                    }

                    infoBean.newintropath = CommonUtil.listToString(newPathList);
                    infoBean.rbiintroductionpicurl = CommonUtil.listToString(oldPathList);
                } else {
                    infoBean.newintropath = infoBean.localOrgPath;
                }

                if (CommonUtil.judgeAllImageIsLocal(infoBean.localOrgPath)) { //都是本地图片的话，就认为都不是原来的图。
                    infoBean.rbiintroductionpicurl = "";
                }

                param.introduction = infoBean.introduction;
                param.localOrgPath = infoBean.localOrgPath;
                param.newintropath = infoBean.newintropath;
                param.rbiintroductionpicurl = infoBean.rbiintroductionpicurl;
                param.rbiintroductionpicurldesc = infoBean.rbiintroductionpicurldesc;
                param.rbiintroductionvideo = infoBean.rbiintroductionvideo;
                editOrgInfo(rbiid, param);
            } else if (REQ_TAG == requestCode) {
                // The tag string goes back to the server as returned; showOrgInfo parses it for
                // display.
                infoBean.tag = data.getStringExtra("result_tag");
                param.tag = infoBean.tag;
                editOrgInfo(rbiid, param);
            } else if (REQ_BASEINFO == requestCode) {
                // No server call is made here. The returned JSON replaces the whole bean, and a
                // missing extra keeps the current one.
                String bean = data.getStringExtra("arg_bean");
                if (bean != null) {
                    infoBean = new Gson().fromJson(bean, OrgInfoBean.InfoBean.class);
                }
            } else if (REQ_COPY_ORG == requestCode) {
                // The reload result arrives through the LiveData observer. The early return skips
                // the redraw below, so the pre-copy bean is not drawn over the fresh data.
                progressHud.show();
                mPresenter.getOrgInfo(rbiid);
                if (data.getBooleanExtra(IS_SHARED_ORG, false)) {
                    showCallHintDialog();
                }
                return;
            }else if (REQ_STU_DESC == requestCode) {
                // Student section: same uploaded/local split, written to the student fields.
                infoBean.rbistuintroduction = data.getStringExtra("result_text");
                infoBean.localStuPath = data.getStringExtra("result_path");
                infoBean.rbistuintroductionpicurldesc = data.getStringExtra("result_desc");
                infoBean.rbistuintroductionvideo = data.getStringExtra("result_path_v");
                // Debug log of the returned description.
                Log.w("看看返回的是啥","哈"+data.getStringExtra("result_desc"));

                if (infoBean.localStuPath.contains("http")) {
                    String[] localPaths = infoBean.localStuPath.split(",");
                    List<String> newPathList = new ArrayList<>();
                    List<String> oldPathList = new ArrayList<>();
                    for (int i = 0; i < localPaths.length; i++) {
                        if (!localPaths[i].contains("http")) {
                            newPathList.add(localPaths[i]);
                        } else {
                            oldPathList.add(localPaths[i]);
                        }
                    }
                    infoBean.newstupath = CommonUtil.listToString(newPathList);
                    infoBean.rbistuintroductinopicurl = CommonUtil.listToString(oldPathList);
                } else {
                    infoBean.newstupath = infoBean.localStuPath;
                }

                if (CommonUtil.judgeAllImageIsLocal(infoBean.localStuPath)) { //都是本地图片的话，就认为都不是原来的图。
                    infoBean.rbistuintroductinopicurl = "";
                }

                param.newstupath = infoBean.newstupath;
                param.rbistuintroduction = infoBean.rbistuintroduction;
                param.localStuPath = infoBean.localStuPath;
                param.rbistuintroductinopicurl = infoBean.rbistuintroductinopicurl;
                param.rbistuintroductionpicurldesc = infoBean.rbistuintroductionpicurldesc;
                param.rbistuintroductionvideo = infoBean.rbistuintroductionvideo;
                editOrgInfo(rbiid, param);
            }
            // Redraws at once from the local values; the server reload triggered by editOrgInfo
            // redraws again when it completes.
            showOrgInfo(infoBean);
        }
    }

    /**
     * 显示机构详细信息
     *
     * @param bean
     */
    public void showOrgInfo(OrgInfoBean.InfoBean bean) {
        // The field is overwritten first, so a null argument clears infoBean and nothing on screen
        // is updated.
        infoBean = bean;
        if (this.infoBean != null) {
            if (TextUtils.isEmpty(this.infoBean.updatename) || TextUtils.isEmpty(this.infoBean.updatename) || UserRepository.getInstance().isNormalIdenty()) {
                llUpdate.setVisibility(View.GONE);
            } else {
                tvLastUpdate.setText("最后更新：" + this.infoBean.updatetime + "(" + this.infoBean.updatename + ")");
                llUpdate.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(this.infoBean.names)) {
                // Shows the teacher count from the comma list; for example, "a,b,c" gives "3人".
                tvTeacher.setText(this.infoBean.names.split(",").length + "人");
            } else {
                tvTeacher.setText("");
            }

            if (TextUtils.equals(this.infoBean.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
                // setCompoundDrawables ignores drawables without bounds, so bounds are set from
                // the drawable's minimum size.
                Drawable drawable = getResources().getDrawable(R.mipmap.has_approve);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOrgName.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvOrgName.setCompoundDrawables(null, null, null, null);
            }
            tvOrgName.setText(this.infoBean.oname);

            // A local logo path takes precedence over the server URL. Memory and disk caching are
            // both skipped, so a replaced logo is never served from the cache.
            if (TextUtils.isEmpty(this.infoBean.localLogoPath))
                Glide.with(this).load(this.infoBean.logosurl).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgLogo);

            else
                Glide.with(this).load(this.infoBean.localLogoPath).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgLogo);

            // The first matching case wins: no logo at all shows the overlay, a local logo hides
            // it, a logourl starting with the fixed static-host prefix shows it, and anything else
            // hides it.
            if (TextUtils.isEmpty(this.infoBean.localLogoPath) && TextUtils.isEmpty(this.infoBean.logosurl)) {
                orgLogNoEdit.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(this.infoBean.localLogoPath)) {
                orgLogNoEdit.setVisibility(View.GONE);
            } else if (this.infoBean.logourl != null && this.infoBean.logourl.startsWith("http://static.orgmap.example/")) {
                orgLogNoEdit.setVisibility(View.VISIBLE);
            } else {
                orgLogNoEdit.setVisibility(View.GONE);
            }

            tvArea.setText(this.infoBean.address);
            tvCategory.setText(CategoryUtil.findCategoryByOtype(this.infoBean.otype));

            // Local paths take precedence over server thumbnails when counting; for example, "a,b"
            // gives "2图片/视频". With neither, a required-field hint is shown.
            if (!TextUtils.isEmpty(infoBean.localWallPath)) {
                String[] paths = infoBean.localWallPath.split(",");
                tvPicVideo.setText(paths.length + "图片/视频");
            } else if (!TextUtils.isEmpty(infoBean.advertisingwallsurl)) {
                String[] paths = infoBean.advertisingwallsurl.split(",");
                tvPicVideo.setText(paths.length + "图片/视频");

            } else {
                tvPicVideo.setText("0图片/视频(必选)");
            }

            String introduction = infoBean.introduction;
            if (!TextUtils.isEmpty(introduction)) {
                // Texts longer than 10 characters are cut to their first 10 plus "..."; for
                // example, a 12-character text shows 10 characters and "...". An empty text shows
                // the required hint.
                if (introduction.length() > 10) {
                    introduction = infoBean.introduction.substring(0, 10) + "...";
                }
                tvOrgDesc.setText(introduction);
            } else {
                tvOrgDesc.setText("必填");
            }

            String cdesc = infoBean.courseintroduction;
            if (!TextUtils.isEmpty(cdesc)) {
                if (cdesc.length() > 10) {
                    cdesc = infoBean.courseintroduction.substring(0, 10) + "...";
                }
                tvClassDesc.setText(cdesc);
            } else {
                tvClassDesc.setText("必填");
            }

            // Unlike the two sections above, charge and student texts get no placeholder, so an
            // empty value leaves the view blank.
            String chargeDesc = infoBean.tollintroduction;
            if (!TextUtils.isEmpty(chargeDesc) && chargeDesc.length() > 10) {
                chargeDesc = infoBean.tollintroduction.substring(0, 10) + "...";
            }
            tvChargeDesc.setText(chargeDesc);

            String stu_desc = infoBean.rbistuintroduction;
            if (!TextUtils.isEmpty(stu_desc) && stu_desc.length() > 10) {
                stu_desc = infoBean.rbistuintroduction.substring(0, 10) + "...";
            }
            tvStuDesc.setText(stu_desc);

            // An empty impstatus leaves the copy button's visibility unchanged.
            if (!TextUtils.isEmpty(infoBean.impstatus)) {
                if (TextUtils.equals(infoBean.impstatus, ENABLE_SHOW_IMPORT_BUTTON)) {
                    tvCopyOrgInfo.setVisibility(View.VISIBLE);
                } else {
                    tvCopyOrgInfo.setVisibility(View.GONE);
                }
            }

            // The outer catch stops any failure in tag display from reaching the caller; tvTag
            // then keeps its previous text.
            try {
                if (!TextUtils.isEmpty(infoBean.tag)) {

                    // Tags are read first as a JSON string array.
                    try {
                        this.tags = new Gson().fromJson(infoBean.tag, String[].class);
                    } catch (Exception e) {
                        // 非 JSON 格式时按 "$...@" 分隔的旧格式解析
                        if (tags == null) {
                            // The old format is handled by dropping every "$" and splitting on
                            // "@". This also rewrites infoBean.tag, and the fallback runs only
                            // while tags is still null.
                            infoBean.tag = infoBean.tag.replace("$", "");
                            this.tags = infoBean.tag.trim().split("@");
                        }

                    }

                    // Tags are joined with commas and the trailing comma is removed; for example,
                    // ["a","b"] gives "a,b", and an empty array gives "".
                    String lblContent = "";
                    for (int i = 0; i < tags.length; i++) {
                        lblContent += tags[i].toString() + ",";
                    }
                    if (lblContent.length() > 0) {
                        lblContent = lblContent.substring(0, lblContent.length() - 1);
                    }

                    tvTag.setText(lblContent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void rxBusRegister() {
        // Subscribes to every bus event type and handles only two of them; errors are swallowed.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // 此处对应各种Rxbus消息的处理。
                if (o instanceof RefreshTeacherEvent) {
                    // A teacher change elsewhere reloads the whole profile, which updates the
                    // teacher count.
                    loadOrgInfo();
                } else if (o instanceof DeleteOrgEvent) {
                    // Deleting the organization closes this screen.
                    finish();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 忽略错误
            }
        });
        // The subscription is registered against this activity in RxBus so that it can be looked
        // up under this key later.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * Assigned in initLiveData; onDestroy checks it for null in case that assignment never ran.
     */
    LiveData<OrgInfoBean> orgInfoLiveData;

    /**
     * Last parsed tag array, kept between showOrgInfo calls.
     */
    String[] tags = null;

    @Override
    public void setPresenter(CompleteOrgInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
