/*
 * Plays the show room's queued messages one at a time from the head of a list. Audio messages play
 * through an AudioPlayTask that reports back to this object. For a picture message it notifies the
 * callback and runs a five-tick, one-second countdown. A message stays at the head while it plays
 * and is removed only when its audio completes or its countdown ends. playFirst then starts the
 * new head, and an empty queue ends in onQueueEmpty. Shared state (task, current message, handler,
 * runnables, tick count) is package-visible so ProgressRunnable and PictureCountdownRunnable can
 * drive it, and row updates go through holders found by the current message's userId.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 展示室语音播放
 */
public class ShowVoicePlayer implements AudioPlayCallback {

    /**
     * Created lazily by getInstance; every caller shares this one player and its queue.
     */
    private static ShowVoicePlayer instance;
    /**
     * Audio task for the current message, or null when there is none; isPlaying reports false in
     * that case. It is cleared on stop, on completion and before each playFirst.
     */
    AudioPlayTask player;
    PlayerCallback callback;
    /**
     * Set to queue index 0 when playback starts. Starting does not remove the message, so it
     * leaves the queue only on completion or at the end of a picture countdown, which then null
     * this field.
     */
    ShowUser currentMessage;
    // 当前正在播放的数据源
    private ArrayList queue = new ArrayList();
    // 当前ListView绑定的ViewHolder数据源
    private HashMap viewHolderMap;
    private final int initialDelay = 0;
    private final int timeoutMillis = 5 * 60 * 1000;
    /**
     * Manual pause flag. It is set only when pausePlayback finds a task, and cleared by
     * resumePlayback and by onPlayStart.
     */
    private boolean paused = false;
    /**
     * Delay before the first progress or picture tick; after that the runnables repost themselves
     * every second.
     */
    private final int tickIntervalMillis = 1000;
    /**
     * PlayerHandler implicitly calls Handler's no-argument constructor, so it binds to the Looper
     * of the thread that first calls getInstance, and that thread must have one.
     */
    Handler handler = new PlayerHandler(this);
    Runnable progressRunnable = new ProgressRunnable(this);
    /**
     * Seconds the current picture has been shown. It is reset to 0 when a picture starts and on
     * stop, and the countdown ends once it passes 4.
     */
    int imageTickCount = 0;
    Runnable pictureRunnable = new PictureCountdownRunnable(this);

