/*
 * Hosts a comment screen for the post whose id arrives in the "arg_post_id" extra: a pager with
 * two comment-list pages, a tab bar, a sort picker and a reply dialog. In initViews3, constructing
 * MonthLinkCommentPresenter calls setPresenter back on this activity, so mPresenter is set before
 * initView, initDialog and initRxBus run. Every RxBus event goes to the presenter, which may store
 * post info and reveal the bottom reply bar. The reply dialog's callback then sends the comment
 * through the presenter. Back presses also go through the presenter, which either returns the
 * reply count as the result or falls back to plain back handling.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.link_comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.adapter.TheradDetailViewPagerAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.ThreadCommentListFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ForumsDetailCenterView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MonthLinkCommentActivity extends BaseActivity implements MonthLinkCommentContract.View {
    /**
     * Request code used by start(); when setResultData runs, the caller's onActivityResult
     * receives the reply count under ARG_COMMENT_COUNT.
     */
    public static final int REQ_IN_DETAIL = 120;
    @BindView(R.id.forums_tab_bar)
    ForumsDetailCenterView forumsTabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_uploadimage)
    LinearLayout llUploadimage;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rel_collect)
    RelativeLayout relCollect;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Assigned through setPresenter while the presenter is being constructed in initViews3, not
     * directly in this class.
     */
    private MonthLinkCommentContract.Presenter mPresenter;
    private DialogMultiSelect dialogMultiSelect;
    private KProgressHUD mHud;

    /**
     * Sort option labels shown by dialogMultiSelect; their indices 0, 1 and 2 map to sort codes
     * "00", "01" and "02" in initDialog.
     */
    private String[] dataSource = {"热门评论", "正序排序", "倒序排序"};

    private PostDetailReplyDialogFragment mDialogFragment;
    /**
     * Sent as the type of every comment posted from the reply dialog; nothing in this class
     * changes it from "00".
     */
    private String commentType = "00";
    /**
     * Index of the chosen sort option; it starts at 0 so the dialog first highlights the option
     * whose label matches the initial right text.
     */
    private int nowPosition = 0;

    /**
     * Extra key under which setResultData returns the post's reply count.
     */
    public static final String ARG_COMMENT_COUNT="arg_comment_count";

    /**
     * The context is cast to Activity to start this screen for a result with REQ_IN_DETAIL, so
     * callers must pass an Activity.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MonthLinkCommentActivity.class);
        intent.putExtra("arg_post_id", id);
        ((Activity) context).startActivityForResult(intent, REQ_IN_DETAIL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_month_link_comment;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter on this view, so every listener set up
        // below can reach mPresenter.
        new MonthLinkCommentPresenter(this);

        initView();
        initDialog();
        initRxBus();

    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        //tab bar
        forumsTabBar.setRightText("热门");
        // Hidden until the presenter receives a ForumsPostDetailEvent and calls
        // setBottomVis(View.VISIBLE).
        relBottomUpload.setVisibility(View.GONE);
        //view pager
        viewPager.setAdapter(new TheradDetailViewPagerAdapter(getSupportFragmentManager()));

        // Created up front; showReplyDialogFragment builds it again only if the field is null.
        initDialogFragmetn();

        List<ForumsTabItem> list = new ArrayList<>();
        list.add(new ForumsTabItem(0, "全部评论"));
        list.add(new ForumsTabItem(1, "只看作者"));
        // Tab clicks move the pager and the right button opens the sort dialog, while the page
        // listener below highlights the matching tab after a swipe, so tabs and pages stay in step
        // both ways.
        forumsTabBar.init(list, new ForumsDetailCenterView.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onClickRightBtn() {
                dialogMultiSelect.show();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                forumsTabBar.setSelectedTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDialogFragmetn() {
        mDialogFragment = PostDetailReplyDialogFragment.newInstance("写评论", "请输入", 5000, "00");
        mDialogFragment.setCallBack(new PostDetailReplyDialogFragment.PostDetailCallBack() {
            @Override
            public void finishClick(List<ForumsPublishPicJson> list, String s) {
                // Sends the typed text and picked images for the launching post, with an empty
                // comment id and the user id taken from the presenter's stored post info. The
                // reply bar that opens this dialog is shown only after a ForumsPostDetailEvent,
                // which is what fills that info.
                mPresenter.commentPicJson(getIntent().getStringExtra("arg_post_id"), "",mPresenter.getInfoData().userUid,s,list,commentType);
            }
        });
    }

    //接收事件
    private void initRxBus() {
        // Subscribes to every event type (Object.class) and forwards each one to the presenter,
        // which ignores the types it does not handle; errors are swallowed.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registers the subscription keyed by this activity.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initDialog() {
        // The dialog opens with nowPosition selected; its click listener below updates the label,
        // the sort and the selection together.
        dialogMultiSelect = new DialogMultiSelect(this, nowPosition, true, false, dataSource, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each option sets the tab bar's right label and reloads both lists with its sort
                // code; for example, tapping position 2 sends "02".
                if(position==0){
                    forumsTabBar.setRightText("热门");
                    refreshChildFragmentWithSort("00");
                }else if(position==1){
                    forumsTabBar.setRightText("正序");
                    refreshChildFragmentWithSort("01");
                }else if(position==2){
                    forumsTabBar.setRightText("倒序");
                    refreshChildFragmentWithSort("02");
                }
                // Stored and pushed into the dialog so that reopening it highlights the last
                // choice.
                nowPosition=position;
                dialogMultiSelect.setCurrentPosition(position);
                dialogMultiSelect.dismiss();
            }
        });
    }

    private void refreshChildFragmentWithSort(String sortType) {
        // Assumes the first two fragments in the manager are the pager's pages, and refreshes each
        // one only if it is a ThreadCommentListFragment.
        List<Fragment> list=getSupportFragmentManager().getFragments();
        if(list.get(0) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)list.get(0)).refreshListWithSortType(sortType);
        }
        if(list.get(1) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)list.get(1)).refreshListWithSortType(sortType);
        }
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip UI updates from callbacks that arrive once the activity has
        // begun finishing.
        return isFinishing();
    }

    @Override
    public void refreshChildFragmentWithoutSort() {
        // Uses the same index-based lookup as refreshChildFragmentWithSort, but reloads each list
        // in its current order.
        List<Fragment> list=getSupportFragmentManager().getFragments();
        if(list.get(0) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)list.get(0)).refreshData();
        }
        if(list.get(1) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)list.get(1)).refreshData();
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setResultData(int count) {
        // Returns the count to the launcher that used REQ_IN_DETAIL, then closes the screen.
        Intent intent=new Intent();
        intent.putExtra(ARG_COMMENT_COUNT,count);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void singleBack() {
        // Calls the base back handling directly, because this class's onBackPressed only delegates
        // to the presenter and would route straight back here.
        super.onBackPressed();
    }

    @Override
    public void showReplyDialogFragment() {
        if(mDialogFragment==null){
            initDialogFragmetn();
        }
        // Shown with an empty tag in the activity's fragment manager.
        mDialogFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void setBottomVis(int visibility) {
        relBottomUpload.setVisibility(visibility);
    }

    @Override
    public void setPresenter(MonthLinkCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // The presenter decides: it returns the reply count as the result when post info is known,
        // and otherwise calls singleBack.
        mPresenter.onBackClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the reply dialog fragment, whatever the request code.
        mDialogFragment.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * The back arrow takes the same presenter route as the system back key. The bottom bar asks
     * the presenter to check login and account identity before opening the reply dialog.
     */
    @OnClick({R.id.img_back, R.id.rel_bottom_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rel_bottom_upload:
                mPresenter.clickReply();
                break;
        }
    }
}
