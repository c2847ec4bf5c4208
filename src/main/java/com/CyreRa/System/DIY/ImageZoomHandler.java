/*
 * Runs the zoom of MyImageView as four equal multiplicative steps sent through owner.zoomHandler.
 * What 1 starts a zoom in, what 6 a zoom out, and each then chains what 2 for the remaining steps.
 * animationDone is false while a run is in progress and true once it ends, when doneListener is
 * called unless the user is touching.
 */
package com.CyreRa.System.DIY;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

class ImageZoomHandler extends Handler {
	private final MyImageView owner;
	private Matrix mScaleMatrix = new Matrix();
	int mNextStep = 0;
    private float mScaleRate;

	ImageZoomHandler(MyImageView which) {
		owner = which;
	}

	@Override
    public void handleMessage(Message m) {
        try {
        	
            super.handleMessage(m);
            // Each message starts from a copy of the current image matrix of the view.
            mScaleMatrix.set(owner.getImageMatrix());
            switch (m.what) {
            // 放大
            case 1:
                if (owner.animationDone) {
                    owner.animationDone = false;
                    mNextStep = 0;
                    // A zoom-in request that arrives while busy is dropped. The fourth root is
                    // applied once here and three more times in case 2, while mNextStep runs 0 to
                    // 2. Scale 16 gives a rate of 2.
                    mScaleRate = (float) Math.sqrt(Math.sqrt(owner.scale));
                    owner.zoom(mScaleMatrix, mScaleRate);
                    owner.zoomHandler.sendEmptyMessage(2);
                }
                break;

            // 逐步缩放
            case 2:
            	owner.zoom(mScaleMatrix, mScaleRate);
                if (mNextStep < 2) {
                	owner.zoomHandler.sendEmptyMessage(2);
                } else {
                	owner.animationDone = true;
                    if (!owner.touching && owner.doneListener != null)
                    	owner.doneListener.onDone();
                }
                mNextStep ++;
                break;

            // 缩小，上一次动画未结束时稍后重试
            case 6:
            	// Reposts itself until the running animation ends, so a zoom-out is queued rather
            	// than dropped.
            	if(!owner.animationDone) {
            		owner.zoomHandler.sendEmptyMessage(6);
            		break;
            	}
                owner.animationDone = false;
                mNextStep = 0;
                // The reciprocal undoes a zoom-in: scale 16 gives a rate of 0.5 per step, which is
                // 1/16 after four steps.
                mScaleRate = (float) Math.sqrt(Math.sqrt(1.0f / owner.scale));
                owner.zoom(mScaleMatrix, mScaleRate);
                owner.zoomHandler.sendEmptyMessage(2);
                break;
            }
        } catch (Exception e) {

        }
    }

}
