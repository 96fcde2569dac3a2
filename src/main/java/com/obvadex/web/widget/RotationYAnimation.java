/*
 * Provides the card flip used by CollectCardAnimator: the camera rotation is rebuilt on every
 * frame and mapped around the view's centre.
 */
package com.obvadex.web.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Turns the view about the Y axis from 0 to 180 degrees. At
 * interpolatedTime 0.5 the view is edge-on at 90 degrees.
 */
public class RotationYAnimation extends Animation {

    public Camera camera = new Camera();
    public int centerX;
    public int centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The centre comes from the view's own size; the interpolator set here replaces any set
        // before start.
        this.centerX = width / 2;
        this.centerY = height / 2;
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's rotation from adding to the last; at interpolatedTime
        // 0.25 the angle is 45 degrees.
        camera.save();
        camera.setLocation(0,0,180.0F);
        camera.rotateY(180 * interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the centre to the origin before the rotation and back after it makes the view
        // turn about its centre, not its top-left corner.
        matrix.preTranslate(-centerX,-centerY);
        matrix.postTranslate(centerX,centerY);
        camera.restore();
    }

}
