/*
 * Turns a list of ConcernBean.ListBean entries into a follow-feed RecyclerView with eleven row
 * kinds. getItemViewType reads flags and type codes on each bean to pick one of the constants
 * below. onCreateViewHolder then inflates the matching layout and hands each holder the callbacks
 * it needs, plus this adapter. Callbacks are passed into holders when they are created, so they
 * must be set before rows are first inflated. The new-message listener is the exception: it is
 * looked up at click time through dispatchNewMessageClick.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;

public class PayAttentionAdapter extends SimpleRecyclerAdapter<ConcernBean.ListBean> {

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; each value from
     * 0 to 10 maps to exactly one holder class and layout.
     */
    public static final int ORG_HEAD_ITEM = 0;//机构版本特有head
    public static final int NORMAL_HEAD_ITEM = 1;//普通版本特有head
    public static final int NEW_MESSAGE_ITEM = 2;//最新消息item

    public static final int CALL_ITEM = 3;//学员打call
    public static final int PIC_VIDEO_ITEM = 4;//图片报名
    public static final int NEWS_BIG_PIC_ITEM = 5;//资讯大图
    public static final int NEWS_SINGLE_PIC_ITEM = 6;//资讯单图
    public static final int NEWS_THREE_PIC_ITEM = 7;//资讯3图
    public static final int SIGN_UP_BIG_PIC_ITEM = 8;//学校报名大图
    public static final int SIGN_UP_NORMAL_PIC_ITEM = 9;//学校报名缩略图
    public static final int ORG_HEAD_SHADOW = 10;//未关注任何机构headShadow

    private PayAttentionPicVideoViewHolder.CallBack mPicVideoCallBack;//图片等报名数据回调
    private PayAttentionCallViewHolder.CallBack mCallCallBack;//学员打call
    private PayAttentionNormalIdentityHeadViewHolder.CallBack mNormalHeadCallBack;//更多机构推荐回调
    private PayAttentionNewMessageViewHolder.NewMessageListener mNewMessageListener;
    private PayAttentionOrgTopShadowHeadViewHolder.TopHeadClickCallBack mTopHeadClickCallBack;//机构headShadow点击回调
    /**
     * Shared by the call, picture/video, news and sign-up holders, so a block action from any of
     * them reaches the same handler.
     */
    private ShieldCallBack mShieldCallBack;//屏蔽回调

    /**
     * Affects only shadow-head holders created after this call, because the value is passed into
     * the holder constructor rather than read later.
     */
    public void setTopHeadClickCallBack(PayAttentionOrgTopShadowHeadViewHolder.TopHeadClickCallBack topHeadClickCallBack) {
        mTopHeadClickCallBack = topHeadClickCallBack;
    }

    public PayAttentionAdapter(PayAttentionCallViewHolder.CallBack callCallBack, PayAttentionPicVideoViewHolder.CallBack picVideoCallBack,
                               PayAttentionNormalIdentityHeadViewHolder.CallBack normalHeadCallBack, ShieldCallBack shieldCallBack) {
        mCallCallBack = callCallBack;
        mPicVideoCallBack = picVideoCallBack;
        mNormalHeadCallBack = normalHeadCallBack;
        mShieldCallBack = shieldCallBack;
    }


    /**
     * Leaves every callback field null, so holders built by this instance receive null callbacks;
     * only the top-head callback and the new-message listener have setters.
     */
    public PayAttentionAdapter() {

    }

    @Override
    public SimpleViewHolder<ConcernBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every value getItemViewType can return has a case below, so holder is assigned for each
        // type this adapter produces.
        SimpleViewHolder<ConcernBean.ListBean> holder = null;
        switch (viewType) {
            case ORG_HEAD_ITEM://机构版头部
                holder = new PayAttentionOrgIdentityHeadViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_org_identity_head, parent, false));
                break;
            case NORMAL_HEAD_ITEM://普通版本，无头像点击，有切换为机构版点击业务逻辑
                holder = new PayAttentionNormalIdentityHeadViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_normal_identity_head, parent, false), mNormalHeadCallBack);
                break;
            case NEW_MESSAGE_ITEM://最新消息
                holder = new PayAttentionNewMessageViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_concern_dynamic_new_message, parent, false), this);
                break;
            case CALL_ITEM:
                holder = new PayAttentionCallViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_studen_call_new, parent, false), mCallCallBack, this, mShieldCallBack);
                break;
            case PIC_VIDEO_ITEM://图片报名
                holder = new PayAttentionPicVideoViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_pic_video, parent, false), mPicVideoCallBack, this, mShieldCallBack);
                break;
            case NEWS_BIG_PIC_ITEM://资讯大图
                holder = new PayAttentionInforBigPicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_dynamic_infor_big_pic, parent, false), mShieldCallBack, this);
                break;
            case NEWS_SINGLE_PIC_ITEM://资讯单图
                holder = new PayAttentionInforSinglePicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_dynamic_infor_single_pic, parent, false), this, mShieldCallBack);
                break;
            case NEWS_THREE_PIC_ITEM://资讯多图
                holder = new PayAttentionInforThreePicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_dynamic_infor_three_pic, parent, false), this, mShieldCallBack);
                break;

            case SIGN_UP_BIG_PIC_ITEM://学校报名大图
                holder = new PayAttentionSignUpBigPicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_dynamic_re_stu_big_pic, parent, false), this, mShieldCallBack);
                break;
            case SIGN_UP_NORMAL_PIC_ITEM://学校报名缩略图
                holder = new PayAttentionSignUpNomalViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_dynamic_re_stu_normal, parent, false), this, mShieldCallBack);
                break;
            case ORG_HEAD_SHADOW:
                holder = new PayAttentionOrgTopShadowHeadViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorginfo_layout, parent, false), this, mTopHeadClickCallBack);
                break;
        }
        return holder;
    }


    /**
     * Checks run in a fixed priority: new-message flag, then no-head shadow, then org head, then
     * normal head. The normal head counts only when normalFlg is also 19; otherwise the bean falls
     * through to its type code. Type 03 is a call row and 01 or 02 a picture/video row. Type 04 is
     * a news row chosen by showtype: 02 big, 01 three pictures, 00 or anything else single. Type
     * 05 is a sign-up row that is big only when background is non-empty. Any other type, null
     * included, becomes a single-picture news row; for example, type 05 with an empty background
     * gives SIGN_UP_NORMAL_PIC_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).isNewMessageItem ? NEW_MESSAGE_ITEM : data.get(position).notHasHeadItem ? ORG_HEAD_SHADOW :
                data.get(position).isOrgHeadItem ? ORG_HEAD_ITEM : data.get(position).isNormalHeadItem && data.get(position).normalFlg == 19 ? NORMAL_HEAD_ITEM :
                        TextUtils.equals(data.get(position).type, "03") ? CALL_ITEM :
                                TextUtils.equals(data.get(position).type, "01") || TextUtils.equals(data.get(position).type, "02")
                                        ? PIC_VIDEO_ITEM
                                        : TextUtils.equals(data.get(position).type, "04")
                                        ? TextUtils.equals(data.get(position).showtype, "02") ? NEWS_BIG_PIC_ITEM :
                                        TextUtils.equals(data.get(position).showtype, "00") ? NEWS_SINGLE_PIC_ITEM :
                                                TextUtils.equals(data.get(position).showtype, "01") ? NEWS_THREE_PIC_ITEM : NEWS_SINGLE_PIC_ITEM
                                        : TextUtils.equals(data.get(position).type, "05") ? TextUtils.isEmpty(data.get(position).background) ? SIGN_UP_NORMAL_PIC_ITEM : SIGN_UP_BIG_PIC_ITEM : NEWS_SINGLE_PIC_ITEM;
    }


    /**
     * Can be set at any time, since the listener is read on each click rather than stored in
     * holders.
     */
    public void setNewMessageListener(PayAttentionNewMessageViewHolder.NewMessageListener newMessageListener) {
        mNewMessageListener = newMessageListener;
    }

    /**
     * A click that arrives with no listener set is dropped.
     */
    void dispatchNewMessageClick(ConcernBean.ListBean bean, int position) {
        if (null != mNewMessageListener) {
            mNewMessageListener.onClickNewMessage(bean, position);
        }
    }
}
