/*
 * A screen where sales staff add an organisation. Tapping a field opens a picker for the category,
 * tags, district, GPS point or contact, and onActivityResult keeps each picked id or code in the
 * tag of the matching TextView. submit() reads those tags and the text fields into one reused
 * SaleAddOrgData, checks the required values in a fixed order, asks for confirmation, and hands
 * the data to the presenter's commit. The presenter drives the HUD and toasts through the view
 * methods. On success it calls sendAddSucceedEventAndFinish, which posts an AddOrgEvent with the
 * new id and the picked coordinates and then closes the screen.
 */
package com.brarerio.vgmap.activitys.add_org.sale_add_org;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.AddOrgResponseBean;
import com.brarerio.vgmap.data.SaleAddOrgData;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.AddOrgEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ContractUtils;
import com.brarerio.vgmap.utils.CoverLatlngUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class SaleAddOrgActivity extends BaseActivity implements View.OnClickListener, SaleAddOrgContract.View {
    /**
     * Request codes tell the picker results apart in onActivityResult, so each value must stay
     * distinct.
     */
    public static final int REQ_TAG=1;
    public static final int REQ_GPS=2;
    public static final int REQ_LOCATION=3;
    public static final int REQ_CONTACT=4;
    public static final int REQ_CATE=5;
    @BindView(R.id.ckeckbox)
    CheckBox checkBox;

    @BindView(R.id.et_org_name) EditText etName;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_desc) EditText etDesc;
    private SaleAddOrgData data;

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.et_detail_location) EditText etDetailLocation;
    @BindView(R.id.top_bar) TopBar topBar;
    @BindView(R.id.rl_org_type)
    RelativeLayout org_type;

    private SaleAddOrgContract.Presenter mPresenter;
    private KProgressHUD hud;

    private String districtCode;
    /**
     * la/lo hold the last point picked on the GPS screen and go into the success event;
     * currentLa/currentLo are the latest known position and are passed to the GPS search, and a
     * district pick updates only these.
     */
    private double la,lo,currentLa,currentLo;



    public SaleAddOrgActivity() {
        // The data object is created once and reused on every submit, so fields set earlier stay
        // set later unless submit overwrites them.
        this.data = new SaleAddOrgData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_org;
    }


    @Override
    protected void initViews3() {
        super.initViews3();
        // initCacheGps reads mPresenter, so the presenter has to exist before it runs; mPresenter
        // is assigned only through setPresenter.
        new SaleAddOrgPresenter(this);
        hud=HUDUtils.create(this);
        initCacheGps();

        // A default category tag, so that the tag picker always gets a selectedCate and the
        // category check in submit passes without a pick.
        tvCate.setTag("S01");

        tvLocation.setOnClickListener(this);
        tvGps.setOnClickListener(this);
        tvTag.setOnClickListener(this);
        tvCate.setOnClickListener(this);
        org_type.setOnClickListener(this);

        tvContact.setOnClickListener(this);

        topBar.getRightTextView().setOnClickListener(this);

        etName.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etName));
        etDetailLocation.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etDetailLocation));

        mPresenter.start();
    }

    @Override
    protected String getPageName() {
        return "销售添加机构";
    }

    private void initCacheGps() {
        districtCode = mPresenter.getSaveDistrict();

        if (!TextUtils.isEmpty(districtCode)) {

            // The district text and tag are set only once location data has loaded; until then
            // tapping the GPS field sends no district.
            LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    tvLocation
                            .setText(LocationModelImpl.getInstance()
                                    .getFormedString(districtCode));
                    tvLocation.setTag(districtCode);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if(v==tvTag){
            Intent intent=new Intent(this, CategoryTagsActivity.class);
            // Before the first tag pick the tag is null, so no selectedIds extra is sent.
            // String.valueOf turns a null category tag into "null", but the tag is set in
            // initViews3.
            if (tvTag.getTag()!=null) {
                intent.putExtra("selectedIds", String.valueOf(tvTag.getTag()));
            }
            intent.putExtra("selectedCate",String.valueOf(tvCate.getTag()));
            startActivityForResult(intent,REQ_TAG);
        }else if(v==tvCate){
            Intent intent=new Intent(this, OrgTypeActivity.class);
            startActivityForResult(intent,REQ_CATE);
        }else if(v==tvGps){
            Intent intent=new Intent(this, GpsPoiSearchActivity.class);
            String district=tvLocation.getText().toString();
            // The tag on tvLocation is set only once a district is known; without it no
            // district is passed.
            if (tvLocation.getTag()!=null) {
                intent.putExtra("district",tvLocation.getTag().toString());
            }
            intent.putExtra("latitude",currentLa);
            intent.putExtra("longitude",currentLo);
            startActivityForResult(intent, REQ_GPS);
        }else if(v==tvLocation){
            // districtCode is the last district chosen on the location screen, from the GPS
            // picker, or from the cache.
            LocationSelectActivity.start(this, REQ_LOCATION, districtCode,true, true, false,
                    false, false);
        }else if(v==topBar.getRightTextView()){
            submit();
        }else if(v==tvContact){
            ContractUtils.toContract(this,REQ_CONTACT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled picker leaves the earlier values in
        // place.
        if(resultCode == Activity.RESULT_OK){
            if(REQ_TAG==requestCode){
                String names=data.getStringExtra("feedBackNames");
                String ids=data.getStringExtra("feedBackIds");
                tvTag.setText(names);
                tvTag.setTag(ids);
            }else if(REQ_CATE==requestCode){
                String lName=data.getStringExtra("lname");
                String lId = data.getStringExtra("lide");

                //分类已修改，则重置标签
                if(!TextUtils.equals(lId, (String) tvCate.getTag())){
                    tvTag.setText("");
                    tvTag.setTag("");
                }
                tvCate.setTag(lId);
                tvCate.setText(lName);
            }else if(REQ_GPS==requestCode){
                // Missing extras default to 0.
                la=data.getDoubleExtra("result_latitude",0);
                lo=data.getDoubleExtra("result_longitude",0);
                String requestDistrict=data.getStringExtra("result_district");
                // The district changes only when the GPS result carries one; otherwise the earlier
                // district stays.
                if(!TextUtils.isEmpty(requestDistrict)){
                    tvLocation.setTag(requestDistrict);
                    tvLocation.setText(LocationModelImpl.getInstance().getFormedString(requestDistrict));
                    districtCode = requestDistrict;

                }
                currentLa = la;
                currentLo = lo;

                // The text puts latitude after N and longitude after E, and the tag stores
                // "lo,la"; submit sends that tag as rbigps.
                tvGps.setText("N"+CoverLatlngUtil.convertToSexagesimal(la)+",E"+ CoverLatlngUtil.convertToSexagesimal(lo));
                // For example, la=31.2 and lo=121.5 give the tag "121.5,31.2".
                tvGps.setTag(lo+","+la);
            }else if(REQ_LOCATION==requestCode){
                String value = data.getStringExtra("value");
                String district = data.getStringExtra("code");
                districtCode = data.getStringExtra("code");
                currentLa=data.getDoubleExtra("location_La", 0);
                currentLo=data.getDoubleExtra("location_Lo",0);

                tvLocation.setText(value);
                tvLocation.setTag(district);


            }else if(REQ_CONTACT==requestCode){

                // An empty phone from the picked contact is taken as missing contact permission;
                // otherwise the number is filled in with its spaces removed.
                if(!TextUtils.isEmpty(ContractUtils.readContract(this,data).phone)){
                    ContractUtils.ContractUser contractUser= ContractUtils.readContract(this,data);
                    etPhone.setText(contractUser.phone.replace(" ",""));
                }else{
                    toastCenter("请开启读取手机联系人权限");
                }

            }
        }

    }

    private void submit() {
        // When the box is unchecked testorg goes back to its default, so a value set by an
        // earlier submit does not stay.
        data.testorg = checkBox.isChecked() ? "01" : new SaleAddOrgData().testorg;
        // All fields are overwritten before validation, so a failed check still leaves the new
        // values in data.
        data.chancetype="10";
        data.rbioname=etName.getText().toString();
        // tvTag's tag is a comma-separated id list; it is null before any pick and "" after a
        // category change.
        data.rbiotype=(String) tvTag.getTag();
        data.rbiphone=etPhone.getText().toString().replace(" ","");
        data.rbidistrict=(String)tvLocation.getTag();
        data.rbiaddress=etDetailLocation.getText().toString();
        data.rbigps=(String)tvGps.getTag();
        data.rbiintroduction=etDesc.getText().toString();

        data.cate =  (String)tvCate.getTag();
        // bigtype comes from the parent category of the first tag id and is set only when tags
        // exist, so an earlier value survives otherwise.
        if(!TextUtils.isEmpty(data.rbiotype))
            data.bigtype=CategoryUtil.getFatherCategoryByChildId(data.rbiotype.split(",")[0]).lid;

        // The checks run in a fixed order, and only the first missing field is reported before
        // returning.
        if (TextUtils.isEmpty(data.cate)) {
            Toast.makeText(this, "请选择机构类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(data.rbioname)) {
            Toast.makeText(this, "请填写机构名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(data.rbiotype)) {
            Toast.makeText(this, "请选择机构标签", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(data.rbidistrict)) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(data.rbiaddress)) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // tvGps's tag is set only by a GPS pick, so passing this check also means la and lo came
        // from that pick.
        if (TextUtils.isEmpty(data.rbigps)) {
            Toast.makeText(this, "请获取定位", Toast.LENGTH_SHORT).show();
            return;
        }

        // Nothing is sent until the user confirms; commit runs from the dialog's click callback.
        new IOSStyleDialog(this, "您确认要提交吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit();
            }
        }).show();

    }

    private void commit() {
        // The same data object goes to the presenter on every commit.
        mPresenter.commit(data);
    }

    @Override
    public void setPresenter(SaleAddOrgContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setHudShowing(boolean isShow) {
        // hud is created in initViews3, so this relies on that having run.
        if (isShow) hud.show();
        else hud.dismiss();
    }

    @Override
    public void toastCenter(@NonNull String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void sendAddSucceedEventAndFinish(@NonNull AddOrgResponseBean responseBean) {
        // Uses la/lo from the GPS pick, not currentLa/currentLo, so the event carries the point
        // the user chose.
        AddOrgEvent event = new AddOrgEvent(responseBean.rbiid, lo, la);
        RxBus.getInstance().post(event);

        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
