/*
 * Holds the fields of a dynamic to publish as public fields with no logic;
 * ReleaseDynamicDataSource copies them into its upload request, with identity sent last.
 */
package com.brarerio.vgmap.data;

public class ReleaseDynamicData {
    /**
     * This id is held as an int, unlike the other ids here.
     */
    public int rbiid;
    public String orgid;
    public String content;
    public String picurl;
    public String picsurl;
    public String picdesc;
    public String video;
    public String viddesc;
    public String synsta;
    public String type;//发布信息分类：00- 文字信息；01-门店视频；02-图片信息
    public String rbivideo;
    public String rbiwalldescribe;
    public String rbistuintroductinopicurl;
    public String rbistuintroductionvideo;
    public String rbistuintroductionpicurldesc;
    public String videocover;
    public String identity;
    public String rbipicurl;
    public String rbipicsurl;

    public ReleaseDynamicData() {
    }
}
