package com.elvavan.cnmeach;

/**
 * Created once by App.init and kept in App.sessionTask; it holds the application it was made for.
 */
final class SessionTask {
    final App app;

    SessionTask(App app) {
        this.app = app;
    }
}
