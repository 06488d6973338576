// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify.listener;

/** Result of a token request; the argument is a JSON text with {@code code}, {@code msg} and {@code token}. */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
