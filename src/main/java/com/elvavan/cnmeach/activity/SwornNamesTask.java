/*
 * Shows up to five invited friends on InviteSwornStatusActivity: the background step copies each
 * FriendRequest's avatar from list into a new list in order, and the UI step reveals the matching
 * avatar view and invite layout for each index, then passes that index, the avatar, the slot's
 * views and the whole list to bindFriendSlot.
 */
package com.elvavan.cnmeach.activity;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import net.dalrira.FriendRequest;

import java.util.ArrayList;

class SwornNamesTask extends BackgroundTask {
    final InviteSwornStatusActivity activity;
    /**
     * FriendRequest entries in display order; index i of the collected avatars comes from
     * list.get(i), and bindFriendSlot receives this same list.
     */
    final ArrayList list;

    @Override
    protected Object doInBackground(Object[] aobj) {
        return collectNames((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        updateViews((ArrayList) obj);
    }

    /**
     * The String arguments are ignored; the result holds one avatar per FriendRequest in list, so
     * an empty list yields an empty result and no slot is touched.
     */
    protected ArrayList collectNames(String... astring) {
        ArrayList arraylist = new ArrayList();
        int i = list.size();
        int j = 0;
        while (j < i) {
            arraylist
                    .add(((FriendRequest) list.get(j)).getAvatar());
            ++j;
        }

        return arraylist;
    }

    protected void updateViews(ArrayList arraylist) {
        TextView txtStatus = null;
        // Runs BackgroundTask's own post-execute step with the result before any view is changed.
        super.onPostExecute(arraylist);
        TextView textView = null;
        NetworkedCacheableImageView imageView = null;
        // Each index first reveals its avatar view and invite layout through showView and then has
        // bindFriendSlot fill it, so slots past the result size keep their previous visibility.
        for (int i = 0; i < arraylist.size(); i++) {
            switch (i) {
                case 0:
                    imageView = this.activity.friendAvatar1;
                    textView = this.activity.friendNick1;
                    txtStatus = this.activity.friendStatus1;
                    this.activity
                            .showView(activity.friendAvatar1);
                    this.activity.showView(
                            activity.inviteFriendLayout1);
                    break;
                case 1:
                    imageView = this.activity.friendAvatar2;
                    textView = this.activity.friendNick2;
                    txtStatus = this.activity.friendStatus2;
                    this.activity
                            .showView(activity.friendAvatar2);
                    this.activity.showView(
                            activity.inviteFriendLayout2);
                    break;
                case 2:
                    imageView = this.activity.friendAvatar3;
                    textView = this.activity.friendNick3;
                    txtStatus = this.activity.friendStatus3;
                    this.activity
                            .showView(activity.friendAvatar3);
                    this.activity.showView(
                            activity.inviteFriendLayout3);
                    break;
                case 3:
                    imageView = this.activity.friendAvatar4;
                    textView = this.activity.friendNick4;
                    txtStatus = this.activity.friendStatus4;
                    this.activity
                            .showView(activity.friendAvatar4);
                    this.activity.showView(
                            activity.inviteFriendLayout4);
                    break;
                case 4:
                    imageView = this.activity.friendAvatar5;
                    textView = this.activity.friendNick5;
                    txtStatus = this.activity.friendStatus5;
                    this.activity
                            .showView(activity.friendAvatar5);
                    this.activity.showView(
                            activity.inviteFriendLayout5);
                    break;
                // For index 5 or more the three view references keep the fifth slot's views, so
                // bindFriendSlot gets friendAvatar5, friendNick5 and friendStatus5 again and no
                // further layout is shown.
                default:
                    break;
            }

            this.activity
                    .bindFriendSlot(i, (String) arraylist.get(i),
                            imageView, this.list, textView,
                            txtStatus);
        }

    }

    /**
     * The list is stored as given, not copied, so changes made to it before collectNames runs are
     * seen by the task.
     */
    SwornNamesTask(InviteSwornStatusActivity activity, ArrayList arraylist) {
        super();
        this.activity = activity;
        this.list = arraylist;
    }
}
