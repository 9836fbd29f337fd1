/*
 * List of slide images, each pairing a picture url and a second url variant with an isDefault
 * marker. The only constructor sets all three fields.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class EditMainPageBigImageData {

    public List<ListBean> list;

    public static class ListBean {
        public String slidepicurl;
        public String slidepicsurl;
        public boolean isDefault;

        public ListBean(String slidepicurl, String slidepicsurl, boolean isDefault) {
            this.slidepicurl = slidepicurl;
            this.slidepicsurl = slidepicsurl;
            this.isDefault = isDefault;
        }
    }
}
