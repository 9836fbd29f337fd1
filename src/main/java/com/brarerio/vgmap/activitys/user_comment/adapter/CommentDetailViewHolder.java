/*
 * Fills one comment row from an OrgCommentBean.ListBean: the author name, a new-comment marker, an
 * admin badge, the content, a formatted time and an avatar. CommentDetailViewHolder_ViewBinding
 * assigns the view fields from the ids named in @BindView. bindData then sets each view for the
 * item being shown.
 */
package com.brarerio.vgmap.activitys.user_comment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgCommentBean;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailViewHolder extends SimpleViewHolder<OrgCommentBean.ListBean> {

    /**
     * Only the "01" values are tested in bindData; any other value, including null, turns the
     * matching indicator off.
     */
    public static final String COMMENT_STATUS_NEW = "01";
    public static final String COMMENT_STATUS_NOT_NEW = "00";
    public static final String USER_STATUS_ADMIN = "01";
    public static final String USER_STATUS_NOT_ADMIN = "00";

    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitorPic;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.img_com_manager)
    ImageView imgComManager;
    @BindView(R.id.tv_com_content)
    TextView tvComContent;
    @BindView(R.id.tv_com_time)
    TextView tvComTime;
    public CommentDetailViewHolder(View view, @Nullable SimpleRecyclerAdapter adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(OrgCommentBean.ListBean data) {
//        visitor name
        if(!TextUtils.isEmpty(data.getUname())){
            tvComName.setText(data.getUname());
        }else{
            // An empty or null uname shows this fixed placeholder name instead.
            tvComName.setText("位置用户");
        }

//        visitor commentstatus
        if(TextUtils.equals(COMMENT_STATUS_NEW,data.getComstatus())){
            // TextUtils.equals accepts null, so a missing comstatus hides the marker instead of
            // throwing.
            vVisitorNew.setVisibility(View.VISIBLE);
        }else{
            vVisitorNew.setVisibility(View.GONE);
        }

//visitor user manager status
        if(TextUtils.equals(USER_STATUS_ADMIN,data.getOrgstatus())){
            // orgstatus "01" shows the admin badge, and every other value hides it.
            imgComManager.setVisibility(View.VISIBLE);
        }else{
            imgComManager.setVisibility(View.GONE);

        }
//       comment message
        if(!TextUtils.isEmpty(data.getContent())){
            // When content is empty, the text view is left as it was.
            tvComContent.setText(data.getContent());
        }

        //   visitor comment time;
        if(!TextUtils.isEmpty(data.getCreatetime())){
            // Time is shown only for a non-empty createtime, and the raw string is passed through
            // TimeUtils.informationTime for display.
            tvComTime.setText(TimeUtils.informationTime(data.getCreatetime()));
        }
        //   visitor pic
        BitmapUtil.setGlideImage(getContext(),data.getPicsurl(),R.mipmap.pre_default_image,R.mipmap.pre_default_image,40,40,imgVisitorPic);
    }
}
