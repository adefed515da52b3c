package com.telveren.ecar.sql.dao;

import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.sql.object.SyncState;
import com.telveren.ecar.sql.object.TableActivityManageColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and seeds rows of the activity manage table through the content provider; rows are keyed
 * by activity_name.
 */
public final class  ActivityManageDao {

    private Context context;

    public ActivityManageDao(Context context) {
        this.context = context;
    }

    /**
     * True when at least one row has this activity_name; the cursor is closed on both paths.
     */
    private boolean hasActivity(String text) {
        Cursor cursor = context.getContentResolver().query(
                ProviderUris.activityManageUri,
                TableActivityManageColumn.getColumnArray(), "activity_name=?",
                new String[]{text}, null);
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
        // Calling this again does no harm: a name already in the table is skipped, so stored rows
        // keep their values and only missing activities are added. A new activity can be added
        // here with the next number, 9, and it reaches existing tables on the next call.
        if (!hasActivity("ViolationActivity")) {
            // Each entry uses one number, 1 to 8 in this order, for count, offset and extra, and
            // every entry is marked read.
            SyncState syncState = new SyncState();
            syncState.setText("ViolationActivity");
            syncState.setCount(1);
            syncState.markRead();
            syncState.setLimit(1);
            syncState.setOffset(1);
            syncState.setExtra(1);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(syncState));
        }
        if (!hasActivity("SearchActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("SearchActivity");
            syncState.setCount(2);
            syncState.markRead();
            syncState.setLimit(1);
            syncState.setOffset(2);
            syncState.setExtra(2);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(syncState));
        }
        if (!hasActivity("IllegalAgentActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("IllegalAgentActivity");
            syncState.setCount(3);
            syncState.markRead();
            syncState.setLimit(1);
            syncState.setOffset(3);
            syncState.setExtra(3);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(syncState));
        }
        if (!hasActivity("DrivingAgentActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("DrivingAgentActivity");
            syncState.setCount(4);
            syncState.markRead();
            syncState.setLimit(1);
            syncState.setOffset(4);
            syncState.setExtra(4);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(syncState));
        }
        // From here on limit is 0; the first four entries use 1.
        if (!hasActivity("CustomerServiceActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("CustomerServiceActivity");
            syncState.setCount(5);
            syncState.markRead();
            syncState.setLimit(0);
            syncState.setOffset(5);
            syncState.setExtra(5);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(syncState));
        }
        if (!hasActivity("CarNewsInfoActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("CarNewsInfoActivity");
            syncState.setCount(6);
            syncState.markRead();
            syncState.setLimit(0);
            syncState.setOffset(6);
            syncState.setExtra(6);
            context.getContentResolver().insert(ProviderUris.activityManageUri, TableActivityManageColumn.getValues(syncState));
        }
        if (!hasActivity("SettingActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("SettingActivity");
            syncState.setCount(7);
            syncState.markRead();
            syncState.setLimit(0);
            syncState.setOffset(7);
            syncState.setExtra(7);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(syncState));
        }
        if (!hasActivity("AppRecommendActivity")) {
            SyncState syncState = new SyncState();
            syncState.setText("AppRecommendActivity");
            syncState.setCount(8);
            syncState.markRead();
            syncState.setLimit(0);
            syncState.setOffset(8);
            syncState.setExtra(8);
            context.getContentResolver().insert(ProviderUris.activityManageUri,
                    TableActivityManageColumn.getValues(syncState));
        }
    }

    /**
     * Returns one SyncState per enabled row (is_enabled "1"), reusing its fields: count carries
     * ICON and extra carries SWITCH_MARK. No sort order is given, so rows come in provider order;
     * with no enabled rows the list is empty.
     */
    public final List getIcons() {
        List list = new ArrayList();
        Cursor cursor = context.getContentResolver().query(
                ProviderUris.activityManageUri,
                new String[]{TableActivityManageColumn.ICON,
                        TableActivityManageColumn.SWITCH_MARK},
                "is_enabled=?",
                new String[]{"1"}, null);
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop does
        // not run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SyncState syncState = new SyncState();
            syncState.setCount(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.ICON)));
            syncState.setExtra(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.SWITCH_MARK)));
            list.add(syncState);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Same as getIcons, but only for rows that are both enabled and marked shortcut; here offset
     * carries SHORTCURS_ICON and extra carries SWITCH_MARK.
     */
    public final List getShortcutIcons() {
        List list = new ArrayList();
        Cursor cursor = context.getContentResolver().query(
                ProviderUris.activityManageUri,
                new String[]{TableActivityManageColumn.SHORTCURS_ICON,
                        TableActivityManageColumn.SWITCH_MARK},
                "is_enabled=? and is_shortcut=?",
                new String[]{"1", "1"},
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SyncState syncState = new SyncState();
            syncState.setOffset(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.SHORTCURS_ICON)));
            syncState.setExtra(cursor.getInt(cursor
                    .getColumnIndexOrThrow(TableActivityManageColumn.SWITCH_MARK)));
            list.add(syncState);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
