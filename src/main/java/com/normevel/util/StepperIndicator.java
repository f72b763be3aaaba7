package com.normevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of step circles for a ViewPager: steps up to the current page are filled, the rest are
 * outlined, and a line joins them.
 */
public class StepperIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mStepCount;
    private int mCurrent;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
    }

    /**
     * Shows one step per page of the pager's adapter. With lastPageIsNotStep the last page (a
     * closing page, not a step) gets no circle; on it every step shows as done.
     */
    public void setViewPager(ViewPager pager, boolean lastPageIsNotStep) {
        mStepCount = pager.getAdapter().getCount() - (lastPageIsNotStep ? 1 : 0);
        mCurrent = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = (float) getWidth() / mStepCount;
        float cy = getHeight() / 2f;
        float radius = Math.min(cy, step / 2) * 0.6f;

        for (int i = 0; i < mStepCount; i++) {
            float cx = step * (i + 0.5f);
            if (i > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(cx - step + radius, cy, cx - radius, cy, mPaint);
            }
            mPaint.setStyle(i <= mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
