/*
 * Checks a response header and either returns normally or throws a BaseHttpException that carries
 * the message for the failure.
 */
package com.telveren.ecar.common;

import android.util.Log;

import com.telveren.ecar.http.BaseHttpException;
import com.telveren.ecar.http.bean.ResponseHeader;

public final class ResponseChecker {

	/**
	 * 响应头检测与解析，出错时直接抛异常
	 * 
	 * @param header
	 *            ResponseHeader
	 */
	public static void checkResponseHeader(ResponseHeader header) {
		// A missing header or result counts as a connection failure.
		if (null == header || null == header.getResult()) {

			throw new BaseHttpException("网络连接失败！");
		} else if (header.getResult() != 0) {
			String message = null;
			if (header.getResult() != 0) {
				if (null == header.getResp_info()
						|| header.getResp_info().length == 0) {
					Log.e("base", "返回Resp_info数据节点为空");
					message = header.getMessage();
				} else {
					// Only the first Resp_info entry's message is used. A result of 0 returns
					// without throwing.
					message = header.getResp_info()[0].getR_mesg();
				}
			}
			throw new BaseHttpException(message);
		}
	}
}
