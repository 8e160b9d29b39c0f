/*
 * Shows a short countdown between two banner ads, then closes itself with RESULT_OK so the screen
 * that launched it can tell the wait ran to its end. onCreate inflates the data-binding layout,
 * starts the timer and fills both banner containers. timer waits one second, then runs a
 * two-second CountDownTimer that writes the whole seconds left into tvMsg.
 */
package com.zaldarex.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaldarex.app.R;
import com.zaldarex.app.databinding.ActivityTimerBinding;
import com.zaldarex.app.util.Util;

public class TimerActivity extends AppCompatActivity {

    ActivityTimerBinding binding;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        timer();

        binding.bannerTop.addView(Util.getAdview(TimerActivity.this));
        binding.bannerBottom.addView(Util.getAdview(TimerActivity.this));


    }

    private void timer() {
        handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {
                // Ticks every 1000 ms over 2000 ms; integer division truncates, so 1999 ms left
                // shows as 1.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        Log.d("Left Time **** : ", millisUntilFinished / 1000 + "");
                        binding.tvMsg.setText(millisUntilFinished / 1000 + "");
                    }

                    public void onFinish() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }.start();

            }
        }, 1000);
    }
}
