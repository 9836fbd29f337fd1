/*
 * Adapter for a list of communication records, each row showing how contact was made, when, with
 * whom and what was said. onCreateViewHolder inflates one row layout per holder; bindData fills
 * it, using getTypeName to turn the record's two-character type code into a label and falling back
 * from contact name to user name, with the phone added, to build the contact line.
 */
package com.brarerio.vgmap.activitys.communicate.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.GetComRecordBean;
import com.brarerio.vgmap.utils.TimeUtils;

/**
 * 沟通记录列表：沟通方式、联系人、时间和沟通内容
 */
public class CommunicateAdapter extends SimpleRecyclerAdapter<GetComRecordBean.ListBean> {

    @Override
    public SimpleViewHolder<GetComRecordBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunicateViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_communicate, parent, false), this);
    }

    /**
     * 00电话沟通、01上门拜访、02远程审核、03到店审核
     */
    static String getTypeName(String communicationtype) {
        // TextUtils.equals accepts null, so a missing code falls through to the empty label like
        // any unknown one, e.g. "04" gives "".
        if (TextUtils.equals(communicationtype, "00")) {
            return "电话沟通";
        } else if (TextUtils.equals(communicationtype, "01")) {
            return "上门拜访";
        } else if (TextUtils.equals(communicationtype, "02")) {
            return "远程审核";
        } else if (TextUtils.equals(communicationtype, "03")) {
            return "到店审核";
        }
        return "";
    }

    static class CommunicateViewHolder extends SimpleViewHolder<GetComRecordBean.ListBean> {
        private TextView tvType;
        private TextView tvTime;
        private TextView tvContact;
        private TextView tvMsg;

        CommunicateViewHolder(View itemView, SimpleRecyclerAdapter<GetComRecordBean.ListBean> adapter) {
            super(itemView, adapter);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContact = (TextView) itemView.findViewById(R.id.tv_name);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        protected void bindData(GetComRecordBean.ListBean data) {
            tvType.setText(getTypeName(data.communicationtype));
            // An empty or null createtime shows blank without calling the formatter.
            tvTime.setText(TextUtils.isEmpty(data.createtime) ? "" : TimeUtils.informationTime(data.createtime));
            // The contact name wins; uname is used only when contactsname is null or empty.
            String contact = TextUtils.isEmpty(data.contactsname) ? data.uname : data.contactsname;
            if (!TextUtils.isEmpty(data.contactsphone)) {
                // The phone is appended after a space, e.g. name "Li" and phone "123" give "Li
                // 123"; with no name at all the phone alone is shown.
                contact = (contact == null ? "" : contact.concat(" ")).concat(data.contactsphone);
            }
            tvContact.setText(contact);
            tvMsg.setText(data.msg);
        }
    }
}
