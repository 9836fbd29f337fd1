/*
 * Edit screen for a poster's organisation name, course type and short name, written as the view
 * half of a presenter contract. initData2 creates the presenter, which registers itself through
 * setPresenter, and only then calls initView, which needs mPresenter. initView reads the org id
 * from the Intent, sets up the Save button and length filters, and asks the presenter to load
 * current values. The presenter then fills the fields and stores the loaded StartPictureBean. Save
 * sends the bean's picid and the three texts back to the presenter. After a successful save the
 * activity closes with result code RESULT_SAVE.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.edit_startpic_self;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.StartPictureBean;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxTextTwoLengthFilter;
import com.brarerio.vgmap.weigets.TopBar;

public class EditStartPicSelfActivity extends BaseActivity implements EditStartPicSelfContract.View {
    public static final String ARG_ORGID = "arg_orgid";
    public static final String ARG_RBIID = "arg_rbiid";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_orgnname)
    EditText etOrgnname;
    @BindView(R.id.et_class_type)
    EditText etClassType;
    @BindView(R.id.et_org_short)
    EditText etOrgShort;
    @BindView(R.id.rel_class_short)
    RelativeLayout relClassShort;


    /**
     * Result code that finishActivity sets, so the caller can tell that a save completed.
     */
    public final static int RESULT_SAVE = 100;//保存
    private EditStartPicSelfContract.Presenter mPresenter;
    private int rbiid;
    private String orgid;
    private KProgressHUD hud;
    /**
     * Starts as an empty bean and is replaced by setStartPicture once loading succeeds. Save reads
     * its picid from getMap().
     */
    private StartPictureBean startPictureBean = new StartPictureBean();
    @BindColor(R.color.weilai_color_003)
    int blueColor;//蓝色

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_start_pic_self;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter is not kept here; its constructor calls setPresenter, and that call is
        // what fills mPresenter before initView uses it.
        new EditStartPicSelfPresenter(this);
        initView();
    }

    private void initView() {
        rbiid = getIntent().getIntExtra(ARG_RBIID, 0);
        orgid = getIntent().getStringExtra(ARG_ORGID);
        hud = KProgressHUD.create(this);

        topBar.getRightTextView().setText("保存");
        topBar.getRightTextView().setTextColor(blueColor);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and saving are left to the presenter; the click only collects the
                // current texts and the loaded picid.
                mPresenter.judgePrintText(orgid, startPictureBean.getMap().getPicid(),
                        etOrgnname.getText().toString(), etClassType.getText().toString(),etOrgShort.getText().toString());
            }
        });

        // Each field's filter replaces any earlier filters, capping the course type at 64 and the
        // short name at 14, as MaxTextTwoLengthFilter counts them.
        etClassType.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 64)});
        etOrgShort.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 14)});

        // Loading starts only after the Save listener and filters are set, so the texts the
        // presenter fills go through the filters.
        mPresenter.getStartPicturePoster(orgid);
    }

    @Override
    public void toastMsg(String text) {
        ToastUtil.toastCenter(this, text);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewBindFinished() {
        // The presenter treats true as "stop": callbacks that arrive while the activity is
        // finishing change no views.
        return isFinishing();
    }

    @Override
    public void setStartPicture(StartPictureBean bean) {
        this.startPictureBean = bean;
    }

    @Override
    public void finishActivity() {
        // The result must be set before finish so the caller gets RESULT_SAVE.
        setResult(RESULT_SAVE);
        finish();
    }

    @Override
    public void setOrgNames(String orgName) {
        etOrgnname.setText(orgName);
    }

    @Override
    public void setOrgTyoes(String orgTypes) {
        etClassType.setText(orgTypes);
    }

    @Override
    public void setOrgShort(String shortName) {
        etOrgShort.setText(shortName);
    }

    @Override
    public void setPresenter(EditStartPicSelfContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
