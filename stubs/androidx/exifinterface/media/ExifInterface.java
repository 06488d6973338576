// Stand-in for androidx.exifinterface (not served), written for this project: Glide reads an image's
// orientation through it; this delegates to the framework's own ExifInterface.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF attributes of an image stream. */
public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream inputStream) throws IOException {
        exif = new android.media.ExifInterface(inputStream);
    }

    /** The attribute as an int, or {@code defaultValue} when it is missing or not a number. */
    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
