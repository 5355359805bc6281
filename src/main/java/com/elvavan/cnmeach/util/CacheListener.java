/*
 * Declares no methods; FileUtils keeps one private static field of this type.
 */
package com.elvavan.cnmeach.util;

public interface CacheListener {
}
