/*
 * Collects a nickname, identity details, a reason and up to nine pictures for an identity-check
 * request. IdentityCheckPresenter owns the picture list and pushes it back through
 * setImageVideoListData. A caller may pass earlier answers as JSON through start, and initData
 * uses them to prefill the inputs and the grid. Tapping the top bar's right text has the presenter
 * validate the form via getIdentityCheckInfo and start the upload service. The outcome arrives
 * later as an RxBus event, while the picker and the description screen report back through
 * onActivityResult with request codes 2 and 3.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter.IdentityCheckAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter.IdentityCheckCallBack;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter.IdentityCheckViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.even.IdentityCheckErrorEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.even.IdentityCheckEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.release_add_desc.ReleaseAddDescActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

import rx.functions.Action1;

public class IdentityCheckActivity extends BaseActivity implements IdentityCheckContract.View {
    private ItemTouchHelper helper;
    @BindView(R.id.recyclerview_image_video)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_informations)
    EditText etInformations;
    private IdentityCheckAdapter mAdapter;
    private IdentityCheckContract.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Slot index where the next picked item or edited description lands; it is set from the tapped
     * cell before the picker or description screen opens, and advanced once per picked item in
     * onActivityResult.
     */
    private int mAddPosition = 0;
    /**
     * Earlier answers parsed from the "args_find_user_v" extra; null when the screen was opened
     * without them.
     */
    private FindUserVBean.MapBean mUserInfobean;


    /**
     * The bean travels as a JSON string in the Intent; with a null bean this behaves like the
     * two-argument start, and the caller gets the result under requestCode.
     */
    public static void start(Activity activity, FindUserVBean.MapBean userInfoBean, int requestCode) {
        Intent intent = new Intent(activity, IdentityCheckActivity.class);
        if (userInfoBean != null)
            intent.putExtra("args_find_user_v", new Gson().toJson(userInfoBean));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IdentityCheckActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_identity_check;
    }

    @Override
    public void setPresenter(IdentityCheckContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // the presenter registers itself through setPresenter
        new IdentityCheckPresenter(this);
        // The presenter must exist before initView and initData, since both call it, and initView
        // must run first because it parses mUserInfobean, which initData reads.
        initView();
        initData();
        rxBusRegister();
    }

    private void initView() {
        String json = getIntent().getStringExtra("args_find_user_v");
        // Without the extra the JSON is null and Gson returns null, so initData falls back to a
        // grid holding only the add slot.
        mUserInfobean = new Gson().fromJson(json, FindUserVBean.MapBean.class);
        hud = KProgressHUD.create(this);
        // Three columns, with each cell given 2dp of horizontal spacing on both sides by the
        // decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new IdentityCheckAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(IdentityCheckActivity.this, 2.0F);
                outRect.right = ViewUtils.dp2px(IdentityCheckActivity.this, 2.0F);
            }
        });

        mAdapter.setIdentityCheckCallBack(new IdentityCheckCallBack() {
            @Override
            public void longClickItem(ImageVideoItem bean, int position, IdentityCheckViewHolder holder) {
            }

            @Override
            public void clickItem(ImageVideoItem bean, int position) {
                // Recording the position first lets a picker result fill from this cell onward;
                // the trailing placeholder opens the picker, any other cell opens a preview.
                mAddPosition = position;
                if (mPresenter.isLastPlaceholderItem(bean)) {
                    showUploadSelectList();
                } else {
                    mPresenter.startMediaBrowerActivity(IdentityCheckActivity.this, bean);
                }
            }

            @Override
            public void addDescClick(ImageVideoItem bean, int position) {
                if (bean != null) {
                    mAddPosition = position;
                    // Request code 3 sends the returned description to processItemDesc for the
                    // cell at mAddPosition.
                    ReleaseAddDescActivity.start(IdentityCheckActivity.this, bean.desc, 3);
                }
            }


            @Override
            public void deleteImgAndVideo(ImageVideoItem bean, int position) {
                if (bean != null) {
                    mPresenter.deleteImageVideo(bean, position);
                }
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The HUD only appears, and the service only starts, if getIdentityCheckInfo
                // returns a non-null bean.
                mPresenter.startUploadService(IdentityCheckActivity.this);
            }
        });
        etInformations.addTextChangedListener(new MaxEditTextWatcher(0,18,this, etInformations)) ;
        etContent.addTextChangedListener(new MaxEditTextWatcher(0,1000,this, etContent)) ;
    }

    private void rxBusRegister() {
        // Every RxBus object arrives here and is filtered by type: a success event dismisses the
        // HUD and shows a dialog whose button sets RESULT_OK and finishes, and an error event
        // dismisses the HUD and toasts its message.
        RxBusUtils.registerWithOnDestoryRelease(this,this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o instanceof IdentityCheckEven){
                    dismissHud();
                    DialogUtil.getInstance().showCommitSuccesDialog(IdentityCheckActivity.this, R.mipmap.succes_ico, "提交成功", "我们会尽快审核，请关注消息反馈", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
                        @Override
                        public void commit() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }else if(o instanceof IdentityCheckErrorEven){
                    dismissHud();
                    String error = ((IdentityCheckErrorEven) o).errorMsg;
                    toToastMsg(error);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    private void initData() {
        // Each saved field is copied only when non-empty, so blank values leave the inputs
        // untouched; without saved pictures the grid still gets its add slot.
        if(mUserInfobean==null){
            mPresenter.firstLoadPlaceholder();
        }else{
            if(!TextUtils.isEmpty(mUserInfobean.uname)){
                etNickname.setText(mUserInfobean.uname);
            }
            if(!TextUtils.isEmpty(mUserInfobean.informations)){
                etInformations.setText(mUserInfobean.informations);
            }
            if(!TextUtils.isEmpty(mUserInfobean.reason)){
                etContent.setText(mUserInfobean.reason);
            }
            if(!TextUtils.isEmpty(mUserInfobean.picurl)){
                mPresenter.loadPreviousImages(mUserInfobean.picurl);
            }else {
                mPresenter.firstLoadPlaceholder();
            }
        }

    }

    private void showUploadSelectList() {
        // Requests at most nine minus the current real items, e.g. with two pictures already shown
        // the picker allows seven more.
        MatissePhotoHelper.selectPhotoChooseRequestCode(this, 9 - mPresenter.getNowImageVideoListCount(), 2, MimeType.ofImage());
    }

    @Override
    public void toToastMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void setImageVideoListData(List<ImageVideoItem> list) {
        // Null or empty lists are ignored, so the adapter keeps whatever it showed before.
        if (list != null && !list.isEmpty()) {
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyItemMoved(int dragPosition, int dropPosition) {
        mAdapter.notifyItemMoved(dragPosition, dropPosition);
    }

    @Override
    public IdentityCheckUploadBean getIdentityCheckInfo() {
        // Returns null after a toast when a rule fails: nickname and identity details are
        // required, and with no pictures the reason must be non-empty, e.g. an empty reason with
        // zero pictures is rejected while an empty reason with one picture passes.
        String nickName = String.valueOf(etNickname.getText());
        String informations = String.valueOf(etInformations.getText());
        String reason = String.valueOf(etContent.getText());
        IdentityCheckUploadBean checkBean = new IdentityCheckUploadBean();
        // Fetched before the checks; getUploadImageList drops a trailing placeholder from the
        // presenter's list, so only real items come back.
        List<ImageVideoItem> uploadImageList = mPresenter.getUploadImageList();
        if(TextUtils.isEmpty(nickName)){
            toToastMsg("昵称不能为空");
            return null;
        }

        if(TextUtils.isEmpty(informations)){
            toToastMsg("身份信息不能为空");
            return null;
        }
        if( uploadImageList == null || uploadImageList.isEmpty()){
            if(TextUtils.isEmpty(reason)){
                toToastMsg("认证原因或者证明材料至少提交一种");
                return null;
            }
        }
        checkBean.nickname =nickName;
        checkBean.informations  =informations;
        checkBean.reason = reason ;
        checkBean.imageVideoItemList = uploadImageList;
        return checkBean;
    }

    @Override
    public void showHud(String content) {
        // Uses the single HUD created in initView.
        hud.show();
        hud.setLabel(content);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Picked paths fill consecutive slots from the tapped cell, e.g. two picks from the
            // placeholder at index 0 go to 0 and 1; paths MediaTypeUtils.isVideo accepts are added
            // as video, the rest as images, and the grid refreshes once after the loop.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (MediaTypeUtils.isVideo(imagePath)) {
                    mPresenter.addVideoFromMedia(imagePath, mAddPosition++);
                } else {
                    mPresenter.addImageFromMedia(imagePath, mAddPosition++);
                }
            }
            mPresenter.notifyAdapter();
        }else if(requestCode == 3&&resultCode==RESULT_OK){
            // Applies the returned description to the cell recorded when its add-description
            // button was tapped.
            mPresenter.processItemDesc(data,mAddPosition);
        }
    }
}
