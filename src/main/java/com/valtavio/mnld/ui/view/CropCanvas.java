/*
 * Lets the user pick a region of a bitmap by moving a fixed-size crop rectangle over it. setBitmap
 * resets the rectangle to the centred middle quarter of the picture. onDraw and onTouchEvent share
 * one fit scale, computed from the current view and bitmap sizes, to convert between screen pixels
 * and bitmap pixels. getSubsetBitmap cuts out the rectangle's area, and the rectangle only moves,
 * never changes size.
 */
package com.valtavio.mnld.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap scaled to fit and a crop rectangle the user drags. The rectangle is kept in
 * bitmap coordinates.
 */
public class CropCanvas extends View {
    private Bitmap bitmap;
    private final RectF crop = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public CropCanvas(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public CropCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            float w = bitmap.getWidth() / 2f, h = bitmap.getHeight() / 2f;
            // For an 800×600 bitmap, w=400 and h=300, giving (200,150)-(600,450): half the width
            // and half the height, centred.
            crop.set(w / 2, h / 2, w / 2 + w, h / 2 + h);
        }
        invalidate();
    }

    private float scale() {
        // The smaller ratio fits the whole bitmap; e.g. a 1080×1920 view and an 800×600 bitmap
        // give min(1.35, 3.2) = 1.35. Before layout the view size is 0, so this returns 0 and
        // callers skip drawing and moving.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float s = scale();
        if (s <= 0) {
            return;
        }
        canvas.save();
        // Centres the scaled bitmap: with the numbers above, the x offset is (1080-1080)/2 = 0 and
        // the y offset is (1920-810)/2 = 555.
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Divided by the scale so the outline is 3 screen pixels wide after canvas.scale.
        paint.setStrokeWidth(3 / s);
        canvas.drawRect(crop, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                if (s > 0) {
                    // Finger movement in screen pixels divided by the scale gives the movement in
                    // bitmap pixels.
                    float dx = (event.getX() - lastX) / s;
                    float dy = (event.getY() - lastY) / s;
                    // Clamps so the rectangle stays inside the bitmap: with left 200 and right 600
                    // on an 800-wide bitmap, dx stays within -200 to 200.
                    dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
                    dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                    invalidate();
                }
                // Updated even when s is 0, so the next move measures from the latest point.
                lastX = event.getX();
                lastY = event.getY();
                return true;
        }
        return true;
    }

    public Bitmap getSubsetBitmap() {
        if (bitmap == null) {
            return null;
        }
        // Clamped so createBitmap gets an origin inside the bitmap and a size of at least 1 that
        // does not pass its edge.
        int x = Math.max(0, Math.min(Math.round(crop.left), bitmap.getWidth() - 1));
        int y = Math.max(0, Math.min(Math.round(crop.top), bitmap.getHeight() - 1));
        int w = Math.max(1, Math.min(Math.round(crop.width()), bitmap.getWidth() - x));
        int h = Math.max(1, Math.min(Math.round(crop.height()), bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
