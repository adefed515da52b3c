/*
 * Builds two database directory paths once, when the class loads: one under external storage, and
 * one under the device data directory for this package.
 */
package com.telveren.ecar.config;

import android.os.Environment;

/**
 * 数据库存储路径
 *
 */
public final class DbPaths {
    public static final String EXTERNAL_DB_PATH =
            Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/ecar/data/database";
    public static final String INTERNAL_DB_PATH =
            Environment.getDataDirectory().getAbsolutePath() + "/data/com.telveren.ecar/data/database";
}
