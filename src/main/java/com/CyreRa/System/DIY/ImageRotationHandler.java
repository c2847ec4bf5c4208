/*
 * Runs the rotation of MyImageView as a chain of messages to owner.rotateHandler, keeping the
 * current angle in degree between them. What 1 starts at 0 and hands off to 2, which raises the
 * angle by 2 per message up to owner.getDegree(). What 6 starts at that angle and hands off to 3,
 * which lowers it by 2 down to 0, then calls doneListener unless the user is touching. horizontal
 * decides which rotate argument carries the angle.
 */
package com.CyreRa.System.DIY;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

class ImageRotationHandler extends Handler {
	private final MyImageView owner;
	private Matrix matrix;
	private float degree = 0f;

	ImageRotationHandler(MyImageView which) {
		matrix = new Matrix();
		degree = 0f;
		owner = which;
	}

	public void handleMessage(Message m) {
		try {
			super.handleMessage(m);
			float degree1, degree2;
			matrix.set(owner.getImageMatrix());
			switch (m.what) {

			// 从0开始向目标角度旋转
			case 1:
				degree = 0;
				degree1 = owner.horizontal ? degree : 0;
				degree2 = owner.horizontal ? 0 : degree;
				owner.rotate(matrix, degree1, degree2);
				owner.rotateHandler.sendEmptyMessage(2);
				break;

			// 从目标角度开始转回0
			case 6:
				degree = owner.getDegree();
				degree1 = owner.horizontal ? degree : 0;
				degree2 = owner.horizontal ? 0 : degree;
				owner.rotate(matrix, degree1, degree2);
				owner.rotateHandler.sendEmptyMessage(3);
				break;

			case 2:
				degree1 = owner.horizontal ? degree : 0;
				degree2 = owner.horizontal ? 0 : degree;
				owner.rotate(matrix, degree1, degree2);
				// Compared before the increment, so the last angle passed can overshoot: a target
				// of 5 passes 0, 0, 2, 4, 6.
				if (degree < owner.getDegree()) {
					owner.rotateHandler.sendEmptyMessage(2);
				} else {
					owner.animationDone = true;
				}
				degree += 1;
				degree += 1;
				break;

			case 3:
				degree1 = owner.horizontal ? degree : 0;
				degree2 = owner.horizontal ? 0 : degree;
				owner.rotate(matrix, degree1, degree2);
				if (degree > 0) {
					owner.rotateHandler
							.sendEmptyMessage(3);
				} else {
					owner.animationDone = true;
					if (!owner.touching && owner.doneListener != null)
						owner.doneListener.onDone();
				}
				degree -= 1;
				degree -= 1;
				break;
			}
		} catch (Exception e) {

		}
	}

}
