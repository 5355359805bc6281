/*
 * Runnable that calls invalidate on the given MyAlarmView each time it runs, asking the view to
 * redraw.
 */
package com.elvavan.cnmeach.view;

class AlarmRedrawTask implements Runnable {

    AlarmRedrawTask( MyAlarmView myAlarmView ) {
        alarmView = myAlarmView;
    }

    @Override
    public void run() {
        alarmView.invalidate();
    }

    final MyAlarmView alarmView;
}
