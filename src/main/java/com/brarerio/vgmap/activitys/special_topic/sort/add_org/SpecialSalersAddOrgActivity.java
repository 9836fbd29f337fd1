/*
 * Collects a new organisation's category, name, tags, district, street address, GPS point, phone
 * and description, checks the required ones and hands them to the presenter for upload. Each
 * picker is launched with startActivityForResult under its own request code, and onActivityResult
 * writes the visible label into a view's text and the underlying code into that view's tag; submit
 * reads the tags, not the labels. initViews3 creates the presenter, which registers itself through
 * setPresenter, and then calls start so a token is being fetched before the user can submit. On
 * success the presenter calls back into sendAddSucceedEventAndFinish, which opens the grading
 * screen for the new record id.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.add_org;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.add_org.select_cate.OrgTypeActivity;
import com.brarerio.vgmap.activitys.category_info.CategoryTagsActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.SpecialGradeOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.AddOrgResponseBean;
import com.brarerio.vgmap.data.SaleAddOrgData;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ContractUtils;
import com.brarerio.vgmap.utils.CoverLatlngUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class SpecialSalersAddOrgActivity extends BaseActivity implements View.OnClickListener, SpecialSalersAddOrgContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_org_0)
    TextView tvOrg0;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.rl_org_type)
    RelativeLayout rlOrgType;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_org_name)
    TextInputEditText etOrgName;
    @BindView(R.id.tv_tag_title)
    TextView tvTagTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_detail_location_title)
    TextView tvDetailLocationTitle;
    @BindView(R.id.et_detail_location)
    TextInputEditText etDetailLocation;
    @BindView(R.id.tv_gps_title)
    TextView tvGpsTitle;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.et_desc)
    TextInputEditText etDesc;
    @BindView(R.id.ckeckbox)
    CheckBox ckeckbox;

    /**
     * Request codes for the pickers this screen opens; onActivityResult tells the replies apart
     * only by these values, so they must stay distinct.
     */
    public final static int REQ_TAG=1;
    public final static int REQ_GPS=2;
    public final static int REQ_LOCATION=3;
    public final static int REQ_CONTACT=4;
    public final static int REQ_CATE=5;
    /**
     * Request code under which startForResult launches this screen; callers match their own
     * onActivityResult against it and receive RESULT_OK from finishActivity or from the code-130
     * branch.
     */
    public static final int REQ_UPLOAD_ORG=121;

    private KProgressHUD hud;
    private SpecialSalersAddOrgContract.Presenter mPresenter;

    private static final String ARG_AREAID="arg_areaid";
    /**
     * District code currently chosen; it is passed back into the district picker and replaced by
     * both the GPS and the district replies.
     */
    private String districtCode;
    /**
     * Centre handed to the GPS search so it opens near the chosen area; it follows the district
     * centre after a district pick and the picked point after a GPS pick.
     */
    private double currentLa,currentLo;
    /**
     * The point actually picked (latitude, longitude); until a GPS reply arrives it holds the
     * district centre from initData or zero.
     */
    private double la,lo;



    /**
     * Reused across submits, so fields set once stay set on a later submit in the same session
     * unless submit overwrites them.
     */
    private SaleAddOrgData data=new SaleAddOrgData();


    /**
     * Callers pass a district code that seeds the district field and the map centre; the launch
     * uses REQ_UPLOAD_ORG, so the caller's onActivityResult sees that code.
     */
    public static void startForResult(Activity activity,String areaId){
        Intent intent=new Intent(activity,SpecialSalersAddOrgActivity.class);
        intent.putExtra(ARG_AREAID,areaId);
        activity.startActivityForResult(intent,REQ_UPLOAD_ORG);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_salers_add_org;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        // The presenter's constructor calls setPresenter on this view, so mPresenter is set by the
        // end of this line and start() below can use it.
        new SpecialSalersAddOrgPresenter(this);

        hud = HUDUtils.create(this);
        initData();

        // Seeds the category tag so the tag picker receives a category and the category check in
        // submit passes before any category is chosen.
        tvCate.setTag("S01");

        tvLocation.setOnClickListener(this);
        tvGps.setOnClickListener(this);
        tvTag.setOnClickListener(this);
        tvCate.setOnClickListener(this);
        rlOrgType.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        topBar.getRightTextView().setOnClickListener(this);

        etOrgName.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etOrgName));
        etDetailLocation.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etDetailLocation));

        // Starts the token fetch; the token only arrives asynchronously, so a submit made first
        // sends nothing and asks for the token again.
        mPresenter.start();
    }

    @Override
    protected String getPageName() {
        return "销售添加机构";
    }

    /**
     * Reads the district code from the launch intent and, if it is non-empty, uses that district's
     * centre as both the picked point and the search centre; getCenterGps returns longitude at
     * index 0 and latitude at index 1.
     */
    private void initData() {
        districtCode =getIntent().getStringExtra(ARG_AREAID);

        if (!TextUtils.isEmpty(districtCode)){
            Double[] doubles= LocationModelImpl.getInstance().getCenterGps(districtCode);
            lo=doubles[0];
            la=doubles[1];
            currentLa=la;
            currentLo=lo;
        }
        tvLocation.setText(LocationModelImpl.getInstance().getFormedString(districtCode));
        // The tag, not the text, is what submit sends as the district and what the GPS search
        // receives.
        tvLocation.setTag(districtCode);


    }

    @Override
    public void onClick(View v) {
        // The current tag ids (comma-separated, as submit splits them) and the current category go
        // to the tag picker so it can show the existing selection for that category.
        if (v == tvTag){
            Intent intent = new Intent(this, CategoryTagsActivity.class);
            if (tvTag.getTag() != null) {
                intent.putExtra("selectedIds", String.valueOf(tvTag.getTag()));
            }
            intent.putExtra("selectedCate",String.valueOf(tvCate.getTag()));
            startActivityForResult(intent, REQ_TAG);
        }else if (v == tvCate){
            startActivityForResult(new Intent(this, OrgTypeActivity.class), REQ_CATE);
        }else if (v==tvGps){
            Intent intent = new Intent(this, GpsPoiSearchActivity.class);
            String district=tvLocation.getText().toString();
            // Passes the district code from the tag and the current centre so the search starts in
            // the chosen area.
            intent.putExtra("district", tvLocation.getTag().toString());
            intent.putExtra("latitude", currentLa);
            intent.putExtra("longitude", currentLo);
            startActivityForResult(intent, REQ_GPS);
        }else if (v == tvLocation) {
            LocationSelectActivity.start(this, REQ_LOCATION,districtCode,true,true,false,false,false);
        }else if (v==topBar.getRightTextView()){
            submit();
        }else if (v == tvContact){
            ContractUtils.toContract(this,REQ_CONTACT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Every branch runs only for RESULT_OK, so a cancelled picker leaves the form
            // unchanged.
            if (REQ_TAG == requestCode) {
                //刷新标签分类列表
                final String feedBackNames = data.getStringExtra("feedBackNames");
                final String feedBackIds = data.getStringExtra("feedBackIds");

                tvTag.setText(feedBackNames);
                tvTag.setTag(feedBackIds);

            } else if (REQ_CATE == requestCode) {//机构类型选择返回
                final String name = data.getStringExtra("lname");
                final String id = data.getStringExtra("lide");

                // Tags depend on the category, so picking a different category clears them;
                // picking the same id again, for example "S01" while "S01" is set, keeps the
                // chosen tags.
                if (!TextUtils.equals(id, (String) tvCate.getTag())) {
                    tvTag.setText("");//清空已选择的机构标签
                    tvTag.setTag("");
                }
                tvCate.setTag(id);
                tvCate.setText(name);

            } else if (REQ_GPS == requestCode) {
                // Missing extras default to 0, so a reply without coordinates sets the point to
                // 0,0.
                la = data.getDoubleExtra("result_latitude", 0);
                lo = data.getDoubleExtra("result_longitude", 0);
                String district=data.getStringExtra("result_district");
                // A returned district also replaces the district field, keeping district and point
                // consistent; without one the old district stays.
                if (!TextUtils.isEmpty(district)){//获取成功后改变地区选择

                    tvLocation.setTag(district);
                    tvLocation.setText(LocationModelImpl.getInstance().getFormedString(district));
                    districtCode=district;

                }
                // The next GPS search centres on the point just picked.
                currentLa=la;
                currentLo=lo;


                tvGps.setText("N" + CoverLatlngUtil.convertToSexagesimal(la) + ",E" + CoverLatlngUtil.convertToSexagesimal(lo));
                // The tag stores longitude first: lo 116.4 and la 39.9 give "116.4,39.9", and this
                // string is sent as the GPS value.
                tvGps.setTag(lo+","+la);
            } else if (REQ_LOCATION == requestCode) {
                final String value = data.getStringExtra("value");
                String code = data.getStringExtra("code");
                // A new district moves the search centre but leaves the already picked point and
                // its GPS field as they were.
                districtCode = data.getStringExtra("code");
                // 获取地点后，将最新的区域中心坐标赋值
                currentLa = data.getDoubleExtra("location_La", 0);
                currentLo = data.getDoubleExtra("location_Lo", 0);
                tvLocation.setText(value);
                tvLocation.setTag(code);
            }else if (REQ_CONTACT==requestCode){
                // An empty phone from the chosen contact is taken as missing permission and only
                // shows a toast; otherwise spaces are stripped, so "12 34 56" becomes "123456".
                if(!TextUtils.isEmpty(ContractUtils.readContract(this,data).phone)){
                    ContractUtils.ContractUser contact = ContractUtils.readContract(this,data);
                    etPhone.setText(contact.phone.replace(" ", ""));
                }else{
                    ToastUtil.toastCenter(this,"请开启读取手机联系人权限");
                }
            }else if (130==requestCode){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    private void submit(){

        // The unchecked case takes the default from a fresh SaleAddOrgData, so unchecking after an
        // earlier checked submit resets the value instead of keeping "01".
        this.data.testorg = ckeckbox.isChecked() ? "01" : new SaleAddOrgData().testorg;
        this.data.chancetype = "10";

        this.data.rbioname = etOrgName.getText().toString();
        this.data.rbiotype= (String) tvTag.getTag();
        this.data. rbiphone = etPhone.getText().toString().replace(" ","");
        this.data.rbidistrict = (String) tvLocation.getTag();
        this.data.rbiaddress = etDetailLocation.getText().toString();
        this.data.rbigps = (String) tvGps.getTag();
        this.data.rbiintroduction = etDesc.getText().toString();
        this.data.cate= (String) tvCate.getTag();

        // The parent category comes from the first tag id only: tags "a,b" take the parent of "a".
        if (!TextUtils.isEmpty(this.data.rbiotype)) {
            this.data.bigtype = CategoryUtil.getFatherCategoryByChildId(this.data.rbiotype.split(",")[0]).lid;
        }

        // Checks run in form order and stop at the first failure with one toast; phone and
        // description are never checked, so they may be empty.
        if (TextUtils.isEmpty(this.data.cate)){
            Toast.makeText(SpecialSalersAddOrgActivity.this, "请选择机构类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(this.data.rbioname)) {
            Toast.makeText(SpecialSalersAddOrgActivity.this, "请填写机构名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(this.data.rbiotype)) {
            Toast.makeText(SpecialSalersAddOrgActivity.this, "请选择机构标签", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(this.data.rbidistrict)) {
            Toast.makeText(SpecialSalersAddOrgActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(this.data. rbiaddress)) {
            Toast.makeText(SpecialSalersAddOrgActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(this.data.rbigps)) {
            Toast.makeText(SpecialSalersAddOrgActivity.this, "请获取定位", Toast.LENGTH_SHORT).show();
            return;
        }

        // Nothing is sent until the user confirms in the dialog.
        new IOSStyleDialog(this, "您确认要提交吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit();
            }
        }).show();
    }

    private void commit() {
        mPresenter.commit(data);

    }

    @Override
    public void setPresenter(SpecialSalersAddOrgContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The presenter shows the indicator when a commit starts and hides it on every reply, failure,
     * or missing token.
     */
    @Override
    public void setHudShowing(boolean isShowing) {
        if (isShowing){
            hud.show();
        }else{
            hud.dismiss();
        }
    }

    @Override
    public void toastCenter(@NonNull String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void sendAddSucceedEventAndFinish(@NonNull AddOrgResponseBean data) {
        SpecialGradeOrgActivity.startForResult(this,data.rbiid,true);
    }

    @Override
    public void finishActivity() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
