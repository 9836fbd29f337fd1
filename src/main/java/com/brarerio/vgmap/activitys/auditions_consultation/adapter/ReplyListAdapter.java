/*
 * Backs the small nested list of replies inside a consultation row; NormalAuditionViewHolder
 * builds one per bind with up to three ReplyBeans. Each item reuses convertView, with a ViewHolder
 * held in the tag. It renders the replier's name, the reply text and its time as one two-colored
 * line in the content view.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

public class ReplyListAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount and getView read it directly.
     */
    private List<OrgAuditionListBean.ListBean.ReplyBean> list;

    public ReplyListAdapter(List<OrgAuditionListBean.ListBean.ReplyBean> list) {
        this.list = list;
    }
    /**
     * Holds the given list instead, like the constructor; the list held before is left as it was.
     */
    public void setList(List<OrgAuditionListBean.ListBean.ReplyBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view is inflated only when none is recycled. Its two TextViews are cached in the
        // tag, so reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View inflate = inflater.inflate(R.layout.list_item_student_consult_reply, null);

            holder.content = inflate.findViewById(R.id.tv_content);
            holder.userName = inflate.findViewById(R.id.tv_user_name);
            inflate.setTag(holder);
            convertView = inflate;

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrgAuditionListBean.ListBean.ReplyBean bean = list.get(position);
        // Example: uname "A" and content "ok" give the pieces "A：" and "ok(" + formatted time +
        // ")". Each piece is paired by position with one of two fixed colors.
        SpannableStringBuilder spannableStringBuilder =
                ViewUtils.getDiffColorSpan(null, new String[]{bean.uname + "：",
                                bean.content + "(" + TimeUtils.informationTime(bean.createtime) + ")"},
                        new int[]{Color.parseColor("#576b95"), Color.parseColor("#222222")});
        // The name is already part of the content line, so this view is set to empty.
        holder.userName.setText("");
        holder.content.setText(spannableStringBuilder);

        return convertView;
    }

    static class ViewHolder {
        TextView userName;
        TextView content;

    }
}
