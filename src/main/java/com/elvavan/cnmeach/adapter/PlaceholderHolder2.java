/*
 * An empty package-private class that declares no members at all.
 */
package com.elvavan.cnmeach.adapter;

class PlaceholderHolder2 {
}
