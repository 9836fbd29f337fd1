/*
 * Base fragment that inflates getLayoutId once, binds views with ButterKnife and runs the
 * initData3 hook. Exceptions from that hook are reported to analytics rather than crashing, and
 * views are unbound in onDestroyView.
 */
package com.brarerio.vgmap.base;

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

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Unbinder unbinder;

    /**
     * 获取布局文件ID
     *
     * @return id
     */
    protected abstract int getLayoutId();

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so a returning fragment reuses the same
        // inflated view and only rebinds it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        LogUtils.e("currentFragment", getClass().getName());
        unbinder = ButterKnife.bind(this, rootView);
        try {
            initData3(savedInstanceState);
        } catch (Exception e) {
            MobclickAgent.reportError(getContext(), getClass().getName() + "发生异常:" + e.getMessage());
        }
        return rootView;
    }

    protected void initData3(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * True when there is no host activity or it is finishing; check this before touching views
     * from delayed work.
     */
    protected boolean isViewFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }
}
