/*
 * Handles taps in the show room's menu table, where the same position means different things for
 * the host and for a viewer. Both sides toggle danmu and room animations through the
 * ShowRoomManager singleton: each toggle reads the current flag, stores its negation, then reads
 * it back to pick the menu label and the follow-up call. The host also gets room settings and the
 * photo wall. A viewer's position 3 and anyone's position 6 leave the room, stopping voice
 * playback and calling exitShow before the activity finishes, while positions 4 and 5 both call
 * showMoreActions.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Intent;

import com.caltenor.view.tableview.TableItemClickListener;
import com.elvavan.cnmeach.activity.ShowSetPhotosWallActivity;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.duimianduixiang.R;

class ShowMenuClickListener implements TableItemClickListener {
    final LooveeShowTimeActivity activity;

    ShowMenuClickListener(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onItemClick(int position) {
        // Starts true and becomes false only when the flag being toggled is on, so it always holds
        // the new value to store.
        boolean enabled = true;
        switch (position) {
            case 0:
                // Host position 0 opens room settings, with the menu popup dismissed first.
                if (this.activity.isHost) {
                    this.activity.menuPopup.dismiss();
                    this.activity.openRoomSettings();
                    return;
                }
                // Viewer position 0 toggles danmu; the menu popup is not dismissed, so the
                // relabelled item stays on screen.
                boolean danmuEnabled;
                ShowRoomManager instance = ShowRoomManager.getInstance();
                if (ShowRoomManager.getInstance().isDanmuEnabled()) {
                    danmuEnabled = false;
                } else {
                    danmuEnabled = true;
                }
                instance.setDanmuEnabled(danmuEnabled);
                // The flag is read back after writing so the label names the next action: on shows
                // the disable text and calls i(), off shows the enable text and calls j(); a null
                // danmakuView only skips that call.
                if (ShowRoomManager.getInstance().isDanmuEnabled()) {
                    this.activity.danmuMenuItem.label.setText(this.activity.getString(R.string.TxtShowDisableDanmu));
                    if (this.activity.danmakuView != null) {
                        this.activity.danmakuView.i();
                        return;
                    }
                    return;
                }
                this.activity.danmuMenuItem.label.setText(this.activity.getString(R.string.TxtShowEnableDanmu));
                if (this.activity.danmakuView != null) {
                    this.activity.danmakuView.j();
                    return;
                }
                return;
            case 1:
                // Host position 1 is the danmu toggle, run the same way as viewer position 0.
                if (this.activity.isHost) {
                    ShowRoomManager instance2 = ShowRoomManager.getInstance();
                    if (ShowRoomManager.getInstance().isDanmuEnabled()) {
                        enabled = false;
                    }
                    instance2.setDanmuEnabled(enabled);
                    if (ShowRoomManager.getInstance().isDanmuEnabled()) {
                        this.activity.danmuMenuItem.label.setText(this.activity.getString(R.string.TxtShowDisableDanmu));
                        if (this.activity.danmakuView != null) {
                            this.activity.danmakuView.i();
                            return;
                        }
                        return;
                    }
                    this.activity.danmuMenuItem.label.setText(this.activity.getString(R.string.TxtShowEnableDanmu));
                    if (this.activity.danmakuView != null) {
                        this.activity.danmakuView.j();
                        return;
                    }
                    return;
                }
                // Viewer position 1 toggles room animations; turning them on replays them for the
                // current roomInfo, turning them off stops them.
                ShowRoomManager instance2 = ShowRoomManager.getInstance();
                if (ShowRoomManager.getInstance().isAnimEnabled()) {
                    enabled = false;
                }
                instance2.setAnimEnabled(enabled);
                if (ShowRoomManager.getInstance().isAnimEnabled()) {
                    this.activity.animMenuItem.label.setText(this.activity.getString(R.string.TxtShowDisableAnim));
                    LooveeShowTimeActivity.playRoomAnimations(this.activity, this.activity.roomInfo);
                    return;
                }
                this.activity.animMenuItem.label.setText(this.activity.getString(R.string.TxtShowEnableAnim));
                this.activity.stopRoomAnimations();
                return;
            case 2:
                // Position 2 toggles animations for both host and viewer with the same steps;
                // instance2 is visible here because it was declared in the switch block under case
                // 1, but it must be assigned before use.
                if (this.activity.isHost) {
                    instance2 = ShowRoomManager.getInstance();
                    if (ShowRoomManager.getInstance().isAnimEnabled()) {
                        enabled = false;
                    }
                    instance2.setAnimEnabled(enabled);
                    if (ShowRoomManager.getInstance().isAnimEnabled()) {
                        this.activity.animMenuItem.label.setText(this.activity.getString(R.string.TxtShowDisableAnim));
                        LooveeShowTimeActivity.playRoomAnimations(this.activity, this.activity.roomInfo);
                        return;
                    }
                    this.activity.animMenuItem.label.setText(this.activity.getString(R.string.TxtShowEnableAnim));
                    this.activity.stopRoomAnimations();
                    return;
                }
                instance2 = ShowRoomManager.getInstance();
                if (ShowRoomManager.getInstance().isAnimEnabled()) {
                    enabled = false;
                }
                instance2.setAnimEnabled(enabled);
                if (ShowRoomManager.getInstance().isAnimEnabled()) {
                    this.activity.animMenuItem.label.setText(this.activity.getString(R.string.TxtShowDisableAnim));
                    LooveeShowTimeActivity.playRoomAnimations(this.activity, this.activity.roomInfo);
                    return;
                }
                this.activity.animMenuItem.label.setText(this.activity.getString(R.string.TxtShowEnableAnim));
                this.activity.stopRoomAnimations();
                return;
            case 3:
                // Host position 3 opens the photo-wall settings for a result with request code
                // 10001; the receiving screen looks the extras up by these exact keys, the
                // spelling trunPrice included.
                if (this.activity.isHost) {
                    this.activity.menuPopup.dismiss();
                    Intent intent = new Intent(this.activity, ShowSetPhotosWallActivity.class);
                    intent.putExtra("is_open_photos_wall", this.activity.roomInfo.picTurn);
                    intent.putExtra("roomId", this.activity.roomInfo.roomId);
                    intent.putExtra("isGold", this.activity.isGold);
                    intent.putExtra("trunPrice", this.activity.turnPrice);
                    this.activity.launchActivityForResult(intent, 10001);
                    return;
                }
                // Viewer position 3 leaves the show: playback stops and the room is exited before
                // isActive is cleared and the activity finishes; position 6 repeats this for
                // everyone.
                this.activity.menuPopup.dismiss();
                ShowVoicePlayer.getInstance().stopPlayback();
                ShowRoomManager.getInstance().exitShow();
                LooveeShowTimeActivity.isActive = false;
                this.activity.finish();
                return;
            case 4:
                this.activity.showMoreActions();
                return;
            case 5:
                this.activity.showMoreActions();
                return;
            case 6:
                this.activity.menuPopup.dismiss();
                ShowVoicePlayer.getInstance().stopPlayback();
                ShowRoomManager.getInstance().exitShow();
                LooveeShowTimeActivity.isActive = false;
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
