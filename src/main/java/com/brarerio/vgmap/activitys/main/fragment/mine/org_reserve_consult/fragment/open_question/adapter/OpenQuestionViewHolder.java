/*
 * Fills one open-question card with the organisation heading, asker avatar, name, time and text, a
 * new-comment dot, and up to two inline replies with a total count. bindData stores the bean so
 * that onViewClicked can hand it, with the adapter position, to the listener kept on
 * OpenQuestionAdapter. The ViewBinding injects the views and colours into the annotated fields
 * before bindData runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OpenQuestionBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OpenQuestionViewHolder extends SimpleViewHolder<OpenQuestionBean.ListBean> {
    /**
     * These values are compared against comstatus, and only IS_NEW_COMMENT shows the red dot.
     */
    public static final String IS_NEW_COMMENT = "01";
    public static final String NO_NEW_COMMENT = "00";
    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;
    int[] colors = {darkBlueColor, blackColor};
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.view_red_point)
    View mViewRedPoint;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.divier)
    View mDivier;
    @BindView(R.id.tv_replay_count)
    TextView mTvReplayCount;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.tv_look_all)
    TextView mTvLookAll;
    @BindView(R.id.rl_reply_main)
    LinearLayout mRlReplyMain;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private OpenQuestionBean.ListBean mBean;
    private OpenQuestionAdapter mAdapter;


    /**
     * The cast requires the adapter to be an OpenQuestionAdapter, because its listener field is
     * read on click.
     */
    public OpenQuestionViewHolder(View view, @Nullable SimpleRecyclerAdapter<OpenQuestionBean.ListBean> adapter) {
        super(view, adapter);
        mAdapter = (OpenQuestionAdapter) adapter;
    }


    @Override
    protected void bindData(OpenQuestionBean.ListBean mBean) {
        this.mBean = mBean;
        mTvOrgName.setText("\"" + mBean.rbioname + "\"收到问答：");
        Glide.with(getContext()).load(mBean.picsurl).error(R.mipmap.touxiang).into(mImgUserLogo);
        // The dot shows only when comstatus equals "01"; a null or any other value hides it.
        mViewRedPoint.setVisibility(TextUtils.equals(mBean.comstatus, IS_NEW_COMMENT) ? View.VISIBLE : View.GONE);
        mTvUserName.setText(mBean.uname);
        mTvTime.setText(TimeUtils.informationTime(mBean.createtime));
        mTvContent.setText(TextUtils.isEmpty(mBean.content) ? "暂无留言" : mBean.content);
        //回复
        if (mBean.replyList != null && mBean.replyList.size() > 0) {
            mRlReplyMain.setVisibility(View.VISIBLE);
            mTvReplayCount.setText("共" + mBean.replyList.size() + "条回复");
            List<OpenQuestionBean.ListBean.ReplyBean> list;
            // For example, five replies give the text 共5条回复, the first two rows and a visible
            // look-all label, while two or fewer replies show every row and hide that label.
            if (mBean.replyList.size() > 2) {
                list = mBean.replyList.subList(0, 2);
                mTvLookAll.setVisibility(View.VISIBLE);

            } else {
                list = mBean.replyList;
                mTvLookAll.setVisibility(View.GONE);
            }
            // Holders are recycled, so the rows from the previously bound bean are cleared before
            // adding; otherwise replies would pile up.
            mLlReply.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                OpenQuestionBean.ListBean.ReplyBean bean = list.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_replay, null);
                CircleImageView logo = view.findViewById(R.id.img_user_logo);
                TextView content = view.findViewById(R.id.tv_content);
                TextView time = view.findViewById(R.id.tv_time);
                Glide.with(getContext()).load(bean.picsurl).into(logo);
                // The name with a full-width colon and the reply text are passed as two segments,
                // together with the two entries of colors.
                content.setText(ViewUtils.getDiffColorSpan(null, new String[]{bean.uname + "：", bean.content}, colors));
                time.setText(TimeUtils.informationTime(bean.createtime));
                mLlReply.addView(view);
            }
        } else {
            mRlReplyMain.setVisibility(View.GONE);
        }
        // The last item gets 12dp side margins, a 6dp top margin and a 20dp bottom margin,
        // converted to pixels.
        if (mBean.isEndItem) {
            ((ViewGroup.MarginLayoutParams) mCardView.getLayoutParams())
                    .setMargins(ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 6), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 20));
        }
        // The ignore label is hidden on every bind.
        mTvIgnore.setVisibility(View.GONE);
    }


    @OnClick({R.id.tv_look_all, R.id.tv_reply})
    public void onViewClicked(View view) {
        // Only tv_reply reaches the listener, with the stored bean and the current adapter
        // position; other ids fall through to default.
        switch (view.getId()) {
            case R.id.tv_reply:
                if (mAdapter.listener != null) {
                    mAdapter.listener.onClickReply(mBean, getAdapterPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * This callback is set through OpenQuestionAdapter.setOpenQuestionListener, and a null
     * listener makes reply taps do nothing.
     */
    public interface OpenQuestionListener {
        void onClickReply(OpenQuestionBean.ListBean mBean, int position);
    }
}
