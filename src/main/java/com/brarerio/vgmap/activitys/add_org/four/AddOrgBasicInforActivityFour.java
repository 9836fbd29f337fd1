/*
 * Hosts the image step of adding an organisation. The form data arrives as JSON in the intent, the
 * user picks images into a grid, and the data is passed on as JSON to the next step. Picked files
 * are kept in imageFiles, newest first, mirroring the image tiles in the grid, which sit before a
 * fixed add tile. When next is pressed, the presenter reads imageFiles and the form data, writes
 * the files into the data and then calls toNextActivity; skip calls toNextActivity directly. An
 * AddOrgEvent on the bus closes this screen.
 */
package com.brarerio.vgmap.activitys.add_org.four;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.five.AddOrgBasicInforActivityFive;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.AddOrgBasicInforData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.AddOrgEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AddOrgBasicInforActivityFour extends BaseActivity implements AddOrgBasicInfoFourContract.View {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.cgv)
    CustomGridView customGridView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    AddOrgBasicInforData addData;

    private List<File> imageFiles = new ArrayList<>();

    private ImageView imgAddImg;
    private AddOrgBasicInfoFourContract.Presenter mPresenter;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The constructor calls setPresenter, which fills mPresenter, so this must run before any
        // click reaches onViewClicked.
        new AddOrgBasicInfoFourPresenter(this);
        // Any AddOrgEvent posted on the bus finishes this screen; the subscription is tied to this
        // activity and dropped in onDestroy.
        rxBusRegister();
        addData = new Gson().fromJson(getIntent().getStringExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR), AddOrgBasicInforData.class);
        // The add tile goes in first, and picked images are later inserted at index 0, so it stays
        // last in the grid.
        addDefaultImage();
    }


    private void rxBusRegister() {
        Subscription subscription = RxBus.getInstance().doSubscribe(AddOrgEvent.class, new Action1<AddOrgEvent>() {
            @Override
            public void call(AddOrgEvent addOrgEvent) {
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        RxBus.getInstance().addSubscription(this, subscription);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_basic_infor_four;
    }


    @OnClick({R.id.tv_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                mPresenter.clickNext();
                break;
            case R.id.tv_skip:
                // Skip bypasses the presenter, so addData.files stays as it was received.
                toNextActivity();
                break;
        }
    }

    @Override
    public void toNextActivity() {
        Intent intent = new Intent(this, AddOrgBasicInforActivityFive.class);
        intent.putExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR, new Gson().toJson(addData));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MatissePhotoHelper.REQUEST_CODE_CHOOSE:
                    if (resultCode == RESULT_OK) {
                        // Each picked path becomes a File. A zero-length file shows a hint and
                        // returns, so the remaining picks are not read, while images added before
                        // it stay.
                        for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                            String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                            File file = new File(path);
                            if (file.length() != 0){
                                addImage(file);
                            }else {
                                ToastUtil.toastCenter(this,getResources().getString(R.string.contain_invalid_image_hint));
                                return;
                            }

                        }
                    }
                    break;
            }
        }
    }

    private void addImage(final File file) {
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_img_with_del, customGridView, false);
        final ImageView img = (ImageView) itemView.findViewById(R.id.img);
        Glide.with(this).load(file).into(img);
        View del = itemView.findViewById(R.id.del);
        TextView tv = (TextView) itemView.findViewById(R.id.tv_desc);
        tv.setVisibility(View.GONE);

        // The list and the grid both insert at index 0, so list position i matches grid child i up
        // to the add tile. The delete listener removes this exact file and view.
        imageFiles.add(0, file);
        customGridView.addView(itemView, 0);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customGridView.removeView(itemView);
                imageFiles.remove(file);
            }
        });
    }

    private void addDefaultImage() {
        imgAddImg = new ImageView(AddOrgBasicInforActivityFour.this);
        imgAddImg.setImageResource(R.mipmap.add_img);
        imgAddImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickImage();
            }
        });
        customGridView.addView(imgAddImg);
        customGridView.requestLayout();
    }

    private void showPickImage(){

        // Asks for at most what is left of nine; for example, with 3 images held, the picker is
        // asked for at most 6.
        MatissePhotoHelper.selectPhoto(this, 9 - imageFiles.size(), MimeType.ofImage());
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(AddOrgBasicInfoFourContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public AddOrgBasicInforData getAddData() {
        return addData;
    }

    @Override
    public List<File> getImageFiles() {
        return imageFiles;
    }
}