    public static ShowVoicePlayer getInstance() {
        if (instance == null) {
            instance = new ShowVoicePlayer();
        }
        return instance;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Map from a message's userId to the ViewHolder showing that message. Every row update below
     * looks up the current message here and skips the view work when the entry is missing.
     */
    public void setViewHolders(HashMap data) {
        this.viewHolderMap = data;
    }

    /**
     * 将消息推入播放队列
     * 
     * @param message
     *            需要播放的消息
     */
    public void enqueue(ShowUser message) {
        // Skips null and any message the queue already contains, as decided by ArrayList.contains
        // and ShowUser equality.
        if (message != null && !queue.contains(message)) {
            queue.add(message);
        }
    }

    /**
     * Empties only the queue; a running task, currentMessage and any pending ticks are left as
     * they are.
     */
    public void clear() {
        if (queue != null) {
            queue.clear();
        }
    }

    /**
     * 将全部消息加入播放队列
     * 
     * @param list
     *            播放列表
     */
    public void enqueueAll(ArrayList list) {
        // Unlike enqueue, this appends every element, including nulls and messages already queued.
        if (list != null) {
            queue.addAll(list);
        }
    }

    /**
     * 停止播放音频
     */
    public void stopPlayback() {

        // The queue and currentMessage are not touched, so the stopped message stays at the head
        // and the next playFirst starts it again.
        if (player != null) {
            player.setListener(null);
            player.stop();
            // Returns the row to its idle look: stops the animation, clears the background, hides
            // the progress bar, picks the idle animation and shows the stored duration.
            if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
                // The icon's background must be an AnimationDrawable at this point, or the cast in
                // the next statement fails.
                final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);
                ((AnimationDrawable) holder.voiceIcon.getBackground()).stop();
                holder.voiceIcon.setBackgroundResource(0);
                holder.voiceProgress.setVisibility(android.view.View.GONE);

                // isMe is true only when level is non-null, a current show with a non-null roomId
                // exists, and level equals the logged-in account id. onPlayCompletion, onPlayPause
                // and onPlayError skip the room check.
                boolean isMe = false;

                if (currentMessage.level != null) {
                    if (ShowRoomManager.getInstance().getCurrentShow() == null || ShowRoomManager.getInstance().getCurrentShow().roomId == null) {
                        isMe = false;
                    } else {
                        if (currentMessage.level.equals(App.currentAccount.getAccountId())) {
                            isMe = true;
                        } else {
                            isMe = false;
                        }
                    }
                }

                if (isMe) {
                    holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play);
                } else {
                    holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play2);
                }
                // duration is parsed in milliseconds, falling back to 1 when it is
                // not a number.
                holder.durationText.setText(TimeFormatUtils.formatVoiceShort(NumberParser.parseLongOrDefault(currentMessage.duration, 1)));
            }
            player = null;
        }
        // These resets run even when there is no audio task, so stopPlayback also cancels a
        // picture countdown; the picture stays at the head of the queue.
        imageTickCount = 0;
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(pictureRunnable);
    }

    /**
     * 从首条消息开始播放
     */
    public void playNext() {
        // 如果正在播放直接不处理
        if (isPlaying()) {
        }
        // 否则播放列表中的第一条数据
        else {
            // Unlike playFirst, this does not stop an existing task, and it calls
            // PlazaFragment.stopPlayingIfSet for every message type, not only audio.
            if (queue.size() > 0) {
                PlazaFragment.stopPlayingIfSet();
                // The head is read, not removed. Example: queue [audio A, picture B] starts A.
                // When A completes, onPlayCompletion removes it and playFirst shows B, whose
                // countdown removes B and reaches onQueueEmpty.
                currentMessage = (ShowUser) queue.get(0);
                // type must be non-null here; the literal-first check below would accept null, but
                // this call does not.
                if (currentMessage.type.equals("audio")) {
                    // Passing this object as the callback routes the task's events to the
                    // AudioPlayCallback methods below, which update the row and advance the queue.
                    player = new AudioPlayTask(App.appContext, App.getImageUrl(currentMessage.nickname), App.audioDir,
                            this);
                    player.setSpeakerphone(true);
                    player.play();

                    if (App.isDebugLog()) {
                        LogUtil.trace("\u64ad\u653e\u5668\u5f00\u59cb\u64ad\u653eid " + currentMessage.userId);
                    }
                } else {
                    if (App.isDebugLog()) {
                        LogUtil.trace("\u975e\u8bed\u97f3\u6587\u4ef6\uff0c\u79fb\u9664\u4e0d\u64ad\u653e\uff0c\u5373\u5c06\u5f00\u59cb\u5bfb\u627e\u4e0b\u4e00\u6761\u6d88\u606f " + currentMessage.userId);
                    }
                    if ("pic".equals(currentMessage.type)) {
                        if (App.isDebugLog()) {
                            LogUtil.trace("\u56fe\u7247\u6587\u4ef6\uff0c\u901a\u77e5\u754c\u9762\u663e\u793a\u56fe\u7247 ");
                        }
                        if (callback != null) {
                            callback.onPictureShown(currentMessage);
                        }
                        // A picture uses pictureRunnable instead of progressRunnable. Both are
                        // removed first so only one countdown chain exists, and the first tick
                        // fires after 1000 ms.
                        imageTickCount = 0;
                        handler.removeCallbacks(progressRunnable);
                        handler.removeCallbacks(pictureRunnable);
                        handler.postDelayed(pictureRunnable, tickIntervalMillis);
                    }
                }
            }
        }
    }

    /**
     * 从首条消息开始播放
     */
    public synchronized void playFirst() {
        // 停止播放器
        if (player != null) {
            // Stopping the previous task first keeps two tasks from playing when this restarts
            // from the head. onPlayCompletion and the picture countdown call this method to
            // advance the queue.
            player.setListener(null);
            player.stop();
            player = null;
        }
        // 如果队列尾，忽略开始播放指令
        if (queue.size() > 0) {
            // 否则播放列表中的第一条数据
            currentMessage = (ShowUser) queue.get(0);
            if (currentMessage.type.equals("audio")) {
                // Here other playback is stopped through PlazaFragment only for audio messages,
                // unlike in playNext.
                PlazaFragment.stopPlayingIfSet();
                player = new AudioPlayTask(App.appContext, App.getImageUrl(currentMessage.nickname), App.audioDir,
                        this);
                player.setSpeakerphone(true);
                player.play();

                if (App.isDebugLog()) {
                    LogUtil.trace("\u64ad\u653e\u5668\u5f00\u59cb\u64ad\u653eid " + currentMessage.userId);
                }
            } else {
                if (App.isDebugLog()) {
                    LogUtil.trace("\u975e\u8bed\u97f3\u6587\u4ef6\uff0c\u79fb\u9664\u4e0d\u64ad\u653e\uff0c\u5373\u5c06\u5f00\u59cb\u5bfb\u627e\u4e0b\u4e00\u6761\u6d88\u606f " + currentMessage.userId);
                }
                if ("pic".equals(currentMessage.type)) {
                    if (App.isDebugLog()) {
                        LogUtil.trace("\u56fe\u7247\u6587\u4ef6\uff0c\u901a\u77e5\u754c\u9762\u663e\u793a\u56fe\u7247 ");
                    }
                    if (callback != null) {
                        callback.onPictureShown(currentMessage);
                    }
                    imageTickCount = 0;
                    handler.removeCallbacks(progressRunnable);
                    handler.removeCallbacks(pictureRunnable);
                    handler.postDelayed(pictureRunnable, tickIntervalMillis);
                }
            }
        } else {
            // With an empty queue, currentMessage is not cleared here; both advancing callers null
            // it before they call this method.
            if (App.isDebugLog()) {
                LogUtil.trace("\u64ad\u653e\u5668\u5168\u90e8\u64ad\u653e\u5b8c\u4e86");
            }
            if (callback != null) {
                callback.onQueueEmpty();
            }
        }
    }

    /**
     * @return 是否被手动暂停过
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 暂停播放音频
     */
    public void pausePlayback() {
        // With no task nothing happens, and paused keeps its old value.
        if (player != null) {
            player.pause();
            paused = true;
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.resume();
            paused = false;
        }
    }

    public boolean isPlaying() {
        // A picture in its countdown has no task, so it counts as not playing.
        return player != null ? player.isPlaying() : false;
    }

    public ShowUser getCurrentMessage() {
        return currentMessage;
    }

    /**
     * Removes the first element equal to msg; a msg that is not in the queue changes nothing.
     */
    final void removeFromQueue(ShowUser msg) {
        if (queue.contains(msg)) {
            boolean ret = queue.remove(msg);
            if (App.isDebugLog()) {
                LogUtil.trace("\u64ad\u653e\u5668\u79fb\u9664\u6210\u529f\u4e86\u5417 " + ret + " id " + msg.userId);
            }
        }
    }

    @Override
    public void onPlayStart() {
        paused = false;

        // Hides the loading bar and starts the row's icon animation now that sound has begun.
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);
            holder.voiceProgress.setVisibility(android.view.View.GONE);
            ((AnimationDrawable) holder.voiceIcon.getBackground()).start();
        }

        if (callback != null) {
            callback.onAudioStarted(currentMessage);
        }

        // Removing before posting keeps a single ProgressRunnable chain, which reposts every
        // second while isPlaying stays true.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, tickIntervalMillis);
    }

    @Override
    public void onPlayCompletion() {
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);

            ((AnimationDrawable) holder.voiceIcon.getBackground()).stop();
            holder.voiceIcon.setBackgroundResource(0);
            if (currentMessage.level != null && currentMessage.level.equals(App.currentAccount.getAccountId())) {
                holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play);
            } else {
                holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play2);
            }
            holder.durationText.setText(TimeFormatUtils.formatVoiceShort(NumberParser.parseLongOrDefault(currentMessage.duration, 1)));
        }
        // The finished message is removed from the queue before currentMessage is nulled. In the
        // reverse order removeFromQueue would get null, the finished message would stay at the
        // head, and playFirst would play it again.
        handler.removeCallbacks(progressRunnable);
        // 从队列中移除
        removeFromQueue(currentMessage);
        // 置空
        currentMessage = null;
        player = null;
        // 播放下一条
        playFirst();
    }

    @Override
    public void onPlayPause() {
        // The callback fires only when a holder map and a current message exist. The paused flag
        // itself is set by pausePlayback, not here.
        if (viewHolderMap != null && currentMessage != null) {
            if (callback != null) {
                callback.onPlaybackPaused();
            }
            if (viewHolderMap.get(currentMessage.userId) != null) {
                final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);

                ((AnimationDrawable) holder.voiceIcon.getBackground()).stop();
                holder.voiceIcon.setBackgroundResource(0);
                if (currentMessage.level != null && currentMessage.level.equals(App.currentAccount.getAccountId())) {
                    holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play);
                } else {
                    holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play2);
                }
            }
        }
        // Stops the progress ticks; onPlayStart posts them again.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPlayError() {
        // Resets the row as onPlayCompletion does, but leaves the queue, currentMessage and player
        // unchanged.
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);

            ((AnimationDrawable) holder.voiceIcon.getBackground()).stop();
            holder.voiceIcon.setBackgroundResource(0);
            if (currentMessage.level != null && currentMessage.level.equals(App.currentAccount.getAccountId())) {
                holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play);
            } else {
                holder.voiceIcon.setBackgroundResource(R.anim.show_chat_record_voice_play2);
            }
            holder.durationText.setText(TimeFormatUtils.formatVoiceShort(NumberParser.parseLongOrDefault(currentMessage.duration, 1)));
        }
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onProgress(int millis) {
        // Shows the reported playback time in place of the stored duration.
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);
            AnimationDrawable ani = (AnimationDrawable) holder.voiceIcon.getBackground();
            if (ani != null && ani.isRunning()) {
                ani.start();
            }
            holder.durationText.setText(TimeFormatUtils.formatVoiceShort(millis));
        }
    }

    @Override
    public void onGrabSuccess(String file) {
        // The loading bar is hidden on onGrabSuccess and onError and shown on onLoadError.
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);
            holder.voiceProgress.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onLoadError() {
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);
            holder.voiceProgress.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onError(AudioError error) {
        if (viewHolderMap != null && currentMessage != null && viewHolderMap.get(currentMessage.userId) != null) {
            final ViewHolder holder = (ViewHolder) viewHolderMap.get(currentMessage.userId);
            holder.voiceProgress.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Position changes are ignored; the row's time text is updated from onProgress instead.
     */
    @Override
    public void onPositionChanged(int millis) {

    }
}
