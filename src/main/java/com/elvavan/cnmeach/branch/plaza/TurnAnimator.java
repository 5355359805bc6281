/*
 * Plays a ten-frame background animation on one view by posting messages to a FrameHandler, which
 * calls nextFrame once per message. start posts the first message, and each frame then schedules
 * the next one after frameDelay milliseconds until the tenth. After the tenth frame the view gets
 * its resting background. stop removes pending messages, which halts the sequence at its current
 * frame.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class TurnAnimator {
	final PlazaFragment fragment;

		private int frame;
		private boolean running;
		private final int frameDelay;
		private Handler handler;
		private View view;

		public TurnAnimator(PlazaFragment plazafragment, long fromDegrees,
				long toDegrees, View view) {
			this.fragment = plazafragment;
			running = true;
			// Ten frames 100 ms apart span about 0.9 s from the first frame to the last.
			frameDelay = 100;
			handler = new FrameHandler(TurnAnimator.this);
			this.view = view;
		}

		public void start() {
			handler.sendEmptyMessage(0);
		}

		public void stop() {
			handler.removeMessages(0);
		}

		private void resetBackground() {
			if (view != null) {
				view.setBackgroundResource(R.drawable.guangc_icon_huifdi);
			}
		}

		final void nextFrame() {
			// With a null view the frame counter never advances and nothing is rescheduled, so the
			// animation ends silently.
			if (view != null) {
				switch (frame) {
				case 0:
					view.setBackgroundResource(R.drawable.playback_turn_1);
					break;
				case 1:
					view.setBackgroundResource(R.drawable.playback_turn_2);
					break;
				case 2:
					view.setBackgroundResource(R.drawable.playback_turn_3);
					break;
				case 3:
					view.setBackgroundResource(R.drawable.playback_turn_4);
					break;
				case 4:
					view.setBackgroundResource(R.drawable.playback_turn_5);
					break;
				case 5:
					view.setBackgroundResource(R.drawable.playback_turn_6);
					break;
				case 6:
					view.setBackgroundResource(R.drawable.playback_turn_7);
					break;
				case 7:
					view.setBackgroundResource(R.drawable.playback_turn_8);
					break;
				case 8:
					view.setBackgroundResource(R.drawable.playback_turn_9);
					break;
				case 9:
					view.setBackgroundResource(R.drawable.playback_turn_10);
					break;
				}
				frame++;
				
				// Drawing frame 9 brings the counter to 10, so pending messages are cleared and
				// the resting background replaces the last frame.
				if (frame == 10) {
					handler.removeMessages(0);
					resetBackground();
				} else {
					handler.sendEmptyMessageDelayed(0, frameDelay);
				}
			}
		}

	}
