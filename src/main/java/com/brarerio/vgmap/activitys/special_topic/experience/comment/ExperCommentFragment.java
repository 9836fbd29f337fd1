/*
 * Shows a bottom-anchored dialog where the user types a comment on an experience or a reply to an
 * existing comment. The arguments stored by getInstance are read when the view is created.
 * initData then builds an ExperCommentPresenter, which hands itself back through setPresenter.
 * Tapping send passes the trimmed text and the reply targets to that presenter. The presenter
 * calls back with toasts and onCommentSucced, which clears and closes the dialog. The keyboard is
 * raised shortly after creation and is hidden again on success or on a tap on the outer container.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperComBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 体验评论弹窗
 */
public class ExperCommentFragment extends DialogFragment implements ExperCommentContract.View {


    private Unbinder unbinder;
    private Dialog dialog;
    private ExperCommentContract.Presenter mPresenter;
    private KProgressHUD mHud;
    @BindView(R.id.img_org_logo_publish)
    CircleImageView imgOrgLogoPublish;
    @BindView(R.id.rl_org_logo_publish)
    RelativeLayout rlOrgLogoPublish;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    /**
     * These hold the reply target's name, comment id and user id. All three stay null when the
     * dialog was built with the short getInstance. toname only feeds the reply hint.
     */
    private String toname, tocoid, touid;
    /**
     * This is the comment being replied to. It is null for a plain comment, because the short
     * factory never stores it.
     */
    private ExperComBean.ListBean mCommentData;
    private ExperienceBean.ListBean mExpData;
    /**
     * Set from the arguments in initView. onViewClicked reads the argument again instead of using
     * this field.
     */
    private boolean isReply;

    /**
     * Builds a dialog for a top-level comment. Only the experience and the reply flag go into the
     * arguments, so the target name, uid and comment id are absent.
     */
    public static ExperCommentFragment getInstance(ExperienceBean.ListBean data, boolean isReply) {
        ExperCommentFragment editCommentFragment = new ExperCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_dydata", data);
        bundle.putBoolean("arg_isreply", isReply);
        editCommentFragment.setArguments(bundle);
        return editCommentFragment;
    }

    /**
     * Builds a dialog for replying to a comment. It stores the comment, the name shown in the
     * hint, and the target user and comment ids under the keys that initView and initData read
     * back.
     */
    public static ExperCommentFragment getInstance(ExperienceBean.ListBean data, ExperComBean.ListBean comdata, String toname, String touid, String tocoid, boolean isReply) {
        ExperCommentFragment editCommentFragment = new ExperCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_com_data", comdata);
        bundle.putSerializable("arg_dydata", data);
        bundle.putBoolean("arg_isreply", isReply);
        bundle.putString("arg_toname", toname);
        bundle.putString("arg_touid", touid);
        bundle.putString("arg_tcoid", tocoid);
        editCommentFragment.setArguments(bundle);
        return editCommentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView so the ButterKnife fields are non-null there. initData
        // runs last so the presenter exists before any send tap.
        View contentView = inflater.inflate(R.layout.layout_comment_dialog, container);
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initData();
        return contentView;
    }

    private void initData() {
        mCommentData = (ExperComBean.ListBean) getArguments().getSerializable("arg_com_data");
        mExpData = (ExperienceBean.ListBean) getArguments().getSerializable("arg_dydata");
        // The presenter's constructor calls setPresenter, and that call is what fills mPresenter.
        new ExperCommentPresenter(this);

    }

    private void initView() {

        mHud = HUDUtils.createLight(getContext());
        // The callback activates the send button only when the text has non-whitespace content.
        // Typing only spaces leaves the button inactive.
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 2000, getContext(), etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                tvCommentSend.setActivated(!TextUtils.isEmpty(etCommentContent.getText().toString().trim()));
            }
        }));
        Bundle bundle = getArguments();
        isReply = bundle.getBoolean("arg_isreply");
        toname = bundle.getString("arg_toname");
        tocoid = bundle.getString("arg_tcoid");
        touid = bundle.getString("arg_touid");
        // Focus and the keyboard are requested after a 10 ms delay rather than at once. Both steps
        // are skipped if the activity is gone or finishing by then.
        etCommentContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isViewFinish()) {
                    etCommentContent.requestFocus();
                    KeyboardUtils.showKeyBoard(getContext(), etCommentContent);
                }
            }
        }, 10);
        // getDialog already returns the dialog here, because a DialogFragment runs onCreateDialog
        // before onCreateView.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        break;
                }
                // Returning false leaves the back key unconsumed, so the dialog's own key handling
                // still runs after dismiss.
                return false;
            }
        });
        // Only a reply changes the hint. For example, toname "X" gives the hint "回复 X".
        if (isReply) {
            etCommentContent.setHint("回复 " + toname);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window sits at the bottom, full width and as tall as its content.
        // SOFT_INPUT_ADJUST_RESIZE lets the window resize when the keyboard opens, and a touch
        // outside cancels the dialog.
        dialog = new Dialog(getContext(), R.style.transdialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and click listeners. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_comment_send)
    public void onViewClicked() {
        // A logged-in user goes straight to the presenter with the trimmed text and the reply flag
        // taken from the arguments. Anyone else gets a toast and the login screen, and the dialog
        // stays open.
        if (UserRepository.getInstance().userIsLogin()) {
            mPresenter.onClickPublishBtn(mExpData, mCommentData, touid, tocoid, etCommentContent.getText().toString().trim(), getArguments().getBoolean("arg_isreply"));
        } else {
            toastMsg("请先登录！");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("00", "00");
            startActivity(intent);
        }

    }


    @Override
    public void setPresenter(ExperCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // Returns true both when the fragment has no activity and when its activity is finishing.
        // Delayed tasks and presenter callbacks check it before touching the UI.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String info) {
        ToastUtil.toastCenter(getContext(), info);
    }

    @Override
    public void onCommentSucced() {
        // The keyboard is hidden before the text is cleared and the dialog is dismissed.
        hideSofiInput();
        etCommentContent.setText("");
        dismiss();
    }


    /**
     * A tap on the outer container closes the dialog like a successful comment does, but leaves
     * the typed text in place.
     */
    @OnClick(R.id.layout_contain)
    public void onView2Clicked() {
        hideSofiInput();
        dismiss();
    }

    /**
     * Hides the keyboard using the window token of whichever view has focus in the dialog, and
     * skips that step if nothing is focused. It then dismisses the dialog whenever the input
     * method service is available.
     */
    private void hideSofiInput() {
        InputMethodManager imms = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imms != null) {
            if (dialog.getCurrentFocus() != null) {
                imms.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            dismiss();
        }
    }
}
