/*
 * Lets the user type a suggestion, attach up to nine local images in a four-column grid, and
 * submit both through the presenter. The presenter is built in initViews3 and registers itself
 * through setPresenter. Image entries live in mImgData, followed by one trailing default "add"
 * tile, and their paths sit in mListPicUrlOrPath in the same order, so index i in one list matches
 * index i in the other. The presenter drives the progress HUD, toasts and closing of the screen
 * through the view callbacks at the bottom.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.write_need;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.PhotoBrowserActivity;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter.WriteNeedAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter.WriteNeedViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.WriteNeedBean;
import com.brarerio.vgmap.data.PublishUploadImageData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WriteNeedActivity extends BaseActivity implements TextWatcher, WriteNeedContract.View {

    /**
     * Created in initView; shown and hidden only when the presenter calls showHud and dismissHud.
     */
    private KProgressHUD hud;
    /**
     * Stays null until the WriteNeedPresenter constructor calls setPresenter during initViews3.
     */
    private WriteNeedContract.Presenter mPresenter;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.et_content)
    TextInputEditText etContent;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.scroll)
    ScrollView scroll;

    private WriteNeedAdapter mImageAdapter;
    /**
     * Grid items: the chosen images, then always one trailing entry with isDefault set, which acts
     * as the add tile.
     */
    private final List<PublishUploadImageData> mImgData = new ArrayList<>();
    /**
     * Paths of the chosen images in grid order; this same list object goes to the bean on commit.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();

    /**
     * One bean is reused across commits, so fields the presenter fills in stay set for a later
     * attempt.
     */
    private WriteNeedBean writeNeedBean = new WriteNeedBean();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_write_need;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructor calls setPresenter on this activity, so mPresenter is usable once this
        // line returns.
        new WriteNeedPresenter(this);

        initView();
    }

    private void initView() {
        mImageAdapter = new WriteNeedAdapter();
        hud = KProgressHUD.create(this);

        etContent.addTextChangedListener(this);


        rvUploadImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvUploadImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Five dp on each side gives ten dp between neighbouring tiles.
                outRect.left = ViewUtils.dp2px(WriteNeedActivity.this, 5);
                outRect.right = ViewUtils.dp2px(WriteNeedActivity.this, 5);
            }
        });
        mImageAdapter.setListData(mImgData);
        rvUploadImage.setAdapter(mImageAdapter);
        // The add tile goes in once, at start; addItem always inserts before it, so it stays last.
        PublishUploadImageData publishUploadImageData = new PublishUploadImageData();
        publishUploadImageData.isDefault = true;
        mImgData.add(publishUploadImageData);
        mImageAdapter.notifyDataSetChanged();

        mImageAdapter.setImageClickCallBack(new WriteNeedAdapter.ImageClickCallBack() {
            @Override
            public void defaultClick() {
                // With three images, six more may be picked; at nine the picker is not opened.
                if (mListPicUrlOrPath.size() >= 9) {
                    ToastUtil.toastCenter(WriteNeedActivity.this, "只能添加9张图片。");
                } else {
                    MatissePhotoHelper.selectPhoto(
                            WriteNeedActivity.this,
                            9 - mListPicUrlOrPath.size(),
                            MimeType.ofImage()
                    );
                }
            }

            @Override
            public void realImageClick(PublishUploadImageData data, WriteNeedViewHolder holder) {
                Intent intent = new Intent(WriteNeedActivity.this, PhotoBrowserActivity.class);
                // Images come before the add tile, so the adapter position equals the index in the
                // path list.
                intent.putExtra("position", holder.getAdapterPosition());
                // The cast holds because the field is only ever given an ArrayList.
                intent.putStringArrayListExtra("list", (ArrayList<String>) mListPicUrlOrPath);
                startActivity(intent);

            }
        });

        mImageAdapter.setImageDelClickCallBack(new WriteNeedAdapter.ImageDelClickCallBack() {
            @Override
            public void delImageClick(PublishUploadImageData data, WriteNeedViewHolder holder) {
                int position = holder.getAdapterPosition();
                // A holder whose item is being removed or laid out reports NO_POSITION, so the tap
                // is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removing the same index from both lists keeps them aligned.
                mImgData.remove(position);
                mListPicUrlOrPath.remove(position);
                mImageAdapter.setListData(mImgData);
                mImageAdapter.notifyItemRemoved(position);

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only text count as empty; only the button background changes,
        // and clicks still go through.
        if (etContent.getText().toString().trim().length() > 0) {
            tvCommit.setBackgroundResource(R.drawable.bg_coloraccent_r_2);
        } else {
            tvCommit.setBackgroundResource(R.drawable.bg_c_2_f_106);
        }
    }

    //发布时的图片处理
    private void addItem(PublishUploadImageData data) {
        // Inserts at size - 1, just before the add tile: [A, add] becomes [A, B, add].
        mImgData.add(mImgData.size() - 1, data);
        mListPicUrlOrPath.add(data.imgPath);
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The count comes from the path result, while each path is read through
            // handleReturnImagePath with the same index.
            int size = Matisse.obtainPathResult(data, this).size();

            for (int i = 0; i < size; i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                // A missing or empty file has length 0; the loop returns, so earlier images from
                // this batch stay added and later ones are skipped.
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                addItem(new PublishUploadImageData(path, "缩略图占位", false));
            }
        }
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // The raw, untrimmed text is sent; the presenter decides whether it counts as empty.
        writeNeedBean.content = etContent.getText().toString();
        writeNeedBean.listPicUrlOrPath = mListPicUrlOrPath;
        mPresenter.judgeHasPicUrl(writeNeedBean);
    }


    @Override
    public void setPresenter(WriteNeedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toastMes(String mes) {
        ToastUtil.toastCenter(this, mes);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter drop network callbacks that arrive after the screen has closed.
        return isFinishing();
    }

    @Override
    public void successBack() {
        finish();
    }
}
