/*
 * Edits a forum post as a list of items in a RecyclerView, with buttons to add gallery media, take
 * a photo, toggle the soft keyboard and pick the target forum. The presenter owns the item list:
 * the activity hands that same list to PostPublishAdapter and reads it for limits and clicks, and
 * the presenter calls back through the View methods to refresh rows, move focus, scroll and show
 * dialogs. The adapter's focusEditInfo is shared state: taps set its position, and gallery or
 * camera results pass it to the presenter. Media picking, the camera, forum choice and cover
 * choice each leave the screen and return through onActivityResult, told apart by request code.
 * Publishing starts from the top bar's right text, and this activity calls onPublishPost after the
 * cover screen returns or from the video confirm dialog.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.permission_dialog.ShowPhotoPermissionDialog;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter.ContentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter.PostPublishAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.SelectForumsItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover.SetPostCoverActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;
import com.brarerio.vgmap.matisse.internal.utils.MediaStoreCompat;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelectICON;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

public class ForumsPublishPostActivity extends BaseActivity implements ForumsPublishPostContract.View {

    /**
     * Intent extra keys. The first start overload fills the id and name, the second fills the
     * serialized data, and initData checks the data key first.
     */
    private static final String ARG_FORUMS_ID = "arg_forums_id";
    private static final String ARG_FORUMS_NAME = "arg_forums_name";
    private static final String ARG_POST_PUBLISH_DATA = "arg_post_publish_data";


    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.fl_recycler)
    FrameLayout mFlRecycler;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.img_select_image)
    ImageView mImgSelectImage;
    @BindView(R.id.img_take_image)
    ImageView mImgTakeImage;
    @BindView(R.id.img_keyboard)
    ImageView mImgKeyboard;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * Assigned only in setPresenter; every list read here goes through it, so the adapter and this
     * activity work on one shared list.
     */
    private ForumsPublishPostContract.Presenter mPresenter;
    private PostPublishAdapter mAdapter;

    public static void start(Context context, String forumsId, String forumsName) {
        Intent intent = new Intent(context, ForumsPublishPostActivity.class);
        intent.putExtra(ARG_FORUMS_ID, forumsId);
        intent.putExtra(ARG_FORUMS_NAME, forumsName);
        context.startActivity(intent);
    }


    public static void start(Context context, PostPublishData postPublishData) {
        Intent intent = new Intent(context, ForumsPublishPostActivity.class);
        intent.putExtra(ARG_POST_PUBLISH_DATA, postPublishData);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "论坛帖子发布器";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forums_publish_post;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The presenter is not kept from this expression; the lines below read mPresenter right
        // away, so this constructor must call setPresenter before it returns.
        new ForumsPublishPostPresenter(this);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new PostPublishAdapter();
        mAdapter.setListData(mPresenter.getList());
        mRecyclerview.setAdapter(mAdapter);

        // Runs on every layout pass of the window, including when the soft keyboard opens or
        // closes.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The keyboard button icon follows the keyboard state on each pass, so it stays
                // right however the keyboard was shown or hidden.
                mImgKeyboard.setImageResource(KeyboardUtils.isSoftShowing(ForumsPublishPostActivity.this) ? R.mipmap.jianpan_down_ico : R.mipmap.jianpan_ico);

                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Space left for the list: the bottom of the visible frame minus the system bar
                // height and two 44dp amounts. For example, a bottom of 1400 px, a 60 px bar and 2
                // × 132 px gives 1076 px.
                int height = rect.bottom - ViewUtils.getSystemBarHeight(ForumsPublishPostActivity.this)
                        - ViewUtils.dp2px(ForumsPublishPostActivity.this, 44)
                        - ViewUtils.dp2px(ForumsPublishPostActivity.this, 44);


                // findViewByPosition returns null when the focused row is not laid out, and then
                // nothing is scrolled.
                View view = mRecyclerview.getLayoutManager().findViewByPosition(mAdapter.focusEditInfo.etFocusPosition);
                if (view != null) {
                    PostPublishItem item = mPresenter.getList().get(mAdapter.focusEditInfo.etFocusPosition);
                    if (item instanceof ContentItem && ((ContentItem) item).isImageVideo()) {

                        //可见区域的底部是否触底
                        int top = view.getTop();
                        int realHeight = view.getHeight();
                        // If the focused image or video row ends below the space left, the list
                        // scrolls up by the overflow. With a top of 900, a height of 300 and a
                        // space of 1000, dis is 200, so the list scrolls 200 px; a zero or
                        // negative dis leaves it as is.
                        int dis = top + realHeight - height;
                        if (dis > 0) {
                            mRecyclerview.scrollBy(0, dis);
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PostPublishItem>() {
            @Override
            public void onItemClick(PostPublishItem t, int position) {

                // Only items of view type 4 react to a tap here; taps on items of any other type
                // do nothing in this listener.
                if (t.viewType == 4) {
                    mPresenter.onClickSelectForums();
                }

            }


        });

        mAdapter.setImageVideoListener(new ImageVideoViewHolder.ImageVideoListener() {
            @Override
            public void onClickDelete(int position) {
                mPresenter.onClickDeleteImageVideo(position);
            }

            @Override
            public void onClicImage(ContentItem contentItem, int position) {

                // The media list and start index are both worked out from the whole item list, so
                // the browser can page through every image and video and open at the tapped one.
                MediaBrowerActivity.start(ForumsPublishPostActivity.this,
                        ForumsPublishUtils.getMediaParams(mPresenter.getList(), position).json,
                        ForumsPublishUtils.getMediaParams(mPresenter.getList(), position).index
                );
            }
        });

        mAdapter.setBackListener(new ContentViewHolder.BackListener() {
            @Override
            public void onBack(int position) {
                mPresenter.onClickEditBack(position);
            }
        });

        mTopBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.makeUpPublishData();
            }
        });
    }

    private void initData() {
        // A serialized PostPublishData wins over the id and name extras. In that case the
        // presenter is not started and no delayed focus is posted.
        if (getIntent().getSerializableExtra(ARG_POST_PUBLISH_DATA) != null) {
            mPresenter.setPostPublishData((PostPublishData) getIntent().getSerializableExtra(ARG_POST_PUBLISH_DATA));
        } else {
            String forumsId = getIntent().getStringExtra(ARG_FORUMS_ID);
            String forumsName = getIntent().getStringExtra(ARG_FORUMS_NAME);
            mPresenter.setForumsIdAndName(forumsId, forumsName);

            mPresenter.start();

            // After 200 ms the adapter rebinds its focused row with needFocus set, so the list has
            // been bound before focus is asked for.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataChanged(mAdapter.focusEditInfo.etFocusPosition, true);
                }
            }, 200);
        }
    }

    @OnClick({R.id.fl_recycler, R.id.img_select_image, R.id.img_take_image, R.id.img_keyboard})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.fl_recycler:

                //focus to the last ediview

                mAdapter.focusEditInfo.etFocusPosition = mPresenter.getList().size() - 1;
                // The focus position is set before the rebind, so the adapter focuses the last
                // item of the list.
                mAdapter.notifyDataChanged(mPresenter.getList().size() - 1, true);
                break;
            case R.id.img_select_image:
                onClickSelectPhoto();
                break;
            case R.id.img_take_image:
                // The camera is blocked only by the image count; at 15 or more images a toast is
                // shown and no capture starts.
                if (ForumsUtils.getSelectedImageCount(mPresenter.getList()) >= 15) {
                    ToastUtil.toastCenter(this, "您最多可以选择15张图片和5个视频");
                    break;
                }

                if (mediaStoreCompat == null) {
                    mediaStoreCompat = new MediaStoreCompat(this);
                }
                // The permission is checked on each tap, so a grant made since the last tap takes
                // effect at once.
                enableCamera = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED;

                if (enableCamera) {
                    gotoTakePhoto();
                } else {
                    showPermissFragment();
                }
                break;
            case R.id.img_keyboard:
                setKeyBoardBtnStatus();
        }

    }

    private DialogMultiSelectICON dialog;

    /**
     * Shown when the camera permission is not granted; no capture starts until the user taps
     * again.
     */
    private void showPermissFragment() {
        ShowPhotoPermissionDialog dialog =
                ShowPhotoPermissionDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "");
    }


    private MediaStoreCompat mediaStoreCompat;
    /**
     * Photo path read back after the activity is recreated, when mediaStoreCompat is still null in
     * the new instance.
     */
    private String savedPhotoPath;
    private static final String STATE_PHOTO_PATH = "state_photo_path";
    /**
     * Result of the latest camera permission check; only the take-photo tap sets and reads it.
     */
    private boolean enableCamera;

    private void gotoTakePhoto() {
        // The authority string must match a FileProvider the app declares, or the capture intent
        // cannot get a file URI.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.brarerio.vgmap.fileprovider"));
        mediaStoreCompat.dispatchCaptureIntent(this, REQ_TAKE_PHOTO);
    }

    /**
     * Must differ from 100, 5 and SetPostCoverActivity.REQ_CHOOSE_COVER, since onActivityResult
     * routes only by these codes.
     */
    private final static int REQ_TAKE_PHOTO = 88;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaStoreCompat != null) {
            // Saves the capture path, so that if the activity is recreated while the camera is
            // open, onActivityResult can still find the photo.
            outState.putString(STATE_PHOTO_PATH, mediaStoreCompat.getCurrentPhotoPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString gives null when nothing was saved, for example when no capture had started
        // before recreation.
        savedPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code that onClickSelectPhoto passes to each picker call; the
        // picked paths go in at the focused edit position.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<String> imageList = Matisse.obtainPathResult(data, this);
            mPresenter.onReultImage(imageList, mAdapter.focusEditInfo);
        }
        if (requestCode == REQ_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {

            // mediaStoreCompat is null only in a recreated instance, and then the path restored
            // from the saved state is used.
            String photoPath = mediaStoreCompat != null ? mediaStoreCompat.getCurrentPhotoPath() : savedPhotoPath;
            mPresenter.onResultTakeImage(photoPath, mAdapter.focusEditInfo);

        }

        // Result code 10 sets the forum id and name and clears areaId. Only the first
        // SelectForumsItem is changed, and only that row is rebound.
        if (requestCode == 5 && resultCode == 10) {

            for (int i = 0; i < mPresenter.getList().size(); i++) {
                if (mPresenter.getList().get(i) instanceof SelectForumsItem) {
                    ((SelectForumsItem) mPresenter.getList().get(i)).forumsId = data.getStringExtra("arg_fmid");
                    ((SelectForumsItem) mPresenter.getList().get(i)).forumsName = data.getStringExtra("arg_fname");
                    ((SelectForumsItem) mPresenter.getList().get(i)).areaId = "";
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }

        // Result code 11 is the area case: it sets areaId, builds the name from the area name plus
        // a fixed suffix and clears forumsId, so the item holds either a forum or an area, never
        // both.
        if (requestCode == 5 && resultCode == 11) {

            for (int i = 0; i < mPresenter.getList().size(); i++) {
                if (mPresenter.getList().get(i) instanceof SelectForumsItem) {
                    ((SelectForumsItem) mPresenter.getList().get(i)).areaId = data.getStringExtra("arg_district");

                    ((SelectForumsItem) mPresenter.getList().get(i)).forumsName = data.getStringExtra("arg_areaname") + "论坛";

                    ((SelectForumsItem) mPresenter.getList().get(i)).forumsId = "";
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        // The publish step here runs only after the cover request returns a picture json.
        if (requestCode == SetPostCoverActivity.REQ_CHOOSE_COVER && resultCode == RESULT_OK) {
          // A null result intent leaves the post unpublished and the screen open.
          if (data != null) {
            String picJson = data.getStringExtra("arg_picjson");

            mPresenter.setPicJson(picJson);

            mPresenter.onPublishPost();
          }
        }
    }

    @Override
    public void onBackPressed() {

        // With no valid data the screen closes at once, hiding the keyboard first; otherwise the
        // user must confirm.
        if (ForumsPublishUtils.isHasValidData(mPresenter.getList()))
            showBackCheckDialog();
        else {
            KeyboardUtils.hideInputForce(this);
            finish();
        }
    }

    @Override
    public void setPresenter(ForumsPublishPostContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void notifyAdapterDataChange(int position, boolean needFocus) {
        mAdapter.notifyDataChanged(position, needFocus);
    }

    @Override
    public void setAdapterFocusPosition(int focusPosition) {
        mAdapter.focusEditInfo.etFocusPosition = focusPosition;
    }

    @Override
    public void recyclerScrollToTop() {
        mRecyclerview.scrollToPosition(0);
    }

    /**
     * Toggles the keyboard: if shown it is hidden, otherwise the focused row is rebound with
     * needFocus set instead of opening the input method directly.
     */
    private void setKeyBoardBtnStatus() {
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.hideInputForce(this);
        } else {
            mAdapter.notifyDataChanged(mAdapter.focusEditInfo.etFocusPosition, true);
        }
    }

    private void showBackCheckDialog() {
        // Only the right button acts; it finishes the activity, and the left button's callback
        // does nothing.
        DialogUtil.showOnBackEditDialog(this, "提示", "您确认要退出编辑吗？", "取消", "确定", Color.parseColor("#222222"), Color.parseColor("#1aa1fb"), new DialogUtil.backEditCallBack() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                finish();
            }
        });
    }
    /**
     * ********************************************      选择图片，拍照         **********************************************
     */


    private void onClickSelectPhoto() {

        // Blocks the picker only when both limits are reached; with room for either kind it goes
        // on.
        if (ForumsUtils.getSelectedImageCount(mPresenter.getList()) >= 15 && ForumsUtils.getSelectedVideoCount(mPresenter.getList()) >= 5) {
            ToastUtil.toastCenter(this, "您最多可以选择15张图片和5个视频");
            return;
        }

        // Remaining quota per kind. With 15 images and 2 videos already added, imageRemained is 0
        // and videoRemained is 3, so only videos can be picked, at most 3.
        int imageRemained = 15 - ForumsUtils.getSelectedImageCount(mPresenter.getList());
        int videoRemained = 5 - ForumsUtils.getSelectedVideoCount(mPresenter.getList());

        // When one kind is used up, the picker is limited to the other kind with its remaining
        // count; the mixed picker below opens only when both have room.
        if (imageRemained == 0 || videoRemained == 0) {
            if (imageRemained == 0) {
                MatissePhotoHelper.selectVideo(this, videoRemained, MimeType.ofVideo(), 100);
                return;
            } else {
                MatissePhotoHelper.selectPhoto(this, imageRemained, 100, MimeType.ofImage());
                return;
            }
        }

        MatissePhotoHelper.selectAll(this, imageRemained, videoRemained, 100, false);
    }

    @Override
    public void showPublishVideoConfirmDialog() {
        new IOSStyleDialog(this, "提示", "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Confirming publishes straight away; cancelling does nothing.
                mPresenter.onPublishPost();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public void showChooseForumsDialog() {
        ForumsPublishUtils.showSelectForumsDialog(this, new ForumsPublishUtils.SelectForumsListener() {
            @Override
            public void onClickInterest() {//选择圈子
                // from 7 makes AllForumsActivity return the picked forum with request code 5,
                // which the result handling above checks.
                AllForumsActivity.start(ForumsPublishPostActivity.this, false, 7);
            }

            @Override
            public void onClickArea() {//选择区域
                // Same from value as the interest branch, so this pick also returns with request
                // code 5; the two calls differ only in the boolean flag.
                AllForumsActivity.start(ForumsPublishPostActivity.this, true, 7);
            }
        });


    }
}
