/*
 * Models a list of poster entries in which each InfoBean carries an int type code. Depending on
 * which constructor built it, an entry also holds either a title or a list of image items,
 * optionally with a chosen flag.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean;

import com.brarerio.vgmap.bean.DefaultImageData;

import java.util.List;

public class PosterMuchBean {

    /**
     * These are the type codes for InfoBean.type, but the constructors store whatever int they
     * receive without checking it against these three.
     */
    public static final int TYPE_TEXT = 10;
    public static final int TYPE_IMAGE = 11;
    public static final int TYPE_DEFAULT = 12;
    public List<InfoBean> list;

    public static class InfoBean {
        public int type;
        public String title;
        public List<DefaultImageData.ListBean> list;
        public boolean isChooed;

        /**
         * Builds a titled entry; its list stays null and isChooed stays false.
         */
        public InfoBean(int type, String title) {
            this.type = type;
            this.title = title;
        }

        /**
         * Builds an image entry; its title stays null and isChooed stays false.
         */
        public InfoBean(int type, List<DefaultImageData.ListBean> list) {
            this.type = type;
            this.list = list;
        }

        /**
         * Builds an image entry that also records whether it is selected; its title stays null.
         */
        public InfoBean(int type,boolean isChooed, List<DefaultImageData.ListBean> list) {
            this.type = type;
            this.isChooed = isChooed;
            this.list = list;
        }
    }
}
