/*
 * Shows the organisation's teachers, each cell with an avatar, name and subject, and shows four
 * empty cells when tealist is empty. Every cell, filled or not, has its avatar made square and its
 * body set to the width getLayoutWidth derives from the screen. Taps go to the MyItemClickListener
 * each ViewHolder copies at construction, so setItemClickListener must be called before holders
 * are created.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.TextViewUtil;

public class RecyclerTeacherAdater extends RecyclerView.Adapter<RecyclerTeacherAdater.ViewHolder> {

    private OrgDetailBean orgDetailBean;

    private Context context;

    public RecyclerTeacherAdater(Context context, OrgDetailBean orgDetailBean) {
        this.orgDetailBean = orgDetailBean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Placeholder cells skip all text and image work and keep the layout's defaults; only the
        // sizing below runs for them.
        if (orgDetailBean.tealist.size()!= 0) {
            holder.nameText.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(orgDetailBean.tealist.get(position).tname)));
            holder.subjectText.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(orgDetailBean.tealist.get(position).tlabel)));
            String avatarTag = (String) holder.avatar.getTag();
            // The avatar URL prefers rbilogosurl and falls back to logourl when it is empty.
            String avatar = TextUtils.isEmpty(orgDetailBean.tealist.get(position).rbilogosurl) ? orgDetailBean.tealist.get(position).logourl : orgDetailBean.tealist.get(position).rbilogosurl;
            // When the URL differs from the String stored as the view's tag, the default head
            // image is shown first, so a recycled cell does not show another teacher while the new
            // image loads. If the URL matches, the current picture stays.
            if (!TextUtils.equals(avatar, avatarTag)) holder.avatar.setImageResource(R.mipmap.head_default);
            // BitmapUtil loads the avatar at the cell size, with jiaoshi_head passed for both
            // fallback images.
            BitmapUtil.setGlideImage(context, avatar, R.mipmap.jiaoshi_head, R.mipmap.jiaoshi_head, getLayoutWidth(), getLayoutWidth(), holder.avatar);
        }
        // The avatar's params are changed in place, while the body's params are applied again with
        // setLayoutParams.
        ViewGroup.LayoutParams params = holder.avatar.getLayoutParams();
        params.height = getLayoutWidth();
        params.width = getLayoutWidth();

        ViewGroup.LayoutParams paramsBody = holder.body.getLayoutParams();
        paramsBody.width = getLayoutWidth();
        holder.body.setLayoutParams(paramsBody);
    }

    @Override
    public int getItemCount() {
        // Four empty placeholder cells stand in for an empty list; otherwise there is one cell per
        // teacher.
        return orgDetailBean.tealist.size() == 0 ? 4 : orgDetailBean.tealist.size();
    }

    /**
     * 获取替设置尺寸
     */

    public int getLayoutWidth() {
        // Takes 138 dp off the screen width and splits the rest into four using integer division.
        // For example, 1080 px at density 3 gives 1080 - 414 = 666, and 666 / 4 = 166 px.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels - 138 * dm.density) / 4;
    }


    MyItemClickListener itemClickListener;

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView avatar;
        TextView nameText, subjectText;
        RelativeLayout body;

        private MyItemClickListener mListener;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.img_image_teacher);
            nameText = (TextView) itemView.findViewById(R.id.tv_tv_name_teacher);
            subjectText = (TextView) itemView.findViewById(R.id.tv_subject_teacher);
            body = (RelativeLayout) itemView.findViewById(R.id.rl_body);
            // Read once here, so holders made before setItemClickListener keep null and ignore
            // taps.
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

    /**
     * postion is the adapter position of the tapped cell.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
