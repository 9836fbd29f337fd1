/*
 * Collects the first step of an organization claim: the claimant's name, one of two positions and
 * up to nine proof images, then hands them to OrgClaimStepTwoActivity as JSON. initData2 builds
 * the ClaimInfoData from the intent's rbiid, adds the add-image tile and watches the name field.
 * The position dialog, the picker result and each delete button update claimInfoData or imageFiles
 * and then call toCheckButtonState, which recolours the next button by the same three checks
 * clickNext enforces. An OrgClaimEvent on RxBus finishes this screen, and onDestroy drops that
 * subscription.
 */
package com.brarerio.vgmap.activitys.org_claim.one;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_claim.two.OrgClaimStepTwoActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.ClaimInfoData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.OrgClaimEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OrgClaimStepOneActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.cgv)
    CustomGridView customGridView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Tile that opens the picker; it stays the last grid child because every image is inserted at
     * index 0.
     */
    private ImageView imgAddImg;
    /**
     * Caps the total image count; the picker is asked only for the remaining slots.
     */
    public static final int MAX_IMGAGE_COUNT = 9;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Selected images, newest first, in the same order as their grid tiles; it must be non-empty
     * before moving on.
     */
    private List<File> imageFiles = new ArrayList<>();

    /**
     * Intent key under which the serialized ClaimInfoData is passed to the next step.
     */
    public static final String CLAIM_DATA = "claim_data";

    private ClaimInfoData claimInfoData;
    /**
     * Taken from the intent, shown in tvHint and forwarded unchanged to step two.
     */
    private String rbiname;

    /**
     * The dialog index picks both the label stored in position and the postype code.
     */
    final String[] positions = {"机构法人/老板/店长", "机构一般管理人员"};

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        claimInfoData = new ClaimInfoData();

        // Only the label gets a default; postype stays empty, so clickNext refuses until a
        // position is picked in the dialog.
        claimInfoData.position = positions[0];

        rxBusRegister();

        claimInfoData.rbiid = getIntent().getStringExtra("rbiid");

        rbiname = getIntent().getStringExtra("rbiname");

        tvHint.setText(rbiname);

        // The tile is added before any image, so later inserts at index 0 keep it at the end.
        addDefaultImage();

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the next button after every edit of the name.
                toCheckButtonState();
            }
        });
    }


    @Override
    protected String getPageName() {
        return "机构认领提交资料";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_org_step_one;
    }

    @OnClick({R.id.tv_job, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job:
                showSelectIdenty();
                break;
            case R.id.tv_next:
                clickNext();
                break;

        }
    }

    /**
     * When a later step posts OrgClaimEvent, this screen finishes too; errors are ignored. The
     * subscription is stored under this activity so onDestroy can remove it.
     */
    private void rxBusRegister() {
        Subscription subscription1 = RxBus.getInstance().doSubscribe(OrgClaimEvent.class, new Action1<OrgClaimEvent>() {
            @Override
            public void call(OrgClaimEvent orgClaimEvent) {
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        RxBus.getInstance().addSubscription(this, subscription1);
    }

    /**
     * 点击下一步
     */
    private void clickNext() {
        // Checks run in the order name, position, images; the first failure shows a toast and
        // stops.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请填写真实姓名");
            return;
        }

        if (TextUtils.isEmpty(claimInfoData.postype)) {
            ToastUtil.toastCenter(this, "请选择担任职位");
            return;
        }

        if (imageFiles.size() == 0) {
            ToastUtil.toastCenter(this, "请上传相关证明");
            return;
        }

        // The untrimmed text is stored, although the check above used the trimmed text.
        claimInfoData.name = etName.getText().toString();

        // Copies the list into an array, keeping newest-first order.
        claimInfoData.files = new File[imageFiles.size()];
        for (int i = 0; i < imageFiles.size(); i++) {
            claimInfoData.files[i] = imageFiles.get(i);
        }

        Intent intent = new Intent(OrgClaimStepOneActivity.this, OrgClaimStepTwoActivity.class);

        // The whole ClaimInfoData, including rbiid, goes as one Gson JSON string.
        intent.putExtra(CLAIM_DATA, new Gson().toJson(claimInfoData));
        intent.putExtra("rbiname", rbiname);

        startActivity(intent);
    }

    /**
     * 选择身份
     */
    private void showSelectIdenty() {
        // Built once and reused on later taps.
        if (dialogMultiSelect == null) {
            dialogMultiSelect = new DialogMultiSelect(this, positions, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    tvJob.setText(positions[i]);
                    dialogMultiSelect.dismiss();
                    claimInfoData.position = tvJob.getText().toString();

                    toCheckButtonState();

                    // Index 0 sets postype to "09" and index 1 sets it to "04".
                    switch (i) {
                        case 0:
                            claimInfoData.postype = "09";
                            break;
                        case 1:
                            claimInfoData.postype = "04";
                            break;
                    }
                }
            });
        }
        dialogMultiSelect.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker's request code are handled; anything else is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE) {
            List<String> resultPaths = Matisse.obtainPathResult(data, this);
            // The file from handleReturnImagePath is checked for zero length, but the path added
            // comes from obtainPathResult at the same index. A zero-length file stops the loop:
            // images earlier in the batch stay added, and toCheckButtonState is not reached on
            // that path.
            for (int i = 0, l = resultPaths.size(); i < l; i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                } else {

                    final String newFilePath = resultPaths.get(i);

                    if (newFilePath != null) {
                        // Null paths are skipped without a toast.
                        addImage(new File(newFilePath));
                    }
                }
            }

            toCheckButtonState();
        } else {
            return;
        }
    }

    private void addImage(final File file) {
        // Inflates a tile with a delete button; its description text is hidden.
        final View itemView = LayoutInflater.from(this).inflate(R.layout.item_img_with_del, customGridView, false);
        ImageView img = (ImageView) itemView.findViewById(R.id.img);
        Glide.with(this).load(file).into(img);

        View del = itemView.findViewById(R.id.del);

        TextView tv = (TextView) itemView.findViewById(R.id.tv_desc);
        tv.setVisibility(View.GONE);

        //新图片插入到最前面
        imageFiles.add(0, file);
        // Inserting at index 0 in both the list and the grid keeps them aligned.
        customGridView.addView(itemView, 0);

        // The delete button removes this tile's view and its File (the first equal entry), then
        // refreshes the button.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customGridView.removeView(itemView);
                imageFiles.remove(file);

                toCheckButtonState();

            }
        });

    }

    private void addDefaultImage() {
        imgAddImg = new ImageView(this);
        imgAddImg.setImageResource(R.mipmap.add_img);
        imgAddImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with 9 images already chosen, a toast appears instead of the
                // picker.
                if (imageFiles != null && imageFiles.size() >= MAX_IMGAGE_COUNT) {
                    ToastUtil.toastCenter(OrgClaimStepOneActivity.this, "最多选择" + MAX_IMGAGE_COUNT + "张图片");
                    return;
                }
                showPickImage();
            }
        });
        customGridView.addView(imgAddImg);
        customGridView.requestLayout();
    }

    /**
     * 选择图片
     */
    private void showPickImage() {
        // For example, with 3 images chosen, the picker allows up to 6 more.
        MatissePhotoHelper.selectPhoto(this, MAX_IMGAGE_COUNT - imageFiles.size(), MimeType.ofImage());
    }

    /**
     * 根据状态改变下一步按钮颜色
     */
    private void toCheckButtonState() {
        // Uses the same three conditions as clickNext; the first background means at least one is
        // still missing.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) ||
                TextUtils.isEmpty(claimInfoData.postype) ||
                imageFiles.isEmpty()) {
            tvNext.setBackgroundResource(R.drawable.bg_c_2_f_104);
        } else {
            tvNext.setBackgroundResource(R.drawable.select_001_to_dark_001);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every RxBus subscription registered under this activity before the activity is
        // torn down.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }
}
