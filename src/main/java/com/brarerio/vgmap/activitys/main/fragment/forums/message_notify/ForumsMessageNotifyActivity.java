/*
 * Shows forum notifications on two pages: comments at index 0 and likes at index 1, under a
 * TwoSelectedBar that acts as tabs. start packs the first page to show, the new counts and the
 * totals into the intent. initView, called from initViews3, reads them back and fills the bar. It
 * then links the bar's two halves and the pager in both directions and opens the requested page.
 * Each page's "+N" badge shows only when N is positive, and it is hidden once that page is
 * selected.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter.ForumsNotifyViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

/**
 * 论坛消息通知：第0页评论，第1页点赞，各显示总数和新消息数"+N"
 */
public class ForumsMessageNotifyActivity extends BaseActivity {

    /**
     * These extra keys are shared by start and initView, so both sides must use the same
     * constants.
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

    /**
     * These are read once from the intent; the two new counts only decide each badge's visibility
     * and text.
     */
    private boolean showComment;
    private int commentRedNum;
    private int assistRedNum;

    /**
     * @param showComment   true 先显示评论页，false 先显示点赞页
     * @param commentRedNum 新评论数
     * @param assistRedNum  新点赞数
     * @param commentNum    评论总数
     * @param assistNum     点赞总数
     */
    public static void start(Fragment fragment, boolean showComment, int commentRedNum, int assistRedNum,
                             int commentNum, int assistNum) {
        // All five values travel as extras; a missing one falls back to the default read in
        // initView (true, or 0).
        Intent intent = new Intent(fragment.getContext(), ForumsMessageNotifyActivity.class);
        intent.putExtra(ARG_SHOW_COMMENT, showComment);
        intent.putExtra(ARG_COMMENT_NEW_NUM, commentRedNum);
        intent.putExtra(ARG_ASSIST_NEW_NUM, assistRedNum);
        intent.putExtra(ARG_COMMENT_NUM, commentNum);
        intent.putExtra(ARG_ASSIST_NUM, assistNum);
        fragment.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_notify;
    }

    @Override
    protected String getPageName() {
        return "论坛消息通知";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Defaults to the comment page when the extra is missing.
        showComment = intent.getBooleanExtra(ARG_SHOW_COMMENT, true);
        commentRedNum = intent.getIntExtra(ARG_COMMENT_NEW_NUM, 0);
        assistRedNum = intent.getIntExtra(ARG_ASSIST_NEW_NUM, 0);
        // Totals become text by appending an empty string; a missing total shows 0.
        twoSelect.getTvLeftCount().setText(intent.getIntExtra(ARG_COMMENT_NUM, 0) + "");
        twoSelect.getTvRightCount().setText(intent.getIntExtra(ARG_ASSIST_NUM, 0) + "");
        // With 0 new items the badge is hidden but still gets the text "+0" below.
        twoSelect.getTvLeftRedNum().setVisibility(commentRedNum > 0 ? View.VISIBLE : View.GONE);
        twoSelect.getTvRightRedNum().setVisibility(assistRedNum > 0 ? View.VISIBLE : View.GONE);
        twoSelect.getTvLeftRedNum().setText("+" + commentRedNum);
        twoSelect.getTvRightRedNum().setText("+" + assistRedNum);

        // The adapter is set before the listeners and setCurrentItem so the pager has pages to
        // select.
        viewpager.setAdapter(new ForumsNotifyViewPagerAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 选中的页即已查看，隐藏其新消息数
                twoSelect.setSelectedTitleView(position);
                // Example: opening with showComment false selects page 1 and hides the like badge
                // here. The comment badge stays until the user moves to page 0.
                if (position == 0) {
                    twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
                } else {
                    twoSelect.getTvRightRedNum().setVisibility(View.GONE);
                }
            }
        });
        // Tapping either half of the bar only moves the pager; the title highlight and the badge
        // change come through onPageSelected.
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
        // 评论页是第0页，不会回调onPageSelected，直接隐藏其新消息数
        if (showComment) {
            twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
        }
        // Moving to page 1 on open reaches onPageSelected, which highlights the right title and
        // hides the like badge.
        viewpager.setCurrentItem(showComment ? 0 : 1);
    }
}
