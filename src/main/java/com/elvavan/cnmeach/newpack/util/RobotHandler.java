/*
 * Runs scheduled robot-chat steps for RobotRequestScheduler. Message 101 broadcasts a robot-chat
 * request and schedules the next step; 102 only schedules.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.NotifyActions;

class RobotHandler extends Handler {
    final RobotRequestScheduler scheduler;


    RobotHandler(RobotRequestScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                Intent intent = new Intent();
                intent.setAction(NotifyActions.actionRequestRobotChat);
                // Rescheduling after each broadcast is what keeps the chain going.
                // scheduleNextRequest stops it once its count reaches the limit.
                this.scheduler.context.sendBroadcast(intent);
                scheduler.scheduleNextRequest();
                break;
            case 102:
                scheduler.scheduleNextRequest();
                break;
            default:
                break;
        }
    }
}
