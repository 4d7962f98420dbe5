package com.lannotor.zaldeza.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ZoomTouchListener;

/**
 * Image view that fits its image to the view, zooms with a pinch (up to three times) and pans the
 * zoomed image with one finger (ZoomTouchListener).
 */
public class TouchImageView extends AppCompatImageView {
    // 0: no gesture, 1: panning, 2: zooming
    public int mode = 0;
    public final Matrix matrix = new Matrix();
    public final PointF last = new PointF();
    public final PointF start = new PointF();
    public float minScale = 1f;
    public float maxScale = 3f;
    public float saveScale = 1f;
    public float origWidth;
    public float origHeight;
    public int viewWidth;
    public int viewHeight;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(minScale, Math.min(maxScale, saveScale * factor));
                factor = newScale / saveScale;
                saveScale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setOnTouchListener(new ZoomTouchListener(this));
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * Back to scale 1: the image fitted into the view and centred.
     */
    public void resetZoom() {
        saveScale = 1f;
        fitToView();
    }

    public void fitToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        matrix.setScale(scale, scale);
        origWidth = imageWidth * scale;
        origHeight = imageHeight * scale;
        matrix.postTranslate((viewWidth - origWidth) / 2f, (viewHeight - origHeight) / 2f);
        setImageMatrix(matrix);
    }

    /**
     * Keeps the zoomed image covering the view: a side never moves inside the view's edge.
     */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, origWidth * saveScale);
        float fixY = fixTrans(transY, viewHeight, origHeight * saveScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetZoom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width != viewWidth || height != viewHeight) {
            viewWidth = width;
            viewHeight = height;
            if (saveScale == 1f) {
                fitToView();
            }
        }
    }
}
