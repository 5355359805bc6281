/*
 * Mutable holder for one request or its reply: event type, result code, payload, ids, JIDs, token
 * and several untyped slots. It only stores values. Several getters are second names over the same
 * field, so one setter changes both views.
 */
package net.calnovan;

public class RequestInfo {

    /**
     * Returned by both getHandler and getType; stays null after the no-argument constructor until
     * setHandler is called.
     */
    private EventType       handler;

    /**
     * encrypted and closed both start false and change only through their setters.
     */
    private boolean         encrypted    = false;

    private boolean         closed       = false;
    /**
     * Set only through setFlags; a reply whose code was never set reads as 0 from getCode.
     */
    private int             flags        = 0;

    private String          caption      = null;
    private String          hint         = null;
    private String          alias        = null;
    private String          defaultValue = "";
    /**
     * Public and written directly, unlike the other fields; starts false.
     */
    public boolean          enabled      = false;

    /**
     * Untyped; readers of getPayload or getData must cast to whatever the producer stored.
     */
    private Object          payload;

    /**
     * sequence, state and priority start at 0 and the reference fields below at null until set.
     */
    private int             sequence;
    /**
     * There is no separate trade-number field: setRequestId is the only way to set what getTradeNo
     * returns.
     */
    private String          requestId;
    private String          requestType;
    private String          targetJid;
    private String          sourceJid;
    private String          token;
    private int             state;
    private Object          extra;
    private int             priority;

    /**
     * userData, context and extra are slots the class itself never reads.
     */
    private Object          userData;
    private Object          context;

    /**
     * Leaves every field at its default, including a null handler.
     */
    public RequestInfo() {
    }

    public RequestInfo(EventType handler) {
        this.handler = handler;
    }

    public void setHandler(EventType handler) {
        this.handler = handler;
    }

    public EventType getHandler() {
        return handler;
    }

    /**
     * The kind of result (the screens' name for getHandler).
     */
    public EventType getType() {
        return handler;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * The result code (the screens' name for getFlags).
     */
    public int getCode() {
        return flags;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    /**
     * The result's data (the screens' name for getPayload).
     */
    public Object getData() {
        return payload;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getRequestId() {
        return requestId;
    }

    /** The payment trade number a recharge reply carries; it travels as the request id. */
    public String getTradeNo() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public String getTargetJid() {
        return targetJid;
    }

    public String getSourceJid() {
        return sourceJid;
    }

    public void setSourceJid(String sourceJid) {
        this.sourceJid = sourceJid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }
}
