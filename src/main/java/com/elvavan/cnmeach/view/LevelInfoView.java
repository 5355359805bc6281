/*
 * RelativeLayout that inflates its level layout into itself and then loads a level image from a
 * given path.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

public class LevelInfoView extends RelativeLayout {

    public LevelInfoView( Context context ) {
        super( context );
        // Inflation must come before initViews, because the image view is looked up among the
        // inflated children.
        App.layoutInflater.inflate( R.layout.new_medal_level_info, this );
        initViews();
    }

    private void initViews() {
        levelImage = (NetworkedCacheableImageView) this
                .findViewById( R.id.levelImage );
    }

    public void setSourceTag( String tag ) {
        this.sourceTag = tag;
    }

    /**
     * Null or empty paths are skipped and the current image stays; any other path becomes a full
     * URL through App.getImageUrl. Call setSourceTag first, or the load receives a null tag.
     */
    public void loadLevelImage( String imagePath ) {
        if ( !TextUtils.isEmpty( imagePath ) ) {
            imagePath = App.getImageUrl( imagePath );
            levelImage.loadImage( imagePath, false, 0, sourceTag );
        }
    }

    private NetworkedCacheableImageView levelImage;
    private String sourceTag;
}
