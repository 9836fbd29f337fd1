/*
 * Plain holder for share details: logo, link, title, summary, picture list and an int platform
 * code.
 */
package com.brarerio.vgmap.data;

import java.util.ArrayList;

public class ShareInfoData {
    public String logoUrl;
    public String shareUrl;
    public int sharePlantform;
    public String title;
    public String summary;
    public ArrayList<String> picList;
}
