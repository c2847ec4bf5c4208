package com.CyreRa.System.DIY;

/**
 * 自定义的动作执行完毕监听器
 * */

public interface OnDoneListener {

	/**
	 * 执行完毕时回调
	 */
	public void onDone();
}
