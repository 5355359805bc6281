package net.calnovan;

/**
 * The screen waiting on the service's countdown (LooveeService.setEventCallback): it hears each
 * tick with the seconds left and the percent done, and the failure when the countdown runs out.
 */
public interface EventCallback {

    void onCountdownTick(int remaining, int percent);

    void onLoadError();
}
