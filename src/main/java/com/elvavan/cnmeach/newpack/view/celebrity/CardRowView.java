/*
 * Builds one hall-of-fame row in code: a vertical layout with a hidden title image above a
 * horizontal strip of three equal-width cards, each an avatar over a one-line nick. setItem fills
 * or blanks a card and wires its click to the profile screen. setLabel and setEditMode only store
 * state that setItem and the click handlers read later, so set the label before the items whose
 * avatars should load under it.
 */
package com.elvavan.cnmeach.newpack.view.celebrity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.Celebrity;
import net.dalrira.UserInfo2;

/**
 * One row of the hall of fame: an optional tier title image above three celebrity cards (avatar
 * and nick). A tapped card opens that celebrity's profile; in edit mode the cards are not
 * clickable.
 */
public class CardRowView extends LinearLayout {
    /**
     * Fixed card count: it sizes the three arrays and bounds the index that setItem accepts.
     */
    private static final int CARDS = 3;

    private final BaseActivity activity;
    private final ImageView titleImage;
    private final NetworkedCacheableImageView[] avatars = new NetworkedCacheableImageView[CARDS];
    private final TextView[] nicks = new TextView[CARDS];
    private final LinearLayout[] cards = new LinearLayout[CARDS];
    private String label;
    private boolean editMode;

    public CardRowView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        titleImage = new ImageView(activity);
        titleImage.setVisibility(View.GONE);
        addView(titleImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(HORIZONTAL);
        // The avatar side is 72 dp in pixels; at density 2.0 this is 144 px, and any fraction is
        // cut off by the cast.
        int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < CARDS; i++) {
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            avatars[i] = new NetworkedCacheableImageView(activity);
            card.addView(avatars[i], new LayoutParams(size, size));
            nicks[i] = new TextView(activity);
            nicks[i].setGravity(Gravity.CENTER);
            nicks[i].setSingleLine(true);
            card.addView(nicks[i]);
            cards[i] = card;
            // A width of 0 with weight 1 gives each of the three cards a third of the row's width.
            row.addView(card, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The tier title above the row; -1 shows none.
     */
    public void setTitleImage(int resId) {
        // -1 means no title; any other value is taken as a drawable resource id.
        if (resId == -1) {
            titleImage.setVisibility(View.GONE);
        } else {
            titleImage.setImageResource(resId);
            titleImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The image tag the avatars are loaded under.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (LinearLayout card : cards) {
            // Only the clickable flag changes here; the click listeners stay set and also check
            // editMode themselves.
            card.setClickable(!editMode);
        }
    }

    /**
     * Card number index (0 to 2) shows the celebrity; null leaves the card empty.
     */
    public void setItem(int index, final Celebrity celebrity) {
        // Indexes outside 0 to 2 are ignored without any error.
        if (index < 0 || index >= CARDS) {
            return;
        }
        if (celebrity == null) {
            // INVISIBLE, unlike GONE, keeps this card's third of the row, so the other cards do
            // not shift.
            cards[index].setVisibility(View.INVISIBLE);
            cards[index].setOnClickListener(null);
            return;
        }
        cards[index].setVisibility(View.VISIBLE);
        nicks[index].setText(celebrity.getNick());
        // A roundness of 100 dp is far above half of the 72 dp avatar, which gives a circular
        // avatar. The label is read at this call, so a later setLabel does not change this load.
        avatars[index].loadImage(App.getImageUrl(celebrity.getAvatar()), false, 100f, label);
        cards[index].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode is read at click time, so turning edit mode on after setItem still
                // blocks navigation.
                if (editMode) {
                    return;
                }
                UserInfo2 user = new UserInfo2();
                user.setJid(celebrity.getJid());
                Intent intent = new Intent(activity, NewFriendInfo.class);
                intent.putExtra("user", user);
                activity.startActivity(intent);
            }
        });
        // setOnClickListener makes the card clickable again, so the edit-mode state has to be
        // applied again after it.
        cards[index].setClickable(!editMode);
    }

    /**
     * No cards and no title.
     */
    public void clear() {
        setTitleImage(-1);
        for (int i = 0; i < CARDS; i++) {
            setItem(i, null);
        }
    }
}
