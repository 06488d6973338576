/*
 * Schedules one-off local reminders with AlarmManager and posts them as notifications through the
 * nested receiver. Each reminder id keys a SharedPreferences entry, which isSetPush reads. The
 * same id also sets the request code and data URI of a PendingIntent, so add, remove and the
 * receiver all rebuild an equal intent to reach the same alarm. The receiver clears the entry when
 * the alarm fires.
 */
package com.cyberia.game.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * 本地提醒（开服/预约提醒）：用 AlarmManager 在指定时间发出一条通知。
 * 已设置的提醒记在 SharedPreferences 里，按提醒 id（开服 id 或游戏 id）查询和取消。
 * 通知由 {@link ReminderReceiver} 发出，清单中需登记该 receiver。
 */
public class JpushUtil {

    private static final String PREFS_NAME = "local_push";
    private static final String ACTION_REMINDER = "com.cyberia.game.action.LOCAL_REMINDER";
    private static final String CHANNEL_ID = "local_reminder";
    private static final String EXTRA_ID = "reminder_id";
    private static final String EXTRA_GAME_ID = "game_id";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    /**
     * 设置一条本地提醒
     *
     * @param id       提醒 id
     * @param gameId   游戏 id
     * @param title    通知标题
     * @param content  通知内容
     * @param time     提醒时间（毫秒时间戳）
     * @param imageUrl 游戏图标地址（通知不显示网络图片，仅随提醒保存）
     */
    public static void addLocalJush(Context context, String id, String gameId, String title, String content, Long time, String imageUrl) {
        if (context == null || TextUtils.isEmpty(id) || time == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // The time is stored before the past-time check, so a reminder whose time has already
        // passed is still reported by isSetPush even though no alarm is set.
        getPrefs(app).edit().putLong(id, time).apply();
        if (time <= System.currentTimeMillis()) {
            return;
        }
        Intent intent = buildIntent(app, id);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra("image_url", imageUrl);
        // FLAG_UPDATE_CURRENT replaces the extras when the same id is added again, and set with an
        // equal PendingIntent replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, id.hashCode(), intent, pendingFlags());
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // set is inexact on current platform versions, so the notification may arrive somewhat
            // after the requested time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    /**
     * 取消一条本地提醒
     */
    public static void removeLocalJush(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        Context app = context.getApplicationContext();
        getPrefs(app).edit().remove(id).apply();
        // Matching ignores extras, so an intent with the same component, action and data finds the
        // PendingIntent made by addLocalJush. Cancelling both the alarm and the PendingIntent
        // leaves nothing to fire.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, id.hashCode(), buildIntent(app, id), pendingFlags());
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
    }

    /**
     * 是否已设置该提醒
     */
    public static boolean isSetPush(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return false;
        }
        return getPrefs(context.getApplicationContext()).contains(id);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Intent buildIntent(Context context, String id) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.setAction(ACTION_REMINDER);
        // The encoded id in the data URI keeps PendingIntents distinct even when two ids share a
        // hashCode, and so share a request code.
        intent.setData(Uri.parse("reminder://" + Uri.encode(id)));
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    private static int pendingFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from M on, and newer platform versions require an explicit
            // mutability flag on every PendingIntent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    /**
     * 到点后发出提醒通知，点通知打开本应用
     */
    public static class ReminderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra(EXTRA_ID);
            if (!TextUtils.isEmpty(id)) {
                // Removing the entry first means isSetPush returns false once the reminder has
                // fired, even if no notification can be posted.
                getPrefs(context).edit().remove(id).apply();
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Recreating a channel with the same id does not duplicate it, so this runs on
                // every delivery.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "开服提醒", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            int icon = context.getApplicationInfo().icon;
            // Falls back to a system icon when the app has none, since a notification without a
            // small icon is rejected.
            builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                    .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                    .setContentText(intent.getStringExtra(EXTRA_CONTENT))
                    .setStyle(new Notification.BigTextStyle().bigText(intent.getStringExtra(EXTRA_CONTENT)))
                    .setAutoCancel(true);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
                builder.setContentIntent(PendingIntent.getActivity(context, id == null ? 0 : id.hashCode(), launch, flags | PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // The id's hashCode is the notification id, so a second delivery for the same reminder
            // replaces the first instead of stacking; a missing id uses 0.
            manager.notify(id == null ? 0 : id.hashCode(), builder.build());
        }
    }
}
