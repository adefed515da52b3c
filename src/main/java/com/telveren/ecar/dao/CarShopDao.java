package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.telveren.ecar.database.bean.CarProjectColumn;
import com.telveren.ecar.database.bean.CarShopAttrColumn;
import com.telveren.ecar.database.bean.CarShopAttrInfoColumn;
import com.telveren.ecar.database.bean.CarShopColumn;
import com.telveren.ecar.http.bean.CarProject;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.CarShopAttr;
import com.telveren.ecar.http.bean.CarShopAttrInfo;
import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shop records plus three child tables (attributes, attribute info, projects), all keyed by shop
 * id. SHOP_ID selections are built by concatenating an int, so the value needs no quoting.
 */
public final class CarShopDao {
	private ContentResolver resolver;

	public CarShopDao(Context context) {
		this.resolver = context.getContentResolver();
	}

	/**
	 * Returns null, not an empty list, when the cursor is null or holds no rows. Otherwise it
	 * returns every shop with its attributes and projects.
	 */
	public final List<CarShop> getAll() {
		ArrayList<CarShop> localArrayList1 = new ArrayList<CarShop>();
		ContentResolver localContentResolver1 = this.resolver;
		Uri localUri1 = ProviderUris.carShopUri;
		String[] arrayOfString1 = CarShopColumn
				.getColumnArray();
		Cursor localCursor1 = localContentResolver1.query(
				localUri1, arrayOfString1, null, null,
				null);
		if ((localCursor1 == null)
				|| (localCursor1.getCount() == 0)) {
			if (localCursor1 != null)
				localCursor1.close();
			return null;
		}
		localCursor1.moveToFirst();
		while (localCursor1.isAfterLast() == false) {
			CarShop localCarShop = new CarShop();
			String str2 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("address"));
			localCarShop.setAddress(str2);
			String str3 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("around_building"));
			localCarShop.setAround_building(str3);
			// shop_id is stored as text and parsed here. A null or non-numeric value throws
			// NumberFormatException and ends the whole listing.
			int shop_id = Integer.parseInt(localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("shop_id")));
			localCarShop.setCar_shop_id(shop_id);
			String str4 = localCursor1.getString(localCursor1
					.getColumnIndexOrThrow("shop_name"));
			localCarShop.setCar_shop_name(str4);
			String str5 = localCursor1.getString(localCursor1
					.getColumnIndexOrThrow("shop_type"));
			localCarShop.setCar_shop_type(str5);
			String str6 = localCursor1.getString(localCursor1
					.getColumnIndexOrThrow("shop_type_2"));
			localCarShop.setCar_shop_type_2(str6);
			String str7 = localCursor1.getString(localCursor1
					.getColumnIndexOrThrow("shop_type_3"));
			localCarShop.setCar_shop_type_3(str7);
			String str8 = localCursor1.getString(localCursor1
					.getColumnIndexOrThrow("shop_type_4"));
			localCarShop.setCar_shop_type_4(str8);
			int i1 = localCursor1.getInt(localCursor1
					.getColumnIndexOrThrow("distance"));
			localCarShop.setDistance(i1);
			String str9 = localCursor1.getString(localCursor1
					.getColumnIndexOrThrow("home_city"));
			localCarShop.setHome_city(str9);
			String str10 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("home_county"));
			localCarShop.setHome_county(str10);
			String str11 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("home_province"));
			localCarShop.setHome_province(str11);
			String str12 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("is_expired"));
			// A null is_expired is read as 0; any other value must parse as an int.
			localCarShop.setIs_expired(str12 == null ? 0
					: Integer.parseInt(str12));
			String str13 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("latitude"));
			// Latitude and longitude must be whole-number text. A null or decimal value throws
			// NumberFormatException.
			localCarShop.setLatitude(Integer
					.parseInt(str13));
			String str14 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("longitude"));
			localCarShop.setLongitude(Integer
					.parseInt(str14));
			String str15 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("open_time"));
			localCarShop.setOpen_time(str15);
			String str16 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("phone"));
			localCarShop.setPhone(str16);
			String str17 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("shop_desc"));
			localCarShop.setShop_desc(str17);
			String str18 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow("tag"));
			localCarShop.setTag(str18);
			ContentResolver localContentResolver2 = this.resolver;
			Uri localUri2 = ProviderUris.carShopAttrUri;
			String[] arrayOfString2 = CarShopAttrColumn
					.getColumnArray();
			// Attribute rows are selected by the shop id just parsed from this row.
			String str19 = CarShopAttrColumn.SHOP_ID
					+ " = "
					+ localCarShop.getCar_shop_id();
			Cursor localCursor2 = localContentResolver2
					.query(localUri2, arrayOfString2,
							str19, null, null);
			// The loop runs getCount() times, so a shop with no attribute rows gets an empty
			// array, not null.
			localCursor2.moveToFirst();
			CarShopAttr[] arrayOfCarShopAttr = new CarShopAttr[localCursor2
					.getCount()];
			for (int i = 0; i < localCursor2.getCount(); i++) {
				CarShopAttr localCarShopAttr = new CarShopAttr();
				String str23 = localCursor2
						.getString(localCursor2
								.getColumnIndexOrThrow("type"));
				localCarShopAttr
						.setCar_shop_type(str23);
				ContentResolver localContentResolver4 = this.resolver;
				Uri localUri4 = ProviderUris.carShopAttrInfoUri;
				String[] arrayOfString4 = CarShopAttrInfoColumn
						.getColumnArray();
				String str24 = CarShopAttrInfoColumn.SHOP_ID
						+ " = "
						+ localCarShop.getCar_shop_id()
						+ " and " + CarShopAttrInfoColumn.TYPE + " = ?";
				Cursor localCursor4 = localContentResolver4
						.query(localUri4, arrayOfString4,
								str24, new String[] { String.valueOf(str23) }, null);
				localCursor4.moveToFirst();
				CarShopAttrInfo[] arrayOfCarShopAttrInfo = new CarShopAttrInfo[localCursor4
						.getCount()];
				for (int i2 = 0; i2 < localCursor4.getCount(); i2++) {
					CarShopAttrInfo localCarShopAttrInfo = new CarShopAttrInfo();
					String str25 = localCursor4
							.getString(localCursor4
									.getColumnIndexOrThrow("value"));
					localCarShopAttrInfo
							.setCar_shop_typeattr_name(localCursor4
									.getString(localCursor4
											.getColumnIndexOrThrow("name")));
					localCarShopAttrInfo
							.setCar_shop_typearrt_value(str25);
					arrayOfCarShopAttrInfo[i2] = localCarShopAttrInfo;
					localCursor4.moveToNext();
				}
				localCursor4.close();
				localCarShopAttr
						.setCar_shop_attr_info(arrayOfCarShopAttrInfo);
				arrayOfCarShopAttr[i] = localCarShopAttr;
				localCursor2.moveToNext();
			}
			localCarShop
					.setCar_shop_attr(arrayOfCarShopAttr);
			// Projects are read the same way: one entry per row, and zero rows give an empty
			// array.
			ContentResolver localContentResolver3 = this.resolver;
			Uri localUri3 = ProviderUris.carProjectUri;
			String[] arrayOfString3 = CarProjectColumn
					.getColumnArray();
			String str20 = CarProjectColumn.SHOP_ID
					+ " = "
					+ localCarShop.getCar_shop_id();
			Cursor localCursor3 = localContentResolver3
					.query(localUri3, arrayOfString3,
							str20, null, null);
			localCursor3.moveToFirst();
			CarProject[] arrayOfCarProject = new CarProject[localCursor3
					.getCount()];
			for (int j = 0; j < localCursor3.getCount(); j++) {
				String str21 = localCursor3
						.getString(localCursor3
								.getColumnIndexOrThrow("name"));
				String str1 = localCursor3
						.getString(localCursor3
								.getColumnIndexOrThrow("desc"));
				CarProject localCarProject = new CarProject();
				localCarProject.setProject_desc(str1);
				localCarProject.setProject_name(str21);
				arrayOfCarProject[j] = localCarProject;
				localCursor3.moveToNext();
			}
			localCarShop
					.setCar_project(arrayOfCarProject);
			// The attribute and project cursors are closed before the next shop.
			localCursor2.close();
			localCursor3.close();
			localArrayList1.add(localCarShop);
			localCursor1.moveToNext();
		}
		localCursor1.close();
		// No sort order is passed to the query, so the result is the reverse of the provider's
		// default row order.
		Collections.reverse(localArrayList1);
		return localArrayList1;
	}

	/**
	 * Removes the shop row and its rows in all three child tables for the same id.
	 */
	public final void deleteByShopId(int shopId) {
		// These are four separate deletes with nothing grouping them. If a later one throws, the
		// earlier deletes stay applied.
		this.resolver.delete(ProviderUris.carShopUri, CarShopColumn.SHOP_ID + " = "
				+ shopId, null);
		this.resolver.delete(ProviderUris.carShopAttrUri, CarShopAttrColumn.SHOP_ID + " = "
				+ shopId, null);
		this.resolver.delete(ProviderUris.carShopAttrInfoUri, CarShopAttrInfoColumn.SHOP_ID + " = "
				+ shopId, null);
		this.resolver.delete(ProviderUris.carProjectUri, CarProjectColumn.SHOP_ID + " = "
				+ shopId, null);
	}

	/**
	 * Inserts the shop row, then each attribute, each attribute's info rows and each project, all
	 * keyed by the shop id.
	 */
	public final void save(CarShop carShop) {
		this.resolver.insert(ProviderUris.carShopUri,
				CarShopColumn.getValues(carShop));
		CarShopAttr[] arrayOfCarShopAttr = carShop
				.getCar_shop_attr();
		CarProject[] arrayOfCarProject = carShop
				.getCar_project();
		// A null attribute array or project array is skipped. A null info array skips only that
		// attribute's info rows.
		if (arrayOfCarShopAttr != null) {
			int i1 = arrayOfCarShopAttr.length;
			for (int k = 0; k < i1; k++) {
				CarShopAttr localCarShopAttr = arrayOfCarShopAttr[k];
				// The shop id is unboxed here, so a null id throws NullPointerException once the
				// shop has attributes or projects. The shop row itself is already inserted by
				// then.
				this.resolver.insert(ProviderUris.carShopAttrUri,
						CarShopAttrColumn.getValues(carShop.getCar_shop_id().intValue(), localCarShopAttr));
				CarShopAttrInfo[] arrayOfCarShopAttrInfo = localCarShopAttr
						.getCar_shop_attr_info();
				if (arrayOfCarShopAttrInfo != null) {
					int m = arrayOfCarShopAttrInfo.length;
					for (int i = 0; i < m; i++) {
						CarShopAttrInfo localCarShopAttrInfo = arrayOfCarShopAttrInfo[i];
						// Each info row also stores its parent attribute's type next to the shop
						// id.
						this.resolver.insert(ProviderUris.carShopAttrInfoUri,
								CarShopAttrInfoColumn.getValues(carShop.getCar_shop_id().intValue(),
										localCarShopAttr.getCar_shop_type(), localCarShopAttrInfo));
					}
				}
			}
		}
		if (arrayOfCarProject != null) {
			int i3 = arrayOfCarProject.length;
			for (int i2 = 0; i2 < i3; i2++) {
				CarProject localCarProject = arrayOfCarProject[i2];
				this.resolver.insert(ProviderUris.carProjectUri,
						CarProjectColumn.getValues(carShop.getCar_shop_id().intValue(), localCarProject));
			}
		}
	}

	/**
	 * Returns null when no shop row matches; otherwise it builds the shop from the first matching
	 * row.
	 */
	public final CarShop findById(int shopId) {
		CarShop localCarShop = null;
		ContentResolver localContentResolver1 = this.resolver;
		Uri localUri1 = ProviderUris.carShopUri;
		String[] arrayOfString1 = CarShopColumn
				.getColumnArray();
		String str1 = CarShopColumn.SHOP_ID + " = "
				+ shopId;
		Cursor localCursor1 = localContentResolver1.query(
				localUri1, arrayOfString1, str1, null,
				null);
		// A null cursor and an empty cursor both produce the null result.
		if ((localCursor1 == null)
				|| (localCursor1.getCount() == 0)) {
			if (localCursor1 != null)
				localCursor1.close();
			return localCarShop;
		}
		localCarShop = new CarShop();
		localCursor1.moveToFirst();
		String str2 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("address"));
		localCarShop.setAddress(str2);
		String str3 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("around_building"));
		localCarShop.setAround_building(str3);
		// The id comes from the argument, so shop_id text is not parsed here, unlike in getAll.
		localCarShop.setCar_shop_id(shopId);
		String str4 = localCursor1.getString(localCursor1
				.getColumnIndexOrThrow("shop_name"));
		localCarShop.setCar_shop_name(str4);
		String str5 = localCursor1.getString(localCursor1
				.getColumnIndexOrThrow("shop_type"));
		localCarShop.setCar_shop_type(str5);
		String str6 = localCursor1.getString(localCursor1
				.getColumnIndexOrThrow("shop_type_2"));
		localCarShop.setCar_shop_type_2(str6);
		String str7 = localCursor1.getString(localCursor1
				.getColumnIndexOrThrow("shop_type_3"));
		localCarShop.setCar_shop_type_3(str7);
		String str8 = localCursor1.getString(localCursor1
				.getColumnIndexOrThrow("shop_type_4"));
		localCarShop.setCar_shop_type_4(str8);
		int i1 = localCursor1.getInt(localCursor1
				.getColumnIndexOrThrow("distance"));
		localCarShop.setDistance(i1);
		String str9 = localCursor1.getString(localCursor1
				.getColumnIndexOrThrow("home_city"));
		localCarShop.setHome_city(str9);
		String str10 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("home_county"));
		localCarShop.setHome_county(str10);
		String str11 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("home_province"));
		localCarShop.setHome_province(str11);
		String str12 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("is_expired"));
		// A null is_expired is read as 0, the same rule as getAll.
		localCarShop.setIs_expired(str12 == null ? 0
				: Integer.parseInt(str12));
		String str13 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("latitude"));
		// Latitude and longitude must parse as ints, or NumberFormatException is thrown.
		localCarShop.setLatitude(Integer
				.parseInt(str13));
		String str14 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("longitude"));
		localCarShop.setLongitude(Integer
				.parseInt(str14));
		String str15 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("open_time"));
		localCarShop.setOpen_time(str15);
		String str16 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("phone"));
		localCarShop.setPhone(str16);
		String str17 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("shop_desc"));
		localCarShop.setShop_desc(str17);
		String str18 = localCursor1
				.getString(localCursor1
						.getColumnIndexOrThrow("tag"));
		localCarShop.setTag(str18);
		ContentResolver localContentResolver2 = this.resolver;
		Uri localUri2 = ProviderUris.carShopAttrUri;
		String[] arrayOfString2 = CarShopAttrColumn
				.getColumnArray();
		String str19 = CarShopAttrColumn.SHOP_ID
				+ " = " + shopId;
		Cursor localCursor2 = localContentResolver2
				.query(localUri2, arrayOfString2,
						str19, null, null);
		localCursor2.moveToFirst();
		CarShopAttr[] arrayOfCarShopAttr = new CarShopAttr[localCursor2
				.getCount()];
		// One attribute per row; with zero rows the shop gets an empty attribute array.
		for (int i = 0; i < localCursor2.getCount(); i++) {
			CarShopAttr localCarShopAttr = new CarShopAttr();
			String str22 = localCursor2
					.getString(localCursor2
							.getColumnIndexOrThrow("type"));
			localCarShopAttr.setCar_shop_type(str22);
			ContentResolver localContentResolver4 = this.resolver;
			Uri localUri4 = ProviderUris.carShopAttrInfoUri;
			String[] arrayOfString3 = CarShopAttrInfoColumn
					.getColumnArray();
			String str28 = CarShopAttrInfoColumn.SHOP_ID
					+ " = " + shopId + " and "
					+ CarShopAttrInfoColumn.TYPE + " = ?";
			Cursor localCursor4 = localContentResolver4.query(
					localUri4, arrayOfString3, str28,
					new String[] { String.valueOf(str22) }, null);
			localCursor4.moveToFirst();
			CarShopAttrInfo[] arrayOfCarShopAttrInfo = new CarShopAttrInfo[localCursor4
					.getCount()];
			for (int i3 = 0; i3 < localCursor4.getCount(); i3++) {
				CarShopAttrInfo localCarShopAttrInfo1 = new CarShopAttrInfo();
				String str24 = localCursor4
						.getString(localCursor4
								.getColumnIndexOrThrow("value"));
				localCarShopAttrInfo1.setCar_shop_typeattr_name(localCursor4
						.getString(localCursor4
								.getColumnIndexOrThrow("name")));
				localCarShopAttrInfo1.setCar_shop_typearrt_value(str24);
				arrayOfCarShopAttrInfo[i3] = localCarShopAttrInfo1;
				localCursor4.moveToNext();
			}
			localCursor4.close();
			localCarShopAttr.setCar_shop_attr_info(arrayOfCarShopAttrInfo);
			arrayOfCarShopAttr[i] = localCarShopAttr;
			localCursor2.moveToNext();
		}
		localCarShop.setCar_shop_attr(arrayOfCarShopAttr);
		ContentResolver localContentResolver3 = this.resolver;
		Uri localUri3 = ProviderUris.carProjectUri;
		String[] arrayOfString4 = CarProjectColumn
				.getColumnArray();
		String str23 = CarProjectColumn.SHOP_ID + " = "
				+ shopId;
		Cursor localCursor3 = localContentResolver3.query(
				localUri3, arrayOfString4, str23,
				null, null);
		// One project per row; with zero rows the shop gets an empty project array.
		localCursor3.moveToFirst();
		CarProject[] arrayOfCarProject = new CarProject[localCursor3
				.getCount()];
		for (int i2 = 0; i2 < localCursor3.getCount(); i2++) {
			String str20 = localCursor3
					.getString(localCursor3
							.getColumnIndexOrThrow("name"));
			String str21 = localCursor3
					.getString(localCursor3
							.getColumnIndexOrThrow("desc"));
			CarProject localCarProject1 = new CarProject();
			localCarProject1.setProject_desc(str21);
			localCarProject1.setProject_name(str20);
			arrayOfCarProject[i2] = localCarProject1;
			localCursor3.moveToNext();
		}
		localCarShop.setCar_project(arrayOfCarProject);
		// The shop, attribute and project cursors are closed only after every field has been read.
		localCursor1.close();
		localCursor2.close();
		localCursor3.close();
		return localCarShop;
	}
}
