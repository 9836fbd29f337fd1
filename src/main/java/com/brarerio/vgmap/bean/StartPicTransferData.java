/*
 * Carries one startup ad across an Intent as a Parcelable. The public constructor fills it when
 * the ad view page is opened, Android rebuilds it through CREATOR on the receiving side, and only
 * the getters read it afterwards. writeToParcel and the Parcel constructor must handle the seven
 * fields in exactly the same order and types, because a Parcel is read back by position.
 */
package com.brarerio.vgmap.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 从网页打开开机广告浏览页（StartPicViewPagerActivity）时传递的数据
 */
public class StartPicTransferData implements Parcelable {

    private String orgid;
    private int rbiid;
    private String surl;        //开机广告图片
    private String picid;
    private String masterurl;   //原图
    private String qurl;        //二维码
    private String lurl;        //机构logo

    public StartPicTransferData(String orgid, int rbiid, String surl, String picid, String masterurl, String qurl, String lurl) {
        this.orgid = orgid;
        this.rbiid = rbiid;
        this.surl = surl;
        this.picid = picid;
        this.masterurl = masterurl;
        this.qurl = qurl;
        this.lurl = lurl;
    }

    /**
     * Reads in the order orgid, rbiid, surl, picid, masterurl, qurl, lurl. Moving or adding a
     * field here without the same change in writeToParcel shifts every later value into the wrong
     * field.
     */
    protected StartPicTransferData(Parcel in) {
        orgid = in.readString();
        rbiid = in.readInt();
        surl = in.readString();
        picid = in.readString();
        masterurl = in.readString();
        qurl = in.readString();
        lurl = in.readString();
    }

    public static final Creator<StartPicTransferData> CREATOR = new Creator<StartPicTransferData>() {
        @Override
        public StartPicTransferData createFromParcel(Parcel in) {
            return new StartPicTransferData(in);
        }

        @Override
        public StartPicTransferData[] newArray(int size) {
            return new StartPicTransferData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgid);
        dest.writeInt(rbiid);
        dest.writeString(surl);
        dest.writeString(picid);
        dest.writeString(masterurl);
        dest.writeString(qurl);
        dest.writeString(lurl);
    }

    public String getOrgid() {
        return orgid;
    }

    public int getRbiid() {
        return rbiid;
    }

    public String getSurl() {
        return surl;
    }

    public String getPicid() {
        return picid;
    }

    public String getMasterurl() {
        return masterurl;
    }

    public String getQurl() {
        return qurl;
    }

    public String getLurl() {
        return lurl;
    }
}
