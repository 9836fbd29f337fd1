/*
 * Shows an organisation's basic profile and lets the user edit it one field at a time. Each row
 * click opens an editor activity under its own request code. onActivityResult writes the returned
 * value into the held infoBean and also into a fresh partial bean, sends that partial bean through
 * the presenter, and redraws the screen with showOrgInfo. A successful save posts an OrgEditEvent
 * on RxBus and may offer a share prompt. Pressing back hands the whole bean, serialized to JSON,
 * back to the caller.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.base_info;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.category_info.CategoryTagsActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.contact_infor.ContactInforActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside.HideOrgOutSideActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.manager.EditOrgManagerActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.org_logo.EditOrgLogoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.OrgInfoMapper;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteOrgBaseInfoActivity extends BaseActivity implements View.OnClickListener, CompleteOrgBaseInfoContract.View {

    /**
     * Request code for the hide/cancel screen. Its result replaces infoBean wholesale instead of
     * patching one field, and it triggers no save.
     */
    public static final int REQUEST_INFOBEAN = 201;
    private static final int REQUEST_REFUSED = 202;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_org_logo)
    TextView tvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_user)
    TextView tvManager;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.img_log_yc)
    ImageView imgLogYc;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_slogan)
    LinearLayout llSlogan;
    @BindView(R.id.rl_arrow)
    RelativeLayout rlArrow;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_detail_location)
    LinearLayout llDetailLocation;
    @BindView(R.id.ll_log_yc)
    LinearLayout llLogYc;
    @BindView(R.id.ll_org_yc)
    LinearLayout llOrgYc;
    @BindView(R.id.tv_log_yingcan)
    TextView tvLogYingcan;
    @BindView(R.id.tv_log_off)
    TextView tvLogOff;
    @BindView(R.id.rl_log_off)
    RelativeLayout rlLogOff;
    @BindView(R.id.tv_img_right)
    TextView tvImgRight;
    @BindView(R.id.ll_gps)
    LinearLayout llGps;
    @BindView(R.id.ll_shoOrHide)
    LinearLayout llShoOrHide;
    @BindView(R.id.tv_showOrHide)
    TextView tvShowOrHide;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.img_logo)
    ImageView imgLogo;


    /**
     * The same key carries the incoming JSON, the JSON returned by onBackPressed and the JSON
     * returned by the hide screen.
     */
    public static final String ARG_BEAN = "arg_bean";
    /**
     * Both start at 0.0. They are refreshed from infoBean.gps before the GPS picker opens and
     * overwritten by the area and GPS results.
     */
    private double currentLa, currentLo;//当前的地理位置 经纬度
    /**
     * Working copy of the full profile. Each edit updates it before the server replies, and the
     * change is kept whether the save succeeds or fails, so showOrgInfo and onBackPressed reflect
     * it right away.
     */
    private OrgInfoBean.InfoBean infoBean;
    /**
     * Read from the "arg_ribid" extra and passed to every save. shareCall parses it with
     * Integer.valueOf, so it must be decimal integer text when sharing.
     */
    private String rbiid;
    public static final String HAS_STU = "01";
    public static final String IS_HIDE = "01";
    public static final String NO_HIDE = "00";
    private boolean orgHide = false;

    /**
     * Assigned only in setPresenter. editOrgInfo dereferences it, so it must be set before any
     * editor result arrives.
     */
    private CompleteOrgBaseInfoContract.Presenter mPresenter;
    private KProgressHUD hud;

    /**
     * Edit hint shown to the right of the logo label when no real logo exists.
     */
    @BindDrawable(R.mipmap.tip_edit)
    Drawable tipEdit;

    @Override
    protected void initViews3() {
        super.initViews3();
        new CompleteOrgBaseInfoPresenter(this);
        hud = new KProgressHUD(this);
        String str = getIntent().getStringExtra(ARG_BEAN);
        // Gson returns null for a missing extra. In that case infoBean stays null, nothing is
        // drawn, and onClick or onActivityResult later substitutes an empty bean.
        infoBean = new Gson().fromJson(str, OrgInfoBean.InfoBean.class);
        this.rbiid = getIntent().getStringExtra("arg_ribid");
        if (infoBean != null) {
            showOrgInfo(infoBean);
        }
        llOrgName.setOnClickListener(this);
        llArea.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        llGps.setOnClickListener(this);
        rlArrow.setOnClickListener(this);
        llUser.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llDetailLocation.setOnClickListener(this);
        topBar.getLeftImage().setOnClickListener(this);
        tvLogOff.setOnClickListener(this);
        llLogYc.setOnClickListener(this);
        llSlogan.setOnClickListener(this);
    }

    @Override
    protected String getPageName() {
        return "基本资料";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complete_org_base_info;
    }

    /**
     * Row-to-code map: area 1, GPS 2, category 3, name 5, logo 6, street address 7, contact 8,
     * manager 9, slogan 17. onActivityResult branches on these same numbers, so the two must
     * change together.
     */
    @Override
    public void onClick(View v) {
        // Guarantees the field reads below cannot throw. With an empty bean the editors simply
        // receive null extras.
        if (infoBean == null) {
            infoBean = new OrgInfoBean.InfoBean();
        }
        if (v == llArea) {
            Intent intent = new Intent(this, LocationSelectActivity.class);
            intent.putExtra("arg_default", infoBean.district);
            startActivityForResult(intent, 1);
        }
        else if (v == llGps) {
            Intent intent = new Intent(this, GpsPoiSearchActivity.class);
            if (infoBean != null && !TextUtils.isEmpty(infoBean.gps)) {
                // gps is stored as "longitude,latitude". For example, "116.4,39.9" gives currentLa
                // 39.9 and currentLo 116.4. If the split does not give two parts, or parsing
                // fails, the previous currentLa and currentLo values are sent instead.
                String[] gpss = infoBean.gps.split(",");
                if (gpss.length == 2) try {
                    //传过去的gps经纬顺序 跟经纬度顺序相反
                    currentLa = Double.parseDouble(gpss[1]);
                    currentLo = Double.parseDouble(gpss[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra("latitude", currentLa);
            intent.putExtra("longitude", currentLo);
            intent.putExtra("edit_poi", true);
            if (!TextUtils.isEmpty(infoBean.district)) {
                intent.putExtra("district", infoBean.district);
            }
            startActivityForResult(intent, 2);
        }
        else if (v == llOrgName) {
            Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
            intent.putExtra("arg_data", infoBean.oname);
            intent.putExtra("arg_title", "机构名称");
            startActivityForResult(intent, 5);
        }
        else if (v == rlArrow) {
            Intent intent = new Intent(this, EditOrgLogoActivity.class);
            // A local path is preferred over logourl, so an image that was picked but not yet
            // uploaded is what the logo editor opens with.
            if (!TextUtils.isEmpty(infoBean.localLogoPath)) {
                intent.putExtra("arg_logo_url", infoBean.localLogoPath);
            }
            else {
                intent.putExtra("arg_logo_url", infoBean.logourl);
            }
            startActivityForResult(intent, 6);
        }
        else if (v == llDetailLocation) {
            Intent intent = new Intent(this, EditOrgInfoMultipleInputActivity.class);
            intent.putExtra("arg_title", "街道地址");
            intent.putExtra("arg_data", infoBean.address);
            intent.putExtra("org_isfrom_street", true);
            intent.putExtra("orgid", infoBean.orgid);
            startActivityForResult(intent, 7);
        }
        else if (v == llUser) {
            Intent intent = new Intent(this, EditOrgManagerActivity.class);
            intent.putExtra("arg_name", infoBean.manager);
            intent.putExtra("arg_phone", infoBean.managerphone);
            startActivityForResult(intent, 9);
        }
        else if (v == llCategory) {
            Intent intent = new Intent(this, CategoryTagsActivity.class);
            intent.putExtra("selectedIds", infoBean.otype);
            // The displayed category names travel alongside the otype ids so the picker receives
            // both forms of the current selection.
            intent.putExtra("selectedNames", tvCategory.getText().toString());
            startActivityForResult(intent, 3);
        }
        else if (v == topBar.getLeftImage()) {
            // Back from the top bar goes through onBackPressed, so the edited bean is returned
            // exactly as it is with the system back key.
            onBackPressed();
        }else if (v == llPhone){
            Intent intent = new Intent(this, ContactInforActivity.class);
            intent.putExtra("arg_data", infoBean.phone);
            // The phone number is sent under both "arg_data" and "phone".
            intent.putExtra("phone", infoBean.phone);
            intent.putExtra("qq", infoBean.qqid);
            intent.putExtra("wechat", infoBean.wsid);
            startActivityForResult(intent, 8);
        }else if (v == llSlogan){
            Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
            intent.putExtra("arg_data", infoBean.slogan);
            intent.putExtra("arg_title", "宣传口号");
            startActivityForResult(intent, 17);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded before the result check, so share callbacks also see cancelled results and
        // results without data.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or one with no data, changes nothing and skips the redraw.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (data == null) {
            return;
        }

        if (infoBean == null) {
            infoBean = new OrgInfoBean.InfoBean();
        }

        // Partial update bean. Only orgid, identificationtype and the fields set in the chosen
        // branch are filled; everything else keeps the bean's defaults.
        OrgInfoBean.InfoBean input = new OrgInfoBean.InfoBean();
        input.identificationtype = infoBean.identificationtype;
        input.orgid = infoBean.orgid;

        if (3 == requestCode) {
            String ids = data.getStringExtra("feedBackIds");
            // A null id list is stored and sent as an empty string.
            infoBean.otype = ids == null ? "" : ids;
            input.otype = infoBean.otype;
            editOrgInfo(rbiid, input, null);
        }
        else if (13 == requestCode) {
            infoBean.tollintroduction = data.getStringExtra("result_text");
            input.tollintroduction = infoBean.tollintroduction;
            editOrgInfo(rbiid, input, null);
        }
        else if (12 == requestCode) {
            infoBean.courseintroduction = data.getStringExtra("result_text");
            input.courseintroduction = infoBean.courseintroduction;
            editOrgInfo(rbiid, input, null);
        }
        else if (7 == requestCode) {
            infoBean.address = data.getStringExtra("result_text");
            input.address = infoBean.address;
            editOrgInfo(rbiid, input, null);
        }
        else if (2 == requestCode) {
            // Rebuilt as "longitude,latitude", with 0 as the default for each value. For example,
            // longitude 116.4 and latitude 39.9 give "116.4,39.9", and missing extras give
            // "0.0,0.0".
            infoBean.gps =
                    String.valueOf(data.getDoubleExtra("result_longitude", 0))
                            .concat(",")
                            .concat(String.valueOf(data.getDoubleExtra("result_latitude", 0)));
            currentLa = data.getDoubleExtra("result_latitude", 0);
            currentLo = data.getDoubleExtra("result_longitude", 0);

            String district = data.getStringExtra("result_district");
            // The city and province codes are derived from the picked district through
            // LocationModelImpl; the picker returns only the district.
            infoBean.rbicity = LocationModelImpl.getInstance().getCityCode(district);
            infoBean.rbiprovince = LocationModelImpl.getInstance().getProvinceCode(district);
            infoBean.district = district;

            input.district = infoBean.district;
            input.rbiprovince = infoBean.rbiprovince;
            input.rbicity = infoBean.rbicity;
            input.gps = infoBean.gps;


            editOrgInfo(rbiid, input, null);
        }
        else if (5 == requestCode) {
            infoBean.oname = data.getStringExtra("result_text");
            input.oname =  infoBean.oname;
            editOrgInfo(rbiid, input, null);
        }else if (17 == requestCode) {
            infoBean.slogan = data.getStringExtra("result_text");
            input.slogan =  infoBean.slogan;
            editOrgInfo(rbiid, input, null);
        }
        else if (6 == requestCode) {
            infoBean.localLogoPath = data.getStringExtra("result_img_path");
            input.localLogoPath = infoBean.localLogoPath;

            // Only the local path is sent. Whatever URL reaches onLogoUpLoad is stored in
            // logosurl, while localLogoPath stays set, so showOrgInfo keeps showing the local
            // file.
            editOrgInfo(rbiid, input, new IUpLoadLogoListener() {
                @Override
                public void onLogoUpLoad(String logosurl) {
                    infoBean.logosurl = logosurl;

                }
            });
        }
        else if (1 == requestCode) {
            // The area picker returns the district, province and city directly, plus coordinates.
            // Those coordinates update currentLa and currentLo but leave infoBean.gps unchanged.
            infoBean.district = data.getStringExtra("result_A");
            infoBean.rbiprovince = data.getStringExtra("result_p");
            infoBean.rbicity = data.getStringExtra("result_c");
            currentLa = data.getDoubleExtra("location_La", 0);
            currentLo = data.getDoubleExtra("location_Lo", 0);
            input.district = infoBean.district;
            input.rbiprovince = infoBean.rbiprovince;
            input.rbicity = infoBean.rbicity;


            editOrgInfo(rbiid, input, null);
        }
        else if (8 == requestCode) {
            infoBean.phone = data.getStringExtra("phone");
            infoBean.qqid = data.getStringExtra("qq");
            infoBean.wsid = data.getStringExtra("wechat");

            input.phone = infoBean.phone;
            input.qqid = infoBean.qqid;
            input.wsid = infoBean.wsid;

            editOrgInfo(rbiid, input, null);
        }
        else if (9 == requestCode) {
            infoBean.manager = data.getStringExtra("result_name");
            infoBean.managerphone = data.getStringExtra("result_phone");
            // manageruid is reset to null and sent along with the newly entered name and phone.
            infoBean.manageruid = null;
            input.manager = infoBean.manager;
            input.managerphone = infoBean.managerphone;
            input.manageruid = infoBean.manageruid;
            editOrgInfo(rbiid, input, null);
        }
        else if (REQUEST_INFOBEAN == requestCode){
            String str = data.getStringExtra(ARG_BEAN);
            // A missing extra makes the bean null. showOrgInfo(null) then leaves infoBean null and
            // draws nothing.
            OrgInfoBean.InfoBean bean = new Gson().fromJson(str, OrgInfoBean.InfoBean.class);
            this.infoBean = bean;
        }

        // Runs after every OK result that has data, including request codes that no branch above
        // handles.
        showOrgInfo(infoBean);
    }

    /**
     * Sends the partial bean through the presenter. A non-null successful body shows either the
     * share hint dialog or a toast, then posts an OrgEditEvent carrying rbiId. An unsuccessful
     * body shows its error message, and a transport failure shows a network toast.
     */
    private void editOrgInfo(String rbiId, OrgInfoBean.InfoBean input, IUpLoadLogoListener listener) {
        mPresenter.editOrgInfo(rbiId, input, listener, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                EditOrgReponseBean bean = response.body();
                // Retrofit gives a null body for non-2xx responses, so those end silently with no
                // toast and no event.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        if (bean.isShowHint()) {
                            showCallHintDialog();
                        }
                        else {
                            ToastUtil.toastCenter(CompleteOrgBaseInfoActivity.this, "保存成功！");
                        }
                        RxBus.getInstance().post(new OrgEditEvent(rbiId));
                    }
                    else {
                        // A null errmsg shows the prefix alone.
                        ToastUtil.toastCenter(CompleteOrgBaseInfoActivity.this, "保存失败:".concat(bean.errmsg == null ? "" : bean.errmsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                ToastUtil.toastCenter(CompleteOrgBaseInfoActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 显示图文编辑完成对话框
     */
    private void showCallHintDialog() {
        // The dialog text and the two button labels are fixed here.
        DialogUtil.showCallHintDialog(this, "提交成功", "恭喜你,您已基本编辑完善了宣传主页，立刻发一条朋友圈为自己点赞打call吧！", "立即分享", "下次再说", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only index 1 starts sharing; any other index does nothing in this listener.
                if (i == 1) {
                    shareCall();
                }
            }
        });
    }

    /**
     * 分享图文编辑完成
     */
    private void shareCall() {
        // Maps the working bean to a detail bean and builds link item type 3 from it. The activity
        // finishes whether sharing completes, is cancelled or fails. That path bypasses
        // onBackPressed, so no ARG_BEAN result is set.
        OrgDetailBean.InfoBean bean = new OrgInfoMapper().transform(infoBean);
        // Integer.valueOf throws NumberFormatException if rbiid is null or not an integer.
        bean.rbiid = Integer.valueOf(rbiid);
        UmengShareLinkItem item = UmengShareLinkItem.newInstance(3, bean, true);
        UmengShareManager shareManager = new UmengShareManager();
        shareManager.share(this, item, new SimpleShareListener() {
            @Override
            public void onComplete(int platform_type) {
                CompleteOrgBaseInfoActivity.this.finish();
            }

            @Override
            public void onCancel(int platform_type) {
                CompleteOrgBaseInfoActivity.this.finish();
            }

            @Override
            public void onError(int platform_type, Throwable err) {
                CompleteOrgBaseInfoActivity.this.finish();
            }
        });
    }

    /**
     * Returns RESULT_OK with the whole bean as JSON. A null bean is serialized by Gson as the text
     * "null".
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ARG_BEAN, new Gson().toJson(infoBean));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Also replaces the field, so passing null clears the held bean and skips all drawing.
     */
    public void showOrgInfo(OrgInfoBean.InfoBean infoBean) {
        this.infoBean = infoBean;
        if (this.infoBean != null) {
            tvOrgName.setText(this.infoBean.oname);

            // Both caches are skipped, so a new image at the same path or URL is fetched again
            // instead of being served stale.
            if (TextUtils.isEmpty(this.infoBean.localLogoPath)) {
                Glide.with(this).load(this.infoBean.logosurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgLogo);
            }else {
                Glide.with(this).load(this.infoBean.localLogoPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgLogo);
            }

            // With no logo at all the edit hint is shown, and with a pending local file it is
            // hidden. setBounds is required because setCompoundDrawables draws using the
            // drawable's existing bounds.
            if (TextUtils.isEmpty(this.infoBean.localLogoPath) && TextUtils.isEmpty(this.infoBean.logosurl)){
                tipEdit.setBounds(0, 0, tipEdit.getMinimumWidth(), tipEdit.getMinimumHeight());
                tvOrgLogo.setCompoundDrawables(null, null, tipEdit, null);

            }else if (!TextUtils.isEmpty(this.infoBean.localLogoPath)){ //本地还没有上传
                tvOrgLogo.setCompoundDrawables(null, null, null, null);
            }else {
                // Here logosurl is set but logourl is read, and logourl may be null.
                if(this.infoBean.logourl != null && this.infoBean.logourl.startsWith("http://assets.example/")) { //网络过来的默认图片
                    tipEdit.setBounds(0, 0, tipEdit.getMinimumWidth(), tipEdit.getMinimumHeight());
                    tvOrgLogo.setCompoundDrawables(null, null, tipEdit, null);
                }else {
                    tvOrgLogo.setCompoundDrawables(null, null, null, null);
                }
            }

            // Joins the non-empty values of phone, QQ and WeChat, in that order, with commas. The
            // seven branches plus the else cover all eight empty/non-empty combinations. For
            // example, an empty phone with QQ "123" and WeChat "abc" gives "123,abc", and all
            // empty gives "".
            if (!TextUtils.isEmpty(this.infoBean.phone) && !TextUtils.isEmpty(this.infoBean.qqid) && !TextUtils.isEmpty(this.infoBean.wsid)) {
                tvPhone.setText(this.infoBean.phone.concat(",").concat(this.infoBean.qqid).concat(",").concat(this.infoBean.wsid));
            }else if (TextUtils.isEmpty(this.infoBean.phone) && !TextUtils.isEmpty(this.infoBean.qqid) && !TextUtils.isEmpty(this.infoBean.wsid)){
                tvPhone.setText(this.infoBean.qqid.concat(",").concat(this.infoBean.wsid));
            }else if (!TextUtils.isEmpty(this.infoBean.phone) && TextUtils.isEmpty(this.infoBean.qqid) && !TextUtils.isEmpty(this.infoBean.wsid)){
                tvPhone.setText(this.infoBean.phone.concat(",").concat(this.infoBean.wsid));
            }else if (!TextUtils.isEmpty(this.infoBean.phone) && !TextUtils.isEmpty(this.infoBean.qqid) && TextUtils.isEmpty(this.infoBean.wsid)){
                tvPhone.setText(this.infoBean.phone.concat(",").concat(this.infoBean.qqid));
            }else if (!TextUtils.isEmpty(this.infoBean.phone) && TextUtils.isEmpty(this.infoBean.qqid) && TextUtils.isEmpty(this.infoBean.wsid)){
                tvPhone.setText(this.infoBean.phone);
            }else if (TextUtils.isEmpty(this.infoBean.phone) && !TextUtils.isEmpty(this.infoBean.qqid) && TextUtils.isEmpty(this.infoBean.wsid)){
                tvPhone.setText(this.infoBean.qqid);
            }else if (TextUtils.isEmpty(this.infoBean.phone) && TextUtils.isEmpty(this.infoBean.qqid) && !TextUtils.isEmpty(this.infoBean.wsid)){
                tvPhone.setText(this.infoBean.wsid);
            }else {
                tvPhone.setText("");
            }

            // Picks the most specific value available: district, then city, then province. If all
            // three are empty, area takes the province value as it is.
            String area = "";
            if (TextUtils.isEmpty(this.infoBean.district)){
                if (TextUtils.isEmpty(this.infoBean.rbicity)){
                    area = this.infoBean.rbiprovince;
                }else {
                    area = this.infoBean.rbicity;
                }
            }else {
                area = this.infoBean.district;
            }

            final String finalArea = area;

            // The area text is set only once location data has loaded, possibly after this method
            // returns. The tag, by contrast, is set immediately.
            LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    tvArea.setText(LocationModelImpl.getInstance().getFormedString(finalArea));
                }
            });
            llArea.setTag(area);

            // Shown with two decimals. For example, "116.4,39.9" displays as "116.40°E,39.90°N". A
            // parse failure leaves tvGps unchanged.
            if (!TextUtils.isEmpty(this.infoBean.gps)) {
                String[] gpss = this.infoBean.gps.split(",");
                if (gpss.length == 2) try {
                    DecimalFormat df =   new DecimalFormat("#.00");
                    String gpmNorth =  df.format(Double.parseDouble(gpss[1]));
                    String gpmEast =  df.format(Double.parseDouble(gpss[0]));
                    tvGps.setText(gpmEast+"°E"+","+gpmNorth+"°N");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvSlogan.setText(this.infoBean.slogan);
            // The manager line is written only when both name and phone are present; otherwise
            // tvManager keeps its previous text.
            if (!TextUtils.isEmpty(this.infoBean.manager) && !TextUtils.isEmpty(this.infoBean.managerphone)) {
                tvManager.setText(this.infoBean.manager + " " + this.infoBean.managerphone);
            }
            tvDetailLocation.setText(this.infoBean.address);
            tvCategory.setText(CategoryUtil.findCategoryByOtype(this.infoBean.otype));
            // Status "15" offers hide-or-cancel, while "11" and "16" offer cancel only. The label
            // is also passed to the hide screen as its title.
            if (TextUtils.equals(this.infoBean.cstatus, "15")) {
                llShoOrHide.setVisibility(View.VISIBLE);
                tvShowOrHide.setText("对外隐藏/注销机构");
            }
            else if (TextUtils.equals(this.infoBean.cstatus, "11") || TextUtils.equals(this.infoBean.cstatus, "16")) {
                llShoOrHide.setVisibility(View.VISIBLE);
                tvShowOrHide.setText("注销机构");
            }
            else {
                llShoOrHide.setVisibility(View.GONE);
            }
            // Checked after the status switch so that a cancelled organisation hides the row
            // whatever its status.
            if (TextUtils.equals(this.infoBean.cansta, "01")){ //是否已注销
                llShoOrHide.setVisibility(View.GONE);
            }
            //招聘入口隐藏
            llLogYc.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(CompleteOrgBaseInfoContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        this.mPresenter = presenter;
    }

    @Override
    public void error(String msg) {
        // Presenter errors appear as a centered toast.
        ToastUtil.toastCenter(this, msg);
    }


    @OnClick(R.id.ll_shoOrHide)
    public void onViewClicked() {
        // Passes the full bean, rbiid and the current label. The reply comes back under
        // REQUEST_INFOBEAN and replaces infoBean.
        Intent intent = new Intent(this, HideOrgOutSideActivity.class);
        intent.putExtra("arg_bean", new Gson().toJson(infoBean));
        intent.putExtra("arg_ribid", rbiid);
        intent.putExtra("arg_title", tvShowOrHide.getText().toString());
        startActivityForResult(intent, REQUEST_INFOBEAN);
    }
}
