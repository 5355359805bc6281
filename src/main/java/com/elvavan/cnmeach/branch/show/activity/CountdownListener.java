/*
 * FreeFlowerCountdown calls these on each tick, on start, on stop, and when the count runs out.
 */
package com.elvavan.cnmeach.branch.show.activity;

public interface CountdownListener {
    public void onTick(int leftSeconds);
    public void onStart3();
    public void onStop3();
    public void onFinish();
}
