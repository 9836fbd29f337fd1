/*
 * Hosts a two-page comment screen for a course post and acts as the View half of a view–presenter
 * pair; it creates that presenter in initViews3. The tab bar and the ViewPager keep each other in
 * sync in both directions. A sort dialog pushes a sort code into each comment-list fragment. A
 * reply dialog hands the finished text and pictures to the presenter for upload. Every RxBus event
 * is forwarded to the presenter, which drives the HUD, toasts, list refreshes, bottom-bar
 * visibility and the result returned to the caller. Back presses, whether from the system key or
 * the back image, go through the presenter first.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.link_comment;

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
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.adapter.GoodCourseDetailViewPagerAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.GoodCourseCommentListFragment;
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

public class CourseLinkCommentActivity extends BaseActivity implements CourseLinkCommentContract.View  {

    /**
     * Request code used by start; the caller gets RESULT_OK with an ARG_COMMENT_COUNT extra when
     * the presenter ends the screen through setResultData.
     */
    public static final int REQ_IN_DETAIL = 120;
    public static final String ARG_COMMENT_COUNT = "arg_comment_count";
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
     * Labels of the sort dialog; in initDialog, indexes 0, 1 and 2 map to sort codes "00", "01"
     * and "02".
     */
    private String[] dataSource = new String[]{"热门评论", "正序排序", "倒序排序"};
    private DialogMultiSelect dialogMultiSelect;

    private CourseLinkCommentContract.Presenter mPresenter;
    /**
     * Sent as the type of every posted comment; nothing in this class reassigns it, so it stays
     * "00" whichever sort is chosen.
     */
    private String commentType = "00";
    private KProgressHUD mHud;
    private PostDetailReplyDialogFragment mDialogFragment;
    /**
     * Index of the chosen sort; the dialog reads it only at construction, and later changes reach
     * the dialog through setCurrentPosition.
     */
    private int nowPosition =0;


    /**
     * The context must be an Activity because it is cast to start for a result; the post id
     * travels as the arg_post_id extra and is read back when a comment is submitted.
     */
    public static void start(Context context,String postId){
        Intent intent = new Intent(context,CourseLinkCommentActivity.class);
        intent.putExtra("arg_post_id",postId);
        ((Activity)context).startActivityForResult(intent,REQ_IN_DETAIL);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_link_comment;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter, so mPresenter is assigned here, before
        // any listener or RxBus callback set up below can reach it.
        new CourseLinkCommentPresenter(this);
        initView();
        initDialog();
        initRxBus();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        forumsTabBar.setRightText("热门");
        // The reply bar stays hidden until the presenter receives a ForumsPostDetailEvent, the
        // same event that supplies the post info getInfoData returns for a submitted comment.
        relBottomUpload.setVisibility(View.GONE);
        viewPager.setAdapter(new GoodCourseDetailViewPagerAdapter(getSupportFragmentManager()));
        initDialogFragmetn();
        List<ForumsTabItem> list = new ArrayList<>();
        list.add(new ForumsTabItem(0, "全部评论"));
        list.add(new ForumsTabItem(1, "只看作者"));
        // Tab index doubles as page index: tab 0 and tab 1 select pages 0 and 1, and
        // onPageSelected below moves the tab highlight back when the user swipes.
        forumsTabBar.init(list, new ForumsDetailCenterView.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onClickRightBtn() {
                // dialogMultiSelect is built in initDialog, which runs after initView; this line
                // only reads it later, when the right button is clicked.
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
        // The reply dialog is created once here; showReplyDialogFragment recreates it only if the
        // field is null.
        mDialogFragment = PostDetailReplyDialogFragment.newInstance("写评论","请输入",5000,"00");
        mDialogFragment.setCallBack(new PostDetailReplyDialogFragment.PostDetailCallBack() {
            @Override
            public void finishClick(List<ForumsPublishPicJson> pic, String contents) {
                // The comment id is empty, and the target user is the post creator taken from the
                // presenter's post info, which is set by the event that reveals the reply bar.
                mPresenter.commentPicJson(getIntent().getStringExtra("arg_post_id"),"",mPresenter.getInfoData().createUid,contents,pic,commentType);
            }
        });
    }


    private void initRxBus() {
        // Every object posted on the bus goes to the presenter, which picks out the event types it
        // handles; errors are ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(final Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // The subscription is handed to RxBus keyed by this activity rather than kept in a field.
        RxBus.getInstance().addSubscription(this,subscription);
    }



    private void initDialog() {

        // Receives nowPosition, which is still 0 when the dialog is built.
        dialogMultiSelect = new DialogMultiSelect(this, nowPosition,true,false, dataSource,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Each option sets the tab bar's right label and re-sorts both lists; for
                        // example, position 2 shows 倒序 and sends "02". A position outside 0..2
                        // changes no list but is still stored.
                        if (position == 0) {
                            forumsTabBar.setRightText("热门");
                            refreshChildFragmentWithSort("00");
                        } else if (position == 1) {
                            forumsTabBar.setRightText("正序");
                            refreshChildFragmentWithSort("01");

                        } else if (position == 2) {
                            forumsTabBar.setRightText("倒序");
                            refreshChildFragmentWithSort("02");

                        }
                        nowPosition = position;
                        dialogMultiSelect.setCurrentPosition(position);
                        dialogMultiSelect.dismiss();
                    }
                });
    }

    /**
     * Expects the fragment manager to list at least two fragments; only the fragments at indexes 0
     * and 1 that are GoodCourseCommentListFragment get the new sort code.
     */
    private void refreshChildFragmentWithSort(String type) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.get(0) instanceof GoodCourseCommentListFragment)
            ((GoodCourseCommentListFragment) fragments.get(0)).refreshListWithSortType(type);
        if (fragments.get(1) instanceof GoodCourseCommentListFragment)
            ((GoodCourseCommentListFragment) fragments.get(1)).refreshListWithSortType(type);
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
        // Lets the presenter skip UI updates in upload callbacks that complete after the activity
        // has begun finishing.
        return this.isFinishing();
    }

    @Override
    public void refreshChildFragmentWithoutSort() {
        // Uses the same fragment lookup as refreshChildFragmentWithSort, but reloads each list
        // without passing a sort code.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.get(0) instanceof GoodCourseCommentListFragment)
            ((GoodCourseCommentListFragment) fragments.get(0)).refreshData();
        if (fragments.get(1) instanceof GoodCourseCommentListFragment)
            ((GoodCourseCommentListFragment) fragments.get(1)).refreshData();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setResultData(int replyCount) {
        // Hands the comment count back to whoever called start, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra(ARG_COMMENT_COUNT,replyCount);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    @Override
    public void singleBack() {
        // Calls the superclass directly, because this class's onBackPressed would route back into
        // the presenter.
        super.onBackPressed();
    }

    @Override
    public void showReplyDialogFragment() {
        // The dialog is already built in initView, so this branch runs only if the field is null.
        if (mDialogFragment == null) {
            initDialogFragmetn();
        }
        mDialogFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void setBottomVis(int visibility) {
        relBottomUpload.setVisibility(visibility);
    }

    @Override
    public void setPresenter(CourseLinkCommentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void onBackPressed() {
        // The presenter chooses between returning a comment count via setResultData and a plain
        // back via singleBack.
        mPresenter.onBackClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the reply dialog, whatever the request code,
        // so results it requested through this activity reach it.
        mDialogFragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_back, R.id.rel_bottom_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Routed through onBackPressed so the back image behaves exactly like the system
                // back key.
                onBackPressed();
                break;
            case R.id.rel_bottom_upload:
                // The presenter checks login and account type before showing the reply dialog.
                mPresenter.clickReply();
                break;
        }
    }
}
