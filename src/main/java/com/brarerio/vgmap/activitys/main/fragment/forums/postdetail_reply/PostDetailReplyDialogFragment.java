/*
 * Shows a bottom-anchored dialog where the user writes a reply and attaches up to nine images,
 * either from the Matisse picker or the camera. On submit it hands the text and the converted
 * image list to a PostDetailCallBack. It is the View half of PostDetailReplyContract: initView
 * creates PostDetailReplyPresenter, which then drives deletion, camera results, submission and the
 * finish-button color through the View methods. mMediaList and nowCount are the shared state and
 * are changed together. Callers must build the dialog with newInstance, because initData reads the
 * arguments Bundle, and must set the callback before finish does anything.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.adapter.PostDetailReplyAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.adapter.PostDetailReplyViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.permission_dialog.ShowPhotoPermissionDialog;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;
import com.brarerio.vgmap.matisse.internal.utils.MediaStoreCompat;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DismissDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostDetailReplyDialogFragment extends DialogFragment implements PostDetailReplyContract.View {
    /**
     * Bundle keys written by newInstance; title, hint and max length are read back in initData.
     */
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_HINT = "arg_hint";
    public static final String ARG_MAXLENGTHG = "arg_maxlength";
    public static final String ARG_TYPE = "arg_type";
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_post_image)
    RecyclerView rvPostImage;
    @BindView(R.id.img_select_image)
    ImageView imgSelectImage;
    @BindView(R.id.img_take_image)
    ImageView imgTakeImage;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Filled from color resources by the view binding when ButterKnife.bind runs.
     */
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.color_103)
    int greyColor;
    Unbinder unbinder;
    private String mTitle;
    private String mHint;
    private int mMaxLength;
    private PostDetailCallBack callBack;
    private PostDetailReplyContract.Presenter mPresenter;
    /**
     * Request codes that onActivityResult uses to tell picker results from camera results.
     */
    private static final int REQ_CHOOSE_PICURL = 120;
    private static final int REQ_CHOOSE_PHOTO = 121;
    private MediaStoreCompat mediaStoreCompat;
    /**
     * Re-checked against the CAMERA permission on every camera tap, so revoking the permission
     * while the dialog is open is noticed.
     */
    private boolean enableCamera;
    private PostDetailReplyAdapter mAdapter;
    /**
     * Upper bound on attached images. The picker is asked for MAX_COUNT - nowCount, so with 3
     * attached it offers 6.
     */
    public static final int MAX_COUNT = 9;
    /**
     * Without a callback the finish button does nothing, because onViewClicked skips the presenter
     * when callBack is null.
     */
    public void setCallBack(PostDetailCallBack callBack) {
        this.callBack = callBack;
    }

    public static PostDetailReplyDialogFragment newInstance(String title, String hint, int maxlength, String type) {
        Bundle args = new Bundle();
        PostDetailReplyDialogFragment fragment = new PostDetailReplyDialogFragment();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putInt(ARG_MAXLENGTHG, maxlength);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Number of attached images. It goes up in LocalpathOperate and nowCountIncrease, down in
     * nowCountReduce, and back to 0 after a successful submit.
     */
    private int nowCount = 0;
    /**
     * This same list object is passed to the adapter, the media browser and the presenter, so all
     * of them see every add, remove and clear.
     */
    private List<ImageVideoItem> mMediaList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reply_postdetail_layout, container);
        unbinder = ButterKnife.bind(this, view);
        // initData runs first so title and hint are set on the freshly bound views. initView then
        // creates the presenter that the text watcher calls.
        initData();
        initView();
        return view;
    }

    private void initView() {
        mediaStoreCompat = new MediaStoreCompat(getActivity());
        // The constructor calls setPresenter(this), which stores it in mPresenter, so the instance
        // itself is not kept here.
        new PostDetailReplyPresenter(this);
        mAdapter = new PostDetailReplyAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPostImage.setLayoutManager(manager);
        rvPostImage.setAdapter(mAdapter);
        mAdapter.setCallBack(new PostDetailReplyViewHolder.ReplyCallBack(){

            @Override
            public void imageClick(ImageVideoItem item, int position) {
                // Passes the whole list as JSON plus the tapped index, so the browser opens at
                // that image.
                MediaBrowerActivity.start(getContext(),new Gson().toJson(mMediaList),position);
            }

            @Override
            public void deleteClick(ImageVideoItem item, int position) {
                mPresenter.delItemClick(position);
            }
        });
        mAdapter.setListData(mMediaList);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the finish-button color on every edit, including the clear done by
                // cleatContentEdit.
                mPresenter.checkCanPush();
            }
        });

        etContent.requestFocus();
        // Delayed so the keyboard is requested after the dialog window is attached and focused; the
        // field's own context, because the sheet may be gone (getContext() null) by then.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyBoard(etContent.getContext(), etContent);
            }
        },200);

    }

    /**
     * getArguments() must be non-null, which holds when the dialog is made through newInstance. A
     * missing max length reads as 0.
     */
    private void initData() {
        Bundle bundle = getArguments();
        mHint = bundle.getString(ARG_HINT);
        mTitle = bundle.getString(ARG_TITLE);
        mMaxLength = bundle.getInt(ARG_MAXLENGTHG);

        tvTitle.setText(mTitle);
        // The hint shows the caller's hint followed by the max length in parentheses.
        etContent.setHint(mHint + "(" + mMaxLength + "字以内)");
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, mMaxLength, getContext(), etContent));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // Bottom-gravity window, full width and wrap-content height, with a custom animation;
        // tapping outside dismisses it.
        dialog = new DismissDialog(getContext(), R.style.dialog_softshow);
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_reply_postdetail_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window mWindow = dialog.getWindow();
        if (dialog != null) {
            mWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    @OnClick({R.id.tv_cancle, R.id.tv_finish, R.id.img_select_image, R.id.img_take_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_finish:
                // The presenter validates and, on success, clears the list, text and count and
                // then dismisses.
                if (callBack != null) {
                    mPresenter.finishClick(etContent.getText().toString(), mMediaList);
                }
                break;
            case R.id.img_select_image:
                // The literal 9 here is the same limit as MAX_COUNT.
                if(nowCount>=9){
                    ToastUtil.toastCenter(getActivity(),"你最多只能选择9个图片");
                    return;
                }
                // Only the remaining slots are requested; for example, nowCount 7 allows 2 more.
                MatissePhotoHelper.selectPhotoChooseRequestCode(getActivity(), MAX_COUNT - nowCount, REQ_CHOOSE_PICURL, MimeType.ofImage());
                break;
            case R.id.img_take_image:
                if(nowCount>=9){
                    ToastUtil.toastCenter(getActivity(),"你最多只能选择9个图片");
                    return;
                }

                // Recreated if missing, because gotoTakePhoto and the camera branch of
                // onActivityResult both need it.
                if (mediaStoreCompat == null) {
                    mediaStoreCompat = new MediaStoreCompat(getActivity());
                }

                enableCamera = PermissionChecker.checkSelfPermission(getContext(), permission.CAMERA) == PERMISSION_GRANTED;
                // The keyboard is hidden before leaving for the camera or the permission prompt.
                KeyboardUtils.hideKeyBoard(getContext(), etContent);
                if (enableCamera) {
                    gotoTakePhoto();
                } else {
                    showPermissFragment();
                }
                break;
        }

    }

    private void showPermissFragment() {
        ShowPhotoPermissionDialog.newInstance().show(getFragmentManager(), "");
    }

    private void gotoTakePhoto() {
        // Captures go to a file exposed through the FileProvider with this authority, which must
        // match the provider declared for the app.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.brarerio.vgmap.fileprovider"));
        // The result returns to onActivityResult with REQ_CHOOSE_PHOTO; the file path is kept in
        // mediaStoreCompat.
        mediaStoreCompat.dispatchCaptureIntent(getContext(), REQ_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and camera results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CHOOSE_PICURL) {
            // Each picked image is checked and then stored by the path BitmapUtil.getDegreePath
            // returns, not by the original path.
            for (int index = 0; index < Matisse.obtainResult(data).size(); index++) {
                String originalImagePath = MatissePhotoHelper.handleReturnImagePath(data, index);
                File file=new File(originalImagePath);
                // A zero-length file shows a toast and ends processing. Images added from earlier
                // indices stay in mMediaList, but the adapter refresh below is skipped.
                if(file.length()==0){
                    toastMsg(MyApplication.getContext().getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                String degreePath= BitmapUtil.getDegreePath(originalImagePath);
                LocalpathOperate(degreePath);
            }

            // The adapter is refreshed once after the loop rather than per item.
            adapterNotifyChange();
            checkCanPush();
        }
        // The rotation degree is read from the captured file, and the presenter adds the photo,
        // refreshes the adapter and updates the finish color.
        if (requestCode == REQ_CHOOSE_PHOTO && mediaStoreCompat != null) {
            int degree = BitmapUtil.readPictureDegree(mediaStoreCompat.getCurrentPhotoPath());
            mPresenter.takePhotoResult(degree, mediaStoreCompat.getCurrentPhotoPath());
        }
    }


    public EditText getEtContent() {
        return etContent;
    }

    @Override
    public void setPresenter(PostDetailReplyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void adapterNotifyChange() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void finishResult(String content, List<ForumsPublishPicJson> picArray) {
        if (callBack != null) {
            callBack.finishClick(picArray, content);
        }
    }

    @Override
    public void nowCountIncrease() {
        nowCount++;
    }

    @Override
    public void nowCountReduce() {
        nowCount--;

    }

    @Override
    public void cleatContentEdit() {
        // Clearing the text fires the text watcher, which resets the finish color when no media
        // remain.
        etContent.clearFocus();
        etContent.setText("");
    }

    @Override
    public void resetNowCount() {
        nowCount = 0;
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void setFinishTextColor(int color) {
        tvFinish.setTextColor(color);
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public void clearMediaList() {
        if (mMediaList != null) {
            mMediaList.clear();
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public interface PostDetailCallBack {
        void finishClick(List<ForumsPublishPicJson> picArray, String content);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyboardUtils.hideInputForce(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Same item shape as the presenter's LocalTakePhoto, but without refreshing the adapter;
     * onActivityResult refreshes once after its loop.
     */
    @Override
    public void LocalpathOperate(String picPath) {
        nowCountIncrease();
        ImageVideoItem item = new ImageVideoItem();
        item.picUrl = picPath;
        item.picCompressUrl = picPath;
        item.type = "00";
        mMediaList.add(item);
    }

    @Override
    public void removeItem(int position) {
        if (mMediaList != null) {
            // Removes by index, so a position outside the list throws IndexOutOfBoundsException.
            mMediaList.remove(position);
        }
    }

    @Override
    public void addItem(ImageVideoItem item) {
        if (mMediaList != null) {
            mMediaList.add(item);
        }
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        return mMediaList;
    }

    /**
     * Local copy of the presenter's rule, used by onActivityResult. The button gets the first
     * color, then the second one if there is text or at least one image.
     */
    public void checkCanPush(){
        setFinishTextColor(Color.parseColor("#b1b9bf"));
        if(!TextUtils.isEmpty(getContent())||mMediaList.size()>0){
            setFinishTextColor(Color.parseColor("#1797ce"));
        }
    }
}
