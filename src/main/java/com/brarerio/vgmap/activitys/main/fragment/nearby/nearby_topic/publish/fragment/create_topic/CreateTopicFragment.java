/*
 * Lets the user create a new nearby topic. Typing in the topic field asks the presenter's list
 * data source to refresh, and the LiveData observer rebuilds the list with the typed text as a
 * first, temporary create-new row followed by the fetched topics. The cover image, visible area
 * and address come from a photo picker, a dialog and a location activity, and each is written into
 * the shared draft mData. After changes, commitBtnColorChange tells the host activity through
 * FragmentInfoChangeListener whether the publish button for page 1 is enabled. commit hands mData
 * to the presenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.create_topic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.LocationCurrentActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter.CreateTopicAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter.FragmentInfoChangeListener;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearByLocationItemBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateTopicFragment extends BaseFragment implements CreateTopicContract.View {

    @BindView(R.id.img_topic_cover)
    ImageView imgTopicCover;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.rl_visible_area)
    RelativeLayout rlVisibleArea;
    @BindView(R.id.tv_visible_area)
    TextView tvVisibleArea;
    @BindView(R.id.rl_current_address)
    RelativeLayout rlCurrentAddress;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;


    /**
     * This field is assigned only in setPresenter, and initData calls start on it right after
     * initView constructs CreateTopicPresenter with this fragment.
     */
    private CreateTopicContract.Presenter mPresenter;
    private DialogMultiSelect visibleDialog;
    private CreateTopicAdapter mTopicAdapter;

    /**
     * The host activity; it is set in onAttach and set back to null in onDetach.
     */
    private FragmentInfoChangeListener listener;

    /**
     * This list is handed to mTopicAdapter in initView; the fragment edits it in place and then
     * calls notifyDataSetChanged.
     */
    private final List<NearByTopicItem> mTopicList = new ArrayList<>();
    /**
     * This is the one draft of everything to publish: the pickers write into it,
     * commitBtnColorChange checks it and commit sends it.
     */
    private final NearByPublishData mData = new NearByPublishData();
    /**
     * These two arrays are parallel and indexed by the dialog position, so position 2 shows the
     * third name and sends "02" as showtype.
     */
    private final String[] mVisibleAreaNameArray = {"附近", "所在区县", "全市", "全省(自治区)", "不限"};//可见范围显示的名字
    private final String[] mVisibleAreaParamArray = {"00", "01", "02", "03", "04"};//可见范围传给后端的参数
    private KProgressHUD hud;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_topic;
    }

    public static CreateTopicFragment newInstance() {
        return new CreateTopicFragment();
    }

    /**
     * initView must run before initData, because initData uses mPresenter and mTopicAdapter, and
     * both are created in initView.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        initView();
        initData();
    }

    private void initView(){
        // The presenter is not kept here; mPresenter is filled through setPresenter.
        new CreateTopicPresenter(this);
        hud = new KProgressHUD(getContext());

        // MaxEditTextWatcher is given 0 and 60 with the topic field, and its callback below runs
        // on each edit.
        etTopic.addTextChangedListener(
                new MaxEditTextWatcher(0,
                        60,
                        getContext(),
                        etTopic,
                        null, new MaxEditTextWatcher.TextChangedCallBack() {
                    @Override
                    public void changed(Editable editable) {
                        // The text is trimmed, so an entry of only spaces counts as empty. In that
                        // case the list is hidden, any earlier create-new choice is dropped and
                        // publish is disabled.
                        mData.content = etTopic.getText().toString().trim();
                        if (TextUtils.isEmpty(mData.content)) {
                            rvTopic.setVisibility(View.GONE);
                            mData.isSelectedTopic = false;
                            commitBtnColorChange();
                        } else {
                            // The presenter can read the query back through getSearchContent.
                            // Results arrive later through the observer in showTopicListInfo.
                            mPresenter.getTopicListDataSource().onPullToRefresh();
                        }

                    }
                }));

        rvTopic.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopicAdapter = new CreateTopicAdapter();
        mTopicAdapter.setListData(mTopicList);
        rvTopic.setAdapter(mTopicAdapter);
        mTopicAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByTopicItem>() {
            @Override
            public void onItemClick(NearByTopicItem data, int position) {
                // The temporary first row means the user chose to create the typed topic: the list
                // is emptied and hidden, and isSelectedTopic turns on. Any other row opens that
                // topic's detail screen with request code 77, which is handled in
                // onActivityResult.
                if (data.isTemp){
                    mTopicList.clear();
                    mTopicAdapter.notifyDataSetChanged();
                    rvTopic.setVisibility(View.GONE);
                    mData.isSelectedTopic = true;
                    commitBtnColorChange();
                }else {
                    Intent intent = new Intent(getActivity(),TopicDetailActivity.class);
                    intent.putExtra("arg_topic_id", data.topicid);
                    startActivityForResult(intent,77);
                }
            }
        });
    }

    private void initData(){
        mPresenter.start();
        // The fragment is the lifecycle owner, so updates reach it only while it is active, and
        // onDestroy also removes the observers explicitly.
        mPresenter.getTopicListDataSource().getListLiveData().observe(this, new Observer<NearByTopicListBean>() {
            @Override
            public void onChanged(@Nullable NearByTopicListBean nearByTopicListBean) {
                showTopicListInfo(nearByTopicListBean);
            }
        });
    }

    /**
     * Results are ignored while the field is empty, so a list hidden after the text was cleared
     * stays hidden. Otherwise row 0 is always a temp item carrying the typed text and the fetched
     * topics follow, so 3 matches give 4 rows. The bean and its list are expected to be non-null
     * here.
     */
    private void showTopicListInfo(NearByTopicListBean nearByTopicListBean){
        if (!TextUtils.isEmpty(mData.content)){
            rvTopic.setVisibility(View.VISIBLE);
            mTopicList.clear();
            NearByTopicItem item = new NearByTopicItem();
            item.isTemp = true;
            item.content = mData.content;
            mTopicList.add(item);
            mTopicList.addAll(nearByTopicListBean.list);
            mTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog is built once and reused, so the last accepted position stays marked between
     * openings. Only position 0 is accepted; any other choice shows a toast, keeps the dialog open
     * and leaves showtype unchanged.
     */
    private void showDialog() {
        if (visibleDialog == null) {
            visibleDialog = new DialogMultiSelect(getContext(), "请选择可见范围", true, 0, mVisibleAreaNameArray,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position != 0) {
                                toastMsg("您的用户等级无法使用该功能");
                                return;
                            }
                            visibleDialog.setCurrentPosition(position);
                            visibleDialog.dismiss();
                            tvVisibleArea.setText(mVisibleAreaNameArray[position]);
                            mData.showtype = mVisibleAreaParamArray[position];
                        }
                    });
        }
        visibleDialog.show();
    }

    /**
     * Publish on page index 1, which is CreateTopicFragment's slot in PublishPagerAdapter, is
     * enabled only when content, gps, lname and showtype are all non-empty and the create-new row
     * has been chosen. The cover image is not part of this check.
     */
    private void commitBtnColorChange() {
        if (TextUtils.isEmpty(mData.content) || //话题
                TextUtils.isEmpty(mData.gps) ||//地址信息
                TextUtils.isEmpty(mData.lname) ||//地址名字
                TextUtils.isEmpty(mData.showtype)||//可见范围
                !mData.isSelectedTopic
                ) {
            listener.setPublishBtnStatus(1, false);
        } else {
            listener.setPublishBtnStatus(1, true);
        }
    }

    /**
     * Hands the current draft to the presenter; nothing here re-checks the fields that
     * commitBtnColorChange requires.
     */
    public void commit() {
        mPresenter.onClickCommit(mData);
    }

    /**
     * Fills the address part of mData from a list supplied by the caller. With exactly two entries
     * it uses index 0; otherwise it uses index 2, so the list needs at least three entries in that
     * case. The city and province codes are derived from the district. lname is the POI name alone
     * for city or district entries, and otherwise the city name, a middle dot, then the POI name.
     */
    public void getDefaultAddress(List<NearByLocationItemBean> address) {
        int position = 0;
        if (address.size() == 2)
            position = 0;
        else
            position = 2;
        mData.poiName = address.get(position).name;
        mData.address = address.get(position).address;
        mData.gps = address.get(position).gps;
        mData.district = address.get(position).district;
        mData.isCityOrDistrict = address.get(position).isCityOrDistrict;
        mData.city = LocationModelImpl.getInstance().getCityCode(address.get(position).district);
        mData.province = LocationModelImpl.getInstance().getProvinceCode(address.get(position).district);
        if (mData.isCityOrDistrict) {
            mData.lname = mData.poiName;
        } else {
            mData.lname = LocationModelImpl.getInstance().getCityNameNoNeedCityWord(mData.district) + " · " + mData.poiName;
        }
        tvCurrentAddress.setText(mData.lname);
    }

    @Override
    public void setResultToNearBy() {
        // Sets RESULT_OK on the host activity without finishing it.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public String getSearchContent() {
        return mData.content;
    }

    @Override
    public boolean isViewFinish() {
        // A fragment with no activity counts as finished, so callers can avoid touching the UI
        // after detach.
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void showHud() {
        // hud is created in initView; the null check covers calls that arrive before that.
        if (hud!=null){
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud!=null){
            hud.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(CreateTopicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick({R.id.img_topic_cover, R.id.img_del, R.id.rl_visible_area, R.id.rl_current_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_topic_cover:
                MatissePhotoHelper.selectFragmentPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.img_del:
                // Deleting the cover restores the add-cover image and drops the chosen path. The
                // publish check is re-run, although it does not look at the image.
                imgDel.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.mipmap.fengmian_add_ico_fujin).into(imgTopicCover);
                mData.imagePathList = null;
                commitBtnColorChange();
                break;
            case R.id.rl_visible_area:
                showDialog();
                break;
            case R.id.rl_current_address:
                // Passes the current address so the picker starts from it, using request code 10.
                // The poitype string is passed along unchanged.
                Intent intent = new Intent(getContext(), LocationCurrentActivity.class);
                intent.putExtra("result_poi_name",mData.poiName);
                intent.putExtra("result_poi_address",mData.address);
                intent.putExtra("result_gps", mData.gps);
                intent.putExtra("arg_poitype", "120201|120302|141400|141200|170100|060101|050101|110101|150500");
                intent.putExtra("result_district", mData.district);
                intent.putExtra("result_is_city_or_district", mData.isCityOrDistrict);
                startActivityForResult(intent,10);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the photo choice, the address result (request code 10) and the topic detail result
     * (77). commitBtnColorChange runs at the end for every result, including cancels, except when
     * an empty image file causes the early return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            String path =  MatissePhotoHelper.handleReturnImagePath(data,0);
            File file = new File(path);
            // File.length returns 0 both for an empty file and for a missing one, so in either
            // case the cover stays as it was.
            if (file.length() == 0) {
                ToastUtil.toastCenter(
                        getContext(),
                        getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }else {
                List<String> newpaths = new ArrayList<>();
                newpaths.add(path);
                mData.imagePathList = newpaths;
                Glide.with(getContext()).load(path).into(imgTopicCover);
                imgDel.setVisibility(View.VISIBLE);
            }
        }
        // Uses the same address steps as getDefaultAddress but reads the extras returned by
        // LocationCurrentActivity. A missing boolean extra defaults to false, which gives the
        // city-plus-POI form of lname.
        if (requestCode==10&&resultCode==Activity.RESULT_OK){
            mData.poiName = data.getStringExtra("result_poi_name");
            mData.address = data.getStringExtra("result_poi_address");
            mData.gps = data.getStringExtra("result_gps");
            mData.district = data.getStringExtra("result_district");
            mData.isCityOrDistrict = data.getBooleanExtra("result_is_city_or_district", false);
            mData.city = LocationModelImpl.getInstance().getCityCode(mData.district);
            mData.province = LocationModelImpl.getInstance().getProvinceCode(mData.district);
            if (mData.isCityOrDistrict){
                mData.lname = mData.poiName;
            }else {
                mData.lname = LocationModelImpl.getInstance().getCityNameNoNeedCityWord(mData.district) + " · " + mData.poiName;
            }
            tvCurrentAddress.setText(mData.lname);
        }

        // Coming back from a topic detail with OK reloads the suggestion list for the current
        // text.
        if (requestCode == 77&&resultCode==Activity.RESULT_OK){
            mPresenter.getTopicListDataSource().onPullToRefresh();
        }
        commitBtnColorChange();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInfoChangeListener; the reference is then stored through
        // a cast to NearByPublishActivity.
        if (!(context instanceof FragmentInfoChangeListener)) {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }
        listener = (NearByPublishActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observers registered in initData, which used this fragment as owner, from
        // the presenter's LiveData.
        mPresenter.getTopicListDataSource().getListLiveData().removeObservers(this);
    }
}
