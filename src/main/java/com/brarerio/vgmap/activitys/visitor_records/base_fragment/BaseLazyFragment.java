/*
 * Base fragment that inflates its layout once and keeps the root view for later view creations. It
 * binds ButterKnife on each creation and runs initData3 there. It defers initViews3 until the
 * activity is created and the fragment is visible to the user. onActivityCreated and
 * setUserVisibleHint both call onLazyLoad. Two flags make initViews3 run only once per instance,
 * whichever of those calls arrives last. For example, an off-screen pager page only sets
 * isViewPrepared in onActivityCreated, then builds its views when setUserVisibleHint(true)
 * arrives.
 */
package com.brarerio.vgmap.activitys.visitor_records.base_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.brarerio.vgmap.utils.LogUtils;

/**
 * 功能描述：基础页面懒加载页面
 */
public abstract class BaseLazyFragment extends Fragment {

    protected View rootView;
    /**
     * isLazyLoaded is never cleared, not even in onDestroyView, so initViews3 is not repeated when
     * the view is rebuilt.
     */
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕
    private boolean isLazyLoaded;
    protected Unbinder unbinder;

    //设置布局文件
    protected abstract int getLayoutResId();

    //实现布局内容 在这写
    protected abstract void initViews3();

    /**
     * Optional hook, run on every onCreateView after binding. The default does nothing.
     */
    protected void initData3(@Nullable Bundle savedInstanceState){

    };

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only the first time. Later creations return the same root view
        // and bind it again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }

        LogUtils.e("currentFragment", this.getClass().getName());
        unbinder = ButterKnife.bind(this, rootView);

        // An exception from initData3 is reported to MobclickAgent with the class name and
        // message, and is not rethrown. The root view is still returned.
        try {
            initData3(savedInstanceState);
        } catch (Exception e){
            MobclickAgent.reportError(getContext(), getClass().getName() + "发生异常:" + e.getMessage());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * True when the fragment is detached from an activity or that activity is finishing. Callers
     * use it to skip UI work after an async result.
     */
    protected boolean isViewFinish(){
        if (getActivity() == null || getActivity().isFinishing()){
            return true;
        }

        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewPrepared = true;
        onLazyLoad();
    }

    private void onLazyLoad() {
        // All three conditions must hold. Visibility alone is not enough before onActivityCreated,
        // and the flag blocks a second run.
        if(getUserVisibleHint() && isViewPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            initViews3();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onLazyLoad();
    }
}
