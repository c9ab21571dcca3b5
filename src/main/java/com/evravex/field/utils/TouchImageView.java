package com.evravex.field.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for the full-screen document viewer: the image starts fitted and centred, can be
 * pinch-zoomed up to MAX_SCALE times and panned while zoomed. It never zooms out below the fitted
 * size and never pans past its edges.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size, 1 when fitted.
     */
    private float currentScale = 1f;
    private boolean dragging;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(1f, Math.min(MAX_SCALE, currentScale * factor));
                factor = newScale / currentScale;
                currentScale = newScale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view, centres it and resets the zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0)
            return;
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, viewWidth, viewHeight);
        imageMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        currentScale = 1f;
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null)
            return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && currentScale > 1f) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepInBounds();
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
                if (currentScale == 1f)
                    performClick();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // While zoomed the parent (a ViewPager) must not take the drag for paging.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(currentScale > 1f);
        return true;
    }

    /**
     * Moves the image back so it covers the view where it is larger than the view, and centres
     * it where it is smaller.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return;
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.postTranslate(correction(bounds.left, bounds.right, viewWidth),
                correction(bounds.top, bounds.bottom, viewHeight));
        setImageMatrix(imageMatrix);
    }

    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize)
            return (viewSize - size) / 2f - start;
        if (start > 0)
            return -start;
        if (end < viewSize)
            return viewSize - end;
        return 0f;
    }
}
