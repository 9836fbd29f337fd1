/*
 * A single-field text editor screen that is opened for a result. The caller passes a field type,
 * the starting text and a count in the extras keyed by TV_TYPE, TV_CONTENT and TV_COUNT. The type
 * sets the top bar title and the input hint. Tapping the top bar's right text sends back the
 * edited text under TV_CONTENT, with a result code that matches the type, and then closes the
 * screen.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.TopBar;

public class EditMoreSelActivity extends BaseActivity {

    public static final String TV_TYPE = "tv_type";
    public static final String TV_CONTENT = "tv_content";
    public static final String TV_COUNT = "tv_count";
    /**
     * The values accepted in the TV_TYPE extra. Each one selects a title and hint in editView and
     * a RES_ code in the save handler.
     */
    public static final int orgNameType = 1;//机构名
    public static final int otypeType = 2;//课程分类
    public static final int localType=3;//地址
    public static final int phoneType=4;//电话


    public static final int REQ_EDITMORE = 500;
    /**
     * Result codes that are passed to setResult in place of RESULT_OK, one for each type. This
     * lets the caller tell which field came back from resultCode alone.
     */
    public static final int RES_ORGNAME = 100;//机构名
    public static final int RES_OTYPE = 101;//课程分类

    public static final int RES_LOCAL = 102;//地址
    public static final int RES_PHONE = 103;//电话


    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.et_info)
    EditText mEtInfo;


    public int maxCount = 0;
    /**
     * Stays orgNameType when the intent has no TV_TYPE extra.
     */
    private int nowType = orgNameType;
    private String mContent = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_more_sel;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Must run after super.initViews3(), since it writes to the bound views mTopBar and
        // mEtInfo.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // If an extra is missing, the type falls back to orgNameType and maxCount falls back to 0.
        // A missing TV_CONTENT leaves mContent null.
        nowType = intent.getIntExtra(TV_TYPE, orgNameType);
        maxCount = intent.getIntExtra(TV_COUNT, 0);
        mContent = intent.getStringExtra(TV_CONTENT);

        mEtInfo.setText(mContent);
        editView(nowType);
    }

    /**
     * A type outside 1..4 matches no case, so the title and hint from the layout stay as they are.
     */
    private void editView(int nowType) {
        switch (nowType) {
            case orgNameType:
                mTopBar.setTitle("机构名");
                mEtInfo.setHint("请输入机构名");
                break;
            case otypeType:
                mTopBar.setTitle("课程分类");
                mEtInfo.setHint("请输入课程分类");
                break;
            case localType:
                mTopBar.setTitle("地址");
                mEtInfo.setHint("请输入机构地址");
                break;
            case phoneType:
                mTopBar.setTitle("电话");
                mEtInfo.setHint("请输入电话");
                break;
        }
    }

    private void initView() {

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reply intent carries only the text. The type is encoded in the result code,
                // not in the data.
                Intent intent = new Intent();
                intent.putExtra(TV_CONTENT, mEtInfo.getText().toString());
                // For example, nowType 3 returns RES_LOCAL (102). A type outside the four known
                // ones skips setResult, so the caller gets the default cancelled result with no
                // data.
                if (nowType == orgNameType) {
                    setResult(RES_ORGNAME, intent);
                } else if (nowType == otypeType) {
                    setResult(RES_OTYPE, intent);
                }else if(nowType==localType){
                    setResult(RES_LOCAL, intent);
                }else if(nowType==phoneType){
                    setResult(RES_PHONE, intent);
                }


                // The soft keyboard is hidden while this activity still owns the window. Then
                // finish closes the screen and delivers the result set above.
                KeyboardUtils.hideInputForce(EditMoreSelActivity.this);
                finish();
            }
        });
    }


}
