package net.dalrira;

public class ActionConstants {
    /** The heart of a plaza voice post: the request to praise it (msgid, orgid, receiver). */
    public static final String ORG_TWEET_ACTION = NotifyActions.actionRequestPraisePlazaVoice;
}
