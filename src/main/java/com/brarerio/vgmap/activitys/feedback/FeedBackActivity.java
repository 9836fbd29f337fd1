/*
 * Shows a feedback form where the user types a problem, attaches up to MAX_PIC_COUNT images and
 * leaves a phone number, then compresses the images into a temporary directory and hands
 * everything to the contract presenter for upload. initData2 wires the form, fills the phone field
 * and preloads images passed in the launching intent. For users who belong to an organization, it
 * also asks the presenter for organization contacts. The presenter is expected to call back
 * initOrgInfo, initDialog and initSalesView, and those fill the sales and customer-service panel.
 * imageFiles mirrors the thumbnails in the grid and is what save reads.
 */
package com.brarerio.vgmap.activitys.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.FeedBackOrgInfoBean;
import com.brarerio.vgmap.vselected.constants.Constants;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.FileUtils;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.PhoneInfoUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 意见反馈页面
 */

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, FeedBackContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cgv)
    CustomGridView customGridView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ck_select)
    CheckBox ckSelect;
    @BindView(R.id.ll_ck_select)
    LinearLayout llCkSelect;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.im_service_head)
    CircleImageView imServiceHead;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.im_sale_head)
    CircleImageView imSaleHead;
    @BindView(R.id.tv_sales_name)
    TextView tvSalesName;
    @BindView(R.id.tv_sales_phone)
    TextView tvSalesPhone;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.rl_select_org)
    RelativeLayout rlSelectOrg;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_sales_service)
    RelativeLayout llSalesService;
    @BindView(R.id.ll_customer_service)
    RelativeLayout llCustomerService;
    @BindView(R.id.img_arrow_down)
    ImageView imgArrowDown;
    /**
     * The "+" tile; onClick compares views against it to tell it apart from image thumbnails.
     */
    private ImageView imgAddImg;
    private TextView tvCurrentDesc;
    public final static String RESULT_IMG_FILE_PATH = "result_path";
    public final static String RESULT_IMG_DESC = "result_desc";
    public final static String ARG_PIC_URLS = "arg_pic_urls";
    public final static String ARG_PIC_DESCS = "arg_pic_descs";
    /**
     * Values sent as acceptFlag: "00" when the checkbox is cleared, "01" when it is ticked.
     */
    public final static String NOACCEPT_PHONE = "00";
    public final static String ACCEPT_PHONE = "01";
    //最多选择9张图片
    public static final int MAX_PIC_COUNT = 9;
    //存放图片路径的集合
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Only assigned in setPresenter; every presenter call below depends on that having happened
     * first.
     */
    private FeedBackContract.Presenter mPresenter;
    /**
     * Filled by save with one slot per attached path; a slot stays null when its file is missing
     * or compression throws.
     */
    File[] compressedFiles;
    String acceptPhoneFlag = ACCEPT_PHONE;//是否同意通话，"00":不同意，“01”：同意，默认同意；
    KProgressHUD loadingHud;
    /**
     * Replaced wholesale by initOrgInfo; initSalesData and the selector click read it by position.
     */
    private List<FeedBackOrgInfoBean.ListBean> mOrgInfo = new ArrayList<>();
    /**
     * Last non-empty phones seen in initSalesData, dialled by the two contact rows; they keep an
     * earlier organization's number when a newly chosen one has none.
     */
    private String mSalePhone;
    private String mMarkerPhone;
    DialogMultiSelect orgSelectDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        //初始化presenter
        new FeedBackPresenter(this);
        loadingHud = HUDUtils.create(this, "正在加载");
        //设置监听
        etContent.addTextChangedListener(new EditOnclick());
        //初始化联系方式
        initPhone();
        // Ticked by default so acceptPhoneFlag starts consistent with ACCEPT_PHONE.
        ckSelect.setChecked(true);
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etContent.setHint("");
                }
            }
        });
        ckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    acceptPhoneFlag = ACCEPT_PHONE;
                } else {
                    acceptPhoneFlag = NOACCEPT_PHONE;
                }
            }
        });
        // 添加图片
        addDefaultImage();

        // ARG_PIC_URLS is a comma-separated path list and ARG_PIC_DESCS a JSON string array
        // matched by index. For example, "a.jpg,b.jpg,c.jpg" with ["x","y"] gives descriptions x,
        // y and null. The JSON is only parsed when the text is bracketed.
        String picUrls = getIntent().getStringExtra(ARG_PIC_URLS);
        if (!TextUtils.isEmpty(picUrls)) {
            String[] urls = picUrls.split(",");
            String[] descs = null;
            String keys = getIntent().getStringExtra(ARG_PIC_DESCS);
            if (!TextUtils.isEmpty(keys) && keys.startsWith("[") && keys.endsWith("]")) {
                Gson gson = new Gson();
                descs = gson.fromJson(keys, String[].class);
            }

            if (urls.length > 0) {
                String desc = "";
                for (int i = 0; i < urls.length; i++) {
                    if (descs == null || i >= descs.length) {
                        desc = null;
                    } else {
                        desc = descs[i];
                    }
                    addItem(urls[i], desc);
                }
            }
        }

        // Organization data is requested only for organization users; otherwise the sales panel
        // keeps its layout visibility.
        if(UserRepository.getInstance().isOrgIdenty()){
            requestOrgData();
        }
        mPresenter.start();
    }



    @Override
    protected String getPageName() {
        return "意见反馈";
    }

    private void initPhone(){
        // Read up front as the fallback for both branches below.
        String nativePhoneNumber= PhoneInfoUtil.getnIstance(this).getNativePhoneNumber();
        //优先从个人信息获取电话号码
        if (UserRepository.getInstance().userIsLogin()) {
            if (UserRepository.getInstance().getUser().getUserBean() != null
                    && UserRepository.getInstance().getUser().getUserBean().user != null) {
                etPhone.setText(UserRepository.getInstance().getUser().getUserBean().user.phone);
            } else {
                if (!TextUtils.isEmpty(nativePhoneNumber)) {
                    etPhone.setText(nativePhoneNumber);
                }
            }
        } else {//未注册没有个人信息，就取本机电话号码
            if (!TextUtils.isEmpty(nativePhoneNumber)) {
                etPhone.setText(nativePhoneNumber);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is checked for zero length. The first empty file stops the loop with a
        // toast, and images earlier in the same batch stay added.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String filePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (new File(filePath).length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    return;
                }
                addItem(filePath, null);
            }
        }
    }

    private class EditOnclick implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only changes the button's look; onViewClicked checks the content again on its own.
            if (etContent.getText().toString().trim().length() > 0) {
                tvCommit.setBackgroundResource(R.drawable.bg_coloraccent_r_2);
            } else {
                tvCommit.setBackgroundResource(R.drawable.bg_commit_no);
            }
        }
    }

    @OnClick({R.id.ll_ck_select, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck_select:
                ckSelect.toggle();
                break;
            case R.id.tv_commit:
                // Empty content blocks submission. A missing phone asks for confirmation only from
                // users who are not logged in; logged-in users go straight to save.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请填写您描述的问题");
                    break;
                }
                if (!UserRepository.getInstance().userIsLogin() && TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showPhontIsNullHint();
                    break;
                }else{
                    save();
                }
                break;
        }
    }

    /**
     * 对话框
     */
    private void showPhontIsNullHint() {
        // Confirming submits without a phone; cancelling leaves the form as it is.
        DialogUtil.showConcernReminderDialog(this, "提示", "您没有填写联系方式，我们可能无法及时解决您的问题，确认提交？", new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {
                save();
            }

            @Override
            public void cancel() {
            }
        });
    }


    private void save() {
        // The grid picker is capped at MAX_PIC_COUNT through onClick, and this check uses the same
        // limit of 9.
        if (imageFiles != null && imageFiles.size() > 9) {
            ToastUtil.toastCenter(this, "最多只能选择9张图片");
            return;
        }
        // Paths are joined with commas, the trailing comma is dropped, and the string is split
        // again. For example, ["/a.jpg","/b.jpg"] gives "/a.jpg,/b.jpg," and then two entries, so
        // compressedFiles has length 2.
        if (imageFiles != null) {
            //解析出图片路径
            String imgpaths = "";
            for (String s : imageFiles) {
                if (s != null) {
                    imgpaths = imgpaths.concat(s).concat(",");
                }
            }
            if (!TextUtils.isEmpty(imgpaths)) { //非空先判断一下
                imgpaths = imgpaths.substring(0, imgpaths.length() - 1);
                String[] split = imgpaths.split(",");
                compressedFiles = new File[split.length];
                //循环判断是不是有空数据
                for (int i = 0; i < split.length; i++) {
                    try {
                        File file = new File(split[i]);
                        if (file.exists()) { //文件存在则压缩到临时目录
                            // The temporary directory is created on demand before Compressor
                            // writes into it, and is removed again in both network callbacks.
                            if (!new File(Constants.TMP_DirectoryPath).exists()) {
                                new File(Constants.TMP_DirectoryPath).mkdir();
                            }
                            compressedFiles[i] = new Compressor(MyApplication.getContext()).setDestinationDirectoryPath(Constants.TMP_DirectoryPath).compressToFile(new File(split[i]));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        loadingHud.setLabel("正在提交");
        loadingHud.show();
        // The presenter receives the raw content and phone text plus the compressed files; all UI
        // feedback comes from this callback.
        mPresenter.createFeedback(FeedBackActivity.this, etContent.getText().toString(), etPhone.getText().toString(), acceptPhoneFlag, compressedFiles, new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A finishing activity skips both cleanup and UI updates here.
                if (isFinishing()) {
                    return;
                }
                //不是空删除临时压缩文件
                if (compressedFiles != null) {
                    FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                }
                BaseResponseBean body = response.body();
                // On a non-success body the HUD is dismissed and a failure message appears.
                loadingHud.dismiss();
                if (body != null && body.isSucceed()) {
                    ToastUtil.toastCenter(FeedBackActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtil.toastCenter(FeedBackActivity.this, "提交失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                //失败删除临时压缩文件
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                if (isFinishing()) {
                    return;
                }
                loadingHud.dismiss();
                ToastUtil.toastCenter(FeedBackActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }


    /**
     * 添加默认图片(+号图片)
     */
    private void addDefaultImage() {
        // Added once during initData2; addItem inserts thumbnails at index 0, so the "+" tile
        // stays last.
        imgAddImg = new ImageView(this);
        imgAddImg.setImageResource(R.mipmap.add_ico_plussign);
        imgAddImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgAddImg.setOnClickListener(this);
        customGridView.addView(imgAddImg);
        customGridView.requestLayout();
    }

    /**
     * Adds a thumbnail, records its path, and gives it a delete button that removes both the view
     * and the path. Items are inserted at the front, so they appear newest first. A description is
     * stored on a view that stays GONE, so it is never shown.
     */
    private void addItem(final String imagePath, final String keys) {
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_img_with_del, customGridView, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
        Glide.with(this).load(imagePath).into(imageView);
        View ivDel = itemView.findViewById(R.id.del);
        TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        tvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(keys)) {
            tvDesc.setText(keys);
            tvDesc.setTag(keys);
        }
        imageFiles.add(imagePath);
        customGridView.addView(itemView, 0);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customGridView.removeView(itemView);
                // Removes the first matching path, so if the same path was added twice, deleting
                // one tile leaves one entry.
                imageFiles.remove(imagePath);
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view == imgAddImg) {
            // Asks the picker for the remaining slots only. For example, with 3 images attached it
            // offers 9 - 3 = 6.
            MatissePhotoHelper.selectPhoto(this, MAX_PIC_COUNT - imageFiles.size(), MimeType.ofImage());
        }
    }

    @Override
    public void setPresenter(FeedBackContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isFinsih() {
        return isFinishing();
    }

    /**
     * Fills the contact panel from mOrgInfo at position; an out-of-range position does nothing.
     * Name and phone views are only overwritten by non-empty values. The sales row and its divider
     * are hidden when the organization has no sales name, and the dropdown arrow is hidden when
     * there is at most one organization.
     */
    public void initSalesData(int position){
        if(mOrgInfo != null && position < mOrgInfo.size()){
            FeedBackOrgInfoBean.ListBean bean = mOrgInfo.get(position);
            if(!TextUtils.isEmpty(bean.getRbioname())){
                tvOrgName.setText(bean.getRbioname());
            }
            if(mOrgInfo.size() <= 1){
                imgArrowDown.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(bean.getSaleuname())){
                vLine.setVisibility(View.VISIBLE);
                llSalesService.setVisibility(View.VISIBLE);
                tvSalesName.setText(bean.getSaleuname());
                if(!TextUtils.isEmpty(bean.getSalephone())){
                    tvSalesPhone.setText(bean.getSalephone());
                    mSalePhone = bean.getSalephone();
                }
            }else {
                vLine.setVisibility(View.GONE);
                llSalesService.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(bean.getMarketuname())){
                tvServiceName.setText(bean.getMarketuname());
            }
            if(!TextUtils.isEmpty(bean.getMarketphone())){
                tvServicePhone.setText(bean.getMarketphone());
                mMarkerPhone = bean.getMarketphone();
            }

            // Avatars always reload; a null or failing URL falls back to the default image.
            Glide.with(this).load(bean.getSalepicsurl())
                    .error(R.mipmap.pre_default_image)
                    .into(imSaleHead);
            Glide.with(this).load(bean.getMarketpicsurl())
                    .error(R.mipmap.pre_default_image)
                    .into(imServiceHead);
        }
    }

    /**
     * Shows the loading HUD, which initSalesView dismisses once the organization data has been
     * applied.
     */
    public void requestOrgData(){
        mPresenter.getOrgInfo();
        loadingHud.show();
    }

    /**
     * Must follow initOrgInfo, because it shows the first organization's contacts from mOrgInfo.
     */
    public void initSalesView(){
        llSales.setVisibility(View.VISIBLE);
        rlSelectOrg.setVisibility(View.VISIBLE);
        initSalesData(0);
        initClickListener();
        loadingHud.dismiss();
    }

    /**
     * Builds the organization selector; it must exist before the selector row is tapped with more
     * than one organization. Picking a row toggles its check mark, switches the panel to that
     * organization and closes the dialog.
     */
    public void initDialog(String[] orgnames){
        orgSelectDialog = new DialogMultiSelect(this, true, orgnames, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView img = (ImageView)view.findViewById(R.id.img_selected);
                img.setVisibility(img.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                initSalesData(position);
                orgSelectDialog.setCurrentPosition(position);
                orgSelectDialog.dismiss();
            }
        });
        orgSelectDialog.setFormat(0);
    }

    /**
     * The selector opens only with more than one organization. The two contact rows dial whatever
     * mSalePhone and mMarkerPhone currently hold.
     */
    public void initClickListener(){
        rlSelectOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOrgInfo.size() > 1){
                    orgSelectDialog.show();
                }
            }
        });
        llSalesService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.callPhone(FeedBackActivity.this, mSalePhone);
            }
        });
        llCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.callPhone(FeedBackActivity.this, mMarkerPhone);
            }
        });
    }

    /**
     * Stores the list reference as given; later positions index into it.
     */
    public void initOrgInfo(List<FeedBackOrgInfoBean.ListBean> data){
        mOrgInfo = data;
    }
}
