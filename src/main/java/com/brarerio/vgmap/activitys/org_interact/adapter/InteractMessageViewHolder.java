/*
 * Binds one interaction message row: the replying organisation's logo and name (masked when
 * anonymous), a coloured "reply to name: content" line, the user's own comment, the time and a
 * new-reply dot. Three listener objects are created once per holder and reused; bindData writes
 * the current bean into each before attaching them, so a tap acts on the item last bound. The logo
 * opens the organisation through IntentOrgModelImpl, the comment text opens InteractDetailActivity
 * and the body opens InteractCommentActivity, the latter two after checking deletion flags and
 * passing a Gson-serialised OrgInteractListBean.ListBean.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.comment.InteractCommentActivity;
import com.brarerio.vgmap.activitys.org_interact.detail.InteractDetailActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InteractMessageBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class InteractMessageViewHolder extends SimpleViewHolder<InteractMessageBean.ListBean> {

    @BindView(R.id.v_reply_new)
    View vReplyNew;
    @BindView(R.id.img_reply_pic)
    ImageView imgReplyPic;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_reply)
    TextView tvOrgReply;
    @BindView(R.id.tv_my_comment)
    TextView tvMyComment;
    @BindView(R.id.tv_org_reply_time)
    TextView tvOrgReplyTime;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;

    /**
     * 颜色
     */
    @BindColor(R.color.color_100)
    int textBlackColor;
    @BindColor(R.color.color_004)
    int textDarkBlueColor;

    /**
     * Created once with the holder and never replaced; only their data field changes between
     * binds.
     */
    private LogoClickListener mLogoClickListener = new LogoClickListener();
    private MiddleClickListenr mMiddleClickListenr = new MiddleClickListenr();
    private RightClickListenr mRightClickListener = new RightClickListenr();


    public InteractMessageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<InteractMessageBean.ListBean> myRecyclerViewAdapter) {
        super(itemView, myRecyclerViewAdapter);
    }

    @Override
    protected void bindData(final InteractMessageBean.ListBean data) {
        super.bindData(data);

        // These assignments must run on every bind: a recycled holder's listeners still hold the
        // previous row's bean until they are overwritten here.
        mRightClickListener.data = data;
        mLogoClickListener.data = data;
        mMiddleClickListenr.data = data;

        String rbioname = data.rbioname;
        // Names longer than 12 characters are cut to the first 12 plus "...", so a 20-character
        // name shows as 15 characters; null or empty names pass through unchanged.
        if (!TextUtils.isEmpty(rbioname) && rbioname.length() > 12) {
            rbioname = rbioname.substring(0, 12) + "...";
        }

        //匿名处理
        if (TextUtils.equals(data.anosta, "01")) {
            // When anosta is "01" the name goes through CommonUtil.getAnonyName and a fixed local
            // image replaces the logo; LogoClickListener also ignores taps in this case.
            tvOrgName.setText(CommonUtil.getAnonyName(rbioname));
            Glide.with(getContext())
                    .load(R.mipmap.niming_img)
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .into(imgReplyPic);
        } else {
            // Otherwise the logo URL is loaded with the default image as both placeholder and
            // error image, using the same rounding transform with argument 5.
            Glide.with(getContext())
                    .load(data.rbilogosurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .into(imgReplyPic);
            tvOrgName.setText(rbioname);
        }

        imgReplyPic.setOnClickListener(mLogoClickListener);

        String torbioname;
        // The target's name is masked only when anony is "01" and intrbiid equals torbiid; any
        // other combination shows torbioname as received.
        if (!TextUtils.equals(data.anony, "01") || data.intrbiid != data.torbiid) {
            torbioname = data.torbioname;
        } else {
            torbioname = CommonUtil.getAnonyName(data.torbioname);
        }

        // The strings and colours pair by index, so the line reads 回复 in black, then the target
        // name plus a full-width colon in dark blue, then the content in black.
        TextViewUtil.setSpanColorText(new String[]{
                        "回复",
                        torbioname + "：",
                        data.content
                },
                new int[]{textBlackColor, textDarkBlueColor, textBlackColor},
                tvOrgReply);

        // Empty time or content clears the text, so a recycled row does not show an older item's
        // values.
        if (!TextUtils.isEmpty(data.createtime)) {
            tvOrgReplyTime.setText(data.createtime);
        } else {
            tvOrgReplyTime.setText("");
        }

        if (!TextUtils.isEmpty(data.tocontent)) {
            tvMyComment.setText(data.tocontent);
        } else {
            tvMyComment.setText("");
        }

        // Both branches set visibility because rows are recycled; the click listeners hide the dot
        // on the view only and leave data.reddot as it is.
        if (TextUtils.equals(data.reddot, "01")) {
            vReplyNew.setVisibility(View.VISIBLE);
        } else {
            vReplyNew.setVisibility(View.GONE);
        }
        tvMyComment.setOnClickListener(mRightClickListener);
        rlBody.setOnClickListener(mMiddleClickListenr);
    }


    /**
     * Opens the interaction detail screen. A deleted interaction (intdelflg "01") or a deleted
     * publishing organisation (rbidelflg "01") stops the tap with a centred toast, and the
     * interaction flag is checked first.
     */
    class RightClickListenr implements View.OnClickListener {
        private InteractMessageBean.ListBean data;

        @Override
        public void onClick(View v) {
            if (TextUtils.equals(data.intdelflg, "01")) {
                ToastUtil.toastCenter(getContext(), "该条互动已被删除");
                return;
            } else if (TextUtils.equals(data.rbidelflg, "01")) {
                ToastUtil.toastCenter(getContext(), "发布互动机构已被删除，无法查看");
                return;
            }

            vReplyNew.setVisibility(View.GONE);

            // The detail screen receives a partial OrgInteractListBean.ListBean as JSON under
            // "bean", with the message's intid as its id, and visible once more as a separate
            // extra.
            Intent intent = new Intent(getContext(), InteractDetailActivity.class);
            OrgInteractListBean.ListBean bean = new OrgInteractListBean.ListBean();
            bean.id = data.intid;
            bean.visible = data.visible;
            bean.orgid = data.orgid;
            bean.lng = data.lng;
            bean.lat = data.lat;
            bean.rbiprovince = data.rbiprovince;
            bean.rbicity = data.rbicity;
            bean.rbiotype = data.rbiotype;
            bean.trade = data.trade;
            intent.putExtra("bean", new Gson().toJson(bean));
            intent.putExtra("visible",data.visible);
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the comment screen after the same two deletion checks, in the same order.
     */
    class MiddleClickListenr implements View.OnClickListener {
        private InteractMessageBean.ListBean data;

        @Override
        public void onClick(View v) {
            if (TextUtils.equals(data.intdelflg, "01")) {
                ToastUtil.toastCenter(getContext(), "该条互动已被删除");
                return;
            } else if (TextUtils.equals(data.rbidelflg, "01")) {
                ToastUtil.toastCenter(getContext(), "发布互动机构已被删除，无法查看");
                return;
            }

            vReplyNew.setVisibility(View.GONE);

            Intent intent = new Intent(getContext(), InteractCommentActivity.class);
            // The extra named "intid" carries comid and mysta goes under the key "01"; the bean's
            // id is intid and its rbiid is intrbiid, so the comment id and the interaction id
            // travel separately.
            intent.putExtra("intid", data.comid);
            intent.putExtra("01", data.mysta);
            OrgInteractListBean.ListBean bean = new OrgInteractListBean.ListBean();
            bean.id = data.intid;
            bean.mysta = data.mysta;
            bean.anony = data.anony;
            bean.visible = data.visible;
            bean.orgid = data.orgid;
            bean.lng = data.lng;
            bean.lat = data.lat;
            bean.rbiid = data.intrbiid;
            bean.rbiprovince = data.rbiprovince;
            bean.rbicity = data.rbicity;
            bean.rbiotype = data.rbiotype;
            bean.trade = data.trade;
            bean.remarklev = data.remarklev;
            intent.putExtra("list_bean", new Gson().toJson(bean));

            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the replying organisation's page for rbiid through IntentOrgModelImpl, except on
     * anonymous rows (anosta "01"), where the tap does nothing.
     */
    class LogoClickListener implements View.OnClickListener {

        private InteractMessageBean.ListBean data;

        @Override
        public void onClick(View v) {
            if (TextUtils.equals(data.anosta, "01")) {
                return;
            }

            IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
            intentOrgModel.judgeGoToWitchActivity(getContext(), data.rbiid);
        }
    }
}
