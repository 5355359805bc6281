package net.dalrira;

/**
 * Broadcast actions of the favourite and search screens; they are NotifyActions' own.
 */
public class EventActions extends NotifyActions {
}
