/*
 * Shows the signed-in member's account and security page: avatar, nickname, account name, phone,
 * masked real name and ID number, QQ, plus entry points to edit each one and to log out. showData
 * reads the locally stored MemberInfo and fills the views, and it runs again each time a
 * getMemberInfo request calls back (on resume, after logout and after an avatar upload). The
 * avatar flow runs from a choice dialog to either the camera, then onActivityResult code 1, then
 * ClipImageActivity, then code 1234, or the photo picker (code 1311); both end in updateEvent,
 * which compresses, uploads and refreshes. selectedPaths and captureManager are the state shared
 * across these steps, and EventBus registration spans initView to onDestroy.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 个人信息
 * 账户安全页面
 */
public class AccountSafeActivitys extends BaseCActivity {

    @BindView(R.id.real_name_parent)
    LinearLayout realNameParent;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.logo_parent)
    LinearLayout logoParent;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.bind_phone_parent)
    LinearLayout bindPhoneParent;
    @BindView(R.id.identity_card_text)
    TextView identityCardText;
    @BindView(R.id.identity_card_parent)
    LinearLayout identityCardParent;
    @BindView(R.id.modify_pwd_parent)
    LinearLayout modifyPwdParent;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.nick_name_parent)
    LinearLayout nickNameParent;
    @BindView(R.id.qq_text)
    TextView qq_text;
    @BindView(R.id.qq_parent)
    LinearLayout qq_parent;

    @BindView(R.id.account_parent)
    LinearLayout account_parent;
    @BindView(R.id.avatar_status)
    TextView avatarStatus;

    @BindView(R.id.ll_tv_phone)
    LinearLayout ll_tv_phone;
    @BindView(R.id.user_name_text)
    TextView user_name_text;
    @BindView(R.id.tv_phone_text)
    TextView tv_phone_text;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;

    @BindView(R.id.tvMessagea)
    TextView tvMessagea;
    @BindView(R.id.tvMessageb)
    TextView tvMessageb;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;


    /**
     * Holds the image path that updateEvent uploads; only index 0 is read, and the camera, picker
     * and crop paths each clear or replace it before use.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * 拍照管理
     **/
    private ImageCaptureManager captureManager;
    /**
     * Copied from MemberInfo.getStatus() in showData; onViewClicked treats "1" as already verified
     * and blocks opening IdentityCardActivity.
     */
    String realNameStatus;



    /**
     * Finishes a camera launch that was held back for the CAMERA permission; only request code 1
     * is handled, so granting the storage request (code 5) opens nothing and the user must choose
     * the album again.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限申请成功
                try {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    // Request code 1 is used both for the permission request and for this capture
                    // result; onActivityResult case 1 handles the photo.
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
     * Fills every view from DataUtil.getMemberInfo. The first branch toggles the logged-in rows,
     * and the second block runs whatever the login state, so later lines can overwrite earlier
     * ones: nickNameText is set again when a nickname exists, and nameText is replaced by the
     * masked name when both the real name and ID card are present.
     */
    private void showData() {
        if (DataUtil.isLogin(mContext)) {
            MemberInfo memberInfos = DataUtil.getMemberInfo(mContext);

            ll_tv_phone.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.VISIBLE);

            if (!StringUtil.isEmpty(memberInfos.getIcon_link())) {
                ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfos.getIcon_link(), R.mipmap.avatar_default);
            } else {
                avatarImage.setImageResource(R.mipmap.avatar_default);
            }

            if (!StringUtil.isEmpty(memberInfos.getNick_name())) {
                nickNameText.setText(DataUtil.getMemberInfo(mContext).getNick_name());
            } else {
                nickNameText.setText(getString(R.string.yyzwnc));
            }

            if (!StringUtil.isEmpty(memberInfos.getMobile())) {
                // The mobile number is appended directly to the prefix string resource.
                tv_phone_text.setText(getString(R.string.yysjhwh)+DataUtil.getMemberInfo(mContext).getMobile());
            } else {
                tv_phone_text.setText(getString(R.string.yyshjzwbd));
            }
            user_name_text.setVisibility(View.VISIBLE);
            user_name_text.setText(getString(R.string.yyzhwh)+DataUtil.getMemberInfo(mContext).getMember_name());
        }else{
            user_name_text.setVisibility(View.GONE);
            nickNameText.setText(getString(R.string.yynologin));
            ll_tv_phone.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.GONE);
            hgIcon.setVisibility(View.GONE);
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }





        // Runs for logged-out users as well, re-reading the stored member info and setting the
        // avatar a second time.
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }

        // Avatar review status "0" and "-1" each show a label; any other value, including empty,
        // hides the label but keeps its space (INVISIBLE, not GONE).
        if (!StringUtil.isEmpty(memberInfo.getAvatar_status()) && "0".equals(memberInfo.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshz));
        } else if (!StringUtil.isEmpty(memberInfo.getAvatar_status()) && "-1".equals(memberInfo.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshsb));
        } else {
            avatarStatus.setVisibility(View.INVISIBLE);
        }
        // The real name is shown here only when a mobile is bound; without one, both rows get
        // fixed placeholder text.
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

        StringBuffer stringBuffer = new StringBuffer();

        // Both fields must be non-empty to show the masked summary, so the inner isEmpty checks
        // always pass.
        if (!StringUtil.isEmpty(real_name) && !StringUtil.isEmpty(identity_card)) {
            if (!StringUtil.isEmpty(real_name)) {
                try {
                    // replaceAll takes the second character as a regex and replaces every match,
                    // e.g. "abca" with substring "b" becomes "a*ca"; a one-character name throws
                    // on substring and falls to the catch, which shows the name unchanged.
                    real_name = real_name.replaceAll(real_name.substring(1, 2), "*");
                    nameText.setText(real_name);
                    stringBuffer.append(real_name);
                } catch (Exception e) {
                    nameText.setText(real_name);
                    stringBuffer.append(real_name);
                }
            }

            if (!StringUtil.isEmpty(identity_card)) {
                try {
                    // Replaces the 11 characters at index 3 to 13 with five asterisks, e.g. an
                    // 18-character ID keeps its first 3 and last 4 characters around "*****"; an
                    // ID shorter than 14 characters throws and is appended unmasked.
                    identity_card = identity_card.replaceAll(identity_card.substring(3, 14), "*****");
                    stringBuffer.append("," + identity_card);
                } catch (Exception e) {
                    stringBuffer.append("," + identity_card);

                }
            }
            // Result reads "maskedName,maskedId".
            identityCardText.setText(stringBuffer.toString());
        } else {
            identityCardText.setText(getString(R.string.yywrz));
        }
        if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
            nickNameText.setText(memberInfo.getNick_name());
        }

        if (!StringUtil.isEmpty(memberInfo.getQq())) {
            qq_text.setText(memberInfo.getQq());
        }
    }

    /**
     * Opens the choice dialog; position 2 launches the camera and position 1 the photo picker,
     * each checking its runtime permission first. A denied check only sends the request, and
     * onRequestPermissionsResult continues the camera case.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                if (position == 2) {
                    //照相机
                    selectedPaths.clear();
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivitys.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (position == 1) {
                    //相册
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivitys.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    } else {
                        selectedPaths.clear();
                        ImageConfig config = new ImageConfig();
                        config.minHeight = 400;
                        config.minWidth = 400;
                        config.mimeType = new String[]{"image/jpeg", "image/png"};
                        config.minSize = 512 * 1024;
                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        // MULTI mode with a total of 1 lets the picker return at most one path,
                        // which matches updateEvent reading only index 0.
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths(selectedPaths);
                        // Result comes back to onActivityResult under 1311 with the paths in
                        // "select_result".
                        startActivityForResult(intent, 1311);
                    }
                }
            }
        });
    }

    /**
     * Refreshes after logout: requests config, shows the cleared local data at once, then shows it
     * again when the member info request calls back, and toggles the logout button by login state.
     */
    private void shuxin() {
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {

                showData();
            }
        });
        if (DataUtil.isLogin(mContext)){
            loginOutBtn.setVisibility(View.VISIBLE);
        }else{
            loginOutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP brings an existing
     * instance forward and drops the activities above it.
     */
    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, AccountSafeActivitys.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Requires selectedPaths to be non-empty. It compresses the image, uploads the compressed
     * file, shows it in the avatar view, deletes the compressed file, and then reloads the member
     * info so showData picks up the new avatar review status.
     */
    private void updateEvent() {
        final String path = selectedPaths.get(0);

        com.cyberia.game.util.DataUtil.lubanPic(mContext, path, new FileCallBack() {
            @Override
            public void getCallBack(final String compressedPath) {
                DataRequestUtil.getInstance(mContext).uploadImage(compressedPath, new UpdateImageCallBack() {
                    @Override
                    public void getCallBack(String result) {
                        showShortToast(getString(R.string.yysccgshz));
                        ImageLoaderUtils.displayRound(mContext, avatarImage, compressedPath, R.mipmap.avatar_default);
                        FileUtil.deleteFile(compressedPath);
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
     * Registers for EventBus before the first showData so that onEventMainThread can receive
     * "finishSelfView" for the whole lifetime of the screen; onDestroy unregisters it.
     */
    @SuppressLint("NewApi")
    @Override
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        EventBus.getDefault().register(this);
        showData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1311:
                    //相册选图返回
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    if (result != null && result.size() > 0) {
                        // Replaces the list object rather than copying into it; the next camera or
                        // crop step clears this new list.
                        selectedPaths = result;
                        updateEvent();
                    }
                    break;
                case 1:
                    //拍照成功
                    if (captureManager.getCurrentPhotoPath() != null) {
                        //将图片插入到系统图库
                        captureManager.galleryAddPic();
                        String localPath = captureManager.getCurrentPhotoPath();
                        // Casts mContext to Activity, so mContext must be this activity; the crop
                        // screen's result comes back as case 1234.
                        ClipImageActivity.startAction((Activity) mContext, Uri.parse(localPath));

                    }
                    break;
                case 1234:
                    //裁剪返回
                    Uri uri = data.getParcelableExtra("imageUri");

                    String path = FileUtil.getImageAbsolutePath(AccountSafeActivitys.this, uri);

                    selectedPaths.clear();
                    selectedPaths.add(path);

                    updateEvent();
                    break;
            }
        }
    }

    /**
     * Saves the capture manager's state before super so that a recreated activity can still find
     * the photo that the camera wrote.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Creates the manager if it was lost with the process, so case 1 of onActivityResult can
        // use it after recreation.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(mContext);
        }
        captureManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for every posted String; only "finishSelfView" closes
     * the screen, and other strings, such as the logout message this class posts itself, are
     * ignored.
     */
    public void onEventMainThread(String info) {
        if ("finishSelfView".equals(info)) {
            finish();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to doNext, which acts only on request code 1.
        doNext(requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local data is shown at once below, and the screen is refilled when this network request
        // calls back; this is the same sequence as shuxin.
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();

        if (DataUtil.isLogin(mContext)){
            loginOutBtn.setVisibility(View.VISIBLE);
        }else{
            loginOutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_account_safes;
    }




    /**
     * Routes every tappable row. Several rows read DataUtil.getMemberInfo fresh on each tap
     * instead of using cached fields, so they see whatever the last refresh stored.
     */
    @OnClick({R.id.real_name_parent, R.id.logo_parent, R.id.bind_phone_parent, R.id.identity_card_parent,
            R.id.modify_pwd_parent, R.id.login_out_btn, R.id.nick_name_parent, R.id.qq_parent, R.id.account_parent, R.id.tvMessagea, R.id.tvMessageb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_name_parent:

                startActivity(RealNameActivity.class);
                break;
            case R.id.logo_parent:
                // While the avatar review status is "0", a new upload is blocked with a toast.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getAvatar_status()) && "0".equals(DataUtil.getMemberInfo(mContext).getAvatar_status())) {
                    showShortToast(getString(R.string.yytxzzshz));
                } else {
                    showPictureView();
                }

                break;
            case R.id.account_parent:
                // Tapping the account row while logged in does nothing.
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                }


                break;
            case R.id.bind_phone_parent:
                // Without a bound mobile, BindPhoneActivity opens with mode 0. Otherwise a dialog
                // offers position 1 (BindPhoneActivity with mode 1) or position 2
                // (ReBindPhoneActivity).
                if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                } else {
                    DialogUtil.showPictureDialogViews(mContext, new PictureCallBack() {
                        @Override
                        public void getCallBack(int position) {
                            if (position == 1) {
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), position);
                            } else if (position == 2) {
                                ReBindPhoneActivity.startAction(mContext, DataUtil.getMemberInfo(mContext).getMobile());
                            }
                        }
                    });
                }

                break;
            case R.id.identity_card_parent:
                // Any status other than "1", including null when showData has not stored one,
                // opens identity verification.
                if (!"1".equals(realNameStatus)){
                    startActivity(IdentityCardActivity.class);
                }else{
                    showShortToast("已实名");
                }
                break;
            case R.id.modify_pwd_parent:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.login_out_btn:
                // Broadcasts the logout string to other subscribers before clearing local data;
                // shuxin then refills this screen in its logged-out state.
                EventBus.getDefault().post("退出登录");
                DataUtil.clearData(mContext);
                shuxin();

                break;
            case R.id.nick_name_parent:
                startActivity(NickNameActivity.class);
                break;
            case R.id.qq_parent:
                startActivity(QQActivity.class);
                break;
            case R.id.tvMessagea:  //用户协议
                AdWebViewActivity.startAction(this,getResources().getString(R.string.protocol_url),"用户协议");
                break;
            case R.id.tvMessageb: //隐私政策
                AdWebViewActivity.startAction(this,getResources().getString(R.string.privacy_url),"隐私政策");
                break;
        }
    }


}
