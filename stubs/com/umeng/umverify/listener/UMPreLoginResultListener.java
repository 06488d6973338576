// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify.listener;

/** Result of pre-fetching the phone number for the login page. */
public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
