/*
 * Key-value disk cache kept in a directory named ACache under the app's cache directory, one file
 * per key. Strings are stored as UTF-8 bytes and objects as Java serialization output, both
 * through write. The getters read the whole file back through read and decode it the same way it
 * was stored. write, read and remove synchronize on the single shared instance, so only one of
 * them runs at a time.
 */
package com.ralrelia.common.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disk cache: each key is one file under the app's cache directory, holding a string or a
 * serialized object.
 */
public class ACache {

    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * Creates the single instance on the first call. Only the application context's cache
     * directory is used, so later calls with any context get the same directory.
     */
    public static synchronized ACache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }

    public void put(String key, String value) {
        try {
            // UTF-8 is always available, so the catch reports only write failures. A null value
            // throws NullPointerException, which is not caught.
            write(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing before toByteArray flushes the stream's buffered bytes, so the serialized
            // form is complete.
            out.close();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored string, or null when nothing is stored under the key. */
    public String getAsString(String key) {
        byte[] data = read(key);
        try {
            return data == null ? null : new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** The stored object, or null when nothing readable is stored under the key. */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // The file name is the decimal hash code of the key; for example, a key whose hashCode is
        // -12 maps to the file "-12".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] data) throws IOException {
        // Recreates the directory in case clearing the cache removed it after get ran.
        dir.mkdirs();
        // FileOutputStream truncates an existing file, so a put replaces the previous value under
        // that key.
        FileOutputStream out = new FileOutputStream(file(key));
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        // A missing file means nothing is stored. Read errors also return null, so callers cannot
        // tell the two cases apart.
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies in 4 KB chunks until read returns -1 at end of file.
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
