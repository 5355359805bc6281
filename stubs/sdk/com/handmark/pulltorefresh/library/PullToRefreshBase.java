// Stand-in for PullToRefresh's PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for PullToRefresh's PullToRefreshBase: a vertical layout holding a pull header and the
 * refreshable view (j() is getRefreshableView). When the refreshable view is at its top, dragging
 * down opens the header with the pull label; past the threshold it shows the release label;
 * letting go there shows the refreshing label and calls the listener set with a(m). p() is
 * onRefreshComplete and closes the header; a(j) sets the mode (DISABLED stops pulling); h() gives
 * the header labels.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * The default labels are fixed English strings in this stub, whereas the library takes them
     * from its own string resources.
     */
    CharSequence pullLabel = "Pull to refresh";
    CharSequence releaseLabel = "Release to refresh";
    CharSequence refreshingLabel = "Loading...";
    CharSequence lastUpdatedLabel;

    private final T refreshableView;
    private final LinearLayout header;
    private final TextView headerText;
    private final TextView headerSubText;
    private final LoadingLayoutProxy labels = new LoadingLayoutProxy(this);
    private final int touchSlop;
    private final int threshold;

    private j mode = j.PULL_FROM_START;
    private m listener;
    private int state = STATE_RESET;
    private float downY;
    private boolean dragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold is a fixed 60 dp here; the library uses the measured size of its
        // loading layout instead.
        threshold = Math.round(60 * context.getResources().getDisplayMetrics().density);

        header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerSubText = new TextView(context);
        headerSubText.setGravity(Gravity.CENTER);
        header.addView(headerText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(headerSubText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setVisibility(GONE);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        updateHeader();
    }

    /** Makes the view that is pulled (for example a ListView). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its very top, so a pull may start. */
    protected abstract boolean isReadyForPull();

    /** getLoadingLayoutProxy */
    public final LoadingLayoutProxy h() {
        return labels;
    }

    /** getRefreshableView */
    public final T j() {
        return refreshableView;
    }

    /** onRefreshComplete */
    public final void p() {
        // This stub resets and collapses the header even when no refresh is running, so it also
        // ends a pull in progress; the library's onRefreshComplete acts only while refreshing.
        setState(STATE_RESET);
        setHeaderHeight(0);
    }

    /** setOnRefreshListener */
    public final void a(m listener) {
        this.listener = listener;
    }

    /** setMode */
    public final void a(j mode) {
        this.mode = mode == null ? j.PULL_FROM_START : mode;
        if (this.mode == j.DISABLED && state != STATE_REFRESHING) {
            p();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == j.DISABLED || state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && event.getY() - downY > touchSlop && isReadyForPull()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == j.DISABLED || state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    if (event.getY() - downY <= touchSlop || !isReadyForPull()) {
                        return false;
                    }
                    dragging = true;
                }
                // The header follows the finger at half speed.
                int pull = Math.max(0, Math.round((event.getY() - downY) / 2f));
                setHeaderHeight(pull);
                setState(pull == 0 ? STATE_RESET : pull >= threshold ? STATE_RELEASE : STATE_PULL);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (state == STATE_RELEASE && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setState(STATE_REFRESHING);
                    // The header jumps straight to the threshold height and the listener runs at
                    // once, whereas the library first scrolls smoothly to the refreshing position
                    // and calls the listener when that scroll ends.
                    setHeaderHeight(threshold);
                    if (listener != null) {
                        listener.a(this);
                    }
                } else {
                    p();
                }
                return true;
            default:
                return false;
        }
    }

    private void setState(int state) {
        this.state = state;
        updateHeader();
    }

    /**
     * The header is resized with no animation, unlike the library, which scrolls smoothly between
     * positions.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
        header.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    final void updateHeader() {
        CharSequence label;
        switch (state) {
            case STATE_RELEASE:
                label = releaseLabel;
                break;
            case STATE_REFRESHING:
                label = refreshingLabel;
                break;
            default:
                label = pullLabel;
                break;
        }
        headerText.setText(label);
        headerSubText.setText(lastUpdatedLabel);
        headerSubText.setVisibility(lastUpdatedLabel == null || lastUpdatedLabel.length() == 0 ? GONE : VISIBLE);
    }
}
