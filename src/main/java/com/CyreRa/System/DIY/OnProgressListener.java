package com.CyreRa.System.DIY;

/**
 * Progress arrives as a whole-number percentage, so fractions of a percent are lost.
 */
public interface OnProgressListener {
	/**
	 * 进度回调
	 * @param percents 完成的百分比
	 */
	public void onProgress(int percents);
}
