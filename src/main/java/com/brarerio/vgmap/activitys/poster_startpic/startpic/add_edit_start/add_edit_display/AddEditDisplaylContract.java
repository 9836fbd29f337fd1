/*
 * Declares the presenter's one upload call and the view operations it uses: showing and hiding
 * progress, toasting, finishing, and checking whether the screen is finishing.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * 开机报的机构展示页面
 */
public interface AddEditDisplaylContract {

    interface Presenter extends BasePresenter{

        void uploadImage(String spid, List<String> mListPicUrlOrPath);
    }

    interface View extends BaseView<Presenter>{


        void showHud();

        void disMissHud();

        void finishActivity();

        void toastMsg(String msg);

        boolean isViewFinish();
    }
}
