/*
 * Collects a user's problem report about a game and submits it through the presenter. Tag rows
 * toggle the selected state of their labels, and the submit button turns the selected labels into
 * tag strings. The gallery, the camera with a crop step, and a preview screen all feed one list of
 * picture paths, with results told apart by request code in onActivityResult. On submit, that list
 * is drained one path at a time: paths starting with http are kept as they are, and every other
 * path is compressed. Only after the last path is handled does the feedback go to the presenter,
 * which calls submitTradeSuccess to close the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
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

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackSubmitContract.View {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.title_text)
    TextView title_text;
    /**
     * Each ll_ row flips the selected state of its matching tv_ label in onViewClicked, and the
     * submit case reads only that selected state to build the tags.
     */
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.ll_fd)
    LinearLayout llFd;
    @BindView(R.id.tv_fd)
    TextView tvFd;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    @BindView(R.id.tv_bd)
    TextView tvBd;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.ll_qfbq)
    LinearLayout llQfbq;
    @BindView(R.id.tv_qfbq)
    TextView tvQfbq;
    @BindView(R.id.ll_eykf)
    LinearLayout llEykf;
    @BindView(R.id.tv_eykf)
    TextView tvEykf;
    @BindView(R.id.ll_wfaz)
    LinearLayout llWfaz;
    @BindView(R.id.tv_wfaz)
    TextView tvWfaz;
    @BindView(R.id.ll_qt)
    LinearLayout llQt;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.tv_phone_type)
    TextView tv_phone_type;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.v_xian)
    View v_xian;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;


    /**
     * Read from the launching intent; only the game label and hint use it, while a game picked
     * later changes the label without changing this field.
     */
    String gameName;
    String phone = "", qq = "";
    String comment;
    /**
     * Sent with the feedback; it starts from the "gameid" extra and is replaced when a game is
     * chosen under request code 1003.
     */
    String gameId;
    /**
     * Collects selected paths that already start with http, in selection order; submitEvent
     * replaces it with a new array on each submit.
     */
    JSONArray uploadedUrls = new JSONArray();
    /**
     * Work queue for lubanPic: a copy of selectedPaths whose head is removed as each path is
     * handled, so it is empty once the callback fires.
     */
    ArrayList<String> pendingPaths = new ArrayList<>();//待压缩的路径
    /**
     * Compressed files produced for local paths, in the order they finished; cleared at the start
     * of every submit.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();//压缩的路径
    PictureAdapter pictureAdapter;
    /**
     * Created lazily and then kept, because it holds the path of the photo being taken, which is
     * read when request code 1 returns.
     */
    ImageCaptureManager imageCaptureManager;
    /**
     * Pictures shown in the grid; preview and gallery results replace the whole list, while a crop
     * result appends one path.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect, since BaseActivity asks for the layout id.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_feedback;
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        title_text.setText(getString(R.string.gyyxfk));
        // The extra keys match those written by startAction; either value may be null when the
        // screen is opened another way.
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameid");
        tv_game.setText(gameName);
        // A device-info failure is ignored, so the phone-type label just keeps its layout text.
        try {
            tv_phone_type.setText(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        } catch (Exception e) {
        }
        SpannableString ss;
        // With a game id the hint names the game between two string resources; otherwise a generic
        // prompt is used.
        if (!TextUtils.isEmpty(gameId)) {
            ss = new SpannableString(getString(R.string.yyqmsnzw) + gameName + getString(R.string.yyyxzyddwt));
        } else {
            ss = new SpannableString(getString(R.string.yyqmszrjzydewt));
        }
        //设置hint大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        // The true flag makes 13 a dip size, and the span covers index 0 to ss.length(), so the
        // whole hint is drawn at 13dip whatever its text.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        comment_edit.setHint(new SpannedString(ss));

        pictureAdapter = new PictureAdapter(mContext, true);
        // Caps the grid at 5 pictures, the same limit passed to the gallery picker in openGallery.
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Position equal to the list size is the cell after the last picture: with 2
                // pictures, position 2 opens the add dialog and 0 or 1 open the preview at that
                // picture.
                if (position == selectedPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    // The edited list comes back under code 1312 and replaces selectedPaths.
                    startActivityForResult(intent, 1312);
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the stats service can time how long this page is
        // visible.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * A single handler for all bound clicks, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_sq, R.id.back_img, R.id.ll_fd, R.id.ll_bd, R.id.ll_bt, R.id.ll_bl, R.id.ll_qfbq, R.id.ll_eykf, R.id.ll_wfaz, R.id.ll_qt, R.id.bt_tijiao, R.id.ll_selgame, R.id.photo_add_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_sq:
                // Tapping a row again clears its tag, so each tag is an on/off toggle.
                tvSq.setSelected(!tvSq.isSelected());
                break;
            case R.id.ll_fd:
                tvFd.setSelected(!tvFd.isSelected());
                break;
            case R.id.ll_bd:
                tvBd.setSelected(!tvBd.isSelected());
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
            case R.id.ll_eykf:
                tvEykf.setSelected(!tvEykf.isSelected());
                break;
            case R.id.ll_wfaz:
                tvWfaz.setSelected(!tvWfaz.isSelected());
                break;
            case R.id.ll_qt:
                tvQt.setSelected(!tvQt.isSelected());
                break;
            case R.id.ll_selgame:
                Intent intent = new Intent();
                intent.setClass(this, SelectGameActivity.class);
                // The chosen game comes back under code 1003, which updates gameId, the label and
                // the hint.
                startActivityForResult(intent, 1003);
                break;
            case R.id.photo_add_icon:
                showPictureView();
                break;

            case R.id.bt_tijiao:
                // Tags are added in the order of these checks, not the on-screen order: with all
                // nine selected, 其他 is fifth and 无法安装或启动 is last.
                ArrayList<String> selectedTags = new ArrayList<String>();
                if (tvSq.isSelected()) {
                    selectedTags.add("色情内容");
                }
                if (tvFd.isSelected()) {
                    selectedTags.add("反动内容");
                }
                if (tvBd.isSelected()) {
                    selectedTags.add("携带病毒");
                }
                if (tvBt.isSelected()) {
                    selectedTags.add("含有不良插件");
                }
                if (tvQt.isSelected()) {
                    selectedTags.add("其他");
                }

                if (tvBl.isSelected()) {
                    selectedTags.add("暴力内容");
                }

                if (tvQfbq.isSelected()) {
                    selectedTags.add("侵犯版权");
                }
                if (tvEykf.isSelected()) {
                    selectedTags.add("恶意扣费");
                }
                if (tvWfaz.isSelected()) {
                    selectedTags.add("无法安装或启动");
                }
                comment = comment_edit.getText().toString().trim();

                phone = ed_phone.getText().toString().trim();
                qq = ed_qq.getText().toString().trim();
                // The QQ field is checked before the comment, so with both empty only the QQ toast
                // shows; the phone number may stay empty.
                if (TextUtils.isEmpty(qq)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                    return;
                }

                // A non-empty comment only opens a confirmation dialog; nothing is compressed or
                // sent unless the user confirms.
                if (!TextUtils.isEmpty(comment)) {
                    //弹窗
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // Uses the comment, phone and qq values read at tap time, and the tag
                            // list built for this tap.
                            submitEvent(gameId, comment, phone, qq, selectedTags, "game");
                        }
                    });
                } else {
                    Toast toast = Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
        }
    }


    /**
     * The camera request uses code 1, and this method only checks that grantResults[0] was
     * granted, so a grant leads to the camera. The storage request uses code 2 and is handled in
     * onRequestPermissionsResult.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array (prompt cancelled) counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Same lazy creation as in showPictureView, so whichever path runs first sets
                    // up the manager that later holds the photo path.
                    if (imageCaptureManager == null) {
                        imageCaptureManager = new ImageCaptureManager(mContext);
                    }
                    Intent intent = imageCaptureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }

    /**
     * Handles pendingPaths head-first and calls callBack once the queue is empty. Paths starting
     * with http go straight into uploadedUrls. Other paths are compressed, and recursion continues
     * from inside the compression callback, so files are processed one after another. For example,
     * [an http path, a local path] puts the first into uploadedUrls, then fills compressedPaths
     * with one compressed file, then fires the callback. An empty queue fires the callback at
     * once.
     */
    private void lubanPic(PictureCallBack callBack) {
        if (pendingPaths.size() == 0) {
            callBack.getCallBack(0);
            return;
        }
        // `+ ""` stores a String copy of the path in the JSON array.
        if (pendingPaths.get(0).startsWith("http")) {
            uploadedUrls.put(pendingPaths.get(0) + "");
            pendingPaths.remove(0);
            if (pendingPaths.size() > 0) {
                lubanPic(callBack);
            } else {
                callBack.getCallBack(0);
            }
        } else {
            // Removal and recursion wait until the compressed path arrives, so the head stays in
            // the queue while its compression is running.
            DataUtil.lubanPic(mContext, pendingPaths.get(0), new FileCallBack() {
                @Override
                public void getCallBack(String path) {
                    compressedPaths.add(path);
                    pendingPaths.remove(0);
                    if (pendingPaths.size() > 0) {
                        lubanPic(callBack);
                    } else {
                        callBack.getCallBack(0);
                    }
                }
            });
        }
    }

    private void showPictureView() {
        // Dialog type 1 means gallery and needs storage permission; type 2 means camera and needs
        // camera permission. If the permission is already granted, the action starts right away;
        // otherwise the request codes 2 and 1 resume it in onRequestPermissionsResult.
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                if (type == 1) {
                    //读写权限动态获取
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 2 is the storage code that onRequestPermissionsResult
                        // matches before it opens the gallery.
                        ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    } else {
                        openGallery();
                    }
                } else if (type == 2) {
                    //相机权限动态获取
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is the camera code that doNext checks before it starts
                        // the capture intent.
                        ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        try {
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

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, including a cancel, are dropped for every request code, so
        // the state stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //相机返回
                    if (imageCaptureManager != null && imageCaptureManager.getCurrentPhotoPath() != null) {
                        imageCaptureManager.galleryAddPic();
                        String mPath = imageCaptureManager.getCurrentPhotoPath();
                        //剪切图片
                        ClipImageActivity.startAction((Activity) mContext, Uri.parse(mPath));
                    }
                    break;
                case 1003:
                    // Expects the selection screen to return a SelectGameInfo.ListBean under the
                    // "SelectGameInfo" key; the hint is rebuilt with the same 13dip span as in
                    // initView.
                    SelectGameInfo.ListBean selectGameInfo = (SelectGameInfo.ListBean) data.getSerializableExtra("SelectGameInfo");
                    gameId = selectGameInfo.getGameid();
                    tv_game.setText(selectGameInfo.getGamename());
                    SpannableString ss = new SpannableString(getString(R.string.yyqmsnzw) + selectGameInfo.getGamename() + getString(R.string.yyyxzyddwt));

                    //设置hint大小
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
                    ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    comment_edit.setHint(new SpannedString(ss));
                    break;
                case 1234:
                    Uri cropImageUri = data.getParcelableExtra("imageUri");
                    // The cropped image URI is turned into a file path, because the adapter and
                    // lubanPic work with path strings.
                    String path = FileUtil.getImageAbsolutePath(this, cropImageUri);
                    selectPicParent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                    // Appends one path, and then the grid height is recomputed from the adapter's
                    // new count.
                    selectedPaths.add(path);
                    pictureAdapter.setSelectPaths(selectedPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1311:
                    ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                    // A null or empty picker result leaves the current selection and views as they
                    // are.
                    if (photos != null && photos.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                        // Replaces the list instead of appending; the picker was given the current
                        // paths in openGallery.
                        selectedPaths = photos;
                        pictureAdapter.setSelectPaths(photos);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                case 1312:
                    ArrayList<String> result = data.getStringArrayListExtra("preview_result");
                    // The preview can remove pictures, so its list replaces the current one and
                    // the grid height is recomputed.
                    selectedPaths = result;
                    pictureAdapter.setSelectPaths(result);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
            }
        }
    }

    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP brings an existing
        // instance forward and clears the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameid", gameId);
        intent.putExtra("gameName", gameName);

        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // doNext runs for every request code but acts only on code 1, while code 2 is handled just
        // below, so each permission request is handled in one place.
        doNext(requestCode, grantResults);
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }

    private void openGallery() {
        ImageConfig imageConfig = new ImageConfig();
        // The picker gets a minimum of 400 by 400, JPEG or PNG only, and a minSize of 1024 * 512 =
        // 524288.
        imageConfig.minHeight = 400;
        imageConfig.minWidth = 400;
        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};//照片格式
        imageConfig.minSize = 1024 * 512;
        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setMaxTotal(5); // 最多选择照片数量
        // Passing the current paths lets the picker show them as already selected, and it counts
        // them toward the limit of 5.
        intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, 1311);
    }

    private void submitEvent(String gameid, String content, String phone, String qq, List<String> tag, String source) {
        // Resets all three collections before refilling the queue, so a second submit does not
        // resend paths left from the first.
        compressedPaths.clear();
        pendingPaths.clear();
        uploadedUrls = new JSONArray();
        pendingPaths.addAll(selectedPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                // Runs only after every path is handled, so the presenter receives compressedPaths
                // and uploadedUrls complete; the last two arguments are empty strings.
                mPresenter.submitFeedback(gameid, content, compressedPaths, uploadedUrls, phone, qq, tag, source, "", "");
                // The success toast shows as soon as the submit call is made; the screen closes
                // only when submitTradeSuccess is called back.
                Toast toast = Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    @Override
    public void submitTradeSuccess(GameAnswerInfo loginModel) {
        // The view contract's success callback; it finishes the screen and does nothing with the
        // returned model.
        finish();
    }

}
