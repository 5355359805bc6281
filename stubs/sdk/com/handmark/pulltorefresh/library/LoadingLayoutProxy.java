// Stand-in for PullToRefresh's LoadingLayoutProxy, the labels of the pull header.
package com.handmark.pulltorefresh.library;

/**
 * Stand-in for PullToRefresh's LoadingLayoutProxy, the labels of the pull header:
 * a = last-updated label, b = pull label, c = refreshing label, d = release label.
 */
public class LoadingLayoutProxy {
    private final PullToRefreshBase<?> owner;

    LoadingLayoutProxy(PullToRefreshBase<?> owner) {
        this.owner = owner;
    }

    /** setLastUpdatedLabel */
    public void a(CharSequence label) {
        owner.lastUpdatedLabel = label;
        owner.updateHeader();
    }

    /** setPullLabel */
    public void b(CharSequence label) {
        owner.pullLabel = label;
        owner.updateHeader();
    }

    /** setRefreshingLabel */
    public void c(CharSequence label) {
        owner.refreshingLabel = label;
        owner.updateHeader();
    }

    /** setReleaseLabel */
    public void d(CharSequence label) {
        owner.releaseLabel = label;
        owner.updateHeader();
    }
}
