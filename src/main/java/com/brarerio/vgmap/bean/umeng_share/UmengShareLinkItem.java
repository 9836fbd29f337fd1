/*
 * Builds link share payloads for the Umeng social SDK from organisation, enterprise, job,
 * recruit-list and dynamic beans, or from plain strings. Each static newInstance overload fills
 * the public fields url, title, desc, logoUrl, titleUrl and siteUrl. Several of them branch on the
 * platform code (1 QQ, 2 WeChat moments, 3 QZone, 4 system share, 5 QQ favourites per the javadoc)
 * and often cut title to 40 and desc to 50 characters plus "...", except for system share. Some
 * overloads read login and identity state from the UserRepository singleton. getUMMedia later
 * turns url, title, desc and logoUrl into a UMWeb.
 */
package com.brarerio.vgmap.bean.umeng_share;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list.recriut_listdata.RecuitShareListData;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describe: 点击分享视频，发现动态，职位发布，机构主页，职位分享，二维码分享的分享参数
 */

public class UmengShareLinkItem implements IShareParams {
    public String url;//自己的HomePageUrl
    public String desc;
    public String title;
    public String logoUrl;
    public String siteUrl;
    public String titleUrl;
    /**
     * Platform code passed to every factory; the branches compare it against 1 to 5.
     */
    public int sharePlantform;
    public UMImage mUMImage;
    @DrawableRes
    public int logo;    //logo图片资源

