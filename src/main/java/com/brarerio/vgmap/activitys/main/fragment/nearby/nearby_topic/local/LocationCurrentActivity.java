/*
 * Lets the user pick a place from nearby or keyword-matched POIs and returns it to the calling
 * fragment. A caller opens the screen through start, which packs the coordinates, POI type and two
 * flags into the intent. initViews3 builds the list and search box, then initData reads those
 * extras and creates the search manager, whose listener fills the adapter. Typing in the box
 * switches between a keyword search and a search around the start point, and the shared
 * KeyWordData tells each row which text to highlight. Tapping a row puts its fields into the
 * result intent and closes the screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.adapter.LocationCurrentAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearByLocationItemBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.poi_search.IPoiSearchManager;
import com.brarerio.vgmap.domain.poi_search.PosSearchManagerImpl;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

/**
 * 选择当前位置
 */
public class LocationCurrentActivity extends BaseActivity{

    /**poi的类型*/
    public static final String ARG_POITYPE = "arg_poitype";
    /**是否显示搜索框*/
    public static final String ARG_NEED_SEARCH = "arg_need_search";
    /**poi是否需要返回地址*/
    public static final String ARG_NEDD_AREA = "arg_need_area";
    /**
     * Coordinate extras are read with getDoubleExtra; when one is absent, the current GpsManager
     * value with its default is used instead.
     */
    public static final String ARG_LA = "arg_la";
    public static final String ARG_LO = "arg_lo";
    public static final String ARG_GPS = "arg_gps";

