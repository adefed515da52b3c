package com.telveren.ecar.intent.bean;

/**
 * 软件更新下载信息
 */
public final class DownloadInfoBean {

	/**
	 * 安装包大小（字节），由启动检查写入
	 */
	public static int fileSize;
}
