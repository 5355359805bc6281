/*
 * Declares no methods, so it only marks a type that receives parse results.
 */
package net.dorroria.callback;

public interface ResultCallback {
}
