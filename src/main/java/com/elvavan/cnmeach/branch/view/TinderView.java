/*
 * Shows a deck of user cards and lets the user fling the top one sideways. setCards or addCard
 * fill the cards list, whose first entry is the top card. showCards rebuilds at most three child
 * views from the head of that list, adding them bottom-first so that the top card is the last
 * child. Touch handling drags that last child with a translation and a tilt. On release the card
 * is either animated back, or flown out, after which its user is taken off the list, the deck is
 * rebuilt and the listener is told. screenWidth sets both the fling threshold and the tilt.
 */
package com.elvavan.cnmeach.branch.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

/**
 * A stack of user cards (avatar and nick) of which the top one follows the finger: swiped past a
 * third of the screen width it flies out to that side and the listener hears onLeftExit or
 * onRightExit; let go before, it returns and the listener hears onBackToNormal. Each card view's
 * tag is its user.
 */
public class TinderView extends FrameLayout {
    /**
     * At most this many cards have views; the rest of the list waits in cards until cards above
     * them are removed.
     */
    private static final int VISIBLE_CARDS = 3;
    private static final long FLY_DURATION = 250;

    public DisplayImageOptions imageOptions;
    public TinderViewListener listener;
    /**
     * The deck in order. Index 0 is the card on top, which showCards adds last so that it is drawn
     * above the others.
     */
    private final ArrayList<UserInfo2> cards = new ArrayList<UserInfo2>();
    /**
     * Starts as the display width in pixels; setScreenWidth may replace it, and both the tilt and
     * the fling distance follow it.
     */
    private int screenWidth;
    private float downX;
    private View dragged;

    public TinderView(Context context) {
        this(context, null);
    }

    public TinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * The cards to show; the first of the list is on top.
     */
    public void setCards(ArrayList cards) {
        // Only the list is replaced; the views change on the next showCards. Every element must be
        // a UserInfo2, or the cast throws ClassCastException.
        this.cards.clear();
        for (Object card : cards) {
            this.cards.add((UserInfo2) card);
        }
    }

    /**
     * Adds a card under the others.
     */
    public void addCard(UserInfo2 user) {
        cards.add(user);
        // The deck is rebuilt at once, so the shown card views are all new objects afterwards.
        showCards();
    }

    /**
     * Shows the top cards of the stack.
     */
    public void showCards() {
        // All card views are rebuilt from scratch, so any drag offset left on the old views is
        // dropped.
        removeAllViews();
        int count = Math.min(VISIBLE_CARDS, cards.size());
        // Runs from the deepest visible card up to index 0, so the top card is added last. With
        // five cards it builds indices 2, 1 and 0; with an empty list it adds nothing.
        for (int i = count - 1; i >= 0; i--) {
            View card = buildCard(cards.get(i));
            // Each step down the deck is 8 dp lower and 4 % narrower. At density 2, card 2 is
            // shifted 32 px down and scaled to 0.92 in width.
            float offset = i * 8 * getResources().getDisplayMetrics().density;
            card.setTranslationY(offset);
            card.setScaleX(1f - i * 0.04f);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public UserInfo2 getTopCard() {
        // Returns null on an empty deck rather than throwing.
        return cards.isEmpty() ? null : cards.get(0);
    }

    public void stopAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            // Both kinds of animation are stopped: the property animator that release starts and
            // any older view animation set on the child.
            getChildAt(i).animate().cancel();
            getChildAt(i).clearAnimation();
        }
    }

    private View buildCard(UserInfo2 user) {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(avatar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        TextView nick = new TextView(getContext());
        nick.setText(user.getNick());
        nick.setGravity(Gravity.CENTER);
        card.addView(nick);
        // Avatars load only when the image loader has been initialised; otherwise the card shows
        // just the nick.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(App.getImageUrl(user.getAvatar()), avatar, imageOptions);
        }
        // The tag links the view to its user; release uses it to remove that user from the deck,
        // and listeners read it.
        card.setTag(user);
        return card;
    }

    private View topView() {
        // The last child is the top card, because showCards adds it last.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every gesture is taken from the children while any card is shown, so the card views
        // themselves never receive touches.
        return topView() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topView();
        if (top == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                // The card is fixed for the whole gesture, so the same view is released even if
                // the children change before the finger lifts.
                dragged = top;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    float dx = ev.getRawX() - downX;
                    dragged.setTranslationX(dx);
                    // The tilt grows linearly with the drag and reaches 20 degrees at a full
                    // screen width: 270 px on a 1080 px screen gives 5 degrees. Math.max keeps a
                    // screenWidth of 0 from dividing by zero.
                    dragged.setRotation(dx / Math.max(1, screenWidth) * 20f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    release(dragged, ev.getRawX() - downX);
                    dragged = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void release(final View card, float dx) {
        // Example: on a 1080 px screen the threshold is 360 px, so a 400 px drag flies out to the
        // right and a -200 px drag goes back.
        if (Math.abs(dx) > screenWidth / 3f) {
            final boolean right = dx > 0;
            // The target lies 1.5 screen widths from the rest position, beyond the screen edge on
            // the side of the drag.
            card.animate().translationX(right ? screenWidth * 1.5f : -screenWidth * 1.5f)
                    .setDuration(FLY_DURATION).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The user is removed only when the animation ends, so getTopCard
                            // still returns this user while the card flies. remove drops the first
                            // entry equal to the tag.
                            cards.remove(card.getTag());
                            showCards();
                            if (listener != null) {
                                if (right) {
                                    // The listener gets the view that flew out; by now the deck
                                    // has already been rebuilt without its user.
                                    listener.onRightExit(card);
                                } else {
                                    listener.onLeftExit(card);
                                }
                            }
                        }
                    }).start();
        } else {
            // The rotation is reset too. onBackToNormal is called right away, without waiting for
            // the return animation to end.
            card.animate().translationX(0).rotation(0).setDuration(FLY_DURATION).start();
            if (listener != null) {
                listener.onBackToNormal(card);
            }
        }
    }
}
