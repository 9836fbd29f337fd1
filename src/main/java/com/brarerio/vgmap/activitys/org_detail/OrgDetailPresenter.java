/*
 * Drives the organisation detail screen. User actions that the view forwards (follow, like, credit
 * guarantee, claim, delete, consult) are checked here, sent to data sources or UserRepository, and
 * their results are pushed back through the view. Most requests show the hud first, then in the
 * callback check isViewFinsih, hide the hud, and toast or navigate. Successful changes post RxBus
 * events so other screens refresh, and follow, unfollow and delete-others call getOrgInfo again to
 * reload the page. Shared state covers a like counter with one pending submit thread, the
 * messagetype chosen in the consult dialogs, and a preferences editor for per-org read times.
 */
package com.brarerio.vgmap.activitys.org_detail;

import android.app.Dialog;
import android.arch.lifecycle.MediatorLiveData;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.bean.OrgCountBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.AddOderDataSouce;
import com.brarerio.vgmap.data.OrgCommentDataSource;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.OrgMutuaCreditEnsureDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.vgmap.event.AttentionEvent;
import com.brarerio.vgmap.event.DeleteOrgAddCreditEvent;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RefreshMyRegisterEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.PhoneInfoUtil;
import com.brarerio.vgmap.utils.TimeContentDownManager;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the contract's presenter; it holds the view for its whole life and reports every
 * outcome through it.
 */
public class OrgDetailPresenter implements OrgDetailContract.Presenter{

    /**
     * Built in the constructor and shared by the credit, claim, delete and follow requests.
     */
    private OrgDetailDataSource mDetailDataSource;
    /**
     * Default preferences of the app context; the editor below is created once and reused by
     * updateReadOrgTime.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Countdown bound to the "get code" button; each sendCode call replaces this reference with a
     * new timer.
     */
    private TimeContentDownManager myCountDownTimer;
    private OrgDetailContract.View mView;
    private long oldPriseTime;
    /**
     * Milliseconds MyThread sleeps before sending a like, so quick repeated taps collapse into one
     * request carrying the final count.
     */
    private static final long SPACE_TIME = 2000;
    /**
     * Upper bound shown in the delete dialogs' character counter and passed to the other-org
     * delete dialog; 12 typed characters show "12/100".
     */
    private static final int MAX_LENGHT = 100;
    /**
     * Handed out by getMediatorLiveData.
     */
    private MediatorLiveData<UserBean> mMediatorLiveData = new MediatorLiveData<>();
    /**
     * Picker dialogs from the consult form; the newest one is kept in each field.
     */
    private Dialog genderPicker,agePicker;
    /**
     * Set to "00" when the call-back checkbox is ticked and "01" otherwise, just before
     * commiteOder reads it.
     */
    private String messagetype;
    /**
     * 点了多次赞
     */
    private int likecnt = 0;
    /**
     * Reason codes that CommonUtil.isCheck is given along with the four reason radio buttons; its
     * result becomes the delete reason, and when it is empty the confirm button stays disabled.
     */
    private static String[] strReason = new String[]{"01","02","03","04"};
    /**
     * The like-submit thread still waiting out SPACE_TIME, or null; onUserClickPrise stops it
     * before starting a new one.
     */
    private MyThread mThread;
    /**
     * 判断是否是身份切换引起的关注变化
     */
    private boolean isChangeByConcernFlg = false;
    /**
     * Registers itself with the view right away, so the view may call back into this presenter as
     * soon as the constructor returns.
     */
    public OrgDetailPresenter(OrgDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mDetailDataSource = new OrgDetailDataSource();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        editor = sharedPreferences.edit();

    }

    @Override
    public void start() {

    }

