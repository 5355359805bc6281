package com.elvavan.cnmeach.branch.activity;

/**
 * Type of MainActivity's pagerListener.
 */
interface TabSelectCallback {
}
