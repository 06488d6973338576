/*
 * Account-security screen that shows the cached member profile (avatar and its review status,
 * phone, masked real name and ID number, nickname, qq) and sends each row tap to the matching
 * editing screen. showData always reads the profile from DataUtil. onResume and a successful
 * avatar upload first refresh it through DataRequestUtil.getMemberInfo and then call showData
 * again. Avatar changes go through a picker dialog to either the album picker or the camera.
 * Camera photos pass through ClipImageActivity, and a chosen image goes through updateEvent for
 * compression and upload. EventBus registration lasts from initView to onDestroy, so a
 * "finishSelfView" message can close this screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

/**
 *账号安全
 */
public class AccountSafeActivity extends BaseActivity {


    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.modify_pwd_parent)
    LinearLayout modifyPwdParent;
    @BindView(R.id.bind_phone_parent)
    LinearLayout bindPhoneParent;
    @BindView(R.id.nick_name_parent)
    LinearLayout nickNameParent;
    @BindView(R.id.real_name_parent)
    LinearLayout realNameParent;
    @BindView(R.id.identity_card_text)
    TextView identityCardText;
    @BindView(R.id.identity_card_parent)
    LinearLayout identityCardParent;
    @BindView(R.id.avatar_status)
    TextView avatarStatus;
    @BindView(R.id.logo_parent)
    LinearLayout logoParent;
    @BindView(R.id.qq_text)
    TextView qq_text;
    @BindView(R.id.qq_parent)
    LinearLayout qq_parent;

    /**
     * Status copied by the last showData. The value "1" makes the identity-card row show a toast
     * instead of opening IdentityCardActivity.
     */
    String realNameStatus;
    /**
     * Created lazily before the first camera launch and kept, so that getCurrentPhotoPath can be
     * read again in onActivityResult.
     */
    ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Paths handed to the album picker as its pre-selection and read by updateEvent, which uploads
     * only index 0. The list is cleared before each pick and replaced wholesale by the picker
     * result.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    public static void startAction(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP removes activities
        // stacked above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//注意本行的FLAG设置
        context.startActivity(intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Paired with unregister in onDestroy. While registered, onEventMainThread receives String
        // events.
        EventBus.getDefault().register(this);
        showTitle("账号安全", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }

        });
        showData();
    }

    /**
     * Fills every row from the cached profile. When both real name and ID number exist, the masked
     * name written later overwrites the name set in the mobile branch.
     */
    private void showData() {
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }
        // Avatar status "0" and status "-1" each select their own label string. Any other value,
        // including empty, hides the label but keeps its space (INVISIBLE, not GONE).
        if (!StringUtil.isEmpty(memberInfo.getAvatar_status()) && "0".equals(memberInfo.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshz));
        } else if (!StringUtil.isEmpty(memberInfo.getAvatar_status()) && "-1".equals(memberInfo.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshsb));
        } else {
            avatarStatus.setVisibility(View.INVISIBLE);
        }
        if (!StringUtil.isEmpty(memberInfo.getMobile())) {
            phoneText.setText(memberInfo.getMobile());
            nameText.setText(memberInfo.getReal_name());
        } else {
            phoneText.setText("未绑定");
            nameText.setText("未设置");
        }
        String real_name = memberInfo.getReal_name();
        String identity_card = memberInfo.getIdentity_card();
        realNameStatus = memberInfo.getStatus();
        StringBuffer buffer = new StringBuffer();

        // Both values are needed for the masked summary. If either is empty, the row shows the
        // not-verified string and nameText keeps what the mobile branch set.
        if (StringUtil.isEmpty(real_name) || StringUtil.isEmpty(identity_card)) {
            identityCardText.setText(getString(R.string.yywrz));
        } else {
            if (!StringUtil.isEmpty(real_name)) {
                try {
                    // The second character is used as a regex, and every occurrence of it becomes
                    // "*", so "Anna" gives "A**a". A one-character name makes substring throw, and
                    // the catch shows the name unmasked.
                    real_name = real_name.replaceAll(real_name.substring(1, 2), "*");
                    nameText.setText(real_name);
                    buffer.append(real_name);
                } catch (Exception e) {
                    nameText.setText(real_name);
                    buffer.append(real_name);
                }
            }

            if (!StringUtil.isEmpty(identity_card)) {
                try {
                    // The characters at indexes 3 to 13 (11 characters) are matched as a regex and
                    // replaced by five asterisks. An 18-character number normally keeps its first
                    // 3 and last 4 characters. A value shorter than 14 characters throws and is
                    // appended unmasked.
                    identity_card = identity_card.replaceAll(identity_card.substring(3, 14), "*****");
                    buffer.append("," + identity_card);
                } catch (Exception e) {
                    buffer.append("," + identity_card);
                }
            }

            identityCardText.setText(buffer.toString());
        }
        // The nickname and qq rows are written only when non-empty, so an empty value leaves the
        // layout's default text.
        if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
            nickNameText.setText(memberInfo.getNick_name());
        }
        if (!StringUtil.isEmpty(memberInfo.getQq())) {
            qq_text.setText(memberInfo.getQq());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the profile from the server each time the screen returns to the foreground,
        // then redraws through showData. showData reads DataUtil rather than the callback
        // argument.
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_account_safe;
    }

    @OnClick({R.id.modify_pwd_parent, R.id.bind_phone_parent,
            R.id.nick_name_parent, R.id.real_name_parent, R.id.identity_card_parent, R.id.logo_parent, R.id.qq_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_pwd_parent:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.bind_phone_parent:
                // With no bound mobile, the bind screen opens with type 0. Otherwise the dialog's
                // chosen type decides which screen opens, and the current number is passed along.
                if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                } else {
                    //如果已经绑定手机号，需选择更换还是解绑
                    DialogUtil.showPictureDialogViews(mContext, new PictureCallBack() {
                        @Override
                        public void getCallBack(int type) {
                            if (type == 1) {
                                //换绑
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), type);
                            } else if (type == 2) {
                                //重新绑定手机
                                ReBindPhoneActivity.startAction(mContext, DataUtil.getMemberInfo(mContext).getMobile());
                            }
                        }
                    });
                }

                break;
            case R.id.nick_name_parent:
                //进入昵称设置
                startActivity(NickNameActivity.class);
                break;
            case R.id.real_name_parent:
                startActivity(RealNameActivity.class);
                break;
            case R.id.identity_card_parent:
                if (!"1".equals(realNameStatus)) {
                    startActivity(IdentityCardActivity.class);
                } else {
                    showShortToast("已实名");
                }
                break;
            case R.id.logo_parent:
                // Avatar changes need the global IS_SHOW_DOWNLOAD_BTN flag to equal "1". They are
                // also blocked with a toast while the avatar status is "0".
                if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getAvatar_status()) && "0".equals(DataUtil.getMemberInfo(mContext).getAvatar_status())) {
                        showShortToast(getString(R.string.yytxzzshz));
                    } else {
                        showPictureView();
                    }
                } else {
                    ToastUtil.showToast("暂未开启修改头像功能，敬请期待！");
                }
                break;
            case R.id.qq_parent:
                startActivity(QQActivity.class);
                break;
        }
    }


    private void showPictureView() {
        // Dialog type 1 leads to the album picker once WRITE_EXTERNAL_STORAGE is granted, and type
        // 2 leads to the camera once CAMERA is granted. If a permission is missing, the code only
        // requests it, with request code 5 or 1 respectively.
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int pType) {
                if (pType == 1) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    } else {
                        selectedPaths.clear();
                        //进入相册
                        ImageConfig imageConfig = new ImageConfig();
                        imageConfig.minHeight = 400;
                        imageConfig.minWidth = 400;
                        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                        // Picker filter: at least 400x400, JPEG or PNG, and a minSize of 512 *
                        // 1024 = 524288.
                        imageConfig.minSize = 512 * 1024;

                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        // MULTI mode with a maximum of one still returns a list. onActivityResult
                        // reads it as "select_result" under request code 1311.
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false); // 是否显示拍照
                        intent.setMaxTotal(1); // 最多选择照片数量
                        intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
                        startActivityForResult(intent, 1311);
                    }
                } else if (pType == 2) {
                    selectedPaths.clear();
                    //相机
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            // dispatchTakePictureIntent can throw IOException. The exception is
                            // only logged, so no camera opens and the user gets no message.
                            Intent intent = captureManager.dispatchTakePictureIntent();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled picker or camera, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1234) {
                // Request code 1234 delivers a Uri in the "imageUri" extra. It is resolved to a
                // file path and uploaded as the only selected image.
                Uri picUri = data.getParcelableExtra("imageUri");
                String path = FileUtil.getImageAbsolutePath(this, picUri);
                selectedPaths.clear();
                selectedPaths.add(path);
                updateEvent();
            } else if (requestCode == 1311) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                // An empty or missing list keeps the previous selection and uploads nothing.
                if (result != null && result.size() > 0) {
                    selectedPaths = result;
                    updateEvent();
                }
            } else if (requestCode == 1) {
                // captureManager is created before the capture intent with code 1 is started, but
                // is null if the activity was recreated meanwhile.
                // The photo goes to the cropper instead of uploading directly.
                if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                    captureManager.galleryAddPic();
                    String picUrl = captureManager.getCurrentPhotoPath();
                    ClipImageActivity.startAction((Activity) mContext, Uri.parse(picUrl));
                }
            }
        }
    }

    /**
     * Compresses the first selected path through DataUtil.lubanPic and uploads the result. It then
     * shows that file as the round avatar, deletes it, and fetches the profile again so showData
     * picks up the new avatar status. selectedPaths must hold at least one entry, and both callers
     * add one first.
     */
    private void updateEvent() {
        DataUtil.lubanPic(mContext, selectedPaths.get(0), new FileCallBack() {
            @Override
            public void getCallBack(String imgPath) {
                DataRequestUtil.getInstance(mContext).uploadImage(imgPath, new UpdateImageCallBack() {
                    @Override
                    public void getCallBack(String callBack) {
                        //头像上传成功
                        showShortToast(getString(R.string.yysccgshz));
                        ImageLoaderUtils.displayRound(mContext, avatarImage, imgPath, R.mipmap.avatar_default);
                        FileUtil.deleteFile(imgPath);

                        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                            @Override
                            public void getCallBack(MemberInfo memberInfo) {
                                showData();
                            }
                        });

                    }
                });

            }
        });
    }


    /**
     * Only request code 1 is acted on. When granted, it launches the capture the same way the
     * dialog path does; otherwise it shows a toast. Other codes, including 5, do nothing here.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }


    public void onEventMainThread(String msg) {
        // Any other String posted on the bus is ignored.
        if ("finishSelfView".equals(msg)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
