/*
 * Builds and posts a game review made of text and pictures, then closes with RESULT_OK for the
 * caller that started it for a result. Pictures come from the multi-select picker, from the
 * preview screen, which returns the list that was kept, or from a camera shot that is cropped
 * first. All of these paths feed selectedPaths, and showPictures redraws the grid from it. On
 * submit, the text is checked, the pictures are compressed one at a time in order into a separate
 * list, and then send posts everything through addComment. The compressing flag blocks a second
 * submit while compression runs.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a review of a game: a text and up to {@link #MAX_PICS} pictures (from the gallery, or a
 * camera shot cropped in {@link ClipImageActivity}). The pictures are compressed and the review
 * is sent as a multipart addComment under the game's comment topic; then the screen closes with
 * RESULT_OK so that the game page reloads its reviews. An empty text is refused.
 */
public class GameCommentActivity extends BaseActivity {

    /**
     * Same limit as the app's other picture forms.
     */
    private static final int MAX_PICS = 5;
    /**
     * Activity request codes. The crop screen's result is read under REQUEST_CLIP.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CLIP = 1234;
    private static final int REQUEST_PICK = 1311;
    private static final int REQUEST_PREVIEW = 1312;
    /**
     * Permission request codes, kept apart from the activity codes above.
     */
    private static final int PERMISSION_GALLERY = 11;
    private static final int PERMISSION_CAMERA = 12;

    @BindView(R.id.game_comment_edit)
    EditText commentEdit;
    @BindView(R.id.game_comment_pictures)
    GridView pictureGrid;
    @BindView(R.id.game_comment_submit)
    Button submitBtn;

    /**
     * The comment topic the review is posted under, as passed to startAction.
     */
    private String topicId;
    private PictureAdapter pictureAdapter;
    /**
     * The chosen pictures in grid order. Picker and preview results replace the whole list; crop
     * results are appended. Its size never exceeds MAX_PICS.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Created on the first camera use and kept, so that the path of the last shot is still known
     * when the camera result arrives.
     */
    private ImageCaptureManager captureManager;
    /**
     * Set while the pictures are being compressed, so a second tap does not send twice.
     */
    private boolean compressing;

