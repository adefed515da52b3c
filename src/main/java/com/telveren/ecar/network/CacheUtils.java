/*
 * Deletes a directory tree, clearing files and subdirectories depth first before removing the
 * directory itself.
 */
package com.telveren.ecar.network;

import java.io.File;

public final class CacheUtils {
	/**
	 * Returns false when the path is missing or is a plain file. Failures on children are ignored,
	 * but they leave the directory non-empty, so its own delete then fails and false is returned.
	 */
	public static boolean deleteDirectory(final String filePath) {
		boolean flag = false;
		File dirFile = new File(filePath);
		if (dirFile.exists() && dirFile.isDirectory()) {
			String[] fileList = dirFile.list();
			for (int index = 0; index < fileList.length; index++) {
				File tmpFile = new File(filePath + File.separator
						+ fileList[index]);
				if (tmpFile.isFile()) {
					tmpFile.delete();
				} else if (tmpFile.isDirectory()) {
					deleteDirectory(filePath + File.separator
							+ fileList[index]);
				}
			}
			flag = dirFile.delete();
		}
		return flag;
	}
}
