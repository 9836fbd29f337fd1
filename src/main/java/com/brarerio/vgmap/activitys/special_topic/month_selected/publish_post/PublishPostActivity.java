/*
 * Drives a screen for writing a post built from text and image/video rows, where a
 * PublishPostContract presenter owns the row list and this activity renders it through
 * PostPublishAdapter. Clicks, picker and camera results, organisation choice and every RxBus event
 * are handed to the presenter, which calls back through the View methods to toast, show the HUD,
 * open dialogs or refresh rows. initData2 must run initView, then initData, then initRxBus,
 * because the presenter has to exist before it is started or fed intent data. The adapter's
 * focusEditInfo.etFocusPosition is shared state: it marks the focused row and is passed to the
 * presenter with picked media. A non-empty ARG_AID switches every publish step to the edit
 * variants.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.permission_dialog.ShowPhotoPermissionDialog;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter.ContentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter.PostPublishAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;
import com.brarerio.vgmap.matisse.internal.utils.MediaStoreCompat;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The View half of the publish contract; mPresenter is assigned only in setPresenter.
 */
public class PublishPostActivity extends BaseActivity implements PublishPostContract.View{

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_select_image)
    ImageView imgSelectImage;
    @BindView(R.id.img_take_image)
    ImageView imgTakeImage;
    @BindView(R.id.img_keyboard)
    ImageView imgKeyboard;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_name_selected)
    TextView tvOrgNameSelected;
    @BindView(R.id.tv_org_address_selected)
    TextView tvOrgAddressSelected;
    @BindView(R.id.rl_org_info_selected)
    RelativeLayout rlOrgInfoSelected;
    @BindView(R.id.fl_recycler)
    FrameLayout flRecycler;

    /**
     * Owns focusEditInfo, whose etFocusPosition is read here, by the layout listener and by the
     * presenter when media is inserted.
     */
    private PostPublishAdapter mAdapter;

    private PublishPostContract.Presenter mPresenter;

    /**
     * Request codes for camera and organisation picker; gallery picks use the literal 100, so all
     * three results are told apart in onActivityResult.
     */
    private static final int REQ_TAKE_PHOTO=88;
    private static final int REQ_SELECT_ORG=99;
    private KProgressHUD hud;
    /**
     * Created lazily on the first camera tap, so it is null after the activity is recreated;
     * savedPhotoPath then supplies the capture path.
     */
    private MediaStoreCompat mediaStoreCompat;
    private String savedPhotoPath;
    private static final String STATE_PHOTO_PATH="state_photo_path";

    /**
     * When this extra is present the screen edits an existing post (history load,
     * reMakePublishData, reOnPublishPost) instead of creating one.
     */
    public static final String ARG_AID="arg_aid";
    public static final String ARG_TID="arg_tid";
    public static final String ARG_TYPE="arg_type";


    /**
     * Does nothing when tid is empty or type is 0; district goes under the literal key
     * "arg_district", which the organisation picker reads later.
     */
    public static void start(Context context, String tid,int type,String district) {
        if(TextUtils.isEmpty(tid)||type==0){
            return;
        }
        Intent intent = new Intent(context, PublishPostActivity.class);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra("arg_district",district);
        context.startActivity(intent);
    }



    /**
     * Same checks as the other overload, plus the aid that puts the screen in edit mode; the
     * context is cast to Activity before starting, so it must be one.
     */
    public static void start(Context context,String aid, String tid,int type,String district) {
        if(TextUtils.isEmpty(tid)||type==0){
            return;
        }
        Intent intent = new Intent(context, PublishPostActivity.class);
        intent.putExtra(ARG_AID,aid);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra("arg_district",district);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_post;
    }

    /**
     * Order matters: initView constructs the presenter that initData and initRxBus then use.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
        initRxBus();
    }

    private void initView(){
        hud=HUDUtils.createLight(this);
        // The result is not kept here; mPresenter is read on the next lines, so the constructor
        // has to hand itself back through setPresenter.
        new PublishPostPresenter(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new PostPublishAdapter();
        mAdapter.setListData(mPresenter.getList());
        recyclerview.setAdapter(mAdapter);


        // Runs on every layout pass, including when the soft keyboard opens or closes, to swap the
        // keyboard icon and keep a focused image/video row above the keyboard.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgKeyboard.setImageResource(KeyboardUtils.isSoftShowing(PublishPostActivity.this)? R.mipmap.jianpan_down_ico:R.mipmap.jianpan_ico);
                Rect rect=new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Example at density 3 with a 60px system bar and a visible bottom of 1200px:
                // keyBottom is 1140, otherHeight is 264 (two 44dp strips), so distance is 876.
                int keyBottom=rect.bottom- ViewUtils.getSystemBarHeight(PublishPostActivity.this);

                int otherHeight=ViewUtils.dp2px(PublishPostActivity.this,44)+ ViewUtils.dp2px(PublishPostActivity.this,44);

                int distance=keyBottom-otherHeight;
                // Returns when the focused row is not laid out on screen, because there is no view
                // to measure.
                View view = recyclerview.getLayoutManager().findViewByPosition(mAdapter.focusEditInfo.etFocusPosition);
                if(view==null){
                    return;
                }
                PostPublishItem item = mPresenter.getList().get(mAdapter.focusEditInfo.etFocusPosition);
                // Only image/video content rows are scrolled; text rows are left to the system.
                if(item instanceof  ContentItem){
                    if(((ContentItem) item).isImageVideo()){
                        int albumY = view.getTop() + view.getHeight();
                        // Continuing the example, a row whose bottom sits at 1000 gives diff 124,
                        // and the list scrolls 124 plus 45dp (135px), i.e. 259px.
                        int diff=albumY-distance;
                        if(diff>0){
                            recyclerview.scrollBy(0, diff + ViewUtils.dp2px(PublishPostActivity.this, 45));
                        }
                    }
                }


            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PostPublishItem>() {
            @Override
            public void onItemClick(PostPublishItem data, int position) {
                if(data.viewType==4){

                }
            }
        });


        // Deleting a media row goes to the presenter; tapping one opens the browser with the JSON
        // and index computed from the whole list for that position.
        mAdapter.setImageVideoListener(new ImageVideoViewHolder.ImageVideoListener() {
            @Override
            public void onClickDelete(int position) {
                mPresenter.onClickDeleteImageVideo(position);
            }

            @Override
            public void onClicImage(ContentItem data,int position) {
                MediaBrowerActivity.start(PublishPostActivity.this, ForumsPublishUtils.getMediaParams(mPresenter.getList(),position).json,
                        ForumsPublishUtils.getMediaParams(mPresenter.getList(),position).index);
            }
        });

        // Back (delete) presses inside a text row go to the presenter, which decides how rows are
        // merged or removed.
        mAdapter.setBackListener(new ContentViewHolder.BackListener() {
            @Override
            public void onBack(int position) {
                mPresenter.onClickEditBack(position);
            }
        });


        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The publish button builds a new post when there is no aid and rebuilds the edited post
        // otherwise.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(getIntent().getStringExtra(ARG_AID))){
                    mPresenter.makeUpPublishData();
                }else{
                    mPresenter.reMakePublishData();
                }

            }
        });

        // Only types 3 and 4 get their own title; other types keep the layout's title.
        int type=getIntent().getIntExtra(ARG_TYPE,0);
        if(type==3){
            topBar.setTitle("我要投稿");
        }else if (type==4){
            topBar.setTitle("图文教程");
        }
    }

    /**
     * The presenter is started before it receives the tid and type, or the history to load in edit
     * mode.
     */
    private void initData(){
        mPresenter.start();

        if(!TextUtils.isEmpty(getIntent().getStringExtra(ARG_AID))){
            mPresenter.setHistoryData(getIntent().getStringExtra(ARG_TID),getIntent().getStringExtra(ARG_AID),
                    getIntent().getIntExtra(ARG_TYPE, 0));
        }else{
            mPresenter.setTidAndType(getIntent().getStringExtra(ARG_TID),
                    getIntent().getIntExtra(ARG_TYPE, 0));
        }

        // Refreshes the focused row 200 ms later, after the first layout, with refreshAll true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataChanged(mAdapter.focusEditInfo.etFocusPosition,true);
            }
        }, 200);

    }


    /**
     * Every object posted on the bus is forwarded to the presenter, which decides what it handles;
     * the subscription is registered under this activity through addSubscription.
     */
    private void initRxBus(){
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mPresenter.receiveEvent(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        RxBus.getInstance().addSubscription(this,subscription);
    }



    /**
     * Asks for confirmation only when the list has content that counts as valid; otherwise it
     * hides the keyboard and closes at once.
     */
    @Override
    public void onBackPressed() {
        if(ForumsPublishUtils.isHasValidData(mPresenter.getList())){
            showBackCheckDialog();
        }else{
            KeyboardUtils.hideInputForce(this);
            finish();
        }
    }

    /**
     * Keeps the camera output path so a capture can still be read after the activity is recreated
     * while the camera app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mediaStoreCompat!=null){
            outState.putString(STATE_PHOTO_PATH,mediaStoreCompat.getCurrentPhotoPath());
        }
    }

    /**
     * Restores that path into savedPhotoPath; mediaStoreCompat itself stays null until the next
     * camera tap.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedPhotoPath=savedInstanceState.getString(STATE_PHOTO_PATH);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void setPresenter(PublishPostContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    /**
     * The light HUD is created once in initView and reused for every show and hide.
     */
    @Override
    public void showHud(boolean show) {
        if(show){
            hud.show();
        }else{
            hud.dismiss();
        }
    }

    @Override
    public void showLoginDialogFragment() {
        TouristCheckDialogFragment fragment = new TouristCheckDialogFragment();
        fragment.show(getSupportFragmentManager(),"login");
    }

    /**
     * Hides the empty organisation row and shows the selected one filled from a loaded post.
     */
    @Override
    public void setBottomOrgname(ForumsPostDetailBean.PostInfoBean postInfoBean) {
        rlOrgInfo.setVisibility(View.GONE);
        rlOrgInfoSelected.setVisibility(View.VISIBLE);
        tvOrgNameSelected.setText(postInfoBean.orgName);
        tvOrgAddressSelected.setText(postInfoBean.rbiaddress);
    }

    @Override
    public void notifyAdapterDataChange(int position, boolean refreshAll) {
        mAdapter.notifyDataChanged(position,refreshAll);
    }

    /**
     * Only moves the focus marker; the caller triggers the refresh through
     * notifyAdapterDataChange.
     */
    @Override
    public void setAdapterFocusPosition(int focusPosition) {
        mAdapter.focusEditInfo.etFocusPosition=focusPosition;
    }

    /**
     * Confirming publishes, or republishes in edit mode, following the same aid rule as the
     * publish button; cancelling does nothing.
     */
    @Override
    public void showPublishVideoConfirmDialog() {
        IOSStyleDialog dialog=new IOSStyleDialog(this, "提示", "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败, " +
                "我们会尽快审核，请关注APP消息反馈", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(TextUtils.isEmpty(getIntent().getStringExtra(ARG_AID))){
                    mPresenter.onPublishPost();
                }else{
                    mPresenter.reOnPublishPost();
                }

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

        dialog.show();
    }

    /**
     * The screen closes once the user acknowledges the success dialog.
     */
    @Override
    public void showCommitSuccessDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico,
                "提交成功","我们会尽快审核，请关注APP消息反馈","我知道了",
                new DialogUtil.ShowCommitSuccesCallBack() {
                    @Override
                    public void commit() {
                        finish();
                    }
                });
    }

    private void showPermissFragment(){
        ShowPhotoPermissionDialog fragment = ShowPhotoPermissionDialog.newInstance();
        fragment.show(getSupportFragmentManager(),"");
    }

    /**
     * Rechecked on every camera tap.
     */
    private boolean enableCamera;
    private void gotoTakePhoto(){
        // The capture file is exposed through this FileProvider authority, and the result comes
        // back with REQ_TAKE_PHOTO.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.fileprovider"));
        mediaStoreCompat.dispatchCaptureIntent(this,REQ_TAKE_PHOTO);
    }

    /**
     * Caps are 15 images and 5 videos. With 15 images and 2 videos, maxImageSelectable is 0 and a
     * video-only picker for 3 opens. With 10 images and 5 videos, an image-only picker for 5
     * opens. With 10 images and 2 videos, the mixed picker allows 5 and 3. Only when both caps are
     * reached does it toast and return.
     */
    private void onClickSelectPhoto(){
        if(ForumsUtils.getSelectedImageCount(mPresenter.getList())>=15&&ForumsUtils.getSelectedVideoCount(mPresenter.getList())>=5){
            ToastUtil.toastCenter(this,"您最多可以选择15张图片和5个视频");
            return;
        }
        int maxImageSelectable=15-ForumsUtils.getSelectedImageCount(mPresenter.getList());
        int maxVideoSelectable=5-ForumsUtils.getSelectedVideoCount(mPresenter.getList());
        if(maxImageSelectable==0||maxVideoSelectable==0){
            if(maxImageSelectable==0){
                MatissePhotoHelper.selectVideo(PublishPostActivity.this,maxVideoSelectable, MimeType.ofVideo(),100);
            }else{
                MatissePhotoHelper.selectPhoto(PublishPostActivity.this,maxImageSelectable,100,MimeType.ofImage());
            }
        }else{
            MatissePhotoHelper.selectAll(PublishPostActivity.this,maxImageSelectable,maxVideoSelectable,100,false);
        }

    }

    /**
     * If the keyboard is showing it is hidden; otherwise the focused row is refreshed with
     * refreshAll true, the same call used to restore focus elsewhere.
     */
    private void setKeyBoardBtnStatus(){
        if(KeyboardUtils.isSoftShowing(PublishPostActivity.this)){
            KeyboardUtils.hideInputForce(PublishPostActivity.this);
        }else{
            mAdapter.notifyDataChanged(mAdapter.focusEditInfo.etFocusPosition, true);
        }
    }


    /**
     * The left button only closes the dialog; the right one finishes without saving.
     */
    private void showBackCheckDialog(){
        DialogUtil.showOnBackEditDialog(this,
                "提示",
                "您确认要退出编辑吗？","取消","确定", Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
                new DialogUtil.backEditCallBack() {
                    @Override
                    public void leftClick() {
                    }
                    @Override
                    public void rightClick() {
                        finish();
                    }
                });
    }

    @OnClick({R.id.fl_recycler,R.id.img_take_image,R.id.img_select_image,R.id.rl_org_info,R.id.img_keyboard,R.id.rl_org_info_selected})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.fl_recycler:
                //点击列表区域时让最后一项获取焦点
                mAdapter.focusEditInfo.etFocusPosition=mPresenter.getList().size()-1;
                // Targets the last row; with an empty list the position would be -1.
                mAdapter.notifyDataChanged(mPresenter.getList().size()-1, true);
                break;
            case R.id.img_take_image:
                // Only the image cap is checked, since the camera adds a photo and never a video.
                if(ForumsUtils.getSelectedImageCount(mPresenter.getList())>=15){
                    ToastUtil.toastCenter(this,"您最多可以选择15张图片和5个视频");
                    return;
                }
                if(mediaStoreCompat==null){
                    mediaStoreCompat=new MediaStoreCompat(this);
                }
                // A denied camera permission shows an explanation dialog instead of requesting it
                // here.
                enableCamera=PackageManager.PERMISSION_GRANTED== PermissionChecker.checkSelfPermission(this,Manifest.permission.CAMERA);
                if(enableCamera){
                    gotoTakePhoto();
                }else{
                    showPermissFragment();
                }
                break;
            case R.id.img_select_image:
                onClickSelectPhoto();
                break;
            case R.id.img_keyboard:
                setKeyBoardBtnStatus();
                break;
            case R.id.rl_org_info:
            case R.id.rl_org_info_selected:
                // Both boolean arguments equal !isOrgIdenty(); the current rbiid is passed along
                // with the district.
                SelectReleaseOrgActivity.startResult(this,REQ_SELECT_ORG, getIntent().getStringExtra("arg_district"),
                        UserRepository.getInstance().isOrgIdenty()?false: true,!UserRepository.getInstance().isOrgIdenty()?true:false,mPresenter.getPublishData().rbiid);
                break;
        }
    }

    /**
     * The three checks are independent, each keyed by request code and RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code given to every MatissePhotoHelper picker call.
        if(requestCode==100&&resultCode==Activity.RESULT_OK){
            //选择照片结果
            List<String> paths = Matisse.obtainPathResult(data, this);
            mPresenter.onReultImage(paths,mAdapter.focusEditInfo);
        }

        if(requestCode==REQ_TAKE_PHOTO&&resultCode==Activity.RESULT_OK){
            //拍照返回
            String photoPath=mediaStoreCompat!=null?mediaStoreCompat.getCurrentPhotoPath():savedPhotoPath;
            mPresenter.onResultTakeImage(photoPath,mAdapter.focusEditInfo);
        }

        if(requestCode==REQ_SELECT_ORG&&resultCode==RESULT_OK){
            //选择机构返回
            ChoiceOrgBean.ListBean bean = (ChoiceOrgBean.ListBean) data.getSerializableExtra("arg_data");
            // A null bean clears the selection: rbiid goes back to 0 and the empty organisation
            // row is shown again.
            if(bean!=null){
                mPresenter.getPublishData().rbiid=bean.rbiid;
                rlOrgInfoSelected.setVisibility(View.VISIBLE);
                tvOrgNameSelected.setText(bean.rbioname);
                tvOrgAddressSelected.setText(bean.rbiaddress);
                rlOrgInfo.setVisibility(View.GONE);
            }else{
                mPresenter.getPublishData().rbiid=0;
                rlOrgInfoSelected.setVisibility(View.GONE);
                rlOrgInfo.setVisibility(View.VISIBLE);
            }

        }
    }
}
