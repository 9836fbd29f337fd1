/*
 * Displays up to three student name rows, each with a close icon, plus an add area. Its layout is
 * inflated directly into this RelativeLayout and the view fields are bound from it. One click
 * handler receives all clicks: tapping a row makes it the only activated row and reports its index
 * 0 to 2 to the name callback, and tapping a close icon reports the same index to the close
 * callback. The add area is wired to the handler but does nothing there.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;

/**
 * 孩子顶部添加按钮
 */

public class UserPreferenceTopView extends RelativeLayout {
    @BindView(R.id.tv_student_name1)
    TextView tvStudentName1;
    @BindView(R.id.img_close1)
    ImageView imgClose1;
    @BindView(R.id.rel_student1)
    RelativeLayout relStudent1;
    @BindView(R.id.tv_student_name2)
    TextView tvStudentName2;
    @BindView(R.id.img_close2)
    ImageView imgClose2;
    @BindView(R.id.rel_student2)
    RelativeLayout relStudent2;
    @BindView(R.id.tv_student_name3)
    TextView tvStudentName3;
    @BindView(R.id.img_close3)
    ImageView imgClose3;
    @BindView(R.id.rel_student3)
    RelativeLayout relStudent3;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_add_student)
    TextView tvAddStudent;
    @BindView(R.id.ll_addstudent)
    LinearLayout llAddstudent;
    @BindView(R.id.view_last)
    View viewLast;
    @BindView(R.id.ll_top_names)
    LinearLayout llTopNames;
    private int mFragmentCounts = 1;
    /**
     * Holds the binding made at construction; releasing it clears the view fields and the click
     * listeners.
     */
    private Unbinder unbinder;
    /**
     * Must be set through setImgCallBack before a close icon is tapped, as the handler calls it
     * without a null check.
     */
    private imgCloseClickCallBack imgCallBack;
    /**
     * Must be set through setNameCallBack before a row is tapped, as the handler calls it without
     * a null check.
     */
    private studentSelectClickCallBack nameCallBack;

    /**
     * Receives the 0-based index of the row whose close icon was tapped; the view itself neither
     * hides nor removes that row.
     */
    public interface imgCloseClickCallBack {
        void imgCloseClick(int position);

    }

    /**
     * Receives the 0-based index of the tapped row, after the rows' activated states have been
     * updated.
     */
    public interface studentSelectClickCallBack {
        void studentNameClick(int position);

    }

    public UserPreferenceTopView(Context context) {
        this(context, null);
    }

    public UserPreferenceTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public UserPreferenceTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setNameCallBack(studentSelectClickCallBack clickCallBack) {
        nameCallBack = clickCallBack;
    }

    public void setImgCallBack(imgCloseClickCallBack clickCallBack) {
        imgCallBack = clickCallBack;
    }

    private void initView() {
        // Passing this as root attaches the layout's content here and returns this view, so
        // binding searches the whole view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_userpreference_top, this);
        unbinder = ButterKnife.bind(this, inflate);//绑定注解
    }


    public void getFragmentCounts() {
    }

    public void setmFragmentCounts(int mFragmentCounts) {
        this.mFragmentCounts = mFragmentCounts;
    }

    @OnClick({R.id.img_close1, R.id.rel_student1, R.id.img_close2, R.id.rel_student2, R.id.img_close3, R.id.rel_student3, R.id.ll_addstudent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_student1:
                // Exactly one row is left activated, which state-list drawables can reflect; e.g.
                // tapping row 2 after row 1 clears row 1, activates row 2, then reports 1.
                relStudent1.setActivated(true);
                relStudent2.setActivated(false);
                relStudent3.setActivated(false);
                nameCallBack.studentNameClick(0);
                break;
            case R.id.rel_student2:
                relStudent1.setActivated(false);
                relStudent2.setActivated(true);
                relStudent3.setActivated(false);
                nameCallBack.studentNameClick(1);
                break;
            case R.id.rel_student3:
                relStudent1.setActivated(false);
                relStudent2.setActivated(false);
                relStudent3.setActivated(true);
                nameCallBack.studentNameClick(2);
                break;
            case R.id.img_close1:
                imgCallBack.imgCloseClick(0);

                break;
            case R.id.img_close2:
                imgCallBack.imgCloseClick(1);

                break;
            case R.id.img_close3:
                imgCallBack.imgCloseClick(2);

                break;
            // The add area has no action here.
            case R.id.ll_addstudent:

                break;
            default:
        }
    }




    /**
     * 关闭所有topnames
     */
    private void resetTopItems() {
        // Leaves only the first row visible with the trailing view and the add area shown; rows
        // two and three are hidden whatever their content.
        relStudent1.setVisibility(VISIBLE);
        relStudent2.setVisibility(GONE);
        relStudent3.setVisibility(GONE);
        viewLast.setVisibility(View.VISIBLE);
        llAddstudent.setVisibility(View.VISIBLE);
    }
}
