/*
 * Closes any Closeable without throwing: null is skipped, and an IOException from close is only
 * printed as a stack trace.
 */
package com.elvavan.cnmeach.newpack.view.cacheimage;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream quietly; null is allowed.
 */
public class StreamCloser {

    public static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
