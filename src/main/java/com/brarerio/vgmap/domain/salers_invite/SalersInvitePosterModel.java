/*
 * Contract for loading and saving two kinds of poster settings. One is an invite poster keyed by
 * organisation id; the other is a start picture with a display window, jump URL and status. Each
 * result arrives asynchronously through a BaseCallback.
 */
package com.brarerio.vgmap.domain.salers_invite;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.SalersInvitePosterBean;
import com.brarerio.vgmap.bean.StartPictureBean;

public interface SalersInvitePosterModel {

    void getPosterSalersInvitePoster(String orgId, BaseCallback<SalersInvitePosterBean> callback);

    void getStartPicturePoster(String orgid,BaseCallback<StartPictureBean> callback);

    void savePosterSalersInvitePoster(String orgId,String imgurl, String qrcodeurl, String color, BaseCallback<BaseResponseBean> callback);

    void saveStartPicturePoster(String picurl,String starttime,String endtime,String jump_url,String status,BaseCallback<BaseResponseBean> callback);

}
