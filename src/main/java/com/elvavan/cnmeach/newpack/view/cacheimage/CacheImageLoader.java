package com.elvavan.cnmeach.newpack.view.cacheimage;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The App's image cache (App.getImageCache). NetworkedCacheableImageView loads through the image
 * loader and registers itself here under the tag of the screen that loads it (the screen's
 * name). A screen releases its tag when it stops (release(false, tag): pending loads are
 * cancelled) and when it is destroyed (release(true, tag): the images are also taken out of the
 * views and the tag is forgotten).
 */
public class CacheImageLoader {
    private final Context context;
    private final boolean memoryCacheEnabled;
    private final boolean diskCacheEnabled;
    private final File cacheDir;
    /** Views by tag; weak, so a view that is gone does not stay here. */
    private final HashMap<String, WeakHashMap<NetworkedCacheableImageView, Boolean>> viewsByTag =
            new HashMap<String, WeakHashMap<NetworkedCacheableImageView, Boolean>>();
    /** Tags whose screen is stopped: their views do not start new loads. */
    private final HashSet<String> pausedTags = new HashSet<String>();

    CacheImageLoader(Context context, boolean memoryCacheEnabled, boolean diskCacheEnabled, File cacheDir) {
        this.context = context;
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.diskCacheEnabled = diskCacheEnabled;
        this.cacheDir = cacheDir;
    }

    boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    /**
     * A cached copy of the URL in the cache folder, or null.
     */
    File getCachedFile(String url) {
        if (!diskCacheEnabled || cacheDir == null || url == null) {
            return null;
        }
        File file = new File(cacheDir, CacheImageUtil.getFileName(url));
        return file.exists() ? file : null;
    }

    synchronized void register(String tag, NetworkedCacheableImageView view) {
        String key = tag == null ? "" : tag;
        WeakHashMap<NetworkedCacheableImageView, Boolean> views = viewsByTag.get(key);
        if (views == null) {
            views = new WeakHashMap<NetworkedCacheableImageView, Boolean>();
            viewsByTag.put(key, views);
        }
        // A view that moves to another tag leaves its old one.
        for (Map.Entry<String, WeakHashMap<NetworkedCacheableImageView, Boolean>> e : viewsByTag.entrySet()) {
            if (e.getValue() != views) {
                e.getValue().remove(view);
            }
        }
        views.put(view, Boolean.TRUE);
    }

    /**
     * Marks the screen of the tag as showing (true) or stopped (false).
     */
    public synchronized void setTagActive(boolean active, String tag) {
        String key = tag == null ? "" : tag;
        if (active) {
            pausedTags.remove(key);
        } else {
            pausedTags.add(key);
        }
    }

    public void setPaused(boolean paused, String tag) {
        setTagActive(!paused, tag);
    }

    /**
     * Cancels the tag's pending loads; with clear, also empties its views and forgets the tag.
     */
    public void release(boolean clear, String tag) {
        String key = tag == null ? "" : tag;
        ArrayList<NetworkedCacheableImageView> views = new ArrayList<NetworkedCacheableImageView>();
        synchronized (this) {
            WeakHashMap<NetworkedCacheableImageView, Boolean> map = viewsByTag.get(key);
            if (map != null) {
                views.addAll(map.keySet());
            }
            if (clear) {
                viewsByTag.remove(key);
                pausedTags.remove(key);
            }
        }
        for (Iterator<NetworkedCacheableImageView> it = views.iterator(); it.hasNext(); ) {
            NetworkedCacheableImageView view = it.next();
            if (view == null) {
                continue;
            }
            ImageLoader.getInstance().cancelDisplayTask(view);
            if (clear) {
                view.forgetImage();
            }
        }
    }

    public void releaseImages(boolean clear, String tag) {
        release(clear, tag);
    }

    public void releaseByTag(boolean clear, String tag) {
        release(clear, tag);
    }

    public void clear(boolean clear, String tag) {
        release(clear, tag);
    }

    public void clearCache(boolean clear, String tag) {
        release(clear, tag);
    }

    /**
     * Drops the decoded images held in memory; files on disk stay.
     */
    public void clearMemoryCache() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }
}
