// Stand-in for the Sina Weibo SDK's TextObject.
package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's TextObject: the text part of a share (field g).
 */
public class TextObject {
    public String g;
}
