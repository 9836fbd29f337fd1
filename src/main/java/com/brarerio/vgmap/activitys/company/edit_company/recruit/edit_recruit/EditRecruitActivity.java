/*
 * Drives a screen that edits one job posting field by field and saves it on every change rather
 * than through a save button. initData reads the job bean, the edit flag and rbiid from the
 * intent, fills each row from the bean and creates the presenter; mPresenter is assigned only
 * through setPresenter. Year, education and language rows open a picker dialog, while name, work
 * place, description and resume rows start another screen for a result. Each accepted value is
 * written into mJobBean and sent in full to onUserSaveData. Delete passes the bean's jobid to
 * onUserClickDelete, and the presenter reports back through the View methods such as
 * onAddJobSucced.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.resume_delivery.ResumeDeliveryActivity;
import com.brarerio.vgmap.activitys.company.edit_company.release_job.JobDescriptionActivity;
import com.brarerio.vgmap.activitys.company.edit_company.select_workplace.SelectWorkPlaceActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class EditRecruitActivity extends BaseActivity implements EditRecruitContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tsm_job_name)
    TextShowMainView tsmJobName;
    @BindView(R.id.tsm_address)
    TextShowMainView tsmAddress;
    @BindView(R.id.tsm_year)
    TextShowMainView tsmYear;
    @BindView(R.id.tsm_edu)
    TextShowMainView tsmEdu;
    @BindView(R.id.tsm_english)
    TextShowMainView tsmEnglish;
    @BindView(R.id.tsm_job_des)
    TextShowMainView tsmJobDes;
    @BindView(R.id.tsm_resume_email)
    TextShowMainView tsmResumeEmail;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Light progress HUD built in initView and made non-cancellable, so the user cannot dismiss it
     * while a presenter request is running.
     */
    private KProgressHUD mHud;

    /**
     * Picker options; the chosen label is stored as-is in wyears, so a stored value preselects its
     * row only while it matches an entry here exactly.
     */
    private List<String> mYearList= new ArrayList<>();
    /**
     * Education labels; the bean keeps a code, converted through CommonUtil, so preselection works
     * only if getEducationByCode returns one of these strings.
     */
    private List<String> mEduList= new ArrayList<>();
    /**
     * Language levels, stored verbatim in langskill and looked up by indexOf when the picker
     * opens.
     */
    private List<String> mLangueList= new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the sub-screens apart; they must stay
     * distinct.
     */
    public static final int REQ_NAME=11;
    public static final int REQ_ADDRESS=12;
    public static final int REQ_JOB_DES=13;
    public static final int REQ_RESUME=14;

    /**
     * Intent extra keys used by start() and initData; "rbiid" and "orgname" are read with literal
     * keys instead.
     */
    private static final String ARG_JOB_DATA="arg_job_bean";
    private static final String ARG_EDIT_FLG="arg_edit_flg";
    private EditRecruitContract.Presenter mPresenter;

    /**
     * Working copy of the job, changed in place by every handler and sent whole on each save, so a
     * save carries all fields edited so far.
     */
    private JobBean.ListBean mJobBean;

    /**
     * Organisation id passed as the orgid argument of every onUserSaveData call; it is 0 when the
     * extra is absent.
     */
    private int rbiid;
    /**
     * Filled from the "orgname" extra, which start() does not put, so it is null when the screen
     * is opened through start().
     */
    public String rbioname="";

    /**
     * The bean goes in as a Serializable extra and is read back with getSerializableExtra; editFlg
     * decides whether the delete button is shown at launch.
     */
    public static void start(Context context,JobBean.ListBean bean,boolean editFlg,int rbiid){
        Intent intent=new Intent(context,EditRecruitActivity.class);
        intent.putExtra(ARG_JOB_DATA,bean);
        intent.putExtra(ARG_EDIT_FLG,editFlg);
        intent.putExtra("rbiid",rbiid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        // initView runs before initData so the HUD exists before the presenter starts and can call
        // showHud.
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mHud.setCancellable(false);
    }

    private void initData() {

        rbioname=getIntent().getStringExtra("orgname");

        mYearList.add("不限");
        mYearList.add("1年以下");
        mYearList.add("1-3年");
        mYearList.add("3-5年");
        mYearList.add("5-10年");
        mYearList.add("10年以上");

        mEduList.add("不限");
        mEduList.add("初中及以下");
        mEduList.add("中技/中专");
        mEduList.add("高中");
        mEduList.add("大专");
        mEduList.add("本科");
        mEduList.add("硕士");
        mEduList.add("MBA");
        mEduList.add("博士");

        mLangueList.add("一般");
        mLangueList.add("良好");
        mLangueList.add("熟练");
        mLangueList.add("精通");

        // The presenter instance is not kept here; mPresenter.start() on the next line depends on
        // mPresenter already having been assigned through setPresenter.
        new EditRecuitPresenter(this);
        mPresenter.start();

        Intent intent = getIntent();
        // With no flag in the intent the default is true, so the delete button is shown.
        boolean editFlg = intent.getBooleanExtra(ARG_EDIT_FLG, true);
        mJobBean = (JobBean.ListBean) intent.getSerializableExtra(ARG_JOB_DATA);
        rbiid=intent.getIntExtra("rbiid",0);
        if (editFlg){
            tvDelete.setVisibility(View.VISIBLE);
        }
        // With a null bean the fields keep their layout hints; the job name handler creates an
        // empty bean, the other click handlers below dereference mJobBean without checks.
        if (mJobBean!=null){
            if (!TextUtils.isEmpty(mJobBean.title)){
                tsmJobName.setRightHintTex(mJobBean.title);
            }
            if (!TextUtils.isEmpty(mJobBean.wplace)){
                // wplace holds area codes, shown as their location names joined with "/".
                tsmAddress.setRightHintTex(LocationModelImpl.getInstance().getMulLocationName(mJobBean.wplace,"/"));
            }
            if (!TextUtils.isEmpty(mJobBean.education)){
                // education holds a code, so it is converted to its label for display.
                tsmEdu.setRightHintTex(CommonUtil.getEducationByCode(mJobBean.education));
            }
            if (!TextUtils.isEmpty(mJobBean.langskill)){
                tsmEnglish.setRightHintTex(mJobBean.langskill);
            }
            if (!TextUtils.isEmpty(mJobBean.hremail)){
                tsmResumeEmail.setRightHintTex(mJobBean.hremail);
            }
            if (!TextUtils.isEmpty(mJobBean.wyears)){
                tsmYear.setRightHintTex(mJobBean.wyears);
            }
            if (!TextUtils.isEmpty(mJobBean.descrip)){
                tsmJobDes.setRightHintTex(mJobBean.descrip);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_or_edit_recruit;
    }

    @OnClick({R.id.tsm_address, R.id.tsm_job_name, R.id.tsm_year, R.id.tsm_edu,
            R.id.tsm_english, R.id.tsm_job_des,R.id.tsm_resume_email, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsm_address:
                toAddressActivity();
                break;
            case R.id.tsm_job_name:
                toJobNameActivity();
                break;
            case R.id.tsm_year:
                showSelectWorkYear();
                break;
            case R.id.tsm_edu:
                showSelectEdu();
                break;
            case R.id.tsm_english:
                showSelectLangue();
                break;
            case R.id.tsm_job_des:
                toDescribeActivity();
                break;
            case R.id.tsm_resume_email:
                toReumeActivity();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The resume screen gets both the email and the ps text, and its result returns both.
     */
    private void toReumeActivity() {
        Intent intent=new Intent(this, ResumeDeliveryActivity.class);
        intent.putExtra("arg_email",mJobBean.hremail);
        intent.putExtra("arg_content",mJobBean.ps);
        startActivityForResult(intent,REQ_RESUME);
    }

    private void toDescribeActivity() {
        Intent intent=new Intent(this,JobDescriptionActivity.class);
        intent.putExtra("arg_content",mJobBean.descrip);
        startActivityForResult(intent,REQ_JOB_DES);
    }

    private void showSelectLangue() {
        // Defaults to the first row; if langskill is not in mLangueList, indexOf returns -1 and
        // the selection stays 0, e.g. "良好" selects row 1.
        int selectIndex=0;
        if (!TextUtils.isEmpty(mJobBean.langskill)){
            int index=mLangueList.indexOf(mJobBean.langskill);
            if (index!=-1){
                selectIndex=index;
            }
        }

        new DataPickerDialog.Builder(this)
                .setData(mLangueList)
                .setSelection(selectIndex)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String langskill, int selectedIndex) {
                        // The bean is updated before the save call, so the presenter receives the
                        // new value.
                        mJobBean.langskill = langskill;
                        tsmEnglish.setRightHintTex(langskill);
                        mPresenter.onUserSaveData(mJobBean,rbiid);

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    private void showSelectEdu() {
        // The stored code is turned back into a label before searching; a code whose label is "本科"
        // selects row 5, and an unknown label keeps row 0.
        int selectIndex=0;
        if (!TextUtils.isEmpty(mJobBean.education)){
            int index=mEduList.indexOf(CommonUtil.getEducationByCode(mJobBean.education));
            if (index!=-1){
                selectIndex=index;
            }
        }

        new DataPickerDialog.Builder(this)
                .setData(mEduList)
                .setSelection(selectIndex)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String s, int selectedIndex) {
                        tsmEdu.setRightHintTex(s);
                        // Stores the code for the chosen label, not the label shown in the row.
                        mJobBean.education=CommonUtil.getCodeByEducation(s);
                        mPresenter.onUserSaveData(mJobBean,rbiid);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    private void toJobNameActivity() {
        // Creates an empty bean when none was passed, so a new job can start from its name.
        if (mJobBean==null){
            mJobBean=new JobBean.ListBean();
        }
        Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
        intent.putExtra("arg_title", "岗位名称");
        intent.putExtra("arg_data", mJobBean.title);
        startActivityForResult(intent, REQ_NAME);
    }

    private void showSelectWorkYear() {

        int selectIndex=0;

        // Same preselection rule as the other pickers: an exact match selects its row, anything
        // else keeps row 0.
        if (!TextUtils.isEmpty(mJobBean.wyears)){
            int index=mYearList.indexOf(mJobBean.wyears);
            if (index!=-1){
                selectIndex=index;
            }
        }
        new DataPickerDialog.Builder(this)
                .setData(mYearList)
                .setSelection(selectIndex)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String wyears, int selectedIndex) {
                        tsmYear.setRightHintTex(wyears);
                        mJobBean.wyears= wyears;
                        mPresenter.onUserSaveData(mJobBean,rbiid);

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    private void toAddressActivity() {
        Intent intent = new Intent(this, SelectWorkPlaceActivity.class);
        // Passes the current area code so the place screen can start from it; the chosen code
        // comes back under the same key.
        intent.putExtra("area_code", mJobBean.wplace);
        startActivityForResult(intent, REQ_ADDRESS);
    }

    private void showDeleteDialog() {

        DialogUtil.showConcernReminderDialog(this, "提示", "是否确认删除？", new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {
                // For a job created on this screen, jobid is the value set earlier by
                // onAddJobSucced.
                mPresenter.onUserClickDelete(mJobBean.jobid);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, whatever its request code or result code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the bean and rows unchanged; only RESULT_OK reads
        // data.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode==REQ_NAME){
                // The single-line input screen returns its text under "result_text".
                String jobName = data.getStringExtra("result_text");
                tsmJobName.setRightHintTex(jobName);
                mJobBean.title=jobName;
                mPresenter.onUserSaveData(mJobBean,rbiid);
            }

            if (requestCode==REQ_ADDRESS){
                String areaCode = data.getStringExtra("area_code");
                // Converts the returned code to a display name for the row, but keeps the code in
                // the bean.
                String areaName = LocationModelImpl.getInstance().getMulLocationName(areaCode, "/");
                tsmAddress.setRightHintTex(areaName);
                mJobBean.wplace=areaCode;
                mPresenter.onUserSaveData(mJobBean,rbiid);
            }

            if (requestCode==REQ_JOB_DES){
                String JobDes = data.getStringExtra("arg_content");
                tsmJobDes.setRightHintTex(JobDes);
                mJobBean.descrip=JobDes;
                mPresenter.onUserSaveData(mJobBean,rbiid);
            }

            // Email and ps are updated together, so one save carries both.
            if (requestCode==REQ_RESUME){
                String arg_email = data.getStringExtra("arg_email");
                String arg_content = data.getStringExtra("arg_content");
                tsmResumeEmail.setRightHintTex(arg_email);
                mJobBean.hremail=arg_email;
                mJobBean.ps=arg_content;
                mPresenter.onUserSaveData(mJobBean,rbiid);
            }

        }
    }

    @Override
    public void setPresenter(EditRecruitContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.toastCenter(this,toast);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * Exposes isFinishing() so the presenter can check whether the screen is closing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onAddJobSucced(String jobid) {
        if (mJobBean==null){
            mJobBean=new JobBean.ListBean();
        }
        tvDelete.setVisibility(View.VISIBLE);
        mJobBean.jobid=jobid;
    }

}
