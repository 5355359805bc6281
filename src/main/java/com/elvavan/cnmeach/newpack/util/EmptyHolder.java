/*
 * Declares an empty package-private class with no members.
 */
package com.elvavan.cnmeach.newpack.util;

class EmptyHolder {
}
