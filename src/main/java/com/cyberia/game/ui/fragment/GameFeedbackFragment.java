/*
 * Collects a game report: the user toggles reason tags, picks a game, types a comment, phone and
 * QQ, and attaches up to five pictures from the gallery or the camera, with camera shots going
 * through a crop screen first. selectedPaths is the picture list shared by the picker, preview,
 * crop results and the grid adapter. Permission prompts come back through
 * onRequestPermissionsResult into doNext, which starts the same camera or gallery flow that
 * showPictureView starts when permission is already held. On submit the form is validated, a
 * confirmation dialog is shown, lubanPic works through the pictures one at a time, and the
 * presenter sends the feedback; submitTradeSuccess then closes the host activity.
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
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.activity.SelectGameActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.presenter.FeedbackPresenter;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GameFeedbackFragment extends BaseFragment<FeedbackPresenter>
        implements
        FeedbackSubmitContract.View {

    @BindView(R.id.ll_eykf)
    LinearLayout llEykf;
    @BindView(R.id.ll_wfaz)
    LinearLayout llWfaz;
    @BindView(R.id.ll_fd)
    LinearLayout llFd;
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.ll_qt)
    LinearLayout llQt;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.ll_qfbq)
    LinearLayout llQfbq;
    @BindView(R.id.tv_eykf)
    TextView tvEykf;
    @BindView(R.id.tv_wfaz)
    TextView tvWfaz;
    @BindView(R.id.tv_fd)
    TextView tvFd;
    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.tv_bd)
    TextView tvBd;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_qfbq)
    TextView tvQfbq;
    @BindView(R.id.tv_phone_type)
    TextView tv_phone_type;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.tv_game)
    TextView tv_game;
    /**
     * Set only by a game selection result (request 1003); submission is refused after confirmation
     * while it is empty.
     */
    String gameId;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;

    /**
     * Read from the input fields on each submit tap and passed on to submitFeedback.
     */
    String phone = "", qq = "";
    /**
     * 圖片gridview父部局
     */
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    /**
     * “添加圖片”圖標
     */
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.v_xian)
    View v_xian;

    PictureAdapter pictureAdapter;
    ImageCaptureManager captureManager;
    String comment;
    /**
     * Picture entries that already start with "http" are copied here unchanged by lubanPic.
     */
    JSONArray uploadedPics = new JSONArray();
    /**
     * Work queue for lubanPic, filled from selectedPaths by submitEvent and consumed from the
     * head.
     */
    ArrayList<String> pendingPics = new ArrayList<>();
    /**
     * Paths returned by DataUtil.lubanPic for local pictures, in queue order.
     */
    ArrayList<String> uploadedFiles = new ArrayList<>();

    /**
     * Pictures currently shown in the grid; also handed to the picker so earlier choices appear
     * selected.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Runs after a permission prompt. A grant under request code 1 (camera) starts camera capture,
     * and a grant under request code 2 (storage) opens the gallery picker.
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Code 1 is the camera permission request and code 2 the storage request from
        // showPictureView; a denial or an empty result array shows a toast instead.
        if (requestCode == 0X01) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
                    Intent intent = captureManager
                            .dispatchTakePictureIntent();
                    // The capture result returns to onActivityResult under request code 1, where
                    // it is sent on to the crop screen.
                    startActivityForResult(intent, 0X01);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        } else if (requestCode == 0X02) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }

    private void openGallery() {
        ImageConfig imageConfig
                = new ImageConfig.Builder()
                .minHeight(400)
                .minWidth(400)
                .mimeType(
                        new String[]{
                                "image/jpeg",
                                "image/png"
                        }).minSize(512 * 1024)
                .build();
        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
        // Multiple selection, up to five pictures; the result returns under 1311 and replaces
        // selectedPaths.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setMaxTotal(5); // 最多选择照片数量
        intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, 1311);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.feedbak_fragment;
    }

    private void lubanPic(final PictureCallBack callBack) {
        if (pendingPics.size() == 0) {
            callBack.getCallBack(0);
            return;
        }
        // startsWith("http") also matches "https" entries.
        if (pendingPics.get(0).startsWith("http")){
            uploadedPics.put(pendingPics.get(0).toString());
            pendingPics.remove(0);
            if (pendingPics.size() > 0) {
                lubanPic(callBack);
            } else {
                callBack.getCallBack(0);
            }
        }else {
            DataUtil.lubanPic(mContext, pendingPics.get(0), new FileCallBack() {
                @Override
                public void getCallBack(String filePic) {
                    uploadedFiles.add(filePic);
                    pendingPics.remove(0);
                    if (pendingPics.size() > 0) {
                        lubanPic(callBack);
                    } else {
                        callBack.getCallBack(0);
                    }
                }
            });
        }
    }


    @Override
    @SuppressLint("NewApi")
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // The hint is drawn at 13 dip across its whole length; the true flag makes the size dip
        // rather than pixels.
        SpannableString ss = new SpannableString(getString(R.string.yyqmszrjzydewt));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        comment_edit.setHint(new SpannedString(ss));
        pictureAdapter = new PictureAdapter(mContext, true);
        // Matches the picker's limit of five.
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position just past the last selected picture opens the source chooser; any
                // earlier position opens a preview. Example: with two pictures, positions 0 and 1
                // preview and position 2 opens the chooser. The preview result returns under 1312.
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
        try {
            // The device brand and model are shown for information; if reading them throws, the
            // field keeps its layout text.
            tv_phone_type.setText(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());//手机型号
        }catch (Exception e){

        }


    }

    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int pickType) {
                // pickType 1 is the gallery and needs storage permission (code 2); pickType 2 is
                // the camera and needs camera permission (code 1). When permission is already
                // granted the flow starts here, otherwise doNext continues it after the prompt.
                if (pickType == 1) {
                    if (ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    } else {
                        openGallery();
                    }
                } else if (pickType == 2) {
                    if (ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    } else {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            Intent intent = captureManager
                                    .dispatchTakePictureIntent();
                            startActivityForResult(intent, 0X01);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled, so a cancelled picker, preview, crop or game selection leaves
        // the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0X01:
                    // The captured photo is added to the gallery and its path goes to
                    // ClipImageActivity as "imageUri"; the cropped image returns under 1234.
                    if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String currentPhotoPath = captureManager.getCurrentPhotoPath();
                        Intent intent = new Intent();
                        intent.putExtra("imageUri", Uri.parse(currentPhotoPath));
                        intent.setClass(getActivity(), ClipImageActivity.class);
                        startActivityForResult(intent, 1234);
                    }
                    break;

                case 1311:
                    // A null or empty picker result keeps the earlier selection; a non-empty one
                    // replaces it completely and swaps the add icon for the grid.
                    ArrayList<String> tempSharePaths = data.getStringArrayListExtra("select_result");
                    if (tempSharePaths != null && tempSharePaths.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                        selectedPaths = tempSharePaths;

                        pictureAdapter.setSelectPaths(selectedPaths);
                        // The grid height is recomputed from the adapter count after each change
                        // to selectedPaths.
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                case 1312:
                    // The preview returns the list of remaining paths, which replaces the
                    // selection.
                    selectedPaths = data.getStringArrayListExtra("preview_result");
                    pictureAdapter.setSelectPaths(selectedPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1234:
                    // The cropped image is converted to an absolute file path and appended, so a
                    // camera shot adds to the existing pictures instead of replacing them.
                    Uri uri = data.getParcelableExtra("imageUri");
                    String imgPic = FileUtil.getImageAbsolutePath(getActivity(), uri);
                    selectPicParent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                    selectedPaths.add(imgPic);
                    pictureAdapter.setSelectPaths(selectedPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());

                    break;

                //#.自定义游戏选择
                case 1003:
                    // The chosen game's id is kept for submission and its name is shown in the
                    // form.
                    SelectGameInfo.ListBean bean = (SelectGameInfo.ListBean) data.getSerializableExtra("SelectGameInfo");
                    gameId = bean.getGameid();
                    tv_game.setText(bean.getGamename());
                    break;


            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are passed to doNext, which resumes the camera or gallery flow.
        doNext(requestCode, grantResults);


    }

    @OnClick({R.id.ll_eykf, R.id.ll_wfaz, R.id.ll_bt, R.id.ll_bl, R.id.ll_qfbq, R.id.ll_sq, R.id.ll_bd, R.id.ll_fd, R.id.ll_qt, R.id.bt_tijiao, R.id.ll_selgame, R.id.photo_add_icon})
    public void onViewClicked(View view) {
        // Each tag row toggles the selected state of its TextView; submit reads only that selected
        // state.
        switch (view.getId()) {
            case R.id.ll_eykf:
                tvEykf.setSelected(!tvEykf.isSelected());
                break;
            case R.id.ll_wfaz:
                tvWfaz.setSelected(!tvWfaz.isSelected());
                break;
            case R.id.ll_bt:
                tvBt.setSelected(!tvBt.isSelected());
                break;
            case R.id.ll_bl:
                tvBl.setSelected(!tvBl.isSelected());
                break;
            case R.id.ll_qfbq:
                tvQfbq.setSelected(!tvQfbq.isSelected());
                break;
            case R.id.ll_fd:
                tvFd.setSelected(!tvFd.isSelected());
                break;
            case R.id.ll_sq:
                tvSq.setSelected(!tvSq.isSelected());
                break;
            case R.id.ll_qt:
                tvQt.setSelected(!tvQt.isSelected());
                break;
            case R.id.ll_bd:
                tvBd.setSelected(!tvBd.isSelected());
                break;
            case R.id.bt_tijiao:
                // Reasons are gathered in this fixed order regardless of tap order. Example:
                // tapping 恶意扣费 and then 色情内容 gives [色情内容, 恶意扣费].
                final ArrayList<String> reasons = new ArrayList<>();
                if (tvSq.isSelected()) {
                    reasons.add("色情内容");
                }
                if (tvFd.isSelected()) {
                    reasons.add("反动内容");
                }
                if (tvBd.isSelected()) {
                    reasons.add("携带病毒");
                }
                if (tvBt.isSelected()) {
                    reasons.add("含有不良插件");
                }
                if (tvQt.isSelected()) {
                    reasons.add("其他");
                }
                if (tvBl.isSelected()) {
                    reasons.add("暴力内容");
                }
                if (tvQfbq.isSelected()) {
                    reasons.add("侵犯版权");
                }
                if (tvEykf.isSelected()) {
                    reasons.add("恶意扣费");
                }
                if (tvWfaz.isSelected()) {
                    reasons.add("无法安装或启动");
                }
                comment = comment_edit.getText().toString().trim();
                phone = ed_phone.getText().toString().trim();
                qq = ed_qq.getText().toString().trim();

                // Checks run in order: QQ must not be empty, then the comment must not be empty
                // and must be at least five characters, then the confirmation dialog; the game
                // check comes only after confirmation.
                if (TextUtils.isEmpty(qq)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                    break;
                }
                if (!TextUtils.isEmpty(comment)) {
                    // Length is counted on the trimmed text, so "abcd" with trailing spaces has
                    // length 4 and is rejected.
                    if (comment.length() < 5) {
                        Toast toast = Toast.makeText(mContext, "反馈内容至少五个字", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
              break;
                    }
                    // Nothing is sent unless the user confirms; the game check then runs inside
                    // the callback.
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk), new CommonCallBack() {
                        @Override
                        public void getCallBack() {

                            if (TextUtils.isEmpty(gameId)) {
                                showShortToast(getString(R.string.gyqxefkyx));
                            } else {
                                submitEvent(gameId, comment, phone, qq, reasons, "game");
                            }
                        }
                    });

                } else {
                    Toast toast = Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            case R.id.ll_selgame:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectGameActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.photo_add_icon:
                showPictureView();
                break;
        }
    }

    /**
     * Resets the queues and the JSONArray so entries from an earlier submit are not sent again,
     * then queues a copy of selectedPaths so the grid's own list is left untouched.
     */
    private void submitEvent(String gameId, String comment, String phone, String qq, List<String> reasons, String game) {
        uploadedFiles.clear();
        pendingPics.clear();
        uploadedPics = new JSONArray();
        pendingPics.addAll(selectedPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int i) {
                // Runs only after every queued picture has been handled. The success toast is
                // shown as soon as the request is issued, whatever the outcome.
                mPresenter.submitFeedback(gameId, comment, uploadedFiles, uploadedPics, phone, qq, reasons, game, "", "");

                Toast toast = Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    @Override
    public void submitTradeSuccess(GameAnswerInfo gameAnswerInfo) {
        // The host activity is closed only when the presenter reports success.
        getActivity().finish();
    }


}
