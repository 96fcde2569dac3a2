/*
 * Flips a view half a turn around its vertical axis with Camera perspective. initialize records
 * the view's center, and applyTransformation turns the view by 180 × interpolated time, which is
 * 90° at 0.5.
 */
package com.obvadex.blindbox.weiget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RotationYAnimation extends Animation {
        public int centerX;
        public int centerY;
        // 利用Camera来实现 3D 的视觉效果。
        public Camera camera = new Camera();

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        Matrix matrix = t.getMatrix();
        // Save and restore keep each frame's rotation from adding onto the next one on the shared
        // Camera.
        camera.save();
        camera.setLocation(0f, 0f, 180f);
        camera.rotateY(180f * interpolatedTime);
        camera.getMatrix(matrix);
        // Moves the center to the origin before the rotation and back after it, so the view pivots
        // on its center.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        this.centerX = width / 2;
        this.centerY = height / 2;

        setInterpolator(new DecelerateInterpolator());
    }
}