    /**
     * Loads the home-page data for one org. After a successful follow, unfollow or delete-others
     * request it is called again to refresh the screen.
     */
    @Override
    public void getOrgInfo(int rbiid) {
        new OrgBaseInfoModelImpl().getOrgHomePageInfo(rbiid, true, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(@NonNull OrgDetailBean info) {
                // The request may finish after the screen has closed, so the view is only touched
                // while it is still alive.
                if(!mView.isViewFinsih()){
                    mView.onGetOrgInfo(info);
                    if(info.info != null){
                        // A successful load also stores the read time for this org, but
                        // updateReadOrgTime only writes it when flashflg is "1".
                        updateReadOrgTime(info.info);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(!mView.isViewFinsih()){
                    mView.toastMsg(errorMsg);
                    // Only an exact match with the server's org-deleted message closes the screen;
                    // any other error just shows a toast.
                    if(TextUtils.equals(errorMsg,"您查询的机构已删除")){
                        mView.finishActivity();
                    }
                }
            }
        });
    }

    /**
     * 显示信用担保弹窗，先判断这个手机号是非有包下的机构（不为空）再判断能否进行信用担保。 当包下机构
     * 获取返回数据 1.判定  可担保机构列表数组有数据，逻辑中的否-->显示可以担保提示语 。
     * 2. 有值 且 maxGX>0 ,逻辑中的是-->显示可以担保对话框
     * 3. maxgx = 0且数据的长度等于包下的机构总数-->提示语 机构最多只能为10家机构提供信用担保
     *
     * @param canCredit
     * @param rbiid
     */
    @Override
    public void onUserClickCredit(boolean canCredit, String rbiid) {
        // A user who cannot give credit only gets a dialog, with no request. Otherwise the
        // server's list of orgs able to guarantee decides the flow: an empty list gives a toast,
        // one entry gives either the limit toast or the confirm dialog for its orgid, and two or
        // more open the selection screen.
        if (!canCredit) {
            mView.showCanNotCreditDialog();
        } else {
            mView.showHud();
            mDetailDataSource.getCanCreditOrgList(rbiid, new Callback<MyOrgCanCreditInsurBean>() {
                @Override
                public void onResponse(Call<MyOrgCanCreditInsurBean> call, Response<MyOrgCanCreditInsurBean> response) {
                    MyOrgCanCreditInsurBean bean = response.body();
                    // When the body is null no branch runs.
                    if (bean != null) {
                        if(!mView.isViewFinsih()){
                            mView.dissMissHud();
                            if (bean.isSucceed()) {
                                if (bean.list == null || bean.list.size() == 0) {
                                    //提示暂无可担保机构
                                    mView.toastMsg("您名下没有符合要求的可为其提供信用担保的机构哦~");
                                } else {
                                    // maxgx = 0且数据的长度等于包下的机构总数
                                    if (bean.list.size() == 1) {
                                        //提示暂无可担保机构
                                        if (bean.list.get(0).isHasOfferMaxCredit()) {
                                            mView.toastMsg("机构最多只能为10家机构提供信用担保哦~");
                                        } else {
                                            mView.showCreditDialog(bean.list.get(0).orgid);
                                        }
                                    } else if (bean.list.size() > 1) {
                                        //选择机构
                                        mView.goToSelectCreditOrgActivity(bean);
                                    }
                                }
                            } else {
                                mView.toastMsg(bean.errmsg);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyOrgCanCreditInsurBean> call, Throwable t) {
                    if(!mView.isViewFinsih()){
                        mView.dissMissHud();
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                    }
                }
            });
        }
    }

    /**
     * 显示信用担保选择完机构后 确认的对话框
     *
     * @param gxorgid 选择机构的gxorgid
     * @param orgid 选择机构orgid
     * @param maingif 主营业务
     */
    @Override
    public void onUserClickCommitCredit(String gxorgid, String orgid,String maingif) {
        // The main-business text must be at least 10 characters after trimming; "  abcdefghi "
        // trims to 9 and is rejected without any request.
        if (maingif.trim().length() < 10) {
            mView.toastMsg("亲，请输入大于10个字~");
        } else {
            mView.showHud();
            // gxorgid and orgid come from the chosen guaranteeing org and the target org; the view
            // passes them on from the selection.
            new OrgMutuaCreditEnsureDataSource().commitCredit(gxorgid, orgid,maingif, new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    if(!mView.isViewFinsih()){
                        mView.dissMissHud();
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                // The confirm dialog is closed only on success, so the user can
                                // correct the text after a server error.
                                DialogUtil.dismissEnsureDialog();
                                mView.toastMsg("提交成功");
                                //发送消息被抛弃机构做了被抛弃操作。
                                RxBus.getInstance().post(new DeleteOrgAddCreditEvent());
                            } else {
                                mView.toastMsg(bean.errmsg);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    if(!mView.isViewFinsih()){
                        mView.dissMissHud();
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                    }
                }
            });
        }
    }

    /**
     * The server only checks whether this org may be claimed. On success the claim screen opens;
     * on a server error the message is toasted; a network failure just hides the hud.
     */
    @Override
    public void onUserClickClaim(int rbiid) {
        mView.showHud();
        mDetailDataSource.checkOrgCanClaim(String.valueOf(rbiid), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    BaseResponseBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mView.goToClaimActivity();
                        }  else {
                            mView.toastMsg(bean.errmsg);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                }
            }
        });
    }

