/*
 * Closes any number of streams in one call, skipping nulls and swallowing each IOException so that
 * one failed close never stops the rest.
 */
package com.elderix.tutuyue.utils.download;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {

    /**
     * Closes each non-null stream, ignoring failures.
     */
    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
