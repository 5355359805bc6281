/*
 * Draws a circular progress indicator made of a rim circle, a bar arc, a filled inner circle and
 * centered lines of text. Sizes and colors come from XML attributes read in the constructor, and
 * bounds and paints are built once the view is attached to a window. JumpMessageHandler shares the
 * progress, spinning, spinStep and spinDelay fields and redraws the view on each message.
 * setProgress stops spinning and posts a single redraw.
 */
package com.elvavan.cnmeach.newpack.view.ProgressWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.elvavan.duimianduixiang.R;

public class ProgressWheel extends View {
	//Sizes (with defaults)
	private int radius = 100;
	private int innerRadius = 80;
	private int arcLength = 60;
	private int barWidth = 4;
	private int rimWidth = 4;
	private int textSize = 20;
	private int paddingTop = 5;
	private int paddingBottom = 5;
	private int paddingLeft = 5;
	private int paddingRight = 5;

	//Paints
	private int barColor = 0xAA000000;
	private int circleColor = 0x00000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;
	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	//Rectangles
	private RectF outerBounds = new RectF();
	private RectF innerBounds = new RectF();

	/**
	 * Degrees added to progress for each handler message while spinning. spinDelay is the number
	 * of milliseconds between those messages and is clamped to at least 0 when parsed.
	 */
	int spinStep = 2;
	int spinDelay = 0;

	/**
	 * Created during field initialization, so the handler posts to the looper of the thread that
	 * constructs the view.
	 */
	Handler spinHandler = new JumpMessageHandler(this);
	/**
	 * Measured in degrees: the sweep of the bar when not spinning, or the bar's start offset from
	 * the top when spinning.
	 */
	int progress = 0;
	boolean spinning = false;

	private String text = "";
	private String[] entries = new String[]{};

	//Constructors
	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel));
	}

	@Override
	public void onAttachedToWindow() {
		// calculateBounds reads layout params and padding, which the view has once it is added to
		// a parent, so both steps must run before the first onDraw.
		super.onAttachedToWindow();
		calculateBounds();
		initPaints();
		invalidate();
	}

	private void initPaints() {
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
	}


	/**
	 * Caches padding for the overridden getters, then derives both rectangles from the layout
	 * params width and height rather than the measured size, so layout params must be set.
	 * innerBounds is outerBounds inset by barWidth on every side.
	 */
	private void calculateBounds() {
		paddingTop = super.getPaddingTop();
		paddingBottom = super.getPaddingBottom();
		paddingLeft = super.getPaddingLeft();
		paddingRight = super.getPaddingRight();

		outerBounds = new RectF(
				paddingLeft,
				paddingTop,
				this.getLayoutParams().width - paddingRight,
				this.getLayoutParams().height - paddingBottom);

		innerBounds = new RectF(
				paddingLeft + barWidth,
				paddingTop + barWidth,
				this.getLayoutParams().width - paddingRight - barWidth,
				this.getLayoutParams().height - paddingBottom - barWidth);

		// Example: width 200, paddingRight 5 and barWidth 4 give radius (200 - 5 - 4) / 2 = 95 by
		// integer division, and innerRadius 95 - 4 + 1 = 92.
		radius = (this.getLayoutParams().width - paddingRight - barWidth) / 2;
		innerRadius = radius - barWidth + 1;
	}

	// Indices into the ProgressWheel styleable
	private void parseAttributes(TypedArray a) {
		barWidth = (int) a.getDimension(9, barWidth);
		rimWidth = (int) a.getDimension(5, rimWidth);
		spinStep = (int) a.getDimension(6, spinStep);
		spinDelay = a.getInteger(7, spinDelay);
		// A negative delay becomes 0, so the spin reschedules with no wait.
		spinDelay = spinDelay < 0 ? 0 : spinDelay;
		barColor = a.getColor(3, barColor);
		arcLength = (int) a.getDimension(10, arcLength);
		textSize = (int) a.getDimension(2, textSize);
		textColor = a.getColor(1, textColor);
		rimColor = a.getColor(4, rimColor);
		circleColor = a.getColor(8, circleColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Canvas angles start at 3 o'clock and run clockwise, so -90 is 12 o'clock. The rim is a
		// full 360-degree sweep drawn under the bar.
		super.onDraw(canvas);

		//Draw the rim

		canvas.drawArc(innerBounds, 360, 360, false, rimPaint);

		//Draw the bar
		if ( spinning ) {
			// Spinning draws a fixed arcLength arc whose start moves with progress. For example,
			// progress 30 starts the arc at -60, the one o'clock position.
			canvas.drawArc(innerBounds, progress - 90, arcLength, false, barPaint);
		} else {
			// Not spinning draws an arc that grows clockwise from the top by progress degrees, so
			// 180 fills the right half.
			canvas.drawArc(innerBounds, -90, progress, false, barPaint);
		}

		//Draw the inner circle
		canvas.drawCircle(innerBounds.width() / 2 + rimWidth + paddingLeft, innerBounds.height() / 2 + rimWidth + paddingTop, innerRadius, circlePaint);

		int count = 0;
		for (String line : entries) {
			//Draw the text (attempts to center it horizontally)
			float size = textPaint.measureText(line) / 2;
			// Lines are spaced textSize apart around the vertical center. With 3 entries and
			// textSize 20, the baselines fall at height/2 - 20, height/2 and height/2 + 20, and
			// each x subtracts half the measured width.
			canvas.drawText(line, this.getWidth() / 2 - size, this.getHeight() / 2 + textSize * count++ - (entries.length - 1) * (textSize / 2), textPaint);
		}
	}

	/**
	 * Set the progress to a specific value
	 */
	public void setProgress(int i) {
		// Clearing spinning before posting means the handler redraws once and does not reschedule.
		spinning = false;
		progress = i;
		spinHandler.sendEmptyMessage(0);
	}

	/**
	 * Returns the padding cached by calculateBounds, so before the view is attached all four
	 * getters return the field default of 5.
	 */
	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return paddingRight;
	}
}
