/*
 * Handles the broadcasts that answer the intimate-friends screen's requests and writes each result
 * straight into MyIntimateFriendsActivity's fields and views. A friend-list result appends to
 * friendList, rebuilds App.intimateFriends and sets the footer and owner display. A sworn-details
 * result stores swornInfo and works out the visibility and buttonMode, which updateButtons then
 * applies. A cancel result resets the buttons, a completion finishes the activity, and a condition
 * result sets minHotDegree. The receiver keeps no state of its own, so every decision reads the
 * activity's fields as they stand, and the hot-degree filter uses whatever minHotDegree holds when
 * a list result arrives.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.FriendRequest;
import net.dalrira.GroupInfo2;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

class IntimateFriendsReceiver extends BroadcastReceiver {
	final MyIntimateFriendsActivity activity;

	IntimateFriendsReceiver(MyIntimateFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action != null) {
			if (action.equals(NotifyActions.notifyGetMyInticateFriendsListSuccess)) {
				this.activity.hideLoading();
				// A missing code extra defaults to 0, so it is treated as success.
				int result = intent.getIntExtra("code", 0);
				if (result != 0) {
					this.activity.showView(this.activity.emptyView);
				} else {
					GroupInfo2 groupInfo = (GroupInfo2) intent.getSerializableExtra("friend");

					// A successful result that carries no group still falls back to the empty
					// view.
					if (groupInfo == null) {
						this.activity.showView(this.activity.emptyView);
					} else {
						this.activity.goneView(this.activity.emptyView);
						// An empty page leaves friendList and App.intimateFriends as they were,
						// but the adapter, footer and owner steps below still run.
						if (groupInfo.getFriendList().size() > 0) {

							ArrayList addFriendList = groupInfo.getFriendList();

							// Entries are appended, so friendList grows across pages, and
							// App.intimateFriends is rebuilt from the whole list each time.
							this.activity.friendList.addAll(addFriendList);

							App.intimateFriends.clear();
							LogUtil.error("test 结拜条件" + this.activity.minHotDegree);
							for (FriendRequest fr : this.activity.friendList) {

								// Only friends whose hot degree reaches minHotDegree go into
								// App.intimateFriends, each reset to not agreed. An unparsable hot degree
								// counts as 0. With minHotDegree 2000, "1999" is left out and
								// "2000" is kept.
								if (NumberParser.parseIntOrDefault(fr.getHotDegree(), 0) >= this.activity.minHotDegree) {

									fr.setAgreed(false);
									App.intimateFriends.add(fr);
								}
							}

						}

						if (this.activity.adapter != null) {
							this.activity.adapter.notifyDataSetChanged();
						}

						// An open group enables the more button; a closed one has its footer view
						// removed from the list instead.
						if (groupInfo.isOpen()) {
							if (null != this.activity.moreButton) {
								this.activity.moreButton.setEnabled(true);
							}
						} else {
							if (null != this.activity.footerView && null != this.activity.listView)
								this.activity.listView.removeFooterView(this.activity.footerView);
						}

						// The empty view was hidden above, so it comes back here only when no page
						// has ever delivered friends.
						if (this.activity.friendList.size() == 0) {
							this.activity.showView(this.activity.emptyView);
						}

						// With an owner present, showOwner takes over the display; otherwise the
						// content is shown and the buttons are redrawn with the current
						// buttonMode.
						if (groupInfo.getOwner() != null) {
							this.activity.showOwner(groupInfo.getOwner());
						} else {
							this.activity.showView(this.activity.contentView);
							this.activity.updateButtons();
						}
					}
				}
			} else if (action.equals(NotifyActions.notifySwornDetailsResult)) {
				this.activity.requestPending = false;
				this.activity.hideLoading();
				Bundle args = intent.getBundleExtra("data");

				this.activity.swornInfo = (SwornInfo) args.getSerializable("intimate");

				// The code starts at -1, so a result without swornInfo skips the success branch
				// and ends in the last else, showing content with buttonMode -1. An unparsable
				// result code counts as 0.
				int code = -1;

				if (this.activity.swornInfo != null) {
					code = NumberParser.parseIntOrDefault(this.activity.swornInfo.getResultCode(), 0);
					this.activity.isOwnSworn = this.activity.swornInfo.isSelfSworn();

					this.activity.showSwornInfo(this.activity.swornInfo);
				}

				if (code == 0) {
					// total number of requests in the sworn group
					int i = 0;
					boolean isJoint = false;
					boolean isInvited = false;

					// In the user's own sworn group, a request from the current user with kind 0
					// marks the user as both joined and invited, and any other kind marks invited
					// only. In another user's group a match only marks invited. Every request,
					// matched or not, is counted in i.
					if (this.activity.swornInfo != null) {
						if (this.activity.isOwnSworn) {
							for (FriendRequest request : this.activity.swornInfo.getRequests()) {
								if (request.getUserId().equals(this.activity.currentUserId)) {
									if (request.getKind() == 0) {
										isJoint = true;
										isInvited = true;
									} else
										isInvited = true;
								}
								i++;
							}

						} else {
							for (FriendRequest request : this.activity.swornInfo.getRequests()) {
								if (request.getUserId().equals(this.activity.currentUserId)) {
									isInvited = true;
								}
								i++;
							}

							isJoint = false;
						}
					}

					// A user with no request in the group gets buttonMode -1.
					if (!isInvited) {
						this.activity.showView(this.activity.contentView);
						this.activity.buttonMode = -1;
						this.activity.updateButtons();
					} else {
						// An unparsable status counts as 0. For example, status "3" takes the 1 to
						// 5 branch: an owner gets mode 2, a joined or outside member gets 4, and
						// an unjoined member of their own group has the content hidden.
						switch (NumberParser.parseIntOrDefault(this.activity.swornInfo.getSwornStatus(), 0)) {
							case 0:
								if (this.activity.isOwnSworn) {
									if (this.activity.isOwner) {
										this.activity.showView(this.activity.contentView);
										this.activity.buttonMode = 0;
									} else if (isJoint) {
										this.activity.showView(this.activity.contentView);
										this.activity.buttonMode = 4;
									} else if (!isJoint) {
										this.activity.hideContent(this.activity.contentView);
									}
								} else {
									this.activity.showView(this.activity.contentView);

									if (this.activity.isOwner)
										this.activity.buttonMode = 0;
									else
										this.activity.buttonMode = 4;
								}
								break;
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
								if (this.activity.isOwnSworn) {
									if (this.activity.isOwner) {
										this.activity.showView(this.activity.contentView);
										this.activity.buttonMode = 2;
									} else if (isJoint) {
										this.activity.showView(this.activity.contentView);
										this.activity.buttonMode = 4;
									} else if (!isJoint) {
										this.activity.hideContent(this.activity.contentView);
									}
								} else {
									this.activity.showView(this.activity.contentView);

									if (this.activity.isOwner)
										this.activity.buttonMode = 2;
									else
										this.activity.buttonMode = 4;
								}
								break;
							case 6:
								// Status 6 shows content with mode 3 only for an owner in a group
								// with fewer than 5 requests. With i = 4 an owner gets mode 3;
								// with i = 5 the content is hidden for everyone.
								if (i >= 5)
									this.activity.hideContent(this.activity.contentView);
								else if (!this.activity.isOwner) {
									this.activity.hideContent(this.activity.contentView);
								} else {
									this.activity.showView(this.activity.contentView);
									this.activity.buttonMode = 3;
								}
								break;
							case 8:
								this.activity.showView(this.activity.contentView);
								this.activity.buttonMode = -1;
								break;
							case 9:
								this.activity.showView(this.activity.contentView);
								this.activity.buttonMode = -1;
								break;
							// Status 7 and any status not listed keep the current view and
							// buttonMode, yet updateButtons still runs.
							case 7:
						}

						this.activity.updateButtons();
					}
				} else if (code == 102) {
					this.activity.showView(this.activity.contentView);
					this.activity.buttonMode = -1;
					this.activity.updateButtons();
				} else {
					this.activity.showView(this.activity.contentView);
					this.activity.buttonMode = -1;
					this.activity.updateButtons();
				}
			} else if (action.equals(NotifyActions.notifyGetSwornCancelRequestSuccess)) {
				this.activity.hideLoading();
				// Here the code defaults to -1, so a missing extra only hides the loading state.
				int code = intent.getIntExtra("code", -1);
				if (code == 0) {
					this.activity.showView(this.activity.contentView);
					this.activity.buttonMode = -1;
					this.activity.updateButtons();
				}
			} else if (action.equals(NotifyActions.notifyGetSwornComplete)) {
				this.activity.finish();
			} else if (action.equals(NotifyActions.notifySwornConditionResult)) {
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					String hotDegree = intent.getStringExtra("hotdegree");

					// A missing or unparsable hot degree falls back to 2000.
					this.activity.minHotDegree = NumberParser.parseIntOrDefault(hotDegree, 2000);

					this.activity.refreshHotDegree();
				}
			}
		}
	}
}
