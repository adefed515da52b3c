/*
 * Seeds and reads a content-provider table of activity entries, each with an icon, shortcut icon,
 * switch mark, enabled flag and shortcut flag. initDefaults looks up each of eight activity names
 * and inserts only those not yet stored, so calling it again adds no duplicates of existing names.
 * getIcons and getShortcutIcons query enabled rows, or enabled shortcut rows. They return
 * ActivityManageRecord objects with only two fields read from the cursor. All access goes through
 * the ContentResolver of the Context given at construction.
 */
package com.telveren.ecar.sql.dao;

import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.sql.object.ActivityManageRecord;
import com.telveren.ecar.sql.object.TableActivityManageColumn;

import java.util.ArrayList;
import java.util.List;

public final class  ActivityManageDao {

    /**
     * This is used only for its ContentResolver.
     */
    private Context context;

    public ActivityManageDao(Context context) {
        this.context = context;
    }

    /**
     * Returns true when one or more rows have this activity_name. The full column array is
     * projected, but only the row count is read.
     */
    private boolean hasActivity(String activityName) {
        Cursor cursor = context.getContentResolver().query(
                ProviderUris.activityManageUri,
                TableActivityManageColumn.getColumnArray(), "activity_name=?",
                new String[]{activityName}, null);
        // The cursor is closed on both branches before returning, so no query leaves it open.
        int size = cursor.getCount();
        if (0 == size) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

    // Inserts the default entries for every activity that is not stored yet
    public final void initDefaults() {
        // Each check runs its own query, so on an empty table a call makes eight queries and eight
        // inserts.
        if (!hasActivity("ViolationActivity")) {
            // Each entry uses one number, 1 to 8 in this order, for icon, shortcutsIcon
            // and switchMark, and every entry is marked enabled.
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("ViolationActivity");
            record.setIcon(1);
            record.markEnabled();
            record.setIsShortcut(1);
            record.setShortcutsIcon(1);
            record.setSwitchMark(1);
            // The Uri returned by insert is not used, so a failed insert is not reported to the
            // caller.
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(record));
        }
        if (!hasActivity("SearchActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("SearchActivity");
            record.setIcon(2);
            record.markEnabled();
            record.setIsShortcut(1);
            record.setShortcutsIcon(2);
            record.setSwitchMark(2);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(record));
        }
        if (!hasActivity("IllegalAgentActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("IllegalAgentActivity");
            record.setIcon(3);
            record.markEnabled();
            record.setIsShortcut(1);
            record.setShortcutsIcon(3);
            record.setSwitchMark(3);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(record));
        }
        if (!hasActivity("DrivingAgentActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("DrivingAgentActivity");
            record.setIcon(4);
            record.markEnabled();
            record.setIsShortcut(1);
            record.setShortcutsIcon(4);
            record.setSwitchMark(4);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(record));
        }
        // From here on isShortcut is 0; the first four entries use 1.
        if (!hasActivity("CustomerServiceActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("CustomerServiceActivity");
            record.setIcon(5);
            record.markEnabled();
            record.setIsShortcut(0);
            record.setShortcutsIcon(5);
            record.setSwitchMark(5);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(record));
        }
        if (!hasActivity("CarNewsInfoActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("CarNewsInfoActivity");
            record.setIcon(6);
            record.markEnabled();
            record.setIsShortcut(0);
            record.setShortcutsIcon(6);
            record.setSwitchMark(6);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(record));
        }
        if (!hasActivity("SettingActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("SettingActivity");
            record.setIcon(7);
            record.markEnabled();
            record.setIsShortcut(0);
            record.setShortcutsIcon(7);
            record.setSwitchMark(7);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(record));
        }
        if (!hasActivity("AppRecommendActivity")) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setActivityName("AppRecommendActivity");
            record.setIcon(8);
            record.markEnabled();
            record.setIsShortcut(0);
            record.setShortcutsIcon(8);
            record.setSwitchMark(8);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(record));
        }
    }

    /**
     * Returns one ActivityManageRecord per enabled row (is_enabled "1"), with only its icon and
     * switchMark set. No sort order is given, so rows come in provider order;
     * with no enabled rows the list is empty.
     */
    public final List getIcons() {
        // This is a raw List of ActivityManageRecord.
        List list = new ArrayList();
        Cursor cursor = context.getContentResolver().query(
                ProviderUris.activityManageUri,
                new String[]{TableActivityManageColumn.ICON,
                        TableActivityManageColumn.SWITCH_MARK},
                "is_enabled=?",
                new String[]{"1"}, null);
        // On an empty result the cursor is already past the last row after moveToFirst, so the
        // loop is skipped and the empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ActivityManageRecord record = new ActivityManageRecord();
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
            // projection, so the projection and these lookups must change together.
            record.setIcon(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.ICON)));
            record.setSwitchMark(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.SWITCH_MARK)));
            // Fields other than icon and switchMark are not read from the cursor for this record.
            list.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Same as getIcons, but only for rows that are both enabled and marked shortcut; here
     * shortcutsIcon and switchMark are set.
     */
    public final List getShortcutIcons() {
        List list = new ArrayList();
        // With only the rows from initDefaults, this query matches the four entries whose
        // isShortcut is 1, as long as they stay enabled.
        Cursor cursor = context.getContentResolver().query(
                ProviderUris.activityManageUri,
                new String[]{TableActivityManageColumn.SHORTCURS_ICON,
                        TableActivityManageColumn.SWITCH_MARK},
                "is_enabled=? and is_shortcut=?",
                new String[]{"1", "1"},
                null);
        cursor.moveToFirst();
        // The empty-result behaviour is the same as in getIcons, so no matching rows give an empty
        // list.
        while (!cursor.isAfterLast()) {
            ActivityManageRecord record = new ActivityManageRecord();
            record.setShortcutsIcon(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.SHORTCURS_ICON)));
            // The icon field is not set here; callers must read shortcutsIcon instead.
            record.setSwitchMark(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.SWITCH_MARK)));
            list.add(record);
            cursor.moveToNext();
        }
        // The cursor is closed only after the loop ends, so an exception inside the loop leaves it
        // open.
        cursor.close();
        return list;
    }
}
