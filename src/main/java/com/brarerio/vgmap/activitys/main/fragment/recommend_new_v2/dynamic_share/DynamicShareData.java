/*
 * Builds the link, title, summary and logo for sharing four kinds of posts, all from one
 * TabCircleBean.ListBean that a constructor makes through DynamicShareMapper. Each getter replaces
 * mShareInfoData with a new ShareInfoData and checks the id its link needs: dyid, or cid for the
 * call share. If that id is empty, it shows a retry toast and returns null. Otherwise it appends
 * ids and names as query parameters to a fixed page address, takes the title and summary from the
 * content and names, and picks a logo from the post's images or video cover, with a fallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.dynamic_share;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.bean.StudentCallDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.utils.ToastUtil;

public class DynamicShareData implements IDynamicShareData
{
    /**
     * Reset by every getter, so it holds only the result of the latest call.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();
    //传入数据
    private TabCircleBean.ListBean data;

    /**
     * Set once here and read by every getter; rbilogo and rbioname are passed separately and later
     * serve as the logo fallback and as the name in links and titles.
     */
    public DynamicShareData(OrgDynamicDetailBean.ListBean orgDynamicData, String rbilogo, String rbioname)
    {
        data = DynamicShareMapper.transOrgDynamicToTabCircle(orgDynamicData, rbilogo, rbioname);
    }

    /**
     * From this source only the call share finds the fields it needs; the dynamic getters read
     * dyid, which the mapper leaves unset.
     */
    public DynamicShareData(StudentCallDetailBean.MapBean mStudentCallData)
    {
        data = DynamicShareMapper.transStudentCallBeanToTabCircle(mStudentCallData);
    }


    @Override
    public ShareInfoData getSharePersonalDynamicData()
    {
        mShareInfoData = new ShareInfoData();
        // An empty dyid cannot form a link, so the caller gets null and must check for it.
        if (TextUtils.isEmpty(data.dyid))
        {
            toToastMsg("请重新请求！");
            mShareInfoData = null;
        } else
        {
            // A null uname becomes an empty userName parameter, since String.concat throws on
            // null.
            mShareInfoData.shareUrl = "https://www.share-host.example/jsp/webh5/picAndVideoList_user.html"
                    .concat("?dyid=")
                    .concat(data.dyid)
                    .concat("&userName=")
                    .concat(data.uname == null ? "" : data.uname);

            // 分享标题
            if (TextUtils.isEmpty(data.content))
            {
                // Without content, the title is the fixed app-name text with uname directly in
                // front of it when present, and the summary is a fixed prompt.
                if (TextUtils.isEmpty(data.uname))
                    mShareInfoData.title = "蔚来地图";
                else
                    mShareInfoData.title = data.uname.concat("蔚来地图");

                mShareInfoData.summary = "查看更多详情";
            } else
            {
                if (TextUtils.isEmpty(data.uname))
                {
                    mShareInfoData.title = data.content;
                    mShareInfoData.summary = data.content;
                } else
                {
                    // With content, uname "A" and content "hi" give the title "A：hi"; the summary
                    // is the content alone.
                    mShareInfoData.title = data.uname.concat("：").concat(data.content);
                    mShareInfoData.summary = data.content;
                }
            }

            // Logo: the first picture for image posts, the cover for video posts, and a fixed
            // default image URL otherwise.
            if (data.isImageDynamicType())
            {
                if (TextUtils.isEmpty(data.picurl))
                {
                    mShareInfoData.logoUrl = "http://static.image-host.example/bigc/image/20190812/1_162105812454.jpg";
                } else
                {
                    String[] pics = data.picurl.split(",");
                    // split drops trailing empty strings, so a picurl made only of commas, such as
                    // ",", yields zero parts and takes the default.
                    if (pics.length < 1)
                    {
                        mShareInfoData.logoUrl = "http://static.image-host.example/bigc/image/20190812/1_162105812454.jpg";
                    } else
                    {
                        mShareInfoData.logoUrl = pics[0];
                    }
                }
            } else if (data.isVideoDynamicType())
            {
                if (TextUtils.isEmpty(data.videocover))
                {
                    mShareInfoData.logoUrl = "http://static.image-host.example/bigc/image/20190812/1_162105812454.jpg";
                } else
                {
                    mShareInfoData.logoUrl = data.videocover;
                }
            } else
            {
                mShareInfoData.logoUrl = "http://static.image-host.example/bigc/image/20190812/1_162105812454.jpg";
            }

            return mShareInfoData;
        }
        return mShareInfoData;
    }

    @Override
    public ShareInfoData getShareFightCallData()
    {
        mShareInfoData = new ShareInfoData();
        // The call share is keyed by cid, not dyid.
        if (TextUtils.isEmpty(data.cid))
        {
            toToastMsg("请重新请求！");
            mShareInfoData = null;
        } else
        {
            mShareInfoData.shareUrl =
                    "https://www.share-host.example/".concat("jsp/webh5/stdCallDetail.jsp")
                            .concat("?cid=")
                            .concat(data.cid);
            //分享摘要
            if (!TextUtils.isEmpty(data.descriptions))
            {
                mShareInfoData.summary = data.descriptions;
            } else
            {
                // The summary falls back to a fixed prompt when the call has no description.
                mShareInfoData.summary = "查看更多详情";
            }
            //分享标题
            if (TextUtils.isEmpty(data.rbioname))
            {
                mShareInfoData.title = "我为你点赞打call";
            } else
            {
                String name = data.rbioname;
                // Names longer than 8 characters are cut: "ABCDEFGHIJ" becomes "ABCDEFGH..."
                // before the fixed suffix is added.
                if (name.length() > 8)
                {
                    name = name.substring(0, 8).concat("...");
                }
                mShareInfoData.title = name.concat("，我为你点赞打call");
            }


            //分享logo
            if (TextUtils.isEmpty(data.cphoto))
            {
                // Without call photos, the organization logo is used instead.
                mShareInfoData.logoUrl = data.rbilogo;
            } else
            {
                // Only the first comma-separated photo is used; a value made only of commas falls
                // back to rbilogo.
                String[] pics = data.cphoto.split(",");
                if (pics.length < 1)
                {
                    mShareInfoData.logoUrl = data.rbilogo;
                } else
                {
                    mShareInfoData.logoUrl = pics[0];
                }
            }
        }
        return mShareInfoData;
    }

    @Override
    public ShareInfoData getShareOrgNameDynamicData()
    {
        mShareInfoData = new ShareInfoData();
        if (TextUtils.isEmpty(data.dyid))
        {
            toToastMsg("请重新请求！");
            mShareInfoData = null;
        } else
        {
            // rbiid + "" turns the id into text whatever its type; a null rbioname becomes an
            // empty orgname parameter.
            mShareInfoData.shareUrl = "https://www.share-host.example/"
                    .concat("jsp/webh5/picAndVideoList.jsp")
                    .concat("?rbiid=")
                    .concat(data.rbiid + "")
                    .concat("&dyid=")
                    .concat(data.dyid)
                    .concat("&orgname=")
                    .concat(data.rbioname == null ? "" : data.rbioname);
            // 分享标题
            String houzui = "";
            // houzui is the title prefix: the organization name, cut to 8 characters if longer,
            // plus a colon, or empty.
            if (TextUtils.isEmpty(data.rbioname))
            {
                houzui = "";
            } else
            {
                String name = data.rbioname;
                if (name.length() > 8)
                {
                    name = name.substring(0, 8).concat("...");
                }
                houzui = name.concat("：");
            }
            if (TextUtils.isEmpty(data.content))
            {
                // Name "Shop" with no content gives "Shop：" followed by the fixed app-name text;
                // with no name, the title is that text alone.
                mShareInfoData.title = houzui.concat("蔚来地图");
                mShareInfoData.summary = "查看更多详情";
            } else
            {
                mShareInfoData.title = houzui.concat(data.content);
                mShareInfoData.summary = data.content;
            }

            if (data.isImageDynamicType())
            {
                if (TextUtils.isEmpty(data.picurl))
                {
                    // Unlike the personal share, the fallbacks here use the organization logo
                    // instead of the fixed default image.
                    mShareInfoData.logoUrl = data.rbilogo;
                } else
                {
                    String[] pics = data.picurl.split(",");
                    if (pics.length < 1)
                    {
                        mShareInfoData.logoUrl = data.rbilogo;
                    } else
                    {
                        mShareInfoData.logoUrl = pics[0];
                    }
                }
            } else if (data.isVideoDynamicType())
            {
                if (TextUtils.isEmpty(data.videocover))
                {
                    mShareInfoData.logoUrl = data.rbilogo;
                } else
                {
                    mShareInfoData.logoUrl = data.videocover;
                }
            } else
            {
                mShareInfoData.logoUrl = data.rbilogo;
            }

            return mShareInfoData;
        }
        return mShareInfoData;

    }

    @Override
    public ShareInfoData getShareAtOrgDynamicData()
    {
        mShareInfoData = new ShareInfoData();
        if (TextUtils.isEmpty(data.dyid))
        {
            toToastMsg("请重新请求！");
            mShareInfoData = null;
        } else
        {
            // Same link as the organization share, but the title uses the poster's name with a
            // colon after it, both with and without content.
            mShareInfoData.shareUrl = "https://www.share-host.example/"
                    .concat("jsp/webh5/picAndVideoList.jsp")
                    .concat("?rbiid=")
                    .concat(data.rbiid + "")
                    .concat("&dyid=")
                    .concat(data.dyid)
                    .concat("&orgname=")
                    .concat(data.rbioname == null ? "" : data.rbioname);

            // 分享标题
            if (TextUtils.isEmpty(data.content))
            {
                if (TextUtils.isEmpty(data.uname))
                    mShareInfoData.title = "蔚来地图";
                else
                    mShareInfoData.title = data.uname.concat("：").concat("蔚来地图");

                mShareInfoData.summary = "查看更多详情";
            } else
            {
                if (TextUtils.isEmpty(data.uname))
                {
                    mShareInfoData.title = data.content;
                } else
                {
                    mShareInfoData.title = data.uname.concat("：").concat(data.content);

                }
                // The summary is the bare content, without the name.
                mShareInfoData.summary = data.content;

            }

            if (data.isImageDynamicType())
            {
                if (TextUtils.isEmpty(data.picurl))
                {
                    mShareInfoData.logoUrl = data.rbilogo;
                } else
                {
                    String[] pics = data.picurl.split(",");
                    if (pics.length < 1)
                    {
                        mShareInfoData.logoUrl = data.rbilogo;
                    } else
                    {
                        mShareInfoData.logoUrl = pics[0];
                    }
                }
            } else if (data.isVideoDynamicType())
            {
                if (TextUtils.isEmpty(data.videocover))
                {
                    mShareInfoData.logoUrl = data.rbilogo;
                } else
                {
                    mShareInfoData.logoUrl = data.videocover;
                }
            } else
            {
                mShareInfoData.logoUrl = data.rbilogo;
            }

            return mShareInfoData;
        }
        return mShareInfoData;

    }

    private void toToastMsg(String msg)
    {
        // Toasts go through MyApplication's context because this class holds no context of its
        // own.
        ToastUtil.toastCenter(MyApplication.getContext(), msg);
    }
}
