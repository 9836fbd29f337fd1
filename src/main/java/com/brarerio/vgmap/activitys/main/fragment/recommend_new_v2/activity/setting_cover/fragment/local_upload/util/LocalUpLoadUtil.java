/*
 * Queries the media store for JPEG and PNG images, newest modified first, and turns each one under
 * 5 MiB into a Material record. getLocalImagesList then reduces those records to their file paths
 * for the picker grid. Both methods are static and keep no state between calls.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LocalUpLoadUtil {

    /**
     * 获取本地所有图片
     * @param context
     * @return
     */
    public static List<Material> getAllLocalPhotos(Context context){
        List<Material> materialList = new ArrayList<>();
        // Only the path, display name and size columns are read; the remaining Material fields are
        // filled from the file on disk or from constants.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE, };
        String selection = "mime_type=? or mime_type=? or mime_type=?";
        String[] selectionArgs = { "image/jpeg", "image/png" ,"image/jpg"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc ";
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {

            // Ids count up from 1000 across kept items only, so skipped large files do not use up
            // an id; the first three kept photos get 1000, 1001 and 1002.
            long fileId = 1000;
            while (cursor.moveToNext()) {
                Material material = new Material();
                material.setTitle(cursor.getString(cursor
                        .getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)));
                long size = cursor
                        .getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                byte[] data = cursor.getBlob(cursor
                        .getColumnIndex(MediaStore.Files.FileColumns.DATA));
                // Drops the last byte of the stored data blob before treating the rest as the
                // path.
                String filePath = new String(data,0,data.length-1);
                File file = new File(filePath);
                // 5 * 1024 * 1024 is 5,242,880 bytes; a file of exactly that size is already
                // excluded.
                if (size < 5 * 1024 * 1024) {
                    // The time shown comes from the file on disk, not from the cursor;
                    // File.lastModified returns 0 for a missing file, which formats as the epoch
                    // in the default time zone.
                    long time = file.lastModified();
                    material.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time));
                    material.setLogo(filePath);
                    material.setFilePath(filePath);
                    material.setFileSize(size);
                    material.setChecked(false);
                    //默认图片
                    material.setFileType(6);
                    material.setFileId(fileId);
                    material.setUploadedSize(0);
                    material.setTimeStamps("" + System.currentTimeMillis());
                    materialList.add(material);
                    fileId++;
                }
            }
            cursor.close();
        }

        return materialList;
    }

    /**
     * 获取本地图片图库
     * @param context
     * @return
     */
    public static List<String> getLocalImagesList(Context context) {
        List<String> imagesList = new ArrayList<>();

        try {
            List<Material> materialList = getAllLocalPhotos(context);
            // No matching photos yields null, while an exception yields the list built so far, so
            // callers must handle both.
            if (materialList != null && !materialList.isEmpty()) {
                for (Material material : materialList) {
                    imagesList.add(material.getFilePath());
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            // Errors are logged at debug level and swallowed rather than passed on.
            Log.d("zxx", "获取上传图片图库异常：" + e.toString());
        }

        return imagesList;
    }

}
