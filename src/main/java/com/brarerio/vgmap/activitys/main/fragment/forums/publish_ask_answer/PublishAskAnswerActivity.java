/*
 * Screen for writing a question or answer post: a title, a body, up to nine images or one video
 * shown in a three-column grid, and an optional forum choice, all handed off to a background
 * service for upload. The activity holds almost no logic of its own. Clicks, drags, text edits,
 * the back key and activity results are forwarded to mPresenter, which calls back through the View
 * methods to refresh the adapter, adjust nowCount, show dialogs or finish. initViews3 must create
 * the presenter before initData runs, because initData reads the presenter's adapter list at once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.ToastHelper;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.adapter.PublishAskAnswerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.adapter.PublishAskAnswerViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.service.PublishAskAnswerService;
import com.brarerio.vgmap.activitys.main.fragment.forums.self_desc_edit.SelfPublishDescActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

/**
 * 提问和回答的发布界面
 */
public class PublishAskAnswerActivity extends BaseActivity implements PublishAskAnswerContract.View {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_uplaod_text)
    EditText etUplaodText;
    @BindView(R.id.rv_image_video)
    RecyclerView rvImageVideo;
    @BindView(R.id.tv_change_forums)
    TextView tvChangeForums;
    @BindView(R.id.tv_forums_name)
    TextView tvForumsName;
    @BindView(R.id.ll_choose_forums)
    LinearLayout llChooseForums;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.color_110)
    int greyColor;


    private PublishAskAnswerAdapter mAdapter;
    private PublishAskAnswerContract.Presenter mPresenter;
    private KProgressHUD       mHud;
    private ItemTouchHelper    mHelper; //拖拽助手
    private int                mCurrentDescPosition; //当前正在编辑描述的位置
    /**
     * Request code for the Matisse media picker started in showUploadDialog; onActivityResult
     * matches it to route the chosen file paths to the presenter.
     */
    private static final int   REQ_CHOOSE_PICURL = 102;

    /**
     * Changed only when the presenter calls nowCountIncrease or nowCountReduce; showUploadDialog
     * treats 9 - nowCount as the picker slots left, so 4 chosen items leave 5.
     */
    private int nowCount = 0;//计算当前已经选择了的图片数量

    /**
     * Read from the ARG_FORUMSID extra in initData; a non-empty value hides the forum chooser row.
     */
    public String mForumsId; //已有的圈子id

    /**
     * Extra keys written by the three-argument start overload.
     */
    public static final String ARG_FORUMSID   = "arg_forumsid";
    public static final String ARG_FORUMSNAME = "arg_forumsname";


    /**
     * Opens the screen with no preset forum, so the chooser row stays visible.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PublishAskAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a preset forum; a non-empty forumsId makes judgeHasForumsId pass it to
     * the presenter and hide the chooser.
     */
    public static void start(Context context, String forumsId, String forumsName) {
        Intent intent = new Intent(context, PublishAskAnswerActivity.class);
        intent.putExtra(ARG_FORUMSID, forumsId);
        intent.putExtra(ARG_FORUMSNAME, forumsName);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_ask_answer;
    }

    /**
     * The order is required: mPresenter is assigned only through setPresenter, and initData calls
     * mPresenter.getAdapterList right away.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        // presenter通过setPresenter回传自身
        new PublishAnkAnswerPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);

        // The top-bar back arrow goes through onBackPressed, so it gets the same
        // presenter-controlled exit check as the hardware back key.
        topbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //初始化rcv
        mAdapter = new PublishAskAnswerAdapter();

        etTitle.addTextChangedListener(new MaxEditTextWatcher(0, 40, this, etTitle));
        etUplaodText.addTextChangedListener(new MaxEditTextWatcher(0, 5000, this, etUplaodText));

        rvImageVideo.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell gets 2dp on its left and right, so two neighbouring cells sit 4dp apart.
        rvImageVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(PublishAskAnswerActivity.this, 2.0F);
                outRect.right = ViewUtils.dp2px(PublishAskAnswerActivity.this, 2.0F);
            }
        });

        llCenter.getLayoutParams();


        //设置各个listener
        //删除事件监听
        mAdapter.setDelImageClickCallBack(new PublishAskAnswerViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(ForumsPublishAdapterData bean, int position) {
                mPresenter.clickItemDel(position);
            }
        });
        //图片事件点击监听
        mAdapter.setImageClickCallBack(new PublishAskAnswerViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(ForumsPublishAdapterData bean, int position) {
                // The item's isDefault flag is forwarded along with the position, so the presenter
                // can handle that slot differently from real media.
                mPresenter.clickImageOperate(bean.isDefault, position);
            }
        });
        //描述点击监听
        mAdapter.setImageDescCallBack(new PublishAskAnswerViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(ForumsPublishAdapterData bean, int position) {
                clickRecyclerviewDesc(bean.desc, position);
            }
        });
        //长按拖动事件监听
        mAdapter.setLongClickCallBack(new PublishAskAnswerViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(ForumsPublishAdapterData bean, int position, PublishAskAnswerViewHolder holder) {
                // Items flagged isDefault are never dragged. Because isLongPressDragEnabled
                // returns false, this explicit startDrag is the only way a drag can begin.
                if (!bean.isDefault) {
                    // mHelper is assigned further down in initView, but this callback only fires
                    // on a user long press after initView has returned, so it is set by then.
                    mHelper.startDrag(holder);
                }
            }
        });

        rvImageVideo.setAdapter(mAdapter);


        // Drag is allowed in all four directions. Swipe flags are 0, so onSwiped is never reached
        // and items cannot be swiped away.
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖拽上下左右都可以移动
                int dragFlags = ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT |
                        ItemTouchHelper.RIGHT;
                //设置可以拖动但不可以滑动移除
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //交给presenter处理拖动后的数据移动
                mPresenter.adapterMoveOperate(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move was accepted; the presenter
                // reorders its data and reports it through notidyAdapterFromAndTo.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }


            //不使用默认的长按拖动，由长按回调手动开始拖动
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        mHelper.attachToRecyclerView(rvImageVideo);

        // The right top-bar text acts as the publish button; setRightTextColor lets the presenter
        // recolour it.
        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.uploadAskAnswerMethod();
            }
        });


        // On every edit to the title or body, the presenter re-runs checkCanPush to decide whether
        // publishing is allowed.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.checkCanPush();
            }
        });

        etUplaodText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.checkCanPush();
            }
        });

        //开始自动弹起软键盘
        etTitle.requestFocus();
        // The keyboard is shown 200 ms after focus is requested. The isFinishing check skips it if
        // the screen began closing in the meantime.
        etTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    KeyboardUtils.showKeyBoard(PublishAskAnswerActivity.this, etTitle);
                }
            }
        }, 200);

    }

    /**
     * Fills the adapter from the presenter's list. After that, the adapter is refreshed only
     * through the notify calls the presenter makes.
     */
    private void initData() {
        mAdapter.setListData(mPresenter.getAdapterList());
        mAdapter.notifyDataSetChanged();


        mForumsId = getIntent().getStringExtra(ARG_FORUMSID);
        judgeHasForumsId();
    }

    //判断是否已经有了圈子的id
    private void judgeHasForumsId() {
        // A null or empty id leaves the chooser visible and leaves the presenter's forum id
        // untouched.
        if (!TextUtils.isEmpty(mForumsId)) {
            mPresenter.setUploadForumsId(mForumsId);
            llChooseForums.setVisibility(View.GONE);
        }
    }


    /**
     * The position is stored because the description editor returns its text later, in
     * onActivityResult, where mCurrentDescPosition tells descIntent which item to update.
     */
    private void clickRecyclerviewDesc(String currentDesc, int currentPosition){
        this.mCurrentDescPosition = currentPosition;
        SelfPublishDescActivity.start(this, currentDesc, 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back with no Intent, such as a plain cancel, are ignored entirely.
        if (data == null) {
            return;
        }
        // Results are routed by request code and result code: picker paths go to onReultImage,
        // request 1 goes to the description update, and request 5 goes to the forum result (result
        // 10) or the area result (result 11).
        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data, this);
            mPresenter.onReultImage(list);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            mPresenter.descIntent(data, mCurrentDescPosition);
        } else if (requestCode == 5 && resultCode == 10) {
            mPresenter.ForumsResultIntent(data);
        } else if (requestCode == 5 && resultCode == 11) {
            mPresenter.AreaResultIntent(data);
        }
    }

    @Override
    public void setPresenter(PublishAskAnswerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * hintContent is ignored; the same light HUD built in initView is shown every time.
     */
    @Override
    public void showHud(String hintContent) {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFiished() {
        return this.isFinishing();
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    /**
     * Passes the prepared upload string as "upload_bean" and the local item as Gson JSON under
     * "publish_local". It then starts the service and closes the screen, so the upload goes on
     * without this activity.
     */
    @Override
    public void gotoStartPublishService(String bean, ForumsContentItem entity) {
        Intent intent = new Intent(this, PublishAskAnswerService.class);
        intent.putExtra("upload_bean", bean);
        Gson gson = new Gson();
        intent.putExtra("publish_local", gson.toJson(entity));
        startService(intent);
        finish();
    }

    @Override
    public String getUploadTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getUploadContent() {
        return etUplaodText.getText().toString();
    }

    @Override
    public void showUploadDialog() {
        // A video, or nine or more chosen items, blocks further picking. With images already
        // present, only images are offered. Otherwise images and a video are both allowed.
        // Example: nowCount 0 and getVideoCount 0 open a picker for 9 images or 1 video.
        if (mPresenter.hasVideo() || nowCount >= 9) {
            ToastUtil.toastCenter(this, "你最多只能选择9个图片或者1个视频");
        } else if (mPresenter.getPicList().size() >= 1) {
            //已有图片时只能继续选择图片
            MatissePhotoHelper.selectPhotoChooseRequestCode(this, 9 - nowCount,
                    REQ_CHOOSE_PICURL, MimeType.ofImage());
        } else {
                                                           //图片最多9减已有的图片数，视频最多1减已有视频数
            MatissePhotoHelper.selectAll(PublishAskAnswerActivity.this, 9 - nowCount,
                    1 - mPresenter.getVideoCount(), REQ_CHOOSE_PICURL, false);
        }
    }

    @Override
    public void nowCountIncrease() {
        nowCount++;
    }

    @Override
    public void nowCountReduce() {
        nowCount--;
    }

    /**
     * Every close path goes through this override, including the service hand-off and the exit
     * dialog, so the keyboard is always force-hidden first.
     */
    @Override
    public void finish() {
        KeyboardUtils.hideInputForce(this);
        super.finish();
    }

    @Override
    public void setRightTextColor(int color) {
        topbar.getRightTextView().setTextColor(color);
    }

    @Override
    public void setForumsName(String name) {
        tvForumsName.setText(name);
    }

    /**
     * The presenter's media list is serialized to JSON so the browser can open it at the tapped
     * index.
     */
    @Override
    public void gotoMediaActivity(int position) {
        Gson gson = new Gson();
        MediaBrowerActivity.start(this, gson.toJson(mPresenter.getMediaList()), position);
    }

    @Override
    public void notifyAdapterData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAdapterItemData(int adapterPosition) {
        mAdapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void notidyAdapterFromAndTo(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void setContent(String contentFromFile) {
        etUplaodText.setText(contentFromFile);
    }

    @Override
    public void setTitle(String title) {
        etTitle.setText(title);
    }

    @Override
    public void longTimeToast(String message) {
        ToastHelper.showToastLong(this, message);
    }

    @Override
    public void gotoCheckForums(boolean isQuanwang, String type) {
        AllForumsActivity.start(this, isQuanwang, 7, type);
    }

    /**
     * The interest choice passes false to AllForumsActivity.start and the area choice passes true.
     */
    @Override
    public void showChooseForumsDialog() {
        ForumsPublishUtils.showSelectForumsDialog(this, new ForumsPublishUtils.SelectForumsListener() {
            @Override
            public void onClickInterest() {
                AllForumsActivity.start(PublishAskAnswerActivity.this, false, 7);
            }

            @Override
            public void onClickArea() {
                AllForumsActivity.start(PublishAskAnswerActivity.this, true, 7);
            }
        });
    }

    /**
     * Only the confirm button continues, through finalUploadToService; cancel just closes the
     * dialog and the user stays on the screen.
     */
    @Override
    public void showPublishVideoConfirmDialog() {
        new IOSStyleDialog(this,
                "提示",
                "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败",
                "确定",
                "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //点击确定后交给服务上传
                mPresenter.finalUploadToService();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    @Override
    public void removeAdapterPosition(int position) {
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The right-hand "确定" button finishes the screen; the left-hand "取消" button keeps the user
     * editing.
     */
    @Override
    public void showCheckDialog() {
        DialogUtil.showOnBackEditDialog(this, "提示", "您确认要退出编辑吗？", "取消", "确定",
                Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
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

    //选择兴趣圈还是地域圈
    @OnClick(R.id.ll_choose_forums)
    public void onViewClicked() {
        mPresenter.selectForumsOperate();
    }


    //返回键交给presenter处理
    @Override
    public void onBackPressed() {
        mPresenter.clickReturnOperate();
    }
}
