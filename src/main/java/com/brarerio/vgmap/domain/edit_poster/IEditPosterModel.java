/*
 * Contract for saving edited poster data and fetching the last saved version, with results
 * delivered through BaseCallback rather than return values.
 */
package com.brarerio.vgmap.domain.edit_poster;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

public interface IEditPosterModel {
    /**
     * 保存海报编辑数据
     */
    void saveEditPost(AddNoticePosterInforData addNoticePosterInforData,final BaseCallback<BaseResponseBean> callback);

    /**
     * 获取上次编辑保存的数据
     */
    void getLastSaveInfo(int fpid,int type,BaseCallback<NoticePostInfoBean> callback);
}