    /**
     * sharePlantform 分享平台
     * sharePlantform = 1;//分享到QQ
     * sharePlantform = 2;//分享到朋友圈
     * sharePlantform = 3;//分享到空间
     * sharePlantform = 4;//分享到系统分享
     * sharePlantform = 5;//分享到添加到QQ收藏
     *
     * @param sharePlantform
     * @param logoUrl
     * @return
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, Context context, String logoUrl, String homePageUrl, String desc, String fansOrOrgName) {
        // Builds the image from a bundled drawable and stores it in mUMImage; only this overload
        // sets that field.
        UMImage image = new UMImage(context, R.mipmap.map256);
        image.setThumb(new UMImage(context, R.mipmap.map256));
        final UmengShareLinkItem umengShareHomePageBean = new UmengShareLinkItem();
        umengShareHomePageBean.mUMImage = image;
        umengShareHomePageBean.sharePlantform = sharePlantform;
        umengShareHomePageBean.title = fansOrOrgName;
        // The default branch leaves only title, sharePlantform and mUMImage set, so url and desc
        // stay null.
        switch (sharePlantform) {
            case 1://SHARE_MEDIA.QQ:
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.titleUrl = homePageUrl;
                umengShareHomePageBean.siteUrl = homePageUrl;
                umengShareHomePageBean.url = homePageUrl;
                break;
            case 2://SHARE_MEDIA.WEIXIN_CIRCLE:
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.title = fansOrOrgName;
                umengShareHomePageBean.url = homePageUrl;
                umengShareHomePageBean.logoUrl = logoUrl;
                break;
            case 3://SHARE_MEDIA.QZONE:
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.url = homePageUrl;
                umengShareHomePageBean.logoUrl = logoUrl;
                break;
            case 4://系统分享
                umengShareHomePageBean.desc = fansOrOrgName.concat(homePageUrl);
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.url = homePageUrl;
                break;
            case 5://QQ收藏
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.titleUrl = homePageUrl;
                umengShareHomePageBean.siteUrl = homePageUrl;
                umengShareHomePageBean.url = homePageUrl;
                break;
            default:
                break;
        }
        return umengShareHomePageBean;

    }


    /**
     * 点击进入机构主页 打call share item
     *
     * @param sharePlantform
     * @param orgHomeUrl
     * @param orgInfoBean
     * @return
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, String orgHomeUrl, OrgDetailBean.InfoBean orgInfoBean) {
        final UmengShareLinkItem umengShareHomePageBean = new UmengShareLinkItem();
        umengShareHomePageBean.sharePlantform = sharePlantform;
        String desc = "";
        // The call-list page is matched with endsWith, the credit-list page with equals. For any
        // other URL desc stays "", and the title-based branches below then get an empty title.
        if (orgHomeUrl.endsWith("https://www.orgmap.example/jsp/webh5/app_mapOrgCallList.jsp")) {
            desc = orgInfoBean.rbioname + "：你为我们打call，我为你们自豪！";
        } else if (orgHomeUrl.equals("https://www.orgmap.example/jsp/webh5/app_mapOrgCreditList.jsp")) {
            desc = orgInfoBean.rbioname + "：我们和" + orgInfoBean.creditnum + "家信用担保机构一起为您真诚服务！";
        }
        // String.concat throws on a null argument, so rbilogosurl, identificationtype and orgid
        // must be non-null. Numeric fields pass through String.valueOf.
        String url = orgHomeUrl.concat("?rbiid=")
                .concat(String.valueOf(orgInfoBean.rbiid))
                .concat("&orgLogo=")
                .concat(orgInfoBean.rbilogosurl)
                .concat("&remarklev=")
                .concat(String.valueOf(orgInfoBean.remarklev))
                .concat("&callNum=")
                .concat(String.valueOf(orgInfoBean.callcount))
                .concat("&creditNum=")
                .concat(String.valueOf(orgInfoBean.creditnum))
                .concat("&identificationtype=")
                .concat(orgInfoBean.identificationtype)
                .concat("&orgid=")
                .concat(orgInfoBean.orgid);
        final String rbioname = orgInfoBean.rbioname;

        // System share puts the link inside the text and sets no url field. Every other platform
        // gets the link as url and a title taken from desc.
        if (4 == sharePlantform) {//系统分享
            umengShareHomePageBean.title = rbioname;
            umengShareHomePageBean.desc = desc + " " + url;
            umengShareHomePageBean.logoUrl = orgInfoBean.rbilogosurl;
        } else if (1 == sharePlantform) {//SHARE_MEDIA.QQ
            // The title is cut to 40 characters and "..." is added, e.g. a 45-character desc
            // becomes 43 characters; desc itself is left whole.
            if (desc.length() > 40) {
                umengShareHomePageBean.title = desc.substring(0, 40) + "...";
            } else {
                umengShareHomePageBean.title = desc;
            }
            umengShareHomePageBean.url = url;
            umengShareHomePageBean.desc = "";
            umengShareHomePageBean.logoUrl = orgInfoBean.rbilogosurl;
            umengShareHomePageBean.titleUrl = url;
            umengShareHomePageBean.siteUrl = url;
        } else if (5 == sharePlantform) {//QQ收藏
            if (desc.length() > 40) {
                umengShareHomePageBean.title = desc.substring(0, 40) + "...";
            } else {
                umengShareHomePageBean.title = desc;
            }
            umengShareHomePageBean.url = url;
            umengShareHomePageBean.desc = "查看更多详情";
            umengShareHomePageBean.logoUrl = orgInfoBean.rbilogosurl;
            umengShareHomePageBean.titleUrl = url;
            umengShareHomePageBean.siteUrl = url;
        } else if (2 == sharePlantform) {//SHARE_MEDIA.WEIXIN_CIRCLE
            if (desc.length() > 40) {
                umengShareHomePageBean.title = desc.substring(0, 40) + "...";
            } else {
                umengShareHomePageBean.title = desc;
            }
            umengShareHomePageBean.desc = "查看更多详情";
            umengShareHomePageBean.url = url;
            umengShareHomePageBean.logoUrl = orgInfoBean.rbilogosurl;
        } else {//其他平台
            if (desc.length() > 40) {
                umengShareHomePageBean.title = desc.substring(0, 40) + "...";
            } else {
                umengShareHomePageBean.title = desc;
            }
            umengShareHomePageBean.desc = "";
            umengShareHomePageBean.logoUrl = orgInfoBean.rbilogosurl;
            umengShareHomePageBean.url = url;
        }

        return umengShareHomePageBean;
    }

    /**
     * @param sharePlantform
     * @param logoUrl
     * @param url
     * @param desc
     * @param title
     * @return
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, String logoUrl, String url, String desc, String title, ArrayList<String> introduces) {
        final UmengShareLinkItem umengShareHomePageBean = new UmengShareLinkItem();
        umengShareHomePageBean.sharePlantform = sharePlantform;
        // Picks desc in order: the explicit desc, always cut to 50 plus "..." even for platform 4;
        // then the first non-empty introduce, cut only when the platform is not 4; otherwise
        // "查看更多详情".
        if (!TextUtils.isEmpty(desc)) {
            if (desc.length() > 50)
                desc = desc.substring(0, 50) + "...";
        } else if (TextUtils.isEmpty(desc) && introduces != null && introduces.size() != 0) {
            desc = getOrgInfomationFirstImgdes(introduces);
            if (TextUtils.isEmpty(desc)) {
                desc = "查看更多详情";
            } else if (desc.length() > 50 && sharePlantform != 4) {
                desc = desc.substring(0, 50) + "...";
            }
        } else {
            desc = "查看更多详情";
        }
        // A null title becomes "" so that length() and concat below cannot throw.
        if (title == null) {
            title = "";
        }
        // Cuts to 40 plus "..." unless system share, e.g. a 50-character title becomes 43
        // characters.
        if (title.length() > 40 && sharePlantform != 4) {
            umengShareHomePageBean.title = title.substring(0, 40) + "...";
        } else {
            umengShareHomePageBean.title = title;
        }
        switch (sharePlantform) {
            case 1://SHARE_MEDIA.QQ:
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.titleUrl = url;
                umengShareHomePageBean.siteUrl = url;
                umengShareHomePageBean.url = url;
                break;
            case 2://SHARE_MEDIA.WEIXIN_CIRCLE:
                umengShareHomePageBean.desc = desc;
                // WeChat moments gets the uncut parameter title, which overwrites the cut value
                // set above.
                umengShareHomePageBean.title = title;
                umengShareHomePageBean.url = url;
                umengShareHomePageBean.logoUrl = logoUrl;
                break;
            case 3://SHARE_MEDIA.QZONE:
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.url = url;
                umengShareHomePageBean.logoUrl = logoUrl;
                break;
            case 4://系统分享
                // System share ignores the computed desc and uses title immediately followed by
                // url; url must be non-null here.
                umengShareHomePageBean.desc = title.concat(url);
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.url = url;
                break;
            case 5://QQ收藏
                umengShareHomePageBean.desc = desc;
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.logoUrl = logoUrl;
                umengShareHomePageBean.titleUrl = url;
                umengShareHomePageBean.siteUrl = url;
                umengShareHomePageBean.url = url;
                break;
            default:
                break;
        }
        // Runs after the switch, so the marker sequence is removed from every platform's desc,
        // including the title+url text built for platform 4.
        if (!TextUtils.isEmpty(umengShareHomePageBean.desc) && umengShareHomePageBean.desc.contains("@#$%%#@!!@#$%")) {
            umengShareHomePageBean.desc = umengShareHomePageBean.desc.replace("@#$%%#@!!@#$%", "");
        }
        return umengShareHomePageBean;
    }

    /**
     * 分享机构主页
     *
     * @param orgInfo
     * @return
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, OrgDetailBean.InfoBean orgInfo, boolean isMore) {
        final UmengShareLinkItem umengShareHomePageBean = new UmengShareLinkItem();
        umengShareHomePageBean.sharePlantform = sharePlantform;
        // A null orgInfo returns an item with only the platform set.
        if (orgInfo == null) {
            return umengShareHomePageBean;
        }

        // When logged in, the link carries the user's authId before rbiid; otherwise it starts at
        // rbiid. Both forms then get tradplattype and orgid.
        String url = UserRepository.getInstance().userIsLogin() ? "https://www.orgmap.example/jsp/webh5/app_mapOrgDetails.jsp?".concat("authId=").concat(String.valueOf(UserRepository.getInstance().getAuthId()))
                .concat("&rbiid=").concat(String.valueOf(orgInfo.rbiid)).concat("&tradplattype=dt").concat("&orgid=").concat(String.valueOf(orgInfo.orgid)) :
                "https://www.orgmap.example/jsp/webh5/app_mapOrgDetails.jsp?".concat("rbiid=").concat(String.valueOf(orgInfo.rbiid)).concat("&tradplattype=dt").concat("&orgid=").concat(String.valueOf(orgInfo.orgid));
        url = url
                .concat("&type=01")
                .concat("&callshare=01");
        String title = orgInfo.rbioname;
        // Title priority: a non-empty slogan ("name | slogan"); else the call text when the user
        // has org identity and isMore is true, or has sale identity; else the bare name.
        if (!TextUtils.isEmpty(orgInfo.slogan)) {
            title = title.concat(" | ").concat(orgInfo.slogan);
        } else if ((UserRepository.getInstance().isOrgIdenty() && isMore) ||
                UserRepository.getInstance().isHasSaleIdentity()) {
            title = title.concat("，我为你点赞打call");
            url += "&callshare=01";
        }
        // isMore adds the current uid to the link. This happens before url is stored, so titleUrl
        // and siteUrl get it too.
        if (isMore) {
            url = url
                    .concat("&uid=")
                    .concat(String.valueOf(UserRepository.getInstance().getUid()));
        }
        umengShareHomePageBean.url = url;
        if (title.length() > 40 && sharePlantform != 4) {
            umengShareHomePageBean.title = title.substring(0, 40) + "...";
        } else {
            umengShareHomePageBean.title = title;
        }
        umengShareHomePageBean.logoUrl = orgInfo.rbilogosurl;
        String desc = "";
        // Description priority: the introduction text, then the first image description from
        // rbiintroductionpicurldesc, then "点击查看更多".
        if (!TextUtils.isEmpty(orgInfo.rbiintroduction)) {
            desc = orgInfo.rbiintroduction;
        } else {
            if (!TextUtils.isEmpty(CommonUtil.getFirstImgaeDes(orgInfo.rbiintroductionpicurldesc))) {
                desc = CommonUtil.getFirstImgaeDes(orgInfo.rbiintroductionpicurldesc);
            } else {
                desc = "点击查看更多";
            }
        }
        if (desc != null && desc.length() > 50 && sharePlantform != 4) {
            desc = desc.substring(0, 50).concat("...");
        }
        umengShareHomePageBean.titleUrl = url;
        umengShareHomePageBean.siteUrl = url;
        // System share rebuilds desc with the same priority as the title but with the link
        // appended, then clears url. titleUrl and siteUrl still hold the link.
        if (sharePlantform == 4) {
            if (!TextUtils.isEmpty(orgInfo.slogan)) {
                umengShareHomePageBean.desc = orgInfo.rbioname.concat("|").concat(orgInfo.slogan).concat(" " + url);
            } else if ((UserRepository.getInstance().isOrgIdenty() && isMore) ||
                    UserRepository.getInstance().isHasSaleIdentity()) {
                umengShareHomePageBean.desc = orgInfo.rbioname.concat("，我为你点赞打call").concat(url + "");
            } else {
                umengShareHomePageBean.desc = "分享".concat(orgInfo.rbioname).concat("机构主页: ").concat(url);
            }

            umengShareHomePageBean.url = null;
        } else {
            umengShareHomePageBean.desc = desc;
        }
        return umengShareHomePageBean;
    }

    /**
     * 机构分享
     *
     * @param infoBean
     * @return
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, OrgDetailBean.InfoBean infoBean) {
        // Works like the organisation-homepage overload, but for the enterprise page. It has no
        // login or uid handling, and infoBean.isMyOrg() takes the place of isMore.
        final UmengShareLinkItem umengShareHomePageBean = new UmengShareLinkItem();
        umengShareHomePageBean.sharePlantform = sharePlantform;
        if (infoBean == null) {
            return umengShareHomePageBean;
        }
        // Builds the enterprise link from rbiid plus fixed type and tradplattype parameters. "" +
        // rbiid turns the id into a string even when it is null.
        String url = "https://api.orgmap.example/"
                .concat("jsp/webh5/enterprise/app_enterpriseHomePage.html")
                .concat("?rbiid=").concat("" + infoBean.rbiid)
                .concat("&")
                .concat("type=01")
                .concat("&tradplattype=dt");
        String title = infoBean.rbioname;
        if (!TextUtils.isEmpty(infoBean.slogan)) {
            title = title.concat(" | ").concat(infoBean.slogan);
        } else if ((UserRepository.getInstance().isOrgIdenty() && infoBean.isMyOrg()) || UserRepository.getInstance().isHasSaleIdentity()) {
            title = title.concat("，我为你点赞打call");
        }
        umengShareHomePageBean.url = url;
        if (title.length() > 40 && sharePlantform != 4) {
            umengShareHomePageBean.title = title.substring(0, 40) + "...";
        } else {
            umengShareHomePageBean.title = title;
        }
        umengShareHomePageBean.logoUrl = infoBean.rbilogosurl;
        String desc = "";
        if (!TextUtils.isEmpty(infoBean.rbiintroduction)) {
            desc = infoBean.rbiintroduction;
        } else {
            if (!TextUtils.isEmpty(CommonUtil.getFirstImgaeDes(infoBean.rbiintroductionpicurldesc))) {
                desc = CommonUtil.getFirstImgaeDes(infoBean.rbiintroductionpicurldesc);
            } else {
                desc = "点击查看更多";
            }
        }
        if (desc != null && desc.length() > 50 && sharePlantform != 4) {
            desc = desc.substring(0, 50).concat("...");
        }
        umengShareHomePageBean.titleUrl = url;
        umengShareHomePageBean.siteUrl = url;
        if (sharePlantform == 4) {
            if (!TextUtils.isEmpty(infoBean.slogan)) {
                umengShareHomePageBean.desc = infoBean.rbioname.concat("|").concat(infoBean.slogan).concat(" " + url);
            } else if ((UserRepository.getInstance().isOrgIdenty() && infoBean.isMyOrg()) || UserRepository.getInstance().isHasSaleIdentity()) {
                umengShareHomePageBean.desc = infoBean.rbioname.concat("，我为你点赞打call").concat(url + "");
            } else {
                umengShareHomePageBean.desc = "分享".concat(infoBean.rbioname).concat("企业主页: ").concat(url);
            }

            umengShareHomePageBean.url = null;
        } else {
            umengShareHomePageBean.desc = desc;
        }
        return umengShareHomePageBean;
    }

    /**
     * Job posting share: the platform code is stored but does not change any content, and titleUrl
     * and siteUrl are not set.
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, JobBean.ListBean bean) {
        final UmengShareLinkItem umengShareLinkItem = new UmengShareLinkItem();
        umengShareLinkItem.sharePlantform = sharePlantform;
        if (bean == null) {
            return umengShareLinkItem;
        } else {
            String url = "https://api.orgmap.example/jsp/webh5/enterprise/app_recruitDetails.html" + "?rbiid=" + bean.rbiid + "&jobid=" + bean.jobid;
            // Empty title and description fall back to placeholder texts, so the shared title is
            // always "name招聘:" plus something.
            String title = TextUtils.isEmpty(bean.title) ? "暂无职位" : bean.title;
            String desc = TextUtils.isEmpty(bean.descrip) ? "暂无职位描述" : bean.descrip;
            if (TextUtils.isEmpty(bean.orglogo)) {
                // An empty logo becomes the literal "xx", so getUMMedia still receives a non-empty
                // string for the thumbnail.
                umengShareLinkItem.logoUrl = "xx";
            } else {
                umengShareLinkItem.logoUrl = bean.orglogo;
            }
            umengShareLinkItem.url = url;
            umengShareLinkItem.title = bean.rbioname + "招聘:" + title;
            umengShareLinkItem.desc = desc;
            return umengShareLinkItem;
        }
    }

    /**
     * Copies the given values as they are, with no cutting, fallbacks or null checks.
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, String link, String title, String desc, String logoUrl) {

        final UmengShareLinkItem umengShareLinkItem = new UmengShareLinkItem();
        umengShareLinkItem.sharePlantform = sharePlantform;
        umengShareLinkItem.url = link;
        umengShareLinkItem.logoUrl = logoUrl;
        umengShareLinkItem.title = title;
        umengShareLinkItem.desc = desc;
        return umengShareLinkItem;
    }

    /**
     * bean must be non-null; its fields are read without a check.
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, RecuitShareListData bean) {
        final UmengShareLinkItem umengShareLinkItem = new UmengShareLinkItem();
        umengShareLinkItem.sharePlantform = sharePlantform;
        umengShareLinkItem.url = bean.shareUrl;
        umengShareLinkItem.desc = bean.desc;
        if (TextUtils.isEmpty(bean.rbioname)) {
            umengShareLinkItem.title = "热门职位招聘，我们不看经验看潜力，欢迎推荐！";
        } else {
            umengShareLinkItem.title = bean.rbioname + "热门职位招聘，我们不看经验看潜力，欢迎推荐！";
        }

        if (TextUtils.isEmpty(bean.logoUrl)) {
            umengShareLinkItem.logoUrl = "xx";
        } else {
            umengShareLinkItem.logoUrl = bean.logoUrl;
        }
        return umengShareLinkItem;
    }

    /**
     * Shares an organisation's dynamic. A null bean or a null map returns an item with only the
     * platform set.
     */
    public static UmengShareLinkItem newInstance(int sharePlantform, OrgDynamicDetailBean orgDynamicDetailBean) {
        final UmengShareLinkItem umengShareLinkItem = new UmengShareLinkItem();
        umengShareLinkItem.sharePlantform = sharePlantform;
        if (orgDynamicDetailBean == null || orgDynamicDetailBean.map == null) {
            return umengShareLinkItem;
        }
        String shareurl = "https://www.orgmap.example/jsp/webh5/picAndVideoList.jsp".concat("?rbiid=").concat(String.valueOf(orgDynamicDetailBean.map.rbiid));
        if (orgDynamicDetailBean.list != null && !orgDynamicDetailBean.list.isEmpty()) {
            // Only the first list item's dyid goes into the link, so the share points at that
            // single dynamic.
            shareurl = shareurl.concat("&dyid=").concat(orgDynamicDetailBean.list.get(0).dyid);
        }
        umengShareLinkItem.url = shareurl;
        final String rbioname = orgDynamicDetailBean.map.rbioname;
        // map.rbioname must be non-null. It is cut to 40 plus "..." unless system share.
        if (rbioname.length() > 40 && sharePlantform != 4) {
            umengShareLinkItem.title = rbioname.substring(0, 40) + "...";
        } else {
            umengShareLinkItem.title = rbioname;
        }
        // With an empty list the item is returned before desc, logoUrl, titleUrl and siteUrl are
        // set, leaving them null.
        if (orgDynamicDetailBean.list == null || orgDynamicDetailBean.list.size() < 1) {
            return umengShareLinkItem;
        }

        String desc = TextUtils.isEmpty(orgDynamicDetailBean.list.get(0).content) ? "查看更多详情" : orgDynamicDetailBean.list.get(0).content;
        umengShareLinkItem.desc = desc;

        String icon = TextUtils.isEmpty(orgDynamicDetailBean.map.rbilogosurl) ? "" : orgDynamicDetailBean.map.rbilogosurl;
        umengShareLinkItem.logoUrl = icon;
        umengShareLinkItem.titleUrl = shareurl;
        umengShareLinkItem.siteUrl = shareurl;
        return umengShareLinkItem;
    }

    /**
     * Returns the first entry that is neither null nor empty, in list order, or "" if there is
     * none. For ["", null, "A", "B"] it returns "A".
     */
    private static String getOrgInfomationFirstImgdes(@NonNull List<String> introduces) {
        Iterator<String> iterator = introduces.iterator();
        String introduce = "";
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (!TextUtils.isEmpty(s)) {
                introduce = s;
                break;
            }
        }
        return introduce;
    }

    /**
     * Only url, title, desc and logoUrl feed the UMWeb; the thumbnail is a UMImage loaded from the
     * logoUrl string.
     */
    @Override
    public BaseMediaObject getUMMedia(Context context) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        UMImage umImage = new UMImage(context, logoUrl);
        umWeb.setThumb(umImage);
        umWeb.setDescription(desc);
        return umWeb;
    }

    @Override
    public int getSharePlantform() {
        return sharePlantform;
    }
}
