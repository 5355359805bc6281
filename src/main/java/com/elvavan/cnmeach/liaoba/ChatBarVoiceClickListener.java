/*
 * Plays or stops the voice message stored as the clicked view's tag. A first pass checks whether
 * the audio is available. A missing local file with no cached copy from App.getFileUrlPath sends a
 * download broadcast and ends the click. Otherwise a second pass toggles playback: if
 * playerManager is playing it is stopped and the left voice animation is rewound. If not, the
 * local file or the cached path is played, the animation is started and message 804 is queued to
 * handler14.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import java.io.File;

class ChatBarVoiceClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    ChatBarVoiceClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.autoPlayNextVoice = false;
        // The tag must be a Message2, or this cast throws ClassCastException.
        Message2 message2 = (Message2) v.getTag();
        activity.clickedVoiceMessage = message2;

        if (!TextUtils.isEmpty(message2.getFilePath())) {
            if (new File(message2.getFilePath()).exists()) {
                activity.loadingImage.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(message2.getFileId())) {
                String pathUri = App.getFileUrlPath(App.audioDir,
                        message2.getFileId());
                // No cached copy: this requests a download of fileid into audioDir, tagged with
                // the message id as viewid, and stops; playback waits for a later click.
                if (TextUtils.isEmpty(pathUri)) {
                    Intent intent = new Intent(NotifyActions.actionDownloadAttachment);
                    intent.putExtra("fileid", message2.getFileId());
                    intent.putExtra("viewid", message2.getMsgId());
                    intent.putExtra("path", App.audioDir);
                    activity.sendBroadcast(intent);
                    activity.loadingImage.setVisibility(View.GONE);
                    return;
                } else {
                    activity.loadingImage.setVisibility(View.GONE);
                }
            }
        } else if (!TextUtils.isEmpty(message2.getFileId())) {
            String pathUri = App.getFileUrlPath(App.audioDir,
                    message2.getFileId());
            LogUtil.info("----2--PathUri" + TextUtils.isEmpty(pathUri));
            if (TextUtils.isEmpty(pathUri)) {
                Intent intent = new Intent(NotifyActions.actionDownloadAttachment);
                intent.putExtra("fileid", message2.getFileId());
                intent.putExtra("viewid", message2.getMsgId());
                intent.putExtra("path", App.audioDir);
                activity.sendBroadcast(intent);
                activity.loadingImage.setVisibility(View.VISIBLE);
                activity.rightVoiceAnim.start();
                return;
            } else {
                activity.loadingImage.setVisibility(View.GONE);
            }
        }

        // A click while anything is playing acts as stop; leftVoiceAnim is reset to frame 0 and
        // redrawn so it shows its first frame.
        if (activity.playerManager != null && activity.playerManager.isPlaying()) {
            activity.leftVoiceAnim.stop();
            activity.leftVoiceAnim.selectDrawable(0);
            activity.leftVoiceAnim.invalidateSelf();
            activity.playerManager.stop();
        } else {
            // When nothing is playing, the existing local file is preferred, then the cached copy
            // for the file id.
            if (!TextUtils.isEmpty(message2.getFilePath())) {
                if (new File(message2.getFilePath()).exists()) {
                    if (activity.playerManager != null && !activity.playerManager.isPlaying()) {
                        activity.playerManager.play(message2.getFilePath());
                        activity.leftVoiceAnim.start();
                        // Message 804 is delayed by ChatBarActivity.chatBarState milliseconds.
                        activity.handler14.sendEmptyMessageDelayed(804, ChatBarActivity.chatBarState);
                    } else {
                        activity.playerManager.stop();
                        activity.leftVoiceAnim.stop();
                    }
                } else {
                    if (!TextUtils.isEmpty(message2.getFileId())) {
                        String pathUri = App.getFileUrlPath(App.audioDir,
                                message2.getFileId());
                        LogUtil.info("-----3--pathUri:" + pathUri);
                        if (!TextUtils.isEmpty(pathUri)) {
                            if (activity.playerManager != null && !activity.playerManager.isPlaying()) {
                                activity.playerManager.play(pathUri);
                                activity.leftVoiceAnim.start();
                                // Only this branch records the playing message id on
                                // playerManager.
                                activity.playerManager.setPlayingId(message2.getMsgId());
                                activity.handler14.sendEmptyMessageDelayed(804, ChatBarActivity.chatBarState);
                            } else {
                                activity.playerManager.stop();
                                activity.leftVoiceAnim.stop();
                            }
                        }
                    }
                }
            } else {
                // With no file path, the cached copy is played when getFileUrlPath returns one; an
                // empty result does nothing.
                if (!TextUtils.isEmpty(message2.getFileId())) {
                    String pathUri = App.getFileUrlPath(App.audioDir,
                            message2.getFileId());
                    LogUtil.info("-----4--pathUri:" + pathUri);
                    if (!TextUtils.isEmpty(pathUri)) {
                        if (activity.playerManager != null && !activity.playerManager.isPlaying()) {
                            activity.playerManager.play(pathUri);
                            activity.leftVoiceAnim.start();
                            activity.handler14.sendEmptyMessageDelayed(804, ChatBarActivity.chatBarState);
                        } else {
                            activity.playerManager.stop();
                            activity.leftVoiceAnim.stop();
                        }
                    }
                }
            }
        }
    }
}
