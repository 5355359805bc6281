/*
 * Drives the send screen's UI state from posted messages, reading and writing fields of the
 * PlazaSendActivity it holds. Message 0 collapses the open emotion, magic or color panel and
 * schedules a hide; 1 stores the chosen tag, recolors the tag text and schedules a price refresh;
 * 2 and 3 track and reshow the popup; 4 recomputes goldAmount and goldCode and writes the price
 * line; 5 closes panels and fires the hidden send button. Message 4 reads the service-wide price
 * helpers, the static magicItem, groupId, superFlag and colorFlag, so these must be set before it
 * is sent.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ServerTimeCountdownTimer;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

class PlazaSendHandler extends Handler {

    final PlazaSendActivity activity;

    PlazaSendHandler(final PlazaSendActivity plazaSendActivity) {
        this.activity = plazaSendActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // With no child views the panel is already closed, so the message ends here and no
                // hide message is scheduled.
                if (this.activity.panelLayout.getChildCount() > 0) {
                    this.activity.panelLayout.removeAllViews();
                    this.activity.panelLayout.setVisibility(View.GONE);
                    this.activity.emotionButton.setImageResource(R.drawable.plaza_send_emotion_selector);
                    this.activity.magicButton.setImageResource(R.drawable.plaza_send_magic_selector);
                    this.activity.panelOpen = false;
                    this.activity.magicPanelOpen = false;
                    this.activity.colorPanelOpen = false;
                    // After the panel is emptied and both buttons reset, message 0 goes to
                    // hideHandler 200 ms later.
                    this.activity.hideHandler.sendEmptyMessageDelayed(0, 200L);
                    break;
                } else {
                    return;
                }
            case 1:
                // msg.obj must be a String tag key, or the cast throws ClassCastException.
                this.activity.tagKey = (String) msg.obj;
                // Once the current time reaches LooveeService.lastUpdateTime the color comes from
                // the chosen tag and the tools background is reset; before that the color is
                // looked up with currentUserId instead and the background is left alone.
                if (System.currentTimeMillis() >= LooveeService.lastUpdateTime) {
                    this.activity.tagTextView.setTextColor(this.activity.getResources().getColor(PlazaSendActivity.colorForTag(this.activity, this.activity.tagKey)));
                    this.activity.toolsLayout.setBackgroundResource(R.drawable.broadcast_tools_bg_middle);
                } else {
                    this.activity.tagTextView.setTextColor(this.activity.getResources().getColor(PlazaSendActivity.colorForTag(this.activity, LooveeService.currentUserId)));
                }
                // Whichever branch ran, message 4 is posted to updateHandler 200 ms later.
                this.activity.updateHandler.sendEmptyMessageDelayed(4, 200L);
                break;
            case 2:
                this.activity.popupShown = false;
                // The background is reset only if popupVisible was already true; after this
                // message popupVisible is true either way.
                if (this.activity.popupVisible) {
                    this.activity.toolsLayout.setBackgroundResource(R.drawable.broadcast_tools_bg_middle);
                }
                this.activity.popupVisible = true;
                break;
            case 3:
                // Without a popup window the message is dropped. Otherwise the window is dismissed
                // and shown again below toolsLayout, shifted 20 px left and 3 px down.
                if (this.activity.popupWindow != null) {
                    this.activity.popupVisible = false;
                    this.activity.popupWindow.dismiss();
                    this.activity.popupWindow.showAsDropDown(this.activity.toolsLayout, -20, 3);
                    break;
                } else {
                    return;
                }
            // An empty groupId prices from chatHelper with the plain unit strings. Any other
            // goldType uses chatHolder and the "_org" strings.
            case 4:
                String tempPriceString;
                if (StringUtils.isEmpty(this.activity.groupId)) {
                    // Each price is parsed with 0 passed as the default, and each later check
                    // overwrites the earlier amount, code and unit. Example: colorFlag true,
                    // superFlag false, no magic item: goldAmount stays the normal price and
                    // goldCode ends as 10025.
                    this.activity.goldAmount = NumberParser.parseLongOrDefault(LooveeService.instance.chatHelper.getNormalPrice(), 0);
                    this.activity.goldCode = "10024";
                    int priceUnitRes = R.string.string_plaza_send_gold_unit_normal;
                    if (PlazaSendActivity.magicItem != null) {
                        this.activity.goldAmount = NumberParser.parseLongOrDefault(PlazaSendActivity.magicItem.getPrice(), 0);
                        priceUnitRes = R.string.string_plaza_send_gold_unit_magic;
                    }
                    if (this.activity.superFlag) {
                        if (LooveeService.instance.chatHelper != null) {
                            this.activity.goldAmount = NumberParser.parseLongOrDefault(LooveeService.instance.chatHelper.getSuperPrice(), 0);
                        }
                        this.activity.goldCode = "10026";
                        priceUnitRes = R.string.string_plaza_send_gold_unit_super;
                    }
                    if (this.activity.colorFlag) {
                        if (LooveeService.instance.chatHelper != null) {
                        }
                        this.activity.goldCode = "10025";
                        priceUnitRes = R.string.string_plaza_send_gold_unit_color;
                    }
                    // Example: superFlag and colorFlag both true with no magic item: goldAmount is
                    // the super price from above and goldCode ends as 10027.
                    if (this.activity.superFlag && this.activity.colorFlag) {
                        if (LooveeService.instance.chatHelper != null) {
                        }
                        this.activity.goldCode = "10027";
                        priceUnitRes = R.string.string_plaza_send_gold_unit_superandcolor;
                    }
                    // A magic item with colorFlag set restores the magic price, replacing any
                    // super price set above, and takes the magic-and-color unit.
                    if (!(PlazaSendActivity.magicItem == null || !this.activity.colorFlag)) {
                        this.activity.goldAmount = NumberParser.parseLongOrDefault(PlazaSendActivity.magicItem.getPrice(), 0);
                        priceUnitRes = R.string.string_plaza_send_gold_unit_magicandcolor;
                    }
                    String priceUnit = this.activity.getString(priceUnitRes);
                    // A magic item's format gets its name and the amount; without one the format
                    // gets the amount alone.
                    if (PlazaSendActivity.magicItem != null) {
                        tempPriceString = String.format(priceUnit, new Object[]{PlazaSendActivity.magicItem.getName(), "" + this.activity.goldAmount});
                    } else {
                        tempPriceString = String.format(priceUnit, new Object[]{"" + this.activity.goldAmount});
                        // Level 2 or higher turns the plain normal-price text (code 10024, no
                        // magic item) into the free-to-post string.
                        if ("10024".equals(this.activity.goldCode) && App.Session.getLevel() >= 2) {
                            tempPriceString = this.activity.getString(R.string.mingren_tweet_free_to_post);
                        }
                    }
                    this.activity.priceTextView.setText(tempPriceString);
                    break;
                }
                // Non-empty groupId path; the same override order applies as above.
                this.activity.goldAmount = NumberParser.parseLongOrDefault(LooveeService.instance.chatHolder.getNormalPrice(), 0);
                this.activity.goldCode = "10024";
                int priceUnitRes = R.string.string_plaza_send_gold_unit_normal_org;
                if (PlazaSendActivity.magicItem != null) {
                    // Gold-cost items take getOrgGold parsed with default 0; the rest use
                    // getOrgPrice as is.
                    if (PlazaSendActivity.magicItem.isGoldCost()) {
                        this.activity.goldAmount = NumberParser.parseLongOrDefault(PlazaSendActivity.magicItem.getOrgGold(), 0);
                        priceUnitRes = R.string.string_plaza_send_gold_unit_magicandcolor_org_gold;
                    } else {
                        this.activity.goldAmount = PlazaSendActivity.magicItem.getOrgPrice();
                        priceUnitRes = R.string.string_plaza_send_gold_unit_magic_org;
                    }
                }
                if (this.activity.superFlag) {
                    if (LooveeService.instance.chatHolder != null) {
                        this.activity.goldAmount = NumberParser.parseLongOrDefault(LooveeService.instance.chatHolder.getSuperPrice(), 0);
                    }
                    this.activity.goldCode = "10026";
                    priceUnitRes = R.string.string_plaza_send_gold_unit_super_org;
                }
                if (this.activity.colorFlag) {
                    if (LooveeService.instance.chatHolder != null) {
                    }
                    this.activity.goldCode = "10025";
                    priceUnitRes = R.string.string_plaza_send_gold_unit_color_org;
                }
                if (this.activity.superFlag && this.activity.colorFlag) {
                    if (LooveeService.instance.chatHolder != null) {
                    }
                    this.activity.goldCode = "10027";
                    priceUnitRes = R.string.string_plaza_send_gold_unit_superandcolor_org;
                }
                if (!(PlazaSendActivity.magicItem == null || !this.activity.colorFlag)) {
                    if (PlazaSendActivity.magicItem.isGoldCost()) {
                        this.activity.goldAmount = NumberParser.parseLongOrDefault(PlazaSendActivity.magicItem.getOrgGold(), 0);
                        priceUnitRes = R.string.string_plaza_send_gold_unit_magicandcolor_org_gold;
                    } else {
                        this.activity.goldAmount = PlazaSendActivity.magicItem.getOrgPrice();
                        priceUnitRes = R.string.string_plaza_send_gold_unit_magic_org;
                    }
                }
                String priceUnit = this.activity.getString(priceUnitRes);
                if (PlazaSendActivity.magicItem != null) {
                    tempPriceString = String.format(priceUnit, new Object[]{PlazaSendActivity.magicItem.getName(), "" + this.activity.goldAmount});
                    // A magic item with free uses left shows the free string naming the item
                    // instead of its price.
                    if (PlazaSendActivity.magicItem.getFreeTimes() > 0) {
                        tempPriceString = this.activity.getString(R.string.string_plaza_send_gold_unit_magicand_org_free, new Object[]{PlazaSendActivity.magicItem.getName()});
                    }
                } else if (priceUnitRes == R.string.string_plaza_send_gold_unit_normal_org) {
                    // Posting shows as free when no organization is set, or when the active chat
                    // room's id equals the organization's id; otherwise the normal price is parsed
                    // again, now with 200 as the default.
                    boolean showFree = false;
                    if (this.activity.organization == null) {
                        showFree = true;
                    } else if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isActive() && this.activity.organization.getId().equals(LooveeService.instance.chatRoom.getId())) {
                        showFree = true;
                    }
                    if (showFree) {
                        tempPriceString = this.activity.getString(R.string.string_plaza_send_free);
                    } else {
                        this.activity.goldAmount = NumberParser.parseLongOrDefault(LooveeService.instance.chatHolder.getNormalPrice(), 200);
                        tempPriceString = String.format(priceUnit, new Object[]{"" + this.activity.goldAmount});
                    }
                    // Level 2 or higher overrides both outcomes above with the free-to-post
                    // string.
                    if (App.Session.getLevel() >= 2) {
                        tempPriceString = this.activity.getString(R.string.mingren_tweet_free_to_post);
                    }
                } else {
                    tempPriceString = String.format(priceUnit, new Object[]{"" + this.activity.goldAmount});
                }
                // A running countdown with groupId "1" and no super, color or magic choice shows
                // the free string, overriding the text built above, though goldAmount and goldCode
                // keep their values.
                if (ServerTimeCountdownTimer.remainingSeconds > 0 && !this.activity.superFlag && !this.activity.colorFlag && PlazaSendActivity.magicItem == null && !StringUtils.isEmpty(this.activity.groupId) && this.activity.groupId.equals("1")) {
                    this.activity.priceTextView.setText(this.activity.getString(R.string.string_plaza_send_free));
                    break;
                }
                this.activity.priceTextView.setText(tempPriceString);
                break;
            case 5:
                // performClick runs the hidden button's click listener at once, after the panels
                // are closed.
                this.activity.closePanels();
                this.activity.hiddenSendButton.performClick();
                break;
        }
    }
}