    /**
     * Picks one of three paths. If CommonUtil.isDirectDelete accepts the org's status fields, the
     * self-delete dialog runs deletMyOrg. If canceltype is "01", only an info dialog appears. In
     * every other case the other-org dialog sends a delete request with type "00".
     */
    @Override
    public void onUserClickDelete(final OrgDetailBean.InfoBean info) {
        if(CommonUtil.isDirectDelete(info.cstatus,info.myselfstauts,info.comid)){
            DialogUtil.getInstance().showDeleteSelfOrgDialog(mView.getActivityContext(), new DialogUtil.ShowDeleteSelfOrgCallBack() {
                @Override
                public void confirm(TextView dissmissButton, EditText editText,
                                    RadioButton reasonOne, RadioButton reasonTwo,
                                    RadioButton reasonThree, RadioButton reasonFour) {
                    // The reason is the code picked by CommonUtil.isCheck from the ticked radio
                    // button; the free text goes along as the comment.
                    deletMyOrg(info.rbiid,info.rbioname,info.orgid, CommonUtil.isCheck(reasonOne, reasonTwo, reasonThree, reasonFour, strReason),editText.getText().toString());
                }

                @Override
                public void textChanged(TextView confirmButton, EditText editRecomment, RadioButton reasonOne,
                                        RadioButton reasonTwo, RadioButton reasonThree, RadioButton reasonFour, TextView limit) {
                    // Counter shows typed length over MAX_LENGHT, e.g. "37/100", and the confirm
                    // button state is rechecked on each change.
                    limit.setText(String.valueOf(editRecomment.getText().toString().length()).concat("/").concat(String.valueOf(MAX_LENGHT)));//还可以输入多少个字
                    judgeDeleteButtonState(reasonOne, reasonTwo, reasonThree, reasonFour, confirmButton);
                }

                @Override
                public void radioButtonCheck(TextView confirmButton, EditText editRecomment, RadioButton reasonOne,
                                             RadioButton reasonTwo, RadioButton reasonThree, RadioButton reasonFour, TextView limit) {
                    judgeDeleteButtonState(reasonOne, reasonTwo, reasonThree, reasonFour, confirmButton);
                }
            });
        }else if(TextUtils.equals(info.canceltype,"01")){
            DialogUtil.getInstance().showIsAudioDialog(mView.getActivityContext());
        }
        else{
            DialogUtil.getInstance().showDeleteOtherOrgDialog(mView.getActivityContext(),MAX_LENGHT, new DialogUtil.ShowDeleteOtherOrgCallBack() {
                @Override
                public void confirm(TextView dissmissButton, EditText editText,
                                    RadioButton reasonOne, RadioButton reasonTwo,
                                    RadioButton reasonThree, RadioButton reasonFour) {
                    // Same data as the self-delete path, plus the leading type argument "00" that
                    // deleteOthersOrg forwards to the data source.
                    deleteOthersOrg("00",info.rbiid,info.rbioname,info.orgid, CommonUtil.isCheck(reasonOne, reasonTwo, reasonThree, reasonFour, strReason),editText.getText().toString());
                }

                @Override
                public void textChanged(TextView confirmButton, EditText editRecomment, RadioButton reasonOne,
                                        RadioButton reasonTwo, RadioButton reasonThree, RadioButton reasonFour, TextView limit) {
                    limit.setText(String.valueOf(editRecomment.getText().toString().length()).concat("/").concat(String.valueOf(MAX_LENGHT)));//还可以输入多少个字
                    judgeDeleteButtonState(reasonOne, reasonTwo, reasonThree, reasonFour, confirmButton);
                }

                @Override
                public void radioButtonCheck(TextView confirmButton, EditText editRecomment, RadioButton reasonOne,
                                             RadioButton reasonTwo, RadioButton reasonThree, RadioButton reasonFour, TextView limit) {
                    judgeDeleteButtonState(reasonOne, reasonTwo, reasonThree, reasonFour, confirmButton);
                }
            });
        }
    }

