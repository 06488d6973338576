/*
 * Lets the user pick a square region of a picture and returns it as a JPEG file. initView decodes
 * the picture once, scaled down and turned upright, and hands it to ClipView. ClipView keeps a
 * matrix from bitmap pixels to the screen, and drag and pinch gestures change it. Pressing done
 * maps the frame back through the inverse matrix, cuts that area out, shrinks it if needed, writes
 * it to the cache and finishes with its Uri.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a picture to a square: the picture can be moved and zoomed under a fixed square frame.
 * Gets the picture as the Uri extra "imageUri" (a file path without scheme, a file: or a content:
 * Uri) and returns the cropped JPEG as a file: Uri in the same extra with RESULT_OK. The callers
 * start it with request code 1234.
 */
public class ClipImageActivity extends BaseActivity {

    /**
     * Key used both for the incoming picture and for the returned result.
     */
    private static final String EXTRA_IMAGE_URI = "imageUri";
    private static final int REQUEST_CODE = 1234;
    /**
     * Longest side the picture is decoded to, and the side of the saved square at most.
     */
    private static final int MAX_DECODE_SIDE = 2048;
    /**
     * Crops larger than this are scaled down to this side; smaller ones are saved at their own
     * size.
     */
    private static final int MAX_OUTPUT_SIDE = 800;

    @BindView(R.id.clip_container)
    FrameLayout clipContainer;

    /**
     * Null until a picture has loaded, so saveAndReturn does nothing after a failed load.
     */
    private ClipView clipView;

