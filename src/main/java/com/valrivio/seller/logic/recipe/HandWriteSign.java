/*
 * Implements a freehand drawing view. The stroke in progress is built in a Path, and when the
 * finger lifts it is drawn into an off-screen bitmap that keeps every finished stroke. onDraw
 * paints that bitmap and then the live path on top of it. getCachebBitmap returns the bitmap
 * object itself, so later strokes or clear() change what a caller already holds.
 */
package com.valrivio.seller.logic.recipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

public class HandWriteSign extends View {

    static final int BRUSH_COLOR = Color.BLACK;
    static final int BACKGROUND_COLOR = Color.WHITE;

    private float cur_x, cur_y;
    private Path path;

    private Paint paint;

    private Bitmap cachebBitmap;
    private Canvas cacheCanvas;

    /**
     * Size of the first cache bitmap, taken from the constructor. Bitmap.createBitmap requires
     * both values to be positive.
     */
    private int width, height;

    public HandWriteSign(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(6.0f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(BRUSH_COLOR);

        path = new Path();

        cachebBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cachebBitmap);
        cacheCanvas.drawColor(BACKGROUND_COLOR);
    }

    /**
     * 清画布
     */
    public void clear() {
        if (cacheCanvas != null) {
            // Paints the whole cache white and then fills it with the background colour, which
            // drops every saved stroke. The brush colour is then restored so later strokes draw
            // black again.
            paint.setColor(Color.WHITE);
            cacheCanvas.drawPaint(paint);
            paint.setColor(BRUSH_COLOR);
            cacheCanvas.drawColor(BACKGROUND_COLOR);
            invalidate();
        }
    }

    public Bitmap getCachebBitmap() {
        return cachebBitmap;
    }

    /**
     * 在这个函数中绘制背景和路径
     */
    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(cachebBitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    /**
     * 只有在拓宽画布的时候用到。
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int curW = cachebBitmap != null ? cachebBitmap.getWidth() : 0;
        int curH = cachebBitmap != null ? cachebBitmap.getHeight() : 0;

        // The cache only ever grows. For example, a 600x400 bitmap and a new size of 800x300 give
        // an 800x400 bitmap, with the old strokes copied to its top-left over a white fill.
        if (curW >= w && curH >= h) {
            return;
        }

        if (curW < w)
            curW = w;
        if (curH < h)
            curH = h;

        Bitmap newBitmap = Bitmap.createBitmap(curW, curH, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas();
        newCanvas.setBitmap(newBitmap);
        newCanvas.drawColor(BACKGROUND_COLOR);
        if (cachebBitmap != null) {
            newCanvas.drawBitmap(cachebBitmap, 0, 0, null);
        }

        cachebBitmap = newBitmap;
        cacheCanvas = newCanvas;
    }

    /**
     * 该函数完成对OnTouchEvent的响应过程。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 当前手指所处的位置。
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时记录起点。
                cur_x = x;
                cur_y = y;
                path.moveTo(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                // 根据x1,y1与x2,y2之间的值，画出曲线
                path.quadTo(cur_x, cur_y, x, y);
                cur_x = x;
                cur_y = y;//本次移动后手指所在位置，它将作为下次移动的起点。
                break;

            case MotionEvent.ACTION_UP:
                //手指离开屏幕时，将临时绘制的东西保存下来。
                cacheCanvas.drawPath(path, paint);
                //不保存先前的路径
                path.reset();
                break;
        }
        invalidate();
        // Returning true claims the gesture, which is what lets the view receive the MOVE and UP
        // events that follow DOWN.
        return true;
    }

}
