/*
 * Binds one comment message to a row shown to organization accounts. bindData fills the shared
 * parts of the row: organization name, avatar, unread dot, commenter, comment text, type label and
 * time. It then resets the right-hand preview and the org-name row to their defaults, and uses the
 * two-digit type code to choose the preview: a picture or video cover for dynamics, a description
 * or title for other commented items, or the replied-to text for replies. getType turns the same
 * code into the label text.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernNewMessageCommentBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgMessageCommentViewHolder extends SimpleViewHolder<ConcernNewMessageCommentBean.ListBean>{


    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red)
    View viewRed;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;


    /**
     * Codes carried in item.type; ORG__COMMENT_ ones mark a comment on an item, ORG__REPLY_ ones a
     * reply to a comment. ORG__COMMENT_STU_DYNAMIC matches no case in bindData or getType, so such
     * items keep the default layout and get an empty label.
     */
    public static final String ORG__COMMENT_STU_DYNAMIC = "00";
    public static final String ORG__COMMENT_PIC_VIDEO_DYNAMIC = "01";
    public static final String ORG__REPLY_PIC_VIDEO_DYNAMIC_COMMENT = "02";

    public static final String ORG__COMMENT_STUDENT_CALL = "03";
    public static final String ORG__REPLY_STUDENT_CALL_COMMENT = "04";

    public static final String ORG__COMMENT_NEWS = "05";
    public static final String ORG__REPLY_NEWS_COMMENT = "06";

    public static final String ORG__COMMENT_SIGN_UP = "07";
    public static final String ORG__REPLY_SIGN_UP_COMMENT = "08";
    public static final String ORG__COMMENT_FIGHT_GROUP = "09";
    public static final String ORG__REPLY_FIGHT_GROUP_COMMENT = "10";

    /**
     * Values of the unread flag redsta; bindData compares against the literal "01" instead of
     * IS_NEW.
     */
    public static final String NO_NEW = "00";
    public static final String IS_NEW = "01";


    public OrgMessageCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConcernNewMessageCommentBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ConcernNewMessageCommentBean.ListBean item) {
        tvOrgName.setText(item.rbioname);
        // The casts give the conditional the type Object, so the same load call takes either the
        // default avatar resource id or the URL string.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.upicsurl) ? (Object) Integer.valueOf(R.mipmap.user_default) : (Object) item.upicsurl).into(imgUserLogo);
        // TextUtils.equals accepts null, so a missing redsta hides the dot instead of failing.
        viewRed.setVisibility(TextUtils.equals(item.redsta, "01") ? View.VISIBLE : View.GONE);
        tvName.setText(item.uname);
        tvContent.setText(item.content);
        tvType.setText(getType(item.type));
        tvTime.setText(TimeUtils.informationTime(item.createtime));

        //默认显示机构名
        llOrgName.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);
        
        // item.type must not be null, because a switch on a null String throws
        // NullPointerException; unlisted codes leave the defaults above untouched.
        switch (item.type){
            case ORG__COMMENT_PIC_VIDEO_DYNAMIC:
                imgRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.picsurl)){
                    // 多张图片时只显示第一张
                    if (item.picsurl.contains(",")){
                        item.picsurl = item.picsurl.substring(0, item.picsurl.indexOf(","));
                    }
                    Glide.with(getContext()).load(item.picsurl).into(imgRight);
                }else if (!TextUtils.isEmpty(item.videocover)){
                    GlideUtils.displayImage(imgRight, item.videocover);
                    imgRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                }else {
                    imgRight.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(item.content);
                }

                break;
            case ORG__COMMENT_STUDENT_CALL:
                tvRight.setText(item.descrip);//学员打call详情
                break;
            case ORG__COMMENT_NEWS:
            case ORG__COMMENT_SIGN_UP:
                tvRight.setText(item.titile);//资讯或招生报名标题
                break;
            case ORG__COMMENT_FIGHT_GROUP:
                tvRight.setText(item.titile);//拼团活动标题
                break;
            // Every reply code shows the text being replied to and hides the organization-name
            // row, whatever kind of item the reply belongs to.
            case ORG__REPLY_PIC_VIDEO_DYNAMIC_COMMENT:
            case ORG__REPLY_STUDENT_CALL_COMMENT:
            case ORG__REPLY_NEWS_COMMENT:
            case ORG__REPLY_SIGN_UP_COMMENT:
            case ORG__REPLY_FIGHT_GROUP_COMMENT:
                tvRight.setText(item.tocontent);//对回复进行评论
                llOrgName.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Returns the label for a type code; "00" and any unlisted code give an empty string, and a
     * null key throws NullPointerException from the switch.
     */
    public String getType(String key){
        String type = "";
        switch (key){
            case ORG__COMMENT_PIC_VIDEO_DYNAMIC:
                type = "评论了动态";
                break;
            case ORG__COMMENT_STUDENT_CALL:
                type = "评论了学员打call";
                break;
            case ORG__COMMENT_NEWS:
                type = "评论了资讯动态";
                break;
            case ORG__COMMENT_SIGN_UP:
                type = "评论了招生报名";
                break;
            case ORG__COMMENT_FIGHT_GROUP:
                type = "评论了拼团活动";
                break;

            case ORG__REPLY_PIC_VIDEO_DYNAMIC_COMMENT:
            case ORG__REPLY_STUDENT_CALL_COMMENT:
            case ORG__REPLY_NEWS_COMMENT:
            case ORG__REPLY_SIGN_UP_COMMENT:
            case ORG__REPLY_FIGHT_GROUP_COMMENT:
                type = "回复了我";
                break;
        }
        return type;
    }

}
