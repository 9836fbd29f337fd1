/*
 * Android screen for editing contact details either for one organisation (phones, WeChat and QQ
 * IDs, a WeChat card image) or for headquarters (the same plus area, GPS point and street
 * address), chosen by the type extra. initViews3 wires the views, then initData reads the extras,
 * creates the presenter and fills the form from a JSON bean. Image picking, cropping and the
 * location, GPS and address editors are child activities whose results come back through
 * onActivityResult and are written into mConnBean. The top bar's right text triggers handleData,
 * which copies the form into that bean and hands it to the presenter. The presenter drives the
 * screen back through the ConnectOneOrgContract.View methods.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.vgmap.activitys.corp.CorpActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConnectOneOrgActivity extends BaseActivity implements ConnectOneOrgContract.View {

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_orgAddress)
    TextView tvOrgAddress;
    @BindView(R.id.img_phone_three)
    ImageView imgPhoneThree;
    @BindView(R.id.et_phone_three)
    EditText etPhoneThree;
    @BindView(R.id.ll_phone_three)
    LinearLayout llPhoneThree;
    @BindView(R.id.img_phone_two)
    ImageView imgPhoneTwo;
    @BindView(R.id.et_phone_two)
    EditText etPhoneTwo;
    @BindView(R.id.ll_phone_two)
    LinearLayout llPhoneTwo;
    @BindView(R.id.img_phone_one)
    ImageView imgPhoneOne;
    @BindView(R.id.et_phone_one)
    EditText etPhoneOne;
    @BindView(R.id.ll_phone_one)
    LinearLayout llPhoneOne;
    @BindView(R.id.et_vxNumber)
    EditText etWxNumber;
    @BindView(R.id.ll_vxNumber)
    LinearLayout llWxNumber;
    @BindView(R.id.et_qqNumber)
    EditText etQQNumber;
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tsm_location)
    TextShowMainView tsmLocation;
    @BindView(R.id.view_right)
    View mViewRight;
    @BindView(R.id.ll_org_qrcode)
    LinearLayout mLlOrgQrcode;
    @BindView(R.id.tsm_gps)
    TextShowMainView tsmGps;
    @BindView(R.id.tsm_address)
    TextShowMainView tsmAddress;
    @BindView(R.id.view_photo_line)
    View mViewPhotoLine;
    @BindView(R.id.ll_us_info)
    LinearLayout llUsInfo;
    @BindView(R.id.ll_total_info)
    LinearLayout llTotalInfo;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.rl_top_info)
    RelativeLayout rlTopInfo;
    /**
     * Intent extra keys the caller must supply: edit type, an app id passed through to the save
     * call, an integer rbiid exposed via getRbiid, and the contact bean serialised as JSON.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_APPID = "appid";
    public static final String ARG_RBIID = "rbiid";
    public static final String ARG_BEAN_JSON = "bean_json";
    private ConnectOneOrgContract.Presenter mPresenter;
    /**
     * Holds EDITTYPE_US or, for any other value, headquarters mode; it decides which bean fields
     * are read and written.
     */
    private int mEditType;
    private KProgressHUD mHud;
    public static final int EDITTYPE_US = 0;
    public static final int EDITTYPE_TOTAL = 1;
    private String appid;
    private int mRbiid;
    private MainEditedBean.MapBean mConnBean;
    /**
     * Last known latitude and longitude, seeded from the bean's gps string or child results and
     * passed to the GPS search screen as its starting point; 0 means nothing is known yet.
     */
    private double currentLa = 0;
    private double currentLo = 0;
    /**
     * Path or URL of the WeChat card image currently shown; empty after deletion. The upload click
     * uses it to open the browser.
     */
    private String mImagePath = "";

    private List<String> picUrlList = new ArrayList<>();
    /**
     * Reused one-item list handed to the photo browser when the existing image is tapped.
     */
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Number of phone rows currently shown, from 1 to 3; the add button is hidden when it reaches
     * 3.
     */
    private int nowPhotoCounts = 1;

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    /**
     * Missing extras default to 0, so an absent type means EDITTYPE_US.
     */
    private void initData() {
        mRbiid = getIntent().getIntExtra(ARG_RBIID, 0);
        appid = getIntent().getStringExtra(ARG_APPID);
        mEditType = getIntent().getIntExtra(ARG_TYPE, 0);
        // The presenter's constructor must register itself through setPresenter, because
        // mPresenter is used on the very next line.
        new ConnectOneOrgPresenter(this);
        mPresenter.start();
        if (mEditType == EDITTYPE_US) {
            llTotalInfo.setVisibility(View.GONE);
            // Gson returns null when the extra is missing; the show methods below then substitute
            // an empty bean.
            mConnBean = new Gson().fromJson(getIntent().getStringExtra(ARG_BEAN_JSON), MainEditedBean.MapBean.class);
            topOrgBar.setTitle("联系我们");
            showOneOrgView();
        } else {
            mConnBean = new Gson().fromJson(getIntent().getStringExtra(ARG_BEAN_JSON), MainEditedBean.MapBean.class);
            llUsInfo.setVisibility(View.GONE);
            // In headquarters mode the add-phone button is hidden, so only the first phone row is
            // shown.
            imgPhoneOne.setVisibility(View.GONE);
            showCompanyView();
            topOrgBar.setTitle("联系总部（建议/投诉/加盟）");
        }
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mHud.setCancellable(false);
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleData();
            }
        });

        // Each of the five inputs gets the same watcher with arguments 0 and 20.
        etPhoneOne.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etPhoneOne));
        etPhoneTwo.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etPhoneTwo));
        etPhoneThree.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etPhoneThree));
        etQQNumber.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etQQNumber));
        etWxNumber.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etWxNumber));
    }

    /*
     * @描述         展示本机构的联系方式
     */
    private void showOneOrgView() {
        mLlOrgQrcode.setVisibility(View.GONE);
        mViewPhotoLine.setVisibility(View.GONE);
        if (mConnBean == null) {
            mConnBean = new MainEditedBean.MapBean();
        }
        tvOname.setText(mConnBean.rbioname);
        tvOrgAddress.setText(mConnBean.rbiaddress);
        if (!TextUtils.isEmpty(mConnBean.rbicontphone)) {
            // Splitting the stored phone string is left to the presenter, which is expected to
            // call back setPhoneText, showTwoAndThreePhone and showPayCount.
            mPresenter.handldePhone(mConnBean.rbicontphone);
        }
        etWxNumber.setText(mConnBean.rbiwsid);
        etQQNumber.setText(mConnBean.rbiqqid);

        if (TextUtils.isEmpty(mConnBean.rbiwechat)) {
            // With no stored image, the plus icon acts as the upload button and the delete icon is
            // hidden. The img_upload click uses that visibility to choose between browsing and
            // picking.
            Glide.with(this).load(R.mipmap.add_ico_plussign).into(imgUpload);
            imgDelete.setVisibility(View.GONE);
        } else {
            imgDelete.setVisibility(View.VISIBLE);
            Glide.with(this).load(mConnBean.rbiwechat).into(imgUpload);
        }
        mImagePath = mConnBean.rbiwechat;

    }

    /*
     * @描述          公司（总部）联系方式编辑
     */
    private void showCompanyView() {
        mLlOrgQrcode.setVisibility(View.VISIBLE);
        if (mConnBean == null) {
            mConnBean = new MainEditedBean.MapBean();
        }
        if (!TextUtils.isEmpty(mConnBean.address)) {
            tvOrgAddress.setText(mConnBean.address);
        }
        if (!TextUtils.isEmpty(mConnBean.contphone)) {
            etPhoneOne.setText(mConnBean.contphone);//联系电话1
        }
        if (!TextUtils.isEmpty(mConnBean.wsid)) {
            etWxNumber.setText(mConnBean.wsid);//微信号
        }
        if (!TextUtils.isEmpty(mConnBean.qqid)) {
            etQQNumber.setText(mConnBean.qqid);//QQ号
        }
        if (!TextUtils.isEmpty(mConnBean.wechat)) {
            //微信名片的展示
            Glide.with(this).load(mConnBean.wechat).error(R.mipmap.pre_default_image).into(imgUpload);
            imgDelete.setVisibility(View.VISIBLE);
            mImagePath = mConnBean.wechat;
        } else {
            Glide.with(this).load(R.mipmap.add_ico_plussign).into(imgUpload);
            imgDelete.setVisibility(View.GONE);
            mImagePath = "";
        }
        //位置相关
        if (!TextUtils.isEmpty(mConnBean.address)) {
            tsmAddress.setRightHintTex(mConnBean.address);
        }
        if (!TextUtils.isEmpty(mConnBean.gps)) {
            // gps is stored as "longitude,latitude": for "116.4,39.9", ss[0] = 116.4 goes to
            // currentLo and ss[1] = 39.9 to currentLa. Any string that does not split into exactly
            // two parts leaves the old coordinates in place.
            String[] ss = mConnBean.gps.split(",");
            if (ss.length == 2) {
                currentLa = Double.parseDouble(ss[1]);
                currentLo = Double.parseDouble(ss[0]);
            }
            tsmGps.setRightHintTex(CommonUtil.getGpsText(mConnBean.gps));
        }
        // The area label is built from district, city and province together.
        tsmLocation.setRightHintTex(CommonUtil.getLocationText(mConnBean.district,mConnBean.city,mConnBean.province));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_connect_one_org;
    }

    @OnClick({R.id.img_location, R.id.rl_top_info, R.id.img_phone_one, R.id.img_phone_two, R.id.img_phone_three, R.id.img_upload, R.id.tsm_location, R.id.tsm_address,
            R.id.tsm_gps, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsm_location:
                toLocationActivity();
                break;
            case R.id.tsm_gps:
                toSelectGpsActivity();
                break;
            case R.id.tsm_address:
                toEditAddressActivity();
                break;
            // Adds a phone row, filling row two before row three. Starting from 1 row, the first
            // click shows row two (count 2) and the second shows row three (count 3), at which
            // point the add button disappears.
            case R.id.img_phone_one:
                if (llPhoneTwo.getVisibility() == View.VISIBLE) {
                    llPhoneThree.setVisibility(View.VISIBLE);
                    // The revealed row starts empty, so handleData does not pick up text left from
                    // an earlier removal.
                    etPhoneThree.setText("");
                    nowPhotoCounts += 1;

                    if (nowPhotoCounts == 3) {
                        imgPhoneOne.setVisibility(View.GONE);
                    }
                } else {
                    llPhoneTwo.setVisibility(View.VISIBLE);
                    etPhoneTwo.setText("");
                    nowPhotoCounts += 1;

                    if (nowPhotoCounts == 3) {
                        imgPhoneOne.setVisibility(View.GONE);
                    }
                }
                break;
            // Removes row two and clears its text so it is skipped on save. The add button
            // reappears unless the count is still 3.
            case R.id.img_phone_two:
                llPhoneTwo.setVisibility(View.GONE);
                etPhoneTwo.setText("");
                nowPhotoCounts -= 1;

                if (nowPhotoCounts != 3) {
                    imgPhoneOne.setVisibility(View.VISIBLE);
                } else {
                    imgPhoneOne.setVisibility(View.GONE);
                }
                break;
            // Same as removing row two, but for row three.
            case R.id.img_phone_three:
                llPhoneThree.setVisibility(View.GONE);
                etPhoneThree.setText("");
                nowPhotoCounts -= 1;

                if (nowPhotoCounts != 3) {
                    imgPhoneOne.setVisibility(View.VISIBLE);
                } else {
                    imgPhoneOne.setVisibility(View.GONE);
                }
                break;
            case R.id.img_upload:
                // A visible delete icon means an image exists: tapping the image opens it full
                // screen; otherwise the picker is opened for a single image.
                if (imgDelete.getVisibility() == View.VISIBLE) {
                    photoList.clear();
                    photoList.add(mImagePath);

                    Intent intent = new Intent(this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("list", photoList);
                    startActivity(intent);

                } else {
                    MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                }
                break;
            case R.id.img_delete:
                // Clears every image field on the bean, so a later save carries no card image in
                // either mode.
                mImagePath = "";
                mConnBean.wechatPath = mImagePath;
                mConnBean.wechat = mImagePath;
                mConnBean.rbiwechat="";
                imgDelete.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.add_ico_plussign).into(imgUpload);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the multi-line editor for the street address under request code 7; the result arrives
     * as result_text.
     */
    private void toEditAddressActivity() {
        Intent intent = new Intent(this, EditOrgInfoMultipleInputActivity.class);
        intent.putExtra("arg_title", "街道地址");
        intent.putExtra("arg_data", mConnBean.address);
        intent.putExtra("org_isfrom_street", true);
        intent.putExtra("orgid", mConnBean.orgid);
        startActivityForResult(intent, 7);
    }

    /**
     * Opens the area picker, preselecting the current district, under request code 1.
     */
    private void toLocationActivity() {
        Intent intent = new Intent(this, LocationSelectActivity.class);
        intent.putExtra("arg_default", mConnBean.district);
        startActivityForResult(intent, 1);
    }

    /**
     * @Description: 界面跳转地图地址搜索
     */
    private void toSelectGpsActivity() {
        Intent intent = new Intent(this, GpsPoiSearchActivity.class);
        if (mConnBean != null && !TextUtils.isEmpty(mConnBean.gps)) {
            String[] ss = mConnBean.gps.split(",");
            if (ss.length == 2) {
                try {
                    currentLa = Double.parseDouble(ss[1]);
                    currentLo = Double.parseDouble(ss[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        intent.putExtra("latitude", currentLa);
        intent.putExtra("longitude", currentLo);
        intent.putExtra("edit_poi", true);
        if (!TextUtils.isEmpty(mConnBean.district)) {
            intent.putExtra("district", mConnBean.district);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    public void setPresenter(ConnectOneOrgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showOrgInfo(@NonNull ConnectOrgBean.ListBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (RESULT_OK == resultCode) {
            if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE) {
                // Each picked file is checked. A zero-length file shows a toast and stops the
                // loop, so later files are not handled.
                for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                    String filePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                    File file = new File(filePath);
                    if (file.length() == 0) {
                        ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                        return;
                    }
                    String realF = CommonUtil.getRealFilePath(ConnectOneOrgActivity.this, Uri.fromFile(file));
                    // Every picked image is sent to the square cropper with the same output file,
                    // chosen.jpg in the external cache directory.
                    gotoTailorActivity(realF, new File(getExternalCacheDir(), "chosen.jpg").getPath());
                }
            } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP) {
                if (data == null) return;
                TailorImageActivity.ClipOptions clipOptions
                        = TailorImageActivity.ClipOptions.createFromBundle(data);
                final String outPutPath = clipOptions.getOutputPath();
                // Memory and disk caching are skipped because the crop output path is reused; a
                // cached copy would show the previous crop.
                Glide.with(this).load(outPutPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUpload);

                mImagePath = outPutPath;
                // wechatPath gets the new local file, while wechat/rbiwechat keep the old value
                // until the save step handles the upload.
                mConnBean.wechatPath = mImagePath;
                imgDelete.setVisibility(View.VISIBLE);

            } else if (requestCode == 6709) {
                //CropActivity crop pic
                handleCorp(data);

            } else if (2 == requestCode) {    //地址搜索返回
                // Stored as "longitude,latitude", the order showCompanyView and
                // toSelectGpsActivity parse back; a missing extra becomes 0.
                mConnBean.gps = String.valueOf(data.getDoubleExtra("result_longitude", 0))
                        .concat(",").concat(String.valueOf(data.getDoubleExtra("result_latitude", 0)));
                //保存返回的坐标以便下个页面gps搜索的定位
                currentLa = data.getDoubleExtra("result_latitude", 0);
                currentLo = data.getDoubleExtra("result_longitude", 0);
                String adress = data.getStringExtra("result_district");
                // City and province codes are derived from the returned district, so all three
                // stay consistent with the chosen point.
                mConnBean.city = LocationModelImpl.getInstance().getCityCode(adress);
                mConnBean.province = LocationModelImpl.getInstance().getProvinceCode(adress);
                mConnBean.district = adress;
                tsmGps.setRightHintTex(CommonUtil.getGpsText(mConnBean.gps));
            }
            // The area picker returns district, province and city directly, plus coordinates that
            // replace the current ones.
            if (1 == requestCode) {  //地址信息返回
                mConnBean.district = data.getStringExtra("result_A");
                mConnBean.province = data.getStringExtra("result_p");
                mConnBean.city = data.getStringExtra("result_c");
                currentLa = data.getDoubleExtra("location_La", 0);
                currentLo = data.getDoubleExtra("location_Lo", 0);
                tsmLocation.setRightHintTex(LocationModelImpl.getInstance().getAllLocationName(mConnBean.district));
            }

            // The street address editor returns the new text, shown as the row's hint.
            if (7 == requestCode) {
                mConnBean.address = data.getStringExtra("result_text");
                tsmAddress.setRightHintTex(mConnBean.address);
            }
        }
    }


    private void gotoTailorActivity(String inputPath, String outputPath) {
        // Aspect ratio 1:1 makes the cropped card square; the result returns under
        // REQUEST_CODE_CLIP.
        TailorImageActivity.prepare()
                .aspectX(1)               // aspect x
                .aspectY(1)               // aspect y
                .inputPath(inputPath)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    /**
     * Starts the alternative cropper with the image URI as a string; its result is handled by
     * handleCorp through request code 6709.
     */
    public void startCorp(Uri uri) {
        Intent intent = new Intent(this, CorpActivity.class);
        intent.putExtra("source", uri.toString());
        startActivityForResult(intent, 6709);
    }

    public void handleCorp(Intent result) {
        // The cropper returns its output as a URI string in destination, which is turned back into
        // a file path for both mImagePath and wechatPath.
        Uri path = Uri.parse(result.getStringExtra("destination"));
        Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgUpload);
        mImagePath = PathUtils.getPath(this, path);
        mConnBean.wechatPath = PathUtils.getPath(this, path);
        imgDelete.setVisibility(View.VISIBLE);
    }

    /*
     * @描述         拼接联系电话并保存
     */
    private void handleData() {
        String phone1 = etPhoneOne.getText().toString().trim();
        String phone2 = etPhoneTwo.getText().toString().trim();
        String phone3 = etPhoneThree.getText().toString().trim();

        //电话拼接
        if (TextUtils.isEmpty(phone1)) {
            phone1 = "";
        }
        // Empty rows are skipped: "123", "" and "789" give "123;789". An empty first phone with
        // "456" in row two gives ";456".
        if (!TextUtils.isEmpty(phone2)) {
            phone1 = phone1 + ";" + phone2;
        }
        if (!TextUtils.isEmpty(phone3)) {
            phone1 = phone1 + ";" + phone3;
        }

        if (mEditType == EDITTYPE_US) {
            mConnBean.rbicontphone = phone1;
            // QQ and WeChat IDs are taken untrimmed, unlike the phones.
            mConnBean.rbiqqid = etQQNumber.getText().toString();
            mConnBean.rbiwsid = etWxNumber.getText().toString();

        } else {
            mConnBean.contphone = phone1; //联系电话1
            mConnBean.wsid = etWxNumber.getText().toString();//微信公众号
            mConnBean.qqid = etQQNumber.getText().toString();//QQ公众号
        }
        // The bean already holds any image or location changes made through the child screens, so
        // this single call carries the whole form.
        mPresenter.onUserClickSave(mConnBean, mEditType, appid);
    }

    @Override
    public void showTwoAndThreePhone(int two, int three) {
        llPhoneTwo.setVisibility(two);
        llPhoneThree.setVisibility(three);
    }

    @Override
    public void setPhoneText(String phone1, String phone2, String phone3) {
        etPhoneOne.setText(phone1);
        etPhoneTwo.setText(phone2);
        etPhoneThree.setText(phone3);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void hideHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.toastCenter(this, text);
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells the caller that the contact data may have changed.
        setResult(RESULT_OK);
        finish();
    }

    //初始化数据
    @Override
    public void initializeData() {
        // Replaces the bean with an empty one and hides the delete icon, discarding what initData
        // loaded.
        mConnBean = new MainEditedBean.MapBean();
        imgDelete.setVisibility(View.GONE);
    }


    //隐藏第一个 + 号
    @Override
    public void dismissFirstPhoneVis() {
        this.imgPhoneOne.setVisibility(View.GONE);
    }

    @Override
    public void showPayCount(int counts) {
        // Sets the phone-row counter that the add and remove clicks compare against 3, so it must
        // match the rows the presenter made visible.
        nowPhotoCounts = counts;
    }

    @Override
    public int getRbiid() {
        return mRbiid;
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, so the caller treats leaving the screen the same as a
        // finished save.
        setResult(RESULT_OK);
        finish();
    }
}
