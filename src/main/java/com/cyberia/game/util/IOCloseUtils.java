/*
 * Closes a stream when it is not null; any IOException from close goes to the caller.
 */
package com.cyberia.game.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class IOCloseUtils {

    /**
     * 关闭流，传入 null 时什么也不做
     */
    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
