package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import net.dalrira.FlowerballTrendsItem;

import java.util.Random;

class ThrowBallRotator implements Runnable {
	final NewThrowBallIndexActivity1	activity;

	ThrowBallRotator(NewThrowBallIndexActivity1 activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		// Paused, or scrollState other than 50, returns without reposting, so rotation stops until
		// something posts it again.
		if (activity.paused) return;

		if (activity.scrollState != 50) {
			return;
		}

		try {
			if (activity.ballList.size() > 0) {

				// After ballList.size() single-step rotations, the count resets and pending balls
				// are merged in.
				if (activity.refreshCount == activity.ballList.size()) {
					activity.refreshCount = 0;
					if (activity.pendingBalls.size() > 0) {

						//搬运 pendingBalls 到 ballList

						activity.ballList.addAll(activity.pendingBalls);
						// keep only the newest 50 entries
						while (activity.ballList.size() > 50) {
							activity.ballList.remove(0);
						}

						activity.ballTrendAdapter.setList(activity.ballList);

						//底部提示
						activity.ballInfoList.setSelection(activity.ballList
								.size());

						activity.pendingBalls.clear();
					}
				}
				else {
					activity.refreshCount++;
					// Rotates one step: the head is appended, then removed from the front after
					// 200 ms, a sleep that blocks the thread running this.
					FlowerballTrendsItem h = activity.ballList.get(0);
					activity.ballList.add(h);
					Thread.sleep(200);
					activity.ballList.remove(0);
					activity.ballTrendAdapter.setList(activity.ballList);
					//底部提示
					activity.ballInfoList.setSelection(activity.ballList.size());
				}

				// Random index in 0 to size - 1; the list is non-empty inside this branch.
				int index = new Random().nextInt(activity.ballList.size());
				activity.scrollText
						.setText(activity.ballList.get(index).getDesc());

				activity.scrollText.setTextColor(Color.WHITE);
				activity.scrollText.setText(Html.fromHtml(activity.ballList
						.get(index).getDesc(), null, null));
				activity.scrollText
						.setMovementMethod(LinkMovementMethod.getInstance());
				activity.ballTrendAdapter.bindScrollText(activity.scrollText);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Reposts every 10 * 1000 ms, ten seconds, even after an exception.
		activity.handler.postDelayed(this, 10 * 1000);
	}
}
