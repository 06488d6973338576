// Stand-in for the GrowingIO Android SDK, written for this project.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker that the analytics agent's byte-code pass put on instrumented callbacks; it carries no behaviour.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
