/*
 * Screen that shows, reorders, deletes and adds one record's images in a three-column grid, driven
 * through a presenter. Server results come in through setListBean, which rebuilds mRecordList as
 * the real images followed by one placeholder "add" tile. Tapping an image opens a full-size
 * browser, and tapping the placeholder starts image picking. A picked image then goes to cropping,
 * and the cropped file is uploaded. Long-press drag reorders images and sends the new copid order
 * after each move, and a delete asks the presenter to reload the whole list.
 */
package com.brarerio.vgmap.activitys.company.company_partners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.company_partners.adapter.CompanyPartnersAdaper;
import com.brarerio.vgmap.activitys.company.company_partners.adapter.CompanyPartnersViewHolder;
import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyPartnersActivity extends BaseActivity implements CompanyPartnersContract.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private CompanyPartnersContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private CompanyPartnersAdaper mAdaper;
    /**
     * After setListBean, this holds the non-default entries in server order with exactly one
     * isDefault placeholder last, so drag, browse and copid helpers can skip it by flag.
     */
    private List<AddCompanyImageBean.ListBean> mRecordList = new ArrayList<>();
    private ItemTouchHelper mHelper;
    public String mRbiid;
    public String mOrgid;
    /**
     * These two values select which URL getPathWithOutLast collects: highPathType gives picurl and
     * any other value gives picsurl.
     */
    private int lowPathType = 1;
    private int highPathType = 2;
    private static final int REQ_CHOOSE_IMAGE = 0x78;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_partners;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter on this view, so mPresenter is assigned
        // before initView and initData use it.
        new CompanyPartnersPresenter(this);
        initView();
        initData();
    }

    private void initView() {

        mHud = HUDUtils.create(this);
        mAdaper = new CompanyPartnersAdaper();
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = ViewUtils.dp2px(CompanyPartnersActivity.this, 9.0f);
                outRect.bottom = ViewUtils.dp2px(CompanyPartnersActivity.this, 2.0f);
                outRect.left = ViewUtils.dp2px(CompanyPartnersActivity.this, 3.0f);
                outRect.right = ViewUtils.dip2px(CompanyPartnersActivity.this, 3.0f);
            }
        });
        mRecyclerview.setAdapter(mAdaper);

        // Item callbacks run from the adapter's holders; positions are grid positions in
        // mRecordList.
        mAdaper.setCompanyCallBack(new CompanyPartnersViewHolder.CompanyCallBack() {

            @Override
            public void clickItemClick(AddCompanyImageBean.ListBean bean, int position) {
                // Because the placeholder is always last, a grid position maps straight to the
                // filtered URL list: with [A, B, placeholder], tapping B at position 1 opens list
                // [A.picurl, B.picurl] at index 1.
                gotoCheckImage(getPathWithOutLast(highPathType),position);
            }

            @Override
            public void deleteItemClick(AddCompanyImageBean.ListBean bean, int position) {
                // The presenter shows a HUD, deletes on the server, then calls deleteFinish, which
                // reloads the list.
                mPresenter.deleteCompanyItem(bean.copid,position);
            }

            @Override
            public void longItemClick(AddCompanyImageBean.ListBean bean, int position,CompanyPartnersViewHolder holder) {
                // The placeholder is never dragged; dragging starts only here because
                // isLongPressDragEnabled returns false.
                if(!bean.isDefault){
                    mHelper.startDrag(holder);
                }
            }

            @Override
            public void defaultItemClick(AddCompanyImageBean.ListBean bean, int position) {
                //选择图片
                MatissePhotoHelper.selectPhotoChooseRequestCode(CompanyPartnersActivity.this,1,REQ_CHOOSE_IMAGE, MimeType.ofImage());
            }
        });

        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int swipeFlags = 0;
                // Dragging is allowed in all four directions to suit the grid, and a swipe flag of
                // 0 disables swiping.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // A move is applied only when neither end is the placeholder, which keeps it last.
                // Example: [A, B, C, placeholder] with A dragged from 0 to 2 becomes [B, C, A,
                // placeholder] and sends copids B, C, A. A sort request is sent on every
                // single-step move during a drag.
                if(!mRecordList.get(fromPosition).isDefault && !mRecordList.get(toPosition).isDefault){
                    AddCompanyImageBean.ListBean bean = mRecordList.remove(fromPosition);
                    mRecordList.add(toPosition,bean);
                    mAdaper.notifyItemMoved(fromPosition,toPosition);
                    //更新图片顺序
                    mPresenter.changeCompanyListSort(getCopidStringList(),mRbiid);
                }

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        mHelper.attachToRecyclerView(mRecyclerview);


        mTopBar.getRightTextView().setVisibility(View.GONE);

    }

    /**
     * The record id comes from the "rbiid" intent extra; passing true makes the presenter show the
     * refresh bar during the first load.
     */
    private void initData() {
        mRbiid = getIntent().getStringExtra("rbiid");

        mPresenter.getCompanyParentesList(mRbiid,true);
    }


    @Override
    public void setPresenter(CompanyPartnersContract.Presenter presenter) {
        mPresenter = presenter;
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
    public void showMessage(String msg) {
        ToastUtil.toastCenter(CompanyPartnersActivity.this, msg);
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void finishActivity() {
        CompanyPartnersActivity.this.finish();
    }

    @Override
    public void setListBean(AddCompanyImageBean bean) {
        // The list is rebuilt from scratch on each call, copying picurl, picsurl and copid into
        // fresh entries; an empty server list yields only the placeholder. bean.list must be
        // non-null, since size() is called on it.
        mRecordList.clear();
        if(bean.list.size() == 0){
            mRecordList.add(new AddCompanyImageBean.ListBean("","","",true));
        }else{
            for(int i=0;i<bean.list.size();i++){

                AddCompanyImageBean.ListBean addBean = bean.list.get(i);

                mRecordList.add(new AddCompanyImageBean.ListBean(addBean.picurl,addBean.picsurl,addBean.copid,false));
            }
            mRecordList.add(new AddCompanyImageBean.ListBean("","","",true));

        }
        mAdaper.setListData(mRecordList);
        mAdaper.notifyDataSetChanged();
    }

    @Override
    public void deleteFinish(int position) {
        //重新请求列表
        mPresenter.getCompanyParentesList(mRbiid,false);
    }

    @Override
    public void showRefresh() {
        mRlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefresh() {
        mRlRefresh.setVisibility(View.GONE);
    }

    private void gotoTailorActivity(String inputPath,String outputPath){
        // The crop frame uses a 351:119 width-to-height ratio; the result comes back in
        // onActivityResult under REQUEST_CODE_CLIP.
        TailorImageActivity.prepare()
                .aspectX(351)                                                          //裁剪框的宽
                .aspectY(119)                                                                  //裁剪框的高
                .inputPath(inputPath)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    /**
     * 跳转到查看大图页面
     */
    private void gotoCheckImage(List<String> list, int position) {

        Intent imageIntent = new Intent(this, PhotoVideoBrowserActivity.class);
        imageIntent.putExtra("position", position);
        // The cast holds because getPathWithOutLast always builds an ArrayList.
        imageIntent.putStringArrayListExtra("list", (ArrayList<String>) list);


        startActivity(imageIntent);
    }

    /**
     * Entries are collected in display order with the placeholder skipped.
     */
    private List<String> getPathWithOutLast(int type){
        List<String> listImage = new ArrayList<>();

        for(int i=0;i<mRecordList.size();i++){
            if(!mRecordList.get(i).isDefault){
                if(type == highPathType){
                    listImage.add(mRecordList.get(i).picurl);
                }else{
                    listImage.add(mRecordList.get(i).picsurl);
                }
            }
        }

        return listImage;
    }

    /**
     * The copid order sent to the server for sorting is the current display order of the real
     * images.
     */
    private List<String> getCopidStringList(){
        List<String> listImage = new ArrayList<>();

        for(int i=0;i<mRecordList.size();i++){
            if(!mRecordList.get(i).isDefault){

                listImage.add(mRecordList.get(i).copid);
            }
        }
        return listImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned image is checked in turn; a zero-length file shows the invalid-image hint
        // and stops the loop. Otherwise cropping is launched with the output fixed at chosen.jpg
        // in the external cache directory, so every crop writes to that same file.
        if (requestCode == REQ_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for(int i = 0; i < uris.size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    break;
                } else {
                    gotoTailorActivity(CommonUtil.getRealFilePath(this, Uri.fromFile(file)),new File(getExternalCacheDir(), "chosen.jpg").getPath());
                }

            }
        } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {
            // data传入该Activity之前存入的input和output数据

            TailorImageActivity.ClipOptions options = TailorImageActivity.ClipOptions.createFromBundle(data);

            String path = options.getOutputPath();

            List<String> list = new ArrayList<>();
            list.add(path);
            mPresenter.uploadImage(list,mRbiid);


        }
    }

}