    /**
     * 在线咨询
     * @param data
     */
    @Override
    public void onUserClickConsult(OrgDetailBean data) {
        // Logged-in users get one combined form with their account phone; visitors go through two
        // steps that also collect a verification code.
        if(UserRepository.getInstance().userIsLogin()){
            showOrderTwoDialog("skipt",data);
        }else{
            showOderOneDialogNew(data);
        }
    }

    /**
     * 关注
     * @param bean
     */
    @Override
    public void onUserClickAttention(OrgDetailBean.InfoBean bean) {
        // A null bean means org data has not loaded yet, so the tap is ignored.
        if(bean != null){
            addConcernOne(bean.isConcern(),bean.rbiid);
        }
    }



    /**
     * Builds the single-step consult form for a logged-in user. The prefilled phone is the account
     * phone if set, otherwise the device number. The org contact prefers rbicontphone and falls
     * back to rbiphone. The from value is forwarded to the dialog utility.
     */
    private void showOrderTwoDialog(final String from,OrgDetailBean response) {
        final OrgDetailBean.InfoBean bean = response.info;
        final String myphone;
        if(UserRepository.getInstance().getUser().getUserBean().user.phone != null){
            myphone = UserRepository.getInstance().getUser().getUserBean().user.phone;
        }else{
            myphone = PhoneInfoUtil.getnIstance(mView.getActivityContext()).getNativePhoneNumber();
        }
        String rbiphone;
        if(TextUtils.isEmpty(bean.rbicontphone)){
            rbiphone =bean.rbiphone;
        }else{
            rbiphone =bean.rbicontphone;
        }
        // If rbicontphone is empty and rbiphone is also empty, the label ends with the "none"
        // text; if rbiphone is "123", the label ends with "123".
        final String phone = TextUtils.isEmpty(rbiphone) ? "咨询电话："+"暂无" : "咨询电话："+rbiphone;
        final String weixin = TextUtils.isEmpty(response.info.wsid) ? "微信号码："+"暂无" : "微信号码："+response.info.wsid;
        final String xueshi ="";
        DialogUtil.getInstance().showRelationDialog2(mView.getActivityContext(),response,from, myphone,phone,xueshi,weixin, new DialogUtil.showordertwoCallBack2() {
            @Override
            public void onCheckBoxClick(boolean isChecked, TextView hint) {
                isCheckBoxChange(isChecked, hint);
            }

            @Override
            public void commitClick(EditText editText, EditText otherNeed, boolean ischeckedon) {
                if(ischeckedon){
                    messagetype = "00";
                }else{
                    messagetype = "01";
                }
                String rbistauts = null,mypost=null;
                if(TextUtils.equals(editText.getText().toString(),"")){
                    if(TextUtils.equals(otherNeed.getText().toString(),"")){

                    }else{
                        rbistauts = otherNeed.getText().toString();
                    }
                }else{
                    mypost = editText.getText().toString();
                    if(editText.getText().toString().length() != 11){
                        ToastUtil.toastCenter(mView.getActivityContext(),"手机号码格式有误");
                        return;
                    }else{
                        if(TextUtils.equals(otherNeed.getText().toString(),"")){

                        }else{
                            rbistauts = otherNeed.getText().toString();
                        }
                    }
                }
                // Reached only when the phone field was empty, so the account phone fills in.
                if(mypost == null){
                    mypost = UserRepository.getInstance().getUser().getUserBean().user.phone;
                }
                // Logged-in orders send age "0", no sex and no code, and pass from "skipt", so a
                // success shows a toast instead of the registration dialog.
                commiteOder(mypost,rbistauts, UUIDUtil.getMyUUID(mView.getActivityContext()),messagetype,"0",null,"skipt",null,bean);
            }

            @Override
            public void addEditeChanged(EditText editText, EditText otherNeed, TextView limit) {

            }

            // Only the longer overload does anything: it shows or hides the clear icon depending
            // on whether the phone field is empty.
            @Override
            public void addEditeChanged(EditText editText, EditText otherNeed, TextView limit, boolean mIsBound,  ImageView reCodeImage ,TextView showRePhone) {
                phoneNull(editText,reCodeImage);
            }

            @Override
            public void showcopydialog(String weixin) {
                mView.showCopyWeixin(weixin);
            }

            @Override
            public void callPhone(String phone) {
                mView.showCallPhoneHintDialog(phone);
            }
        });
    }

