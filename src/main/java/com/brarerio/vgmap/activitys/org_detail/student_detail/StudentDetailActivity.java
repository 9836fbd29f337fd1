/*
 * Shows one student's detail page. The list entry passed as JSON in the intent supplies the id,
 * the share data and a fallback name. The presenter's data source delivers the full
 * StudentListBean through LiveData, and each delivery rebuilds mList in this order: a header,
 * picture/video items, an optional comment title with its comments, and a trailing blank item.
 * Writing a comment uses a bottom panel whose send button is enabled only while text is present.
 * The presenter reads that text back through getEditCommentContent.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail;

import android.arch.lifecycle.Observer;
import android.content.Intent;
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
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.org_detail.student_detail.adapter.StudentDetailAdapter;
import com.brarerio.vgmap.activitys.org_detail.student_detail.adapter.StudentDetailHeaderViewHolder;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailHeaderItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailPictureItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailReviewTitleItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailWhiteItem;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.WindowSoftModeAdjustResizeExecutor;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class StudentDetailActivity extends BaseActivity implements StudentDetailContract.View {

    /**
     * Intent extra key for the student list entry serialized as JSON. initView parses it with
     * Gson, and the share data, the header's defaultName and getSid all read from the parsed bean.
     */
    public static final String ARGS_STUDENT_DETAIL = "args_student_detail";
    @BindView(R.id.recycler_student_detail)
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

    /**
     * The adapter holds this list by reference. showStudentDetail changes it in place and then
     * notifies the adapter, so it is never reassigned.
     */
    private final List<StudentDetailItem> mList = new ArrayList<>();

    private StudentDetailContract.Presenter mPresenter;

    private StudentDetailAdapter mAdapter;

    private KProgressHUD hud;

    private StudentListBean.ListBean mIntentListBean;
    private StudentListBean mStudenListBean;

    /**
     * Replaced by setPicOrImageItem and passed to the photo/video browser. videoList is set to
     * null if the video JSON fails to parse.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();

    private String cate;

    private ShareInfoData mShareInfoData = new ShareInfoData();
    @BindView(R.id.topbar_student_detail)
    TopBar mTopbarStudentDetail;
    @BindView(R.id.view_topline)
    View mViewTopline;
    @BindView(R.id.pb)
    ProgressBar mPb;

    @BindColor(R.color.color_103)
    int grayColor;

    @BindColor(R.color.color_001)
    int enableColor;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The result is discarded, yet mPresenter is used on the next line. So the presenter's
        // constructor must hand itself back through setPresenter before start() runs.
        new StudentDetailPresenter(this);
        mPresenter.start();
        initView();
        initData();
    }

    private void initView() {
        WindowSoftModeAdjustResizeExecutor.assistActivity(this);
        //全图模式
        setSplashFull(true);
        //布局入侵状态栏开关
        applyStatusBar();
        //状态栏字体及图标颜色，true为暗色，false为白色
        setSystemFontDark(false);
        ((ConstraintLayout.LayoutParams) mTopbarStudentDetail.getLayoutParams()).topMargin = ViewUtils.getSystemBarHeight(this);
        hud = new KProgressHUD(this);

        // Everything below, and getSid, reads fields of this bean without a null check, so the
        // caller must supply the extra.
        mIntentListBean = new Gson().fromJson(getIntent().getStringExtra(ARGS_STUDENT_DETAIL),
                StudentListBean.ListBean.class);

        String orgName = getIntent().getStringExtra("orgname");

        mShareInfoData.title = TextUtils.isEmpty(mIntentListBean.name) ? "学员详情" : mIntentListBean.name;
        mShareInfoData.summary = mIntentListBean.introduction;
        mShareInfoData.logoUrl = mIntentListBean.logourl;
        // The share URL carries the student's sid and the optional organization name. A missing
        // orgname becomes an empty parameter value rather than the text "null".
        mShareInfoData.shareUrl = "https://www.portal.example/" + "jsp/webh5/studentDetails.jsp" +
                "?studentid=" + mIntentListBean.sid +
                "&orgname=" + (orgName == null ? "" : orgName);
        cate = getIntent().getStringExtra("arg_cate");

        if (TextUtils.equals(cate, "S01"))
            mTopbarStudentDetail.setTitle("员工风采");

        // Both pull gestures are off, so data arrives only from the onPullToRefresh call in
        // initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StudentDetailAdapter();
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentDetailItem>() {
            @Override
            public void onItemClick(StudentDetailItem item, int position) {
                // view type 5: picture/video item
                if (item.viewType == 5) {
                    Intent intent = new Intent(StudentDetailActivity.this, PhotoVideoBrowserActivity.class);
                    // The header sits at adapter position 0 and the picture items follow it
                    // directly. So the first picture, at adapter position 1, opens the browser at
                    // index 0.
                    intent.putExtra("position", position - 1);
                    intent.putExtra("describe", mStudenListBean.map.picviddesc);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                    intent.putStringArrayListExtra("video", (ArrayList<String>) videoList);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setStudentDetailHeaderClick(new StudentDetailHeaderViewHolder.StudentHeaderClickCallBack() {
            @Override
            public void imageClick(StudentListBean.ListBean listBean, int position) {
                // Opening the header image shows a one-item browser with the logo and the
                // student's introduction.
                List<String> list = new ArrayList<>();
                list.add(listBean.logourl);
                Intent intent = new Intent(StudentDetailActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                intent.putExtra("describe", listBean.introduction);
                startActivity(intent);
            }

            @Override
            public void commentClick(StudentListBean.ListBean listBean, int position) {
                // A guest gets a toast and is sent to the login screen. Only a logged-in user gets
                // the comment panel.
                if (!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(MyApplication.getContext(), "请先登录！");
                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else
                    showCommentLayout();
            }
        });

        mTopbarStudentDetail.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTopbarStudentDetail.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });


    }

    private void initData() {
        // Each value the data source publishes hides the loading layout and rebuilds the list.
        // onPullToRefresh then triggers the first load.
        mPresenter.getStudentDetailListDataSource().getListLiveData().
                observe(this, new Observer<StudentListBean>() {
                    @Override
                    public void onChanged(@Nullable StudentListBean listBean) {
                        mStudenListBean = listBean;
                        //先移除轮询动画
                        rlRefresh.setVisibility(View.GONE);
                        showStudentDetail();
                    }
                });
        mPresenter.getStudentDetailListDataSource().onPullToRefresh();
    }

    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(this, mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int platform) {

            }
        });
        shareDialog.show();
    }

    public void showStudentDetail() {
        // Only a first-page result rebuilds the list. Otherwise the adapter is just notified. A
        // null bean on the first page returns before that notify.
        if (mPresenter.getStudentDetailListDataSource().isFirstPage()) {
            if (mStudenListBean == null)
                return;

            mList.clear();

            StudentDetailHeaderItem headerItem = new StudentDetailHeaderItem();
            // The header reuses the delivered map object and writes defaultName into it, so the
            // bean held by the data source is changed too.
            headerItem.listBean = mStudenListBean.map;
            headerItem.listBean.defaultName = mIntentListBean.defaultName;
            mList.add(headerItem);

            setPicOrImageItem(); //图片视频

            // Comments are added only when the list is non-empty, and the review title is added
            // with them. With no comments, the blank item follows the pictures directly.
            if (mStudenListBean.rbistucommentList != null && mStudenListBean.rbistucommentList.size() > 0) {

                mList.add(new StudentDetailReviewTitleItem());
                mList.addAll(mStudenListBean.rbistucommentList);
            }

            // The blank item is always last after a rebuild, so recyclerToBottom scrolls to it.
            mList.add(new StudentDetailWhiteItem());
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setPicOrImageItem() {
        // An empty picurl adds no picture items and leaves imageList and videoList as they were.
        if (!TextUtils.isEmpty(mStudenListBean.map.picurl)) {
            // Splits picurl on commas, so "a.jpg,b.jpg" gives two items. picList is a second split
            // of the same string, which makes each item's imgUrl and imageCompressUrl equal.
            imageList = CommonUtil.arraytolist(mStudenListBean.map.picurl.split(","), null);
            List<String> picList = CommonUtil.arraytolist(mStudenListBean.map.picurl.split(","), null);
            try {
                // A JSON syntax error sets videoList to null, and every item then gets a null
                // videoUrl.
                String[] videoUrl = new Gson().fromJson(mStudenListBean.map.video, String[].class);
                videoList = CommonUtil.arraytolist(videoUrl, null);
            } catch (JsonSyntaxException e) {
                videoList = null;
            }
            List<String> fileDesc = null;
            try {
                String[] videoDesc = new Gson().fromJson(mStudenListBean.map.picviddesc, String[].class);
                fileDesc = CommonUtil.arraytolist(videoDesc, null);
            } catch (JsonSyntaxException e) {

            }

            // Pads with empty strings so get(i) stays in range for every image. For example, 3
            // images and 1 video add 2 "" entries. Videos beyond the image count are ignored,
            // because the item loop runs over imageList.
            if (videoList != null && videoList.size() < imageList.size()) {
                int missingVideos = imageList.size() - videoList.size();
                for (int i = 0; i < missingVideos; i++) {
                    videoList.add("");
                }
            }
            // Descriptions are padded the same way. A parse failure leaves fileDesc null, and
            // every item then gets a null desc.
            if (fileDesc != null && fileDesc.size() < imageList.size()) {
                int missingDescs = imageList.size() - fileDesc.size();
                for (int i = 0; i < missingDescs; i++) {
                    fileDesc.add("");
                }
            }

            List<StudentDetailItem> mArrayList = new ArrayList<>();
            StudentDetailItem mPicItem;
            // Items are built by image index, so image, compressed URL, video and description at
            // index i all describe the same item.
            for (int i = 0; i < imageList.size(); i++) {
                mPicItem = new StudentDetailPictureItem();
                String imgUrl = imageList.get(i);
                ((StudentDetailPictureItem) mPicItem).imgUrl = imgUrl;
                ((StudentDetailPictureItem) mPicItem).imageCompressUrl = picList == null ? null : picList.get(i);
                ((StudentDetailPictureItem) mPicItem).videoUrl = videoList == null ? null : videoList.get(i);
                ((StudentDetailPictureItem) mPicItem).desc = fileDesc == null ? null : fileDesc.get(i);
                mArrayList.add(mPicItem);

            }
            mList.addAll(mArrayList);
        }
    }

    @Override
    public void setPresenter(StudentDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void onStudentCommentListNoMoreData() {
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onStudentCommentListOnLoadError() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public String getSid() {
        // Returns "" instead of null when the intent entry has no sid.
        return TextUtils.isEmpty(mIntentListBean.sid) ? "" : mIntentListBean.sid;
    }

    @Override
    public void showCommentLayout() {
        // Every opening resets the send button to gray and disabled, because the text is cleared
        // below.
        rlComment.setVisibility(View.VISIBLE);
        tvCommentSend.setTextColor(grayColor);
        tvCommentSend.setEnabled(false);
        etCommentContent.setFocusable(true);
        etCommentContent.requestFocus();
        tvCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送评论
                mPresenter.addStudentDetailComment();
            }
        });
        // The text is cleared before the watcher is added, so this clearing does not trigger that
        // watcher. The button was already disabled above.
        etCommentContent.setText("");
        // Each call adds another watcher. Every watcher sets the same state, so the button is
        // enabled exactly when the field is non-empty.
        etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    tvCommentSend.setTextColor(grayColor);
                    tvCommentSend.setEnabled(false);
                } else {
                    tvCommentSend.setTextColor(enableColor);
                    tvCommentSend.setEnabled(true);
                }
            }
        });

        // Shows the keyboard for the focused comment field.
        KeyboardUtils.showKeyBoard(MyApplication.getContext(), etCommentContent);
    }

    @Override
    public void hideCommentLayout() {
        rlComment.setVisibility(View.GONE);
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
    public String getEditCommentContent() {
        // Never returns null. Empty input gives "".
        return TextUtils.isEmpty(etCommentContent.getText()) ? "" : String.valueOf(etCommentContent.getText());
    }

    @Override
    public void recyclerToBottom() {
        // Scrolls to the last adapter position. After a rebuild, that is the trailing blank item.
        recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }
}
