/*
 * Caches Serializable objects as files in an ACache folder under the context's cache dir, with one
 * file per key named by the key's hashCode. put writes an expiry time followed by the object.
 * getAsObject reads the time first, deserialises the object only while it has not passed, and
 * deletes the file once it has. One static lock serialises every read, write and delete across all
 * instances, since get builds a fresh instance on each call.
 */
package com.bravivo.support.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File cache in the context's cache dir: each key is one file holding the expiry time (ms) and the
 * serialised object. An expired entry reads back as null and its file is removed.
 */
public class ACache {

    private static final Object LOCK = new Object();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * 保存对象，saveTime 秒后过期
     */
    public void put(String key, Serializable value, int saveTime) {
        synchronized (LOCK) {
            mCacheDir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
                // saveTime is in seconds and is widened to long before multiplying, so 60 gives
                // now + 60000 ms with no int overflow.
                out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
                out.writeObject(value);
            } catch (IOException e) {
                // A failed write is only logged; the caller gets no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取对象，不存在或已过期返回 null
     */
    public Object getAsObject(String key) {
        synchronized (LOCK) {
            File file = file(key);
            if (!file.exists()) {
                return null;
            }
            Object value = null;
            boolean expired = false;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                expired = System.currentTimeMillis() > in.readLong();
                if (!expired) {
                    value = in.readObject();
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Only an entry found expired is deleted; a read that throws leaves the file in place
            // and returns null.
            if (expired) {
                file.delete();
            }
            return value;
        }
    }

    public void remove(String key) {
        synchronized (LOCK) {
            file(key).delete();
        }
    }

    private File file(String key) {
        // Naming the file by hashCode turns any string key into a plain file name.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }
}
