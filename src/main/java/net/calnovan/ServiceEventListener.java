package net.calnovan;

/**
 * A screen that hears of events the service finds for the whole app (BaseActivity implements it).
 */
public interface ServiceEventListener {

    /**
     * The dispatcher reported a newer version of the app than the one running.
     */
    void onNewVersionFound();
}
