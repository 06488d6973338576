// Stand-in for Luban (image compression), written for this project from the callers' use.
package top.zibin.luban;

import java.io.File;

/** Events of one compression, on the main thread. */
public interface OnCompressListener {

    void onStart();

    /** The compressed file (or the source itself when it was small enough to keep). */
    void onSuccess(File file);

    void onError(Throwable e);
}
