/*
 * Collects a feedback report in a fragment: device type, game name, phone, the ed_qq field, free
 * text and pictures. It then hands the report to a FeedbackPresenter. Pictures come from the
 * gallery picker, or from the camera followed by a crop screen, each after a runtime permission
 * check. Every result returns through onActivityResult into selectedPaths, which the grid adapter
 * displays. On submit, onViewClicked validates the fields and asks for confirmation, and
 * submitEvent processes the pictures one at a time before calling the presenter. The contract
 * callback submitTradeSuccess closes the host activity.
 */
package com.cyberia.game.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.presenter.FeedbackPresenter;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class GameFeedbacksFragment extends BaseFragment<FeedbackPresenter> implements FeedbackSubmitContract.View {
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.ed_rr)
    EditText ed_rr;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;
    @BindView(R.id.tv_game)
    EditText tv_game;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.tv_phone_type)
    EditText tv_phone_type;
    /**
     * Selected entries that start with "http" are copied here unchanged by lubanPic instead of
     * being compressed; the array is rebuilt on every submit.
     */
    JSONArray uploadedUrls = new JSONArray();
    /**
     * Work queue for lubanPic, filled from selectedPaths on submit and drained from the front. It
     * is a separate list so compression never removes entries from the user's selection.
     */
    ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Compression output, one path per local picture, in selection order.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * The pictures shown in the grid; picker and preview results replace the list, and a crop
     * result appends to it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    String phoneNumber = "";
    String qqNumber = "";
    String feedbackContent;
    String phoneType = "";
    String gameName = "";
    /**
     * Created lazily on the first camera launch and kept so onActivityResult can read the photo
     * path it recorded.
     */
    ImageCaptureManager imageCaptureManager;
    PictureAdapter pictureAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.feedbaks_fragment;
    }

    /**
     * Resumes the picture flow after the permission dialog. Request code 1 serves the camera
     * request and request code 2 the storage request, which opens the gallery.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            // grantResults can be empty when the permission request is interrupted, so the length
            // check comes before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
        // Request code 1 is also the activity request code for the camera, whose photo
        // onActivityResult picks up under case 1.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (imageCaptureManager == null) {
                        imageCaptureManager = new ImageCaptureManager(mContext);
                    }
                    Intent intent = imageCaptureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Permission Denied
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }
    /**
     * Processes each queued path in order, recursing once per entry, and calls callBack with 0
     * once the queue is empty, including when it starts empty. Example: for a queue of an http
     * entry followed by /b.jpg, the http entry goes to uploadedUrls and is removed. Then /b.jpg is
     * compressed and its result added to compressedPaths, and with the queue now empty the
     * callback runs.
     */
    private void lubanPic(PictureCallBack callBack){
        if (pendingPaths.size() == 0) {
            callBack.getCallBack(0);
        }else{
            if(pendingPaths.get(0).startsWith("http")){
                uploadedUrls.put(pendingPaths.get(0).toString());
                pendingPaths.remove(0);
                if (pendingPaths.size() > 0) {
                    lubanPic(callBack);
                }else{
                    callBack.getCallBack(0);
                }
            }else{
                // Compression reports back asynchronously, and the head entry is removed only
                // inside that callback, so the next recursive call sees the following entry.
                DataUtil.lubanPic(mContext, pendingPaths.get(0), new FileCallBack() {
                    @Override
                    public void getCallBack(String path) {
                        compressedPaths.add(path);
                        pendingPaths.remove(0);
                        if (pendingPaths.size() > 0) {
                            lubanPic(callBack);
                        }else{
                            callBack.getCallBack(0);
                        }
                    }
                });
            }
        }
    }
    /**
     * Opens the picker in multi-select mode with no camera tile, capped at 5, starting from the
     * current selection; the result returns as request code 1311.
     */
    private void openGallery() {
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.minHeight = 400;
        imageConfig.minWidth = 400;
        imageConfig.mimeType = new String[]{"image/jpeg","image/png"};
        imageConfig.minSize = 1024 * 512L;
        PhotoPickerIntent imageIntent = new PhotoPickerIntent(mContext);
        imageIntent.setSelectModel(SelectModel.MULTI);
        imageIntent.setShowCarema(false);
        imageIntent.setMaxTotal(5);
        imageIntent.setSelectedPaths(selectedPaths);
        startActivityForResult(imageIntent, 1311);
    }
    /**
     * Offers gallery (position 1) or camera (position 2); any other position does nothing. Each
     * branch requests its permission with the matching code, and once it is granted doNext resumes
     * the same action.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                if (position == 1) {//从相册
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                    } else {
                        openGallery();
                    }
                } else if (position == 2) {//拍照
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    1);
                    } else {
                        try {
                            // Same lazy creation as in doNext; the capture result returns as
                            // request code 1.
                            if (imageCaptureManager == null) {
                                imageCaptureManager = new ImageCaptureManager(mContext);
                            }
                            Intent intent = imageCaptureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets all three lists before each run so a repeated submit does not resend earlier
     * pictures, then queues a copy of the selection.
     */
    private void submitEvent(String gameId, String content, String phone, String qq, String type,
                             String phoneType, String gameName) {
        compressedPaths.clear();
        pendingPaths.clear();
        uploadedUrls = new JSONArray();
        pendingPaths.addAll(selectedPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                // Runs after the last picture has been processed, so compressedPaths and
                // uploadedUrls are complete. The toast follows the presenter call at once rather
                // than waiting for a reply.
                mPresenter.submitFeedback(gameId, content, compressedPaths, uploadedUrls, phone, qq,
                        null, type, phoneType, gameName);
                Toast toast = Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
    @Override
    @SuppressLint("NewApi")
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        SpannableString s = new SpannableString(getString(R.string.yyqmszrjzydewt));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The adapter is limited to 5 pictures, the same cap the picker uses.
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A position equal to selectedPaths.size() is the cell after the last picture.
                // With two pictures, position 2 opens the source dialog, while 0 or 1 opens a
                // preview at that picture that returns as 1312.
                if (position == selectedPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    startActivityForResult(intent, 1312);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera capture: registers the photo with the gallery, then sends its path as a
                // Uri to ClipImageActivity, whose result returns as 1234.
                case 1:
                    // The capture manager may be missing if the fragment was recreated while the
                    // camera was open.
                    if (imageCaptureManager != null && imageCaptureManager.getCurrentPhotoPath() != null) {
                        imageCaptureManager.galleryAddPic();
                        String picPaths = imageCaptureManager.getCurrentPhotoPath();
                        Intent intent =new Intent();
                        intent.putExtra("imageUri",Uri.parse(picPaths));
                        intent.setClass(getActivity(), ClipImageActivity.class);
                        startActivityForResult(intent,1234);
                    }
                    break;
                case 1311:
                    // A null or empty selection leaves the current pictures as they are. Otherwise
                    // the placeholder hides, the grid shows, and the grid height is recomputed
                    // from the adapter count.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths!=null&&paths.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        selectedPaths = paths;
                        pictureAdapter.setSelectPaths(selectedPaths);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                case 1312:
                    // The list returned by the preview replaces the selection as is, then the grid
                    // is resized to the new count.
                    selectedPaths = data.getStringArrayListExtra("preview_result");
                    pictureAdapter.setSelectPaths(selectedPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1234:
                    // The cropped image's Uri is resolved to a file path and appended, so the
                    // camera picture joins those already picked.
                    Uri imgUri = data.getParcelableExtra("imageUri");
                    String path = FileUtil.getImageAbsolutePath(getActivity(), imgUri);
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    selectedPaths.add(path);
                    pictureAdapter.setSelectPaths(selectedPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
            }
        }
    }

    /**
     * Hands off to doNext, which acts only on request codes 1 and 2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }
    /**
     * Only the add icon and the submit button are wired to this handler.
     */
    @OnClick({R.id.photo_add_icon,R.id.bt_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_add_icon:
                showPictureView();
                break;
            case R.id.bt_tijiao:
                // Every input is trimmed, so input made only of whitespace counts as empty.
                feedbackContent = ed_rr.getText().toString().trim();
                phoneType = tv_phone_type.getText().toString().trim();
                gameName = tv_game.getText().toString().trim();
                phoneNumber = ed_phone.getText().toString().trim();
                qqNumber = ed_qq.getText().toString().trim();

                // Checks run in a fixed order and only the first failure shows a toast: device
                // type, game name, phone, ed_qq, content, then content length. Content "  abcd "
                // trims to 4 characters, so the length check rejects it.
                if (TextUtils.isEmpty(phoneType)) {
                    showShortToast(getString(R.string.gytsdxbwk));
                }else  if (TextUtils.isEmpty(gameName)) {
                    showShortToast(getString(R.string.gytsdxbwks));
                }else  if (TextUtils.isEmpty(phoneNumber)) {
                    showShortToast(getString(R.string.gytsrbk));
                }else  if (TextUtils.isEmpty(qqNumber)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                }else  if (TextUtils.isEmpty(feedbackContent)) {
                    Toast toast = Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT);
                    toast.show();
                }else if (feedbackContent.length() < 5 ) {
                    Toast toast = Toast.makeText(mContext, "反馈内容至少五个字", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // Submission starts only after the user confirms, passing the values read
                    // above with an empty game id and type "suggest".
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk), new CommonCallBack() {
                        @Override
                        public void getCallBack() {

                            submitEvent("",feedbackContent,phoneNumber,qqNumber,"suggest",phoneType,gameName);
                        }
                    });
                }
        }
    }

    @Override
    public void submitTradeSuccess(GameAnswerInfo info) {
        // Closes the host activity, which ends the feedback screen.
        getActivity().finish();
    }
}
