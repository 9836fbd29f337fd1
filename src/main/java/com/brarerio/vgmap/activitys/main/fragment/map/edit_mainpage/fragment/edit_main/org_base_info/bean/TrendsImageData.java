/*
 * Carries one picked image or video item between screens; being Serializable lets a list of these
 * travel as an Intent extra, as MainCarouselActivity does with its album picks and with the list
 * returned from the trends screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean;

import java.io.Serializable;

public class TrendsImageData implements Serializable {
    //动态大图id
    public String dynpicurl;
    //动态小图id
    public String dynpicsurl;
    //视频id
    public String videoUrl;
    //item索引
    public int dataPosition;
    //预览完成之后区分图标
    public boolean hasWhite;
    //预览右上角照片个数
    public int righttopCount;
    /**
     * isChecked, hasWhite and righttopCount are set by no constructor, so they start false or 0
     * until assigned directly.
     */
    public boolean isChecked;

    public TrendsImageData() {

    }

    /**
     * Leaves videoUrl null, marking a picture-only item; MainCarouselActivity passes the same
     * local path for both picture fields and 0 as the position.
     */
    public TrendsImageData(String dynpicurl, String dynpicsurl, int dataPosition) {
        this.dynpicurl = dynpicurl;
        this.dynpicsurl = dynpicsurl;
        this.dataPosition = dataPosition;
    }

    public TrendsImageData(String dynpicurl, String dynpicsurl, String videoUrl, int dataPosition) {
        this.dynpicurl = dynpicurl;
        this.dynpicsurl = dynpicsurl;
        this.videoUrl = videoUrl;
        this.dataPosition = dataPosition;
    }
}
