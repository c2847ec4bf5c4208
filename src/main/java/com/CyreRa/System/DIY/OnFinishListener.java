/*
 * Declares a single no-argument callback method, onFinish, for listener implementations.
 */
package com.CyreRa.System.DIY;

public interface OnFinishListener {

	/**
	 * 执行完毕时回调
	 */
	public void onFinish();
}