    /**
     * Only sets the hint when ticked; unticking leaves whatever text was there.
     */
    private void isCheckBoxChange(boolean isChecked,TextView hint) {
        if(isChecked){
            hint.setText("接受电话回访（号码仅该机构可见）");
        }
    }


    /**
     * First step for visitors. It shows the org contact labels built the same way as in
     * showOrderTwoDialog. Next closes this dialog and opens step two, passing the typed note, or
     * null when it is empty, as the order's extra.
     */
    private void showOderOneDialogNew(final OrgDetailBean data) {
        OrgDetailBean.InfoBean bean = data.info;
        String rbiphone;
        if(TextUtils.isEmpty(bean.rbicontphone)){
            rbiphone =bean.rbiphone;
        }else{
            rbiphone =bean.rbicontphone;
        }
        final String phone = TextUtils.isEmpty(rbiphone) ? "咨询电话："+"暂无" : "咨询电话："+rbiphone;
        final String weixin = TextUtils.isEmpty(bean.wsid) ? "微信号码："+"暂无" : "微信号码："+bean.wsid;
        final String xueshi = "";
        DialogUtil.getInstance().showOderOneDialogNew(mView.getActivityContext(),data,phone,xueshi,weixin,new DialogUtil.ShowOderOneNewCallBack() {

            @Override
            public void next(EditText nad) {
                DialogUtil.dissmiss();
                if(nad.getText().length() == 0){
                    showOderTwoDialogNew(null,data.info);
                }else{
                    showOderTwoDialogNew(nad.getText().toString(),data.info);
                }
            }

            @Override
            public void showcopydialog(String weixin) {
                mView.showCopyWeixin(weixin);
            }

            @Override
            public void callPhone(String phone) {
                mView.showCallPhoneHintDialog(phone);
            }
        });
    }


    /**
     * Second step for visitors. It prefills the device number and collects phone, code, age and
     * sex before situation() checks them and submits.
     */
    private void showOderTwoDialogNew(final String extra,final OrgDetailBean.InfoBean bean) {
        final String phone = PhoneInfoUtil.getnIstance(mView.getActivityContext()).getNativePhoneNumber();
        DialogUtil.getInstance().showOrderTwoDialogNew(mView.getActivityContext(),phone,new DialogUtil.ShowOderTwoDialogNewCallBack() {

            @Override
            public void onCheckBoxClick(CheckBox radio, TextView hint, EditText code) {
                if(radio.isChecked()){
                    hint.setText("接受电话回访（号码仅该机构可见）");
                }

            }

            @Override
            public void onNextOnClick(TextView name, EditText phone, EditText nad, TextView age, TextView xingbie, CheckBox radio, EditText code) {
                situation(radio,phone,code,age,xingbie,extra,bean);
            }

            @Override
            public void onGetCodeClick(EditText editText, TextView getcode) {
                // Requesting a code only needs at least 11 characters, while situation() needs
                // exactly 11 to submit, so a 12-character entry can get a code but cannot be
                // submitted.
                if(editText.getText().toString().length() < 11){
                    ToastUtil.toastCenter(mView.getActivityContext(),"手机号码格式有误");
                }else{
                    sendCode(editText.getText().toString(),getcode);
                }
            }

            @Override
            public void onSelectSexClick(TextView xingbie, TextView age, TextView name, EditText phone, EditText code) {
                genderPicker = DataPickerDialog.getGenderPickerDialog(mView.getActivityContext(), 0, xingbie);
                genderPicker.show();
            }

            @Override
            public void onSelectAgeClick(TextView xingbie, TextView age, TextView name, EditText phone, EditText code) {
                agePicker = DataPickerDialog.getAgePickerDialog(mView.getActivityContext(), 10, age);
                agePicker.show();
            }

            @Override
            public void addTextChangedListener(EditText phone, EditText code, TextView getcode, TextView showRePhone, TextView xingbie, TextView age) {
                // The code button is only enabled when the phone has at least 11 characters and
                // its label still reads the idle "get code" text; any other label keeps it
                // disabled and greyed.
                if(phone.getText().toString().length() >= 11 && TextUtils.equals(getcode.getText().toString(),"获取验证码")){
                    getcode.setClickable(true);
                    getcode.setBackgroundResource(R.drawable.bg_c_2_f_001);
                }else{
                    getcode.setClickable(false);
                    getcode.setBackgroundResource(R.drawable.bg_r_2_ffd1d9df);
                }

            }
        });

    }

