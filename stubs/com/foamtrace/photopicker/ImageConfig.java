// Stand-in for the foamtrace PhotoPicker library, written for this project.
package com.foamtrace.photopicker;

/**
 * Filter for the photos offered by the picker: minimum size in pixels and bytes, and accepted mime types.
 */
public class ImageConfig {

    public int minWidth;
    public int minHeight;
    public long minSize;
    public String[] mimeType;

    public ImageConfig() {
    }

    /** Builds an {@link ImageConfig} step by step. */
    public static class Builder {

        private final ImageConfig config = new ImageConfig();

        public Builder minWidth(int minWidth) {
            config.minWidth = minWidth;
            return this;
        }

        public Builder minHeight(int minHeight) {
            config.minHeight = minHeight;
            return this;
        }

        public Builder minSize(long minSize) {
            config.minSize = minSize;
            return this;
        }

        public Builder mimeType(String[] mimeType) {
            config.mimeType = mimeType;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
