package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.telveren.ecar.database.bean.KeyWeight;
import com.telveren.ecar.config.ProviderUris;

/**
 * Reads and writes ad status rows through the provider at ProviderUris.adPushUri.
 */
public final class AdStatusDao {
	private ContentResolver resolver;

	public AdStatusDao(Context paramContext) {
		this.resolver = paramContext.getContentResolver();
	}

	/**
	 * Each call inserts a row, storing keyId as ad_id and weight as status; it never issues an
	 * update.
	 */
	public final void saveStatus(KeyWeight paramKeyWeight) {
		ContentResolver localContentResolver = this.resolver;
		Uri localUri = ProviderUris.adPushUri;
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("ad_id",
				paramKeyWeight.getKeyId());
		localContentValues.put("status",
				paramKeyWeight.getWeight());
		localContentResolver
				.insert(localUri, localContentValues);
	}

	/**
	 * True when at least one row has this ad_id. The id is concatenated into the selection, not
	 * bound as an argument.
	 */
	public final boolean hasStatus(Long paramLong) {
		Cursor localCursor = this.resolver.query(
				ProviderUris.adPushUri, new String[] {
						"ad_id", "status" }, "ad_id = "
						+ paramLong, null, null);
		// The cursor is closed on both the true and false paths.
		if (localCursor.getCount() > 0) {
			localCursor.close();
			return true;
		}
		localCursor.close();
		return false;
	}
}