    public static void startAction(Activity activity, Uri imageUri) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, imageUri);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_clip_image;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.clip_image_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        showRightBtn(getString(R.string.clip_image_done), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndReturn();
            }
        });
        // A missing extra and an undecodable picture end the same way: a toast, RESULT_CANCELED
        // and finish.
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        Bitmap bitmap = uri == null ? null : loadBitmap(uri);
        if (bitmap == null) {
            showShortToast(getString(R.string.clip_image_load_fail));
            setResult(RESULT_CANCELED);
            finish();
            // Needed because finish does not stop initView; without it ClipView would be built
            // with a null bitmap.
            return;
        }
        clipView = new ClipView(this, bitmap);
        clipContainer.addView(clipView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void saveAndReturn() {
        if (clipView == null) {
            return;
        }
        Bitmap clipped = clipView.clip(MAX_OUTPUT_SIDE);
        File file = saveJpeg(clipped);
        // On failure the screen stays open so the user can try again.
        if (file == null) {
            showShortToast(getString(R.string.clip_image_save_fail));
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_URI, Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to a cache file and returns it. Returns null on a
     * null bitmap, a failed compress or an I/O error; the stream is closed in finally on every
     * path.
     */
    private File saveJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is the fallback.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
    }

    /**
     * Decodes the picture scaled down to at most {@link #MAX_DECODE_SIDE} and turned upright
     * according to its EXIF orientation.
     */
    private Bitmap loadBitmap(Uri uri) {
        // Only a scheme-less or file: Uri gives a direct path; any other scheme, such as content:,
        // is read through the content resolver.
        String path = null;
        if (uri.getScheme() == null || "file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        // The first pass reads only the size. With inJustDecodeBounds no pixels are allocated and
        // decode returns null, so success is judged by outWidth and outHeight, which stay
        // non-positive when the data cannot be read.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(uri, path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Halves until the longer side fits. For a 4000x3000 picture, 4000/1 > 2048 and 4000/2 =
        // 2000, so sampleSize is 2 and the decode is about 2000x1500.
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_DECODE_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(uri, path, options);
        if (bitmap == null) {
            return null;
        }
        // createBitmap may hand back the same object, so the source is recycled only when a new
        // bitmap was made.
        int degrees = exifDegrees(uri, path);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(degrees);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
        if (upright != bitmap) {
            bitmap.recycle();
        }
        return upright;
    }

    /**
     * Decodes from the path when one exists, otherwise from a resolver stream. I/O and permission
     * errors are printed and give null, which callers treat like undecodable data.
     */
    private Bitmap decode(Uri uri, String path, BitmapFactory.Options options) {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
    }

    /**
     * Returns how many degrees the picture must be turned to stand upright, or 0 when the EXIF
     * data cannot be read.
     */
    private int exifDegrees(Uri uri, String path) {
        ExifInterface exif = null;
        InputStream in = null;
        try {
            // The InputStream constructor of ExifInterface exists only from Android N, so below
            // that a content Uri always yields 0.
            if (path != null) {
                exif = new ExifInterface(path);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                in = getContentResolver().openInputStream(uri);
                if (in != null) {
                    exif = new ExifInterface(in);
                }
            }
        } catch (IOException | SecurityException e) {
            exif = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
        if (exif == null) {
            return 0;
        }
        // Mirrored orientations and unknown values fall into default and give 0, so such pictures
        // stay as decoded.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Shows the picture under a centred square frame and dims the rest. One finger moves the
     * picture, two fingers zoom it; the frame always stays covered by the picture.
     */
    private static class ClipView extends View {

        private static final float MAX_ZOOM = 5f;

        private final Bitmap bitmap;
        /**
         * Maps bitmap pixels to view coordinates. Only postScale and postTranslate are ever
         * applied, so it holds no rotation or skew.
         */
        private final Matrix matrix = new Matrix();
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        private final Paint shadePaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF frame = new RectF();
        private final ScaleGestureDetector scaleDetector;
        /**
         * Scale at which the picture just covers the frame; set in onSizeChanged and the lower
         * bound of every zoom.
         */
        private float minScale = 1f;
        private float lastX;
        private float lastY;
        /**
         * Pointer that drives dragging; lastX and lastY hold its previous position, so each move
         * translates by the difference.
         */
        private int activePointerId = MotionEvent.INVALID_POINTER_ID;

        ClipView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            setBackgroundColor(Color.BLACK);
            shadePaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The wanted scale is clamped to the range from minScale to minScale*MAX_ZOOM,
                    // and the factor is recomputed from it. For example, minScale 0.5, current 2.0
                    // and a gesture factor of 1.5 give 3.0, capped at 2.5, so the applied factor
                    // is 1.25.
                    float current = currentScale();
                    float factor = detector.getScaleFactor();
                    float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, current * factor));
                    factor = target / current;
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    // Zooming out around a focus point away from the frame centre can expose part
                    // of the frame, so the picture is pushed back.
                    keepFrameCovered();
                    invalidate();
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The frame is the largest centred square inside a 24 dp margin, and at least 1 px.
            // For 1080x1920 at density 3 the margin is 72 and the side 936, so the frame runs from
            // 72,492 to 1008,1428.
            float margin = 24 * getResources().getDisplayMetrics().density;
            float side = Math.max(1f, Math.min(w, h) - 2 * margin);
            frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
            // Start with the picture just covering the frame, centred on it.
            minScale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
            // For a 2000x1500 picture and side 936, minScale is max(0.468, 0.624) = 0.624, giving
            // 1248x936. Every size change resets any earlier zoom and drag.
            matrix.reset();
            matrix.postScale(minScale, minScale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2f,
                    frame.centerY() - bitmap.getHeight() * minScale / 2f);
            invalidate();
        }

        /**
         * Reading MSCALE_X as the zoom is valid only because the matrix is never rotated or
         * skewed, so both axes share one scale.
         */
        private float currentScale() {
            float[] values = new float[9];
            matrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        /**
         * Moves the picture back so that no part of the frame is left uncovered.
         */
        private void keepFrameCovered() {
            // The minScale bound keeps the picture at least as large as the frame, so at most one
            // edge per axis can fall inside it. For example, a left edge at 100 with frame.left at
            // 72 gives dx = -28.
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            if (shown.left > frame.left) {
                dx = frame.left - shown.left;
            } else if (shown.right < frame.right) {
                dx = frame.right - shown.right;
            }
            if (shown.top > frame.top) {
                dy = frame.top - shown.top;
            } else if (shown.bottom < frame.bottom) {
                dy = frame.bottom - shown.bottom;
            }
            matrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The scale detector sees every event first so that isInProgress below reflects the
            // current gesture.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = event.getPointerId(0);
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int index = event.findPointerIndex(activePointerId);
                    // During a pinch the drag is paused, but the last position still follows the
                    // finger, so the picture does not jump when the pinch ends.
                    if (index >= 0 && !scaleDetector.isInProgress()) {
                        float x = event.getX(index);
                        float y = event.getY(index);
                        matrix.postTranslate(x - lastX, y - lastY);
                        keepFrameCovered();
                        invalidate();
                        lastX = x;
                        lastY = y;
                    } else if (index >= 0) {
                        lastX = event.getX(index);
                        lastY = event.getY(index);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When the dragging finger lifts, dragging passes to pointer index 0, or to
                    // index 1 if index 0 was lifted, and restarts from that position.
                    int up = event.getActionIndex();
                    if (event.getPointerId(up) == activePointerId) {
                        int next = up == 0 ? 1 : 0;
                        activePointerId = event.getPointerId(next);
                        lastX = event.getX(next);
                        lastY = event.getY(next);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws the picture first, then the four non-overlapping shade bands around the frame,
            // then the outline on top.
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, frame.top, shadePaint);
            canvas.drawRect(0, frame.bottom, w, h, shadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, shadePaint);
            canvas.drawRect(frame, framePaint);
        }

        /**
         * The part of the picture under the frame, scaled down to at most maxSide square.
         */
        Bitmap clip(int maxSide) {
            if (frame.isEmpty()) {
                return null;
            }
            // Maps the frame into bitmap pixels, clamps it to the bitmap and takes the shorter
            // side, since rounding can make the sides differ by one. At scale 0.624 the 936 px
            // frame covers 1500 bitmap pixels, which are then scaled down to 800.
            Matrix inverse = new Matrix();
            if (!matrix.invert(inverse)) {
                return null;
            }
            RectF source = new RectF(frame);
            inverse.mapRect(source);
            int left = Math.max(0, Math.round(source.left));
            int top = Math.max(0, Math.round(source.top));
            int right = Math.min(bitmap.getWidth(), Math.round(source.right));
            int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
            int side = Math.min(right - left, bottom - top);
            if (side <= 0) {
                return null;
            }
            Bitmap square = Bitmap.createBitmap(bitmap, left, top, side, side);
            if (side <= maxSide) {
                return square;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(square, maxSide, maxSide, true);
            // The intermediate square is recycled only when it is neither the result nor the
            // picture still shown.
            if (scaled != square && square != bitmap) {
                square.recycle();
            }
            return scaled;
        }
    }
}
