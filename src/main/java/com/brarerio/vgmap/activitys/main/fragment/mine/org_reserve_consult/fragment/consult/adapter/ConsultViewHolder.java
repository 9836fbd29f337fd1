/*
 * Binds one consultation entry to a card: the source channel label, contact line, user name,
 * sex/age/phone summary, message, time, up to two reply rows and the pending-reply controls.
 * ConsultAdapter creates each holder and passes itself in. bindData runs for every item shown,
 * recycled holders included, so the visibility branches set both shown and hidden states. Reply,
 * ignore and contact taps reach onViewClicked through ConsultViewHolder_ViewBinding, which passes
 * them on with the bound bean and adapter position to the adapter's ConsultItemListener.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConsultViewHolder extends SimpleViewHolder<OrgAuditionListBean.ListBean> {
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.tv_wait_reply)
    TextView mTvWaitReply;
    @BindView(R.id.rl_user_logo)
    RelativeLayout mRlUserLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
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
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_visitor_device)
    TextView tvSource;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Kept so onViewClicked can look up the adapter's current listener at tap time.
     */
    private ConsultAdapter mAdapter;
    /**
     * Replaced on each bindData, so a tap reports the item this holder shows now.
     */
    private OrgAuditionListBean.ListBean mBean;

    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.oder_color)
    int grayColor;
    int[] replyColors = {darkBlueColor, blackColor};
    int[] replyCountColors = {redColor, grayColor};
    @BindView(R.id.img_userPoint)
    ImageView mImgUserPoint;

    /**
     * Channel codes compared against bean.source. bindData also compares bean.rstatus with
     * SOURCE_MAP's value to decide whether the wait-reply label, ignore button, hint and divider
     * appear.
     */
    public final static String SOURCE_MAP = "00";
    public final static String SOURCE_WECHAT_MINI = "01";
    public final static String SOURCE_WECHAT = "02";
    public final static String SOURCE_QQ = "03";
    public final static String SOURCE_WEIBO = "04";
    public final static String SOURCE_UNKNOW = "05";

    public ConsultViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgAuditionListBean.ListBean> adapter) {
        super(view, adapter);
        // ConsultAdapter.onCreateViewHolder passes itself here, which satisfies this cast.
        mAdapter = (ConsultAdapter) adapter;
    }

    @Override
    protected void bindData(OrgAuditionListBean.ListBean bean) {
        mBean = bean;

        // The contact line is hidden only for SOURCE_MAP entries; every other code, including null
        // or unlisted ones, shows it.
        tvContact.setVisibility(TextUtils.equals(SOURCE_MAP,bean.source)?View.GONE :View.VISIBLE);
        // Null or unlisted codes fall through to the same "未知渠道" label as SOURCE_UNKNOW.
        // SOURCE_MAP also lands there, but the label is hidden for it below.
        String source = TextUtils.equals(SOURCE_WECHAT_MINI,bean.source)?"小程序":TextUtils.equals(SOURCE_QQ,bean.source)?"QQ"
                :TextUtils.equals(SOURCE_WEIBO,bean.source)?"微博":TextUtils.equals(SOURCE_WECHAT,bean.source)?"微信"
                :TextUtils.equals(SOURCE_UNKNOW,bean.source)?"未知渠道":"未知渠道";

        if (!TextUtils.equals(SOURCE_MAP,bean.source)){
            tvSource.setText(String.format("来自%s",source));
            tvSource.setVisibility(View.VISIBLE);
        }else {
            tvSource.setVisibility(View.GONE);
        }
        // With no phone the contact text goes back to the layout's "联系TA".
        if(!TextUtils.isEmpty(bean.phone)){
            String contact = "联系方式：".concat(bean.phone);
            tvContact.setText(contact);
        }else {
            tvContact.setText("联系TA");
        }
        mTvOrgName.setText("\"" + bean.oname + "\"收到咨询：");
        // If picurl fails to load, Glide shows the touxiang mipmap instead.
        Glide.with(getContext()).load(bean.picurl).error(R.mipmap.touxiang).into(mImgUserLogo);
        //wait replay
        if(TextUtils.equals(SOURCE_MAP,bean.rstatus)){
            if (!TextUtils.equals(SOURCE_WECHAT_MINI,bean.source))
            mTvWaitReply.setVisibility(View.VISIBLE);
            else
                mTvWaitReply.setVisibility(View.GONE);
            mTvIgnore.setVisibility(View.VISIBLE);
        }else {
            mTvWaitReply.setVisibility(View.GONE);
            mTvIgnore.setVisibility(View.GONE);
        }
        if (TextUtils.equals(SOURCE_MAP,bean.rstatus)){
            tvHint.setVisibility(View.VISIBLE);
            mDivier.setVisibility(View.VISIBLE);
        }else{
            tvHint.setVisibility(View.GONE);
            mDivier.setVisibility(View.GONE);
        }
        //user name
        if (CommonUtil.isEmpty(bean.uname)) {
            mTvUserName.setText("暂无用户名");
        } else {
            mTvUserName.setText(bean.uname);
        }
        //sex
        String sex = TextUtils.isEmpty(bean.sex) ? "" : CommonUtil.findSexByData(bean.sex);
        //age
        String age = bean.age == 0 ? "" : "/" + bean.age + "岁";
        //phone
        String tel = (TextUtils.isEmpty(bean.phone)) ? "" : TextUtils.equals(SOURCE_MAP,bean.source)?"/"+bean.phone:"";
        // The three parts are joined with no separator before sex. For example, with sex empty,
        // age 18, phone "123" and source "00", the line reads "/18岁/123". The phone appears here
        // only for SOURCE_MAP entries; the other sources show it on the contact line.
        mTvStudentInfo.setText(sex + age + tel);
        //time
        mTvTime.setText(TimeUtils.informationTime(bean.createtime));
        //content
        mTvContent.setText(TextUtils.isEmpty(bean.content) ? "暂无留言" : bean.content);
        //replay
        if (bean.reply == null || bean.reply.size() <= 0) {
            // A null or empty reply list hides the whole reply block, count and rows included.
            mRlReplyMain.setVisibility(View.GONE);
        } else {
            mRlReplyMain.setVisibility(View.VISIBLE);
            List<OrgAuditionListBean.ListBean.ReplyBean> subList;
            // With unread replies the count is split into two differently coloured segments. For
            // example, noreadcnt 3 with 5 replies gives "有3条新回复， " followed by "共5条回复". Otherwise
            // it shows a single gray total.
            if (bean.noreadcnt > 0) {
                SpannableStringBuilder text = ViewUtils.getDiffColorSpan(
                        null,
                        new String[]{"有" + String.valueOf(bean.noreadcnt) + "条新回复， ","共" + String.valueOf(bean.reply.size()) + "条回复"},
                        replyCountColors);
                mTvReplayCount.setText(text);
            } else {
                mTvReplayCount.setTextColor(grayColor);
                mTvReplayCount.setText("共" + String.valueOf(bean.reply.size()) + "条回复");
            }
            // Only the first two replies are drawn. With 5 replies, subList covers indices 0 and 1
            // and the look-all text appears. subList is a view over bean.reply, not a copy.
            if (bean.reply.size()>2){
                subList = bean.reply.subList(0,2);
                mTvLookAll.setVisibility(View.VISIBLE);
            }else {
                subList = bean.reply;
                mTvLookAll.setVisibility(View.GONE);
            }
            //绘制回复布局
            mLlReply.removeAllViews();
            // Rows from the holder's previous binding are cleared first; without this, recycled
            // cards would pile up old replies. Each reply then gets a freshly inflated
            // list_item_replay row with an avatar, "name：content" text in two colours, and the
            // time.
            for (int i = 0; i < subList.size(); i++) {
                OrgAuditionListBean.ListBean.ReplyBean replyBean = subList.get(i);
                View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_replay, null);
                //评论布局
                CircleImageView img_user_logo = v.findViewById(R.id.img_user_logo);
                TextView tv_content = v.findViewById(R.id.tv_content);
                TextView tv_time = v.findViewById(R.id.tv_time);
                Glide.with(getContext()).load(replyBean.picurl).into(img_user_logo);
                tv_content.setText(ViewUtils.getDiffColorSpan(null, new String[]{replyBean.uname + "：", replyBean.content}, replyColors));
                tv_time.setText(TimeUtils.informationTime(replyBean.createtime));

                mLlReply.addView(v);
            }
        }
        // Only items flagged isEndItem get the 12/6/12/20 dp margins, giving the final card a
        // larger bottom gap.
        if (mBean.isEndItem){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCardView.getLayoutParams();
            lp.setMargins(
                    ViewUtils.dip2px(getContext(), 12),
                    ViewUtils.dip2px(getContext(), 6),
                    ViewUtils.dip2px(getContext(), 12),
                    ViewUtils.dip2px(getContext(), 20)
            );
        }
    }

    @OnClick({R.id.tv_reply, R.id.tv_ignore,R.id.tv_contact})
    public void onViewClicked(View view) {
        // Each button passes mBean and getAdapterPosition() to the matching listener method, and
        // does nothing when no listener is set. The position is read at tap time, so it reflects
        // any moves since binding.
        switch (view.getId()) {
            case R.id.tv_reply:
                if (mAdapter.itemListener!= null)
                    mAdapter.itemListener.onClickReply(mBean,getAdapterPosition());
                break;
            case R.id.tv_ignore:
                if (mAdapter.itemListener!= null)
                    mAdapter.itemListener.onClickIgnore(mBean,getAdapterPosition());
                break;
            case R.id.tv_contact:
                if (mAdapter.itemListener!= null)
                    mAdapter.itemListener.onClickPhone(mBean,getAdapterPosition());
                break;
        }
    }

    /**
     * Callbacks the host supplies through ConsultAdapter.setConsultItemListener. Each receives the
     * bound bean and the adapter position read at tap time.
     */
    public interface ConsultItemListener{
        //回复
        void onClickReply(OrgAuditionListBean.ListBean itemBean, int position);

        //打电话
        void onClickPhone(OrgAuditionListBean.ListBean itemBean, int position);

        //忽略
        void onClickIgnore(OrgAuditionListBean.ListBean itemBean, int position);
    }
}
