/*
 * Runs under Robolectric against the app's own context and checks shared base pieces on their own.
 * It covers presenter creation from a screen's type argument, how RxSubscriber routes success,
 * refusal and network errors, and SPUtils storing primitives and objects. It also checks the
 * t_person table of DBHelper and how a base-activity screen builds its title bar and content
 * frame. Each test makes its own objects; only the preferences and the database are shared,
 * through the context.
 */
package com.cyberia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.game.R;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.main.activity.SplashActivity;
import com.cyberia.game.ui.main.presenter.SplashPresenter;
import com.cyberia.game.ui.manager.activity.NickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
    /**
     * The Robolectric application, so preferences, resources and the database are the app's own.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tUtilCreatesThePresenterNamedByTheFirstTypeArgument() {
        // SplashActivity's first type argument yields a SplashPresenter. NickNameActivity yields
        // null, so getT has to cope with a screen that gets no presenter at index 0.
        assertTrue(TUtil.getT(new SplashActivity(), 0) instanceof SplashPresenter);
        assertNull(TUtil.getT(new NickNameActivity(), 0));
    }

    @Test
    public void rxSubscriberRoutesSuccessFailureAndNetworkError() {
        List<String> seen = new ArrayList<>();
        BaseResponse<String> ok = new BaseResponse<>();
        // Code 1 goes to onSuccess; code 0 is a refusal whose msg reaches onFail as it is.
        ok.code = 1;
        ok.data = "payload";
        BaseResponse<String> refused = new BaseResponse<>();
        refused.code = 0;
        refused.msg = "密码错误";
        RxSubscriber<BaseResponse<String>> subscriber = new RxSubscriber<BaseResponse<String>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                seen.add("ok " + response.data);
            }

            @Override
            protected void onFail(String message) {
                seen.add("fail " + message);
            }
        };
        // Both responses are emitted in order to one subscriber, so the list gets the success
        // first and then the refusal.
        Observable.just(ok, refused).subscribe(subscriber);
        // A transport failure reaches onFail with the app's network-error string, not the
        // exception's text.
        Observable.<BaseResponse<String>>error(new IOException("down")).subscribe(new RxSubscriber<BaseResponse<String>>(context, false) {
            @Override
            protected void onFail(String message) {
                seen.add("fail " + message);
            }
        });
        // The order is the first subscriber's two entries, then the error subscriber's one.
        assertEquals(Arrays.asList("ok payload", "fail 密码错误", "fail " + context.getString(R.string.net_error)), seen);
    }

    @Test
    public void spUtilsRoundTripsValuesAndObjects() {
        SPUtils.setSharedStringData(context, "s", "text");
        SPUtils.setSharedBooleanData(context, "b", true);
        SPUtils.setSharedIntData(context, "i", 7);
        MemberInfo member = new MemberInfo();
        member.setNick_name("nick");
        // A bean and an ArrayList of beans are each stored under one key and read back as the same
        // types.
        SPUtils.setSharedObjectData(context, "member", member);
        SPUtils.setSharedObjectData(context, "list", new ArrayList<>(Arrays.asList(member)));

        assertEquals("text", SPUtils.getSharedStringData(context, "s"));
        assertTrue(SPUtils.getSharedBooleanData(context, "b"));
        assertEquals(7, SPUtils.getSharedIntData(context, "i"));
        assertEquals("nick", ((MemberInfo) SPUtils.getSharedObjectData(context, "member")).getNick_name());
        assertEquals("nick", ((MemberInfo) ((List<?>) SPUtils.getSharedObjectData(context, "list")).get(0)).getNick_name());
        // Storing null clears the object, so the later read gives null rather than the earlier
        // member.
        SPUtils.setSharedObjectData(context, "member", null);
        assertNull(SPUtils.getSharedObjectData(context, "member"));
    }

    @Test
    public void dbHelperKeepsTheSavedAccountsInTPerson() {
        // Opening the writable database creates the schema, so t_person exists without going
        // through any screen.
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", "player1");
        values.put("password", "secret1");
        // The number column is written but not checked here.
        values.put("number", 1);
        db.insert("t_person", null, values);
        Cursor cursor = db.rawQuery("select * from t_person", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("player1", cursor.getString(cursor.getColumnIndex("username")));
        assertEquals("secret1", cursor.getString(cursor.getColumnIndex("password")));
        cursor.close();
    }

    @Test
    public void aBaseActivityScreenOpensWithItsTitleBarAndItsLayoutInsideContentFrame() {
        // setup() runs create, start and resume, so the base screen has built its title bar and
        // placed its layout.
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        View titleBar = activity.findViewById(R.id.ntb);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(activity.getString(R.string.yynickname), ((TextView) titleBar.findViewById(R.id.ntb_title)).getText().toString());
        FrameLayout content = activity.findViewById(R.id.content_frame);
        // The content frame is save_btn's grandparent: the screen layout's root is a direct child
        // of content_frame, and the button sits in that root.
        assertSame(content, activity.findViewById(R.id.save_btn).getParent().getParent());
    }
}