    /**
     * Keys of the result intent built when a row is tapped; initData also reads the same keys from
     * the launching intent to restore the place chosen before.
     */
    public static final String RESULT_POI_NAME = "result_poi_name";
    public static final String RESULT_POI_ADDRESS = "result_poi_address";
    public static final String RESULT_GPS = "result_gps";
    public static final String RESULT_IS_CITY_OR_DISTRICT = "result_is_city_or_district";
    public static final String RESULT_DISTRICT = "result_district";
    public static final String RESULT_LAT = "result_lat";
    public static final String RESULT_LNG = "result_lng";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.rv_location_item)
    RecyclerView rvLocationItem;

    private double longitude,latitude;

    private IPoiSearchManager poiSearchManager;

    private LocationCurrentAdapter currentAdapter;
    /**
     * One keyword holder is shared by reference with the adapter and every view holder, so
     * changing keyWord here changes what rows highlight the next time they are bound.
     */
    private final KeyWordData mKeyWordData = new KeyWordData();

    //当前选中的item
    private final NearByLocationItemBean mSelectedItem = new NearByLocationItemBean();
    /**是否显示搜索框*/
    private boolean mNeedSearchFlg = true;
    /**是否需要返回location的地址信息*/
    private boolean mNeedAreaFlg = true;
    private String mPoiType;

    /**
     * Launches through the fragment so the result returns to that fragment's onActivityResult
     * under requestCode; la and lo become the centre of the first surrounding search.
     */
    public static void start(Fragment fragment, int requestCode, double la, double lo,
                             boolean isNeedSearch,boolean needDistrict, String poiType) {
        Intent intent = new Intent(fragment.getActivity(), LocationCurrentActivity.class);
        intent.putExtra(ARG_POITYPE, poiType);
        intent.putExtra(ARG_NEED_SEARCH, isNeedSearch);
        intent.putExtra(ARG_NEDD_AREA, needDistrict);
        intent.putExtra(ARG_LA, la);
        intent.putExtra(ARG_LO, lo);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location_current;
    }

    @Override
    protected void initViews3() {
        // initView must run before initData, because the listener created in initData writes into
        // currentAdapter; the text watcher only reaches poiSearchManager once the user types,
        // after initData has set it.
        super.initViews3();
        initView();
        initData();
    }

    private void initView(){
        currentAdapter = new LocationCurrentAdapter();
        currentAdapter.setKeyWord(mKeyWordData);
        rvLocationItem.setAdapter(currentAdapter);
        rvLocationItem.setLayoutManager(new LinearLayoutManager(this));

        // Choosing a row ends the screen, and every field of the item goes into the result with
        // RESULT_OK.
        currentAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByLocationItemBean>() {
            @Override
            public void onItemClick(NearByLocationItemBean item, int position) {
                Intent data = new Intent();
                data.putExtra(RESULT_POI_NAME,item.name);
                data.putExtra(RESULT_POI_ADDRESS, item.address);
                data.putExtra(RESULT_GPS, item.gps);

                data.putExtra(RESULT_IS_CITY_OR_DISTRICT, item.isCityOrDistrict);
                data.putExtra(RESULT_DISTRICT, item.district);
                data.putExtra(RESULT_LAT,item.lat);
                data.putExtra(RESULT_LNG, item.lng);

                setResult(RESULT_OK, data);
                // Hides the keyboard opened by the delayed call below, so it does not stay up
                // after finish.
                KeyboardUtils.hideInputForce(LocationCurrentActivity.this);
                finish();
            }
        });

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets the highlight keyword and reruns the surrounding search
                // from the launch coordinates, so the list goes back to nearby places; any other
                // text runs a keyword search instead.
                if(TextUtils.isEmpty(etSearchKey.getText().toString())){
                    mKeyWordData.keyWord = "";
                    poiSearchManager.surroundSearch(getIntent().getDoubleExtra(ARG_LO, GpsManager.getInstance().getLongitudeWithDefault()),
                            getIntent().getDoubleExtra(ARG_LA, GpsManager.getInstance().getLatitudeWithDefault()));
                }else{
                    mKeyWordData.keyWord = etSearchKey.getText().toString();
                    poiSearchManager.inputSearch(mKeyWordData.keyWord);
                }
            }
        });

        // Shows the keyboard 500 ms after setup; the isFinishing check skips this when a row was
        // already chosen or the screen is closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    KeyboardUtils.showKeyBoard(LocationCurrentActivity.this, etSearchKey);
                }
            }
        }, 500);
    }

    private void initData(){
        // Missing flags default to true, so the search box and the area lookup stay on unless the
        // caller turns them off.
        mNeedAreaFlg = getIntent().getBooleanExtra(ARG_NEDD_AREA,true);
        mNeedSearchFlg = getIntent().getBooleanExtra(ARG_NEED_SEARCH,true);
        mPoiType = getIntent().getStringExtra(ARG_POITYPE);

        if(!mNeedSearchFlg) {
            etSearchKey.setVisibility(View.GONE);
        }

        //保存传入的值
        mSelectedItem.name = getIntent().getStringExtra(RESULT_POI_NAME);
        mSelectedItem.address = getIntent().getStringExtra(RESULT_POI_ADDRESS);
        mSelectedItem.gps = getIntent().getStringExtra(RESULT_GPS);
        mSelectedItem.district = getIntent().getStringExtra(RESULT_DISTRICT);
        mSelectedItem.isCityOrDistrict = getIntent().getBooleanExtra(RESULT_IS_CITY_OR_DISTRICT,false);

        // mNeedAreaFlg and mPoiType are passed to the search manager, and results from both kinds
        // of search arrive in searchOnSuccess along with a searchType.
        poiSearchManager = new PosSearchManagerImpl(this, mNeedAreaFlg, mPoiType,
                new PosSearchManagerImpl.PoiInfoListener() {
                    @Override
                    public void searchOnSuccess(List<NearByLocationItemBean> nearByLocationItemBeens, int searchType) {
                        // Only searchType 1 (the surrounding search) gets selection handling;
                        // index 0 and 1 are read only when the result list is long enough.
                        if (searchType == 1) {//如果当前选中的不是附近地点的前2条，将当前选中的放在第3位
                            // A match with row 0 or row 1 just flags that row; otherwise a
                            // non-empty chosen name is moved to index 2. For example, with chosen
                            // B and results A, C, B, D, B is found at index 2 and removed, leaving
                            // A, C, D, and mSelectedItem is inserted at min(2, 3) = 2, giving A,
                            // C, B, D with B flagged. With an empty list it goes in at min(2, 0) =
                            // 0.
                            if (nearByLocationItemBeens.size() > 0 && TextUtils.equals(mSelectedItem.name, nearByLocationItemBeens.get(0).name)) {
                                nearByLocationItemBeens.get(0).isSelected = true;
                            } else if (nearByLocationItemBeens.size() > 1 && TextUtils.equals(mSelectedItem.name, nearByLocationItemBeens.get(1).name)) {
                                nearByLocationItemBeens.get(1).isSelected = true;
                            } else if(!TextUtils.isEmpty(mSelectedItem.name)) {
                                //2 条推荐条目后添加当前选中条目，如果附近地点已经包含了，则从列表中移除
                                mSelectedItem.isSelected = true;
                                for(int i=0;i<nearByLocationItemBeens.size();++i){
                                    if(TextUtils.equals(mSelectedItem.name, nearByLocationItemBeens.get(i).name)){
                                        // Stopping at the first match keeps the loop index valid
                                        // after the removal and leaves one row with that name
                                        // before the chosen item is put back.
                                        nearByLocationItemBeens.remove(i);
                                        break;
                                    }
                                }
                                //添加当前选中的，在第3位添加
                                nearByLocationItemBeens.add(Math.min(2, nearByLocationItemBeens.size()),mSelectedItem);
                            }
                        }

                        // Replaces the adapter's data with this result and redraws all rows, which
                        // also reapplies the keyword highlighting.
                        currentAdapter.setListData(nearByLocationItemBeens);
                        currentAdapter.notifyDataSetChanged();
                    }
                });

        // The initial load is a surrounding search; the argument order is longitude, then
        // latitude, the same as in the text watcher's call.
        poiSearchManager.surroundSearch(getIntent().getDoubleExtra(ARG_LO, GpsManager.getInstance().getLongitudeWithDefault()),
                getIntent().getDoubleExtra(ARG_LA, GpsManager.getInstance().getLatitudeWithDefault()));
    }
}
