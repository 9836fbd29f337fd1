/*
 * Renders one reply to a comment as a single styled line in a recycler row. The constructor
 * narrows the divider and reply text with 50dp left and 12dp right margins. bindData casts the
 * generic NearByItem to NearByReplyItem, toggles the divider and passes five text segments, with
 * matching size and color arrays, to TextViewUtil. The colors and sizes arrays are built by field
 * initializers, which run after the superclass constructor and before the constructor body, and
 * every later bind of this holder reuses them.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class DynamicCommentReplyViewHolder extends SimpleViewHolder<NearByItem> {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    /**
     * The five colors line up index for index with the five text segments built in bindData: name,
     * " 回复 ", replied-to name, content, time. Adding or removing a segment means changing this
     * array and sizes together.
     */
    private int[] colors = {ContextCompat.getColor(getContext(), R.color.color_004),
                            ContextCompat.getColor(getContext(), R.color.color_100),
                            ContextCompat.getColor(getContext(), R.color.color_100),
                            ContextCompat.getColor(getContext(), R.color.color_100),
                            ContextCompat.getColor(getContext(), R.color.color_102)};

    /**
     * Text sizes in pixels, index-aligned with colors: the four message segments at 13sp and the
     * trailing time at 11sp.
     */
    private int[] sizes = {ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),11),};

    public DynamicCommentReplyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter) {
        super(itemView, adapter);
        //修改横线和回复的内容的左右缩进
        LinearLayout.LayoutParams lineLp = (LinearLayout.LayoutParams) viewLine.getLayoutParams();
        // Both casts assume the views sit directly inside a LinearLayout; any other parent makes
        // them throw ClassCastException.
        LinearLayout.LayoutParams replyLp = (LinearLayout.LayoutParams) tvReply.getLayoutParams();
        // The margins are written onto the views' existing params objects during construction, so
        // the first layout pass picks them up.
        lineLp.leftMargin = ViewUtils.dp2px(getContext(),50);
        lineLp.rightMargin = ViewUtils.dp2px(getContext(),12);
        replyLp.leftMargin = ViewUtils.dp2px(getContext(),50);
        replyLp.rightMargin = ViewUtils.dp2px(getContext(),12);
    }


    @Override
    protected void bindData(NearByItem item) {
        // Only a NearByReplyItem may be bound here; any other NearByItem subtype fails this cast.
        NearByReplyItem data = (NearByReplyItem) item;
        //需要灰色横线
        viewLine.setVisibility(data.needTopGrayLine?View.VISIBLE:View.GONE);
        //显示一条回复数据
        TextViewUtil.setSpanSizeColorText(new String[]{
                !TextUtils.equals(data.comtype,DynamicCommentViewHolder.ORG_IDEN)?data.repuname:data.repuname+" (机构管理员)",
                " 回复 ",
                data.repeduname,
                ": "+data.content,
                "   "+ TimeUtils.informationTime(data.createtime)
        },sizes,colors,tvReply);
    }

}
