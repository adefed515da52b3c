/*
 * Names the columns of the activity_manage table and turns an ActivityManageRecord into
 * ContentValues for the providers' insert and update.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableActivityManageColumn implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static String ACTIVITY_NAME="activity_name";
	public static String ICON="icon";
	public static String SHORTCURS_ICON="shortcuts_icon";
	public static String IS_ENABLED="is_enabled";
	public static String IS_SHORTCUT="is_shortcut";
	public static String SWITCH_MARK="switch_mark";
	
	
	public static String[] getColumnArray(){
		// No _id is listed, so an insert leaves id assignment to SQLite; as a projection, index 0
		// is activity_name and index 5 is switch_mark.
		String[] columns={
		ACTIVITY_NAME,ICON,SHORTCURS_ICON,IS_ENABLED,IS_SHORTCUT,SWITCH_MARK};
		return columns;
	}

	public static ContentValues getValues(ActivityManageRecord record ) {
		ContentValues values = new ContentValues();
		values.put(ACTIVITY_NAME, record.getActivityName());
		values.put(ICON, record.getIcon());
		values.put(SHORTCURS_ICON, record.getShortcutsIcon());
		values.put(IS_ENABLED, record.getIsEnabled());
		values.put(IS_SHORTCUT, record.getIsShortcut());
		values.put(SWITCH_MARK, record.getSwitchMark());
		return values;
	}

}