    /**
     * Checks run in order: the phone must be exactly 11 characters, then the code must not be
     * empty, and each failure shows a toast and sends nothing. An empty age becomes "0", an empty
     * sex becomes null, and the order is sent with from "next".
     */
    private void situation(CheckBox radio, EditText phone, EditText code,TextView age,TextView xingbie,String extra,OrgDetailBean.InfoBean bean) {
        String sex = null;
        String ages = null;

        if(radio.isChecked()){
            messagetype = "00";
        }else{
            messagetype = "01";
        }

        if(phone.getText().toString().length() != 11){
            ToastUtil.toastCenter(mView.getActivityContext(),"手机号码格式有误");
        }else{
            if(code.getText().toString().length() == 0){
                ToastUtil.toastCenter(mView.getActivityContext(),"请输入验证码");
            }else{
                if(age.getText().toString().length() == 0){
                    ages = "0";
                }else{
                    ages = age.getText().toString();
                }
                if(xingbie.getText().toString().length() == 0){
                    sex = null;
                }else{
                    sex = xingbie.getText().toString();
                }
                commiteOder(phone.getText().toString(),extra,UUIDUtil.getMyUUID(mView.getActivityContext()),messagetype,ages,sex,"next",code.getText().toString(),bean);
            }
        }
    }

