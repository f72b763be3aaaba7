/*
 * Counts elapsed seconds against SystemClock.elapsedRealtime, so the count keeps up through sleep
 * and late ticks. It draws the count as mm:ss inside a ring whose arc grows 6 degrees a second and
 * restarts each minute. startTimer back-dates mStartedAt so counting resumes from mCurrentTime.
 * While the timer runs, mTick reposts itself every second to refresh mCurrentTime and redraw.
 * pauseTimer freezes the count and removes the tick, and detaching from the window pauses the
 * timer.
 */
package com.normevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stopwatch view: counts seconds up from the current time while started and draws them as mm:ss
 * inside a ring whose arc fills once a minute.
 */
public class CircleTimerView extends View {

    private final Handler mHandler = new Handler();
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mCurrentTime;
    private boolean mRunning;
    /** elapsedRealtime at which the count was 0, so time asleep is counted too. */
    private long mStartedAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mCurrentTime = elapsedSeconds();
            invalidate();
            mHandler.postDelayed(this, 1000);
        }
    };

    public CircleTimerView(Context context) {
        this(context, null);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void startTimer() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        // Back-dating the anchor by the seconds already counted lets a paused timer continue where
        // it stopped: at 75 s, the anchor is now minus 75000 ms.
        mStartedAt = SystemClock.elapsedRealtime() - mCurrentTime * 1000L;
        // The first tick comes one second later; until then the display keeps the old value.
        mHandler.postDelayed(mTick, 1000);
    }

    public void pauseTimer() {
        if (!mRunning) {
            return;
        }
        mCurrentTime = elapsedSeconds();
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        invalidate();
    }

    public void setCurrentTime(int seconds) {
        mCurrentTime = seconds;
        // Re-anchoring makes a running timer count on from the new value instead of jumping back
        // to the old elapsed time.
        mStartedAt = SystemClock.elapsedRealtime() - seconds * 1000L;
        invalidate();
    }

    /**
     * Seconds counted so far.
     */
    public int getCurrentTime() {
        // While running, mCurrentTime can lag the clock by up to a second, so the value is read
        // from the clock itself.
        return mRunning ? elapsedSeconds() : mCurrentTime;
    }

    private int elapsedSeconds() {
        // Integer division truncates, so 1999 ms counts as 1 s.
        return (int) ((SystemClock.elapsedRealtime() - mStartedAt) / 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseTimer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres a square of side size and insets it by half the stroke, so the ring's outer edge
        // touches the square. A 200 by 300 view with a 6 px stroke gives an oval from 3 to 197
        // across and 53 to 247 down.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);

        mRingPaint.setColor(Color.LTGRAY);
        canvas.drawOval(mOval, mRingPaint);
        mRingPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        // The arc starts at 12 o'clock (minus 90 degrees) and sweeps 6 degrees per second of the
        // current minute. At 75 s that is 15 s, so 90 degrees.
        canvas.drawArc(mOval, -90, mCurrentTime % 60 * 6, false, mRingPaint);

        mTextPaint.setTextSize(size / 5);
        String text = String.format("%02d:%02d", mCurrentTime / 60, mCurrentTime % 60);
        float y = mOval.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        canvas.drawText(text, mOval.centerX(), y, mTextPaint);
    }
}
