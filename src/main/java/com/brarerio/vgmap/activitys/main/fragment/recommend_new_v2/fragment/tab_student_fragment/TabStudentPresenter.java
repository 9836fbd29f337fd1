/*
 * Pages through nearby students for the student tab, keeping every loaded page in one list that it
 * hands to the view after each success. Each request goes through a new TabStudentModelImp, using
 * GpsManager's latitude and longitude or their defaults. pageNo runs one ahead of the last request
 * sent, and a failed request steps it back. refreshList and handRefresh both restart at page one,
 * the first by way of the view's auto refresh.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.model.TabStudentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.domain.GpsManager;

import java.util.ArrayList;
import java.util.List;

public class TabStudentPresenter implements TabStudentContract.Presenter {
    private TabStudentContract.View mView;
    /**
     * The next page to request; incremented as each request is sent, and stepped back if that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * Cleared only when the server reports current page 1, so other pages are appended in the
     * order their responses arrive.
     */
    private List<TabStudentBean.ListBean> mStudentList = new ArrayList<>();

    public TabStudentPresenter(TabStudentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getStudentList() {
        GpsManager manager = GpsManager.getInstance();
        TabStudentModelImp imp = new TabStudentModelImp();
        // Post-increment: with pageNo 3 this requests page 3 and leaves pageNo at 4.
        final int requestPage = pageNo++;
        imp.getRecommendTabStudentList(String.valueOf(manager.getLatitudeWithDefault()),
                String.valueOf(manager.getLongitudeWithDefault()), requestPage, new BaseCallback<TabStudentBean>() {
                    @Override
                    public void onSucceed(TabStudentBean bean) {
                        if (!mView.isViewFinished()) {
                            // For example currentPage 2 of totalPages 2 turns load-more off, while
                            // 1 of 3 keeps it on.
                            if (bean.pager.currentPage >= bean.pager.totalPages) {
                                mView.setLoadMoreStatus(false);
                            } else {
                                mView.setLoadMoreStatus(true);
                            }
                            // Uses the server's currentPage, not requestPage, to decide whether to
                            // start the list over.
                            if (bean.pager.currentPage == 1) {
                                mStudentList.clear();
                            }
                            if (bean.list != null) {
                                mStudentList.addAll(bean.list);
                            } else {
                                mView.toToastMsg("加载数据为空");
                            }
                            mView.setStudentLiveData(mStudentList);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Steps back only if nothing else was requested since. If page 3 fails
                        // with pageNo 4, pageNo goes back to 3. If page 4 was sent meanwhile and
                        // pageNo is 5, it stays.
                        if (pageNo == requestPage + 1) {
                            pageNo = requestPage;
                        }
                        mView.toToastMsg(msg);
                    }
                });
    }

    @Override
    public void refreshList() {
        // Sends no request itself. autoRefresh fires the view's refresh listener, which calls
        // handRefresh.
        pageNo = 1;
        mView.setAutoRefresh();
    }

    @Override
    public void handRefresh() {
        pageNo = 1;
        getStudentList();
    }
}
