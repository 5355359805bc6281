/*
 * Shows up to four props in one row: bindItems stores four WalletInfo entries and bindSlot fills
 * each image, name and hot badge, hiding a slot whose entry is null. Every slot image shares one
 * PropItemClickListener and carries its entry as the view tag, so a tap hands that entry to the
 * PropItemCallback set through setListener. The displayMode fixed at construction decides which
 * entry's phone value becomes the image file id.
 */
package com.elvavan.cnmeach.newpack.view;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.WalletInfo;

public class PropItemView extends FrameLayout {
    private LinearLayout backLayout;
    private NetworkedCacheableImageView propImage1;
    private NetworkedCacheableImageView propImage2;
    private NetworkedCacheableImageView propImage3;
    private NetworkedCacheableImageView propImage4;
    private ImageView hotImage1;
    private ImageView hotImage2;
    private ImageView hotImage3;
    private ImageView hotImage4;

    private TextView propName1;
    private TextView propName2;
    private TextView propName3;
    private TextView propName4;

    private TextView titleText;

    private WalletInfo propItem1 = null;
    private WalletInfo propItem2 = null;
    private WalletInfo propItem3 = null;
    private WalletInfo propItem4 = null;
    private String label = "";
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * bindViews attaches it.
     */
    private OnClickListener propClickListener = new PropItemClickListener(this);
    /**
     * Replaced by the constructor argument; only the value 2 changes behaviour, in loadPropImage.
     */
    private int displayMode = 1;

    /**
     * Package-private so PropItemClickListener reads it on each tap; while it is null, taps do
     * nothing.
     */
    PropItemCallback listener = null;

    public PropItemView(BaseActivity context, int displayMode) {
        super(context);
        this.displayMode = displayMode;
        App.layoutInflater.inflate(R.layout.new_prop_item, this);
        bindViews();
    }

    public void setListener(PropItemCallback listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private void bindViews() {
        backLayout = (LinearLayout) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.text_title);
        propImage1 = (NetworkedCacheableImageView) findViewById(R.id.image_prop1);
        propImage2 = (NetworkedCacheableImageView) findViewById(R.id.image_prop2);
        propImage3 = (NetworkedCacheableImageView) findViewById(R.id.image_prop3);
        propImage4 = (NetworkedCacheableImageView) findViewById(R.id.image_prop4);
        hotImage1 = (ImageView) findViewById(R.id.image_hot1);
        hotImage2 = (ImageView) findViewById(R.id.image_hot2);
        hotImage3 = (ImageView) findViewById(R.id.image_hot3);
        hotImage4 = (ImageView) findViewById(R.id.image_hot4);
        propName1 = (TextView) findViewById(R.id.text_prop_name1);
        propName2 = (TextView) findViewById(R.id.text_prop_name2);
        propName3 = (TextView) findViewById(R.id.text_prop_name3);
        propName4 = (TextView) findViewById(R.id.text_prop_name4);

        propImage1.setOnClickListener(propClickListener);
        propImage2.setOnClickListener(propClickListener);
        propImage3.setOnClickListener(propClickListener);
        propImage4.setOnClickListener(propClickListener);
    }

    public void bindItems(WalletInfo propItem1, WalletInfo propItem2, WalletInfo propItem3, WalletInfo propItem4) {
        this.propItem1 = propItem1;
        this.propItem2 = propItem2;
        this.propItem3 = propItem3;
        this.propItem4 = propItem4;
        bindSlot(this.propItem1, propImage1, hotImage1, propName1);
        bindSlot(this.propItem2, propImage2, hotImage2, propName2);
        bindSlot(this.propItem3, propImage3, hotImage3, propName3);
        bindSlot(this.propItem4, propImage4, hotImage4, propName4);
    }

    public void setHeaderText(String text) {
        // TextUtils.isEmpty treats null and "" alike, so a null header clears the title instead of
        // being passed to setText.
        if (TextUtils.isEmpty(text)) {
            titleText.setText("");
        } else {
            titleText.setText(text);
        }
    }

    // ── internal wiring ─────────────────────────────────────────────────────

    /**
     * Populate a single prop slot: image, label, and hot-badge visibility.
     */
    private void bindSlot(WalletInfo item, NetworkedCacheableImageView slotView,
                          ImageView hotBadge, TextView label) {
        // A null entry hides the image, name and badge together, letting one row show fewer than
        // four props.
        if (item == null) {
            slotView.setVisibility(GONE);
            label.setVisibility(GONE);
            hotBadge.setVisibility(GONE);
        } else {
            loadPropImage(slotView, item);
            label.setText(item.getMemo());
            slotView.setVisibility(VISIBLE);
            label.setVisibility(VISIBLE);
            // The hot badge is shown for every non-null entry; nothing in the entry decides it.
            hotBadge.setVisibility(VISIBLE);
        }
        // Set in both branches so a slot rebound to null drops its old entry; the click listener
        // ignores a null tag.
        slotView.setTag(item);
    }

    /** Load the prop thumbnail using the appropriate identifier depending on display mode. */
    private void loadPropImage(NetworkedCacheableImageView slotView, WalletInfo item) {
        String imageId = "";
        if (displayMode == 2) {   // mode 2: look the item up again and use that entry's image
            // When this lookup returns null, imageId stays empty and only the base URL is
            // requested.
            WalletInfo resolved = App.sessionStore.findWalletInfo(item.getBankCardNo());
            if (resolved != null) {
                imageId = App.getFileId(resolved.getPhone());
            }
        } else {
            // Any mode other than 2, including the default 1, uses the entry's own phone value.
            imageId = App.getFileId(item.getPhone());
        }
        // The URL is the base from App.getImageBaseUrl(true) with the file id appended directly,
        // with no separator added here.
        App.displayImage(App.getImageBaseUrl(true) + imageId, slotView, App.photoOptions);
    }
}
