/*
 * Supplies the label choices for the editor from CategoryUtil's category map. The map is copied
 * into the shared categoryList, and random suggestions and name search results are drawn from that
 * list. Both public lookups fill categoryList first when it is empty. Both also set viewType on
 * the shared bean objects themselves, so a later call can change a bean that an earlier result
 * still holds.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.util;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditLabelUtil {
    public static Map<String, String> map = CategoryUtil.getCategoryMaps();
    public static List<EditLabelBean.ListBean> categoryList = new ArrayList<>();

    /**
     * Adds one bean per map entry, with the key as lid and the value as lname. It never clears the
     * list first, so callers invoke it only while the list is empty.
     */
    public static void getChangeBranchLabels() {
        if (map == null) map = CategoryUtil.getCategoryMaps();
        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            EditLabelBean.ListBean bean = new EditLabelBean.ListBean();
            bean.lid = (String) entry.getKey();
            bean.lname = (String) entry.getValue();
            categoryList.add(bean);
        }
    }

    public static List<EditLabelBean.ListBean> getThirtyRandomLabel(List<EditLabelBean.ListBean> list) {
        if (categoryList == null || categoryList.size() == 0) {
            getChangeBranchLabels();
        }
        // The loop below stops once 30 labels are kept. For example, if 5 of the 50 picks are
        // already owned, the first 30 unowned picks are kept and the rest go unused.
        int[] ints = randomSet(0, categoryList.size(), 50);
        List<EditLabelBean.ListBean> beans = new ArrayList<>();
        // If more than 20 of the 50 picks are already owned, ints runs out and fewer than 30
        // labels are returned.
        for (int i = 0; beans.size() < 30 && i < ints.length; i++) {
            EditLabelBean.ListBean item = categoryList.get(ints[i]);
            // indexOf relies on ListBean.equals, so a category counts as owned when its id or its
            // name matches an entry in list.
            if (list == null || list.indexOf(item) == -1) {
                item.viewType = 4;
                beans.add(item);
            }
        }
        return beans;
    }

    public static List<EditLabelBean.ListBean> getSearchResult(String searchWord, List<EditLabelBean.ListBean> list) {
        if (categoryList == null || categoryList.size() == 0) {
            getChangeBranchLabels();
        }
        // A null list returns null rather than an empty result.
        if (list == null) {
            return null;
        }
        List<EditLabelBean.ListBean> beans = new ArrayList<>();
        for (EditLabelBean.ListBean bean : categoryList) {
            // The match is a case-sensitive substring test, so searching "ca" finds "cafe" but not
            // "Cafe".
            if (bean.lname.contains(searchWord)) {
                if (list.indexOf(bean) == -1) {
                    bean.viewType = 4;
                } else {
                    bean.viewType = 2;
                }
                // Because equality is by id or name, this skips a category whose id or name
                // repeats one already matched.
                if (beans.indexOf(bean) == -1)
                    beans.add(bean);
            }
        }
        return beans;
    }

    // Returns n distinct random integers in [min, max)
    public static int[] randomSet(int min, int max, int n) {
        Set<Integer> set = new HashSet<>();
        int[] rst = new int[n];
        do {
            // Math.random() lies in [0,1), so tmp runs from min to max-1. For example, with min 0
            // and max 10, a draw of 0.99 gives 9.
            int tmp = (int) (Math.random() * (max - min)) + min;
            set.add(tmp);
        } while (set.size() < n);
        int j = 0;

        // The order of rst follows HashSet iteration, not the order in which the numbers were
        // drawn.
        for (Iterator iterator = set.iterator(); iterator.hasNext(); j++) {
            rst[j] = (Integer) iterator.next();
        }
        return rst;
    }
}
