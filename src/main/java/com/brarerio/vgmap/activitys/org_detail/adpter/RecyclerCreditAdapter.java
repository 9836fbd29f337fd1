/*
 * Lists up to twenty organisations from the bean's creditlist as square, rounded images with
 * names, and adds a "more" cell at position 20 when the list holds more than twenty. The count,
 * view type and layout choice follow the same cap-at-21 scheme. Each picture's side length is
 * derived from the screen width by getImageWidth. Taps go to the MyItemClickListener each
 * ViewHolder captures when it is built, so the listener must be set before the list lays out its
 * cells.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TextViewUtil;

public class RecyclerCreditAdapter extends RecyclerView.Adapter<RecyclerCreditAdapter.ViewHolder> {


    private OrgDetailBean orgDetailBean;

    private Context context;
    /**
     * NORMAL_VIEW is 1, the value onCreateViewHolder checks; MORE_VIEW cells get the more layout.
     */
    private static final int NORMAL_VIEW = 0x01;
    private static final int MORE_VIEW = 0x02;

    public RecyclerCreditAdapter(Context context, OrgDetailBean orgDetailBean) {
        this.orgDetailBean = orgDetailBean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_credit, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_credit_more, parent, false);
            viewHolder = new ViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The more cell only gets its fixed label; no creditlist entry is read for it.
        if (position == 20) {
            holder.name.setText("更多");
        } else {
            // The image is sized to a square of getImageWidth pixels, and Glide is asked for the
            // same size so the decoded bitmap matches the cell. GlideRoundTransform is given 5 for
            // the corner rounding.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.height = getImageWidth();
            params.width = getImageWidth();
            holder.name.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(orgDetailBean.creditlist.get(position).rbioname)));
            Glide.with(context).load(orgDetailBean.creditlist.get(position).rbilogosurl).placeholder(R.mipmap.pre_default_image).transform(new GlideRoundTransform(context, 5)).override(getImageWidth(), getImageWidth()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        // More than twenty entries yield 21 items, with position 20 as the more cell; otherwise
        // there is one item per entry, and none for an empty list.
        return orgDetailBean.creditlist.size() > 20 ? 21 : orgDetailBean.creditlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 20 ? MORE_VIEW : NORMAL_VIEW;
    }

    public int getImageWidth() {
        // Returns a quarter of the screen width left after taking off 128 dp; the subtraction is
        // cast to int before the integer division. For example, 1080 px at density 3 gives 1080 -
        // 384 = 696, and 696 / 4 = 174 px. Each call queries the display again.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels - 128 * dm.density) / 4;
    }

    MyItemClickListener itemClickListener;

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView name;

        private MyItemClickListener mListener;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_credit_org);
            name = (TextView) itemView.findViewById(R.id.tv_credit_org_name);
            // Read once at construction, so holders created before setItemClickListener keep null
            // and ignore taps.
            mListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }


}
