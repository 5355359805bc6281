/*
 * Refreshes the top area of the plaza above the tweet list: a system top item, a user top item and
 * a paged sweet list. The three plazaType branches (0, 1 and any other value) follow the same
 * steps with different LooveeService sources. Type 0 uses currentHolder, groupHolder and
 * groupList; type 1 uses backgroundClient, chatTask and blackList; other types use roomHolder,
 * chatRoomHolder and friendListSecondary. A new held tweet starts its effects once, through its
 * magic-play flag, before it is bound. Each branch ends by notifying tweetAdapter.
 */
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

class PlazaRefreshTask implements Runnable {
    /**
     * Fragment whose views, handler and nightMode every branch uses; the tip click listeners reach
     * the fragment through this field.
     */
    final PlazaFragment activity;

    PlazaRefreshTask(PlazaFragment fragment) {
        activity = fragment;
    }

    @Override
    public void run() {
        if (PlazaFragment.plazaType == 0) {
            // Holds the user top item's view once bound, so the first-show animation further down
            // runs only when a user top item exists.
            View v = null;

            if (LooveeService.currentHolder != null) {
                activity.systemTopItem.setVisibility(View.VISIBLE);
                TextView systemTopView = activity.systemTopItem.topView;
                activity.systemTopItem.setHandler(activity.handler);
                try {
                    // Effects start only for a holder that isNew and has not yet played.
                    // setMagicPlay(true) is called first, so later refreshes do not start them
                    // again.
                    if (LooveeService.currentHolder
                            .isNew() && !LooveeService.currentHolder.isMagicPlay()) {
                        LooveeService.currentHolder.setMagicPlay(true);
                        String ufoId = LooveeService.currentHolder.getGiftid();
                        // A gift id triggers the UFO effect with the ShopItem looked up in
                        // App.sessionStore. The holder then gets a MagicItem with id "18" and
                        // subtype "2".
                        if (ufoId != null) {
                            MagicItem item = new MagicItem();
                            ShopItem gift = App.sessionStore.findItem(ufoId);
                            activity.addEffect(AnimType.UFO, gift, null, null);
                            LooveeService.currentHolder.setSubtype("2");
                            item.setId("18");
                            LooveeService.currentHolder.setMagicItem(item);
                            LooveeService.currentHolder.setSubtype("2");
                        }
                        // When both palace nicks are present, the SUPER_PALACE effect is added
                        // with the holder itself, and a MagicItem with id "22" replaces any item
                        // set just above.
                        if ((!TextUtils.isEmpty(LooveeService.currentHolder
                                .getPalaceRecvNick())) && (!TextUtils.isEmpty(LooveeService.currentHolder.getPalaceSendNick()))) {
                            MagicItem item = new MagicItem();
                            activity.addEffect(AnimType.SUPER_PALACE, LooveeService.currentHolder, null, null);
                            item.setId("22");
                            LooveeService.currentHolder.setMagicItem(item);
                            LooveeService.currentHolder.setSubtype("2");
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the effect setup is only logged, so the system top item is
                    // still bound below.
                    e.printStackTrace();
                }

                activity.systemTopItem.setNightMode(activity.nightMode);
                activity.systemTopItem.bind(activity.activity, LooveeService.currentHolder);
            } else {
                activity.systemTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.groupHolder != null) {
                activity.userTopItem.setVisibility(View.VISIBLE);
                activity.userTopItem.setNightMode(activity.nightMode);
                activity.userTopItem.bind(activity.activity, LooveeService.groupHolder);
                activity.userTopItem.setHandler(activity.handler);
                v = activity.userTopItem.topView;
                TextView userTopView = activity.userTopItem.topView;
                // Tapping the user top item's view shows the super-user tip popup anchored to that
                // same view.
                SuperUserTipClickListener tipListener = new SuperUserTipClickListener(this, userTopView);
                v.setOnClickListener(tipListener);
                try {
                    if ((LooveeService.groupHolder != null)
                            && (LooveeService.groupHolder.isNew())
                            && (!LooveeService.groupHolder.isMagicPlay())) {
                        LooveeService.groupHolder.setMagicPlay(true);

                        // A non-blank coming value adds the COMING effect with that string.
                        if (!StringUtils.isBlank(LooveeService.groupHolder.getComing())) {
                            activity.addEffect(AnimType.COMING, LooveeService.groupHolder.getComing(), null, null);
                        }

                        // A held tweet carrying a MagicItem is also posted to the UI through
                        // postTweetToUi.
                        if (LooveeService.groupHolder != null && LooveeService.groupHolder.getMagicItem() != null) {
                            LooveeService.groupHolder.getMagicItem();
                            activity.postTweetToUi(LooveeService.groupHolder);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                activity.userTopItem.setVisibility(View.GONE);
            }

            // The top layout is shown when a system item exists, or when a user item exists and is
            // still visible.
            if (LooveeService.currentHolder != null
                    || (LooveeService.groupHolder != null
                    && activity.userTopItem.getVisibility() == View.VISIBLE)) {
                activity.tweetTopLayout.setVisibility(View.VISIBLE);

                // The flag defaults to true when the preference key is absent. Only while it is
                // true, and only with a bound user item, is that item's view animated by
                // overturnBack.
                App.firstShowUserSuperTop = App.preferences.getBoolean("isFirstShowUserSuperTop", true);
                if (App.firstShowUserSuperTop && v != null) {
                    ViewAnimator.overturnBack(activity.activity, v);
                }
            } else {
                // With nothing to show, an open tip popup is dismissed along with the hidden
                // layout, so it is not left over a gone view.
                if (activity.firstUseTipPopup != null && activity.firstUseTipPopup.isShowing()) {
                    activity.firstUseTipPopup.dismiss();
                }
                activity.tweetTopLayout.setVisibility(View.GONE);
            }

            // The pager and indicator are hidden first and shown again only when groupList has
            // items.
            PlazaFragment.viewPager.setVisibility(View.GONE);
            activity.pageIndicator.setVisibility(View.GONE);

            if (LooveeService.instance != null
                    && LooveeService.instance.groupList != null && LooveeService.instance.groupList.size() > 0) {
                PlazaFragment.viewPager.setVisibility(View.VISIBLE);
                activity.pageIndicator.setVisibility(View.VISIBLE);
                // updateSweetList runs before the loop, which binds item i of sweetItems to tweet
                // i of groupList. sweetItems needs at least as many entries as groupList.
                activity.updateSweetList();
                Tweet tweet;
                for (int i = 0; i < LooveeService.instance.groupList.size(); i += 1) {
                    tweet = (Tweet) LooveeService.instance.groupList.get(i);

                    ((PlazaSweetListItem) activity.sweetItems.get(i)).bind(
                            activity.activity, tweet);
                }
                // The page count equals the list size and the pager returns to the first page. For
                // example, 3 sweet tweets give an indicator of 3 pages showing page 0.
                activity.pageIndicator.setPageCount(LooveeService.instance.groupList.size());
                PlazaFragment.viewPager.setCurrentItem(0);
                // A user top tweet with both an audio url and a length is hidden only when the
                // pager has items. This runs after the visibility check above, so the top layout
                // stays visible.
                if (LooveeService.groupHolder != null
                        && !TextUtils.isEmpty(LooveeService.groupHolder.getAudioUrl()) && !TextUtils.isEmpty(LooveeService.groupHolder.getAudioLen())) {
                    activity.userTopItem.setVisibility(View.GONE);
                }
                // The top layout is forced visible whenever the pager has items, even when neither
                // top item exists.
                activity.tweetTopLayout.setVisibility(View.VISIBLE);
            } else {
                PlazaFragment.viewPager.setVisibility(View.GONE);
                activity.pageIndicator.setVisibility(View.GONE);
            }

            // The list adapter is notified at the end of each branch, whatever the top area
            // showed.
            activity.tweetAdapter.notifyDataSetChanged();

        } else if (PlazaFragment.plazaType == 1) {
            // Type 1 repeats the type 0 steps with backgroundClient as the system item, chatTask
            // as the user item and blackList as the pager source.
            View v = null;
            if (LooveeService.backgroundClient != null) {
                activity.systemTopItem.setVisibility(View.VISIBLE);
                TextView systemTopView = activity.systemTopItem.topView;
                activity.systemTopItem.setHandler(activity.handler);
                // Same once-only effect setup as type 0, keyed by the backgroundClient flags.
                if (LooveeService.backgroundClient.isNew() && !LooveeService.backgroundClient.isMagicPlay()) {
                    LooveeService.backgroundClient.setMagicPlay(true);
                    String ufoId = LooveeService.backgroundClient.getGiftid();
                    if (ufoId != null) {
                        MagicItem item = new MagicItem();
                        ShopItem gift = App.sessionStore.findItem(ufoId);
                        activity.addEffect(AnimType.UFO, gift, null, null);
                        item.setId("18");
                        LooveeService.backgroundClient.setMagicItem(item);
                        LooveeService.backgroundClient.setSubtype("2");
                    }
                    if ((!TextUtils.isEmpty(LooveeService.backgroundClient
                            .getPalaceRecvNick())) && (!TextUtils.isEmpty(LooveeService.backgroundClient.getPalaceSendNick()))) {
                        MagicItem item = new MagicItem();
                        activity.addEffect(AnimType.SUPER_PALACE, LooveeService.backgroundClient, null, null);
                        item.setId("22");
                        LooveeService.backgroundClient.setMagicItem(item);
                        LooveeService.backgroundClient.setSubtype("2");
                    }
                }
                activity.systemTopItem.setNightMode(activity.nightMode);
                activity.systemTopItem.bind(activity.activity, LooveeService.backgroundClient);
            } else {
                activity.systemTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.chatTask != null) {
                activity.userTopItem.setVisibility(View.VISIBLE);
                activity.userTopItem.setNightMode(activity.nightMode);
                activity.userTopItem.bind(activity.activity, LooveeService.chatTask);
                activity.userTopItem.setHandler(activity.handler);
                v = activity.userTopItem.topView;
                TextView userTopView = activity.userTopItem.topView;
                // Type 1 uses its own tip listener class, which shows the same tip text at the
                // same offset.
                SuperUserTipClickListener2 tipListener = new SuperUserTipClickListener2(this, userTopView);
                v.setOnClickListener(tipListener);
                try {
                    if ((LooveeService.chatTask != null)
                            && (LooveeService.chatTask.isNew())
                            && (!LooveeService.chatTask
                            .isMagicPlay())) {
                        LooveeService.chatTask.setMagicPlay(true);

                        if (!StringUtils.isBlank(LooveeService.chatTask.getComing())) {
                            activity.addEffect(AnimType.COMING, LooveeService.chatTask.getComing(),
                                    null, null);
                        }

                        if (LooveeService.chatTask != null && LooveeService.chatTask.getMagicItem() != null) {
                            LooveeService.chatTask.getMagicItem();
                            activity.postTweetToUi(LooveeService.chatTask);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Unlike type 0, the audio check here runs inside the user item branch, before the
                // top layout check. A chatTask with both audio url and length therefore hides the
                // user item whether or not blackList has items.
                if ((LooveeService.chatTask != null)
                        && (!TextUtils.isEmpty(LooveeService.chatTask
                        .getAudioUrl()))
                        && (!TextUtils.isEmpty(LooveeService.chatTask
                        .getAudioLen()))) {
                    activity.userTopItem.setVisibility(View.GONE);
                }
            } else {
                activity.userTopItem.setVisibility(View.GONE);
            }

            if ((LooveeService.backgroundClient != null)
                    || ((LooveeService.chatTask != null) && (activity.userTopItem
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
            // The pager is shown only when blackList has items, with the same binding rule:
            // sweetItems needs an entry for each blackList tweet.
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
            // Remaining types use roomHolder as the system item, chatRoomHolder as the user item
            // and friendListSecondary as the pager source.
            View v = null;
            if (LooveeService.roomHolder != null) {
                activity.systemTopItem.setVisibility(View.VISIBLE);
                TextView systemTopView = activity.systemTopItem.topView;
                activity.systemTopItem.setHandler(activity.handler);
                if (LooveeService.roomHolder.isNew() && !LooveeService.roomHolder.isMagicPlay()) {
                    LooveeService.roomHolder.setMagicPlay(true);
                    String ufoId = LooveeService.roomHolder.getGiftid();
                    if (ufoId != null) {
                        MagicItem item = new MagicItem();
                        ShopItem gift = App.sessionStore.findItem(ufoId);
                        activity.addEffect(AnimType.UFO, gift, null, null);
                        item.setId("18");
                        LooveeService.roomHolder.setMagicItem(item);
                        LooveeService.roomHolder.setSubtype("2");
                    }
                    if ((!TextUtils.isEmpty(LooveeService.roomHolder.getPalaceRecvNick())) && (!TextUtils.isEmpty(LooveeService.roomHolder.getPalaceSendNick()))) {
                        MagicItem item = new MagicItem();
                        activity.addEffect(AnimType.SUPER_PALACE, LooveeService.roomHolder, null, null);
                        item.setId("22");
                        LooveeService.roomHolder.setMagicItem(item);
                        LooveeService.roomHolder.setSubtype("2");
                    }
                }
                activity.systemTopItem.setNightMode(activity.nightMode);
                activity.systemTopItem.bind(activity.activity, LooveeService.roomHolder);
            } else {
                activity.systemTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.chatRoomHolder != null) {
                activity.userTopItem.setVisibility(View.VISIBLE);
                activity.userTopItem.setNightMode(activity.nightMode);
                activity.userTopItem.bind(activity.activity, LooveeService.chatRoomHolder);
                activity.userTopItem.setHandler(activity.handler);
                v = activity.userTopItem.topView;
                TextView userTopView = activity.userTopItem.topView;
                SuperUserTipClickListener3 tipListener = new SuperUserTipClickListener3(this, userTopView);
                v.setOnClickListener(tipListener);
                try {
                    if ((LooveeService.chatRoomHolder != null)
                            && (LooveeService.chatRoomHolder.isNew())
                            && (!LooveeService.chatRoomHolder
                            .isMagicPlay())) {
                        LooveeService.chatRoomHolder.setMagicPlay(true);
                        if (!StringUtils.isBlank(LooveeService.chatRoomHolder.getComing())) {
                            activity.addEffect(AnimType.COMING,
                                    LooveeService.chatRoomHolder.getComing(), null,
                                    null);
                        }

                        if (LooveeService.chatRoomHolder != null && LooveeService.chatRoomHolder.getMagicItem() != null) {
                            LooveeService.chatRoomHolder.getMagicItem();

                            activity.postTweetToUi(LooveeService.chatRoomHolder);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // chatRoomHolder is known to be non-null here. Having both an audio url and a
                // length hides the user item before the top layout check.
                if ((!TextUtils.isEmpty(LooveeService.chatRoomHolder.getAudioUrl()))
                        && (!TextUtils.isEmpty(LooveeService.chatRoomHolder.getAudioLen()))) {
                    activity.userTopItem.setVisibility(View.GONE);
                }
            } else {
                activity.userTopItem.setVisibility(View.GONE);
            }

            if ((LooveeService.roomHolder != null)
                    || ((LooveeService.chatRoomHolder != null) && (activity.userTopItem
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

            // Unlike the other branches, the pager is not hidden up front. A non-empty
            // friendListSecondary that fails the id test below leaves the pager's visibility as it
            // was.
            if (LooveeService.instance != null
                    && LooveeService.instance.friendListSecondary != null && LooveeService.instance.friendListSecondary
                    .size() > 0) {
                // currentOrgId must parse to the fragment's dataCount, and a non-numeric id parses
                // as 0. For example, currentOrgId "12" with dataCount 12 shows the pager; with
                // dataCount 7, nothing here changes.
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
