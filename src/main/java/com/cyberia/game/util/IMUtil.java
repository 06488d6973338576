/*
 * Builds a single overlay view that floats above other apps at the screen's top-left and can be
 * dragged or tapped. initView inflates the layout, sets up the static window parameters and adds
 * the view once, guarded by isShowWindow. Its touch listener moves the same shared params in place
 * on a drag. On a tap it calls hideIM when DataUtil reports a login, or otherwise starts
 * LoginActivity.
 */
package com.cyberia.game.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;

public class IMUtil {
    /**
     * Static so the touch listener and later calls update the same window and params that were
     * used to add the view.
     */
    private static WindowManager mWindowManager;
    View floatingView;
    private static WindowManager.LayoutParams wmParams;

    /**
     * Display size in pixels, captured when the overlay is built.
     */
    private int width;
    private int height;
    /**
     * Last raw screen coordinates of the finger during a drag.
     */
    private int curX;
    private int curY;
    /**
     * Rewritten on each move event and read on release to tell a drag from a tap.
     */
    private boolean isMoving=false;
    /**
     * Set only after addView succeeds, so the view is added at most once per instance.
     */
    private boolean isShowWindow=false;

    /**
     * Press and move times in milliseconds, compared to tell a drag from a tap.
     */
    private long downTime;
    private long moveTime;

    static IMUtil sharedInstance;
    public static IMUtil getInstance(Context context) {
        if (null == sharedInstance) {
            synchronized (IMUtil.class) {
                sharedInstance = new IMUtil();
            }
        }
        return sharedInstance;
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initView(final Context context) {
        if (isShowWindow) {
            return;
        }
        // Params are rebuilt on each initView call that passes the guard and are kept for the drag
        // updates.
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = mWindowManager.getDefaultDisplay().getWidth();
        height = mWindowManager.getDefaultDisplay().getHeight();
        // System alert type puts the view in its own window over other apps, not inside an
        // activity.
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the window underneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With left-top gravity, x and y are plain offsets from the screen's top-left corner,
        // which the drag arithmetic relies on.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        floatingView = LayoutInflater.from(context).inflate(R.layout.im_view, null);
        //绑定触摸移动监听
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downTime=System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                         moveTime=System.currentTimeMillis();
                        // Example: press at 1000 ms, move at 1050 gives 50, so no drag; a move at
                        // 1150 gives 150, above 100, so the view follows the finger.
                        if(100<moveTime-downTime){
                            //记录当前手指位置在屏幕上的横坐标和纵坐标
                            curX = (int) event.getRawX();
                            curY = (int) event.getRawY();
                            isMoving=true;
                            // Example: a 120 by 80 view with the finger at (500, 900) gets x 440
                            // and y 820, centred horizontally and sitting just above the finger.
                            wmParams.x = curX - floatingView.getMeasuredWidth() / 2;
                            wmParams.y = curY - floatingView.getMeasuredHeight();
                            mWindowManager.updateViewLayout(floatingView,wmParams);
                        }else{
                            isMoving=false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if(!isMoving){
                            if (DataUtil.isLogin(context)){
                                hideIM();
                            }else {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
        ImageView view = floatingView.findViewById(R.id.im_image);
        mWindowManager.addView(floatingView, wmParams);
        isShowWindow = true;
    }




    public void showIM(){

    }
    public void hideIM(){

    }


}
