/*
 * Extracts still frames from the host activity's video on a worker thread and shows them in a
 * horizontal strip whose settled item becomes the cover. getVideoCoverList reads the video path
 * and duration, grabs a frame every interval, and sends frames in batches to
 * setImageCoversListData. That method appends them to mImageCoversList on the UI thread and
 * refreshes the adapter. Between batches the list ends with a "loading_view" marker, which the
 * next batch removes.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.SettingCoverActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.constant.SettingCoverConstant;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.adapter.VideoCutOutAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCutOutFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Holds every frame delivered so far plus at most one trailing marker. It is handed to the
     * adapter as the same list object on each refresh and is changed only inside UI-thread
     * runnables.
     */
    private List<String> mImageCoversList = new ArrayList<>();

    private VideoCutOutAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Created in initView and shown by getVideoCoverList, so initView has to run first.
     */
    private KProgressHUD hud;

    public static VideoCutOutFragment newInstance() {
        Bundle bundle = new Bundle();
        VideoCutOutFragment fragment = new VideoCutOutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_cut_out;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        initView();

        initData();

    }

    private void initView() {

        mAdapter = new VideoCutOutAdapter();
        hud = HUDUtils.createLight(getContext());

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        // Pads both sides by half of the screen width minus 84dp so the first and last items can
        // scroll toward the middle; on a 1080 px screen where 84dp is 252 px, each side gets (1080
        // - 252) / 2 = 414 px.
        recyclerView.setPadding((ScreenUtil.screenWidth - DensityUtil.dp2px(84)) / 2, 0, (ScreenUtil.screenWidth - DensityUtil.dp2px(84)) / 2, 0);

        // Snaps the item nearest the centre into place once a scroll ends, so one frame sits fully
        // in view.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {

                if (mLinearLayoutManager != null) {
                    // A tap counts only on the first completely visible item, so touching a partly
                    // visible neighbour does not change the cover; the path is then read from
                    // mImageCoversList at that position.
                    if (position == mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                        if (!TextUtils.isEmpty(item)) {
                            if (mImageCoversList != null && !mImageCoversList.isEmpty())
                            setBigCoverImage(mImageCoversList.get(position));
                        }
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the first fully visible item becomes the cover;
                // NO_POSITION, returned when no item is fully visible, leaves the cover unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLinearLayoutManager != null) {
                    if (mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION)
                        setBigCoverImage(mImageCoversList.get(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()));
                }
            }
        });
    }

    private void initData() {
        getVideoCoverList();
    }

    private void setBigCoverImage(String url) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof SettingCoverActivity) {
                ((SettingCoverActivity) activity).setImageCover(url, true);
            }
        }
    }

    private void getVideoCoverList() {

        // The error paths below close this dialog through toToastMsgAndDissHud, and the first
        // delivered batch closes it in setImageCoversListData.
        hud.show();
        hud.setLabel("获取封面中");

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                // Stops early when the host is gone, since the following steps read fields from
                // the host activity.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                String videoPath = getVideoPath();
                if (TextUtils.isEmpty(videoPath)) {
                    toToastMsgAndDissHud("视频路径获取失败");
                    return;
                }

                // It is compared with num * 1000 below, so the duration is in milliseconds; zero
                // or less aborts with a toast.
                int localVideoDuration = CommonUtil.getLocalVideoDuration(videoPath);
                if (localVideoDuration <= 0) {
                    toToastMsgAndDissHud("视频时长为空");
                    return;
                }
                int num = 10;
                int interval;
                //若总时长不超过10秒，就每1秒截取一帧

                if (localVideoDuration <= num * 1000) {
                    interval = SettingCoverConstant.VIDEO_COVER_MIN_INTERVAL_TIME;
                } else {
                    interval = SettingCoverConstant.VIDEO_COVER_INTERVAL_TIME;
                }

                List<String> list = new ArrayList<>();

                // Integer division sets the frame count: with, say, a duration of 25,500 and an
                // interval of 2,000, the loop runs 12 times and requests frames at 0, 2,000 and so
                // on up to 22,000.
                for (int i = 0; i < localVideoDuration / interval; i++) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    String frameFromVideo = CommonUtil.getPointInTimeFrameFromVideoCut(videoPath, i * interval);
                    // A frame that comes back empty is dropped, and no batch is sent at that index
                    // even if it is a multiple of four.
                    if (!TextUtils.isEmpty(frameFromVideo)) {
                        list.add(frameFromVideo);
                        // Batches go out at i = 4, 8, 12 and so on. With 12 frames, the first
                        // batch carries frames 0-4 and the second 5-8, and frames 9-11 wait for
                        // the final call after the loop. Each of these batches ends with the
                        // marker.
                        if (i % 4 == 0 && i != 0) {
                            // A copy is sent because the runnable reads it later on the UI thread,
                            // while list is cleared right after this call.
                            List<String> list1 = new ArrayList<>();
                            list1.addAll(list);
                            list1.add("loading_view");
                            setImageCoversListData(list1);
                            list.clear();
                        } else if (localVideoDuration / interval <= 4 && i == localVideoDuration / interval - 1) {
                            List<String> list1 = new ArrayList<>();
                            list1.addAll(list);
                            setImageCoversListData(list1);
                            list.clear();
                        }
                    }

                }
                // The final batch clears the trailing marker, dismisses the progress dialog and
                // appends any frames gathered after the last batch of five.
                setImageCoversListData(new ArrayList<>(list));
            }
        });
    }

    private void removeLoadingItem() {
        if (mImageCoversList != null && !mImageCoversList.isEmpty() && TextUtils.equals(mImageCoversList.get(mImageCoversList.size() -1), "loading_view")) {
            mImageCoversList.remove(mImageCoversList.size() - 1);
        }
    }

    /**
     * 刷新图片数据
     *
     * @param list 新增的图片集合
     */
    private void setImageCoversListData(List<String> list) {

        // When detached, toToastMsgAndDissHud also does nothing, so the batch is dropped.
        if (getActivity() == null) {
            toToastMsgAndDissHud("加载失败");
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mImageCoversList == null) {
                    toToastMsgAndDissHud("截帧失败");
                    return;
                }
                // The first batch to arrive closes the progress dialog.
                hud.dismiss();

                // The marker comes off before new frames are appended, so it never ends up between
                // frames; an incoming batch may add a fresh one at the end.
                removeLoadingItem();

                if (list != null && !list.isEmpty()) {
                    mImageCoversList.addAll(list);
                }

                mAdapter.setListData(mImageCoversList);
                mAdapter.notifyDataSetChanged();
                // The first frame becomes the cover only while the host has no saved cover path,
                // so an existing cover is not replaced; this check repeats on every batch.
                if (TextUtils.isEmpty(getVideoCoverPath()) && mImageCoversList != null && !mImageCoversList.isEmpty())
                setBigCoverImage(mImageCoversList.get(0));
            }
        });
    }

    /**
     * Reads mVideoPath from the host, taken to be a SettingCoverActivity; the empty string
     * returned when detached is reported by the caller as a failed path lookup.
     */
    private String getVideoPath() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return "";
        } else {
            return ((SettingCoverActivity) activity).mVideoPath;
        }

    }

    private String getVideoCoverPath() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return "";
        } else {
            return ((SettingCoverActivity) activity).mSaveVideoCoverPath;
        }

    }

    /**
     * Called from the worker thread, so the dismiss and the toast are posted to the UI thread; an
     * empty message only dismisses the dialog, and nothing happens when the fragment is detached.
     */
    private void toToastMsgAndDissHud(String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (hud != null) {
                        hud.dismiss();
                    }

                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.toastCenter(getContext(), msg);
                    }
                }
            });
        }
    }

}
