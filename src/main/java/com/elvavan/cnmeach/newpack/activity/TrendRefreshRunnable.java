/*
 * Rotates the trend list on the ball screen and refreshes its scrolling text, reposting itself on
 * the activity's main handler every 10 seconds. Each run moves the first trend to the end until a
 * full cycle has passed. That run instead merges in the pending trends, keeps the newest 50 and
 * clears the pending list. Any run with trends then shows one random trend's description as HTML
 * with clickable links.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import net.dalrira.FlowerballTrendsItem;

import java.util.Random;

class TrendRefreshRunnable implements Runnable {
	final NewThrowBallIndexActivity1	activity;

	TrendRefreshRunnable(NewThrowBallIndexActivity1 activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		if (activity.stopped) return;

		// Like the stopped check, this returns before the repost at the end, so the loop ends
		// here.
		if (activity.currentMode != 50) {
			return;
		}

		try {
			if (activity.trendItems.size() > 0) {

				// With 3 trends, runs 1 to 3 rotate, and run 4 resets the count and merges.
				if (activity.refreshCount == activity.trendItems.size()) {
					activity.refreshCount = 0;
					if (activity.pendingTrends.size() > 0) {

						//搬运 pendingBalls 到 ballList

						activity.trendItems.addAll(activity.pendingTrends);
						// keep only the newest 50 entries
						while (activity.trendItems.size() > 50) {
							activity.trendItems.remove(0);
						}

						activity.ballTrendAdapter.setList(activity.trendItems);

						//底部提示
						activity.ballInfoList.setSelection(activity.trendItems
								.size());

						activity.pendingTrends.clear();
					}
				}
				else {
					activity.refreshCount++;
					FlowerballTrendsItem h = (FlowerballTrendsItem) activity.trendItems.get(0);
					activity.trendItems.add(h);
					Thread.sleep(200);
					activity.trendItems.remove(0);
					activity.ballTrendAdapter.setList(activity.trendItems);
					//底部提示
					activity.ballInfoList.setSelection(activity.trendItems.size());
				}

				int index = new Random().nextInt(activity.trendItems.size());
				activity.scrollText
						.setText(((FlowerballTrendsItem) activity.trendItems.get(index)).getDesc());

				activity.scrollText.setTextColor(Color.WHITE);
				activity.scrollText.setText(Html.fromHtml(((FlowerballTrendsItem) activity.trendItems
						.get(index)).getDesc(), null, null));
				activity.scrollText
						.setMovementMethod(LinkMovementMethod.getInstance());
				activity.ballTrendAdapter.bindScrollText(activity.scrollText);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		activity.mainHandler.postDelayed(this, 10 * 1000);
	}
}
