package com.elvavan.cnmeach.newpack.view.cacheimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

/**
 * An ImageView that loads an image URL into itself through the image loader and the App's
 * image cache (App.getImageCache). Each load names the tag of the screen that shows it, so that
 * the screen can release its images (CacheImageLoader.release).
 *
 * The arguments of loadImage: fullSize decodes the image at its own size instead of the size of
 * the view; roundness is the corner radius in dp (0 for square corners; a radius of half the
 * view or more draws a circle, as avatars use with 100); tag is the screen's name; fadeIn lets the
 * image fade in; keepCurrent leaves the current image (a placeholder set before) until the new one
 * arrives instead of clearing the view first; skipMemoryCache keeps the decoded image out of
 * memory.
 */
public class NetworkedCacheableImageView extends ImageView {
    private static final int FADE_IN_MILLIS = 200;

    private ImageLoadListener loadListener;
    private boolean useCache = false;
    private boolean forceLoad = false;
    private String currentUrl;

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadListener(ImageLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Keeps decoded images of this view in memory even when the App's cache does not.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Loads again even when the view already shows the same URL.
     */
    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public void setImageSource(Drawable drawable) {
        currentUrl = null;
        setImageDrawable(drawable);
    }

    public void setCacheableDrawable(Drawable drawable) {
        currentUrl = null;
        setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        currentUrl = null;
        super.setImageResource(resId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        currentUrl = null;
        super.setImageBitmap(bm);
    }

    /**
     * Called by CacheImageLoader when the screen of this view releases its images.
     */
    void forgetImage() {
        currentUrl = null;
        super.setImageDrawable(null);
    }

    public void loadImage(String url, boolean fullSize, float roundness, String tag) {
        load(url, fullSize, roundness, tag, false, false, false, null, null);
    }

    public void loadImage(String url, boolean fullSize, boolean fadeIn, float roundness, String tag) {
        load(url, fullSize, roundness, tag, fadeIn, false, false, null, null);
    }

    public void loadImage(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                          boolean keepCurrent) {
        load(url, fullSize, roundness, tag, fadeIn, false, keepCurrent, null, null);
    }

    public void loadImage(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                          boolean skipMemoryCache, boolean keepCurrent) {
        load(url, fullSize, roundness, tag, fadeIn, skipMemoryCache, keepCurrent, null, null);
    }

    /**
     * Loads with the given display options (placeholders, displayer) of the image loader.
     */
    public void loadImage(String url, float roundness, boolean fullSize, DisplayImageOptions options) {
        load(url, fullSize, roundness, null, false, false, false, options, null);
    }

    public void loadImage(String url, DisplayImageOptions options) {
        load(url, false, 0f, null, false, false, false, options, null);
    }

    public void loadIcon(String url, float roundness, boolean fullSize, DisplayImageOptions options) {
        loadImage(url, roundness, fullSize, options);
    }

    public void loadImageBasic(String url, boolean fullSize, float roundness, String tag) {
        loadImage(url, fullSize, roundness, tag);
    }

    public void load(String url, boolean fullSize, float roundness, String tag) {
        loadImage(url, fullSize, roundness, tag);
    }

    public void loadImageWithFlag(String url, boolean fullSize, float roundness, String tag, boolean fadeIn) {
        loadImage(url, fullSize, roundness, tag, fadeIn, false);
    }

    public void loadImageWithOptions(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                                     boolean skipMemoryCache, boolean keepCurrent) {
        loadImage(url, fullSize, roundness, tag, fadeIn, skipMemoryCache, keepCurrent);
    }

    public void loadImageWithOptions(String url, float roundness, boolean fullSize, DisplayImageOptions options) {
        loadImage(url, roundness, fullSize, options);
    }

    public void loadImageWithFlags(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                                   boolean skipMemoryCache, boolean keepCurrent) {
        loadImage(url, fullSize, roundness, tag, fadeIn, skipMemoryCache, keepCurrent);
    }

    public void loadImageFull(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                              boolean skipMemoryCache, boolean keepCurrent) {
        loadImage(url, fullSize, roundness, tag, fadeIn, skipMemoryCache, keepCurrent);
    }

    public void loadScaledImage(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                                boolean keepCurrent) {
        loadImage(url, fullSize, roundness, tag, fadeIn, keepCurrent);
    }

    /**
     * Loads with the given options and shows the image with the given scale type.
     */
    public void loadScaledImage(String url, float roundness, boolean fullSize, DisplayImageOptions options,
                                ScaleType scaleType) {
        load(url, fullSize, roundness, null, false, false, false, options, scaleType);
    }

    public void displayImage(String url, boolean fullSize, float roundness, String tag) {
        loadImage(url, fullSize, roundness, tag);
    }

    public void displayImage(String url, float roundness, boolean fullSize, DisplayImageOptions options) {
        loadImage(url, roundness, fullSize, options);
    }

    public void displayImage(String url, float roundness, boolean fullSize, DisplayImageOptions options,
                             ScaleType scaleType) {
        loadScaledImage(url, roundness, fullSize, options, scaleType);
    }

    private void load(String url, boolean fullSize, float roundness, String tag, boolean fadeIn,
                      boolean skipMemoryCache, boolean keepCurrent, DisplayImageOptions given,
                      ScaleType scaleType) {
        CacheImageLoader cache = null;
        if (App.appContext != null) {
            cache = App.fromContext(App.appContext).getImageCache();
        }
        if (cache != null) {
            cache.register(tag, this);
            cache.setTagActive(true, tag);
        }
        if (scaleType != null) {
            setScaleType(scaleType);
        }
        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().cancelDisplayTask(this);
            currentUrl = null;
            if (given != null) {
                super.setImageDrawable(given.getImageForEmptyUri(getResources()));
            } else if (!keepCurrent) {
                super.setImageDrawable(null);
            }
            return;
        }
        if (url.equals(currentUrl) && getDrawable() != null && !forceLoad) {
            return;
        }

        String uri = url;
        if (cache != null) {
            File cached = cache.getCachedFile(url);
            if (cached != null) {
                uri = "file://" + cached.getAbsolutePath();
            }
        }

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (given != null) {
            builder.cloneFrom(given);
        } else {
            boolean inMemory = !skipMemoryCache && (useCache || cache == null || cache.isMemoryCacheEnabled());
            builder.cacheInMemory(inMemory)
                    .cacheOnDisk(cache == null || cache.isDiskCacheEnabled())
                    .resetViewBeforeLoading(!keepCurrent)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(fullSize ? ImageScaleType.NONE : ImageScaleType.IN_SAMPLE_POWER_OF_2);
            if (roundness > 0f) {
                float density = getResources().getDisplayMetrics().density;
                builder.displayer(new RoundedBitmapDisplayer(Math.round(roundness * density)));
            } else if (fadeIn) {
                builder.displayer(new FadeInBitmapDisplayer(FADE_IN_MILLIS, true, true, false));
            }
        }
        if (useCache) {
            builder.cacheInMemory(true);
        }
        currentUrl = url;
        ImageLoader.getInstance().displayImage(uri, this, builder.build(), loadListener);
    }
}
