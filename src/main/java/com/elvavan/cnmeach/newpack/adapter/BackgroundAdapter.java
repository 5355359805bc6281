/*
 * Lists selectable profile backgrounds, each row with a thumbnail, a "new" badge, a preview marker
 * and a bottom status bar whose colour and text follow the item's count, its selected flag and
 * whether its uid is the current background. getView binds a row and records its holder under the
 * uid, so setBottomText, setDownloadProgress, markDownloaded and similar calls can change that row
 * later without a rebind. Thumbnail taps go to BackgroundItemClickListener. Status-bar taps go to
 * BackgroundBuyClickListener, which calls either showBuyDialog or applyBackground; the dialog's
 * share button reaches shareToWeibo through BuyDialogCallback. selectedId is the current
 * background that getView and both listeners compare against.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.alutils.media.ImageLoader;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalrira.NotifyActions;
import net.dalrira.SettingItem;

public class BackgroundAdapter extends ListAdapterBase {

    /**
     * Elements must be SettingItem, since getView casts each one.
     */
    private ArrayList             items;
    /**
     * Share text used by shareToWeibo when shareText is empty.
     */
    public String                 shareContent;
    /** Same text as {@link #shareContent} under the name the share-text receiver uses. */
    public String                 shareText;
    /** Uids whose download finished while this screen was open. */
    private final java.util.HashSet<String> downloaded = new java.util.HashSet<String>();
    /**
     * Entries are only added or overwritten, and removed only by clearHolders, so a row view
     * recycled to a new uid is still reachable under its earlier uid as well.
     */
    private HashMap<String, BackgroundHolder> holders    = new HashMap<String, BackgroundHolder>();
    BaseActivity               activity;

    /**
     * Uid of the background treated as current; a row whose uid equals it gets the green "now" bar
     * and no preview marker.
     */
    String                     selectedId;

    public BackgroundAdapter(BaseActivity activity, String selectedId) {
        this.activity = activity;
        this.selectedId = selectedId;
    }

    /**
     * Takes the list by reference and does not call notifyDataSetChanged, so rows already shown
     * keep their old binding until the next rebind.
     */
    public void setItems(ArrayList list) {
        items = list;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BackgroundHolder holder = null;
        SettingItem item = (SettingItem) items.get(position);

        // The thumbnail id comes from the title and the uid from the url; the uid is the key for
        // selection, holders and download state.
        String iconUrl = App.getFileId(item.getTitle());
        String uid     = App.getFileId(item.getUrl());
        int count=item.getCount();
        // A background counts as available when App.getFileUrlPath finds a path for it under
        // App.icons2Dir, or when markDownloaded recorded it in this adapter.
        boolean validResource=!TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, uid))
                || isDownloaded(uid);
        boolean selected=item.isSelected();
        boolean currentBg=this.selectedId != null && uid != null
                && this.selectedId.equals(uid);

        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.person_recommendedbackgroud_item, null);
            holder = new BackgroundHolder(this);
            holder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.backgroud_icon);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar_org);
            holder.newIcon = (ImageView) convertView
                    .findViewById(R.id.image_new_icon);
            holder.previewIcon = (LinearLayout) convertView
                    .findViewById(R.id.image_preview_icon);
            holder.bottomLayout = (FrameLayout) convertView
                    .findViewById(R.id.bottom_layout);
            holder.bottomText = (TextView) convertView
                    .findViewById(R.id.bottom_layout_tv);
            holder.downloadProgress = (ProgressBar) convertView
                    .findViewById(R.id.my_download_progressBar);

            convertView.setTag(holder);
        } else {
            holder = (BackgroundHolder) convertView.getTag();
        }
        // The placeholder goes in before the load so a recycled row does not keep showing the
        // previous item's thumbnail.
        holder.image.setImageResource(R.drawable.group_icon_photo);
        holder.image.loadImage(iconUrl, false, 0,
                getBaseUrl());

        updateNewIcon(holder.newIcon, item);
        updatePreviewIcon(holder.previewIcon,uid);
        updateBottomLayout(holder.bottomLayout, holder.bottomText,count,validResource,selected,currentBg,uid);
        holder.progressBar.setVisibility(View.GONE);
        // Both listeners read the SettingItem back from the view tag, so the tags are refreshed on
        // each bind to match the row's current item.
        holder.image.setTag(item);
        holder.image.setOnClickListener(new BackgroundItemClickListener(this));
        holder.bottomLayout.setTag(item);
        holder.bottomLayout.setOnClickListener(new BackgroundBuyClickListener(this));

        // Registers the row under its uid, so the update-by-uid methods below can reach it.
        holders.put(uid, holder);

        return convertView;
    }

    /**
     * Does nothing when no row was bound for key, or after clearHolders has set the map to null.
     */
    public void setBottomText(String key, String value) {
        BackgroundHolder holder = holders != null ? holders.get(key) : null;
        if (holder != null) {
            holder.bottomText.setText(value);
        }
    }

    public void setBottomBackground(String key, int resid) {
        BackgroundHolder holder = holders != null ? holders.get(key) : null;
        if (holder != null) {
            holder.bottomLayout.setBackgroundResource(resid);
        }
    }

    /** Same as {@link #setBottomText(String, String)}. */
    public void setStatusText(String key, String value) {
        setBottomText(key, value);
    }

    /** Same as {@link #setBottomBackground(String, int)}. */
    public void setStatusBackground(String key, int resid) {
        setBottomBackground(key, resid);
    }

    /** Records a finished download of the background and hides its progress bar. */
    public void markDownloaded(String key) {
        if (key != null) {
            // A recorded key makes getView count the item as available even when no file path is
            // found for it.
            downloaded.add(key);
        }
        hideDownloadProgress(key);
    }

    public boolean isDownloaded(String key) {
        return key != null && downloaded.contains(key);
    }

    /**
     * Makes uid the background shown as current (null keeps the current one) and, with refresh,
     * rebinds the rows.
     */
    public void setCurrentBackground(String uid, boolean refresh) {
        // A null or empty uid leaves selectedId unchanged; without refresh, rows show the change
        // only on their next bind.
        if (!TextUtils.isEmpty(uid)) {
            selectedId = uid;
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    public void setDownloadProgress(String key, int value) {
        BackgroundHolder holder = holders != null ? holders.get(key) : null;
        if (holder != null) {
            // The bar is made visible on every update, so the first progress value also reveals
            // it; hideDownloadProgress hides it again.
            holder.downloadProgress.setVisibility(View.VISIBLE);
            holder.downloadProgress.setProgress(value);
        }
    }

    public void hideDownloadProgress(String key) {
        BackgroundHolder holder = holders != null ? holders.get(key) : null;
        if (holder != null) {
            holder.downloadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Sets holders to null, not just empty; every update-by-uid method checks for null and then
     * does nothing.
     */
    public void clearHolders() {
        if (holders != null){
            holders.clear();
            holders = null;
        }
    }

    private void updateNewIcon(ImageView newImageView, SettingItem item) {
        // The badge shows only for items whose isReady is true.
        if(item.isReady()) {
            newImageView.setVisibility(View.VISIBLE);
        }
        else {
            newImageView.setVisibility(View.GONE);
        }
    }

    private void updatePreviewIcon(LinearLayout previewImageView,String uid) {
        // The preview marker is hidden only for the current background; a null uid or selectedId
        // always leaves it visible.
        if (this.selectedId != null && uid != null
                && this.selectedId.equals(uid)) {
            previewImageView.setVisibility(View.GONE);
        } else {
            previewImageView.setVisibility(View.VISIBLE);
        }
    }

    private void updateBottomLayout(FrameLayout layout, TextView tv, int count, boolean validResrouce, boolean selected,boolean currentBg, String uid) {

        // Count zero or less gives a green "now" bar for the current background and a black bar
        // otherwise. A positive count with the selected flag gives the same two states. A positive
        // count without it gives the yellow share-to-use bar, e.g. count 3 and not selected.
        if (count <= 0) {
            if (currentBg) {
                layout.setBackgroundResource(R.drawable.person_recommend_background_green_selector);
                tv.setText(R.string.string_now_doing);
            } else {
                layout.setBackgroundResource(R.drawable.person_recommend_background_black_selector);
                tv.setText(R.string.string_did);
            }

        } else {
            if(selected)
            {
                if (currentBg) {
                    layout.setBackgroundResource(R.drawable.person_recommend_background_green_selector);
                    tv.setText(R.string.string_now_doing);
                } else {
                    layout.setBackgroundResource(R.drawable.person_recommend_background_black_selector);
                    tv.setText(R.string.string_did);
                }

            }
            else {
                    layout.setBackgroundResource(R.drawable.person_recommend_background_yellow_selector);
                    tv.setText(activity.getResources().getString(R.string.TxtShareToUse));
            }

        }

    }

    /**
     * Stores uid as the session background and closes the screen without changing selectedId.
     */
    final void openBackground(String uid) {
        App.Session.setBackground(uid);
        activity.finish();
    }

    void showBuyDialog(SettingItem item) {

        // Only the positive button gets a listener; it leads through BuyDialogCallback to
        // shareToWeibo.
        CustomDialog v = CustomDialog.create(activity, false);

        String countDesc = String.valueOf(item.getCount());
        String f = activity.getResources().getString(
                R.string.string_buy_recommend_background_notition);
        String notification1 = String.format(f, countDesc);

        String id = String.valueOf(item.getVersion());

        v.setTitle(App.appContext.getString(R.string.TxtSharePersonaBgTitle));
        v.setMessage(App.appContext.getString(R.string.TxtShareToUnlockPersonalBg));

        v.setPositiveText(App.appContext.getString(R.string.dialog_share));
        v.setNegativeText(App.appContext.getString(R.string.dialog_cancel));
        v.setPositiveListener(new BuyDialogCallback(this));
        v.show();

    }

    void shareToWeibo(BaseActivity context) {

        ArrayList shares = ShareUtils.getShareChannels(context);
        ShareParams params = new ShareParams();
        params.type = 13;
        // shareText wins when it is non-empty; when both texts are empty, rawText is left unset.
        String text = !TextUtils.isEmpty(shareText) ? shareText : shareContent;
        if (!TextUtils.isEmpty(text)) {
            params.rawText = text;
        }
        context.showShareDialog(shares, params, true,
                true, null, context.getString(R.string.string_weibo_share_meach_img_url));

    }

    public void applyBackground(String uid, boolean sticky) {
        // The download starts only when the uid is non-empty, no local file path is found for it
        // and ImageLoader reports isLoading for it; the row then shows the processing text on a
        // green bar.
        if(uid != null && !TextUtils.isEmpty(uid)
                && TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, uid))
                && ImageLoader.getInstance().isLoading(uid)){

            // Progress and the result come back to the screen's ImageLoadCallback.
            ImageLoader.getInstance().loadImageByHost(activity, uid, false);
            this.setBottomText(uid, activity.getString(R.string.string_processing_download));
            this.setBottomBackground(uid, R.drawable.person_recommend_background_green_selector);

        }

        // The uid is saved to the session whether or not a download was started above; the
        // broadcast is sent only when App.checkNetAndLogin returns true.
        App.Session.saveBackground(uid);
        if (App.checkNetAndLogin()) {
            Intent intent = new Intent(NotifyActions.actionRequestSetMyIconBack);
            activity.sendBroadcast(intent);
        }
        // Setting selectedId before the rebind moves the green "now" state to this row.
        selectedId = uid;
        notifyDataSetChanged();

        // With sticky false the screen closes at once; with true it stays open showing the new
        // selection.
        if(sticky == false)
        {
            activity.finish();
        }

    }

}
