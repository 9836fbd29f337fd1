/*
 * Screen that shows an electronic receipt image and lets the user save it to the system gallery.
 * initData2 builds the presenter, which calls setPresenter back on this activity, and then wires
 * the click handlers. For the presenter, the activity reports its finishing state through
 * isFinishing and shows errors as centred toasts.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class ElectronicReceiptDetailActivity extends BaseActivity implements ElectronicReceiptDetailContract.View {

    /**
     * Filled by the presenter's constructor through setPresenter during initData2, and null before
     * that.
     */
    private ElectronicReceiptDetailContract.Presenter mPresenter;
    @BindView(R.id.tv_download_img)
    TextView tvDownLoadImg;//下载图片
    @BindView(R.id.img_receipt_detail)
    ImageView imgReceiptDetail;//电子收据图片
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_electronic_receipt_detail;
    }

    @Override
    public void setPresenter(ElectronicReceiptDetailContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Must run before anything reads mPresenter, because the field is filled only by the
        // setPresenter callback made from this constructor.
        new ElectronicReceiptDetaiPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        tvDownLoadImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Saves only when the ImageView currently holds a BitmapDrawable; with no image or
                // another drawable type, nothing is saved.
                if (!(imgReceiptDetail.getDrawable() instanceof BitmapDrawable)) {
                    return;
                }
                // The instanceof check above guards this cast, so it cannot throw
                // ClassCastException.
                BitmapUtil.saveToSystemGallery(view.getContext(),((BitmapDrawable)imgReceiptDetail.getDrawable()).getBitmap());
                ToastUtil.toastCenter(view.getContext(),"图片已保存至手机内存vgmap文件夹");
            }
        });
        imgReceiptDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    private void initData() {

    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once finish() has been requested.
        return isFinishing();
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void addLiveData(ElectronicReceiptBean bean) {

    }
}
