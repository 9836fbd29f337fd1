package com.brarerio.vgmap.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key-value file cache in the app's cache folder ("ACache"): one file per key, kept until
 * it is overwritten or removed. Reading a missing or unreadable entry gives null.
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * One instance per cache folder path, so the lock that putBytes takes on the instance covers
     * every write to that folder within the process.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    /**
     * The map key is the absolute folder path, so all contexts of the app share the same instance.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (sInstances) {
            ACache cache = sInstances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                sInstances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * A null value deletes the entry instead of writing an empty file, so a later read gives null.
     */
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        putBytes(key, value.getBytes(UTF_8));
    }

    public String getAsString(String key) {
        byte[] data = getBytes(key);
        return data == null ? null : new String(data, UTF_8);
    }

    public void put(String key, JSONArray value) {
        put(key, value == null ? null : value.toString());
    }

    public JSONArray getAsJSONArray(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    public void put(String key, Bitmap value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        putBytes(key, out.toByteArray());
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getBytes(key);
        return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(value);
            // Closing flushes the object stream's buffered block data; taking the bytes before
            // this could store a cut-off object.
            oos.close();
            putBytes(key, out.toByteArray());
        } catch (IOException e) {
            // When serialization fails nothing is written and any older entry for the key stays
            // readable.
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        byte[] data = getBytes(key);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * False when there was no file for the key or it could not be deleted.
     */
    public boolean remove(String key) {
        return newFile(key).delete();
    }

    private File newFile(String key) {
        // The file name is the key's hash code, so two keys with equal hash codes share one file
        // and the later put replaces the earlier; a null key uses the name "0".
        return new File(mCacheDir, String.valueOf(key == null ? 0 : key.hashCode()));
    }

    /**
     * Written to a temporary file and renamed, so a reader never sees a half-written entry.
     */
    private synchronized void putBytes(String key, byte[] data) {
        // If the folder cannot be created the value is dropped without any error.
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            return;
        }
        File file = newFile(key);
        File tmp = new File(mCacheDir, file.getName() + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(data);
            out.close();
            // Cleared so the finally block does not close the stream a second time.
            out = null;
            // Where the rename cannot replace an existing file, the old entry is deleted and the
            // rename tried again; if that also fails, the data remains only in the .tmp file.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Not synchronized: it relies on putBytes only ever exposing whole files through the rename.
     * The whole file is read into memory.
     */
    private byte[] getBytes(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
