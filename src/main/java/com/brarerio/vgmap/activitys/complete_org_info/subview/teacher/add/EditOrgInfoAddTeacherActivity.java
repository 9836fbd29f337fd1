/*
 * Screen for adding a teacher: it supplies its layout, and ButterKnife binds the avatar, name,
 * class, age, sex and description views, with the name field being an EditText held in a field
 * named tvName.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.add;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 完善机构信息：添加老师（头像、姓名、班级、年龄、性别、简介）
 */
public class EditOrgInfoAddTeacherActivity extends BaseActivity {
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.et_name)
    EditText tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_desc)
    EditText etDesc;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_info_add_teacher;
    }
}
