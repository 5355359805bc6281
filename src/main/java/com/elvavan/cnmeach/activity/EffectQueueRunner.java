/*
 * Plays one queued wedding-hall effect each time it runs. It removes the head of the activity's
 * static effect queue and, by the holder's type, starts an animation, shows the banner or sender
 * row, and sets their text. It works through static flags on App and through activity fields such
 * as handler, animationLayout, effectTarget and weddingHall. Each holder's data must be the type
 * its case casts to: NamedCount for butterfly, flight and gold, ListItem for sugar and red packet,
 * UserInfo2 for VIP arrival, and ProfileInfo for the rest. Cases that can show the sender row also
 * post message 0 to the activity's handler after 3000 ms.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.PlazaAnimationLauncher;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ListItem;
import net.dalrira.NamedCount;
import net.dalrira.ProfileInfo;
import net.dalrira.UserInfo2;

class EffectQueueRunner implements Runnable {
	private final WeddingHallActivity activity;

	EffectQueueRunner(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void run() {

		// While effects are paused or turned off nothing is dequeued, so queued items wait for a
		// later run.
		if (App.effectsPaused || !App.effectsEnabled) {
			return;
		}

		// Marks effects as busy before dequeuing; this method never sets the flag back to true,
		// even when the queue turns out to be empty.
		App.effectsIdle = false;

		WeddingItemHolder holder = null;

		// Take the next queued effect, if any
		if (WeddingHallActivity.effectQueue != null && WeddingHallActivity.effectQueue.size() > 0) {
			// remove(0) takes the oldest entry, so effects play in arrival order; a null or empty
			// queue leaves holder null and the run ends here.
			holder = WeddingHallActivity.effectQueue.remove(0);
		}

		if (holder != null) {

			switch (holder.type) {
			case WEDDING_BUTTERFLY: {
				if (App.effectsEnabled || activity.effectState == 0) {
					// The cast throws ClassCastException if the holder carries a different data
					// type.
					NamedCount count = (NamedCount) holder.data;
					AnimationEffects.showButterfly(activity,
							true);
					WeddingHallActivity.showBanner(activity.effectBanner,
							activity.getBannerAnimation());
					activity.setViewText(R.id.effect_name,
							activity.getString(R.string.string_butterfly_fly));
					activity.setViewText(R.id.gold_value,
							count.getUnit());
				}
			}
				break;
			case WEDDING_FLGHT: {
				if (App.effectsEnabled || activity.effectState == 0) {
					NamedCount count = (NamedCount) holder.data;
					AnimationEffects.showColorfulLeaves(activity);
					WeddingHallActivity.showBanner(activity.effectBanner,
							activity.getBannerAnimation());
					activity.setViewText(R.id.effect_name,
							activity.getString(R.string.string_flght_person));
					activity.setViewText(R.id.gold_value,
							count.getUnit());
				}
			}
				break;
			case WEDDING_GOLD: {

				if (App.effectsEnabled || activity.effectState == 0) {
					NamedCount count = (NamedCount) holder.data;

					// The side views are reset only when both exist; if either one is null,
					// neither is reset.
					if (activity.leftView != null
							&& activity.rightView != null) {
						activity.resetView(activity.leftView);
						activity.resetView(activity.rightView);
					}

					// The gold effect draws with the activity's static hallContext, not with the
					// activity itself.
					AnimationEffects.showGodCloud(
							WeddingHallActivity.hallContext,
							activity.weddingHall);
					WeddingHallActivity.showBanner(activity.effectBanner,
							activity.getBannerAnimation());
					activity.setViewText(R.id.effect_name,
							activity.getString(R.string.string_god_marry));
					activity.setViewText(R.id.gold_value,
							count.getUnit());
				}
			}
				break;
			case WEDDING_WANTGIFT: {
				if (App.effectsEnabled || activity.effectState == 0) {
					// The want-gift animation starts from wantGiftRunnable one second later, while
					// the sender row is shown at once.
					activity.handler.postDelayed(activity.wantGiftRunnable, 1000);
					ProfileInfo info = (ProfileInfo) holder.data;
					// A null profile or a blank company leaves the sender row as it is, but
					// message 0 is still posted.
					if (info != null
							&& !StringUtils.isBlank(info.getCompany())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								info.getCompany());
					}
					// Message 0 arrives three seconds after the effect starts; the activity's
					// handler decides what it does.
					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;
			case WEDDING_BOUQUET: {
				if (App.effectsEnabled || activity.effectState == 0) {
					AnimationEffects.showFlowerThrow(
							activity.animationLayout, activity);
					ProfileInfo info = (ProfileInfo) holder.data;
					if (info != null
							&& !StringUtils.isBlank(info.getCompany())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								info.getCompany());
					}
					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;
			case WEDDING_SUGAR: {
				if (App.effectsEnabled || activity.effectState == 0) {
					// Sugar and red-packet effects animate toward activity.effectTarget in the
					// hall and take the sender name from the ListItem's extra field.
					AnimationEffects.startCandyAnimation(
							activity.animationLayout, activity,
							activity.weddingHall,
							activity.effectTarget);

					ListItem item = (ListItem) holder.data;
					if (item != null
							&& !StringUtils.isBlank(item
									.getExtra())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								item.getExtra());
					}

					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;

			case WEDDING_REDPACKET: {
				if (App.effectsEnabled || activity.effectState == 0) {
					AnimationEffects.startHongbaoAnimation(
							activity.animationLayout, activity,
							activity.weddingHall,
							activity.effectTarget);

					ListItem item = (ListItem) holder.data;
					if (item != null
							&& !StringUtils.isBlank(item
									.getExtra())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								item.getExtra());
					}

					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;
			case WEDDING_FLOWER: {
				if (App.effectsEnabled || activity.effectState == 0) {
					AnimationEffects.startGiftAnimation(
							activity.animationLayout, activity);

					ProfileInfo info = (ProfileInfo) holder.data;
					if (info != null
							&& !StringUtils.isBlank(info.getCompany())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								info.getCompany());
					}

					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;
			case WEDDING_QIQIU: {
				if (App.effectsEnabled || activity.effectState == 0) {
					AnimationEffects.showSendGift(
							activity.animationLayout, activity);
					ProfileInfo info = (ProfileInfo) holder.data;
					if (info != null
							&& !StringUtils.isBlank(info.getCompany())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								info.getCompany());
					}
					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;
			// Both jewelry types share one path, with jewelryRunnable starting after one second.
			case WEDDING_YURUYI:
			case WEDDING_ZUANSHIXIANGLIAN: {
				if (App.effectsEnabled || activity.effectState == 0) {
					activity.handler.postDelayed(activity.jewelryRunnable, 1000);

					ProfileInfo info = (ProfileInfo) holder.data;
					if (info != null
							&& !StringUtils.isBlank(info.getCompany())) {
						activity.showView(R.id.sender_layout);
						activity.setViewText(R.id.sender_name,
								info.getCompany());
					}
					activity.handler.sendEmptyMessageDelayed(0, 3000);
				}
			}
				break;
			case WEDDING_KISS: {
				if (App.effectsEnabled || activity.effectState == 0) {
					// When kissName is blank the kiss case does nothing: no animation, no sender
					// row and no message 0.
					if (!StringUtils.isBlank(activity.kissName)) {
						PlazaAnimationLauncher
								.showWeddingILoveYou(
										activity.weddingHall
												.getLayout(),
										true,
										activity.kissName);

						ProfileInfo info = (ProfileInfo) holder.data;
						if (info != null
								&& !StringUtils.isBlank(info
										.getCompany())) {
							activity.showView(R.id.sender_layout);
							activity.setViewText(R.id.sender_name,
									info.getCompany());
						}

						activity.handler.sendEmptyMessageDelayed(0, 3000);
					}
				}
			}
				break;
			case WEDDING_VIP_COMMING: {
				if (App.effectsEnabled || activity.effectState == 0) {
					// There is no null check here, so a holder with null data throws
					// NullPointerException at getName.
					UserInfo2 info = (UserInfo2) holder.data;
					PlazaAnimationLauncher
							.showWeddingVipComing(
									info.getName(),
									"" + info.getVipLevel(),
									true);
				}
			}
				break;
			// A holder of any other type is still removed from the queue and is dropped without an
			// effect.
			default:
				break;
			}
		}
	}
}
