/*
 * Loads the category tree once from two asset JSON files and answers lookups against it: id to
 * name, name to id, parent and child beans, and display strings built from comma-separated id
 * lists. The static initializer parses cate.txt into parent (DescBean) and child (HobbiesBean)
 * levels and fills several lookup maps from them, and parses categories.txt into a separate
 * id-to-name map. The public lookup methods then read only these static fields. Loading reads
 * assets through MyApplication.instance, so the class should first be touched after that instance
 * is set; otherwise the reads fail, the lists stay null and every map stays empty. The remaining
 * methods estimate tag widths and pick icons by id.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.bean.CategoriesBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryUtil {

    /**
     * Raw parse of cate.txt; null when the asset could not be read, since Gson returns null for
     * null input.
     */
    private static List<CateV2Bean> bigCategoryBeans = null;
    private static List<CategoriesBean> categoryBeans = null;


    /**
     * Parent lid to its bean, filled only from cate.txt.
     */
    private static Map<String, CateV2Bean.DescBean> fatCategoryMaps = new HashMap<>();
    private static Map<String, CateV2Bean.DescBean.HobbiesBean> subCategoryMaps = new HashMap<>();
    /**
     * lid to lname for both parent and child levels in one namespace; a later duplicate lid
     * overwrites the earlier entry.
     */
    private static Map<String, String> categoryMaps = new HashMap<>();
    //lname对lid
    private static Map<String, String> categoryMaps2 = new HashMap<>();

    /**
     * lid to lname from categories.txt only, kept apart from categoryMaps and exposed through
     * getCategoryMaps.
     */
    private static Map<String, String> littleCategoryMap  = new HashMap<>();

    static {
        // Each parse gets its own TypeToken subclass so Gson can see the generic List element
        // type.
        bigCategoryBeans = new Gson().fromJson(getJsonFromAssets("cate.txt"), new TypeToken<List<CateV2Bean>>() {
        }.getType());
        categoryBeans = new Gson().fromJson(getJsonFromAssets("categories.txt"), new TypeToken<List<CategoriesBean>>() {
        }.getType());
        if (bigCategoryBeans != null) {
            for (CateV2Bean bigCateV2Bean : bigCategoryBeans) {
                List<CateV2Bean.DescBean> desc = bigCateV2Bean.desc;
                // desc and hobbies are iterated without null checks, so each parsed entry must
                // carry both lists, even if empty.
                for (CateV2Bean.DescBean fatCbean : desc) {
                    fatCategoryMaps.put(fatCbean.lid, fatCbean);
                    categoryMaps.put(fatCbean.lid, fatCbean.lname);
                    // Reverse map: when two entries share an lname, the one visited last is what
                    // getCategoryId returns.
                    categoryMaps2.put(fatCbean.lname, fatCbean.lid);
                    List<CateV2Bean.DescBean.HobbiesBean> hobbies = fatCbean.hobbies;
                    for (CateV2Bean.DescBean.HobbiesBean subCBean : hobbies) {
                        subCategoryMaps.put(subCBean.lid, subCBean);
                        categoryMaps.put(subCBean.lid, subCBean.lname);
                        categoryMaps2.put(subCBean.lname, subCBean.lid);
                    }
                }
            }
        }
        if (categoryBeans != null) {
            for (CategoriesBean categoriesBean : categoryBeans) {
                List<CategoriesBean.HobbiesBean> hobbiesBeans = categoriesBean.hobbies;
                for (CategoriesBean.HobbiesBean hobbiesBean : hobbiesBeans) {
                    littleCategoryMap.put(hobbiesBean.lid, hobbiesBean.lname);
                }
            }
        }
    }




    public static List<CateV2Bean> getBigCateList(){
        return bigCategoryBeans;
    }

    public static List<CategoriesBean> getCategoryBeans() {
        return categoryBeans;
    }

    /**
     * Unknown or null ids give an empty string rather than null, which the join helpers below test
     * to detect missing names.
     */
    public static String getCategoryName(String id) {
        return categoryMaps.containsKey(id) ? categoryMaps.get(id) : "";
    }


    /**
     * Joins names with the ideographic comma and cuts the trailing one, so "C01,C02" gives
     * "nameA、nameB"; null or empty input is returned unchanged.
     */
    public static String getCategoryNames(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            String[] split = ids.split(",");
            StringBuilder sb = new StringBuilder();
            for (String id : split) {
                sb.append(categoryMaps.get(id)).append("、");
            }
            String result = sb.toString();
            // 除去字符串末尾的“、”
            if (result.length() != 0) {
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
        return ids;
    }

    /**
     * Returns null, not an empty string, when the name is unknown.
     */
    public static String getCategoryId(String name) {
        return categoryMaps2.get(name);
    }

    public static boolean containsId(String id) {
        return categoryMaps.containsKey(id);
    }

    public static boolean containsName(String name) {
        // Scans every value, so the cost grows with the map size.
        return categoryMaps.containsValue(name);
    }
    public static CateV2Bean.DescBean getFatherCategoryById(String lid) {
        return fatCategoryMaps.get(lid);
    }
    public static  CateV2Bean.DescBean.HobbiesBean getChildCategoryById(String lid) {
        return subCategoryMaps.get(lid);
    }
    public static List<CateV2Bean.DescBean.HobbiesBean> getChildCategoryByFatherId(String lid) {
        return getFatherCategoryById(lid).hobbies;
    }

    /**
     * An unknown child lid gives a new empty DescBean rather than null; a known child whose flid
     * has no parent entry gives null.
     */
    public static CateV2Bean.DescBean getFatherCategoryByChildId(String lid) {
        return subCategoryMaps.containsKey(lid) ? getFatherCategoryById(getChildCategoryById(lid).flid) : new CateV2Bean.DescBean();
    }

    /**
     * Parents are checked first, so a lid present at both levels resolves to the parent bean;
     * callers must test the runtime type of the result.
     */
    public static Object getCategoryById(String lid) {
        return fatCategoryMaps.containsKey(lid) ?
                fatCategoryMaps.get(lid) :
                subCategoryMaps.containsKey(lid) ?
                        subCategoryMaps.get(lid)
                        : null;
    }
    /**
     * Joins names with a slash. The separator is skipped only while the builder is empty, so
     * unknown ids before the first known one leave no trace: "X,C01,C02" gives "nameA/nameB". If
     * no id is known the fixed placeholder is returned; null or empty input gives an empty string.
     */
    public static String getOtypeWithLine(@Nullable String otype) {
        if (TextUtils.isEmpty(otype)) {
            return "";
        } else {
            String[] arrType = otype.split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrType.length; i++) {
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append(CategoryUtil.getCategoryName(arrType[i]));
                } else {
                    builder.append("/").append(CategoryUtil.getCategoryName(arrType[i]));
                }
            }
            if (TextUtils.isEmpty(builder.toString())) {
                return "暂无机构标签";
            }
            return builder.toString();
        }

    }
    /**
     * Same joining rules as getOtypeWithLine, with a comma as separator.
     */
    public static String getOtypeWithComma(@Nullable String otype) {
        if (TextUtils.isEmpty(otype)) {
            return "";
        } else {
            String[] arrType = otype.split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrType.length; i++) {
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append(CategoryUtil.getCategoryName(arrType[i]));
                } else {
                    builder.append(",").append(CategoryUtil.getCategoryName(arrType[i]));
                }
            }
            if (TextUtils.isEmpty(builder.toString())) {
                return "暂无机构标签";
            }
            return builder.toString();
        }
    }

    /**
     * Comma-joined like getOtypeWithComma; only the placeholder for the all-unknown case differs.
     */
    public static String getRztypeWithComma(@Nullable String Rztype) {
        if (TextUtils.isEmpty(Rztype)) {
            return "";
        } else {
            String[] arrType = Rztype.split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrType.length; i++) {
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append(CategoryUtil.getCategoryName(arrType[i]));
                } else {
                    builder.append(",").append(CategoryUtil.getCategoryName(arrType[i]));
                }
            }
            if (TextUtils.isEmpty(builder.toString())) {
                return "无";
            }
            return builder.toString();
        }
    }

    /**
     * Unlike the slash and comma versions, unknown ids are skipped at every position, so
     * "C01,X,C02" gives "nameA nameB" with a single space.
     */
    public static String getOtypeWithSpace(@Nullable String otype) {
        if (TextUtils.isEmpty(otype)) {
            return "";
        } else {
            String[] arrType = otype.split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrType.length; i++) {
                if (TextUtils.isEmpty(builder.toString())) {
                    if (TextUtils.isEmpty(CategoryUtil.getCategoryName(arrType[i]))) {
                        continue;
                    }else
                    builder.append(CategoryUtil.getCategoryName(arrType[i]));
                } else {
                    if (TextUtils.isEmpty(CategoryUtil.getCategoryName(arrType[i]))) {
                        continue;
                    }
                    builder.append(" ").append(CategoryUtil.getCategoryName(arrType[i]));
                }
            }
            if (TextUtils.isEmpty(builder.toString())) {
                return "暂无机构标签";
            }
            return builder.toString();
        }
    }

    /**
     * Reads the asset line by line and concatenates without newlines, which JSON parsing
     * tolerates. Any exception, including a missing asset or an unset MyApplication.instance, is
     * printed and turned into a null result.
     */
    public static String getJsonFromAssets(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = MyApplication.instance.getResources().getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a grouped label of the form "parent | child child；parent | child". Known children are
     * collected with their names, and each distinct parent name is recorded once with its lid;
     * then, for each parent in first-seen order, every collected child under it is appended.
     */
    public static String findCategoryByOtype(String otype){
        if(TextUtils.isEmpty(otype)){
            return "暂无机构标签";
        }else {
            String string = "";
            String[] arrOtypes = otype.split(",");
            List<String> fatherNames = new ArrayList<>();
            List<String> fatherLids = new ArrayList<>();
            List<String> words = new ArrayList<>();
            List<String> wordsLids = new ArrayList<>();

            for(int i = 0; i < arrOtypes.length; i++) {
                //用子栏目的lid获取父类的名称
                CateV2Bean.DescBean fatherName = getFatherCategoryByChildId(arrOtypes[i]);
                // getFatherCategoryByChildId returns an empty DescBean with a null lid for unknown
                // lids. This branch skips those and known children whose parent is missing.
                if (fatherName == null || fatherName.lid == null) {
                    continue;
                } else {
                    String name = fatherName.lname;
                    wordsLids.add(arrOtypes[i]);
                    words.add(CategoryUtil.getCategoryName(arrOtypes[i]));
                    //防止重复将相同的lid加入到列表中
                    if (fatherNames.indexOf(name) == -1) {
                        fatherNames.add(name);
                        // Only the first child seen for each parent name records that parent's
                        // lid, so fatherLids and fatherNames stay index-aligned.
                        fatherLids.add(getFatherCategoryByChildId(arrOtypes[i]).lid);
                    }
                }
            }

            // Example: ids a1,b1,a2 with a1 and a2 under A and b1 under B. fatherLids is [A, B];
            // the A pass writes "A | a1" then appends " a2", and the B pass finds no B in the
            // string and starts a new group, giving "A | a1 a2；B | b1".
            for (int j = 0; j < fatherLids.size(); j++){
                String temp = fatherLids.get(j);
                for(int m = 0; m < wordsLids.size(); m++){
                    String compareLid = getFatherCategoryByChildId(wordsLids.get(m)).lid;

                    if(TextUtils.equals(compareLid,temp)){
                        if (string.isEmpty()){
                            string = fatherNames.get(j) + " | " + words.get(m);
                        }else {
                            if(!TextUtils.isEmpty(fatherNames.get(j))) {
                                // A substring test on the whole built string decides whether this
                                // parent already has a group.
                                if (string.contains(fatherNames.get(j))) {
                                    if (!TextUtils.isEmpty(words.get(m))) {
                                        string += " " + words.get(m);
                                    }
                                } else {
                                    string += "；" + fatherNames.get(j) + " | " + words.get(m);
                                }
                            }
                        }
                    }
                }
            }
            // Any "null" text, for example from a missing lname, replaces the whole result with
            // the placeholder, as does a list with no known category.
            if(string.isEmpty() || string.contains("null")){
                return "暂无机构标签";
            }

            return string;
        }
    }


    /**
     * Fixed id-to-icon table for C01 to C24; any other id, including null, keeps the default icon.
     */
    public static int findCateImageByLid(String lid){
        int cateImage = R.mipmap.all;
        if(TextUtils.equals(lid, "C01")){
            cateImage = R.mipmap.shengxue;
        } else if(TextUtils.equals(lid,"C02")){
            cateImage = R.mipmap.coach;
        }else if(TextUtils.equals(lid,"C03")){
            cateImage = R.mipmap.xuexiao;
        }else if(TextUtils.equals(lid,"C04")){
            cateImage = R.mipmap.english;
        }else if(TextUtils.equals(lid,"C05")){
            cateImage = R.mipmap.goaboard;
        }else if(TextUtils.equals(lid,"C06")){
            cateImage = R.mipmap.language;
        }else if(TextUtils.equals(lid,"C07")){
            cateImage = R.mipmap.yueqi;
        }else if(TextUtils.equals(lid,"C08")){
            cateImage = R.mipmap.shengyue;
        }else if(TextUtils.equals(lid,"C09")){
            cateImage = R.mipmap.shuhua;
        }else if(TextUtils.equals(lid,"C10")){
            cateImage = R.mipmap.wudao;
        }else if(TextUtils.equals(lid,"C11")){
            cateImage = R.mipmap.biaoyan;
        }else if(TextUtils.equals(lid,"C12")){
            cateImage = R.mipmap.yundong;
        }else if(TextUtils.equals(lid,"C13")){
            cateImage = R.mipmap.jianshen;
        }else if(TextUtils.equals(lid,"C14")){
            cateImage = R.mipmap.wushu;
        }else if(TextUtils.equals(lid,"C15")){
            cateImage = R.mipmap.qipai;
        }else if(TextUtils.equals(lid,"C16")){
            cateImage = R.mipmap.zhili;
        }else if(TextUtils.equals(lid,"C17")){
            cateImage = R.mipmap.qinzi;
        }else if(TextUtils.equals(lid,"C18")){
            cateImage = R.mipmap.youle;
        }else if(TextUtils.equals(lid,"C19")){
            cateImage = R.mipmap.shenghuo;
        }else if(TextUtils.equals(lid,"C20")){
            cateImage = R.mipmap.xinli;
        }else if(TextUtils.equals(lid,"C21")){
            cateImage = R.mipmap.yizhi;
        }else if(TextUtils.equals(lid,"C22")){
            cateImage= R.mipmap.it;
        }else if(TextUtils.equals(lid,"C23")){
            cateImage = R.mipmap.meishu;
        }else if(TextUtils.equals(lid,"C24")){
            cateImage = R.mipmap.zhiye;
        }

        return cateImage;
    }

    /**
     * 获取兴趣标签的宽度百分比
     * @param context
     * @param id 类别id
     * @param textSize 文字大小
     * @return
     */
    public static int getInterestTagWidth(Context context,String id,int textSize){
        // Unknown ids give an empty name, so the result reflects only the base allowance.
        String name = getCategoryName(id);
        int totalWidth = ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context,24);
        // Width starts from a fixed 41dp allowance; each ASCII character adds 0.65 of the text
        // size and any other character a full text size, with textSize passed through dp2px like
        // the margins.
        int currentWidth = ViewUtils.dp2px(context,41);
        int currentTextSize = ViewUtils.dp2px(context,textSize);
        for (int i = 0; i < name.length(); i++){
            int asciiCode = name.charAt(i);
            if(asciiCode < 128){
                currentWidth += (int) (currentTextSize * 0.65);
            } else {
                currentWidth += currentTextSize;
            }
        }
        // Scaled by 10000 before the integer division so the ratio keeps precision: 504 px over
        // 1008 px gives 5000.
        return currentWidth * 10000 / totalWidth;
    }

    /**
     * Same estimate as getInterestTagWidth, but with a 14dp margin and a 9000 scale: 504 px over
     * 1008 px gives 4500.
     */
    public static int getSmpleTypeCount(Context context,String id,int textSize){
        String name = getCategoryName(id);
        int totalWidth = ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context,14);
        int currentWidth = ViewUtils.dp2px(context,41);
        int currentTextSize = ViewUtils.dp2px(context,textSize);
        for (int i = 0; i < name.length(); i++){
            int asciiCode = name.charAt(i);
            if(asciiCode < 128){
                currentWidth += (int) (currentTextSize * 0.65);
            } else {
                currentWidth += currentTextSize;
            }
        }
        return currentWidth * 9000 / totalWidth;
    }

    /**
     * 获取小类别id与名称的映射
     * @return
     */
    public static Map<String,String> getCategoryMaps() {
        // Returns the live static map, so changes made by one caller are seen by every later
        // caller.
        return littleCategoryMap;
    }

}
