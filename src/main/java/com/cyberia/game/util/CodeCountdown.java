/*
 * Counts down on the main thread by reposting itself every second through a Handler. start resets
 * the count to 60 and runs the first step at once.
 */
package com.cyberia.game.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.cyberia.game.R;

/**
 * The 60-second wait on a "send code" button after an SMS code was sent: the button shows the
 * seconds left and is disabled until they run out.
 */
public class CodeCountdown implements Runnable {
    private final TextView button;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;

    public CodeCountdown(TextView button) {
        this.button = button;
    }

    public void start() {
        // Removing pending runs first keeps a second start from running two countdowns at once.
        handler.removeCallbacks(this);
        seconds = 60;
        run();
    }

    public void stop() {
        // Cancels only the next step; the button keeps its current text and stays disabled.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (seconds > 0) {
            button.setEnabled(false);
            button.setText(seconds + "s");
            // The button shows "60s" first and "1s" last, and the run after that re-enables it, so
            // the wait is about 60 seconds.
            seconds--;
            handler.postDelayed(this, 1000);
        } else {
            button.setEnabled(true);
            button.setText(button.getContext().getString(R.string.gysbdyzm));
        }
    }
}
