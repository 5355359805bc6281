/*
 * Feeds a grid of chat scenes, one recycled ChatSceneItemView per cell, and pads the count up to a
 * full row of three so the trailing cells exist but stay invisible. Each bind fills the cell from
 * the scene at that position. It also records the cell in a map keyed by the scene's audio file
 * name, or by its icon name when the scene has no audio. Download progress sent later through
 * updateProgress finds the cell by that key, so only cells currently bound to a scene receive
 * updates. The returned cell is also written to chatActivity.itemView on every getView call.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ChatSceneAdapter extends BaseImageAdapter {

    final ChatSceneActivity chatActivity;
    private BaseActivity baseActivity;
    private ArrayList items = new ArrayList();
    private Map itemMap = new HashMap();

    public ChatSceneAdapter(ChatSceneActivity activity, BaseActivity baseActivity, ArrayList items) {
        chatActivity = activity;
        this.items = items;
        this.baseActivity = baseActivity;
    }

    @Override
    public int getCount() {
        // Rounds the item count up to the next multiple of three: 7 items give 3 - 1 + 7 = 9
        // cells, 6 give 6, and an empty list gives 0.
        return items.size() % 3 == 0 ? items.size() : 3 - items.size() % 3 + items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatSceneItemView itemView;
        chatActivity.itemView = null;
        if (convertView == null) {
            chatActivity.itemView = new ChatSceneItemView(chatActivity, baseActivity);
            itemView = chatActivity.itemView;
        } else {
            chatActivity.itemView = (ChatSceneItemView) convertView;
            itemView = chatActivity.itemView;
        }

        // bindItem returns the same view it was given, so itemView still points at the cell chosen
        // above.
        itemView = bindItem(itemView, position);

        return itemView;
    }

    /**
     * A recycled cell may still be registered under the key of the scene it showed before.
     * Removing it from the map values first means each bind leaves the cell under at most one key,
     * so progress for an old scene cannot reach a cell that now shows another.
     */
    private ChatSceneItemView bindItem(ChatSceneItemView view, int position) {
        // Padding positions past the list return the cell hidden, without binding it.
        itemMap.values().remove(view);
        view.setVisibility(position < items.size() ? View.VISIBLE : View.INVISIBLE);
        if (position < items.size()) {
            ChatScene scene = (ChatScene) items.get(position);
            view.thumbnail.loadImage(scene.getThumbnailUrl(), false, 0.0F, "TitleBarActivity");

            view.nameView.setText(scene.getName());

            // The download overlay is shown when getFileUrlPath gives an empty path for the
            // scene's file. That file is the audio file when the scene has an audio name,
            // otherwise its icon in icons2Dir.
            if (TextUtils.isEmpty(scene.getAudioName())) {
                String iconPath = App.getFileUrlPath(App.icons2Dir, scene.getIconName());
                if (TextUtils.isEmpty(iconPath)) {
                    view.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    view.downloadLayout.setVisibility(View.GONE);
                }
            } else {
                String iconPath = App.getFileUrlPath(App.audioDir, scene.getAudioName());
                if (TextUtils.isEmpty(iconPath)) {
                    view.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    view.downloadLayout.setVisibility(View.GONE);
                }
            }
            // Selection is matched by position, not by a scene id field: the cell at position 0 is
            // marked when selectedSceneId is 1, so ids are taken as one-based list order.
            if (App.Session.selectedSceneId == position + 1) {
                view.choiceIcon.setVisibility(View.VISIBLE);
            } else {
                view.choiceIcon.setVisibility(View.GONE);
            }

            // The badge is hidden by default. Level 0 shows the free badge only when the currency
            // type is 0, levels 1 and 2 show their own badges, and any other level leaves it
            // hidden.
            view.typeIcon.setVisibility(View.GONE);
            if (scene.getRequiredLevel() == 0) {
                if (scene.getCurrencyType() == 0) {
                    view.typeIcon.setBackgroundResource(R.drawable.gift_icon_free);
                    view.typeIcon.setVisibility(View.VISIBLE);
                }
            } else if (scene.getRequiredLevel() == 1) {
                view.typeIcon.setBackgroundResource(R.drawable.gift_icon_vip);
                view.typeIcon.setVisibility(View.VISIBLE);
            } else if (scene.getRequiredLevel() == 2) {
                view.typeIcon.setBackgroundResource(R.drawable.gift_icon_mr);
                view.typeIcon.setVisibility(View.VISIBLE);
            }

            // A missing or unparseable price becomes 0 instead of failing the bind.
            final int price = NumberParser.parseIntOrDefault(scene.getPrice(), 0);

            String priceText = "";
			
			/* 元宝价格 */
            if (scene.getCurrencyType() == 1) {
                // Price and unit are joined with no space, so price 50 gives "50" followed by the
                // yuanbao string; currency types other than 1 and 2 leave the text empty.
                priceText = price +
                        chatActivity.getString(R.string.string_yuanbao);
			/* 金币价格 */
            } else if (scene.getCurrencyType() == 2) {
                priceText = price + chatActivity.getString(R.string.gold);
            }
            String path = App.getFileUrlPath(App.icons2Dir, scene.getIconName());
            // The price is shown only for use type 0. Any other use type blanks the label, which
            // also clears text left over from a recycled cell.
            if (scene.getUseType() == 0) {
                view.priceView.setText(priceText);
            } else {
                view.priceView.setText("");
            }
            // The key chosen here must match the name that download code passes to updateProgress
            // and hasItem.
            if (TextUtils.isEmpty(scene.getAudioName())) {
                itemMap.put(scene.getIconName(), view);
            } else {
                itemMap.put(scene.getAudioName(), view);
            }
        }
        return view;
    }

    /**
     * Does nothing when no bound cell holds this key, for instance after its cell was rebound to
     * another scene. Any call swaps the download icon for the bar, and a progress of exactly 100
     * hides the whole overlay.
     */
    public void updateProgress(String iconName, int progress) {
        ChatSceneItemView view = (ChatSceneItemView) itemMap.get(iconName);
        if (view != null) {
            view.progressBar.setVisibility(View.VISIBLE);
            view.downloadIcon.setVisibility(View.GONE);
            view.progressBar.setProgress(progress);
            if (progress == 100) {
                view.downloadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only while some cell is currently bound under this key.
     */
    public boolean hasItem(String key) {
        ChatSceneItemView view = (ChatSceneItemView) itemMap.get(key);
        return view != null;
    }

    @Override
    public Object getItem(int position) {
        // Always null, and item ids are always 0; click handling reads scenes by position from the
        // activity's own list instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
