/*
 * Shows one course's details as a scrolling list and handles the bottom action buttons. It reads a
 * CourseInfoItem from the launching Intent and puts it first in the list. Then it adds one
 * ImageVideoDescItem per comma-separated picture URL, each paired by index with the parsed video
 * and description arrays, and ends with a WhiteColorItem. Tapping a picture row opens
 * PhotoVideoBrowserActivity at that picture's index, and the top bar's right icon opens a share
 * dialog built from the course fields. Button taps go to the presenter, which calls back into this
 * activity's View methods to show the login, wait-list or pay dialogs, the progress HUD or a
 * toast.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter.CourseDetailAdapter;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.ImageVideoDescItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.WhiteColorItem;
import com.brarerio.vgmap.activitys.org_detail.login_dialog.LoginDialogFragment;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.View{

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_buynow)
    TextView mTvBuynow;
    @BindView(R.id.tv_wait_forask)
    TextView mTvWaitForask;
    @BindView(R.id.tv_payforthis)
    TextView mTvPayforthis;

    /**
     * Rows in display order: the course header at index 0, then the picture rows, then the blank
     * trailing item.
     */
    private List<CourseDetailBaseItem> mList = new ArrayList<>();
    private CourseDetailAdapter mAdapter;
    /**
     * Title, summary, logo and link are filled from the course in initData and handed to
     * ShareDialog when the share icon is tapped.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();

    /**
     * Assigned through setPresenter from CourseDetailPresenter's constructor, so it stays null
     * until initData2 runs.
     */
    private CourseDetailContract.Presenter mPresenter;
    private KProgressHUD mHud;

    private LoginDialogFragment mLoginDialogFragment;
    /**
     * Kept as fields because the item click handler passes them to the photo browser. Both stay
     * null when the course has no picurl, and videoList is also null when the video JSON fails to
     * parse.
     */
    private List<String> imageList;
    private List<String> videoList;


    @Override
    protected String getPageName() {
        return "课程详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // The presenter's constructor calls setPresenter(this), so the new instance is stored in
        // mPresenter without an assignment here. This must happen before any button tap reaches
        // onViewClicked.
        new CourseDetailPresenter(this);
        initData();
    }

    private void initData() {

        // Created once here and reused by showHud and dissMissHud.
        mHud = KProgressHUD.create(this);

        // The content draws under the status bar with light system icons, so the top bar's top
        // margin is then pushed down by the status bar height to keep it clear.
        setSplashFull(true);
        applyStatusBar();
        setSystemFontDark(false);
        ((RelativeLayout.LayoutParams) topBar.getLayoutParams()).topMargin = ViewUtils.getSystemBarHeight(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new CourseDetailAdapter();
        // mList is handed over empty and filled below, and the adapter is attached to the
        // RecyclerView only after the list is complete.
        mAdapter.setListData(mList);

        //获取课程详情
        final CourseInfoItem courseInfo = (CourseInfoItem) getIntent().getSerializableExtra("arg_course_detail");
        // The extra must be present, because its fields are read right away. The course takes
        // position 0, and the click handler relies on that: picture rows start at position 1, so
        // position-1 is the picture index.
        mList.add(courseInfo);
        mShareInfoData.title = courseInfo.name;
        mShareInfoData.summary = courseInfo.introduction;
        mShareInfoData.logoUrl = courseInfo.logourl;
        // The share link carries the course id as the cid query parameter.
        mShareInfoData.shareUrl = "https://www.coursemap.example/" + "jsp/webh5/courseDetails.jsp" + "?cid=" + courseInfo.cid;

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出分享框
                showShareDialog();
            }
        });

        //解析图片
        if (!TextUtils.isEmpty(courseInfo.picurl)) {
            // Each comma-separated entry becomes one picture. For example, a picurl of
            // "a.jpg,b.jpg" yields two picture rows.
            imageList = CommonUtil.arraytolist(courseInfo.picurl.split(","),null);
            // Built from the same split, so each row's compressed URL equals its full URL.
            List<String> compressList = CommonUtil.arraytolist(courseInfo.picurl.split(","),null);
            //解析视频
            try {
                // The video field is parsed as a JSON string array. Malformed JSON leaves
                // videoList null, and every row then gets a null video.
                videoList = CommonUtil.arraytolist(new Gson().fromJson(courseInfo.video,String[].class),null);
            }catch (JsonSyntaxException e){
                videoList = null;
            }
            //补齐list
            if (videoList!=null&&videoList.size()<imageList.size()){
                // Pads with empty strings so videoList.get(i) is valid for every picture. For
                // example, 3 pictures and 1 video add 2 empty entries. A longer video list is left
                // as it is, and its extra entries go unused.
                int missingVideos = imageList.size()-videoList.size();
                for (int i=0;i<missingVideos;i++) {
                    videoList.add("");
                }
            }
            //解析图片视频描述
            List<String> descList = null;
            try {
                // Descriptions are parsed the same way. On malformed JSON the exception is
                // swallowed and descList stays null, which gives every row a null description.
                descList = CommonUtil.arraytolist(new Gson().fromJson(courseInfo.picviddesc,String[].class),null);
            }catch (JsonSyntaxException e){

            }
            //补齐list
            if (descList!=null&&descList.size()<imageList.size()){
                // Same padding as for the videos, so each picture index has a description entry.
                int missingDescs = imageList.size()-descList.size();
                for (int i=0;i<missingDescs;i++) {
                    descList.add("");
                }
            }
            //组装数据
            List<CourseDetailBaseItem> pictureList = new ArrayList<>();
            // One row per picture URL, with video and description matched to it by the same index.
            for (int i = 0; i < imageList.size(); i++) {
                ImageVideoDescItem item = new ImageVideoDescItem();
                item.imageUrl = imageList.get(i);
                item.imageCompressUrl = compressList==null?null:compressList.get(i);
                item.video = videoList==null?null:videoList.get(i);
                item.desc = descList==null?null:descList.get(i);
                pictureList.add(item);
            }
            mList.addAll(pictureList);
        }

        //添加空视图
        mList.add(new WhiteColorItem());

        // Attached only once every row is in mList, including the blank item added just above.
        recyclerview.setAdapter(mAdapter);

        //点击事件
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseDetailBaseItem>() {
            @Override
            public void onItemClick(CourseDetailBaseItem data, int position) {

                //查看大图
                if (data.viewType!=3&&position!=0) {
                    Intent intent = new Intent(CourseDetailActivity.this,PhotoVideoBrowserActivity.class);
                    intent.putExtra("position",position-1);
                    // The browser gets the raw description JSON string, not the padded descList.
                    intent.putExtra("describe",courseInfo.picviddesc);
                    intent.putStringArrayListExtra("list", (ArrayList<String>)imageList);
                    intent.putStringArrayListExtra("video", (ArrayList<String>)videoList);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Pay and wait-list taps pass their operation code to the presenter, which checks login state
     * before any dialog appears.
     */
    @OnClick({R.id.tv_payforthis,R.id.tv_wait_forask,R.id.tv_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payforthis:
                mPresenter.clickItemType(CourseDetailPresenter.TYPE_PAY);
                break;
            case R.id.tv_wait_forask:
                mPresenter.clickItemType(CourseDetailPresenter.TYPE_WAIT);
                break;
            case R.id.tv_buynow:
                break;
        }
    }

    /**
     * A new dialog is built on every tap from the current mShareInfoData.
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(CourseDetailActivity.this,mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {

            }
        });
        shareDialog.show();
    }

    @Override
    public void setPresenter(CourseDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * After a successful login, this shows the dialog for the operation that triggered it.
     * TYPE_WAIT opens the wait-list dialog, and any other value opens the pay dialog.
     */
    @Override
    public void showLoginDialog(final String type) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Held in a field so the login callback can dismiss it before the next dialog opens.
        mLoginDialogFragment = LoginDialogFragment.getInstance();
        mLoginDialogFragment.setLoginCallBack(new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                mLoginDialogFragment.dismiss();
                if (TextUtils.equals(type,CourseDetailPresenter.TYPE_WAIT)){
                    showWaitDialog();
                }else {
                    showPayDialog();
                }
            }

            @Override
            public void onError(String err) {

            }
        });
        mLoginDialogFragment.show(supportFragmentManager,"login_dialog");
    }

    /**
     * This is reached from the presenter, or from the login callback, once the wait-list action
     * may go ahead.
     */
    @Override
    public void showWaitDialog() {

        DialogUtil.showWaitForCourseDialog(CourseDetailActivity.this, "", "", "", 0, "", new DialogUtil.WaitForCoursreCallback() {
            @Override
            public void clickCommit(String txtName, String txtPhone, String txtAddr, int gender, String textContent, String cid) {

            }

        });
    }

    /**
     * This is reached by the same paths as showWaitDialog, for any operation other than TYPE_WAIT.
     */
    @Override
    public void showPayDialog() {
        DialogUtil.showPayForCourseDialog(CourseDetailActivity.this, "", "", "", 0, "", new DialogUtil.PayForCourseCallBack() {
            @Override
            public void clickCommit(String payMsg, String studentName, String studentAge, int gender, String grade, String school, String course) {

            }
        });
    }

    /**
     * Shown while the presenter switches the user's identity, and dismissed through dissMissHud on
     * both success and failure.
     */
    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dissMissHud() {
        mHud.dismiss();
    }

    /**
     * Used by the presenter to report a failed identity switch.
     */
    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void toShowAliPay(String paramsUrl, final String eid) {

    }

    @Override
    public void toShowWeChatPay(PayReq request) {

    }
}
