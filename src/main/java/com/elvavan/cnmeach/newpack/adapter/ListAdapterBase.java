/*
 * Supplies a do-nothing BaseAdapter for list screens to extend: it has no rows, returns null items
 * and views, and leaves release, loadBitmaps and recycleBitmaps as empty hooks for subclasses. It
 * also holds an image loader and an avatar processor set by callers. Its one string field,
 * baseUrl, is read by subclasses through getBaseUrl and passed to image loading as a cache tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.util.ImageLoader;

public class ListAdapterBase extends BaseAdapter {

    protected AvatarBitmapProcessor imageProcessor;
    public ImageLoader imageListener;
    private String baseUrl;
    
    protected final long cacheTime = 0;
    protected final float roundRadius = 10;
    protected boolean cacheEnabled = true;
    
    public ListAdapterBase() {
    }

    public void setImageListener(ImageLoader imageListener) {
        this.imageListener = imageListener;
    }

    public void setBitmapProcessor(AvatarBitmapProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Empty here; SearchOrgAdapter overrides it to clear its items and recycle its bitmaps.
     */
    public void release() {
    }
    
    protected void loadBitmaps() {
    }
    
    protected void recycleBitmaps() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	// Other names screens use for the same tag (the image-cache tag of this list's pictures,
	// usually the screen's name).

	public void setPageTag(String tag) {
		// Each of these setters only forwards to setBaseUrl, so whichever is called last decides
		// the tag.
		setBaseUrl(tag);
	}

	public void setTag(String tag) {
		setBaseUrl(tag);
	}

	public void setSourceTag(String tag) {
		setBaseUrl(tag);
	}

	public void setPageName(String tag) {
		setBaseUrl(tag);
	}

	public void setActivityName(String tag) {
		setBaseUrl(tag);
	}

	public void setSourceName(String tag) {
		setBaseUrl(tag);
	}

	public void setLogTag(String tag) {
		setBaseUrl(tag);
	}

	public void setLabel(String tag) {
		setBaseUrl(tag);
	}

	public void setImageTag(String tag) {
		setBaseUrl(tag);
	}

	public void setSource(String tag) {
		setBaseUrl(tag);
	}

	public void setType(String tag) {
		setBaseUrl(tag);
	}

}
