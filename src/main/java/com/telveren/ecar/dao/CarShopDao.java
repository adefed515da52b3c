/*
 * Stores and rebuilds car shops across four content-provider tables linked by shop id: the shop
 * row, attribute rows per shop, attribute-info rows per shop and attribute type, and project rows
 * per shop. save writes them top-down, deleteByShopId clears all four, and getAll and findById
 * read a shop row and then issue nested queries to rebuild its CarShopAttr array, each attribute's
 * CarShopAttrInfo array and the CarProject array. Several numeric columns are read as text and
 * parsed with Integer.parseInt.
 */
package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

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
 * Keeps only the ContentResolver; every method reads or writes the provider directly with no
 * caching.
 */
public final class CarShopDao {
	private ContentResolver resolver;

	public CarShopDao(Context context) {
		this.resolver = context.getContentResolver();
	}

	/**
	 * Returns null, not an empty list, when there is no cursor or no shop rows, so callers must
	 * check for null. Otherwise each shop needs one attribute query, one info query per attribute
	 * and one project query: a shop with two attributes costs four queries beyond the shop cursor.
	 */
	public final List<CarShop> getAll() {
		ArrayList<CarShop> shops = new ArrayList<CarShop>();
		String[] shopProjection = CarShopColumn
				.getColumnArray();
		Cursor shopCursor = this.resolver.query(
				ProviderUris.carShopUri, shopProjection, null, null,
				null);
		if ((shopCursor == null)
				|| (shopCursor.getCount() == 0)) {
			// The cursor is closed here because the early return skips the close at the end.
			if (shopCursor != null)
				shopCursor.close();
			return null;
		}
		shopCursor.moveToFirst();
		while (shopCursor.isAfterLast() == false) {
			CarShop shop = new CarShop();
			shop.setAddress(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("address")));
			shop.setAround_building(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("around_building")));
			// shop_id, latitude and longitude are read as strings and parsed, so each must hold
			// integer text; a null or non-numeric value throws NumberFormatException out of the
			// whole call.
			shop.setCar_shop_id(Integer.parseInt(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_id"))));
			shop.setCar_shop_name(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_name")));
			shop.setCar_shop_type(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_type")));
			shop.setCar_shop_type_2(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_type_2")));
			shop.setCar_shop_type_3(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_type_3")));
			shop.setCar_shop_type_4(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_type_4")));
			// distance is read with getInt directly, unlike the parsed id and coordinates.
			shop.setDistance(shopCursor.getInt(shopCursor
					.getColumnIndexOrThrow("distance")));
			shop.setHome_city(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("home_city")));
			shop.setHome_county(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("home_county")));
			shop.setHome_province(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("home_province")));
			// is_expired is the one parsed column with a null default: null becomes 0, while "1"
			// becomes 1.
			String isExpired = shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("is_expired"));
			shop.setIs_expired(isExpired == null ? 0
					: Integer.parseInt(isExpired));
			shop.setLatitude(Integer.parseInt(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("latitude"))));
			shop.setLongitude(Integer.parseInt(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("longitude"))));
			shop.setOpen_time(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("open_time")));
			shop.setPhone(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("phone")));
			shop.setShop_desc(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("shop_desc")));
			shop.setTag(shopCursor.getString(shopCursor
					.getColumnIndexOrThrow("tag")));
			String[] attrProjection = CarShopAttrColumn
					.getColumnArray();
			// The int id is inlined into the selection, so no selection arguments are passed; for
			// id 42 the text is the SHOP_ID column name followed by " = 42".
			String attrSelection = CarShopAttrColumn.SHOP_ID
					+ " = "
					+ shop.getCar_shop_id();
			Cursor attrCursor = this.resolver
					.query(ProviderUris.carShopAttrUri, attrProjection,
							attrSelection, null, null);
			// Attribute rows are walked by index up to the count, so zero rows give a zero-length
			// array, never null.
			attrCursor.moveToFirst();
			CarShopAttr[] attrs = new CarShopAttr[attrCursor
					.getCount()];
			for (int i = 0; i < attrCursor.getCount(); i++) {
				CarShopAttr attr = new CarShopAttr();
				String attrType = attrCursor.getString(attrCursor
						.getColumnIndexOrThrow("type"));
				attr.setCar_shop_type(attrType);
				String[] attrInfoProjection = CarShopAttrInfoColumn
						.getColumnArray();
				// Info rows are matched on both shop id and attribute type, the type bound as a ?
				// argument; attributes sharing a type therefore receive the same info rows.
				String attrInfoSelection = CarShopAttrInfoColumn.SHOP_ID
						+ " = "
						+ shop.getCar_shop_id()
						+ " and " + CarShopAttrInfoColumn.TYPE + " = ?";
				Cursor attrInfoCursor = this.resolver
						.query(ProviderUris.carShopAttrInfoUri, attrInfoProjection,
								attrInfoSelection, new String[] { String.valueOf(attrType) }, null);
				attrInfoCursor.moveToFirst();
				CarShopAttrInfo[] attrInfos = new CarShopAttrInfo[attrInfoCursor
						.getCount()];
				for (int j = 0; j < attrInfoCursor.getCount(); j++) {
					CarShopAttrInfo attrInfo = new CarShopAttrInfo();
					String attrValue = attrInfoCursor.getString(attrInfoCursor
							.getColumnIndexOrThrow("value"));
					attrInfo.setCar_shop_typeattr_name(attrInfoCursor.getString(attrInfoCursor
							.getColumnIndexOrThrow("name")));
					attrInfo.setCar_shop_typearrt_value(attrValue);
					attrInfos[j] = attrInfo;
					attrInfoCursor.moveToNext();
				}
				// Each info cursor is closed inside the loop, before the next attribute opens its
				// own.
				attrInfoCursor.close();
				attr.setCar_shop_attr_info(attrInfos);
				attrs[i] = attr;
				attrCursor.moveToNext();
			}
			shop.setCar_shop_attr(attrs);
			String[] projectProjection = CarProjectColumn
					.getColumnArray();
			String projectSelection = CarProjectColumn.SHOP_ID
					+ " = "
					+ shop.getCar_shop_id();
			Cursor projectCursor = this.resolver
					.query(ProviderUris.carProjectUri, projectProjection,
							projectSelection, null, null);
			// Projects are read the same way; each row supplies a name and a desc column.
			projectCursor.moveToFirst();
			CarProject[] projects = new CarProject[projectCursor
					.getCount()];
			for (int i = 0; i < projectCursor.getCount(); i++) {
				String projectName = projectCursor.getString(projectCursor
						.getColumnIndexOrThrow("name"));
				String projectDesc = projectCursor.getString(projectCursor
						.getColumnIndexOrThrow("desc"));
				CarProject project = new CarProject();
				project.setProject_desc(projectDesc);
				project.setProject_name(projectName);
				projects[i] = project;
				projectCursor.moveToNext();
			}
			shop.setCar_project(projects);
			// The attribute and project cursors stay open until the shop is fully built, then are
			// closed before the next shop row.
			attrCursor.close();
			projectCursor.close();
			shops.add(shop);
			shopCursor.moveToNext();
		}
		shopCursor.close();
		// The list is reversed, so it runs opposite to the provider's default row order: rows A,
		// B, C come back as C, B, A.
		Collections.reverse(shops);
		return shops;
	}

	/**
	 * Deletes from the same four tables that save writes, each by shop id; save itself only
	 * inserts, so this is what clears a shop's earlier rows.
	 */
	public final void deleteByShopId(int shopId) {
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
	 * Writes the shop row first, then for each attribute its row followed by its info rows tagged
	 * with the shop id and that attribute's type, then the project rows. getCar_shop_id is unboxed
	 * with intValue, so the shop id must not be null.
	 */
	public final void save(CarShop carShop) {
		this.resolver.insert(ProviderUris.carShopUri,
				CarShopColumn.getValues(carShop));
		CarShopAttr[] attrs = carShop
				.getCar_shop_attr();
		CarProject[] projects = carShop
				.getCar_project();
		// Null attribute or project arrays are skipped, so a shop may be stored with no child
		// rows.
		if (attrs != null) {
			int attrCount = attrs.length;
			for (int i = 0; i < attrCount; i++) {
				CarShopAttr attr = attrs[i];
				this.resolver.insert(ProviderUris.carShopAttrUri,
						CarShopAttrColumn.getValues(carShop.getCar_shop_id().intValue(), attr));
				CarShopAttrInfo[] attrInfos = attr
						.getCar_shop_attr_info();
				// A null info array leaves the attribute row without info rows.
				if (attrInfos != null) {
					int attrInfoCount = attrInfos.length;
					for (int j = 0; j < attrInfoCount; j++) {
						CarShopAttrInfo attrInfo = attrInfos[j];
						this.resolver.insert(ProviderUris.carShopAttrInfoUri,
								CarShopAttrInfoColumn.getValues(carShop.getCar_shop_id().intValue(),
										attr.getCar_shop_type(), attrInfo));
					}
				}
			}
		}
		if (projects != null) {
			int projectCount = projects.length;
			for (int i = 0; i < projectCount; i++) {
				CarProject project = projects[i];
				this.resolver.insert(ProviderUris.carProjectUri,
						CarProjectColumn.getValues(carShop.getCar_shop_id().intValue(), project));
			}
		}
	}

	/**
	 * Returns null when the provider gives no cursor or no matching row. Otherwise it builds the
	 * shop as getAll does, reading only the first matching row, and loads attributes, their info
	 * and projects by the given id.
	 */
	public final CarShop findById(int shopId) {
		CarShop shop = null;
		String[] shopProjection = CarShopColumn
				.getColumnArray();
		String shopSelection = CarShopColumn.SHOP_ID + " = "
				+ shopId;
		Cursor shopCursor = this.resolver.query(
				ProviderUris.carShopUri, shopProjection, shopSelection, null,
				null);
		if ((shopCursor == null)
				|| (shopCursor.getCount() == 0)) {
			if (shopCursor != null)
				shopCursor.close();
			return shop;
		}
		shop = new CarShop();
		shopCursor.moveToFirst();
		shop.setAddress(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("address")));
		shop.setAround_building(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("around_building")));
		// The id comes from the argument rather than the shop_id column, so no parse happens for
		// it here; latitude and longitude are still parsed.
		shop.setCar_shop_id(shopId);
		shop.setCar_shop_name(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("shop_name")));
		shop.setCar_shop_type(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("shop_type")));
		shop.setCar_shop_type_2(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("shop_type_2")));
		shop.setCar_shop_type_3(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("shop_type_3")));
		shop.setCar_shop_type_4(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("shop_type_4")));
		shop.setDistance(shopCursor.getInt(shopCursor
				.getColumnIndexOrThrow("distance")));
		shop.setHome_city(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("home_city")));
		shop.setHome_county(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("home_county")));
		shop.setHome_province(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("home_province")));
		String isExpired = shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("is_expired"));
		// Null is_expired becomes 0 here as in getAll.
		shop.setIs_expired(isExpired == null ? 0
				: Integer.parseInt(isExpired));
		shop.setLatitude(Integer.parseInt(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("latitude"))));
		shop.setLongitude(Integer.parseInt(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("longitude"))));
		shop.setOpen_time(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("open_time")));
		shop.setPhone(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("phone")));
		shop.setShop_desc(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("shop_desc")));
		shop.setTag(shopCursor.getString(shopCursor
				.getColumnIndexOrThrow("tag")));
		String[] attrProjection = CarShopAttrColumn
				.getColumnArray();
		String attrSelection = CarShopAttrColumn.SHOP_ID
				+ " = " + shopId;
		Cursor attrCursor = this.resolver
				.query(ProviderUris.carShopAttrUri, attrProjection,
						attrSelection, null, null);
		attrCursor.moveToFirst();
		CarShopAttr[] attrs = new CarShopAttr[attrCursor
				.getCount()];
		for (int i = 0; i < attrCursor.getCount(); i++) {
			CarShopAttr attr = new CarShopAttr();
			String attrType = attrCursor.getString(attrCursor
					.getColumnIndexOrThrow("type"));
			attr.setCar_shop_type(attrType);
			String[] attrInfoProjection = CarShopAttrInfoColumn
					.getColumnArray();
			// Same two-key match as getAll: shop id inlined, type bound as an argument.
			String attrInfoSelection = CarShopAttrInfoColumn.SHOP_ID
					+ " = " + shopId + " and "
					+ CarShopAttrInfoColumn.TYPE + " = ?";
			Cursor attrInfoCursor = this.resolver.query(
					ProviderUris.carShopAttrInfoUri, attrInfoProjection, attrInfoSelection,
					new String[] { String.valueOf(attrType) }, null);
			attrInfoCursor.moveToFirst();
			CarShopAttrInfo[] attrInfos = new CarShopAttrInfo[attrInfoCursor
					.getCount()];
			for (int j = 0; j < attrInfoCursor.getCount(); j++) {
				CarShopAttrInfo attrInfo = new CarShopAttrInfo();
				String attrValue = attrInfoCursor.getString(attrInfoCursor
						.getColumnIndexOrThrow("value"));
				attrInfo.setCar_shop_typeattr_name(attrInfoCursor.getString(attrInfoCursor
						.getColumnIndexOrThrow("name")));
				attrInfo.setCar_shop_typearrt_value(attrValue);
				attrInfos[j] = attrInfo;
				attrInfoCursor.moveToNext();
			}
			attrInfoCursor.close();
			attr.setCar_shop_attr_info(attrInfos);
			attrs[i] = attr;
			attrCursor.moveToNext();
		}
		shop.setCar_shop_attr(attrs);
		String[] projectProjection = CarProjectColumn
				.getColumnArray();
		String projectSelection = CarProjectColumn.SHOP_ID + " = "
				+ shopId;
		Cursor projectCursor = this.resolver.query(
				ProviderUris.carProjectUri, projectProjection, projectSelection,
				null, null);
		projectCursor.moveToFirst();
		CarProject[] projects = new CarProject[projectCursor
				.getCount()];
		for (int i = 0; i < projectCursor.getCount(); i++) {
			String projectName = projectCursor.getString(projectCursor
					.getColumnIndexOrThrow("name"));
			String projectDesc = projectCursor.getString(projectCursor
					.getColumnIndexOrThrow("desc"));
			CarProject project = new CarProject();
			project.setProject_desc(projectDesc);
			project.setProject_name(projectName);
			projects[i] = project;
			projectCursor.moveToNext();
		}
		shop.setCar_project(projects);
		// The three outer cursors are closed only after the shop is complete; the info cursors
		// were closed inside the loop.
		shopCursor.close();
		attrCursor.close();
		projectCursor.close();
		return shop;
	}
}
