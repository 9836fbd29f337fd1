/*
 * Collects the first step of registering an organization: its type, name, course categories, area,
 * GPS point, address and phone. Pickers are opened with startActivityForResult under the REQ_
 * codes, and onActivityResult writes each answer back. The text a user sees goes into a view, and
 * the matching id or code goes into that view's tag. The next button checks the fields in a fixed
 * order, then hands tags and texts to the presenter. The presenter calls back to show the HUD, a
 * duplicate-name dialog or one of two next screens. An AddOrgEvent on RxBus closes the screen.
 */
package com.brarerio.vgmap.activitys.add_org.one;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.add_org.select_cate.OrgTypeActivity;
import com.brarerio.vgmap.activitys.add_org.three.AddOrgBasicInforActivityThree;
import com.brarerio.vgmap.activitys.add_org.three.AddOrgInfoWithLoginStepTwo;
import com.brarerio.vgmap.activitys.category_info.CategoryTagsActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.search.result.SearchResultMapActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.AddOrgBasicInforData;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.AddOrgEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ContractUtils;
import com.brarerio.vgmap.utils.CoverLatlngUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.weigets.ClearEditText;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import rx.Subscription;
import rx.functions.Action1;

public class AddOrgBasicInfoActivity extends BaseActivity implements AddOrgBasicInfoContract.View {

    /**
     * Intent extra key under which both next screens receive the entered data as JSON.
     */
    public static String ADD_ORG_BASIC_INFOR = "addOrgBasicInforData";

