/*
 * Turntable pointer drawn from a bitmap and rotated by a background thread. reset starts the
 * thread and lets it advance, and rotateToIndex sets where it must stop. Each 50 ms step adds 15
 * degrees, or 10 within the last turn, until angle reaches targetAngle and the callback fires;
 * stopSpin ends the thread.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class SpinnerPointerView extends ImageView implements Runnable {

	/** Told once the pointer has stopped on the target set with setTargetPosition/rotateToIndex. */
	public interface SpinCallback {
		void onSpinFinished();
	}

	private boolean  ready   = false;
	/**
	 * The sense is inverted: the spin thread advances the angle only while this flag is false.
	 * True means halted, which is also the initial state.
	 */
	private volatile boolean running = true;
	float angle = 0;
	Matrix matrix = new Matrix();
	private volatile boolean stopped = false;
	private Bitmap pointerBitmap;
	/**
	 * Absolute angle at which to stop; a value of 0 is treated as no target set.
	 */
	float targetAngle = 0;
	int width = 0;
	private SpinCallback callback;
	private Thread spinThread;
	
	public SpinnerPointerView(Context context, int width, SpinCallback callback) {
		super(context);
		this.width = width;
		this.callback = callback;
		loadPointer();
	}

	public void loadPointer() {
		pointerBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.gang_turntable_pointer);
		ready = true;
	}

	public void startSpin() {
		spinThread = new Thread(this);
		spinThread.start();
	}
	
	public void stopSpin() {
		stopped = true;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	/** Where the pointer starts (degrees) before spinning. */
	public void setStartAngle(float angle) {
		setAngle(angle);
		postInvalidate();
	}

	/** Same as {@link #rotateToIndex(int)}: the slot (0-7) the pointer should stop on. */
	public void setTargetPosition(int index) {
		rotateToIndex(index);
	}

	/** Same as {@link #stopSpin()}: ends the spin thread. */
	public void stop() {
		stopSpin();
	}

	/** Starts turning towards the target: starts the spin thread if needed and lets it move. */
	public void reset() {
		// A fresh thread starts only if none is alive. stopped is cleared first so that a thread
		// ended by stopSpin can be replaced.
		if (spinThread == null || !spinThread.isAlive()) {
			stopped = false;
			startSpin();
		}
		setRunning(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		matrix.reset();
	
		canvas.drawColor(0);
		if (ready) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			// Places the pointer's bottom 20dp below the middle of a 300dp-high area, centred
			// horizontally within width.
			int pointerTop = App.dpToPx(getContext(), 300)/2 - pointerBitmap.getHeight() + App.dpToPx(getContext(),20);
			matrix.setTranslate(width/2 - pointerBitmap.getWidth()/2,pointerTop);
			// Rotates about a pivot at the bitmap's horizontal centre, four fifths of the way
			// down, before the translation is applied.
			matrix.preRotate(angle, pointerBitmap.getWidth() / 2,
					pointerBitmap.getHeight()  * 4/ 5);
			canvas.drawBitmap(pointerBitmap, matrix, paint);
		}
	}

	@Override
	public void run() {
		
		
		try {
			while (!stopped) {
				if (!isRunning()) {
				 
					if(targetAngle != 0 && angle >= targetAngle) {
						setRunning(true);
						// Called on the spin thread, not the UI thread. The loop then keeps going
						// without moving until stopSpin is called.
						if (callback != null) {
							callback.onSpinFinished();
						}
						continue;
					}

					// slow down during the last turn before the target
					if((targetAngle - angle) < 360) {
						angle+=10;
						setAngle(angle);
						
					}else {
						angle +=15;
						setAngle(angle);
					}
					postInvalidate();
					Thread.sleep(50);
				}
			}
					
				
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 转到指定的index 位置转盘角度应该加的是 目标角度+上几圈(*360)
	 * 
	 * @param index
	 *            要转动的位置
	 */
	public void rotateToIndex(int index) {
		computeTargetAngle(index);
	}

	void computeTargetAngle(int targetIndex) {

		float targetAngel = indexToAngle(targetIndex);
		float angle = normalizedAngle() - targetAngel;

		// Example: angle 100 and index 1 give a slot angle of 20, an offset of 80 and a
		// targetAngle of 380, which is 20 modulo 360. Since less than 360 remains, the pointer
		// takes 28 steps of 10.
		targetAngle = this.angle + 360 - angle;

	}

	float indexToAngle(int targetIndex) {
		float angle = 0;
		// Indices outside 0 to 7 fall to the default case and yield 0.
		switch (targetIndex) {
		
		case 0:
			angle = 335;
			break;
		case 1:
			angle = 20;
			break;
		case 2:
			angle = 60;
			break;
		case 3:
			angle = 105;
			break;
		case 4:
			angle = 155;
			break;
		case 5:
			angle = 200;
			break;
		case 6:
			angle = 245;
			break;
		case 7:
			angle = 290;
			break;

		default:
			break;
		}

		return angle;
	}

	float normalizedAngle() {
		// The integer cast truncates, so 725 gives 2 turns and returns 5; angles below 360 come
		// back unchanged.
		int circle = (int) angle / 360;

		if (circle == 0) {
			return angle;
		}

		return angle - 360 * circle;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
