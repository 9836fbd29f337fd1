/*
 * Screen for composing a forum post from text plus up to nine images or one video, shown in a
 * three-column grid that can be reordered by dragging. The activity wires up widgets and forwards
 * clicks, drags, text changes and activity results to mPresenter. The presenter calls back through
 * the contract methods to refresh the adapter, adjust nowCount, show dialogs or finish. Publishing
 * ends in gotoStartService, which hands the serialized post to UploadPicTextService and closes the
 * screen at once. A forum id passed in the intent fixes the target forum and hides the chooser
 * row.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.ToastHelper;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.adapter.PublishPicTextAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.adapter.PublishPicTextViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.service.UploadPicTextService;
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

public class PublishPicTextActivity extends BaseActivity implements PublishPicTextContract.View {

    @BindView(R.id.topbar)
    TopBar             topbar;
    @BindView(R.id.et_uplaod_text)
    EditText           etUplaodText;
    @BindView(R.id.rv_image_video)
    RecyclerView       rvImageVideo;

    @BindView(R.id.ll_choose_forums)
    LinearLayout    llChooseForums;
    @BindView(R.id.tv_forums_name)
    TextView        tvForumsName;
    @BindView(R.id.tv_change_forums)
    TextView        tvChangeForums;

    private int        mCurrentDescPosition;//当前点击描述的位置

    /**
     * Assigned only in setPresenter. initData reads it right after the presenter is constructed,
     * so building PublishPicTextPresenter with this view has to result in setPresenter being
     * called before initView and initData use it.
     */
    private PublishPicTextContract.Presenter mPresenter;
    private PublishPicTextAdapter            mAdapter;
    private int                              nowCount = 0;//当前图片或视频的数量
    private KProgressHUD mHud;
    /**
     * Assigned near the end of initView. The long-click callback registered earlier only uses it
     * when a long press happens, which is after initView has finished.
     */
    private ItemTouchHelper mHelper;
    /**
     * 请求的常量
     */
    private static final int REQ_CHOOSE_PICURL = 102;

    public static final String ARG_FORUMSID  = "arg_forumsid";
    public static final String ARG_FORUMSNAME  = "arg_forumsname";

    /**
     * Set in initData from the intent. It is non-null only when the activity was started with the
     * three-argument start.
     */
    public String mForumsId;
    /**
     * Opens the editor with no preset forum, so the forum chooser row stays visible.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,PublishPicTextActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,String forumsId,String forumsName){
        Intent intent = new Intent(context,PublishPicTextActivity.class);
        intent.putExtra(ARG_FORUMSID,forumsId);
        intent.putExtra(ARG_FORUMSNAME,forumsName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_pic_tex;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter is created for its registration with this view through setPresenter; the
        // reference returned by the constructor is not kept here.
        new PublishPicTextPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mAdapter = new PublishPicTextAdapter();
        topbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etUplaodText.addTextChangedListener(new MaxEditTextWatcher(0, 100, this, etUplaodText));

        //使每个view居中且剧中
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvImageVideo.setLayoutManager(layoutManager);
        rvImageVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each cell gets 2 dp on both sides, so adjacent columns end up 4 dp apart.
            outRect.left = ViewUtils.dp2px(PublishPicTextActivity.this, 2);
            outRect.right = ViewUtils.dp2px(PublishPicTextActivity.this, 2);
            }
        });

        //设置点击删除多图或视频的回掉
        mAdapter.setDelImageClickCallBack(new PublishPicTextViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(ForumsPublishAdapterData data, int position) {
            //去控制删除方法
            mPresenter.clickItemDel(position);
            }
        });

        //设置单击操作的回调处理
        mAdapter.setImageClickCallBack(new PublishPicTextViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(ForumsPublishAdapterData data, int position) {
            //去控制图片点击控制的方法
            mPresenter.clickImageOperate(data.isDefault,position);
            }
        });

        // A description tap goes to clickRecyclerviewDesc, which records the position before
        // opening the description editor.
        mAdapter.setImageDescCallBack(new PublishPicTextViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(ForumsPublishAdapterData data, int position) {
                //如果点击哦了图片描述
                clickRecyclerviewDesc(data.desc,position);
            }
        });

        // A long press is the only way to start a drag, because isLongPressDragEnabled returns
        // false below. The default add-item (isDefault) never starts one.
        mAdapter.setLongClickCallBack(new PublishPicTextViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(ForumsPublishAdapterData data, int position, PublishPicTextViewHolder holder) {
                    //使用itemTouchHelper开启拖拽
                if(!data.isDefault){
                    mHelper.startDrag(holder);
                }
            }
        });

        rvImageVideo.setAdapter(mAdapter);

        //使Item可以拖拽
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {//得到拖动标志
                //支持上下左右的拖动，不支持滑动
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags,0);
            }

            @Override//当两个Item位置互换的时候被调用
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The presenter receives both live adapter positions and owns the reorder.
                // Returning true tells ItemTouchHelper the move was accepted, so the drag
                // continues from the new position.
                mPresenter.adapterMoveOperate(viewHolder.getAdapterPosition(),target.getAdapterPosition());
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            // Swipe flags are zero in getMovementFlags, so swipe-to-dismiss is off and this stays
            // empty.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });

        mHelper.attachToRecyclerView(rvImageVideo);

        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将其图文数据上传到本地服务，服务结束，则进行界面的跳转
                mPresenter.uploadPublishPicText();

            }
        });

        //设置editetxt监听，改变颜色
        etUplaodText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.checkCanPush();
            }
        });

        // Focus is requested first so that the delayed keyboard call opens input on this field.
        etUplaodText.requestFocus();
        etUplaodText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyBoard(PublishPicTextActivity.this,etUplaodText);
            }
        },200);

    }


    private void initData() {
                //一开始需要将默认的列表给显示在页面上
        mAdapter.setListData(mPresenter.getAdapterList());
        mAdapter.notifyDataSetChanged();

        // Null when the activity was started through the one-argument start.
        mForumsId = getIntent().getStringExtra(ARG_FORUMSID);

        //判断是否已经有帖子id了
        judgeHasForumsId();
    }

    private void judgeHasForumsId() {
        // With a preset forum id, the presenter gets the id directly and the chooser row is
        // hidden, so the user cannot switch forums.
        if(!TextUtils.isEmpty(mForumsId)){
            mPresenter.setUploadForumsId(mForumsId);
            llChooseForums.setVisibility(View.GONE);
        }
    }


    private void clickRecyclerviewDesc(String desc, int position) {
        // Stored so that the description result arriving in onActivityResult can be applied to
        // this item.
        mCurrentDescPosition = position;
        SelfPublishDescActivity.start(this,desc,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for every request, including a picker that returned
        // nothing.
        if (data != null) {
            // Each branch needs both a request code and a specific result code. Request 5 is split
            // by result code: 10 is routed to ForumsResultIntent and 11 to AreaResultIntent. Any
            // other pair is dropped.
            if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
                //图片
                mPresenter.onReultImage(Matisse.obtainPathResult(data, this));
            }else if(requestCode == 1 && resultCode == RESULT_OK){
                //描述
                mPresenter.descIntent(data,mCurrentDescPosition);
            }else if(requestCode == 5 && resultCode == 10){
                //选择的兴趣类所得到的返回的数据
                mPresenter.ForumsResultIntent(data);
            }else if(requestCode == 5 && resultCode == 11){
                //选择的地区类所得到的论坛数据
                mPresenter.AreaResultIntent(data);
            }
        }
    }

    @Override
    public void setPresenter(PublishPicTextContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String message) {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFiished() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void gotoStartService(String beanstring,ForumsContentItem item) {
        // The extras use the literal keys upload_bean and publish_local, which the receiving
        // service must read under the same names.
        Intent uploadServiceIntent = new Intent(PublishPicTextActivity.this, UploadPicTextService.class);
        uploadServiceIntent.putExtra("upload_bean",beanstring);
        uploadServiceIntent.putExtra("publish_local",new Gson().toJson(item));
        startService(uploadServiceIntent);
        // The screen closes as soon as the service starts, and the upload continues in the service
        // after this screen is gone.
        finish();
    }

    @Override
    public void showUploadDialog() {
        // Picking is allowed only while no video is attached and fewer than nine items exist. If
        // pictures are already present, the picker is limited to images; for example, nowCount 3
        // leaves 9 - 3 = 6 more. If there are none, images and videos are both offered, capped at
        // 9 - nowCount and 1 - getVideoCount().
        if (!mPresenter.hasVideo() && nowCount < 9) {
            if(mPresenter.getPicList().size() >= 1){
                //则只可以选择图片
                MatissePhotoHelper.selectPhotoChooseRequestCode(PublishPicTextActivity.this, 9 - nowCount, REQ_CHOOSE_PICURL,
                        MimeType.ofImage());
            }else {
                //全选
                MatissePhotoHelper.selectAll(PublishPicTextActivity.this, 9 - nowCount,1 - mPresenter.getVideoCount(),
                        REQ_CHOOSE_PICURL, false);
            }
        }else {
            ToastUtil.toastCenter(PublishPicTextActivity.this, "你最多只能选择9个图片或者1个视频");
        }
    }

    @Override
    public void nowCountIncrease() {
        // Kept in step by the presenter through these two methods; showUploadDialog uses it for
        // the nine-item limit.
        nowCount++;
    }

    @Override
    public void nowCountReduce() {
        nowCount--;
    }

    @Override
    public void notifyAdapterData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAdapterItemData(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notidyAdapterFromAndTo(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition,toPosition);
    }

    @Override
    public void setTitle(String title) {
        // Title and content both write into the one text field, so whichever call comes later
        // overwrites the other.
        etUplaodText.setText(title);

    }

    @Override
    public void setContent(String content) {
        etUplaodText.setText(content);
    }

    @Override
    public void longTimeToast(String msg) {
        ToastHelper.showToastLong(this,msg);
    }

    @Override
    public void showPublishVideoConfirmDialog() {
        IOSStyleDialog dialog =
                new IOSStyleDialog(this, "提示", "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button starts the upload. Cancel leaves the user in the
                        // editor with the draft intact.
                        mPresenter.finalUploadToService();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialog.show();
    }

    @Override
    public void showChooseForumsDialog() {
        ForumsPublishUtils.showSelectForumsDialog(this, new ForumsPublishUtils.SelectForumsListener() {
            @Override
            public void onClickInterest() {
                // Both choices open AllForumsActivity with the same value 7. The boolean is false
                // for the interest choice and true for the area choice.
                AllForumsActivity.start(PublishPicTextActivity.this,false,7);
            }

            @Override
            public void onClickArea() {
                AllForumsActivity.start(PublishPicTextActivity.this,true,7);
            }
        });
    }

    @Override
    public void gotoCheckForums(boolean isOnlyArea,String forumsName) {
        AllForumsActivity.start(this,isOnlyArea,7,forumsName);
    }

    @Override
    public void removeAdapterPosition(int position) {
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showCheckDialog() {
        // The left button (取消) does nothing, so editing continues; the right button (确定) closes
        // the screen.
        DialogUtil.showOnBackEditDialog(this, "提示", "您确认要退出编辑吗？","取消","确定", Color.parseColor("#222222"),Color.parseColor("#1aa1fb"),new DialogUtil.backEditCallBack() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                //直接退出
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Every close path, including gotoStartService, finishActivity and the exit dialog, passes
        // through here, so the soft keyboard is hidden before the window goes.
        KeyboardUtils.hideInputForce(this);
        super.finish();
    }

    @Override
    public void setRightTextColor(int color) {
       topbar.getRightTextView().setTextColor(color);
    }

    @Override
    public String getContent() {
        return etUplaodText.getText().toString();
    }

    @Override
    public void setForumsName(String name) {
        tvForumsName.setText(name);
    }

    @Override
    public void gotoMediaActivity(int position) {
        // The presenter's media list is sent as a JSON string together with the tapped position.
        MediaBrowerActivity.start(PublishPicTextActivity.this,new Gson().toJson(mPresenter.getMediaList()),position);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen by itself; the presenter
        // decides what happens.
        mPresenter.clickReturnOperate();
    }

    @OnClick(R.id.ll_choose_forums)
    public void onViewClicked() {
        // The row is hidden when a forum id was preset, so this only fires while the user still
        // has to choose a forum.
        mPresenter.selectForumsOperate();
    }
}
