// Stand-in for PullToRefresh's PullToRefreshBase.Mode (obfuscated com.handmark.pulltorefresh.library.j).
package com.handmark.pulltorefresh.library;

/**
 * Stand-in for PullToRefresh's PullToRefreshBase.Mode (obfuscated
 * com.handmark.pulltorefresh.library.j): PULL_FROM_START (the default, pull down at the top of the
 * list) or DISABLED (no pulling).
 */
public enum j {
    DISABLED,
    PULL_FROM_START
}
