/*
 * Declares an empty package-private class that has no members.
 */
package com.elvavan.cnmeach.newpack.adapter;

class UnusedPlaceholderA {
}
