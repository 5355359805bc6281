/*
 * Holds no state and declares no members.
 */
package com.elvavan.cnmeach.branch.adapter;

class SpareHolder {
}
