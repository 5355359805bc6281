package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.cnmeach.view.PlazaSweetListItem;

import net.dalrira.ShopItem;
import net.calnovan.LooveeService;

/**
 * Rebuilds the plaza header from LooveeService's static fields: the pinned system item, the pinned
 * user item and the paged sweet list. plazaType picks the source set. Type 0 uses queuedMain,
 * queuedAlt and groupList. Type 1 uses pendingTop, pendingTail and blackList. Any other type uses
 * pendingMain, pendingAlt and friendListSecondary. It changes views, so it must run on the Android
 * UI thread.
 */
class PlazaRefreshTask implements Runnable {
    final PlazaFragment activity;

    PlazaRefreshTask(PlazaFragment fragment) {
        activity = fragment;
    }

    @Override
    public void run() {
        if (PlazaFragment.plazaType == 0) {
            // Stays null unless a user item is bound below. The first-show flip animation only
            // runs when it is set.
            View v = null;

            if (LooveeService.queuedMain != null) {
                activity.systemTopItem.setVisibility(View.VISIBLE);
                TextView systemTopView = activity.systemTopItem.topView;
                activity.systemTopItem.setHandler(activity.handler);
                try {
                    // isMagicPlay is a play-once flag. It is set before any effect is queued, so
                    // later refreshes skip the effects even if one of them throws.
                    if (LooveeService.queuedMain
                            .isNew() && !LooveeService.queuedMain.isMagicPlay()) {
                        LooveeService.queuedMain.setMagicPlay(true);
                        String ufoId = LooveeService.queuedMain.getGiftid();
                        // A gift id queues the UFO effect and tags the item with magic item "18"
                        // and subtype "2".
                        if (ufoId != null) {
                            MagicItem item = new MagicItem();
                            ShopItem gift = App.sessionStore.findItem(ufoId);
                            activity.addEffect(AnimType.UFO, gift, null, null);
                            LooveeService.queuedMain.setSubtype("2");
                            item.setId("18");
                            LooveeService.queuedMain.setMagicItem(item);
                            LooveeService.queuedMain.setSubtype("2");
                        }
                        // Both palace nicknames must be non-empty. If a gift id was also present,
                        // this replaces the "18" magic item set above with "22".
                        if ((!TextUtils.isEmpty(LooveeService.queuedMain
                                .getPalaceRecvNick())) && (!TextUtils.isEmpty(LooveeService.queuedMain.getPalaceSendNick()))) {
                            MagicItem item = new MagicItem();
                            activity.addEffect(AnimType.SUPER_PALACE, LooveeService.queuedMain, null, null);
                            item.setId("22");
                            LooveeService.queuedMain.setMagicItem(item);
                            LooveeService.queuedMain.setSubtype("2");
                        }
                    }
                } catch (Exception e) {
                    // Effect failures are only logged, and the item is still bound below.
                    e.printStackTrace();
                }

                // Binding comes after the effect step, so the bound item already carries any new
                // magic item and subtype.
                activity.systemTopItem.setNightMode(activity.nightMode);
                activity.systemTopItem.bind(activity.activity, LooveeService.queuedMain);
            } else {
                activity.systemTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.queuedAlt != null) {
                activity.userTopItem.setVisibility(View.VISIBLE);
                activity.userTopItem.setNightMode(activity.nightMode);
                activity.userTopItem.bind(activity.activity, LooveeService.queuedAlt);
                activity.userTopItem.setHandler(activity.handler);
                v = activity.userTopItem.topView;
                TextView userTopView = activity.userTopItem.topView;
                // A new listener is attached on each refresh and replaces the previous one on the
                // same view.
                SuperUserTipClickListener tipListener = new SuperUserTipClickListener(this, userTopView);
                v.setOnClickListener(tipListener);
                try {
                    if ((LooveeService.queuedAlt != null)
                            && (LooveeService.queuedAlt.isNew())
                            && (!LooveeService.queuedAlt.isMagicPlay())) {
                        LooveeService.queuedAlt.setMagicPlay(true);

                        // The COMING effect receives the raw getComing string and is skipped when
                        // it is blank.
                        if (!StringUtils.isBlank(LooveeService.queuedAlt.getComing())) {
                            activity.addEffect(AnimType.COMING, LooveeService.queuedAlt.getComing(), null, null);
                        }

                        // Only items that carry a magic item are forwarded to postTweetToUi.
                        if (LooveeService.queuedAlt != null && LooveeService.queuedAlt.getMagicItem() != null) {
                            LooveeService.queuedAlt.getMagicItem();
                            activity.postTweetToUi(LooveeService.queuedAlt);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                activity.userTopItem.setVisibility(View.GONE);
            }

            // The header row shows if a system item exists, or if a user item exists and is still
            // visible. In this branch the audio check comes later, so a user item with audio still
            // counts as visible here.
            if (LooveeService.queuedMain != null
                    || (LooveeService.queuedAlt != null
                    && activity.userTopItem.getVisibility() == View.VISIBLE)) {
                activity.tweetTopLayout.setVisibility(View.VISIBLE);

                // The flag is re-read from preferences on every refresh and cached in App. With
                // the default of true, the flip animation plays until the flag is stored as false.
                App.firstShowUserSuperTop = App.preferences.getBoolean("isFirstShowUserSuperTop", true);
                if (App.firstShowUserSuperTop && v != null) {
                    ViewAnimator.overturnBack(activity.activity, v);
                }
            } else {
                // With no header row, an open tip popup anchored to it is dismissed.
                if (activity.firstUseTipPopup != null && activity.firstUseTipPopup.isShowing()) {
                    activity.firstUseTipPopup.dismiss();
                }
                activity.tweetTopLayout.setVisibility(View.GONE);
            }

            // Pager and indicator are hidden first and only shown again when the list has entries.
            PlazaFragment.viewPager.setVisibility(View.GONE);
            activity.pageIndicator.setVisibility(View.GONE);

            if (LooveeService.instance != null
                    && LooveeService.instance.groupList != null && LooveeService.instance.groupList.size() > 0) {
                PlazaFragment.viewPager.setVisibility(View.VISIBLE);
                activity.pageIndicator.setVisibility(View.VISIBLE);
                activity.updateSweetList();
                Tweet tweet;
                // Entry i is bound to sweetItems[i] after updateSweetList runs. sweetItems must
                // hold at least as many views as groupList has entries, or get(i) throws.
                for (int i = 0; i < LooveeService.instance.groupList.size(); i += 1) {
                    tweet = (Tweet) LooveeService.instance.groupList.get(i);

                    ((PlazaSweetListItem) activity.sweetItems.get(i)).bind(
                            activity.activity, tweet);
                }
                // Page count equals list size. For example, 3 entries give 3 pages, and the pager
                // starts at page 0.
                activity.pageIndicator.setPageCount(LooveeService.instance.groupList.size());
                PlazaFragment.viewPager.setCurrentItem(0);
                // A user item with both an audio URL and an audio length is hidden while the pager
                // shows. The header row is still forced visible below.
                if (LooveeService.queuedAlt != null
                        && !TextUtils.isEmpty(LooveeService.queuedAlt.getAudioUrl()) && !TextUtils.isEmpty(LooveeService.queuedAlt.getAudioLen())) {
                    activity.userTopItem.setVisibility(View.GONE);
                }
                activity.tweetTopLayout.setVisibility(View.VISIBLE);
            } else {
                PlazaFragment.viewPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
            }

            activity.tweetAdapter.notifyDataSetChanged();

        } else if (PlazaFragment.plazaType == 1) {
            // Same flow as type 0, but the system-item effect step has no try block here, so an
            // exception there leaves run.
            View v = null;
            if (LooveeService.pendingTop != null) {
                activity.systemTopItem.setVisibility(View.VISIBLE);
                TextView systemTopView = activity.systemTopItem.topView;
                activity.systemTopItem.setHandler(activity.handler);
                if (LooveeService.pendingTop.isNew() && !LooveeService.pendingTop.isMagicPlay()) {
                    LooveeService.pendingTop.setMagicPlay(true);
                    String ufoId = LooveeService.pendingTop.getGiftid();
                    if (ufoId != null) {
                        MagicItem item = new MagicItem();
                        ShopItem gift = App.sessionStore.findItem(ufoId);
                        activity.addEffect(AnimType.UFO, gift, null, null);
                        item.setId("18");
                        LooveeService.pendingTop.setMagicItem(item);
                        LooveeService.pendingTop.setSubtype("2");
                    }
                    if ((!TextUtils.isEmpty(LooveeService.pendingTop
                            .getPalaceRecvNick())) && (!TextUtils.isEmpty(LooveeService.pendingTop.getPalaceSendNick()))) {
                        MagicItem item = new MagicItem();
                        activity.addEffect(AnimType.SUPER_PALACE, LooveeService.pendingTop, null, null);
                        item.setId("22");
                        LooveeService.pendingTop.setMagicItem(item);
                        LooveeService.pendingTop.setSubtype("2");
                    }
                }
                activity.systemTopItem.setNightMode(activity.nightMode);
                activity.systemTopItem.bind(activity.activity, LooveeService.pendingTop);
            } else {
                activity.systemTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.pendingTail != null) {
                activity.userTopItem.setVisibility(View.VISIBLE);
                activity.userTopItem.setNightMode(activity.nightMode);
                activity.userTopItem.bind(activity.activity, LooveeService.pendingTail);
                activity.userTopItem.setHandler(activity.handler);
                v = activity.userTopItem.topView;
                TextView userTopView = activity.userTopItem.topView;
                SuperUserTipClickListener2 tipListener = new SuperUserTipClickListener2(this, userTopView);
                v.setOnClickListener(tipListener);
                try {
                    if ((LooveeService.pendingTail != null)
                            && (LooveeService.pendingTail.isNew())
                            && (!LooveeService.pendingTail
                            .isMagicPlay())) {
                        LooveeService.pendingTail.setMagicPlay(true);

                        if (!StringUtils.isBlank(LooveeService.pendingTail.getComing())) {
                            activity.addEffect(AnimType.COMING, LooveeService.pendingTail.getComing(),
                                    null, null);
                        }

                        if (LooveeService.pendingTail != null && LooveeService.pendingTail.getMagicItem() != null) {
                            LooveeService.pendingTail.getMagicItem();
                            activity.postTweetToUi(LooveeService.pendingTail);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Unlike type 0, the audio check runs before the header test. A user item with
                // audio alone therefore does not show the header row.
                if ((LooveeService.pendingTail != null)
                        && (!TextUtils.isEmpty(LooveeService.pendingTail
                        .getAudioUrl()))
                        && (!TextUtils.isEmpty(LooveeService.pendingTail
                        .getAudioLen()))) {
                    activity.userTopItem.setVisibility(View.GONE);
                }
            } else {
                activity.userTopItem.setVisibility(View.GONE);
            }

            if ((LooveeService.pendingTop != null)
                    || ((LooveeService.pendingTail != null) && (activity.userTopItem
                    .getVisibility() == View.VISIBLE))) {
                activity.tweetTopLayout.setVisibility(View.VISIBLE);
                App.firstShowUserSuperTop = App.preferences.getBoolean("isFirstShowUserSuperTop", true);
                if ((App.firstShowUserSuperTop) && (v != null)) {
                    ViewAnimator.overturnBack(activity.activity, v);
                }
            } else {
                activity.tweetTopLayout.setVisibility(View.GONE);
                if (activity.firstUseTipPopup != null
                        && activity.firstUseTipPopup.isShowing()) {
                    activity.firstUseTipPopup.dismiss();
                }
            }
            PlazaFragment.viewPager.setVisibility(View.GONE);
            activity.pageIndicator.setVisibility(View.GONE);
            if (LooveeService.instance != null
                    && LooveeService.instance.blackList != null && LooveeService.instance.blackList.size() > 0) {
                PlazaFragment.viewPager.setVisibility(View.VISIBLE);
                activity.pageIndicator.setVisibility(View.VISIBLE);
                activity.updateSweetList();
                Tweet tweet;
                for (int i = 0; i < LooveeService.instance.blackList.size(); i += 1) {
                    tweet = (Tweet) LooveeService.instance.blackList.get(i);

                    ((PlazaSweetListItem) activity.sweetItems.get(i)).bind(
                            activity.activity, tweet);
                }
                activity.pageIndicator.setPageCount(LooveeService.instance.blackList.size());
                PlazaFragment.viewPager.setCurrentItem(0);
                activity.tweetTopLayout.setVisibility(View.VISIBLE);
            } else {
                PlazaFragment.viewPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
            }

            activity.tweetAdapter.notifyDataSetChanged();

        } else {
            // Default branch, which reads pendingMain, pendingAlt and friendListSecondary.
            View v = null;
            if (LooveeService.pendingMain != null) {
                activity.systemTopItem.setVisibility(View.VISIBLE);
                TextView systemTopView = activity.systemTopItem.topView;
                activity.systemTopItem.setHandler(activity.handler);
                if (LooveeService.pendingMain.isNew() && !LooveeService.pendingMain.isMagicPlay()) {
                    LooveeService.pendingMain.setMagicPlay(true);
                    String ufoId = LooveeService.pendingMain.getGiftid();
                    if (ufoId != null) {
                        MagicItem item = new MagicItem();
                        ShopItem gift = App.sessionStore.findItem(ufoId);
                        activity.addEffect(AnimType.UFO, gift, null, null);
                        item.setId("18");
                        LooveeService.pendingMain.setMagicItem(item);
                        LooveeService.pendingMain.setSubtype("2");
                    }
                    if ((!TextUtils.isEmpty(LooveeService.pendingMain.getPalaceRecvNick())) && (!TextUtils.isEmpty(LooveeService.pendingMain.getPalaceSendNick()))) {
                        MagicItem item = new MagicItem();
                        activity.addEffect(AnimType.SUPER_PALACE, LooveeService.pendingMain, null, null);
                        item.setId("22");
                        LooveeService.pendingMain.setMagicItem(item);
                        LooveeService.pendingMain.setSubtype("2");
                    }
                }
                activity.systemTopItem.setNightMode(activity.nightMode);
                activity.systemTopItem.bind(activity.activity, LooveeService.pendingMain);
            } else {
                activity.systemTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.pendingAlt != null) {
                activity.userTopItem.setVisibility(View.VISIBLE);
                activity.userTopItem.setNightMode(activity.nightMode);
                activity.userTopItem.bind(activity.activity, LooveeService.pendingAlt);
                activity.userTopItem.setHandler(activity.handler);
                v = activity.userTopItem.topView;
                TextView userTopView = activity.userTopItem.topView;
                SuperUserTipClickListener3 tipListener = new SuperUserTipClickListener3(this, userTopView);
                v.setOnClickListener(tipListener);
                try {
                    if ((LooveeService.pendingAlt != null)
                            && (LooveeService.pendingAlt.isNew())
                            && (!LooveeService.pendingAlt
                            .isMagicPlay())) {
                        LooveeService.pendingAlt.setMagicPlay(true);
                        if (!StringUtils.isBlank(LooveeService.pendingAlt.getComing())) {
                            activity.addEffect(AnimType.COMING,
                                    LooveeService.pendingAlt.getComing(), null,
                                    null);
                        }

                        if (LooveeService.pendingAlt != null && LooveeService.pendingAlt.getMagicItem() != null) {
                            LooveeService.pendingAlt.getMagicItem();

                            activity.postTweetToUi(LooveeService.pendingAlt);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if ((!TextUtils.isEmpty(LooveeService.pendingAlt.getAudioUrl()))
                        && (!TextUtils.isEmpty(LooveeService.pendingAlt.getAudioLen()))) {
                    activity.userTopItem.setVisibility(View.GONE);
                }
            } else {
                activity.userTopItem.setVisibility(View.GONE);
            }

            if ((LooveeService.pendingMain != null)
                    || ((LooveeService.pendingAlt != null) && (activity.userTopItem
                    .getVisibility() == View.VISIBLE))) {
                activity.tweetTopLayout.setVisibility(View.VISIBLE);
                App.firstShowUserSuperTop = App.preferences.getBoolean("isFirstShowUserSuperTop", true);
                if ((App.firstShowUserSuperTop) && (v != null)) {
                    ViewAnimator.overturnBack(activity.activity, v);
                }
            } else {
                activity.tweetTopLayout.setVisibility(View.GONE);
                if ((activity.firstUseTipPopup != null) && (activity.firstUseTipPopup.isShowing())) {
                    activity.firstUseTipPopup.dismiss();
                }
            }

            // This branch does not hide the pager first.
            if (LooveeService.instance != null
                    && LooveeService.instance.friendListSecondary != null && LooveeService.instance.friendListSecondary
                    .size() > 0) {
                // The pager is filled only when currentOrgId, parsed as an int with 0 if
                // unparsable, equals dataCount. For example, "12" matches a dataCount of 12, and
                // "abc" compares as 0. On a mismatch, pager and indicator keep their earlier
                // visibility.
                if (NumberParser.parseIntOrDefault(PlazaFragment.currentOrgId, 0) == activity.dataCount) {
                    PlazaFragment.viewPager.setVisibility(View.VISIBLE);
                    activity.pageIndicator.setVisibility(View.VISIBLE);
                    activity.updateSweetList();
                    Tweet tweet;
                    for (int i = 0; i < LooveeService.instance.friendListSecondary.size(); i += 1) {
                        tweet = (Tweet) LooveeService.instance.friendListSecondary.get(i);
                        ((PlazaSweetListItem) activity.sweetItems.get(i)).bind(
                                activity.activity, tweet);
                    }
                    activity.pageIndicator
                            .setPageCount(LooveeService.instance.friendListSecondary
                                    .size());
                    PlazaFragment.viewPager.setCurrentItem(0);
                    activity.tweetTopLayout.setVisibility(View.VISIBLE);
                }
            } else {
                PlazaFragment.viewPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
            }

            activity.tweetAdapter.notifyDataSetChanged();
        }
    }
}
