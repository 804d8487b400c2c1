/*
 * Keeps bitmaps in a string-keyed map through weak references, so the garbage collector can
 * reclaim a cached bitmap, after which getBitmap returns null for its key. removeBitmap recycles a
 * cached bitmap and can also drop its entry. clearCache recycles every bitmap it can still reach
 * and then sets the map to null. After that, lookups return null, puts are ignored and getCache
 * returns null.
 */
package app.settings;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * <function description="Bitmap 缓存">
 */
public class BitmapCache {
    /**
     * Public and mutable. Every method checks it for null because clearCache replaces it with
     * null.
     */
    public HashMap<String, WeakReference<Bitmap>> cache = new HashMap<String, WeakReference<Bitmap>>();
    /**
     * 从缓存中获取bitmap
     */
    public final Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        if (cache != null) {
            // A missing key and a reference whose bitmap has been collected both leave bitmap as
            // null.
            WeakReference<Bitmap> softReference = (WeakReference<Bitmap>) cache.get(key);
            if (softReference != null) {
                bitmap = softReference.get();
            }
        }
        return bitmap;
    }

    /**
     * 向缓存中添加新的bitmap
     */
    public final void putBitmap(String key, Bitmap bitmap) {
        if (cache != null) {
            cache.put(key, new WeakReference(bitmap));
        }
    }

    /**
     * 回收缓存中的bitmap
     *
     * @param bool 是否从缓存中清除
     */
    public final void removeBitmap(String key, boolean bool) {
        try {
            Bitmap bit = getBitmap(key);
            // Only a bitmap that is still reachable is recycled. If its reference has already been
            // cleared, the map entry stays even when bool is true.
            if (bit != null) {
                if (!bit.isRecycled()) {
                    bit.recycle();
                }
                if (bool && cache != null) {
                    cache.remove(key);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 删除所有的bitmap
     */
    public final void clearCache() {
        if (this.cache != null) {
            Set keys = cache.keySet();
            if (keys != null) {
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // Passing false leaves the map unchanged while its key-set iterator is still
                    // in use. Removing the entry here would make the next iterator step throw
                    // ConcurrentModificationException.
                    removeBitmap(key, false);
                }
            }
        }
        if (cache != null) {
            this.cache.clear();
        }
        this.cache = null;
    }
    /**
     * 获取缓存
     */
    public final HashMap<String, WeakReference<Bitmap>> getCache() {
        return cache;
    }

}
