/*
 * Shows a two-tab screen of topic notifications, with comments on page 0 and likes on page 1, and
 * keeps a TwoSelectedBar header in step with a ViewPager. start packs the opening tab and four
 * counts into the intent. initViews3 reads them back, fills in the totals and the "+n" badges,
 * links tab taps and page changes to each other, and opens the chosen tab. Viewing a tab zeroes
 * its unseen count, and going back posts the counts still unseen on RxBus as a MessageNotifyEvent.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.message_notify.adapter.MessageNotifyViewPagerAdapter;
import com.brarerio.vgmap.activitys.special_topic.message_notify.event.MessageNotifyEvent;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class MessageNotifyActivity extends BaseActivity {

    public static final String ARG_STID = "arg_stid";
    /**
     * Intent extra keys written by start and read in initView: the NEW_NUM keys carry the unseen
     * badge counts and the plain NUM keys carry the totals.
     */
    private static final String ARG_SHOW_COMMENT = "arg_showcomment";
    private static final String ARG_COMMENT_NEW_NUM = "arg_comment_new_num";
    private static final String ARG_ASSIST_NEW_NUM = "arg_assist_new_num";
    private static final String ARG_COMMENT_NUM = "arg_comment_num";
    private static final String ARG_ASSIST_NUM = "arg_assist_num";

    @BindView(R.id.top)
    TopBar top;
    @BindView(R.id.twoSelect)
    TwoSelectedBar twoSelect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MessageNotifyViewPagerAdapter mViewPagerAdapter;
    private boolean showComment;
    /**
     * Unseen counts shown as badges; each drops to zero once its tab is viewed, and onBackPressed
     * reports whatever is left.
     */
    private int commentRedNum;
    private int assistRedNum;
    /**
     * Totals shown beside each tab title; they are read once from the intent and not changed
     * afterwards.
     */
    private int commentNum;
    private int assistNum;

    /**
     * showComment true opens the comment tab and false opens the like tab; the red counts drive
     * the badges and the plain counts drive the totals.
     */
    public static void start(Context context, String stid, boolean showComment,
                             int commentRedNum,int assistRedNum,int commentNum,int assistNum){
        Intent intent = new Intent(context, MessageNotifyActivity.class);
        intent.putExtra(ARG_SHOW_COMMENT,showComment);
        intent.putExtra(ARG_COMMENT_NEW_NUM,commentRedNum);
        intent.putExtra(ARG_ASSIST_NEW_NUM,assistRedNum);
        intent.putExtra(ARG_COMMENT_NUM,commentNum);
        intent.putExtra(ARG_ASSIST_NUM,assistNum);
        intent.putExtra(ARG_STID,stid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_notify;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        showComment = intent.getBooleanExtra(ARG_SHOW_COMMENT,false);
        commentRedNum = intent.getIntExtra(ARG_COMMENT_NEW_NUM,0);
        assistRedNum = intent.getIntExtra(ARG_ASSIST_NEW_NUM,0);
        commentNum = intent.getIntExtra(ARG_COMMENT_NUM,0);
        assistNum = intent.getIntExtra(ARG_ASSIST_NUM,0);
        // The int totals are turned into text by concatenation, so 12 becomes "12"; passing the
        // int itself to setText would be read as a string resource id.
        twoSelect.getTvLeftCount().setText(commentNum + "");
        twoSelect.getTvRightCount().setText(assistNum + "");
        // Must come after the extras are read, because the badges depend on commentRedNum and
        // assistRedNum.
        initRedData();

        mViewPagerAdapter = new MessageNotifyViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mViewPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Choosing a page always hides that page's badge. Only choosing page 1 zeroes the
                // like count that gets reported. Choosing page 0 clears the comment badge on
                // screen and zeroes commentRedNum.
                twoSelect.setSelectedTitleView(position);
                if (position == 0) {
                    twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
                    commentRedNum = 0;
                } else {
                    twoSelect.getTvRightRedNum().setVisibility(View.GONE);
                }
                if (position == 1) {
                    assistRedNum = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a tab title only moves the pager; badge clearing and count changes happen in
        // onPageSelected.
        twoSelect.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewpager.setCurrentItem(0);
            }
        });
        twoSelect.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });
        // When opening on the comment tab, clears the comment badge and count here, so they are
        // zero and hidden whether or not selecting page 0 fires onPageSelected.
        if (showComment) {
            commentRedNum = 0;
            twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
        }
        // Opening tab: page 0 for comments, page 1 for likes.
        viewpager.setCurrentItem(showComment ? 0 : 1);
        // The top bar's back image goes through onBackPressed, so the event is posted for this
        // button as well as for the system back key.
        top.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * A badge shows only when its count is positive and reads "+n": commentRedNum 3 gives a
     * visible "+3", while 0 hides it.
     */
    private void initRedData() {
        twoSelect.getTvLeftRedNum().setVisibility(commentRedNum > 0 ? View.VISIBLE : View.GONE);
        twoSelect.getTvRightRedNum().setVisibility(assistRedNum > 0 ? View.VISIBLE : View.GONE);
        twoSelect.getTvLeftRedNum().setText("+" + commentRedNum);
        twoSelect.getTvRightRedNum().setText("+" + assistRedNum);
    }

    @Override
    public void onBackPressed() {
        MessageNotifyEvent event = new MessageNotifyEvent();
        event.assistNum = assistRedNum;
        event.commentNum = commentRedNum;
        RxBus.getInstance().post(event);
        super.onBackPressed();
    }
}
