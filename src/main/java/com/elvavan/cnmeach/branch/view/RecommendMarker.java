/*
 * An empty package-private class with no fields or methods.
 */
package com.elvavan.cnmeach.branch.view;

class RecommendMarker {
}
