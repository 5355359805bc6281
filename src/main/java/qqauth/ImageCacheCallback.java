/*
 * Download callback for QQLoginManager's image cache: only completion has an effect, writing the
 * downloaded file's path into the manager's cachePath, while start, progress and error are
 * ignored, so a failed download leaves the path getCachedImage set.
 */
package qqauth;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;

class ImageCacheCallback implements ImageLoadCallback {
    final QQLoginManager owner;

    ImageCacheCallback(final QQLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onStarted(final String url) {
    }

    @Override
    public void onProgressChanged(final CachedImageInfo cachedImageInfo) {
    }

    @Override
    public void onComplete(final CachedImageInfo cachedImageInfo) {
        this.owner.cachePath = cachedImageInfo.getFilePath();
    }

    @Override
    public void onError(final AudioError audioError, final String message, final CachedImageInfo cachedImageInfo) {
    }
}
