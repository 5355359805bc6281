/*
 * A package-private class with no members and no behaviour.
 */
package com.elvavan.cnmeach.adapter;

class EmptyMarker {
}
