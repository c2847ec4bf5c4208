package com.CyreRa.System.DIY;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that ImageRotationHandler tilts and ImageZoomHandler scales, step by step, through
 * its image matrix. doneListener is told when an animation back to rest ends while the view is
 * not being touched.
 */
public class MyImageView extends ImageView {

	// 倾斜的目标角度
	private static final float DEGREE = 10f;

	// true: the angle goes to rotate()'s first argument (about the y axis)
	boolean horizontal = false;
	boolean animationDone = true;
	boolean touching = false;
	// 按下时缩放的目标比例
	float scale = 0.95f;

	Handler rotateHandler = new ImageRotationHandler(this);
	Handler zoomHandler = new ImageZoomHandler(this);
	OnDoneListener doneListener;

	private Camera camera = new Camera();
	// Matrix before the tilt, so each step tilts from rest instead of from the previous step
	private Matrix restMatrix;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	float getDegree() {
		return DEGREE;
	}

	/**
	 * Shows the image tilted by degreeY about the vertical axis and degreeX about the horizontal
	 * axis, around the view's centre. Angles of 0 bring it back to rest.
	 */
	void rotate(Matrix matrix, float degreeY, float degreeX) {
		if (restMatrix == null) {
			restMatrix = new Matrix(matrix);
		}
		Matrix tilt = new Matrix();
		camera.save();
		camera.rotateY(degreeY);
		camera.rotateX(degreeX);
		camera.getMatrix(tilt);
		camera.restore();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		tilt.preTranslate(-centerX, -centerY);
		tilt.postTranslate(centerX, centerY);
		Matrix result = new Matrix(restMatrix);
		result.postConcat(tilt);
		setImageMatrix(result);
		if (degreeY == 0 && degreeX == 0) {
			restMatrix = null;
		}
	}

	/**
	 * Scales the given matrix by rate around the view's centre and shows it.
	 */
	void zoom(Matrix matrix, float rate) {
		matrix.postScale(rate, rate, getWidth() / 2f, getHeight() / 2f);
		setImageMatrix(matrix);
	}
}
