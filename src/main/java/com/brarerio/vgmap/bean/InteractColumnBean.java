/*
 * Holds a list of columns, each with a name, a column value and a colour given as both RGB and hex
 * strings.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class InteractColumnBean extends BaseResponseBean {


    public List<ListBean> list;

    public static class ListBean {
        public String columncolorRGB;

        public String columnname;
        public String columncolorHEX;

        public String column;

    }
}
