/*
 * Shows up to twenty roll-call students from the bean's callList, plus a twenty-first "more" cell
 * when the list is longer. getItemCount caps the count and getItemViewType marks position 20 as
 * the more cell. onCreateViewHolder picks the layout from that type, and onBindViewHolder fills in
 * the name and photo for every other position. Each ViewHolder copies the adapter's
 * MyItemClickListener when it is created, so setItemClickListener must run before holders are
 * built.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.utils.TextViewUtil;

public class RecyclerCallAdapter extends RecyclerView.Adapter<RecyclerCallAdapter.ViewHolder> {

    private OrgDetailBean orgDetailBean;

    private Context context;

    /**
     * NORMAL_VIEW equals 1, the value onCreateViewHolder tests for; any other type gets the more
     * layout.
     */
    private static final int NORMAL_VIEW = 0x01;
    private static final int MORE_VIEW = 0x02;

    public RecyclerCallAdapter(Context context, OrgDetailBean orgDetailBean) {
        this.orgDetailBean = orgDetailBean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_call, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_call_more, parent, false);
            viewHolder = new ViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position 20 is the more cell and gets no data bound. Every lower position has an entry
        // in callList, because below 21 the item count equals the list size.
        if (position != 20) {
            // ToDBC and then stringFilter normalise the name; if nothing is left, a fixed
            // placeholder text is shown instead.
            String str = TextViewUtil.ToDBC(orgDetailBean.callList.get(position).studentname);
            str = TextViewUtil.stringFilter(str);
            if (TextUtils.isEmpty(str)) {
                str = "暂无姓名";
            }
            holder.name.setText(str);

            // The image view shows the placeholder until the load for this position has succeeded.
            Glide.with(context).load(orgDetailBean.callList.get(position).picsurl).placeholder(R.mipmap.user_default).into(holder.image);

        }
    }

    @Override
    public int getItemCount() {
        // For example, 35 entries give 21 items (positions 0 to 19 plus the more cell at 20),
        // while 7 entries give 7 items and no more cell.
        return orgDetailBean.callList.size() > 20 ? 21 : orgDetailBean.callList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 20 ? MORE_VIEW : NORMAL_VIEW;
    }

    MyItemClickListener itemClickListener;

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView name;

        private MyItemClickListener mListener;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_org_call_student);
            name = (TextView) itemView.findViewById(R.id.tv_call_student_name);
            // The listener is read once here, so a listener set later reaches only holders created
            // after that call.
            mListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition reports the tapped holder's position, which is 20 for the more cell.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Callback for cell taps; postion is the adapter position of the tapped cell.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
