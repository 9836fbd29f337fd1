/*
 * View holder for one student grid cell that loads the entry's logosurl with a center crop and
 * chooses a caption for it. The constructor reads mImgLogo straight after super(), so the view
 * binding has to be done by SimpleViewHolder's constructor.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.student_mienlist.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class StudentMienListViewHolder extends SimpleViewHolder<StudentListBean.ListBean>{
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_student_detail)
    TextView mTvStudentDetail;

    private StudentListBean.ListBean mData;
    private StudentDetailClickCallBack studnetCallBack;
    private int width,height;

    public StudentMienListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentListBean.ListBean> adapter,StudentDetailClickCallBack callBack) {
        super(itemView, adapter);
        this.studnetCallBack=callBack;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mImgLogo.getLayoutParams();
        // Cell width is a third of the screen width less 44dp. For example, on a 1080px screen at
        // density 3 it is (1080 - 132) / 3 = 316px, and height takes the same value.
        width=(ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 44)) / 3;
        height=width;
        mImgLogo.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(StudentListBean.ListBean student) {
        super.bindData(student);
        mData=student;
        GlideUtils.displayImageWithCenterCrop(mImgLogo,student.logosurl, R.mipmap.pre_default_image);
        // Caption priority is the entry's own name first, then the defaultName that
        // StudentListActivity fills in as 学员N, then the fixed text 学员风采. TextUtils.isEmpty treats
        // both null and empty names as missing.
        if (TextUtils.isEmpty(student.name)){
            if (TextUtils.isEmpty(student.defaultName)){
                mTvStudentDetail.setText("学员风采");
            }else {
                mTvStudentDetail.setText(student.defaultName);
            }
        }else {
            mTvStudentDetail.setText(student.name);
        }

    }



    /**
     * Two click callbacks, each given the entry and its adapter position.
     */
    public interface StudentDetailClickCallBack {
        void imageClick(StudentListBean.ListBean listBean, int position);

        void descClick(StudentListBean.ListBean listBean, int position);
    }
}
