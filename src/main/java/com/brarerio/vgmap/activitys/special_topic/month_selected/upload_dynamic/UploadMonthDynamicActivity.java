/*
 * Screen for writing a short post of text with up to nine images or one video, optionally tied to
 * an organization. When an aid extra is supplied, it edits an existing post instead of creating
 * one. The activity is the view half of a contract: it creates UploadMonthDynamicPresenter and
 * forwards user actions and RxBus events to it. Those actions are adding, deleting, reordering and
 * describing media, submitting and going back. The presenter calls back to refresh the grid, show
 * dialogs and the HUD, and read the text, organization id and topic id. Shared state is mRbiid,
 * nowCount and selecedData, which the submit button fills before handing off to the presenter.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.self_desc_edit.SelfPublishDescActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.adapter.UploadDynamicAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.adapter.UploadDynamicViewHolder;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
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

import rx.Subscription;
import rx.functions.Action1;

/**
 * 微动态上传
 */
public class UploadMonthDynamicActivity extends BaseActivity implements UploadMonthDynamicContract.View {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_uplaod_text)
    EditText etUplaodText;
    @BindView(R.id.rv_image_video)
    RecyclerView rvImageVideo;
    @BindView(R.id.tv_change_org)
    TextView tvChangeOrg;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.ll_choose_org)
    LinearLayout llChooseOrg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.tv_topOrgname)
    TextView tvTopOrgname;

    /**
     * Set through setPresenter; initData reads it right after the presenter is constructed, so
     * registration must already have happened by then.
     */
    private UploadMonthDynamicContract.Presenter mPresenter;
    private UploadDynamicAdapter mAdapter;
    //图片文字
    private int mCurrentDescPosition;

    //微动态添加到哪个机构
    private int mRbiid = -1;
    /**
     * Id of an existing post; when non-empty, the screen loads its details and submits go through
     * the re-upload path instead of a new upload.
     */
    private String mAid;
    public static final String ARG_TID = "arg_tid";

    private static final String ARG_AID = "arg_aid";
    private String mTid;
    //拖拽
    private ItemTouchHelper mHelper;
    private KProgressHUD mHud;
    //已选择的媒体数量
    private int nowCount = 0;

    private static final int REQ_CHOOSE_PICURL = 102;
    private static final int REQ_CHOOSE_ORG = 120;
    /**
     * Upload payload filled in by the submit button and read back by the presenter through
     * getUploadData.
     */
    private UploadSelecedData selecedData = new UploadSelecedData();


    /**
     * Starts a new post, without an aid extra; the district is read later when the organization
     * picker is opened.
     */
    public static void start(Context content, String tid, String district) {
        Intent intent = new Intent(content, UploadMonthDynamicActivity.class);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra("arg_district", district);
        content.startActivity(intent);
    }

    /**
     * Starts editing the post identified by aid, which switches initData, submit and the video
     * dialog to their re-upload branches.
     */
    public static void start(Context context, String tid, String aid, String district) {
        Intent intent = new Intent(context, UploadMonthDynamicActivity.class);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra(ARG_AID, aid);
        intent.putExtra("arg_district", district);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_dynamic;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter is expected to register itself through setPresenter here, since initData
        // uses mPresenter immediately afterwards.
        new UploadMonthDynamicPresenter(this);
        initView();
        initData();
        initRxBus();
    }

    private void initRxBus() {
        // Subscribes to every event type and forwards each to the presenter; errors are swallowed,
        // and the subscription is keyed to this activity.
        Subscription subs = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this, subs);
    }


    private void initView() {
        Intent intent = getIntent();
        mTid = intent.getStringExtra(ARG_TID);
        mAid = intent.getStringExtra(ARG_AID);
        mHud = HUDUtils.createLight(this);

        mAdapter = new UploadDynamicAdapter();
        // Two watchers are attached to the text box: this one keeps length within 0 to 1000, and
        // the one added further down re-checks whether the post can be sent after each change.
        etUplaodText.addTextChangedListener(new MaxEditTextWatcher(0, 1000, this, etUplaodText));
        rvImageVideo.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 2 dp on both sides of every grid cell, so adjacent cells in the
                // three-column grid sit 4 dp apart.
                outRect.left = ViewUtils.dp2px(UploadMonthDynamicActivity.this, 2.0F);
                outRect.right = ViewUtils.dp2px(UploadMonthDynamicActivity.this, 2.0F);
            }
        });
        mAdapter.setDelImageClickCallBack(new UploadDynamicViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(ForumsPublishAdapterData data, int position) {
                mPresenter.clickItemDel(position);
            }
        });
        mAdapter.setImageClickCallBack(new UploadDynamicViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(ForumsPublishAdapterData data, int position) {
                // isDefault marks the placeholder add cell; the presenter decides from it whether
                // to open the picker or browse the media.
                mPresenter.clickImageOperate(data.isDefault, position);
            }
        });
        mAdapter.setImageDescCallBack(new UploadDynamicViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(ForumsPublishAdapterData data, int position) {
                clickRecyclerviewDesc(data.desc, position);
            }
        });
        mAdapter.setLongClickCallBack(new UploadDynamicViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(ForumsPublishAdapterData data, int poiion, UploadDynamicViewHolder viewHolder) {
                // The placeholder add cell is never draggable, so it keeps its slot while real
                // media are reordered.
                if (!data.isDefault) {
                    mHelper.startDrag(viewHolder);
                }
            }
        });
        rvImageVideo.setAdapter(mAdapter);

        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions so items can move anywhere in the
                // grid; swipe flags are 0, which leaves onSwiped empty.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The presenter moves the item in its list and then calls notidyAdapterFromAndTo;
                // returning true accepts every move.
                mPresenter.adapterMoveOperate(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press drag is off because drags start only from the adapter's long-click
                // callback, which filters out the add cell.
                return false;
            }
        });
        mHelper.attachToRecyclerView(rvImageVideo);
        etUplaodText.requestFocus();
        // The keyboard is shown 200 ms after focus is requested rather than right away.
        etUplaodText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyBoard(UploadMonthDynamicActivity.this, etUplaodText);
            }
        }, 200);

        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecedData.title = etUplaodText.getText().toString();
                selecedData.postId = mAid;
                // mRbiid is copied only when an organization was chosen; otherwise
                // selecedData.rbiid keeps whatever it held before, such as "" after the org picker
                // cleared it.
                if (mRbiid != -1) {
                    selecedData.rbiid = String.valueOf(mRbiid);
                }
                selecedData.stid = mTid;
                // With no media the picture JSON is an empty string; otherwise the presenter's
                // media list is serialized with Gson.
                if (mPresenter.getMediaList().size() == 0) {
                    selecedData.picJson = "";
                } else {
                    selecedData.picJson = new Gson().toJson(mPresenter.getMediaList());
                }
                // An empty aid means a new post; a present aid resubmits the existing one.
                if (TextUtils.isEmpty(mAid)) {
                    mPresenter.clickRightOperate();
                } else {
                    mPresenter.reClickRighgtOperate();
                }
            }
        });

        topbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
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
    }

    private void initData() {
        // The adapter shares the presenter's list object, so later presenter edits only need the
        // notify calls below to show up.
        mAdapter.setListData(mPresenter.getAdapterList());
        mAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mAid)) {
            mPresenter.getDynamicDetail(mAid);
        }

    }

    private void clickRecyclerviewDesc(String content, int position) {
        mCurrentDescPosition = position;
        // Opens the description editor with a 1000-character limit; its result is matched in
        // onActivityResult by the request code 1 branch.
        SelfPublishDescActivity.start(this, content, 1000);
    }

    @Override
    public void setPresenter(UploadMonthDynamicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String title) {
        mHud.setLabel(title);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showUploadDialog() {
        // Limit of 9 images or 1 video: once a video is present or nowCount reaches 9, the picker
        // is refused. For example, with nowCount 4 the picker allows 5 more.
        if (mPresenter.hasVideo() || nowCount > 8) {
            ToastUtil.toastCenter(this, "你最多只能选择9个图片或者1个视频");
            return;
        }
        // When some media already exist, only images may be added, so a video can never join a set
        // of images.
        if (mPresenter.getMediaList().size() >= 1) {
            MatissePhotoHelper.selectPhotoChooseRequestCode(UploadMonthDynamicActivity.this, 9 - nowCount, REQ_CHOOSE_PICURL, MimeType.ofImage());
        } else {
            // With an empty list, both kinds are offered: up to 9 - nowCount images and 1 minus
            // the current video count of videos.
            MatissePhotoHelper.selectAll(UploadMonthDynamicActivity.this, 9 - nowCount, 1 - mPresenter.getVideoCount(), REQ_CHOOSE_PICURL, false);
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

    @Override
    public void notifyAdapterData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAdapterItemData(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notidyAdapterFromAndTo(int from, int to) {
        mAdapter.notifyItemMoved(from, to);
    }

    /**
     * Both setTitle and setContent write the same text box, so whichever runs last wins.
     */
    @Override
    public void setTitle(String title) {
        etUplaodText.setText(title);
    }

    @Override
    public void setContent(String content) {
        etUplaodText.setText(content);
    }

    @Override
    public void showPublishVideoConfirmDialog() {
        new IOSStyleDialog(this,
                "提示",
                "您发布的内容含有视频，上传成功前请不要退出应用，以免发布失败。我们会尽快审核，请关注APP消息反馈",
                "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming chooses the new-upload or re-upload service by whether an aid
                        // was given; cancelling does nothing and leaves the screen open.
                        if (TextUtils.isEmpty(mAid)) {
                            mPresenter.gotoServieUpload();
                        } else {
                            mPresenter.gotoReUploadService();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }


    @Override
    public void showSuccessDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "提交成功",
                "我们会尽快审核，请关注APP消息反馈", "我知道了"
                , new DialogUtil.ShowCommitSuccesCallBack() {
                    @Override
                    public void commit() {
                        finish();
                    }
                });
    }

    @Override
    public void setHistoryData(ForumsPostDetailBean.PostInfoBean infoBean) {
        // The organization panel is filled and mRbiid set only when the loaded post names an
        // organization; otherwise the chooser row stays as it was.
        if (!TextUtils.isEmpty(infoBean.orgName)) {
            llChooseOrg.setVisibility(View.GONE);
            relOrginfo.setVisibility(View.VISIBLE);
            tvTopOrgname.setText(infoBean.orgName);
            tvOrgAddress.setText(infoBean.rbiaddress);
            mRbiid = infoBean.rbiid;
        }
        if (!TextUtils.isEmpty(infoBean.title)) {
            etUplaodText.setText(infoBean.title);
            // Places the cursor after the loaded title so typing continues at the end.
            etUplaodText.setSelection(infoBean.title.length());
        }
    }

    @Override
    public String getRbiid() {
        // Example: mRbiid -1 (none picked) or 0 both yield "", while 35 yields "35".
        if (mRbiid == 0 || mRbiid == -1) {
            return "";
        }
        return String.valueOf(mRbiid);
    }

    @Override
    public String getStid() {
        return mTid;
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
        DialogUtil.showOnBackEditDialog(this, "提示", "您确认要退出编辑吗？",
                "取消", "确定", Color.parseColor("#222222"), Color.parseColor("#1aa1fb")
                , new DialogUtil.backEditCallBack() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        finish();
                    }
                });
    }

    @Override
    public UploadSelecedData getUploadData() {
        return selecedData;
    }

    @Override
    public void showLoginDialog() {
        new TouristCheckDialogFragment().show(getSupportFragmentManager(), "");
    }

    @Override
    public void resetView() {
        // Logged-in users and non-sale guests see the organization chooser; it is hidden only for
        // a guest with the sale identity.
        if (UserRepository.getInstance().userIsLogin()) {
            llChooseOrg.setVisibility(View.VISIBLE);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            llChooseOrg.setVisibility(View.GONE);
        } else {
            llChooseOrg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing so it does not stay open over the previous screen;
        // every finish path in this class passes through here.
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
    public void gotoMediaActivity(int position) {
        MediaBrowerActivity.start(this, new Gson().toJson(mPresenter.getMediaList()), position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without an Intent is ignored entirely, so a picker closed without data leaves
        // the current selection unchanged.
        if (intent == null) {
            return;
        }
        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            mPresenter.onReultImage(Matisse.obtainPathResult(intent, this));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // mCurrentDescPosition was stored when the description cell was tapped, tying the
            // returned text to that grid item.
            mPresenter.descIntent(intent, mCurrentDescPosition);
        } else if (requestCode == REQ_CHOOSE_ORG && resultCode == RESULT_OK) {
            ChoiceOrgBean.ListBean data = (ChoiceOrgBean.ListBean) intent.getSerializableExtra("arg_data");
            // An org result with no arg_data clears the selection: mRbiid returns to -1, the
            // labels are emptied and rbiid becomes "".
            if (data == null) {
                relOrginfo.setVisibility(View.GONE);
                llChooseOrg.setVisibility(View.VISIBLE);
                mRbiid = -1;
                tvTopOrgname.setText("");
                tvOrgName.setText("");
                tvOrgAddress.setText("");
                selecedData.rbiid = "";
                mPresenter.checkCanPush();
            } else {
                tvOrgName.setText(data.rbioname);
                tvTopOrgname.setText(data.rbioname);
                tvOrgAddress.setText(data.rbiaddress);
                mRbiid = data.rbiid;
                selecedData.rbiid = String.valueOf(mRbiid);
                // Organization accounts see the filled-in org panel, while other accounts keep the
                // chooser row visible even after picking.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    relOrginfo.setVisibility(View.VISIBLE);
                    llChooseOrg.setVisibility(View.GONE);
                } else {
                    llChooseOrg.setVisibility(View.VISIBLE);
                    relOrginfo.setVisibility(View.GONE);
                }
                // Re-checks send readiness, because choosing an organization changes what the
                // presenter sees through getRbiid.
                mPresenter.checkCanPush();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close directly; the presenter decides, for example by calling
        // showCheckDialog, whose confirm button finishes.
        mPresenter.clickReturnOperate();
    }

    @OnClick({R.id.ll_choose_org, R.id.rel_orginfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_org:
            case R.id.rel_orginfo:
                // Both views open the same picker, passing the district from the launch intent,
                // two flags set only for non-organization accounts, and the current mRbiid.
                SelectReleaseOrgActivity
                        .startResult(this, REQ_CHOOSE_ORG,
                                getIntent().getStringExtra("arg_district"),
                                !UserRepository.getInstance().isOrgIdenty(),
                                //只有机构账号隐藏选择其他机构这一项，普通游客和热心市民都会显示选择其他机构这一项
                                !UserRepository.getInstance().isOrgIdenty(),
                                mRbiid);
                break;
        }
    }
}
