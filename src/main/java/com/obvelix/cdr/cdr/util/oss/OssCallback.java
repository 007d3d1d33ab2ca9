/*
 * The single hook that OssManager.getFiles calls when a listing is ready.
 */
package com.obvelix.cdr.cdr.util.oss;

public interface OssCallback {

    /**
     * Called off the main thread with the folder's files, a List of OssFile.
     */
    void onLoaded(Object objects);
}
