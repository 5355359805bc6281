/*
 * Keeps CollectionActivity's two favorites lists in step with broadcasts: the "my" list (myItems,
 * myCount, myAdapter) and the "to" list (toItems, toCount, toAdapter). Load results append pages.
 * Delete and add results edit the lists and re-read the counts from App.sessionStore. Downloaded
 * images are set on rows of toCollectionList. New-people results fill a pending list and post a
 * numbered message to the activity's handler, and each batch of add-favorite successes is counted
 * in broadcastIndex so a single toast marks the end of the batch.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

/**
 * Routes favorites broadcasts to CollectionActivity. Each branch returns when done, so only the
 * first branch whose action matches runs; an add-favorite result goes on to the batch branch at the
 * end.
 */
class CollectionReceiver extends BroadcastReceiver {
    final CollectionActivity activity;
    CollectionReceiver(CollectionActivity d)
    {
        super();
        this.activity=d;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String s = intent.getAction();

        if(s.equals(NotifyActions.ACTION_MY_FAVORITES_LOADED))
        {
            this.activity.hideLoading();
            // myLoaded and requesting are reset so another page can be requested. The "more" flag
            // goes to setMyListState even when the "data" extra is missing and no rows are added.
            this.activity.myLoaded=true;
            this.activity.requesting=false;
            boolean flag = intent.getBooleanExtra("more", false);
            ArrayList<UserInfo2> arraylist = (ArrayList) intent.getSerializableExtra("data");
            if(arraylist!=null) {
                this.activity.myItems.addAll(arraylist);
            }
            this.activity.setMyListState(flag);
            return;
        }
        if(s.equals(NotifyActions.ACTION_MY_FAVORITE_DELETED))
        {

            this.activity.hideLoading();
            Message2 message2 = (Message2) intent.getSerializableExtra("msg");
            // A missing code defaults to 100, and only 0 counts as success, so a missing code is
            // handled as a failure.
            int i = intent.getIntExtra("code", 100);
            String jid = intent.getStringExtra("jid");
            // The count is read again before the result is checked, so the tab titles pick up the
            // stored count even after a failed delete.
            this.activity.myCount = App.sessionStore.getMyFavoriteCount();
            if(i == 0)
            {
                // The scan does not stop at the first match, so if the same jid appears more than
                // once, the last matching row is removed.
                int index = -1;
                for(int j=0;j<this.activity.myItems.size();j++)
                {
                    UserInfo2 userInfo2 = (UserInfo2) this.activity.myItems.get(j);
                    if(userInfo2.getJid().equals(jid))
                    {
                        index=j;
                    }
                }
                if(index != -1) {
                        this.activity.myItems.remove(index);
                        // The toast is shown only when the activity is not stopped and no msg
                        // extra came with the broadcast.
                        if(!this.activity.stopped && message2==null)
                        {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.delete_favourite_success));
                        }
                        if(this.activity.myItems.size()!=0)
                        {}
                        else{}
                }
                else if(!this.activity.stopped && message2==null)
                {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.delete_favourite_fail));
                }
                else{}
            }
            else if(!this.activity.stopped &&  message2 == null)
            {
                ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.delete_favourite_fail));
            }
            else{}
            // When the keyword is not blank, fetchMyCollection(keyword) is called instead of
            // resetting the adapter. A keyword of only spaces counts as blank.
            String keyword = this.activity.mySearchInput.getText().toString();
            if (keyword.trim().length() != 0) {
                this.activity.fetchMyCollection(keyword);
            } else {
                this.activity.updateEmptyState();
                this.activity.myAdapter.setData(this.activity.myItems);
            }
            this.activity.updateTabTitles();

            return;

        }

        if(s.equals(NotifyActions.ACTION_ADD_FAVORITE_RESULT)) {
            this.activity.hideLoading();
            int i = intent.getIntExtra("code", 100);
            UserInfo2 userInfo2 = (UserInfo2) intent.getSerializableExtra("user");
            this.activity.myCount=App.sessionStore.getMyFavoriteCount();
            // The user is put at index 0 only when the code is 0. The default of 100 for a missing
            // code leaves the list unchanged.
            if(i==0)
            {
                this.activity.myItems.add(0,userInfo2);
                this.activity.myAdapter.setData(this.activity.myItems);
            }
            this.activity.updateTabTitles();
            this.activity.updateEmptyState();
        }

        if(s.equals(NotifyActions.ACTION_IMAGE_DOWNLOADED)) {
            this.activity.hideLoading();
            String path = intent.getStringExtra("path");
            String viewId = intent.getStringExtra("viewid");
            String type = intent.getStringExtra("type");
            // Only downloads tagged with favouriteTypeKey belong to this screen, and a null type
            // is dropped. The viewid and path extras are passed on to
            // FileUtils.setImageBackground.
            if(!(type!=null && type.equals(CollectionActivity.favouriteTypeKey))) return;
            FileUtils.setImageBackground(this.activity.toCollectionList, viewId, path);
            return;
        }
        if(s.equals(NotifyActions.ACTION_IMAGE_DOWNLOAD_FAILED)) {
            this.activity.hideLoading();
            return;
        }
        if(s.equals(NotifyActions.ACTION_TO_FAVORITES_LOADED))
        {
            this.activity.hideLoading();
            this.activity.toLoading=false;
            boolean flag = intent.getBooleanExtra("more",false);
            ArrayList<UserInfo2> arraylist = (ArrayList) intent.getSerializableExtra("data");
            if(arraylist!=null){
                this.activity.toItems.addAll(arraylist);
            }
            this.activity.setToListState(flag);
            return;
        }

        if(s.equals(NotifyActions.ACTION_TO_FAVORITE_DELETED)){
            this.activity.hideLoading();
            Message2 message2 = (Message2) intent.getSerializableExtra("msg");
            // Here the success toast depends only on the msg extra being absent; no code extra is
            // read.
            if(message2==null)
            {
                ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.delete_favourite_success));

            }
            this.activity.toCount = App.sessionStore.getToFavoriteCount();
            String jid = intent.getStringExtra("jid");
            if(jid!=null) {
                // The probe object carries only the jid, so contains and remove find a row only if
                // UserInfo2.equals matches on that jid.
                UserInfo2 userInfo2 = new UserInfo2();
                userInfo2.setJid(jid);
                if (this.activity.toItems.contains(userInfo2)) {
                    boolean res = this.activity.toItems.remove(userInfo2);
                    System.err.println("###dev="+res);
                }
            }
            String keyword = this.activity.toSearchInput.getText().toString();
            if(keyword.trim().length()!=0){
                this.activity.fetchToCollection(keyword);
            }
            else{
                this.activity.toAdapter.setData(this.activity.toItems);
                this.activity.updateEmptyState();
            }
            this.activity.updateTabTitles();

            return;
        }

        if(s.equals(NotifyActions.ACTION_TO_FAVORITE_ADDED)){
            this.activity.hideLoading();
            Message2 message2 = (Message2) intent.getSerializableExtra("msg");
            this.activity.toCount = App.sessionStore.getToFavoriteCount();
            // The new user comes from the msg extra. Without it, only the count and the titles
            // change, and scheduleRefresh is still called.
            if(message2!=null && message2.getUser()!=null) {
                this.activity.toItems.add(0, message2.getUser());
                this.activity.toAdapter.setData(this.activity.toItems);
            }
            this.activity.updateTabTitles();
            this.activity.scheduleRefresh();
            return;
        }

        if(s.equals(NotifyActions.ACTION_USER_STATUS_RESULT)){
            this.activity.hideLoading();
            String msg = intent.getStringExtra("code");
            String jid = intent.getStringExtra("jid");
            // Codes 500 and 501, or a missing code, keep the row; any other code removes that jid
            // from the "my" list.
            if(msg!=null && !msg.equals("500") && !msg.equals("501")){
                this.activity.removeMyItem(jid);
            }
            return;
        }

        if(s.equals(NotifyActions.ACTION_REQUEST_FINISHED)){
            this.activity.hideLoading();
            return;
        }

        if(s.equals(NotifyActions.ACTION_REFRESH_FAVORITES)){
            this.activity.hideLoading();
            if(this.activity.inToTab){
                this.activity.refreshTo();
                return;
            }else{
                this.activity.refreshMy();
                return;
            }
        }

        if(s.equals(NotifyActions.ACTION_NEW_PEOPLE_LIST)){
            // When lastEmptyWasTo is true, the list fills pendingMyList. A non-empty list posts 3,
            // but only if myCount is zero or less; an empty or missing list posts 1. Otherwise the
            // list fills pendingToList and posts 4 or 2 in the same way, keyed on toCount.
            if(this.activity.lastEmptyWasTo) {
                this.activity.pendingMyList = (ArrayList) intent.getSerializableExtra("newPeopleList");
                if(this.activity.pendingMyList!=null && this.activity.pendingMyList.size()>0) {
                    if (this.activity.myCount <= 0) {
                        this.activity.handler.sendEmptyMessage(3);
                    }
                } else{
                   this.activity.handler.sendEmptyMessage(1);
                }
            } else {
                this.activity.pendingToList = (ArrayList) intent.getSerializableExtra("newPeopleList");
                if(this.activity.pendingToList!=null && this.activity.pendingToList.size()>0) {
                    if (this.activity.toCount <= 0) {
                        this.activity.handler.sendEmptyMessage(4);
                    }
                } else{
                    this.activity.handler.sendEmptyMessage(2);
                }
            }
            return;
        }

        if(s.equals(NotifyActions.ACTION_ADD_FAVORITE_RESULT)){
            // Here a missing code defaults to 0, which counts as success, unlike the default of
            // 100 read in the first add-favorite branch.
            int msg = intent.getIntExtra("code",0);
            final UserInfo2 userInfo2 = (UserInfo2) intent.getSerializableExtra("user");

            // Results that arrive while the "to" list is loading are dropped without any change.
            if(!this.activity.inToTab && !this.activity.toLoading){
                if(msg==0){
                    userInfo2.setFavorited(true);
                    // The favorite count is stored as a string and goes up by one, so "7" becomes
                    // "8"; 0 is passed as the parse fallback.
                    userInfo2.setFavoriteCount(""+(NumberParser.parseIntOrDefault(userInfo2.getFavoriteCount(), 0)+1));
                    App.sessionStore.updateUser(userInfo2);
                    this.activity.broadcastIndex++;
                    // On the "my" tab, the completion toast comes on the fourth success and the
                    // counter goes back to 0. Code 803 shows a failure toast and hides loading;
                    // other codes do nothing.
                    if(this.activity.broadcastIndex == 4){
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_all_collectioned));
                        this.activity.hideLoading();
                        this.activity.broadcastIndex = 0;
                    }
                    return;
                }else if(msg==803){
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_add_favorite_fail));
                    this.activity.hideLoading();
                }
                return;
            } else if(this.activity.inToTab && !this.activity.toLoading){
                if(msg==0){
                    userInfo2.setFavorited(true);
                    userInfo2.setFavoriteCount(""+(NumberParser.parseIntOrDefault(userInfo2.getFavoriteCount(), 0)+1));
                    App.sessionStore.updateUser(userInfo2);
                    this.activity.broadcastIndex++;
                    // On the "to" tab, a batch is complete after three successes instead of four.
                    if(this.activity.broadcastIndex == 3){
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_all_collectioned));
                        this.activity.hideLoading();
                        this.activity.broadcastIndex = 0;
                    }
                    return;
                } else if(msg==803){
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_add_favorite_fail));
                    this.activity.hideLoading();
                }
                return;
            } else{
                return;
            }

        }

    }

}