    @BindView(R.id.tv_org_area)
    TextView tvOrgArea;
    @BindView(R.id.et_exp_address)
    ClearEditText etAddress;
    @BindView(R.id.et_org_phone)
    ClearEditText etOrgPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_org_name)
    ClearEditText etOrgName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_cate)
    TextView tvCate;

    private AddOrgBasicInfoContract.Presenter mPresenter;

    private KProgressHUD mHud;

    //申请获取课程分类
    public static final int REQ_TAG = 1;

    //申请获取定位信息
    public static final int REQ_GPS = 2;
    /**
     * District code last chosen. It is passed to the location picker, and the GPS and search
     * screens get it through tvOrgArea's tag.
     */
    private String districtCode;
    /**
     * Last picked latitude and longitude, both 0.0 until a GPS or location result comes back.
     */
    private double currentLa,currentLo;

    //申请获取位置
    public static final int REQ_LOCATION = 3;
    //申请获取联系人
    public static final int REQ_CONTACT = 4;

    //申请获取类型
    public static final int REQ_CATE = 5;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_basic_infor_one;
    }

    /**
     * Closes this screen when any AddOrgEvent is posted. The subscription is stored under this
     * activity so that onDestroy can drop it.
     */
    private void rxBusRegister() {

        Subscription subscription = RxBus.getInstance().doSubscribe(AddOrgEvent.class,
                new Action1<AddOrgEvent>() {
                    @Override
                    public void call(AddOrgEvent addOrgEvent) {
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        // mPresenter is assigned only in setPresenter, and initCacheGps uses it a few lines below,
        // so the presenter has to be built first.
        new AddOrgBasicInfoPresenter(this);
        mHud = HUDUtils.createLight(this);

        rxBusRegister();
        initCacheGps();
        etAddress.addTextChangedListener(new EditOnclick());
        etOrgName.addTextChangedListener(new EditOnclick());

        etOrgName.addTextChangedListener(new MaxEditTextWatcher(0,50, this, etOrgName));

        // Starts with a preset type tag. This lets the type check in logicjudge pass before any
        // type is chosen, and it gives REQ_CATE a tag to compare against.
        tvCate.setTag("S01");
    }

    @Override
    protected String getPageName() {
        return "登记机构-基本信息";
    }

    private void initCacheGps(){
        // If no district was saved, tvOrgArea keeps no tag. Opening the GPS search then passes
        // no district.
        districtCode = mPresenter.getSaveDistrict();

        if(!TextUtils.isEmpty(districtCode)) {
            tvOrgArea.setText(LocationModelImpl.getInstance().getFormedString(districtCode));
            tvOrgArea.setTag(districtCode);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave every field unchanged.
        if (RESULT_OK == resultCode) {
            if (REQ_TAG == requestCode) {

                // Shown names go in the text, and the matching ids go in the tag, which logicjudge
                // checks and sends to the presenter.
                String names = data.getStringExtra("feedBackNames");
                String keys = data.getStringExtra("feedBackIds");
                tvTag.setText(names);
                tvTag.setTag(keys);
                // Rerun after each result that fills a field, like the text watcher does, so
                // tvNext reflects the current field texts.
                TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(),tvTag.getText().toString(),tvOrgArea.getText().toString(),
                        tvCate.getText().toString(),tvGps.getText().toString(),etAddress.getText().toString()},tvNext);
            } else if (REQ_GPS == requestCode) {

                // A missing extra gives 0.0 for that coordinate.
                double latitude = data.getDoubleExtra("result_latitude",0.0);
                double longitude = data.getDoubleExtra("result_longitude",0.0);

                String currentDistrict = data.getStringExtra("result_district");

                // The area is replaced only when the GPS result includes a district; otherwise the
                // earlier area stays.
                if(!TextUtils.isEmpty(currentDistrict)) {
                    tvOrgArea.setTag(currentDistrict);
                    tvOrgArea.setText(LocationModelImpl.getInstance()
                            .getFormedString(currentDistrict));
                    districtCode = currentDistrict;
                }

                // Stored on the presenter class as "longitude,latitude", for example 116.4 and
                // 39.9 give "116.4,39.9". logicjudge only checks that this value is not empty.
                AddOrgBasicInfoPresenter.gps = longitude+","+latitude;

                // This label passes the latitude to the "N" part and the longitude to the "E"
                // part.
                tvGps.setText("N" +CoverLatlngUtil.convertToSexagesimal(latitude) +",E" + CoverLatlngUtil.convertToSexagesimal(longitude));

                currentLa = latitude;
                currentLo = longitude;
                TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(),tvTag.getText().toString(),
                        tvCate.getText().toString(),tvOrgArea.getText().toString(),tvGps.getText().toString(),etAddress.getText().toString()},tvNext);
            } else if(REQ_LOCATION == requestCode){

                String addressCode = data.getStringExtra("value");
                // Overwritten even when the extra is absent, so districtCode and the tag can
                // become null here.
                districtCode = data.getStringExtra("code");

                currentLa = data.getDoubleExtra("location_La", 0.0);
                currentLo = data.getDoubleExtra("location_Lo", 0.0);

                tvOrgArea.setText(addressCode);
                tvOrgArea.setTag(districtCode);
                TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(),tvTag.getText().toString(),
                        tvCate.getText().toString(),tvOrgArea.getText().toString(),tvGps.getText().toString(),
                        etAddress.getText().toString()},tvNext);
            }else if(REQ_CONTACT == requestCode){

                try {
                    // An empty phone shows the permission hint. Any exception while reading shows
                    // the manual-entry hint instead.
                    if(!TextUtils.isEmpty(ContractUtils.readContract(this,data).phone)) {
                        ContractUtils.ContractUser contractUser = ContractUtils.readContract(this,data);

                        // Spaces are stripped from the contact number before it is shown.
                        etOrgPhone.setText(contractUser.phone.replace(" ",""));
                    }else {
                        toastCenter("请开启读取手机联系人权限");
                    }
                } catch (Exception e) {
                    toastCenter("很抱歉未能成功读取，请手动输入~");
                }
            }else if(REQ_CATE == requestCode){

                String lName = data.getStringExtra("lname");
                String lId = data.getStringExtra("lide");
                // Course tags are picked for a given type (tv_tag sends tvCate's tag as
                // selectedCate), so changing the type clears them. logicjudge then asks for the
                // categories again.
                if (!TextUtils.equals(lId, (String) tvCate.getTag())){
                    tvTag.setText("");
                    tvTag.setTag("");
                }

                tvCate.setTag(lId);
                tvCate.setText(lName);

            }
        }
    }

    @OnClick({R.id.rl_gps, R.id.tv_tag, R.id.tv_org_area, R.id.tv_next,R.id.tv_contact,R.id.rl_location,R.id.tv_cate})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_gps:
                intent = new Intent(this, GpsPoiSearchActivity.class);
                //传入之前获取的 districtCode
                intent.putExtra("district",(String) tvOrgArea.getTag());

                intent.putExtra("latitude",currentLa);
                intent.putExtra("longitude",currentLo);
                startActivityForResult(intent, REQ_GPS);

                break;
            case R.id.tv_tag:
                intent = new Intent(this, CategoryTagsActivity.class);
                // Earlier selected ids are passed only when a tag exists, so the picker can
                // preselect them.
                if (tvTag.getTag() != null)
                    intent.putExtra("selectedIds", String.valueOf(tvTag.getTag()));
                intent.putExtra("selectedCate",
                        String.valueOf(tvCate.getTag()));
                startActivityForResult(intent, REQ_TAG);
                break;
            // Tapping the area text does nothing; the area is chosen through rl_location.
            case R.id.tv_org_area:
                break;
            case R.id.tv_next:
                logicjudge();
                break;
            case R.id.rl_location:
                LocationSelectActivity.start(this,REQ_LOCATION,districtCode,true,true,false,false,false);
                break;
            case R.id.tv_contact:

                ContractUtils.toContract(this,REQ_CONTACT);
                break;
            case R.id.tv_cate:
                startActivityForResult(new Intent(this, OrgTypeActivity.class), REQ_CATE);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failing one shows a toast. The presenter is
     * called only when every check passes.
     */
    private void logicjudge() {
        if (tvCate.getTag() == null || TextUtils.isEmpty(tvCate.getTag().toString()))
            toastCenter("请选择机构类型");
        else if (TextUtils.isEmpty(AddOrgBasicInfoPresenter.gps))
            toastCenter("请获取定位信息");
        else if (TextUtils.isEmpty(etOrgName.getText().toString()))
            toastCenter("请输入机构名称");
        else if (tvTag.getTag() == null || TextUtils.isEmpty(tvTag.getTag().toString()))
            toastCenter("请选择课程分类");
        else if (TextUtils.equals("请选择", tvOrgArea.getText().toString()))
            toastCenter("请选择所在地区");
        else if (TextUtils.isEmpty(etAddress.getText().toString()))
            toastCenter("请输入详细地址");
        else {
            // tvTag's tag is passed both as the second and the sixth argument.
            mPresenter.logicjudge(
                    etOrgName.getText().toString(),
                    (String) tvTag.getTag(),
                    (String) tvOrgArea.getTag(),
                    etAddress.getText().toString(),
                    etOrgPhone.getText().toString(),
                    (String) tvTag.getTag(),
                    (String) tvCate.getTag()
            );

        }
    }

    @Override
    public void setPresenter(AddOrgBasicInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toastCenter(@NonNull String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription that rxBusRegister stored under this activity.
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void toAddOrgBasicInfoThree(@NonNull AddOrgBasicInforData data) {
        Intent intent = new Intent(getContext(), AddOrgBasicInforActivityThree.class);
        // The data is sent as a Gson JSON string under ADD_ORG_BASIC_INFOR, so the receiving
        // screen has to parse it back.
        intent.putExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR, new Gson().toJson(data));
        startActivity(intent);
    }

    @Override
    public void toAddOrgBasicInfoThreeWithLogin(@NonNull AddOrgBasicInforData data) {
        Intent intent = new Intent(getContext(), AddOrgInfoWithLoginStepTwo.class);
        intent.putExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR, new Gson().toJson(data));
        startActivity(intent);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    /**
     * The confirm callback lets the presenter go on to the next step. The cancel callback opens
     * the map search for the entered name instead.
     */
    @Override
    public void showRepeatDialog(String name) {

        DialogUtil.showConcernReminderWithColorDialog(this, "友情提示", name,
               "去搜索", "继续登记",0,0, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {

                        mPresenter.toNextActivity();
                    }

                    @Override
                    public void cancel() {
                        toSearchActivity();
                    }
                });
    }

    /**
     * Sends the trimmed name as the keyword, along with the district tag and the last coordinates,
     * which are 0.0 if none were picked.
     */
    private void toSearchActivity(){
        Intent intent = new Intent(this, SearchResultMapActivity.class);
        //还要传一个关键字
        intent.putExtra("keyword", etOrgName.getText().toString().trim());
        //还要传districtCode,经纬度
        intent.putExtra("district", (String) tvOrgArea.getTag());
        intent.putExtra("la", currentLa);
        intent.putExtra("lo", currentLo);

        startActivity(intent);

    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * Attached only to the name and address fields, so phone edits do not refresh tvNext.
     */
    private class EditOnclick implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Runs after every edit, so tvNext tracks the field texts as the user types.
            TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(),tvTag.getText().toString(),tvCate.getText().toString(),tvOrgArea.getText().toString(),tvGps.getText().toString(),etAddress.getText().toString()},tvNext);
        }
    }
}
