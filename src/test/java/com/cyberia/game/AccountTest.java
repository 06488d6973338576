package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.UserNameListInfo;
import com.cyberia.game.ui.fragment.MyDianpinFragment;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.activity.IssueslistActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SelfPageActivity;
import com.cyberia.game.ui.manager.activity.SettingActivity;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MenuFourActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.ModifyPwdActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.manager.activity.QQActivity;
import com.cyberia.game.ui.manager.activity.ReBindPhoneActivity;
import com.cyberia.game.ui.manager.activity.RealNameActivity;
import com.cyberia.game.ui.manager.activity.SetPassWordActivity;
import com.cyberia.game.ui.user.activity.ForgetPwdActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.ui.user.activity.RegisterActivity;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.KeyAes;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import server.Json;
import server.Member;

public class AccountTest extends AppTest {

    @Before
    public void forgetStaticState() throws Exception {
        // DeviceUtil's guard against double taps and the GameFileUtils instance (with the storage folder of
        // its day) are static and would outlive the previous test.
        resetClickGuard();
        Field files = GameFileUtils.class.getDeclaredField("gameFileUtils");
        files.setAccessible(true);
        files.set(null, null);
    }

    // ------------------------------------------------------------------ register, login, saved accounts, password reset

    @Test
    public void aUserNameRegisteredOnTheRegisterScreenLogsInOnTheLoginScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.register_btn);
        RegisterActivity register = open(RegisterActivity.class, started(RegisterActivity.class));
        type(register, R.id.login_user_edit, "newbie01");
        type(register, R.id.login_pwd_edit, "pass1234");
        type(register, R.id.login_ensure_pwd_edit, "pass1234");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.register_btn);

        assertEquals("pass1234", server.memberByName("newbie01").password);
        Intent bind = started(BindPhoneActivity.class);
        assertTrue(bind.getBooleanExtra("isRegister", false));

        DataUtil.clearData(context);
        LoginActivity again = open(LoginActivity.class);
        logIn(again, "newbie01", "pass1234");
        assertEquals(server.memberByName("newbie01").id, DataUtil.getUserId(context));
        assertTrue(again.isFinishing());
        assertCredentialsKeptPrivate();
        JsonObject shared = sharedAccount();
        assertEquals("newbie01", shared.get("username").getAsString());
        assertEquals(DataUtil.getToken(context), shared.get("token").getAsString());
    }

    @Test
    public void theLoginScreenRefusesAWrongPasswordWithTheServersMessageAndAnEmptyNameItself() {
        LoginActivity login = open(LoginActivity.class);
        logIn(login, "test01", "wrong-pw");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(DataUtil.isLogin(context));
        assertFalse(login.isFinishing());

        logIn(login, "", "123456");
        assertEquals(login.getString(R.string.yysryhbnwk), ShadowToast.getTextOfLatestToast());
        assertFalse(DataUtil.isLogin(context));
    }

    @Test
    public void theLoginScreenOffersTheLastAccountWithItsSavedPassword() {
        logIn(open(LoginActivity.class), "test01", "123456");
        DataUtil.clearData(context);

        LoginActivity login = open(LoginActivity.class);
        assertEquals("test01", text(login, R.id.login_user_edit));
        assertEquals("123456", text(login, R.id.login_pwd_edit));
    }

    @Test
    public void theSavedAccountListFillsInThePickedAccountAndForgetsARemovedOne() {
        logIn(open(LoginActivity.class), "test01", "123456");
        DataUtil.clearData(context);
        logIn(open(LoginActivity.class), "test02", "abcdef");
        DataUtil.clearData(context);

        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.rl_pass_list);
        ListView saved = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_xhlist);
        assertEquals(2, saved.getAdapter().getCount());
        View last = saved.getAdapter().getView(0, null, saved);
        assertEquals("test02", ((TextView) last.findViewById(R.id.tv_userName)).getText().toString());
        click(saved.getAdapter().getView(1, null, saved).findViewById(R.id.rl_xhitem));
        assertEquals("test01", text(login, R.id.login_user_edit));
        assertEquals("123456", text(login, R.id.login_pwd_edit));

        click(saved.getAdapter().getView(1, null, saved).findViewById(R.id.tv_quxiao));
        assertEquals("", text(login, R.id.login_user_edit));
        assertEquals(1, saved.getAdapter().getCount());
        assertEquals("test02", ((UserNameListInfo) saved.getAdapter().getItem(0)).getUserName());
    }

    @Test
    public void withoutOneTapLoginTheLoginScreenStaysOnThePasswordForm() {
        LoginActivity login = open(LoginActivity.class);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertFalse(waiting.isShowing());

        tap(login, R.id.tv_yijian);
        assertNull(nextStarted());
        assertFalse(waiting.isShowing());
        logIn(login, "test02", "abcdef");
        assertTrue(DataUtil.isLogin(context));
    }

    @Test
    public void aPhoneRegisteredWithItsSmsCodeIsLoggedInAndGoesToTheMainScreen() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.login_user_edit, "13700137000");
        assertEquals(View.VISIBLE, register.findViewById(R.id.code_linear).getVisibility());
        tap(register, R.id.send_code_text);
        type(register, R.id.login_code_edit, server.smsCode("13700137000"));
        type(register, R.id.login_pwd_edit, "pass1234");
        type(register, R.id.login_ensure_pwd_edit, "pass1234");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.register_btn);

        assertEquals("13700137000", server.memberByName("13700137000").mobile);
        assertEquals(server.memberByName("13700137000").id, DataUtil.getUserId(context));
        started(MainActivity.class);
    }

    @Test
    public void aOneTapAccountWithoutPasswordSetsOneAndIsLoggedIn() {
        CellularLoginInfo[] found = new CellularLoginInfo[1];
        DataRequestUtil.getInstance(context).cellularLogin("13600136000", "channel", info -> found[0] = info,
                message -> fail(message));
        idle();
        CellularLoginInfo.usersdate user = found[0].getUsers().get(0);
        assertFalse(user.isSetPassword());

        Intent intent = new Intent(context, SetPassWordActivity.class)
                .putExtra("username", user.getUsername()).putExtra("token", user.getToken());
        SetPassWordActivity screen = open(SetPassWordActivity.class, intent);
        type(screen, R.id.ed_password, "pass1234");
        tap(screen, R.id.save_btn);

        assertEquals("pass1234", server.memberByName(user.getUsername()).password);
        assertEquals(user.getId(), DataUtil.getUserId(context));
        assertTrue(screen.isFinishing());
        assertCredentialsKeptPrivate();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToTheBoundPhone() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.forget_pwd_btn);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, started(ForgetPwdActivity.class));
        type(forget, R.id.et_phone, "13800138000");
        tap(forget, R.id.tv_send_code);
        type(forget, R.id.et_code, server.smsCode("13800138000"));
        type(forget, R.id.et_new_pwd, "reset123");
        type(forget, R.id.et_ensure_pwd, "reset123");
        tap(forget, R.id.btn_reset);

        assertTrue(forget.isFinishing());
        logIn(login, "test01", "reset123");
        assertTrue(DataUtil.isLogin(context));
    }

    // ------------------------------------------------------------------ account and security, personal centre, settings

    @Test
    public void afterAPasswordChangeOnlyTheNewPasswordLogsIn() {
        login("test01", "123456");
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, fromAccountSafe(R.id.modify_pwd_parent, ModifyPwdActivity.class));
        type(modify, R.id.old_pwd_edit, "123456");
        type(modify, R.id.new_pwd_edit, "654321");
        type(modify, R.id.ensure_new_pwd_edit, "654321");
        tap(modify, R.id.save_btn);

        assertFalse(DataUtil.isLogin(context));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        logIn(login, "test01", "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(DataUtil.isLogin(context));
        logIn(login, "test01", "654321");
        assertTrue(DataUtil.isLogin(context));
    }

    @Test
    public void aNewNicknameShowsInThePersonalCentre() {
        login("test01", "123456");
        NickNameActivity nick = open(NickNameActivity.class, fromAccountSafe(R.id.nick_name_parent, NickNameActivity.class));
        type(nick, R.id.real_name_edit, "星河");
        tap(nick, R.id.save_btn);
        assertTrue(nick.isFinishing());

        MenuFourActivity centre = open(MenuFourActivity.class);
        assertEquals("星河", text(centre, R.id.nick_name_text));
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploadedAndShowsInThePersonalCentre() throws Exception {
        login("test01", "123456");
        AccountSafeActivity safe = open(AccountSafeActivity.class, fromMenuFour(R.id.account_safe_parent, AccountSafeActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(safe, R.id.logo_parent);
        tap(safe, R.id.dialog_album);
        ShadowActivity.IntentForResult pick = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(1311, pick.requestCode);

        File picture = new File(context.getCacheDir(), "avatar.png");
        Files.write(picture.toPath(), PNG);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(safe).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        Member member = server.memberByName("test01");
        for (int i = 0; i < 200 && member.iconLink.isEmpty(); i++) {
            Thread.sleep(10); // Luban compresses on its own thread
            idle();
        }
        idle();

        assertTrue(member.iconLink.startsWith(server.baseUrl()));
        MenuFourActivity centre = open(MenuFourActivity.class);
        assertEquals(member.iconLink, shownImage((ImageView) centre.findViewById(R.id.avatar_image)));
    }

    @Test
    public void aCameraPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        login("test01", "123456");
        AccountSafeActivity safe = open(AccountSafeActivity.class, fromMenuFour(R.id.account_safe_parent, AccountSafeActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(safe, R.id.logo_parent);
        tap(safe, R.id.take_picture);
        ShadowActivity.IntentForResult camera = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File[] photos = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Files.write(photos[0].toPath(), PNG);
        shadowOf(safe).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        ShadowActivity.IntentForResult crop = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(1234, crop.requestCode);
        ActivityController<ClipImageActivity> clip = controller(ClipImageActivity.class, crop.intent);
        click(clip.get().findViewById(R.id.ntb_right_text));
        assertEquals(Activity.RESULT_OK, shadowOf(clip.get()).getResultCode());
        shadowOf(safe).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip.get()).getResultIntent());
        Member member = server.memberByName("test01");
        for (int i = 0; i < 200 && member.iconLink.isEmpty(); i++) {
            Thread.sleep(10); // Luban compresses on its own thread
            idle();
        }
        assertTrue(member.iconLink.startsWith(server.baseUrl()));
    }

    @Test
    public void aPhoneIsBoundWithItsCodeAndRefusedWithAWrongOne() throws Exception {
        login("test02", "abcdef");
        BindPhoneActivity bind = open(BindPhoneActivity.class, fromAccountSafe(R.id.bind_phone_parent, BindPhoneActivity.class));
        type(bind, R.id.et_phone, "13500135000");
        tap(bind, R.id.tv_send_code);
        String code = server.smsCode("13500135000");
        type(bind, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        tap(bind, R.id.btn_bind);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.memberByName("test02").mobile);

        type(bind, R.id.et_code, code);
        tapAgain(bind, R.id.btn_bind);
        assertEquals("13500135000", server.memberByName("test02").mobile);
        assertEquals("13500135000", DataUtil.getMemberInfo(context).getMobile());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aBoundPhoneIsReplacedAfterItsOwnCodeIsChecked() {
        login("test01", "123456");
        AccountSafeActivity safe = open(AccountSafeActivity.class, fromMenuFour(R.id.account_safe_parent, AccountSafeActivity.class));
        tap(safe, R.id.bind_phone_parent);
        tap(safe, R.id.take_picture);
        ReBindPhoneActivity check = open(ReBindPhoneActivity.class, started(ReBindPhoneActivity.class));
        tap(check, R.id.tv_send_code);
        type(check, R.id.et_code, server.smsCode("13800138000"));
        tap(check, R.id.btn_next);

        BindPhoneActivity bind = open(BindPhoneActivity.class, started(BindPhoneActivity.class));
        type(bind, R.id.et_phone, "13500135000");
        tap(bind, R.id.tv_send_code);
        type(bind, R.id.et_code, server.smsCode("13500135000"));
        tap(bind, R.id.btn_bind);
        assertEquals("13500135000", server.memberByName("test01").mobile);
    }

    @Test
    public void anIdCardVerificationShowsMaskedAndThenBlocksTheIdentityRow() {
        login("test01", "123456");
        ActivityController<AccountSafeActivity> safe = controller(AccountSafeActivity.class,
                fromMenuFour(R.id.account_safe_parent, AccountSafeActivity.class));
        tap(safe.get(), R.id.identity_card_parent);
        IdentityCardActivity identity = open(IdentityCardActivity.class, started(IdentityCardActivity.class));
        type(identity, R.id.et_real_name, "张三");
        type(identity, R.id.et_id_card, "11010519491231002X");
        tap(identity, R.id.btn_submit);
        assertEquals("11010519491231002X", server.memberByName("test01").identityCard);

        back(safe);
        assertEquals("张*,110*****002X", text(safe.get(), R.id.identity_card_text));
        tap(safe.get(), R.id.identity_card_parent);
        assertEquals("已实名", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void aRealNameAndAQqNumberShowInAccountAndSecurity() {
        login("test01", "123456");
        ActivityController<AccountSafeActivity> safe = controller(AccountSafeActivity.class,
                fromMenuFour(R.id.account_safe_parent, AccountSafeActivity.class));
        tap(safe.get(), R.id.real_name_parent);
        RealNameActivity realName = open(RealNameActivity.class, started(RealNameActivity.class));
        type(realName, R.id.et_real_name, "李四");
        tap(realName, R.id.btn_save);
        tap(safe.get(), R.id.qq_parent);
        QQActivity qq = open(QQActivity.class, started(QQActivity.class));
        type(qq, R.id.et_qq, "12345678");
        tap(qq, R.id.btn_save);

        back(safe);
        assertEquals("李四", text(safe.get(), R.id.name_text));
        assertEquals("12345678", text(safe.get(), R.id.qq_text));
    }

    @Test
    public void thePersonalCentreShowsTheMemberAndTheUnreadCountOrInvitesToLogIn() {
        MenuFourActivity guest = open(MenuFourActivity.class);
        assertEquals(guest.getString(R.string.yynologin), text(guest, R.id.nick_name_text));

        login("test01", "123456");
        MenuFourActivity centre = open(MenuFourActivity.class);
        assertEquals("测试玩家", text(centre, R.id.nick_name_text));
        assertTrue(text(centre, R.id.tv_phone_text).endsWith("13800138000"));
        TextView badge = centre.findViewById(R.id.message_unread_text);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unreadOf("test01")), badge.getText().toString());
    }

    @Test
    public void theSelfPageShowsTheMembersHeaderAndComments() {
        login("test01", "123456");
        Intent intent = fromMenuFour(R.id.account_parent, SelfPageActivity.class);
        repliesOnMainLooper(); // the page's lists ask the server before they make their adapters
        SelfPageActivity page = open(SelfPageActivity.class, intent);

        assertEquals("测试玩家", text(page, R.id.nick_name));
        ExpandableListView comments = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDianpinFragment) {
                comments = f.getView().findViewById(R.id.fullListView);
            }
        }
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void logOutInTheSettingsClearsTheLoginState() throws Exception {
        login("test01", "123456");
        SettingActivity settings = open(SettingActivity.class, fromMenuFour(R.id.setting_parent, SettingActivity.class));
        tap(settings, R.id.login_out_btn);

        assertFalse(DataUtil.isLogin(context));
        assertEquals("", DataUtil.getUserId(context));
        assertEquals("", DataUtil.getToken(context));
        assertNull(sharedAccount());
        assertTrue(settings.isFinishing());
    }

    // ------------------------------------------------------------------ messages

    @Test
    public void aMessageIsMarkedReadWhenOpenedAndGoneWhenDeleted() {
        login("test01", "123456");
        MessageNewListActivity inbox = open(MessageNewListActivity.class, fromMenuFour(R.id.my_msg_parent, MessageNewListActivity.class));
        ListView list = inbox.findViewById(R.id.refreshListView);
        int count = list.getAdapter().getCount();
        MessageInfo.MessageListBean first = (MessageInfo.MessageListBean) list.getAdapter().getItem(0);
        assertEquals("1", first.getMessage_type());

        list.performItemClick(null, 0, 0);
        idle();
        assertEquals("1", messageOf("test01", first.getMessage_id()).get("read_tag").getAsString());
        started(NewsDetailActivity.class);

        click(rowButton(list, 0, inbox.getString(R.string.yydelete)));
        click(inbox.findViewById(R.id.ensure_text));
        assertNull(messageOf("test01", first.getMessage_id()));
        assertEquals(count - 1, list.getAdapter().getCount());
    }

    @Test
    public void aRedPacketMessageIsClaimedIntoTheGoldCoins() {
        login("test01", "123456");
        MessageNewListActivity inbox = open(MessageNewListActivity.class, fromMenuFour(R.id.my_msg_parent, MessageNewListActivity.class));
        ListView list = inbox.findViewById(R.id.refreshListView);
        int position = 0;
        while (!"2".equals(((MessageInfo.MessageListBean) list.getAdapter().getItem(position)).getMessage_type())) {
            position++;
        }
        MessageInfo.MessageListBean packet = (MessageInfo.MessageListBean) list.getAdapter().getItem(position);
        double gold = server.memberByName("test01").goldCoins;

        list.performItemClick(null, position, position);
        idle();
        click(inbox.findViewById(R.id.ensure_text));
        assertEquals(gold + 5, server.memberByName("test01").goldCoins, 0.001);
        assertEquals(inbox.getString(R.string.yyjblqcg), ShadowToast.getTextOfLatestToast());
        assertNull(messageOf("test01", packet.getMessage_id()));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertFalse(packet.getMessage_id().equals(((MessageInfo.MessageListBean) list.getAdapter().getItem(i)).getMessage_id()));
        }
    }

    // ------------------------------------------------------------------ settings, customer service

    @Test
    public void theSettingsOfferTheNewerVersionAndInstallItsDownload() throws Exception {
        SettingActivity settings = open(SettingActivity.class, fromMenuFour(R.id.setting_parent, SettingActivity.class));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.new_version_icon).getVisibility());

        tap(settings, R.id.update_app_parent);
        Intent install = null;
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10); // the APK downloads on OkHttp's thread
            idle();
            install = nextStarted();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSettingsSwitchPushAndClearTheCache() throws Exception {
        File cached = new File(context.getCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = open(SettingActivity.class, fromMenuFour(R.id.setting_parent, SettingActivity.class));
        assertEquals("4KB", text(settings, R.id.cache_text));

        tap(settings, R.id.switch_parent);
        assertFalse(SPUtils.getSharedBooleanData(context, "sp_key_message_push", true));
        tap(settings, R.id.clear_cache_parent);
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.cache_text));
    }

    @Test
    public void customerServiceShowsTheContactsAndAFaqGroupsAnswers() {
        Intent intent = fromMenuFour(R.id.my_service_parent, ServiceActivity.class);
        repliesOnMainLooper(); // the screen asks for the contacts before it makes the views that show them
        ServiceActivity service = open(ServiceActivity.class, intent);
        assertEquals("400-000-0001", text(service, R.id.tv_phone));
        assertEquals(View.GONE, service.findViewById(R.id.rl_facebook).getVisibility());
        ExpandableListView faq = service.findViewById(R.id.viewPage);
        faq.expandGroup(0);
        idle();
        faq.performItemClick(null, faq.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);

        IssueslistActivity issues = open(IssueslistActivity.class, started(IssueslistActivity.class));
        ListView questions = issues.findViewById(R.id.lv_issues);
        assertEquals(2, questions.getAdapter().getCount());
        laidOut(questions);
        questions.performItemClick(questions.getChildAt(0), 0, 0);
        idle();
        laidOut(questions);
        TextView answer = questions.getChildAt(0).findViewById(R.id.tv_issue_a);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("在账号安全中修改。", answer.getText().toString());
    }

    @Test
    public void theQqGroupEntryJoinsThroughQqOrSaysQqIsMissing() {
        MenuFourActivity centre = open(MenuFourActivity.class);
        tap(centre, R.id.qq_qun_parent);
        assertEquals(centre.getString(R.string.yybjwazqq), ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(context.getPackageManager()).installPackage(qq);
        tap(centre, R.id.qq_qun_parent);
        Intent join = nextStarted();
        assertEquals(Json.str(server.seedObj("config.json").getAsJsonObject("contact"), "game_group_key"),
                join.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    /** The account in the file shared with games, as a game reads it (null when there is none). */
    private JsonObject sharedAccount() throws Exception {
        File file = new File(GameFileUtils.newInstance(context).getFriendsDbPath(), "gamebox.json");
        if (!file.exists()) {
            return null;
        }
        String json = KeyAes.decode(Constants.AES256KEY, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private JsonObject messageOf(String name, String id) {
        for (JsonObject m : messagesOf(name)) {
            if (id.equals(m.get("message_id").getAsString())) {
                return m;
            }
        }
        return null;
    }

    private static void laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A button with that text in the row shown for the position. */
    private static View rowButton(ListView list, int position, String label) {
        laidOut(list);
        View found = find(list.getChildAt(position - list.getFirstVisiblePosition()), label);
        assertNotNull("no button " + label, found);
        return found;
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the personal centre, taps one of its entries and returns the screen it started. */
    private Intent fromMenuFour(int entry, Class<? extends Activity> screen) {
        MenuFourActivity centre = open(MenuFourActivity.class);
        tap(centre, entry);
        return started(screen);
    }

    /** Opens account & security from the personal centre, taps a row and returns the screen it started. */
    private Intent fromAccountSafe(int row, Class<? extends Activity> screen) {
        AccountSafeActivity safe = open(AccountSafeActivity.class, fromMenuFour(R.id.account_safe_parent, AccountSafeActivity.class));
        tap(safe, row);
        return started(screen);
    }

    private <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return c;
    }

    /** The screen comes back to the front, as after the one it opened has closed. */
    private void back(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
        idle();
    }

    private int unreadOf(String name) {
        int n = 0;
        for (JsonObject m : messagesOf(name)) {
            if (!"1".equals(m.get("read_tag").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> messagesOf(String name) {
        return (List<JsonObject>) server.memberByName(name).data.get("messages");
    }

    /** The address Glide was asked to load into the view. */
    private static String shownImage(ImageView view) throws Exception {
        Request request = new DrawableImageViewTarget(view).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** The saved name and password are in the app's own files, not on storage other apps read. */
    private void assertCredentialsKeptPrivate() {
        assertTrue(new File(context.getFilesDir(), "milutext.txt").exists());
        assertFalse(new File(context.getExternalFilesDir(null), "milutext.txt").exists());
    }

    private void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.login_user_edit, name);
        type(login, R.id.login_pwd_edit, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.login_btn);
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view a second after the last tap, so the screens' double-tap guards let it through. */
    private void tap(Activity screen, int id) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        click(screen.findViewById(id));
    }

    /**
     * Taps the same button once more: its OnNoDoubleClickListener goes by the wall clock and drops a tap
     * that comes within a second of the last one, so the user (and this test) waits that second.
     */
    private void tapAgain(Activity screen, int id) throws InterruptedException {
        Thread.sleep(OnNoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        tap(screen, id);
    }

    /** The next screen the app started, skipping others; fails when it started none of that class. */
    private Intent started(Class<? extends Activity> screen) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        fail("not started: " + screen.getSimpleName());
        return null;
    }
}
