/*
 * Builds a dynamic post by collecting text, selected images or videos, a location and an optional
 * topic into one NearByPublishData instance, which goes to the presenter when commit is called.
 * Text changes, media upload or delete, and location results each update that data and then call
 * commitBtnColorChange. That method tells the host activity's listener whether the publish button
 * should be enabled. Location comes either from getDefaultAddress, which is given a candidate list
 * from outside, or from a picker activity whose result arrives in onActivityResult. The host must
 * implement FragmentInfoChangeListener, which onAttach enforces, and the presenter attaches itself
 * through setPresenter during initView.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.LocationCurrentActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter.FragmentInfoChangeListener;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.NearByLocationItemBean;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.vselected.BigImageVideoOperate;
import com.brarerio.vgmap.vselected.VSelectedProxy;
import com.brarerio.vgmap.vselected.base.ICallBack;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.util.List;
import java.util.Map;

public class PublishDynamicFragment extends BaseFragment implements PublishDynamicContract.View {
    /**
     * Request code for the location picker; onActivityResult also passes every result, whatever
     * its code, on to the media selector.
     */
    public static final int REQ_ADDRESS = 0x0a;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.rv_image_video)
    RecyclerView rvImageVideo;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.rel_local_current)
    RelativeLayout relLocalCurrent;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;

    private VSelectedProxy mVSelected;
    private PublishDynamicContract.Presenter mPresenter;
    private KProgressHUD hud;
    private FragmentInfoChangeListener listener;
    /**
     * The single post payload that every handler here mutates; it is final, so the presenter
     * always receives the same instance.
     */
    private final NearByPublishData mData = new NearByPublishData();


    public static PublishDynamicFragment newInstance() {
        return new PublishDynamicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_dynamic;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
    }

    private void initView() {
        // The presenter's constructor calls setPresenter, so this line alone sets mPresenter.
        new PublishDynamicPresenter(this);
        hud = KProgressHUD.create(getContext());

        // Caps content at 1000 characters with 0 as the lower bound; each change stores the
        // trimmed text, so whitespace-only input counts as empty in the button check.
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, 1000, getContext(), etContent, tvWordCount, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable editable) {
                mData.content = etContent.getText().toString().trim();
                commitBtnColorChange();
            }
        }));
        // hud is created before this line because the media selector takes it; the selector is
        // then configured to allow at most 9 items with description editing, and started.
        mVSelected = VSelectedProxy.create(getActivity(), rvImageVideo, hud, 20);
        mVSelected.setSelectedType(12)
                .setMaxSize(9)
                .setDescEnable(true)
                .setUploadUrl("https://api.service.example/exempt/AppSaleuploadFiles")
                .start();
        mVSelected.setUploadVideoSuccessListener(new BigImageVideoOperate.UploadVideoOrDeleteSuccessListener() {
            @Override
            public void onUploadVideoSuccess() {
                commitBtnColorChange();
            }

            @Override
            public void onDeleteItemSuccess() {
                commitBtnColorChange();
            }
        });
        
        // The topic comes from the hosting activity's intent; both id and name must be non-empty
        // to show it and set topicflg to "01", otherwise it is "00". topicflg is therefore never
        // empty after initView, so that part of the button check always passes.
        mData.topicid = getActivity().getIntent().getStringExtra("arg_topic_id");
        String tpName = getActivity().getIntent().getStringExtra("arg_topic_name");
        if (!TextUtils.isEmpty(mData.topicid) && !TextUtils.isEmpty(tpName)) {
            tvTopicName.setVisibility(android.view.View.VISIBLE);
            tvTopicName.setText(tpName);
            mData.topicflg = "01";
        } else {
            tvTopicName.setVisibility(android.view.View.GONE);
            mData.topicflg = "00";
        }
    }

    /**
     * Enabling needs some content (media or non-empty text) plus non-empty gps, lname, type and
     * topicflg. For example, text "hi" with gps and lname set but type empty leaves the button
     * disabled.
     */
    private void commitBtnColorChange() {
        boolean isContent = false;
        if (mVSelected.isExistImageOrVideo() || !TextUtils.isEmpty(mData.content)) {
            isContent = true;
        }
        if (isContent && !TextUtils.isEmpty(mData.gps) && !TextUtils.isEmpty(mData.lname) && !TextUtils.isEmpty(mData.type) && !TextUtils.isEmpty(mData.topicflg)) {
            listener.setPublishBtnStatus(0, true);
        } else {
            listener.setPublishBtnStatus(0, false);
        }
    }

    /**
     * Called from outside the fragment; all validation happens in the presenter.
     */
    public void commit() {
        mPresenter.onClickCommit(mData);
    }

    /**
     * Uses index 0 when the list has exactly two entries and index 2 otherwise. For example, a
     * five-entry list yields its third entry, so a list whose size is not two must hold at least
     * three. The chosen entry fills the location fields in the same way onActivityResult does.
     */
    public void getDefaultAddress(List<NearByLocationItemBean> datas) {
        int position = 0;
        if (datas.size() != 2) {
            position = 2;
        }
        mData.poiName = datas.get(position).name;
        mData.address = datas.get(position).address;
        mData.gps = datas.get(position).gps;
        mData.district = datas.get(position).district;
        mData.isCityOrDistrict = datas.get(position).isCityOrDistrict;
        //保存地区对应的城市
        mData.city = LocationModelImpl.getInstance().getCityCode(datas.get(position).district);
        mData.province = LocationModelImpl.getInstance().getProvinceCode(datas.get(position).district);
        if (mData.isCityOrDistrict) {
            mData.lname = mData.poiName;
        } else {
            //lname 格式为 "城市 · 地名"
            mData.lname = LocationModelImpl.getInstance().getCityNameNoNeedCityWord(mData.district) + " · " + mData.poiName;
        }
        tvCurrentAddress.setText(mData.lname);
    }

    @Override
    public void setResultToNearBy() {
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void uploadFiles(ICallBack<Map<String, String>> callBack) {
        mVSelected.save(callBack);
    }

    @Override
    public void setPresenter(PublishDynamicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showHud() {
        if (hud != null) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        // A fragment with no activity counts as finished, so callbacks that arrive after detach
        // skip the view.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Passes the current selection to the picker so it opens from it; the poi type string is
     * passed unchanged.
     */
    @OnClick(R.id.rel_local_current)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), LocationCurrentActivity.class);
        intent.putExtra("result_poi_name", mData.poiName);
        intent.putExtra("result_poi_address", mData.address);
        intent.putExtra("result_gps", mData.gps);
        intent.putExtra("arg_poitype", "120201|120302|141400|141200|170100|060101|050101|110101|150500");
        intent.putExtra("result_district", mData.district);
        intent.putExtra("result_is_city_or_district", mData.isCityOrDistrict);
        startActivityForResult(intent, REQ_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result updates the location; a cancelled one keeps the previous
        // values.
        if (requestCode == REQ_ADDRESS && resultCode == Activity.RESULT_OK) {
            mData.poiName = data.getStringExtra("result_poi_name");
            mData.address = data.getStringExtra("result_poi_address");
            mData.gps = data.getStringExtra("result_gps");
            mData.district = data.getStringExtra("result_district");
            mData.isCityOrDistrict = data.getBooleanExtra("result_is_city_or_district", false);
            //保存地区对应的城市
            mData.city = LocationModelImpl.getInstance().getCityCode(mData.district);
            mData.province = LocationModelImpl.getInstance().getProvinceCode(mData.district);
            if (mData.isCityOrDistrict) {
                mData.lname = mData.poiName;
            } else {
                //lname 格式为 "城市 · 地名"
                mData.lname = LocationModelImpl.getInstance().getCityNameNoNeedCityWord(mData.district) + " · " + mData.poiName;
            }
            tvCurrentAddress.setText(mData.lname);


        }
        // Every result is forwarded to the selector regardless of request code, so it can pick out
        // its own image, video and description results; the button state is then recomputed after
        // any result.
        mVSelected.onResultImage(requestCode, resultCode, data);
        mVSelected.onResultVideo(requestCode, resultCode, data);
        mVSelected.onResultDesc(requestCode, resultCode, data);
        commitBtnColorChange();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement FragmentInfoChangeListener throws; the
        // stored listener is the host activity itself.
        if (context instanceof FragmentInfoChangeListener) {
            this.listener = (NearByPublishActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer holds a reference to the activity.
        this.listener = null;
    }
}
