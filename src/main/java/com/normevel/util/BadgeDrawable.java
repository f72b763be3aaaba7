/*
 * Draws a count badge: a red circle touching the top-right corner of the bounds, with the count in
 * bold white at its centre. setCount stores the text and invalidates the drawable so its owner
 * redraws. draw skips an empty string or "0". Alpha and colour filter apply to both paints alike.
 */
package com.normevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Red circle with a count, drawn in the top-right corner of its bounds (the badge layer of a menu
 * icon). Nothing is drawn for an empty count or "0".
 */
public class BadgeDrawable extends Drawable {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String mCount = "";

    public BadgeDrawable(Context context) {
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 9 scaled pixels, so the text follows the user's font size setting.
        mTextPaint.setTextSize(9 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCount(String count) {
        mCount = count;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCount.isEmpty() || mCount.equals("0")) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is 0.8 of the text size, or half the text width plus 2 px if that is larger,
        // so long counts widen the circle. For example, a text size of 27 px gives 21.6; a count
        // 50 px wide gives 27, which wins.
        float radius = Math.max(mTextPaint.getTextSize() * 0.8f, mTextPaint.measureText(mCount) / 2 + 2);
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically on cy.
        canvas.drawText(mCount, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBadgePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBadgePaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
