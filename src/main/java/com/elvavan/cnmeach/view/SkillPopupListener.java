/*
 * Builds and shows the skill picker popup for the avatar popup's use-skill entry. It closes the
 * avatar popup, reads the session's skill list, and fills up to six fixed slots with each skill's
 * picture, name and tag. It then gives every slot a click listener paired with that slot's
 * background image. The new popup is stored in the list item's flowerPopup field, which
 * SkillSlot1ClickListener and SkillSlot2ClickListener dismiss when tapped. The outer
 * AvatarPopupListener supplies the context, list item and tweet, and the slot listeners reach them
 * through this object.
 */
package com.elvavan.cnmeach.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SkillInfo;

import java.util.List;

class SkillPopupListener implements View.OnClickListener {

    @SuppressLint("InflateParams")
    @Override
    public void onClick( View view ) {
        // The avatar popup is closed first, so only the skill popup remains on screen.
        popupWindow.dismiss();
        // Skill order matters: list index n fills slot n + 1, and entries past the sixth are never
        // shown.
        List<SkillInfo> skillList = App.sessionStore.getSkillList();
        // This config is built from the outer listener's context and is handed to showBasePopup at
        // the end.
        final PopupConfig flowerPopFactory = new PopupConfig(listener.context);
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this
        // fetches the context's own LayoutInflater rather than the App-wide one that
        // AvatarPopupListener uses.
        LayoutInflater inflater = (LayoutInflater) listener.context
                .getSystemService( "layout_inflater" );
        // parentView is inflated only to be passed to createPopup together with the skill list view.
        View parentView = inflater.inflate( R.layout.page_login, null );
        // The skill list layout is inflated without a parent, and every slot view below is looked
        // up inside it.
        View skillListView = inflater.inflate(
                R.layout.skill_list_view, null );
        // Picture views 1 to 6 receive the skill images, in the same order as the slots.
        NetworkedCacheableImageView iv_pic1 = (NetworkedCacheableImageView) skillListView
                .findViewById( R.id.iv_pic1 );
        NetworkedCacheableImageView iv_pic2 = (NetworkedCacheableImageView) skillListView
                .findViewById( R.id.iv_pic2 );
        NetworkedCacheableImageView iv_pic3 = (NetworkedCacheableImageView) skillListView
                .findViewById( R.id.iv_pic3 );
        NetworkedCacheableImageView iv_pic4 = (NetworkedCacheableImageView) skillListView
                .findViewById( R.id.iv_pic4 );
        NetworkedCacheableImageView iv_pic5 = (NetworkedCacheableImageView) skillListView
                .findViewById( R.id.iv_pic5 );
        NetworkedCacheableImageView iv_pic6 = (NetworkedCacheableImageView) skillListView
                .findViewById( R.id.iv_pic6 );
        // Name views 1 to 6 receive the skill names, in the same order as the slots.
        TextView tv_name1 = (TextView) skillListView
                .findViewById( R.id.tv_name1 );
        TextView tv_name2 = (TextView) skillListView
                .findViewById( R.id.tv_name2 );
        TextView tv_name3 = (TextView) skillListView
                .findViewById( R.id.tv_name3 );
        TextView tv_name4 = (TextView) skillListView
                .findViewById( R.id.tv_name4 );
        TextView tv_name5 = (TextView) skillListView
                .findViewById( R.id.tv_name5 );
        TextView tv_name6 = (TextView) skillListView
                .findViewById( R.id.tv_name6 );
        // Each background image is passed to its slot's listener; the first two slot listeners
        // make theirs visible when tapped.
        final ImageView iv_bg1 = (ImageView) skillListView.findViewById( R.id.iv_bg1 );
        final ImageView iv_bg2 = (ImageView) skillListView.findViewById( R.id.iv_bg2 );
        final ImageView iv_bg3 = (ImageView) skillListView.findViewById( R.id.iv_bg3 );
        final ImageView iv_bg4 = (ImageView) skillListView.findViewById( R.id.iv_bg4 );
        final ImageView iv_bg5 = (ImageView) skillListView.findViewById( R.id.iv_bg5 );
        final ImageView iv_bg6 = (ImageView) skillListView.findViewById( R.id.iv_bg6 );

        // These layouts are the clickable slots, and they carry the SkillInfo as their tag so the
        // slot listeners can read it back.
        RelativeLayout iv_skill1 = (RelativeLayout) skillListView
                .findViewById( R.id.rl_skill1 );
        RelativeLayout iv_skill2 = (RelativeLayout) skillListView
                .findViewById( R.id.rl_skill2 );
        RelativeLayout iv_skill3 = (RelativeLayout) skillListView
                .findViewById( R.id.rl_skill3 );
        RelativeLayout iv_skill4 = (RelativeLayout) skillListView
                .findViewById( R.id.rl_skill4 );
        RelativeLayout iv_skill5 = (RelativeLayout) skillListView
                .findViewById( R.id.rl_skill5 );
        RelativeLayout iv_skill6 = (RelativeLayout) skillListView
                .findViewById( R.id.rl_skill6 );

        // Each block fills a slot only when the list is long enough, and a null list leaves all
        // six slots untouched. With 4 skills, slots 1 to 4 are filled, and slots 5 and 6 keep
        // their layout defaults with no tag.
        if ( skillList != null && skillList.size() > 0 ) {
            iv_skill1.setTag( skillList.get( 0 ) );
            // The picture path is passed to loadImage as given, with false, 0 and
            // "PlazaSweetListItem" as the remaining arguments.
            iv_pic1.loadImage( skillList.get( 0 )
                    .getPic(), false, 0, "PlazaSweetListItem" );
            tv_name1.setText( skillList.get( 0 ).getName() );
        }
        // The second skill, index 1, goes to slot 2 under the same length check.
        if ( skillList != null && skillList.size() > 1 ) {
            iv_skill2.setTag( skillList.get( 1 ) );
            iv_pic2.loadImage( skillList.get( 1 )
                    .getPic(), false, 0, "PlazaSweetListItem" );
            tv_name2.setText( skillList.get( 1 ).getName() );
        }
        // The third skill, index 2, goes to slot 3 under the same length check.
        if ( skillList != null && skillList.size() > 2 ) {
            iv_skill3.setTag( skillList.get( 2 ) );
            iv_pic3.loadImage( skillList.get( 2 )
                    .getPic(), false, 0, "PlazaSweetListItem" );
            tv_name3.setText( skillList.get( 2 ).getName() );
        }
        // The fourth skill, index 3, goes to slot 4 under the same length check.
        if ( skillList != null && skillList.size() > 3 ) {
            iv_skill4.setTag( skillList.get( 3 ) );
            iv_pic4.loadImage( skillList.get( 3 )
                    .getPic(), false, 0, "PlazaSweetListItem" );
            tv_name4.setText( skillList.get( 3 ).getName() );
        }
        // The fifth skill, index 4, goes to slot 5 under the same length check.
        if ( skillList != null && skillList.size() > 4 ) {
            iv_skill5.setTag( skillList.get( 4 ) );
            iv_pic5.loadImage( skillList.get( 4 )
                    .getPic(), false, 0, "PlazaSweetListItem" );
            tv_name5.setText( skillList.get( 4 ).getName() );
        }
        // The sixth skill, index 5, goes to slot 6 under the same length check.
        if ( skillList != null && skillList.size() > 5 ) {
            iv_skill6.setTag( skillList.get( 5 ) );
            iv_pic6.loadImage( skillList.get( 5 )
                    .getPic(), false, 0, "PlazaSweetListItem" );
            tv_name6.setText( skillList.get( 5 ).getName() );
        }

        //技能栏位1
        iv_skill1.setOnClickListener( new SkillSlot1ClickListener( this, iv_bg1 ) );
        //技能栏位2
        iv_skill2.setOnClickListener( new SkillSlot2ClickListener(this, iv_bg2));
        //技能栏位3
        iv_skill3.setOnClickListener( new ProfileLoadTask( this, iv_bg3) );
        //技能栏位4
        //技能栏位5
        //技能栏位6
        iv_skill4.setOnClickListener( new TouchListener( this, iv_bg4 ) );
        // Slots 5 and 6 follow the same pairing as the earlier slots: each listener gets this
        // object and the matching background image.
        iv_skill5.setOnClickListener( new LayoutListener( this, iv_bg5 ) );
        iv_skill6.setOnClickListener( new DelayedLoadTask( this, iv_bg6 ) );

        // Slot listeners read flowerPopup only when a slot is tapped, which can only happen after
        // this assignment, so the field is set by then.
        listener.listItem.flowerPopup = PopupFactory.showBasePopup( parentView, skillListView,
                flowerPopFactory );
        return;
    }

    /**
     * Keeps the outer avatar listener, for its context, list item and tweet, and the avatar popup
     * that a click here dismisses.
     */
    SkillPopupListener(AvatarPopupListener cf1, PopupWindow popupwindow) {
                                                                                                             listener = cf1;
                                                                                                             popupWindow = popupwindow;
                                                                                                         }

    final AvatarPopupListener listener;
    final PopupWindow popupWindow;

}
