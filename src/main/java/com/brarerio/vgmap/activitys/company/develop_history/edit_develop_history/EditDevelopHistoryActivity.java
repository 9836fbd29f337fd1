/*
 * Screen for adding, editing or deleting one development-history entry, acting as the view half of
 * a presenter pair. Startup runs initViews3: building the presenter makes it call setPresenter
 * back, then initView wires the save button, and initData reads the intent and fills the form. One
 * mListBean is shared state: the month picker writes its ym, the save click copies the text into
 * content, and that same object goes to the presenter. nowType decides add or edit on save, a
 * missing bean extra yields a blank form, and on success the presenter calls finishActivity, which
 * returns RESULT_OK.
 */
package com.brarerio.vgmap.activitys.company.develop_history.edit_develop_history;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DatePickerDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.Calendar;

public class EditDevelopHistoryActivity extends BaseActivity implements EditDevelopHistoryContract.View{

    public static final String DEVELOP_TYPE = "develop_type";
    public static final String DEVELOP_BEAN = "develop_bean";

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.tv_timeTitle)
    TextView mTvTimeTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.rel_detail)
    RelativeLayout mRelDetail;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * 年份
     */
    private int mBeginYear;

    /**
     * 月份
     */
    private int mBeginMonth;

    private KProgressHUD mHud;
    private EditDevelopHistoryContract.Presenter mPresenter;
    Calendar calendar = Calendar.getInstance();
    private Dialog yearmonthDialog;
    /**
     * Replaced in initData by the Gson result, which can be null; editView then puts a fresh
     * instance back.
     */
    private DevelopHisListBean.ListBean mListBean = new DevelopHisListBean.ListBean();
    private int rbiid;
    /**
     * Starts as add mode; any value other than addType sends the save click to editDevelopHis.
     */
    private int nowType = 1;
    /**
     * Keeps the entry's ym as it was loaded; stays empty in add mode.
     */
    private String firstTime = "";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_develop_history;
    }

    private void initView() {
        // Attaches the length watcher to the detail field, configured with 0 and 1000 and the
        // counter view mTvSum.
        mEtDetail.addTextChangedListener(new MaxEditTextWatcher(0,1000,this,mEtDetail, mTvSum));
        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is read only at click time, while ym was already written by the date
                // picker; the presenter rejects either one when empty.
                mListBean.content = mEtDetail.getText().toString();
                if(nowType == DevelopHisListBean.addType){
                    mPresenter.addDevelopHis(mListBean);
                }else{
                    mPresenter.editDevelopHis(mListBean);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; editView copies it onto the bean in both
        // branches so every request carries it.
        rbiid = intent.getIntExtra("rbiid",0);
        nowType = intent.getIntExtra(DEVELOP_TYPE,DevelopHisListBean.addType);
        // Gson returns null for a null string, so no bean extra means add-style defaults in
        // editView.
        mListBean = (new Gson()).fromJson(intent.getStringExtra(DEVELOP_BEAN),DevelopHisListBean.ListBean.class);
        // The HUD must exist before any save, because showHud and dismissHud use it without a null
        // check.
        mHud = HUDUtils.createLight(this);
        editView();
    }

    /**
     * Null bean: the picker defaults to the current year and month, with Calendar.MONTH being
     * 0-based so 1 is added.
     */
    private void editView(){
        if(mListBean == null){
            mListBean = new DevelopHisListBean.ListBean();
            mTvTime.setText("");
            mEtDetail.setText("");
            mListBean.rbiid = rbiid;
            mBeginYear = calendar.get(Calendar.YEAR);
            mBeginMonth = calendar.get(Calendar.MONTH) + 1;
            mTvDelete.setVisibility(View.GONE);
            mTopBar.getTvTitle().setText("添加");
        }else{
            firstTime = mListBean.ym;
            mTopBar.getTvTitle().setText("编辑");
            mTvDelete.setVisibility(View.VISIBLE);
            mListBean.rbiid = rbiid;
            // Parses the 8-character form written by onDateSelected, e.g. "2018年05月":
            // substring(0,4) is 2018 and substring(5,7) is "05". Any other length leaves
            // mBeginYear and mBeginMonth at 0.
            if(mListBean.ym.length() == 8){
                mBeginYear = Integer.valueOf(mListBean.ym.substring(0,4));
                String month = mListBean.ym.substring(5,7);
                // A leading zero is dropped, so "05" gives 5 and "11" gives 11.
                if(month.startsWith("0")){
                    mBeginMonth = Integer.valueOf(month.substring(1));
                }else{
                    mBeginMonth = Integer.valueOf(mListBean.ym.substring(5,7));
                }
            }
            mTvTime.setText(mListBean.ym);
            mEtDetail.setText(mListBean.content);
        }
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructor calls setPresenter, so mPresenter is set before any click can reach it.
        new EditDevelopHistoryPresenter(this);
        initView();
        initData();
    }

    @OnClick({R.id.ll_time, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                showTimeDialog();
                break;
            case R.id.tv_delete:
                // Deletion is sent only after the confirm dialog's button is pressed.
                new IOSStyleDialog(EditDevelopHistoryActivity.this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteDevelopHis(mListBean);
                    }
                }).show();
                break;
        }
    }

    /**
     * 显示时间选择框
     */
    public void showTimeDialog() {
        // The picker takes a 0-based month (mBeginMonth-1) and is capped at the current year and
        // current 0-based Calendar.MONTH.
        yearmonthDialog = new DatePickerDialog.Builder(EditDevelopHistoryActivity.this)
                .setSelectMonth(mBeginMonth-1)
                .setSelectYear(mBeginYear)
                .setMinYear(1949)
                .setMaxYear(calendar.get(Calendar.YEAR))
                .setMaxMonth(calendar.get(Calendar.MONTH))
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        mBeginYear = dates[0];
                        mBeginMonth = dates[1];
                        // dates[1] is used as the 1-based month; the result has the year-年-month-月
                        // form that editView parses back.
                        String time = mBeginYear + "年" + CommonUtil.handleZero(mBeginMonth + "") + "月";
                        mTvTime.setText(time);
                        // Writing straight into the bean means the next save sends the picked
                        // month.
                        mListBean.ym = time;
                    }

                    @Override
                    public void onCancel() {

                    }
                }).createOnlyYearAndMonth();
        yearmonthDialog.show();
    }


    @Override
    public void setPresenter(EditDevelopHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // Lets presenter callbacks skip UI work once the screen is finishing.
        return this.isFinishing();
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivity() {
        // The keyboard is hidden before finishing, and the launching screen receives RESULT_OK.
        KeyboardUtils.hideKeyBoard(this, mEtDetail);
        setResult(RESULT_OK);
        finish();
    }

}
