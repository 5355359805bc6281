/*
 * Lays its children side by side in one row and pages between them horizontally with a Scroller,
 * one child per page. onInterceptTouchEvent claims a drag once it moves sideways more than the
 * touch slop. onTouchEvent then scrolls with the finger. On release it picks the neighbouring page
 * for a fast enough fling, or the nearest page otherwise. snapToScreen starts the Scroller
 * animation and computeScroll advances it frame by frame. Fling page changes are reported to
 * pageListener before snapping, and forward flings also go to scrollListener.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class MyGiftScrollLayout extends ViewGroup {
    private Scroller scroller;
    private GiftPageListener scrollListener;
    public PageSwitchListener pageListener;
    private int currentPageIndex;
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Fling speed in pixels per second, matching computeCurrentVelocity(1000); above it, a release
     * moves a whole page.
     */
    private static final int SNAP_VELOCITY = 600;
    
    /** 初始状态 */
    private static final int TOUCH_STATE_REST = 0;
  
    /** 拖动状态 */   
    private static final int TOUCH_STATE_SCROLLING = 1; 
    
    private int initialTouchState = TOUCH_STATE_REST; 
	
    /** Used to retrieve the current touchState from onInterceptTouchEventmethod.... */
    private int touchState = TOUCH_STATE_REST;
    
    private VelocityTracker velocityTracker; // 计算速度需要

	private int touchSlop;

	private int currentScreen = 0;
	
	public int getCurrentScreen() {
		return currentPageIndex;
	}

	public MyGiftScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGiftScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        // The first page index is 0, the value of initialTouchState.
        currentPageIndex = initialTouchState;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
     }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        final int childCount = getChildCount();
 
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                final int childWidth = childView.getMeasuredWidth();
                // Children are placed left to right at their measured widths, skipping GONE ones.
                // When each child is as wide as this layout, page n starts at n times the width.
                childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	
    	int width = MeasureSpec.getSize(widthMeasureSpec);
    	int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    	
    	int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets this layout's own specs, so with an exact width every page is as
            // wide as the layout.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Keeps the current page in view after a re-measure, such as a width change.
        scrollTo(currentPageIndex * width, 0);
    }

    public void snapToCurrentPage() {
    	int width = getWidth();
        // Rounds to the nearest page: with width 720 and scrollX 900, (900 + 360) / 720 = 1.
        int whichPage = (getScrollX() + (width / 2)) / width;
        snapToScreen(whichPage);
    }
    
    public void snapToScreen(int whichPage) {
    	int toPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
    	if (getScrollX() != (toPage * getWidth())) {
            final int delta = toPage * getWidth() - getScrollX();
            // Duration is twice the distance in milliseconds: going from scrollX 900 to page 1 at
            // width 720, delta is -180 and the scroll takes 360 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            // currentPageIndex changes when the animation starts, not when it ends.
            currentPageIndex = toPage;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation is done, which ends the redraw
        // loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            if (!scroller.isFinished()){ 
            	// A new touch stops a running snap where it is.
            	scroller.abortAnimation(); 
            }
            lastTouchX = x;
            break;
        case MotionEvent.ACTION_MOVE:
        	// Content moves against the finger: dragging right by 20 px gives a delta of -20 and
        	// scrolls toward earlier pages.
        	int deltaSc = (int) (lastTouchX - x);
        	lastTouchX = x;
            scrollBy(deltaSc, 0);
            break;
        case MotionEvent.ACTION_UP:
        	final VelocityTracker velocityTrackertemp = velocityTracker;
        	velocityTrackertemp.computeCurrentVelocity(1000);
        	// A positive velocity means the finger moved right, which brings in the previous page.
        	int velocityX = (int) velocityTrackertemp.getXVelocity();
        	// A new GiftScrollListener is installed on every release, replacing any listener set
        	// before.
        	GiftScrollListener listener = new GiftScrollListener(this);
        	this.setScrollListener(listener);
        	
            if (velocityX > SNAP_VELOCITY && currentPageIndex > 0) {
                // Fling enough to move left
            	pageListener.onPageSwitched(currentPageIndex - 1);
                snapToScreen(currentPageIndex - 1);
            } else if (velocityX < -SNAP_VELOCITY && currentPageIndex < getChildCount() - 1) {
                // Fling enough to move right
            	pageListener.onPageSwitched(currentPageIndex + 1);
            	scrollListener.onGiftPageChanged(currentPageIndex + 1);
                snapToScreen(currentPageIndex + 1);
            } else {
            	snapToCurrentPage();
            }
            
            if (velocityTracker != null) {
            	// The tracker goes back to the system after each gesture; the next event obtains a
            	// new one.
            	velocityTracker.recycle();
                velocityTracker = null;
            }
            touchState = TOUCH_STATE_REST;
            break;
        case MotionEvent.ACTION_CANCEL:
        	snapToCurrentPage();
        	if (velocityTracker != null) {
        		velocityTracker.recycle();
        		velocityTracker = null;
        	}
        	touchState = TOUCH_STATE_REST;
            break;
            
        }

        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	
    	final int action = ev.getAction();
        // Once a drag is under way, further moves pass straight to onTouchEvent without being
        // checked again.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
            return true;
        }
        
        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember location of down touch
                lastTouchX = x;
                lastTouchY = y;

                // A touch that lands while a snap is still running counts as a drag at once, so
                // the page can be caught mid-animation.
                touchState = scroller.isFinished()?TOUCH_STATE_REST:TOUCH_STATE_SCROLLING;
                break;
                
            case MotionEvent.ACTION_MOVE:
            	int xDiff = (int) Math.abs(lastTouchX - x);
            	 if (xDiff > touchSlop) { // 滑动距离大于touchSlop
                     touchState = TOUCH_STATE_SCROLLING; // 此时属于滚屏状态。
                 }
                break;
               
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = TOUCH_STATE_REST;
                break;
        }

        return touchState != TOUCH_STATE_REST;
    }
    
    public void setPageListener(PageSwitchListener listener) {
        pageListener = listener;
    }
    
    public void setScrollListener(GiftPageListener listener) {
        scrollListener = listener;
    }

}
