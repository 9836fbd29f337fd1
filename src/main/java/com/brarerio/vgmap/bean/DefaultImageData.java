/*
 * Wraps a list of image entries, each pairing two path strings with an isDefault marker and a
 * showDelete switch.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class DefaultImageData {

    public List<ListBean> list;

    public static class ListBean {
        public String defaultPaths;
        public String defaulPath;

        public boolean isDefault;
        public boolean showDelete;

        /**
         * Leaves showDelete false. The parameter order is defaulPath first and defaultPaths
         * second, the reverse of the field declarations.
         */
        public ListBean(String defaulPath, String defaultPaths, boolean isDefault) {
            this.defaulPath = defaulPath;
            this.isDefault = isDefault;
            this.defaultPaths = defaultPaths;
        }

        public ListBean(String defaulPath, String defaultPaths, boolean isDefault, boolean showDelete) {
            this.defaulPath = defaulPath;
            this.isDefault = isDefault;
            this.defaultPaths = defaultPaths;
            this.showDelete = showDelete;
        }

        /**
         * Leaves both paths null and both flags false until the caller sets them.
         */
        public ListBean() {

        }

    }


}
