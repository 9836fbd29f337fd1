/*
 * Lists the device's local photos in a grid and passes the tapped one to the host
 * SettingCoverActivity as the new cover. initView builds the adapter and click handling first.
 * initData then loads image paths on a worker thread through LocalUpLoadUtil and hands them to
 * setLocalListData, which applies them on the UI thread. The loaded list is shared: the worker
 * assigns it and the UI thread reads it.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.SettingCoverActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.constant.SettingCoverConstant;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.adpater.LocalUpLoadAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.util.LocalUpLoadUtil;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalUpLoadFragment extends BaseFragment {

    /**
     * Replaced wholesale by the background load; it becomes null when the device has no matching
     * photos.
     */
    private List<String> mLocalImagesList = new ArrayList<>();
    private LocalUpLoadAdapter mAdapter;

    /**
     * The arguments are an empty Bundle, so the fragment takes no parameters.
     */
    public static LocalUpLoadFragment newInstance() {
        Bundle bundle = new Bundle();
        LocalUpLoadFragment fragment = new LocalUpLoadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_upload;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // initView must come first because the background load ends by calling mAdapter, which
        // initView creates.
        initView();

        initData();

    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private void initView() {

        mAdapter = new LocalUpLoadAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SettingCoverConstant.LOCAL_UPLOAD_GRID_NUMBER));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // Empty paths are ignored so no blank cover is sent to the activity.
                if (!TextUtils.isEmpty(item)) {
                    setBigCoverImage(item);
                }
            }
        });
    }

    private void initData() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because it walks a media store cursor; the result can
                // be null or an empty list.
                mLocalImagesList = LocalUpLoadUtil.getLocalImagesList(getContext());
                setLocalListData();
            }
        });
    }

    private void setLocalListData() {
        // If the fragment is detached by the time loading finishes, the result is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty result leaves the grid as it was instead of clearing it.
                    if (mLocalImagesList != null && !mLocalImagesList.isEmpty()) {
                        mAdapter.setListData(mLocalImagesList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void setBigCoverImage(String url) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Only a SettingCoverActivity host receives the path; it is passed with false, while
            // VideoCutOutFragment passes true for extracted frames.
            if (activity instanceof SettingCoverActivity) {
                ((SettingCoverActivity) activity).setImageCover(url, false);
            }
        }
    }
}
