/*
 * Supplies at most the first two organization types. They come from CategoryUtil's cached
 * big-category list when it has items, and otherwise they are parsed with Gson from the cate.txt
 * asset.
 */
package com.brarerio.vgmap.activitys.add_org.select_cate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.List;

public class OrgTypeModel implements OrgTypeModelInterface {
    @Override
    public void getOrgTypeData(final BaseCallback<List<CateV2Bean>> callback) {
        final List<CateV2Bean> cacheBigCate = CategoryUtil.getBigCateList();

        // With a cached list of 5 items, subList(0, 2) passes items 0 and 1 as a view backed by
        // the cache. This path calls onSucceed before getOrgTypeData returns.
        if(cacheBigCate!=null&&!cacheBigCate.isEmpty()){
            List<CateV2Bean> list = cacheBigCate;
            if (list.size() > 2) {
                list = list.subList(0, 2);
            }
            callback.onSucceed(list);
        } else {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    List<CateV2Bean> cate2List = new Gson().fromJson(CommonUtil.getDataFromAssets(MyApplication.getContext(), "cate.txt"), new TypeToken<List<CateV2Bean>>() {
                    }.getType());

                    // A null parse result or an empty array ends in onError instead of onSucceed.
                    if(cate2List!=null&&cate2List.size()>0){
                        List<CateV2Bean> list = cate2List;
                        if (list.size() > 2) {
                            list = list.subList(0, 2);
                        }
                        callback.onSucceed(list);
                    }else{
                        callback.onError("数据解析失败");
                    }
                }
            });
        }
    }
}
