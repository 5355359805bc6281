/*
 * Broadcast receiver that maps each supported NotifyActions value to one ActivityListener callback
 * and calls it on every element of the service's listenerList2. Dispatch is one if/else chain, so
 * each broadcast reaches at most one callback. Five different actions share onFavoriteChanged, and
 * actionPageOpened is matched but does nothing. Any action not named is ignored. Only the
 * hydrangea ball action also posts an event to the greenrobot EventBus.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

import java.util.Enumeration;

class ServiceEventReceiver extends BroadcastReceiver {
    final LooveeService service;

    ServiceEventReceiver(LooveeService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Enumeration listeners;
        if (action.equals(NotifyActions.receiveSystemNewMessage)) {
            // Each branch takes a fresh enumeration of listenerList2 when the broadcast arrives,
            // so listeners registered since the last broadcast are included.
            listeners = this.service.listenerList2.elements();

            while(listeners.hasMoreElements()) {
                ((ActivityListener)listeners.nextElement()).onSystemNewMessage();
            }
        } else if (action.equals(NotifyActions.receiveLeaveMessage)) {
            listeners = this.service.listenerList2.elements();

            while(listeners.hasMoreElements()) {
                ((ActivityListener)listeners.nextElement()).onLeaveMessage();
            }
        } else if (!action.equals(NotifyActions.receiveFavoriteMessage) && !action.equals(NotifyActions.getDeleteFavoriteResult) && !action.equals(NotifyActions.deleteToMeFavoriteSuccess)) {
            // Reached only when the action is none of the three favorite actions; those three skip
            // to the outer else and call onFavoriteChanged.
            if (action.equals(NotifyActions.notifyReceiveSecretaryNewMessage)) {
                listeners = this.service.listenerList2.elements();

                while(listeners.hasMoreElements()) {
                    ((ActivityListener)listeners.nextElement()).onSecretaryMessage();
                }
            } else if (!action.equals(NotifyActions.receiveNewMessage) && !action.equals(NotifyActions.actionGiftReceiveRequest)) {
                // Reached only when the action is neither receiveNewMessage nor
                // actionGiftReceiveRequest; those two go to the inner else and also call
                // onFavoriteChanged.
                if (action.equals(NotifyActions.newInvitingTaskArrived)) {
                    listeners = this.service.listenerList2.elements();

                    while(listeners.hasMoreElements()) {
                        ((ActivityListener)listeners.nextElement()).onInvitingTaskArrived();
                    }
                } else if (action.equals(NotifyActions.newInvitingTaskRemoved)) {
                    listeners = this.service.listenerList2.elements();

                    while(listeners.hasMoreElements()) {
                        ((ActivityListener)listeners.nextElement()).onInvitingTaskRemoved();
                    }
                } else if (action.equals(NotifyActions.getMyInfomation)) {
                    listeners = this.service.listenerList2.elements();

                    while(listeners.hasMoreElements()) {
                        ((ActivityListener)listeners.nextElement()).onMyInfoLoaded();
                    }
                } else if (action.equals(NotifyActions.actionUploadMyInfomation)) {
                    listeners = this.service.listenerList2.elements();

                    while(listeners.hasMoreElements()) {
                        ((ActivityListener)listeners.nextElement()).onMyInfoUploaded();
                    }
                } else if (action.equals(NotifyActions.actionTakeoffGold)) {
                    listeners = this.service.listenerList2.elements();

                    while(listeners.hasMoreElements()) {
                        ((ActivityListener)listeners.nextElement()).onGoldTakeoff();
                    }
                } else if (!action.equals(NotifyActions.actionPageOpened)) {
                    // actionPageOpened is excluded by the enclosing test, so it matches no branch
                    // and notifies no one. The actions from here down are tested one by one.
                    if (action.equals(NotifyActions.notifyGetTaskcompleteResult)) {
                        listeners = this.service.listenerList2.elements();

                        while(listeners.hasMoreElements()) {
                            ((ActivityListener)listeners.nextElement()).onTaskCompleted();
                        }
                    } else if (action.equals(NotifyActions.actionNotifyReceiveHydrangeaBall)) {
                        listeners = this.service.listenerList2.elements();

                        while(listeners.hasMoreElements()) {
                            ((ActivityListener)listeners.nextElement()).onHydrangeaBall();
                        }

                        // After the listeners run, one RequestInfo carrying
                        // EventType.SHOW_NEW_BALL_MESSAGE goes to the default EventBus. The other
                        // ball actions post nothing.
                        RequestInfo event = new RequestInfo(EventType.SHOW_NEW_BALL_MESSAGE);
                        de.greenrobot.event.EventBus.getDefault().post(event);
                    } else if (action.equals(NotifyActions.actionNotifyReceiveHydrangeaBallMsg)) {
                        listeners = this.service.listenerList2.elements();

                        while(listeners.hasMoreElements()) {
                            ((ActivityListener)listeners.nextElement()).onHydrangeaBallReceived();
                        }
                    } else if (action.equals(NotifyActions.actionNotifyHydrangeaBallIsPickUpMsg)) {
                        listeners = this.service.listenerList2.elements();

                        while(listeners.hasMoreElements()) {
                            ((ActivityListener)listeners.nextElement()).onHydrangeaBallPickedUp();
                        }
                    } else if (action.equals(NotifyActions.notifyApprenticeBegCountReceived)) {
                        listeners = this.service.listenerList2.elements();

                        while(listeners.hasMoreElements()) {
                            ((ActivityListener)listeners.nextElement()).onApprenticeBegCount();
                        }
                    } else if (action.equals(NotifyActions.notifyOrganizationInfor)) {
                        listeners = this.service.listenerList2.elements();

                        while(listeners.hasMoreElements()) {
                            ((ActivityListener)listeners.nextElement()).onOrganizationInfo();
                        }
                    }
                }
            } else {
                // receiveNewMessage and actionGiftReceiveRequest end here and share the favorite
                // callback.
                listeners = this.service.listenerList2.elements();

                while(listeners.hasMoreElements()) {
                    ((ActivityListener)listeners.nextElement()).onFavoriteChanged();
                }
            }
        } else {
            // receiveFavoriteMessage, getDeleteFavoriteResult and deleteToMeFavoriteSuccess end
            // here.
            listeners = this.service.listenerList2.elements();

            while(listeners.hasMoreElements()) {
                ((ActivityListener)listeners.nextElement()).onFavoriteChanged();
            }
        }

    }
}
