// Stand-in for the foamtrace PhotoPicker library, written for this project.
package com.foamtrace.photopicker;

/**
 * Whether the picker takes one photo or several.
 */
public enum SelectModel {
    SINGLE,
    MULTI
}