    /**
     * Sends the consult order for the org in bean, using its orgid and rbiid; the sex label is
     * mapped through CommonUtil.findDataBySex. On success the dialog closes. The "skipt" path only
     * shows a toast. Any other from value shows a dialog, and its confirm logs in again with the
     * submitted phone and the authId returned by the server.
     */
    private void commiteOder(String mphone,String extra,String muuid,String messagetype,String age,String xingbie,String from,String code,OrgDetailBean.InfoBean bean) {
        mView.showHud();
        new AddOderDataSouce().addOder(mphone,extra,muuid,bean.orgid,messagetype,age, CommonUtil.findDataBySex(xingbie),code,bean.rbiid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    // This bean is the server response and hides the org parameter of the same
                    // name; authId below comes from the response.
                    final BaseResponseBean bean = response.body();
                    if(bean != null){
                        if(bean.isSucceed()){
                            DialogUtil.dissmiss();
                            if(TextUtils.equals(from,"skipt")){
                                ToastUtil.makeText(mView.getActivityContext(),"提交成功！机构将尽快联系您",300).show();
                            }else{
                                DialogUtil.showDialogCommit(mView.getActivityContext(),"您已同步完成了快速注册，可以任意关注和订阅感兴趣机构的资讯了。", new DialogUtil.showCommitCallBack() {
                                    @Override
                                    public void commitClick() {
                                        UserRepository.getInstance().refreshLogin(mphone,bean.authId,null);
                                    }
                                });
                            }
                        }else{
                            mView.toastMsg(bean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    private void sendCode(String phone, TextView getcode) {
        // 60000 ms total at 1000 ms ticks, so 60 ticks. The countdown starts before the request is
        // sent, whether or not it succeeds.
        myCountDownTimer = new TimeContentDownManager(60000, 1000, getcode);
        myCountDownTimer.start();
        UserRepository.getInstance().sendLoginCode(phone, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(!mView.isViewFinsih()){
                    BaseResponseBean bean = response.body();
                    if(bean != null){
                        if(bean.isSucceed()){
                            mView.toastMsg("发送成功!");
                        }else{
                            mView.toastMsg(bean.errmsg);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * The clear icon is INVISIBLE, not GONE, so the layout keeps its space when the field is
     * empty.
     */
    private void phoneNull(EditText editText,ImageView cleanPhone) {
        if(TextUtils.isEmpty(editText.getText().toString())){
            cleanPhone.setVisibility(View.INVISIBLE);
        }else{
            cleanPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 赞count>7时，最多可点7次赞
     *
     * @param rbiid
     * @param count
     */
    @Override
    public void onUserClickPrise(int rbiid, int count) {
        // Visitors go to login. For a logged-in user, count is the number of likes already counted
        // and likecnt counts taps on this screen; their sum may not pass 7. With count 5: tap one
        // gives 6 and is sent, tap two gives 7 and is sent, tap three would give 8, so it shows
        // the hint and likecnt goes back to 2.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else {
            // Runs on every logged-in tap, including taps then rejected by the limit below.
            mView.setPriseHaveNum();
            Callback callback = new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    if(!mView.isViewFinsih()){
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (!bean.isSucceed()) {
                                // If the server rejects the like, the view is told the current
                                // likecnt.
                                mView.changePriseCnt(likecnt);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                }
            };

            // Incremented first so the check below uses the total after this tap; a rejected tap
            // undoes the increment.
            likecnt++;
            if(likecnt + count > 7){
                mView.showMaxSevenPriseHint();
                likecnt = likecnt - 1;
            }else{
                // Stops the pending thread so only the newest tap's thread sends a request. Three
                // taps within SPACE_TIME send a single like request with likecnt 3.
                if (mThread != null) {
                    mThread.setStopThread(true);
                    mThread = null;
                }

                mThread = new MyThread(String.valueOf(rbiid),callback);
                mView.startPriseAnimator(likecnt);
                mThread.start();
            }
        }
    }

    /**
     * The confirm button is enabled only when isCheck finds a ticked reason; the comment text has
     * no effect on it.
     */
    private void judgeDeleteButtonState(RadioButton reasonOne, RadioButton reasonTwo, RadioButton reasonThree, RadioButton reasonFour, TextView confirmButton) {
        if(!TextUtils.isEmpty(CommonUtil.isCheck(reasonOne, reasonTwo, reasonThree, reasonFour, strReason))){
            confirmButton.setBackgroundResource(R.drawable.bg_c_2_f_001);
            confirmButton.setClickable(true);
        }else{
            confirmButton.setBackgroundResource(R.drawable.bg_c_2_f_104);
            confirmButton.setClickable(false);
        }
    }

    /**
     * Deletes an org belonging to this user, with fixed arguments "01" and "". On success it posts
     * events so the my-org and register lists refresh, then closes the screen, because the org no
     * longer exists for this user.
     */
    public void deletMyOrg(final int rbiid, String rbioname, final String orgid, String reason, String recomment) {
        mDetailDataSource.deletMyOrg(rbiid, rbioname, orgid, reason, recomment, "01", "", new Callback<OrgCountBean>() {
            @Override
            public void onResponse(Call<OrgCountBean> call, Response<OrgCountBean> response) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    BaseResponseBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mView.toastMsg("删除成功");
                            // 刷新我的机构列表
                            RxBus.getInstance().post(new DeleteOrgEvent(rbiid));
                            RxBus.getInstance().post(new RefreshMyRegisterEvent());
                            mView.finishActivity();
                        } else {
                            mView.toastMsg(bean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrgCountBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * Requests deletion of someone else's org. On success the screen stays open and reloads with
     * getOrgInfo, so the page shows the org's new state.
     */
    public void deleteOthersOrg(String type,final int rbiid, String rbioname, String orgid, String reason, String recomment) {
        mDetailDataSource.deleteOthersOrg(type,rbiid, rbioname, orgid, reason, recomment, "01", "", new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    BaseResponseBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            ToastUtil.toastCenter(mView.getActivityContext(), "提交成功");
                            getOrgInfo(rbiid);
                        } else {
                            mView.toastMsg(bean.errmsg);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }


    /**
     * 机构点击关注 or 取消
     *
     * @param isCocerned
     * @param rbiid
     */
    private void addConcernOne(boolean isCocerned, int rbiid) {
        if(!UserRepository.getInstance().userIsLogin()){
            mView.showLoginDialog();
        }else{
            addConcernTwo(isCocerned,rbiid);
        }
    }


    /**
     * Unfollowing needs a confirm dialog first, while following is sent at once.
     */
    private void addConcernTwo(boolean isCocerned, int rbiid) {
        if (isCocerned) {
            new IOSStyleDialog(mView.getActivityContext(), "确认取消关注？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            cancelConcernRequest(rbiid);
                        }
                    }).show();
        } else {
            addConcernRequest(rbiid);
        }
    }

    /**
     * 进入该页面，更新
     * 看机构标志时间
     * @param info
     */
    @Override
    public void updateReadOrgTime(OrgDetailBean.InfoBean info) {
        if (info != null && TextUtils.equals(info.flashflg, "1")) {
            editor.putString("look_org_time"+info.rbiid, TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
            editor.apply();
        }
    }


    @Override
    public void onOrgFlgGetFinish(boolean isOrgIdentity) {
        if (UserRepository.getInstance().isSaleIdenty() || ( isOrgIdentity && UserRepository.getInstance().isOrgIdenty())) {
            mView.toShowOrHideTopInfo(true);
            // The Handler posts to the calling thread's looper; the delayed hide checks the view
            // is still alive before touching it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!mView.isViewFinsih()){
                        mView.toShowOrHideTopInfo(false);
                    }
                }
            },4000);
        }
        if (UserRepository.getInstance().userIsLogin()) {
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.initBtnSaleIdentity();
            } else if (UserRepository.getInstance().isOrgIdenty()){
                if (isOrgIdentity) {
                    mView.initBtnOrgIdentityIsMine();
                } else {
                    mView.initBtnOrgIdentityNotMe();
                }
            } else {
                mView.initBtnNormalIdentity();
            }
        } else {
            mView.initBtnVistorIdentity();
        }

        // Runs after the identity setup, so it sees the buttons as that setup left them.
        if (mView.isBottomBtnAllGone()) {
            mView.setAllBottomBtnGone();
        }
    }

    @Override
    public MediatorLiveData<UserBean> getMediatorLiveData() {
        return mMediatorLiveData;
    }


    /**
     * Follows the org. On success it updates the button, shows the share hint only for the user's
     * first follow, posts AttentionEvent for subscription lists, and reloads the org.
     */
    private void addConcernRequest(final int rbiid) {
        mView.showHud();
        mDetailDataSource.addmyConcern(String.valueOf(rbiid), new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    AttendResponseBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mView.toastMsg("关注成功");
                            mView.setConcernBtnState(true);
                            if (bean.isFirstConcern()) {
                                mView.showShareHintDialog();
                            }
                            // 刷新我的订阅列表
                            RxBus.getInstance().post(new AttentionEvent());
                            getOrgInfo(rbiid);
                        } else {
                            mView.toastMsg(bean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * Mirror of addConcernRequest for unfollowing, with no share hint.
     */
    private void cancelConcernRequest(final int rbiid) {
        mView.showHud();
        mDetailDataSource.delRbiMyConcern(String.valueOf(rbiid), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    BaseResponseBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mView.toastMsg("取消关注成功");
                            mView.setConcernBtnState(false);
                            // 刷新我的订阅列表
                            RxBus.getInstance().post(new AttentionEvent());
                            getOrgInfo(rbiid);
                        } else {
                            mView.toastMsg(bean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinsih()){
                    mView.dissMissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }


    /**
     * 切换机构的身份
     */
    private void changeNormalIdenty(final boolean isCocerned, final int rbiid) {
        mView.showHud();
        UserRepository.getInstance().changeIdenty("02", new UserRepository.ChangeIdentyCallBack() {
            @Override
            public void onChangeSuccess() {
                mView.dissMissHud();
                if (isChangeByConcernFlg) {
                    addConcernOne(isCocerned, rbiid);
                }
                getOrgInfo(rbiid);
                // 通知主页切换用户身份
                RxBus.getInstance().post(new LoginEvent("01"));
            }

            @Override
            public void onChangeFail() {
                mView.dissMissHud();
                mView.toastMsg("切换身份失败");
            }
        });

    }

    /**
     * Worker for one like submission. It waits SPACE_TIME, then sends the like unless
     * setStopThread(true) was called in the meantime.
     */
    class MyThread extends Thread {
        private boolean isStopThread;
        private String rbiid;
        private Callback<BaseResponseBean> callback;

        public void setStopThread(boolean stopThread) {
            isStopThread = stopThread;
        }

        public MyThread(String rbiid, Callback<BaseResponseBean> callback) {
            this.rbiid = rbiid;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // If interrupted, the trace is printed and the stop check below still runs.
                Thread.sleep(SPACE_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!isStopThread) {
                // likecnt is read at send time, not when the thread was made, so the request
                // carries the total after the latest accepted tap.
                new OrgCommentDataSource().addOrgLike(rbiid, String.valueOf(likecnt), callback);
            }
        }
    }
}
