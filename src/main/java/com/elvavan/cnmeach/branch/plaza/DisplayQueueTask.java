/*
 * Decides on each run whether to start one plaza animation, drawing from two static queues on
 * PlazaFragment: pendingRedPackets first, then pendingEffects. The owner's suppressSpecialEffects
 * flag acts as a gate. A run starts an animation only while it is false and sets it true when it
 * does, and the fallback branches here set it back to false. While the plaza is hidden or the
 * fragment is not resumed, nothing plays, and the head of each queue may be dropped unless it
 * involves the session's own jid or its type is on a keep list. The whole run is skipped while
 * NewShareCropMagicViewActivity.instance is non-null, and a red packet that starts ends the run
 * before the effects queue is read.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.NewShareCropMagicViewActivity;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.animation.PlazaAnimationLauncher;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.GoldEgg;
import net.dalrira.ShopItem;

/**
 * Holds only the fragment whose visibility flags and gate it reads and writes; the queues are
 * static on PlazaFragment, so every instance works on the same two lists.
 */
class DisplayQueueTask implements Runnable{
	final PlazaFragment owner;
	DisplayQueueTask(PlazaFragment owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		// A non-null instance skips everything, leaving both queues and the gate untouched.
		if (NewShareCropMagicViewActivity.instance == null) {
			if (PlazaFragment.pendingRedPackets != null && PlazaFragment.pendingRedPackets.size() > 0) {
				// The hidden branch looks only at this head item, while the selection further down
				// may pick a later item.
				Avatar avatar = PlazaFragment.pendingRedPackets.get(0);
				// Set true as soon as an item is selected below, and set back to false only by the
				// gold egg mismatch; while true it ends the run before the effects queue.
				boolean blockingPlaying = false;
				// Hidden or paused plaza: nothing is launched and the queue is only trimmed;
				// blockingPlaying stays false, so the effects queue is trimmed in the same run.
				if (!owner.isPlazaVisible || !owner.isResumed) {

					// An item whose jid or sendJid equals the session jid stays queued.
					if (avatar.jid != null && avatar.jid.equals(App.Session.getJid())) {
						blockingPlaying = false;
					} else if (avatar.sendJid != null && avatar.sendJid.equals(App.Session.getJid())) {
						blockingPlaying = false;

					} else if (!avatar.actionType.equals(AnimType.UFO) && !avatar.actionType.equals(AnimType.GOLDEGG)
							&& !avatar.actionType.equals(AnimType.SWORN_COMPLETE) && !avatar.actionType.equals(AnimType.MERRY_CHRISTMAS_PWOPLE_COME) && !avatar.actionType.equals(AnimType.MERRY_CHRISMAS) && !avatar.actionType.equals(AnimType.HAPPY_NEW_YEAR)) {
						// Reached only for types outside the keep list of UFO, GOLDEGG,
						// SWORN_COMPLETE, the two Christmas types and HAPPY_NEW_YEAR. A red packet
						// is dropped only while the gate is open and the plaza itself is hidden,
						// so one seen while visible but not resumed stays; any other type is
						// dropped whenever the gate is open.
						if (avatar.actionType.equals(AnimType.REDPACKET)) {

							if (!owner.suppressSpecialEffects && !owner.isPlazaVisible) {
								PlazaFragment.pendingRedPackets.remove(avatar);
							}

						} else {
							if (!owner.suppressSpecialEffects) {
								PlazaFragment.pendingRedPackets.remove(avatar);

							}
						}
					}
				} else if (!owner.suppressSpecialEffects) {
					// A head item flagged pending only closes the gate for this run and stays
					// queued. Because the flag is cleared here, the next run goes on to selection.
					if (avatar.pending) {
						avatar.pending = false;
						owner.suppressSpecialEffects = true;
						return;
					}
					Avatar selectedAvatar = null;

					// Take the first queued item that belongs to the current plaza type
					for (Avatar candidate : PlazaFragment.pendingRedPackets) {
						// The cast requires every item in pendingRedPackets to carry a GoldEgg in
						// obj; any other object throws ClassCastException here.
						GoldEgg goldEgg = (GoldEgg) candidate.obj;
						// Bonus 0 matches plaza type 0 and bonus 1 matches types 1 and 2. Example:
						// on plaza type 2 with queue [bonus 0, bonus 1], the first is skipped and
						// the second is taken.
						if (((goldEgg.getRankBonus() == 0) && (PlazaFragment.plazaType == 0)) || (goldEgg.getRankBonus() == 1) && ((PlazaFragment.plazaType == 1) || (PlazaFragment.plazaType == 2))) {
							selectedAvatar = candidate;
							// The break right after the removal keeps the for-each iterator from
							// being advanced over a list that has just changed, which would throw
							// ConcurrentModificationException.
							PlazaFragment.pendingRedPackets.remove(candidate);
							break;
						}
					}
					// With no match the gate stays open and blockingPlaying false, so the run goes
					// on to the effects queue.
					if (null != selectedAvatar) {
						blockingPlaying = true;
						owner.suppressSpecialEffects = true;
						switch (selectedAvatar.actionType) {
							case REDPACKET:
								GoldEgg goldEgg = (GoldEgg) selectedAvatar.obj;
								// Uses the same mapping as the selection test. Its else branch
								// appends the item to the tail and reopens the gate while
								// blockingPlaying stays true, so this run still ends.
								if ((goldEgg.getRankBonus() == 0 && PlazaFragment.plazaType == 0) || goldEgg.getRankBonus() == 1 && (PlazaFragment.plazaType == 1 || PlazaFragment.plazaType == 2)) {
									PlazaAnimationLauncher.showGiftOfRain(goldEgg);
								} else {
									owner.suppressSpecialEffects = false;
									PlazaFragment.pendingRedPackets.add(selectedAvatar);
								}
								break;
							case GOLDEGG:
								GoldEgg goldEgg1 = (GoldEgg) selectedAvatar.obj;
								// A gold egg needs an exact match. A bonus 1 egg selected on plaza
								// type 2 goes back to the tail, the gate reopens and this run goes
								// on to the effects queue.
								if (goldEgg1.getRankBonus() == PlazaFragment.plazaType) {
									PlazaAnimationLauncher.showLotteryResult(goldEgg1);
								} else {
									owner.suppressSpecialEffects = false;
									blockingPlaying = false;
									PlazaFragment.pendingRedPackets.add(selectedAvatar);
								}
								break;
						}
					}

				}
				// Ends the run once an item was selected, so the effects queue waits for a later
				// run.
				if (blockingPlaying) {
					return;
				}
			}
			// Reached when no red packet item was selected, which includes every run while the
			// plaza is hidden or paused.
			if (PlazaFragment.pendingEffects != null && PlazaFragment.pendingEffects.size() > 0) {
				Avatar avatar = PlazaFragment.pendingEffects.get(0);
				// Same trimming rule as the red packet branch, with a longer keep list. Of the
				// types the switch below handles, only MAGIC_1 to MAGIC_9, REDPACKET and COMING
				// can be dropped here.
				if (!owner.isPlazaVisible || !owner.isResumed) {

					// These empty branches keep an item tied to the session jid, neither dropping
					// nor playing it.
					if (avatar.jid != null && avatar.jid.equals(App.Session.getJid())) {

					} else if (avatar.sendJid != null && avatar.sendJid.equals(App.Session.getJid())) {

					} else if (!avatar.actionType.equals(AnimType.UFO) && !avatar.actionType.equals(AnimType.GOLDEGG) && !avatar.actionType.equals(AnimType.SWORN_COMPLETE) && !avatar.actionType.equals(AnimType.MERRY_CHRISTMAS_PWOPLE_COME)
							&& !avatar.actionType.equals(AnimType.MERRY_CHRISMAS) && !avatar.actionType.equals(AnimType.PUTONG_MINGREN) && !avatar.actionType.equals(AnimType.ZHIZUN_MINGREN) && !avatar.actionType.equals(AnimType.SUPER_MINGREN)
							&& !avatar.actionType.equals(AnimType.GODDESS_COMING) && !avatar.actionType.equals(AnimType.MEILI_KING) && !avatar.actionType.equals(AnimType.NEW_PEOPLE_KING)
							&& !avatar.actionType.equals(AnimType.RICH_PEOPLE_KING)
							&& !avatar.actionType.equals(AnimType.VIP_COMING)
							&& !avatar.actionType.equals(AnimType.VIP_NUMBER_ONE)
							&& !avatar.actionType.equals(AnimType.SUPER_PALACE)
							&& !avatar.actionType.equals(AnimType.KONG_MING_DENG)
							&& !avatar.actionType.equals(AnimType.QIXI_WELCOME)
							&& !avatar.actionType.equals(AnimType.FLY_PIG)
							&& !avatar.actionType.equals(AnimType.FLY_HORSE)
							&& !avatar.actionType.equals(AnimType.HAPPY_NEW_YEAR)
							&& !avatar.actionType.equals(AnimType.CAR_BYD)
							&& !avatar.actionType.equals(AnimType.CAR_QQ)
							&& !avatar.actionType.equals(AnimType.CAR_XL)
							&& !avatar.actionType.equals(AnimType.CAR_XMAO)
							&& !avatar.actionType.equals(AnimType.CAR_BENBEN)
							&& !avatar.actionType.equals(AnimType.CAR_ENZO)
							&& !avatar.actionType.equals(AnimType.CAR_KONE)
							&& !avatar.actionType.equals(AnimType.CAR_LP)
							&& !avatar.actionType.equals(AnimType.CAR_BSJ)
							&& !avatar.actionType.equals(AnimType.CAR_WEIHANG)
							&& !avatar.actionType.equals(AnimType.CAR_REGAL_GS)
							&& !avatar.actionType.equals(AnimType.CAR_CC)
							&& !avatar.actionType.equals(AnimType.CAR_CAMRY)
							&& !avatar.actionType.equals(AnimType.CAR_MONDEO)
							&& !avatar.actionType.equals(AnimType.CAR_MALIBU)
							&& !avatar.actionType.equals(AnimType.FLY_PIG_UPGRADE)
							&& !avatar.actionType.equals(AnimType.FLY_HORSE_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_BYD_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_QQ_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_XL_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_XMAO_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_BENBEN_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_ENZO_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_KONE_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_LP_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_BSJ_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_WEIHANG_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_REGAL_GS_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_CC_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_CAMRY_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_MONDEO_UPGRADE)
							&& !avatar.actionType.equals(AnimType.CAR_MALIBU_UPGRADE)
							) {
						// As in the red packet queue, a red packet is dropped only when the gate
						// is open and the plaza is hidden, not merely paused.
						if (avatar.actionType.equals(AnimType.REDPACKET)) {

							if (!owner.suppressSpecialEffects && !owner.isPlazaVisible) {
								PlazaFragment.pendingEffects.remove(avatar);
							}
						} else {
							if (!owner.suppressSpecialEffects) {
								PlazaFragment.pendingEffects.remove(avatar);
							}
						}
					}
				} else if (!owner.suppressSpecialEffects) {
					// Unlike the red packet queue there is no type match at selection: the head is
					// always taken, and the gate is closed before dispatch.
					Avatar effect = PlazaFragment.pendingEffects.remove(0);
					owner.suppressSpecialEffects = true;
					// Each case casts effect.obj to what its launcher needs. MAGIC_2 to MAGIC_6
					// use MagicItem; the arrival, celebrity, palace, animal and car cases use
					// Tweet; UFO uses ShopItem; REDPACKET and GOLDEGG use GoldEgg.
					switch (effect.actionType) {
					
					case MAGIC_1:
						PlazaAnimationLauncher.showGongxi();
						break;
						
					case MAGIC_2:
						MagicItem magicItem2 = (MagicItem)effect.obj;
						PlazaAnimationLauncher.showILoveYou(magicItem2.getAvatar());
						break;
						
					case MAGIC_3:
						MagicItem magicItem = (MagicItem)effect.obj;
						PlazaAnimationLauncher.showLike(magicItem.getAvatar());
						break;
						
					case MAGIC_4:
						MagicItem magicItem3 = (MagicItem)effect.obj;
						PlazaAnimationLauncher.showHappyBirthday(magicItem3.getAvatar());
						break;
						
					case MAGIC_5:
						MagicItem magicItem4 = (MagicItem)effect.obj;
						String couple_avatars = magicItem4.getAvatar();
						String gender = magicItem4.getSex();
						boolean male = false;
						// A null or empty sex gives false, and only the exact string "male" gives
						// true; for example "Male" or "female" both give false.
						if (!StringUtils.isEmpty(gender)) {
							male = gender.equals("male");
						}
						PlazaAnimationLauncher.showDropShit(couple_avatars, male);
						break;
						
					case MAGIC_6:
						MagicItem magicItem5 = (MagicItem)effect.obj;
						PlazaAnimationLauncher.showYourBitch(magicItem5.getAvatar());
						break;
						
					case MAGIC_7:
						PlazaAnimationLauncher.showHappyFestival();
						break;	
						
					case VIP_COMING:
						Tweet tweet11 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showVipComing(tweet11.getNick(),tweet11.getAvatar());
						break;
					case VIP_NUMBER_ONE:
						Tweet tweet12 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showVipNoOneComing(tweet12.getNick(),tweet12.getAvatar());
						break;
					case NEW_PEOPLE_KING:
						Tweet tweet1B = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showNewPeopleCome(tweet1B.getNick(),tweet1B.getAvatar());
						break;
					case RICH_PEOPLE_KING:
						Tweet tweet1A = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showRichPeopleCome(tweet1A.getNick(),tweet1A.getAvatar());
						break;
					case GODDESS_COMING:
						Tweet tweet1C = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showGoddessCome(tweet1C.getNick(),tweet1C.getAvatar());
						break;
					case MEILI_KING:
						Tweet tweet1D = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showMeiliCome(tweet1D.getNick(),tweet1D.getAvatar());
						break;	
						
					case SUPER_MINGREN:
						Tweet tweet1E = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showSuperCelebrity(tweet1E.getNick(),tweet1E.getAvatar());
						break;		
						
					case ZHIZUN_MINGREN:
						Tweet tweet1F = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showMaxCelebrity(tweet1F.getNick(),tweet1F.getAvatar());
						break;		
						
					case PUTONG_MINGREN:
						Tweet tweet1G = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showNormalCelebrity(tweet1G.getNick(),tweet1G.getAvatar());
						break;		
					case SUPER_PALACE:
						Tweet tweet1H = (Tweet)((effect).obj);
						// The palace animation takes both the sender's and the receiver's avatar
						// and nick from the same Tweet.
						PlazaAnimationLauncher.showGoldZone(tweet1H.getPalaceSendAvatar(),tweet1H.getPalaceRecvAvatar(),tweet1H.getPalaceSendNick(),tweet1H.getPalaceRecvNick());					
						break;	
					case MAGIC_8:
						// MAGIC_8 and MAGIC_9 share one text launcher and differ only in the
						// string resource read from the owner's activity.
						PlazaAnimationLauncher.showHappyFestivalText(owner.activity.getString(R.string.string_org_fuli));
						break;
					case MAGIC_9:
						PlazaAnimationLauncher.showHappyFestivalText(owner.activity.getString(R.string.string_plaza_fuli));
						break;	
						
					case KONG_MING_DENG:
						// Launches nothing and reopens the gate at once, so the next run can start
						// another item.
						owner.suppressSpecialEffects = false;
						break;
					case QIXI_WELCOME:
						Tweet tweet1I = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showQixiCome(tweet1I.getNick(),tweet1I.getAvatar());
						break;	
					case FLY_PIG:
						Tweet tweet1J = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showFlyingAnimal(tweet1J.getNick(),tweet1J.getAvatar(),false);
						break;	
					case FLY_HORSE:
						Tweet tweet1K = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showFlyingAnimal(tweet1K.getNick(),tweet1K.getAvatar(),true);
						break;	
						
					// Every plain car type passes the whole Tweet to showCar, which receives no
					// separate car id.
					case CAR_BYD:
						Tweet tweet1L = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1L);
						break;	
					case CAR_QQ:
						Tweet tweet1M = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1M);
						break;	
					case CAR_XL:
						Tweet tweet1N = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1N);
						break;	
					case CAR_XMAO:
						Tweet tweet1O = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1O);
						break;	
					case CAR_BENBEN:
						Tweet tweet1P = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1P);
						break;	
					case CAR_ENZO:
						Tweet tweet1Q = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1Q);
						break;	
					case CAR_KONE:
						Tweet tweet1R = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1R);
						break;	
					case CAR_LP:
						Tweet tweet1S = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1S);
						break;	
					case CAR_BSJ:
						Tweet tweet1T = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1T);
						break;	
					case CAR_WEIHANG:
						Tweet tweet1U = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1U);
						break;	
					case CAR_REGAL_GS:
						Tweet tweet1V = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1V);
						break;	
					case CAR_CC:
						Tweet tweet1W = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1W);
						break;	
					case CAR_CAMRY:
						Tweet tweet1X = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1X);
						break;	
					case CAR_MONDEO:
						Tweet tweet1Y = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1Y);
						break;		
					case CAR_MALIBU:
						Tweet tweet1Z = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCar(tweet1Z);
						break;
						
					// The upgrade cases, the two flying animals included, all pass the whole Tweet
					// to showCarUpgrade.
					case FLY_PIG_UPGRADE:
						Tweet tweet21 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet21);
						break;	
					case FLY_HORSE_UPGRADE:
						Tweet tweet22 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet22);
						break;	
					case CAR_BYD_UPGRADE:
						Tweet tweet23 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet23);
						break;	
					case CAR_QQ_UPGRADE:
						Tweet tweet24 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet24);
						break;	
					case CAR_XL_UPGRADE:
						Tweet tweet25 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet25);
						break;	
					case CAR_XMAO_UPGRADE:
						Tweet tweet26 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet26);
						break;	
					case CAR_BENBEN_UPGRADE:
						Tweet tweet27 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet27);
						break;	
					case CAR_ENZO_UPGRADE:
						Tweet tweet28 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet28);
						break;	
					case CAR_KONE_UPGRADE:
						Tweet tweet29 = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet29);
						break;	
					case CAR_LP_UPGRADE:
						Tweet tweet2A = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2A);
						break;	
					case CAR_BSJ_UPGRADE:
						Tweet tweet2B = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2B);
						break;	
					case CAR_WEIHANG_UPGRADE:
						Tweet tweet2C = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2C);
						break;	
					case CAR_REGAL_GS_UPGRADE:
						Tweet tweet2D = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2D);
						break;	
					case CAR_CC_UPGRADE:
						System.out.println("------------CAR_CC_UPGRADE");
						Tweet tweet2E = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2E);
						break;	
					case CAR_CAMRY_UPGRADE:
						Tweet tweet2F = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2F);
						break;	
					case CAR_MONDEO_UPGRADE:
						Tweet tweet2G = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2G);
						break;		
					case CAR_MALIBU_UPGRADE:
						Tweet tweet2H = (Tweet)((effect).obj);
						PlazaAnimationLauncher.showCarUpgrade(tweet2H);
						break;	
						
					case UFO:
						ShopItem shopItem = (ShopItem)((effect).obj);
						// TextUtils.isEmpty treats null as empty, so a missing item id launches
						// nothing and reopens the gate.
						if (!TextUtils.isEmpty(shopItem.getItemId())) {
							PlazaAnimationLauncher.showUfo(shopItem.getItemId());
						} else {
							owner.suppressSpecialEffects = false;
						}
						break;
					case SWORN_COMPLETE:
						PlazaAnimationLauncher.showSwornComplete();
						break;
					case MERRY_CHRISMAS:
						PlazaAnimationLauncher.showMerryChristmas();
						break;
						
					case HAPPY_NEW_YEAR:
						PlazaAnimationLauncher.showHappyNewYear();
						break;	
						
					case REDPACKET:
						GoldEgg goldEgg = (GoldEgg) effect.obj;
						// This queue needs an exact match, unlike the red packet queue. A bonus 1
						// packet plays there on plaza type 2 but is sent back to this queue's
						// tail. On a mismatch the gate reopens and the run ends, so the next run
						// takes the new head.
						if (goldEgg.getRankBonus() == PlazaFragment.plazaType) {
							PlazaAnimationLauncher.showGiftOfRain(goldEgg);
						} else {
							owner.suppressSpecialEffects = false;
							PlazaFragment.pendingEffects.add(effect);
						}
						break;
						
					case GOLDEGG:
						GoldEgg goldEgg1 = (GoldEgg) effect.obj;
						if (goldEgg1.getRankBonus() == PlazaFragment.plazaType) {
							PlazaAnimationLauncher.showLotteryResult(goldEgg1);
						} else {
							owner.suppressSpecialEffects = false;
							PlazaFragment.pendingEffects.add(effect);
						}
						break;
					case COMING:
						// Launches nothing and reopens the gate at once.
						String result = (String) (effect.obj);
						owner.suppressSpecialEffects = false;
						break;
					}
				}
			}
		}
	}
}
