/*
 * Screen for recommending an organisation: the user picks an organisation on a selection screen,
 * adds up to nine images with optional per-image descriptions, types a reason and submits. The
 * activity passes the current organisation id, image list and trimmed reason to the presenter on
 * every change, on the top-bar submit tap, after a login event and on back. The presenter answers
 * through the View methods, which cover the HUD, toasts, dialogs, the commit text colour and
 * finishing. The activity keeps one shared placeholder item at the end of the image list while
 * fewer than nine images are chosen; the presenter can also remove or restore it through
 * removeDefaultImage and addDefaultImage.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_org;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check.TouristCheckDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.select_org.SelectReleaseOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.vselected.adapter.ImageVideoAdapter;
import com.brarerio.vgmap.vselected.adapter.ImageVideoViewHolder;
import com.brarerio.vgmap.vselected.data.ImageVideoData;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RecommendOrgActivity extends BaseActivity implements RecommendOrgContract.View{
    /**
     * The placeholder is not counted toward this limit, so the list holds either nine images, or
     * fewer images plus the placeholder.
     */
    public static final int MAX_IMAGE_SIZE = 9;
    /**
     * onActivityResult tells results apart by these request codes, while the description screen
     * uses the literal code 1.
     */
    public static final int REQ_ORG = 12;
    public static final int REQ_IMAGE = 3;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.et_reason)
    TextInputEditText etReason;

    private KProgressHUD mHud;
    /**
     * Set only from the organisation picker result. It stays null until an organisation is chosen
     * and is passed to the presenter as is.
     */
    private String mOrgid;
    /**
     * rbiid of the chosen organisation, passed back to the picker each time it opens; it is 0
     * until an organisation is chosen.
     */
    private int mRbiid;
    private ImageVideoAdapter mAdapter;
    private List<ImageVideoData> mImageList=new ArrayList<>();
    private RecommendOrgContract.Presenter mPresenter;
    /**
     * The item and adapter position whose description is being edited are remembered when the
     * description screen opens and used when its result arrives.
     */
    private ImageVideoData mCurSelectData;
    private int mCurrentPos;
    /**
     * This placeholder renders as the add button. The same instance is added and removed
     * everywhere, so it must not be replaced.
     */
    private ImageVideoData mDefaultAddData=new ImageVideoData(1);

    /**
     * district is stored as an extra and forwarded to the organisation picker each time it opens.
     */
    public static final void start(Context context,String district){
        Intent i=new Intent(context, RecommendOrgActivity.class);
        i.putExtra("arg_district",district);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_org;
    }

    @Override
    protected void initViews3() {
        // initView runs before initData, so the views and listeners exist before the presenter is
        // created. The listeners only use mPresenter on later user actions.
        super.initViews3();
        initView();
        initData();
    }

    private void initData() {
        // The created object is not kept here; mPresenter is filled only when setPresenter is
        // called on this view.
        new RecommendOrgPresenter(this);
        RxBusUtils.registerWithOnDestoryRelease(this, this,
                RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Any other bus event is ignored. A login event resubmits with the current
                        // form contents, so a submission that needed a login continues once the
                        // login is done.
                        if(o instanceof LoginBackEvent){
                            mPresenter.commit(mOrgid, mImageList, etReason.getText().
                                    toString().trim());
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

    private void initView() {
        // The HUD cannot be cancelled by the user, so it stays up during a submission until
        // dismissHud hides it.
        mHud= HUDUtils.create(this,"正在提交");
        mHud.setCancellable(false);
        etReason.addTextChangedListener(new MaxEditTextWatcher(0,200,this,etReason));
        mAdapter=new ImageVideoAdapter(true, 21);
        mImageList.add(mDefaultAddData);
        mAdapter.setListData(mImageList);
        // The grid has four columns, and the decoration below adds 5dp on the right and 10dp on
        // top of each cell.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(mAdapter);

        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = ViewUtils.dp2px(RecommendOrgActivity.this, 5);
                outRect.top = ViewUtils.dp2px(RecommendOrgActivity.this, 10);
            }
        });
        mAdapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickImage(ImageVideoData data, ImageVideoViewHolder holder) {

            }

            @Override
            public void onClickAddImageButton(ImageVideoData data, ImageVideoViewHolder holder) {
                // Asks for only as many images as are still free. The list includes the
                // placeholder, hence the + 1: with three images and the placeholder (size 4), 9 -
                // 4 + 1 = 6 more may be picked, giving nine.
                MatissePhotoHelper.selectPhoto(RecommendOrgActivity.this,
                        MAX_IMAGE_SIZE - mImageList.size() + 1,
                        REQ_IMAGE, MimeType.ofImage());
            }

            @Override
            public void onLongClick(ImageVideoData data, ImageVideoViewHolder holder) {

            }
        });

        mAdapter.setDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                // The placeholder is restored before the image is removed, so deleting from a full
                // list of nine brings the add button back. If the placeholder is already present,
                // nothing is added.
                addDefaultImage();
                mImageList.remove(data);
                mAdapter.notifyDataSetChanged();
                mPresenter.onContentChange(mOrgid, etReason.getText().toString().trim(), mImageList);
            }
        });

        mAdapter.setDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent intent = new Intent(RecommendOrgActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.describe);
                mCurSelectData = data;
                // The position comes from the holder so that the result updates the matching row.
                // The list must not change between opening the description screen and receiving
                // its result.
                mCurrentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.commit(mOrgid, mImageList, etReason.getText().toString().trim());
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This is a second watcher on the same field: every edit of the reason is reported to the
        // presenter together with the organisation and the images.
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.onContentChange(mOrgid,etReason.getText().
                        toString().trim(),mImageList);
            }
        });
    }

    @OnClick({R.id.tv_hint,R.id.rl_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint:
            case R.id.rl_org:
                // Both the hint and the organisation row open the picker. Once an organisation is
                // chosen, the hint is hidden and the row is shown instead.
                SelectReleaseOrgActivity.startResult(this,REQ_ORG, getIntent().getStringExtra("arg_district"),
                        false,true, mRbiid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, leaving the form as it was.
        if(resultCode == Activity.RESULT_OK && data!=null){
            if(requestCode==REQ_ORG){
                ChoiceOrgBean.ListBean bean =
                        (ChoiceOrgBean.ListBean) data.getSerializableExtra("arg_data");
                if(bean!= null){
                    rlOrg.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);

                    tvOname.setText(bean.rbioname);
                    // Replaces any earlier choice, and the presenter is told afterwards so it sees
                    // the new id.
                    mOrgid = bean.orgid;
                    mRbiid = bean.rbiid;
                    tvOrgAddress.setText(bean.rbiaddress);
                    GlideUtils.displayImage(imgOrgLogo, bean.rbilogo);
                    mPresenter.onContentChange(mOrgid, etReason.getText().toString().trim(), mImageList);
                }
            }else if(requestCode==REQ_IMAGE){
                // Each picked image is appended after the placeholder, and the placeholder is then
                // moved to the end. For example, five images plus the placeholder plus three picks
                // give nine entries; removing the placeholder leaves eight, below the limit, so it
                // is re-added. Six images plus three picks leave nine entries, so there is no add
                // button.
                for(int i=0;i<Matisse.obtainResult(data).size();i++){
                    String imgPath = MatissePhotoHelper.handleReturnImagePath(data,i);
                    imgPath = BitmapUtil.getDegreePath(imgPath);
                    ImageVideoData dataImage = new ImageVideoData(imgPath, imgPath, "", "");
                    mImageList.add(dataImage);
                }
                mImageList.remove(mDefaultAddData);
                if (mImageList.size() < MAX_IMAGE_SIZE) {
                    mImageList.add(mDefaultAddData);
                }
                mAdapter.setListData(mImageList);
                mAdapter.notifyDataSetChanged();
                mPresenter.onContentChange(mOrgid, etReason.getText().toString().trim(), mImageList);
            }else if (requestCode == 1) {
                // Guarded by mCurSelectData, so a description result that arrives without an
                // earlier tap on a description is ignored. The text is written into the item at
                // mCurrentPos.
                if (mCurSelectData != null) {
                    String desc = data.getStringExtra("arg_desc");
                    mImageList.get(mCurrentPos).describe = desc;
                    mAdapter.notifyItemChanged(mCurrentPos);
                }
            }
        }
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public boolean isViewFinished() {
        // Returns isFinishing, which is true once finish has been called on this screen.
        return isFinishing();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastCenter(getApplicationContext(),msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showExitHintDialog() {
        // Only a confirm listener is given, and confirming finishes the screen.
        IOSStyleDialog dialog=new IOSStyleDialog(this, "您确认要取消编辑吗？",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finishActivity();
            }
        });
        dialog.show();
    }

    @Override
    public void setCommitTextColor(int colorId) {
        // colorId is a colour resource id, resolved here, not a colour value.
        topBar.getRightTextView().setTextColor(getResources().getColor(colorId));
    }

    @Override
    public void showLoginDialog() {
        TouristCheckDialogFragment dialogFragment = new TouristCheckDialogFragment();
        dialogFragment.show(getSupportFragmentManager(),"login");
    }

    @Override
    public void removeDefaultImage() {
        // Removes the placeholder if it is present; the adapter is not refreshed here.
        mImageList.remove(mDefaultAddData);
    }

    @Override
    public void addDefaultImage() {
        // Adds the placeholder at the end only when it is missing, so repeated calls do not add a
        // second copy.
        int defaultImageIndex = mImageList.indexOf(mDefaultAddData);
        if (defaultImageIndex == -1) {
            mImageList.add(mDefaultAddData);
        }
    }

    @Override
    public void commitSuccess() {
        // The dialog's button finishes the screen.
        DialogUtil.getInstance().showCommitSuccesDialog(this,R.mipmap.succes_ico, "提交成功"
                , "我们会尽快审核，感谢您的推荐"
                , "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
                    @Override
                    public void commit() {
                        finish();
                    }
                });
    }

    @Override
    public void setPresenter(RecommendOrgContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself. Closing is
        // left to the presenter, which can use finishActivity or showExitHintDialog; the keyboard
        // is hidden either way.
        mPresenter.onUserClickBack(mOrgid, mImageList, etReason.getText().toString().trim());
        KeyboardUtils.hideInputForce(this);
    }
}