    /**
     * context must be an Activity, because of the cast below; the requestCode identifies this
     * screen's RESULT_OK in that Activity's onActivityResult.
     */
    public static void startAction(Context context, String topicId, String gameName, int requestCode) {
        Intent intent = new Intent(context, GameCommentActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameName", gameName);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_comment;
    }

    @Override
    public void initView() {
        topicId = getIntent().getStringExtra("topicId");
        String gameName = getIntent().getStringExtra("gameName");
        // A missing or empty game name falls back to the default title.
        showTitle(StringUtil.isEmpty(gameName) ? getString(R.string.game_comment_title) : gameName,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(MAX_PICS);
        pictureGrid.setAdapter(pictureAdapter);
        pictureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell just after the last picture opens the source dialog, and earlier cells
                // open the preview. For example, with 2 pictures, positions 0 and 1 preview and
                // position 2 adds.
                if (position == selectedPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW);
                }
            }
        });
        // The no-double-click listener filters rapid taps; submit's own compressing flag covers
        // taps that come later while compression is still running.
        submitBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                // Type 1 (gallery) needs storage permission and type 2 (camera) needs camera
                // permission; any other type does nothing.
                if (type == 1) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GameCommentActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_GALLERY);
                    } else {
                        openGallery();
                    }
                } else if (type == 2) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GameCommentActivity.this,
                                new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                    } else {
                        openCamera();
                    }
                }
            }
        });
    }

    private void openGallery() {
        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false);
        intent.setMaxTotal(MAX_PICS);
        // The current selection is passed in so that the picker starts with it and returns the
        // full list, which then replaces selectedPaths.
        intent.setSelectedPaths(selectedPaths);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void openCamera() {
        try {
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(mContext);
            }
            // If the photo file cannot be created, the IOException is only logged and no camera is
            // opened.
            startActivityForResult(captureManager.dispatchTakePictureIntent(), REQUEST_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode != PERMISSION_GALLERY && requestCode != PERMISSION_CAMERA) {
            return;
        }
        if (!granted) {
            showShortToast(getString(R.string.yyqzqxzdk));
        } else if (requestCode == PERMISSION_GALLERY) {
            openGallery();
        } else {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result is ignored, so backing out of the picker or preview leaves the
        // selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The raw shot is added to the gallery and sent to cropping; only the cropped
                // image reaches selectedPaths, in the REQUEST_CLIP branch.
                if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                    captureManager.galleryAddPic();
                    ClipImageActivity.startAction(this, Uri.parse(captureManager.getCurrentPhotoPath()));
                }
                break;
            case REQUEST_CLIP:
                // When MAX_PICS pictures are already chosen, a cropped picture is dropped.
                if (data != null && selectedPaths.size() < MAX_PICS) {
                    Uri uri = data.getParcelableExtra("imageUri");
                    String path = FileUtil.getImageAbsolutePath(this, uri);
                    if (path != null) {
                        selectedPaths.add(path);
                        showPictures();
                    }
                }
                break;
            case REQUEST_PICK:
                if (data != null) {
                    ArrayList<String> picked = data.getStringArrayListExtra("select_result");
                    if (picked != null) {
                        // The picker's result is the whole selection, so it replaces the list
                        // rather than being appended.
                        selectedPaths = limit(picked);
                        showPictures();
                    }
                }
                break;
            case REQUEST_PREVIEW:
                if (data != null) {
                    ArrayList<String> kept = data.getStringArrayListExtra("preview_result");
                    // A missing list from the preview clears every picture.
                    selectedPaths = kept == null ? new ArrayList<String>() : limit(kept);
                    showPictures();
                }
                break;
            default:
                break;
        }
    }

    private static ArrayList<String> limit(ArrayList<String> paths) {
        // Lists of up to MAX_PICS are returned as-is; longer ones are copied down to their first
        // MAX_PICS. For example, 7 paths become the first 5.
        return paths.size() <= MAX_PICS ? paths : new ArrayList<>(paths.subList(0, MAX_PICS));
    }

    private void showPictures() {
        pictureAdapter.setSelectPaths(selectedPaths);
        // The grid's height is set from the item count so that every cell is shown.
        StringUtil.setGridViewHeightBasedOnChildren(pictureGrid, pictureAdapter.getCount());
    }

    private void submit() {
        if (compressing) {
            return;
        }
        final String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast(getString(R.string.yyplnrbnwk));
            return;
        }
        compressing = true;
        // Works on a copy, because compressNext removes paths from pending while selectedPaths
        // must stay intact for the grid. files receives the outputs in the same order.
        final List<String> pending = new ArrayList<>(selectedPaths);
        final List<String> files = new ArrayList<>();
        compressNext(pending, files, new CommonCallBack() {
            @Override
            public void getCallBack() {
                // The flag is cleared before sending, so the submit guard only covers the
                // compression stage.
                compressing = false;
                send(content, files);
            }
        });
    }

    /**
     * Compresses the pictures one after the other, in order, then calls done.
     */
    private void compressNext(final List<String> pending, final List<String> files, final CommonCallBack done) {
        // The recursion ends here; done runs once, after the last picture has been handled, or
        // straight away if there are none.
        if (pending.isEmpty()) {
            done.getCallBack();
            return;
        }
        // Taking from the front keeps the pictures in their selected order.
        final String source = pending.remove(0);
        DataUtil.lubanPic(mContext, source, new FileCallBack() {
            @Override
            public void getCallBack(String path) {
                // addComment deletes the files it sent; a picture small enough to skip the
                // compression comes back as the member's own file, so a copy is sent instead.
                String file = path.equals(source) ? copyToCache(source, files.size()) : path;
                // A picture whose copy failed is skipped, so the review goes out with fewer
                // pictures instead of failing.
                if (file != null) {
                    files.add(file);
                }
                // The next picture starts only from inside this callback, so only one compression
                // runs at a time.
                compressNext(pending, files, done);
            }
        });
    }

    private String copyToCache(String source, int index) {
        // The time plus the index keeps names unique within one submit; for example, the third
        // picture becomes comment_<millis>_2.jpg in the cache directory.
        File target = new File(getCacheDir(), "comment_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Returns the copy's path, or null after any read or write error.
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Errors on close are ignored, because the copy's result has already been decided by then.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }

    private void send(String content, List<String> files) {
        DataRequestUtil.getInstance(mContext).addComment(content, topicId, files, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast(getString(R.string.yyplfbcg));
                // RESULT_OK goes to the request code given to startAction.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
