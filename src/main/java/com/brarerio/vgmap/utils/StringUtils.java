/*
 * Static helpers for checking text and for converting image/video lists between three forms:
 * comma-separated URL strings with a JSON description array, ImageVideoData items, and
 * ImageVideoItem items. The two oldImgDataTrans methods read the stored strings and pair their
 * entries by index. Missing thumbnails fall back to the full image, and missing videos or
 * descriptions become empty text. The imgDataTrans methods go the other way and write a list's
 * fields back into such strings. Several of them replace null fields on the passed items with
 * empty strings, so the caller's items are changed as a side effect.
 */
package com.brarerio.vgmap.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * Matches zero or more ASCII digits. It is compiled once and reused by isNumeric, which
     * creates a new Matcher on each call.
     */
    static Pattern p = Pattern.compile("[0-9]*");

    //移除数组中的空文本字符串并返回新的数组
    public static String[] removeArrayEmptyTextBackNewArray(String[] s) {

        // Remaining entries keep their order in a new array, and the input array is not modified.
        // Example: {"a", null, "", "b"} gives {"a", "b"}. A string of spaces is kept, because only
        // null and "" are dropped.
        final List<String> list = Arrays.asList(s);
        final List<String> tempList = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) == null || list.get(i).equals(""))) {
                tempList.add(list.get(i));
            }
        }

        return tempList.toArray(new String[tempList.size()]);
    }


    /**
     * matches() requires the whole string to be digits. Because the pattern allows zero digits, ""
     * returns true, while "-1" or "1.5" return false.
     */
    public static boolean isNumeric(String str) {
        Matcher isNum = p.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * Each char outside 0x00–0xFF is replaced by "**", so it counts as two, and every other char
     * counts as one. Example: "ab中文" becomes "ab****", giving 6.
     */
    public static int getWordCount(@NonNull String s) {

        int length = 0;
        String temp = s.replaceAll("[^\\x00-\\xff]", "**");

        length = temp.length();
        return length;

    }

    /**
     * Uses the non-empty "text" value if there is one, otherwise the first non-empty "alt" among
     * the objects in "img", otherwise the fixed default. getString and getJSONArray throw on a
     * missing key instead of returning null. Any JSONException, including unparsable input, lands
     * in the catch and the default is returned. Example:
     * {"text":"","img":[{"alt":""},{"alt":"cat"}]} returns "cat".
     */
    public static String getShareSummary(String donateText) {

        String summary = "查看更多详情";

        if (TextUtils.isEmpty(donateText)) return summary;

        JSONObject jsonObject;
        JSONArray jsonArray;

        try {
            jsonObject = new JSONObject(donateText);

            String text = jsonObject.getString("text");

            if (!TextUtils.isEmpty(text)) {

                summary = text;

            } else {

                jsonArray = jsonObject.getJSONArray("img");

                if (jsonArray != null) {

                    for (int i = 0 ; i < jsonArray.length(); i++){

                        // Each element is re-parsed from its string form, so it must itself be a
                        // JSON object with an "alt" key, or the catch below is reached.
                        JSONObject obj = new JSONObject(jsonArray.get(i).toString());

                        String alt = obj.getString("alt");

                        if (!TextUtils.isEmpty(alt)) {

                            summary = alt;

                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return summary;
    }

    public static String getMapString(String str){

        return TextUtils.isEmpty(str)? "" : str;
    }

    /**
     * 判断是否是中文字符
     */
    public static boolean isChineseChar(char c) {
        // Only the block U+4E00–U+9FA5 counts, so other CJK blocks and CJK punctuation return
        // false.
        String s = String.valueOf(c);
        if (s.matches("[\u4e00-\u9fa5]")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmptyString(String data) {
        // Besides null and "", the literal text "null" and an empty JSON array "[]" also count as
        // empty. Whitespace-only strings do not.
        return data == null || "null".equals(data) || data.length() == 0 || "[]".equals(data);
    }


    public static String handleString(String data) {
        // Returns "" for every value isEmptyString treats as empty, otherwise the input unchanged.
        return isEmptyString(data) ? "" : data;
    }


    /**
     * Here video paths are a comma-separated list, unlike oldImgDataTransToImgData, which expects
     * a JSON array. A null or empty imgPath gives an empty list. The image count sets the item
     * count, and extra thumb, video or description entries are ignored.
     */
    public static List<ImageVideoItem> oldImgDataTransToNew(String imgPath, String thumbPath, String videoPath, String describePath) {

        List<ImageVideoItem> list = new ArrayList<>();

        if (!TextUtils.isEmpty(imgPath)) {
            // Nulls are replaced so that split and Gson below always get a string. Note that
            // "".split(",") yields one empty element.
            thumbPath = thumbPath == null ? "" : thumbPath;
            videoPath = videoPath == null ? "" : videoPath;
            describePath = describePath == null ? "[]" : describePath;


            // String.split drops trailing empty entries (for example, "a,," gives {"a"}). Indexes
            // past the shorter arrays fall into the fallback branches below.
            String[] img = imgPath.split(",");
            String[] thumb = thumbPath.split(",");
            String[] video = videoPath.split(",");

            Gson gson = new Gson();
            // Gson reads a JSON array of strings and throws on malformed JSON. A null result, as
            // for "", is replaced with an empty list on the next line.
            List<String> describe = gson.fromJson(describePath, new TypeToken<ArrayList<String>>() {
            }.getType());
            describe = describe == null ? new ArrayList<String>() : describe;

            for (int i = 0; i < img.length; i++) {
                ImageVideoItem item = new ImageVideoItem();
                item.picUrl = img[i];
                // Example: img "a,b" with thumb "ta" gives picCompressUrl "ta" for a, and for b it
                // falls back to "b" itself.
                if (i < thumb.length) {
                    item.picCompressUrl = thumb[i];
                } else {
                    item.picCompressUrl = item.picUrl;
                }

                // Example: video ",v" splits to {"", "v"}. Item 0 gets type "00". Item 1 gets "01"
                // or "02", depending on whether "v" contains one of the listed substrings.
                if (i < video.length) {
                    if (TextUtils.isEmpty(video[i])) {
                        item.type = "00";
                    } else {
                        if (video[i].contains("static.media-one.example")
                                || video[i].contains("http://static.media-two.example")
                                || video[i].contains("map8")
                                || video[i].contains("aliyuncs")) {
                            item.type = "01";
                        } else {
                            item.type = "02";
                        }
                        item.videoUrl = video[i];
                    }

                } else {
                    item.type = "00";
                    item.videoUrl = "";
                }

                if (i < describe.size()) {
                    item.desc = describe.get(i);
                } else {
                    item.desc = "";
                }

                list.add(item);
            }

        }

        return list;
    }


    /**
     * Pairs entries by index as oldImgDataTransToNew does, but reads both video and description
     * paths as JSON arrays. It sets only the four path and describe fields of each ImageVideoData.
     */
    public static List<ImageVideoData> oldImgDataTransToImgData(String imgPath, String thumbPath, String videoPath, String describePath) {

        List<ImageVideoData> list = new ArrayList<>();

        if (!TextUtils.isEmpty(imgPath)) {
            thumbPath = thumbPath == null ? "" : thumbPath;
            videoPath = videoPath == null ? "" : videoPath;
            describePath = describePath == null ? "[]" : describePath;


            String[] img = imgPath.split(",");
            String[] thumb = thumbPath.split(",");
            List<String> video;
            // Only a value that starts with [ and ends with ] is parsed. A comma list such as
            // "v1,v2" is dropped rather than split, so every item then gets "" for that field.
            if (videoPath.startsWith("[") && videoPath.endsWith("]")) {
                Gson gson = new Gson();
                video = gson.fromJson(videoPath, new TypeToken<ArrayList<String>>() {
                }.getType());
            } else {
                video = new ArrayList<>();
            }

            List<String> describe;
            if (describePath.startsWith("[") && describePath.endsWith("]")) {
                Gson gson = new Gson();
                describe = gson.fromJson(describePath, new TypeToken<ArrayList<String>>() {
                }.getType());
            } else {
                describe = new ArrayList<>();
            }
            // These lines ensure that the size checks in the loop never see a null list.
            describe = describe == null ? new ArrayList<String>() : describe;
            video = video == null ? new ArrayList<String>() : video;

            for (int i = 0; i < img.length; i++) {
                ImageVideoData item = new ImageVideoData();
                item.imgPath = img[i];
                if (i < thumb.length) {
                    item.imgCompressPath = thumb[i];
                } else {
                    item.imgCompressPath = item.imgPath;
                }

                if (i < video.size()) {
                    item.videoPath = video.get(i);
                } else {
                    item.videoPath = "";
                }

                if (i < describe.size()) {
                    item.describe = describe.get(i);
                } else {
                    item.describe = "";
                }

                list.add(item);
            }

        }

        return list;
    }


    /**
     * Copies each field one-to-one. The type is "01" whenever a video path is non-empty and "00"
     * otherwise. No URL substring check is made here, so "02" never occurs. Null or empty input
     * gives an empty list.
     */
    public static List<ImageVideoItem> tranIamgeBeanData(List<ImageVideoData> data) {

        List<ImageVideoItem> list = new ArrayList<>();

        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                ImageVideoData imgData = data.get(i);
                ImageVideoItem item = new ImageVideoItem();
                item.desc = imgData.describe;
                item.picUrl = imgData.imgPath;
                item.picCompressUrl = imgData.imgCompressPath;
                item.videoUrl = imgData.videoPath;
                item.type = TextUtils.isEmpty(imgData.videoPath) ? "00" : "01";
                list.add(item);
            }

        }
        return list;
    }


    public static String imgDataTransPicUrl(List<ImageVideoItem> data) {
        String url = "";
        if (data != null && !data.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                ImageVideoItem imgData = data.get(i);
                // The separator is chosen by whether the builder is still empty, so if the first
                // values are empty, the next value gets no leading comma. Example: values
                // "", "b" give "b", not ",b", which shifts positions when the string is split
                // again.
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(imgData.picUrl);
                } else {
                    sb.append(",").append(imgData.picUrl);
                }
            }

            url = sb.toString();
        }

        return url;
    }

    public static String imgDataTransThumbUrl(List<ImageVideoItem> data) {
        String url = "";
        if (data != null && !data.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                ImageVideoItem imgData = data.get(i);
                imgData.picCompressUrl = imgData.picCompressUrl == null ? "" : imgData.picCompressUrl;
                // Separators are chosen by index rather than by builder content, so empty
                // thumbnails keep their position: "", "t2" gives ",t2". Null values are first
                // replaced with "" on the item itself.
                if (i == 0) {
                    sb.append(imgData.picCompressUrl);
                } else {
                    sb.append(",").append(imgData.picCompressUrl);
                }
            }

            url = sb.toString();
        }

        return url;
    }

    /**
     * Joins by index like imgDataTransThumbUrl, writing "" back into null videoUrl fields before
     * appending.
     */
    public static String imgDataTransVideoUrl(List<ImageVideoItem> data) {
        String url = "";
        if (data != null && !data.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                ImageVideoItem imgData = data.get(i);
                imgData.videoUrl =imgData.videoUrl==null ? "" : imgData.videoUrl;
                if (i == 0) {
                    sb.append(imgData.videoUrl);
                } else {
                    sb.append(",").append(imgData.videoUrl);
                }
            }

            url = sb.toString();
        }

        return url;
    }

    /**
     * Produces a JSON array string such as ["d1",""], with one entry per item so that positions
     * line up with the comma lists. An empty or null list gives "" rather than "[]".
     */
    public static String imgDataTransDesc(List<ImageVideoItem> data) {
        String url = "";
        if (data != null && !data.isEmpty()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < data.size(); i++) {
                ImageVideoItem imgData = data.get(i);
                imgData.desc = imgData.desc == null ? "" : imgData.desc;
                array.add(imgData.desc);
            }

            url = array.toString();
        }

        return url;
    }

    /**
     * Same as imgDataTransDesc, but for ImageVideoData, replacing null describe fields on the
     * items with "".
     */
    public static String imgDataTransDescribe(List<ImageVideoData> data) {
        String url = "";
        if (data != null && !data.isEmpty()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < data.size(); i++) {
                ImageVideoData imgData = data.get(i);
                imgData.describe = imgData.describe == null ? "" : imgData.describe;
                array.add(imgData.describe);
            }

            url = array.toString();
        }

        return url;
    }


    public static String imgDataTransSizeUrl(List<ImageVideoItem> data) {
        String url = "";
        if (data != null && !data.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                ImageVideoItem imgData = data.get(i);
                imgData.picUrl = imgData.picUrl == null ? "" : imgData.picUrl;
                // Every entry appends "!@" and ":;", so the builder is non-empty after the first
                // item and this check behaves like an index-0 check.
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(imgData.picUrl)
                            .append("!@").append(imgData.width)
                            .append(":;")
                            .append(imgData.height);
                } else {
                    sb.append(",").append(imgData.picUrl)
                            .append("!@").append(imgData.width)
                            .append(":;")
                            .append(imgData.height);
                }
            }

            url = sb.toString();
        }

        return url;
    }

    /**
     * Skips null elements but keeps a null imgPath as a null entry. Null input gives an empty
     * list.
     */
    public static List<String> getImagePathList(List<ImageVideoData> data) {
        List<String> imgs = new ArrayList<>();
        if (data != null) {
            for (ImageVideoData d : data) {
                if (d != null) {
                    imgs.add(d.imgPath);
                }
            }
        }
        return imgs;
    }

}
