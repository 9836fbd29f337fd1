/*
 * Holds a written need's content, a list of picture URLs or paths, and picture fields.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class WriteNeedBean extends BaseResponseBean{


    public List<String> listPicUrlOrPath;
    public String content;
    public String picsurl;
    public String picurl;
    public String picdesc;
}
