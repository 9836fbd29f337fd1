/*
 * Response bean for a notice poster that extends BaseResponseBean. It adds the poster's texts,
 * organisation details, picture URLs and per-field edit flags. Two string flags say whether the
 * logo and QR code are hidden, and the helper methods turn them into booleans.
 */
package com.brarerio.vgmap.data;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class AddNoticePosterInforData extends BaseResponseBean {
        public String title;
        public String rbilogo;
        public String rbiaddress;
        public String rbiphone;
        public String content;
        public String tecname;
        public String tecinfo;
        public String dateline;
        public String rbiotype;
        public String sectitle;
        public String rbiqrcode;
        public String posterlogoflg;
        public String posterqrcodeflg;
        public String posterlogo;
        public String posterqrcode;
        public String oname;
        public boolean timeCanEdit;
        public boolean titleCanEdit;
        public boolean contentCanEdit;
        public boolean sectitleCanEdit;
        public boolean picCanEdit;
        public String paymenttype;
        public String picurl;
        public String picsurl;
        public String type;//id
        public String otype;//机构类型 海报选择需要
        public String picJson;//图片json历史
        public List<String> picUrlsList;//图片url数组
        public List<String> picsUrlList;//图片suourl数组
        /**
         * Two lists declared together, both starting as null.
         */
        public List<String> mListPicUrls,mDefaultPicUrls;//需要添加的图片和默认图片

        public int rbiid;//id
        public int fpid;//海报id

        public static final String NO_HIDE = "00";
        public static final String HAS_HIDE = "01";

        /**
         * True only for exactly "01". A null, "00" or any other value counts as shown, since
         * TextUtils.equals accepts nulls.
         */
        public boolean logoHasHide(){
            return TextUtils.equals(posterlogoflg,HAS_HIDE);
        }

        public boolean qrcodeHasHide(){
            return TextUtils.equals(posterqrcodeflg,HAS_HIDE);
        }



}
