/*
 * It takes no arguments, so the outcome of the copy is never passed.
 */
package com.cyberia.game.ui.manager.contract;

/**
 * Told when a file copy (DataUtil.copyApkFromAssets) has ended, whether it worked or not.
 */
public interface FileCopyListener {

    void completed();
}
