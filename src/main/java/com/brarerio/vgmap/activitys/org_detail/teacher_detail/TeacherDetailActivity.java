/*
 * Shows one teacher's profile, picture or video items and reviews in a RecyclerView, and lets a
 * logged-in user write reviews, delete reviews that allow it, and share the page. The presenter
 * built in initData2 owns a list data source, and its LiveData feeds the observer in initData.
 * That observer picks the teacher and review list from each response according to the ARG_TYPE
 * flag, then showTeacherDetail rebuilds mList. setPicOrImageItem fills imageList and videoList,
 * which item taps pass to the photo/video browser. Comment entry runs through showCommentLayout,
 * and the presenter can read the typed text back via getEditCommentContent.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter.TeacherDetailAdapter;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter.TeacherDetailHeaderViewHolder;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailHeaderItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailPictureItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailReviewTitleItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailWhiteItem;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.WindowSoftModeAdjustResizeExecutor;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends BaseActivity implements TeacherDetailContract.View {

    /**
     * Intent extra keys. start() sets only ARG_TID, ARG_TYPE and ARG_FROM_SPLASH, so initView
     * reads a teacher bean from ARGS_TEACHER_DETAIL only when a caller supplies that extra.
     */
    public static final String ARG_TID = "arg_tid";
    public static final String ARG_FROM_SPLASH = "arg_from_splash";
    public static final String ARG_TYPE = "arg_type";
    public static final String ARGS_TEACHER_DETAIL = "args_teacher_detail";
    public static final String ARG_STID = "arg_stid";

    /**
     * type becomes mIndexFlg, which selects the response fields and the share page. isSplash makes
     * back navigation open MainActivity as a fresh task.
     */
    public static void start(Context context, String tid, boolean type, boolean isSplash) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(ARG_TID, tid);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra(ARG_FROM_SPLASH, isSplash);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_teacher_detail)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.img_comment_edit)
    ImageView imgCommentEdit;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int enableColor;
    @BindView(R.id.topbar_teacherdetail)
    TopBar mTopbarTeacherdetail;

    private TeacherDetailContract.Presenter mPresenter;
    /**
     * Reviews from the latest response; when this is null or empty, the review title and review
     * rows are left out.
     */
    private List<TeacherDetailAllReviewsItem> mTeaComList;
    private OrgDetailBean.TealistBean mTealistBean;
    /**
     * The adapter receives this list once in initView. It is final and rebuilt in place, so the
     * adapter keeps the same reference.
     */
    private final List<TeacherDetailItem> mList = new ArrayList<>();
    private TeacherDetailAdapter mAdapter;
    @BindView(R.id.pb)
    ProgressBar mPb;
    private KProgressHUD hud;
    /**
     * Full picture URLs and video URLs, aligned by index and passed to the photo browser.
     * setPicOrImageItem replaces them only when picurl is non-empty.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();
    /**
     * Set from ARG_TYPE in initView and false until then.
     */
    private boolean mIndexFlg = false;
    private boolean mFromSplash;
    /**
     * Filled in showTeacherDetail; sharing before the first response uses an empty ShareInfoData.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // the presenter registers itself through setPresenter
        new TeacherDetailPresenter(this);
        // start() runs before initView reads the intent, so at this point mIndexFlg still holds
        // false.
        mPresenter.start();

        // initView must run first, because the observer registered in initData relies on mIndexFlg
        // and mAdapter being set.
        initView();
        initData();
    }

    private void initData() {
        // The observer is tied to this activity's lifecycle. Each update replaces mTealistBean,
        // overriding any bean parsed from the intent.
        mPresenter.getListLiveDataSource().getListLiveData()
                .observe(this, new Observer<TeacherDetailListBean>() {
                    @Override
                    public void onChanged(@Nullable TeacherDetailListBean data) {
                        // When mIndexFlg is true the response's teacher and list fields are used;
                        // otherwise rbiteacher and rbiteachcomList are used.
                        if (mIndexFlg) {
                            mTealistBean = data.teacher;
                            mTeaComList = data.list;
                        } else {
                            mTealistBean = data.rbiteacher;
                            mTeaComList = data.rbiteachcomList;
                        }
                        // Hides the rlRefresh layout once data has arrived.
                        rlRefresh.setVisibility(View.GONE);
                        showTeacherDetail();
                    }
                });

        // The first load is triggered only after the observer is registered, so its result reaches
        // the observer.
        mPresenter.getListLiveDataSource().onPullToRefresh();
    }

    private void initView() {
        WindowSoftModeAdjustResizeExecutor.assistActivity(this);
        setSplashFull(true);
        applyStatusBar();
        setSystemFontDark(false);
        ((ConstraintLayout.LayoutParams)mTopbarTeacherdetail.getLayoutParams()).topMargin = ViewUtils.getSystemBarHeight(this);

        hud = new KProgressHUD(this);
        mIndexFlg = getIntent().getBooleanExtra(ARG_TYPE, mIndexFlg);
        mFromSplash = getIntent().getBooleanExtra(ARG_FROM_SPLASH, false);

        // Gson returns null for a null string, so without the ARGS_TEACHER_DETAIL extra
        // mTealistBean stays null until the first response arrives.
        mTealistBean = new Gson().fromJson(getIntent().getStringExtra(ARGS_TEACHER_DETAIL), OrgDetailBean.TealistBean.class);

        // Pull-to-refresh and load-more are both off; the list is filled only by the data source's
        // load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeacherDetailAdapter();
        // The adapter gets the same flag before it receives any data.
        mAdapter.setIndexFlg(mIndexFlg);
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TeacherDetailItem>() {
            @Override
            public void onItemClick(TeacherDetailItem item, int position) {

                // view type 5 is a picture/video item
                if (item.viewType == 5) {
                    Intent intent = new Intent(TeacherDetailActivity.this, PhotoVideoBrowserActivity.class);
                    // The header sits at adapter position 0 and picture items follow it, so
                    // position 1 maps to index 0 of imageList; tapping position 3 opens the third
                    // picture.
                    intent.putExtra("position", position - 1);
                    // The browser receives the raw picviddesc string, not the per-item desc.
                    intent.putExtra("describe", mTealistBean.picviddesc);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                    intent.putStringArrayListExtra("video", (ArrayList<String>) videoList);

                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<TeacherDetailItem>() {
            @Override
            public void onItemLongClick(final TeacherDetailItem item, int position) {
                // Only review rows react to a long press; the header, picture items and other rows
                // do nothing.
                if (!(item instanceof TeacherDetailAllReviewsItem)) return;

                // canDelete decides whether the confirm dialog appears at all. The left button has
                // no action here.
                if (((TeacherDetailAllReviewsItem) item).canDelete()) {
                    DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "确认删除这条评论吗？",
                            "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    // Passes the review's coid, converted to a string, to the
                                    // presenter.
                                    mPresenter.deleteComment(String.valueOf(((TeacherDetailAllReviewsItem) item).coid));
                                }
                            });
                }

            }
        });
        mAdapter.setTeacherHeaderClick(new TeacherDetailHeaderViewHolder.TeacherHeaderClickCallBack() {
            @Override
            public void imageClick(OrgDetailBean.TealistBean tealistBean, int position) {
                // The browser gets a one-element list holding the logo URL, opens it at index 0
                // and uses the introduction as its description.
                List<String> list = new ArrayList<>();
                list.add(tealistBean.logourl);
                Intent intent = new Intent(TeacherDetailActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                intent.putExtra("describe", tealistBean.introduction);
                startActivity(intent);
            }

            @Override
            public void commentClick(OrgDetailBean.TealistBean tealistBean, int position) {
                // Writing a review requires login. Otherwise the user sees a toast and
                // LoginActivity opens with an extra keyed "00".
                if (!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(MyApplication.getContext(), "请先登录！");
                    Intent intent = new Intent(TeacherDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    showCommentLayout();
                }
            }
        });

        // The back arrow goes through onBackPressed, so the splash redirect and keyboard hiding
        // still apply.
        mTopbarTeacherdetail.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTopbarTeacherdetail.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * The dialog uses whatever mShareInfoData holds at tap time, and the onShare callback does
     * nothing.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(TeacherDetailActivity.this, mShareInfoData);

        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {

            }
        });
        dialog.show();
    }

    private void showTeacherDetail() {
        // Only the first page rebuilds mList; for later pages the adapter is just notified.
        if (mPresenter.getListLiveDataSource().isFirstPage()) {
            // A null bean leaves the list untouched and also skips the notify below.
            if (mTealistBean == null) return;

            // Uses logourl when present and falls back to rbilogosurl when it is empty.
            mShareInfoData.logoUrl = TextUtils.isEmpty(mTealistBean.logourl)?mTealistBean.rbilogosurl:mTealistBean.logourl;
            // The share link depends on mIndexFlg: one page takes only rteaid, the other also
            // appends rbioname as orgname.
            if (mIndexFlg){
                mShareInfoData.shareUrl = "https://www.share-host.example/" + "jsp/webh5/famousTeachersDetails.html"
                        + "?tid=" + String.valueOf(mTealistBean.rteaid);
            } else {
                mShareInfoData.shareUrl = "https://www.share-host.example/" + "jsp/webh5/teacherDetails.jsp"
                        + "?tid=" + String.valueOf(mTealistBean.rteaid) + "&orgname=" + String.valueOf(mTealistBean.rbioname);
            }
            mShareInfoData.title = mTealistBean.tname;
            // When introduction is empty, the summary falls back to the presenter's first entry
            // taken from picviddesc.
            mShareInfoData.summary = TextUtils.isEmpty(mTealistBean.introduction) ? mPresenter.getFirstDesc(mTealistBean.picviddesc) : mTealistBean.introduction;
            // Rebuild order is header, picture items, then the review title and reviews if there
            // are any, and a TeacherDetailWhiteItem last.
            mList.clear();
            mList.add(new TeacherDetailHeaderItem(mTealistBean));
            setPicOrImageItem();

            if (mTeaComList != null && mTeaComList.size() > 0) {
                mList.add(new TeacherDetailReviewTitleItem());
                mList.addAll(mTeaComList);
            }
            mList.add(new TeacherDetailWhiteItem());
        }

        mAdapter.notifyDataSetChanged();
    }


    //图片视频处理并add
    public void setPicOrImageItem() {
        if (!TextUtils.isEmpty(mTealistBean.picurl)) {
            String[] split = mTealistBean.picurl.split(",");
            imageList = CommonUtil.arraytolist(split, null);

            // Built from the same picurl split, so each imageCompressUrl equals its imgUrl.
            List<String> imagecompressed = CommonUtil.arraytolist(mTealistBean.picurl.split(","), null);
            try {
                videoList = CommonUtil.arraytolist(new Gson().fromJson(mTealistBean.video, String[].class), null);
            } catch (Exception e) {
                videoList = null;
                LogUtils.e("教师详情解析视频字段发生错误", e.getMessage());
            }
            List<String> descriptionList;
            try {
                descriptionList = CommonUtil.arraytolist(new Gson().fromJson(mTealistBean.picviddesc, String[].class), null);
            } catch (Exception e) {
                LogUtils.e("教师详情解析图片描述字段发生错误", e.getMessage());
                descriptionList = null;
            }

            // This local list shadows the field; this.imageList below refers to the field.
            List<TeacherDetailPictureItem> imageList = new ArrayList<>();
            for (int i = 0; i < this.imageList.size(); i++) {
                TeacherDetailPictureItem item = new TeacherDetailPictureItem();
                item.imgUrl = this.imageList.get(i);
                // A shorter or null list gives null for the remaining items rather than an index
                // error.
                item.imageCompressUrl = imagecompressed != null && imagecompressed.size() > i ? imagecompressed.get(i) : null;
                item.videoUrl = videoList != null && videoList.size() > i ? videoList.get(i) : null;
                item.desc = descriptionList != null && descriptionList.size() > i ? descriptionList.get(i) : null;
                imageList.add(item);
            }
            mList.addAll(imageList);
        }
    }

    @Override
    public void setPresenter(TeacherDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getRteaid() {
        // Read from the intent on every call.
        return getIntent().getStringExtra(ARG_TID);
    }

    @Override
    public String getEditCommentContent() {
        // Returns an empty string instead of null when nothing has been typed.
        return TextUtils.isEmpty(etCommentContent.getText()) ? "" : String.valueOf(etCommentContent.getText());
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void onTeacherCommentListNoMoreData() {
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onTeacherCommentListOnLoadError() {
        refreshLayout.finishLoadmore();
    }

    /*
     * 显示评论输入框,并初始化布局样式
     */
    @Override
    public void showCommentLayout() {
        rlComment.setVisibility(View.VISIBLE);
        // The send button starts grey and disabled; the watcher below enables it only while the
        // field is non-empty.
        tvCommentSend.setTextColor(grayColor);
        tvCommentSend.setEnabled(false);
        tvCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addTeacherDetailComment();
            }
        });
        etCommentContent.setText("");
        etCommentContent.setFocusable(true);
        etCommentContent.requestFocus();
        etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, even whitespace, enables send; only an empty field disables it.
                if (s.length() == 0) {
                    tvCommentSend.setTextColor(grayColor);
                    tvCommentSend.setEnabled(false);
                } else {
                    tvCommentSend.setTextColor(enableColor);
                    tvCommentSend.setEnabled(true);
                }
            }
        });
        KeyboardUtils.showKeyBoard(MyApplication.getContext(), etCommentContent);
    }

    @Override
    public void hideCommentLayout() {
        rlComment.setVisibility(View.GONE);
        etCommentContent.clearFocus();
    }

    @Override
    public void toToastMessage(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void recyclerToBottom() {
        // Scrolls to the last adapter item, which after a first-page rebuild is the
        // TeacherDetailWhiteItem.
        recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public boolean getFromIndexFlg() {
        return mIndexFlg;
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened via the splash path, MainActivity starts as a new task with
        // the old task cleared, so leaving here lands on the main screen. The normal back handling
        // still runs afterwards.
        if (mFromSplash) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Hides the keyboard before leaving so it does not stay open over the next screen.
        KeyboardUtils.hideInputForce(this);
        super.onBackPressed();
    }
}
