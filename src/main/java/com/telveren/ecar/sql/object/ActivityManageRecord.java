package com.telveren.ecar.sql.object;

/**
 * isEnabled has no setter; it starts at 0 and markEnabled() is the only way to change it.
 */
public final class ActivityManageRecord {

	private String activityName;
	private int icon;
	private int shortcutsIcon;
	private int isEnabled;
	private int isShortcut;
	private int switchMark;

	public final String getActivityName() {
		return this.activityName;
	}

	public final void setIcon(int icon) {
		this.icon = icon;
	}

	public final void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public final int getIcon() {
		return this.icon;
	}

	public final void setShortcutsIcon(int shortcutsIcon) {
		this.shortcutsIcon = shortcutsIcon;
	}

	public final int getShortcutsIcon() {
		return this.shortcutsIcon;
	}

	public final void setIsShortcut(int isShortcut) {
		this.isShortcut = isShortcut;
	}

	public final int getIsEnabled() {
		return this.isEnabled;
	}

	public final void setSwitchMark(int switchMark) {
		this.switchMark = switchMark;
	}

	/**
	 * Sets isEnabled to 1, and nothing sets it back to 0.
	 */
	public final void markEnabled() {
		this.isEnabled = 1;
	}

	public final int getIsShortcut() {
		return isShortcut;
	}

	public final int getSwitchMark() {
		return switchMark;
	}
}
