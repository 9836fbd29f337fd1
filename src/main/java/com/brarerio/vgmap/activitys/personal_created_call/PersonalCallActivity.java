/*
 * Collects a name, a description and up to nine pictures, then submits them as a personal call for
 * the organization named in the launching intent. Pictures come from the intent as comma-separated
 * URLs or from the photo picker. Each one becomes a removable grid cell, and its path is kept in
 * imageFiles. On commit, createCall checks the form and asks for login when needed. save() then
 * compresses the local files and hands them to the presenter. A successful reply opens a dialog
 * offering to share, and the page finishes after the user shares or declines.
 */
package com.brarerio.vgmap.activitys.personal_created_call;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.login_dialog.LoginDialogFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.vselected.constants.Constants;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.LoginPersonalCallEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.FileUtils;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人打call提交页面
 *
 */

public class PersonalCallActivity extends BaseActivity implements View.OnClickListener, PersonalCallContract.View {


    /**
     * Intent extra keys: the URL list is comma-separated, and the descriptions are a JSON string
     * array matched to the URLs by index.
     */
    public static final String ARG_PIC_URLS = "arg_pic_urls";
    public static final String ARG_PIC_DESCS = "arg_pic_descs";
    public static final String KEY_ORG_JSONDATA = "key_org_jsondata";


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cgv)
    CustomGridView customGridView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Add-picture cell created in code; it stays the last child of the grid, so picked images are
     * inserted before it.
     */
    private ImageView imgAddImg;
    private LoginDialogFragment mLoginDialogFragment;

    public static final String CALL_RBIID = "rbiid";
    public static final String CALL_ORGID = "orgid";
    private String rbiid;
    private String orgid;
    KProgressHUD progressHud;
    public static final int MAX_PIC_COUNT = 9;
    /**
     * Written by save() and read again in its network callback to decide whether the temporary
     * compression folder is deleted; an entry stays null when its path is not an existing local
     * file.
     */
    File[] compressedFiles;

    /**
     * Holds each grid image's URL or path in display order; its size drives the nine-picture limit
     * and the commit checks.
     */
    private List<String> imageFiles = new ArrayList<>();/*图片数组*/

    private PersonalCallContract.Presenter mPresenter;
    String orgJsonData;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter's constructor calls setPresenter back on this view, which is how
        // mPresenter gets set before any submission.
        new PersonalCallPresenter(this);
        progressHud = HUDUtils.create(this, "正在提交");
        // Read with literal keys that equal CALL_RBIID and CALL_ORGID.
        rbiid = getIntent().getStringExtra("rbiid");
        orgid = getIntent().getStringExtra("orgid");
        orgJsonData = getIntent().getStringExtra(KEY_ORG_JSONDATA);
        // Must run before any addItem, because addItem inserts at childCount - 1 so that new
        // images land in front of this cell.
        addDefaultImage();

        String photo_urls = getIntent().getStringExtra(ARG_PIC_URLS);
        // Both fields re-evaluate the commit button's look on every edit.
        etContent.addTextChangedListener(new EditOnclick());
        etName.addTextChangedListener(new EditOnclick());
        if (!TextUtils.isEmpty(photo_urls)) {
            String[] thumbnails = photo_urls.split(",");
            String json = getIntent().getStringExtra(ARG_PIC_DESCS);
            String[] descs = null;
            if (!TextUtils.isEmpty(json)) {
                // Descriptions are only parsed when the string looks like a JSON array; otherwise
                // every image gets no title.
                if (json.startsWith("[") && json.endsWith("]")) {
                    descs = new Gson().fromJson(json, String[].class);
                }
            }
            if (thumbnails.length > 0) {
                for (int i = 0; i < thumbnails.length; i++) {
                    String title = null;
                    // Descriptions pair with URLs by index, so URLs "a,b,c" with ["x"] get the
                    // titles x, null, null.
                    if (descs != null && i < descs.length) {
                        title = descs[i];
                    }
                    addItem(thumbnails[i], title);
                }
            }
        }
        setTextChangelistener();
    }

    @Override
    protected String getPageName() {
        return "打call提交";
    }

    private void setTextChangelistener() {
        // The second arguments are 800 (100*8) for the content and 8 for the name; these watchers
        // are added after the EditOnclick ones.
        etContent.addTextChangedListener(new MaxEditTextWatcher(0,100*8,this,etContent));
        etName.addTextChangedListener(new MaxEditTextWatcher(0,8,this,etName));
    }

    private void addItem(String url, String desc) {
        View childView = LayoutInflater.from(this).inflate(R.layout.item_img_with_del, customGridView, false);
        ImageView imageView = (ImageView) childView.findViewById(R.id.img);
        Glide.with(this).load(url).into(imageView);
        View del = childView.findViewById(R.id.del);
        TextView textView = (TextView) childView.findViewById(R.id.tv_desc);
        // The caption view stays hidden even when a description is given; the text is only stored
        // on it as its text and tag.
        textView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(desc)) {
            textView.setText(desc);
            textView.setTag(desc);
        }
        imageFiles.add(url);
        // Inserting at childCount - 1 keeps the add cell last: when the add cell is the only
        // child, the first image goes to index 0.
        customGridView.addView(childView, customGridView.getChildCount() - 1);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customGridView.removeView(childView);
                // Removes the first equal entry, so if the same path were added twice, one entry
                // remains after one delete.
                imageFiles.remove(url);
                judgeCanCommit();
            }
        });
    }

    private void addDefaultImage() {
        imgAddImg = new ImageView(this);
        imgAddImg.setImageResource(R.mipmap.add_img);
        imgAddImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgAddImg.setOnClickListener(this);
        customGridView.addView(imgAddImg);
        customGridView.requestLayout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    /**
     * 处理选择图片的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK receives results for its own request codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MatissePhotoHelper.REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    // The picker's result list is read again on each pass, and its size bounds the
                    // loop.
                    for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                        String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                        File file = new File(path);
                        // A zero-length file stops the loop with a toast. Images from earlier
                        // indexes are already in the grid, and judgeCanCommit is skipped.
                        if (file.length() == 0) {//如果有不合法的图片则放弃选取，只允许选取的图片全部合法才行
                            ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                            return;
                        }
                        addItem(path, null);

                    }
                    judgeCanCommit();
                }
                break;

        }
    }

    private void save() {
        // Repeats the size checks because save() is also reached from the login callback.
        if (imageFiles == null || imageFiles.size() == 0) {
            ToastUtil.toastCenter(this, "至少选择一张图片");
            return;
        } else if (imageFiles.size() > MAX_PIC_COUNT) {
            ToastUtil.toastCenter(this, "最多只能选择" + MAX_PIC_COUNT + "张图片");
            return;
        }
        // Paths are joined with commas and split again; "a.jpg" and "b.jpg" become "a.jpg,b.jpg,",
        // and after the trailing comma is cut they split into two entries.
        String files="";
        for(String file:imageFiles){
            files =files.concat(file).concat(",");
       }
        if(!TextUtils.isEmpty(files)){
            files = files.substring(0,files.length()-1);
            String[] strings = files.split(",");
            compressedFiles = new File[strings.length];
            for(int i =0;i<strings.length;i++){
                try {
                    File file = new File(strings[i]);
                    // Only existing local files are compressed into the temporary folder, which is
                    // created on demand; a failed compression is logged and leaves that slot null.
                    if(file.exists()){
                        File directory = new File(Constants.TMP_DirectoryPath);
                        if(!directory.exists()){
                            directory.mkdir();
                        }
                        compressedFiles[i] = new Compressor(MyApplication.getContext())
                                .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                .compressToFile(new File(strings[i]));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The HUD is shown before the request and dismissed in either callback.
        progressHud.show();
        mPresenter.personalcall(rbiid, orgid, etName.getText().toString(), etContent.getText().toString(),compressedFiles, new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Callbacks may arrive after the page closes; returning early avoids touching a
                // finishing activity.
                if (isFinishing()) {
                    return;
                }
                BaseResponseBean body = response.body();
                progressHud.dismiss();
                // When the body is null, a failure message is shown.
                if (body != null) {
                    /*删除缓存文件夹文件*/
                    if (compressedFiles != null) {
                        // Temporary compressed copies are removed only when the server returned a
                        // body.
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }
                    if(body.isSucceed()){
                        showCallHintDialog();
                        // Screens subscribed to the bus are told that a call was made.
                        RxBus.getInstance().post(new LoginPersonalCallEvent("call"));
                    }else {
                        ToastUtil.toastCenter(PersonalCallActivity.this, "打call失败:" + body.errmsg);
                    }
                } else {
                    ToastUtil.toastCenter(PersonalCallActivity.this, "打call失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                progressHud.dismiss();
                ToastUtil.toastCenter(PersonalCallActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_call;
    }


    @Override
    public void onClick(View v) {
        if (v == imgAddImg) {
            // The limit is written as the literal 9, matching MAX_PIC_COUNT.
            if (imageFiles.size() >= 9) {
                ToastUtil.toastCenter(this, "最多只能选择9张图片");
            } else {
                // Asks the picker only for the free slots: with 4 images held, at most 5 more can
                // be picked.
                int selectAmount = 9 - imageFiles.size();
                MatissePhotoHelper.selectPhoto(this, selectAmount, MimeType.ofImage());
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                createCall();
                break;
            default:
                break;
        }
    }

    private void createCall() {
         // Checks run in order and stop at the first failure: name, non-empty content, at least 20
         // characters of trimmed content, then at least one picture.
         if (TextUtils.isEmpty(etName.getText().toString())) {
           ToastUtil.toastCenter(this,"请填写姓名");
           return;
         }
         if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtil.toastCenter(this,"请填写说明");
           return;
         }
         if(etContent.getText().toString().trim().length()<20){
           ToastUtil.toastCenter(this,"内容不足20个字哦~");
           return;
         }
        if(imageFiles==null||imageFiles.size()==0){
           ToastUtil.toastCenter(this,"请至少选择一张图片");
           return;
         }
        // When the user is not logged in, submission waits for the login dialog; a login error
        // leaves the dialog open and nothing is sent.
        if(!UserRepository.getInstance().userIsLogin()){
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            mLoginDialogFragment = LoginDialogFragment.getInstance();
            mLoginDialogFragment.setLoginCallBack(new BaseCallback<UserBean>() {
                @Override
                public void onSucceed(UserBean bean) {
                    mLoginDialogFragment.dismiss();
                    /*登录后执行提交操作*/
                    save();
                }
                @Override
                public void onError(String errmsg){}
            });
            mLoginDialogFragment.show(supportFragmentManager,"login_dialog");
         } else {
            /*已登录，执行提交操作*/
            save();
         }
    }

    /*显示Call 提示弹窗*/
    private void showCallHintDialog() {
        DialogUtil.showCallHintDialog(this, "打call成功", "可以麻烦您分享一下朋友圈吗？不胜感激", "去分享", "算了吧", true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Button index 1 is the share choice; any other button closes the page.
                        if (which == 1) {/*点击：去分享*/
                            shareCall();
                        } else {/*点击：算了吧*/
                            finish();
                        }
                    }
                });
    }

    /*分享call*/
    private void shareCall() {
        // The organization JSON from the intent feeds the share link, with 3 passed as the share
        // item's first argument.
        OrgDetailBean.InfoBean orgInfoBean = new Gson().fromJson(orgJsonData, OrgDetailBean.InfoBean.class);
        UmengShareLinkItem linkItem = UmengShareLinkItem.newInstance(3, orgInfoBean, false);
        UmengShareManager shareManager = new UmengShareManager();
        // Every outcome of sharing, including cancel and error, closes the page.
        shareManager.share(this, linkItem, new SimpleShareListener() {
            @Override
            public void onComplete(int platform) {
                finish();
            }

            @Override
            public void onError(int platform, Throwable error) {
                finish();
            }

            @Override
            public void onCancel(int platform) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this page's bus subscriptions and releases the share SDK's hold on this activity.
        RxBus.getInstance().unSubscribe(this);
        UMShareAPI.get(this).release();
    }

    @Override
    public void setPresenter(PersonalCallContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Only afterTextChanged does work: it refreshes the commit button's look after each edit.
     */
    private class EditOnclick implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            judgeCanCommit();

        }
    }

    /**
     * Only changes the commit button's background. The button looks enabled when the name is
     * non-empty, the trimmed content has at least 10 characters and at least one picture is held.
     * Taps still go through createCall's own checks, which require 20 characters.
     */
    private void judgeCanCommit() {
        if (etName.getText().toString().isEmpty() || etContent.getText().toString().trim().isEmpty() || etContent.getText().toString().trim().length()<10 ||
                (imageFiles == null || imageFiles.size() <= 0)) {
            tvCommit.setBackgroundResource(R.drawable.bg_d1d9df_r_2);
        } else {
            tvCommit.setBackgroundResource(R.drawable.select_001_to_dark_001);
        }
    }
}
