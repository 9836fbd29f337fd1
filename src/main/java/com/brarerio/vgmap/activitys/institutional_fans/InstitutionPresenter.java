/*
 * Loads the organisations followed near the current location, then a breakdown of fan counts, and
 * hands both to the view. getNewConcrenList starts the chain: when the organisation list arrives
 * it calls getFansTypesCount with an empty count argument, which builds the combined list.
 * getFansTypesCountS only refreshes the three count figures. Every callback first asks
 * mView.onViewFinished() and drops the result once that returns true. Errors go no further than
 * that check.
 */
package com.brarerio.vgmap.activitys.institutional_fans;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.FansTypesCountBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.new_fantypes.NewsFansTypesModelImpl;

import java.util.ArrayList;
import java.util.List;

public class InstitutionPresenter implements InstitutionContract.Presenter{
    private InstitutionContract.View mView;

    /**
     * The presenter registers itself with the view here, so building it is all the wiring the view
     * needs.
     */
    public InstitutionPresenter(InstitutionContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    /**
     * Builds the list the view shows. A made-up first row holds the total allfanscnt + hbfanscnt,
     * and every organisation row gets allfanscnt recomputed as concerncnt + hbfanscnt. For
     * example, allfanscnt 120 and hbfanscnt 30 give a first row of 150.
     */
    private void getFansTypesCount(final NewConcrenMarketListBeans marketListBeans, String fanscnt) {
        NewsFansTypesModelImpl newsFansTypesModel = new NewsFansTypesModelImpl();
        newsFansTypesModel.getFansTypesCount(fanscnt, new BaseCallback<FansTypesCountBean>() {
            @Override
            public void onSucceed(FansTypesCountBean data) {
                if (mView.onViewFinished()) {
                    return;
                }

                // The three raw figures go to the view unchanged. The summed total is pushed
                // separately below.
                mView.setFansCounts(data.map.allfanscnt, data.map.ggfanscnt, data.map.hbfanscnt);
                NewConcrenMarketListBeans.ListBean listBean = new NewConcrenMarketListBeans.ListBean();
                listBean.allfanscnt = data.map.allfanscnt + data.map.hbfanscnt;
                listBean.rbioname = "全部机构";
                mView.setFansCount(data.map.allfanscnt + data.map.hbfanscnt);

                // The ArrayList copy holds the same ListBean objects, so the loop also changes the
                // beans inside marketListBeans.list.
                List<NewConcrenMarketListBeans.ListBean> mListData  = new ArrayList<>(marketListBeans.list);
                for (int i = 0; i < mListData.size(); i++) {
                    mListData.get(i).allfanscnt = mListData.get(i).concerncnt + mListData.get(i).hbfanscnt;
                }
                // Inserting at index 0 keeps the total row at position 0, which the selection
                // screen treats as the all-organisations choice.
                mListData.add(0, listBean);
                mView.setMyOrgList(mListData);
            }

            @Override
            public void onError(String errMsg) {
                if (mView.onViewFinished()) {
                    return;
                }
            }
        });
    }

    @Override
    public void getNewConcrenList() {
        NewsFansTypesModelImpl newsFansTypesModel = new NewsFansTypesModelImpl();
        // Latitude and longitude are turned into strings before they are sent to the model.
        newsFansTypesModel.getNewConcrenOrgList(String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()),new BaseCallback<NewConcrenMarketListBeans>() {
                    @Override
                    public void onSucceed(NewConcrenMarketListBeans data) {
                        if (mView.onViewFinished()) {
                            return;
                        }
                        // Counts are requested only after the list arrives, because the combined
                        // list needs both responses.
                        getFansTypesCount(data, "");
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (mView.onViewFinished()) {
                            return;
                        }
                    }
                });

    }

    @Override
    public void getFansTypesCountS(String count) {
        NewsFansTypesModelImpl newsFansTypesModel = new NewsFansTypesModelImpl();
        newsFansTypesModel.getFansTypesCount(count, new BaseCallback<FansTypesCountBean>() {
            @Override
            public void onSucceed(FansTypesCountBean data) {
                if (mView.onViewFinished()) {
                    return;
                }
                mView.setFansCounts(data.map.allfanscnt, data.map.ggfanscnt, data.map.hbfanscnt);
            }

            @Override
            public void onError(String errMsg) {
                if (mView.onViewFinished()) {
                    return;
                }
            }
        });
    }

    @Override
    public void start() {

    }



}
