/*
 * Writes and checks per-ad status rows through the provider at adPushUri: saveStatus inserts the
 * KeyWeight's key id as ad_id and its weight as status, and hasStatus reports whether any row
 * holds a given ad id.
 */
package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.database.bean.KeyWeight;
import com.telveren.ecar.config.ProviderUris;

public final class AdStatusDao {
	private ContentResolver resolver;

	public AdStatusDao(Context context) {
		this.resolver = context.getContentResolver();
	}

	public final void saveStatus(KeyWeight status) {
		ContentValues values = new ContentValues();
		values.put("ad_id",
				status.getKeyId());
		values.put("status",
				status.getWeight());
		this.resolver
				.insert(ProviderUris.adPushUri, values);
	}

	public final boolean hasStatus(Long adId) {
		Cursor cursor = this.resolver.query(
				ProviderUris.adPushUri, new String[] {
						"ad_id", "status" }, "ad_id = "
						+ adId, null, null);
		// Any match counts, including duplicate rows left by repeated saves.
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		}
		cursor.close();
		return false;
	}
}
