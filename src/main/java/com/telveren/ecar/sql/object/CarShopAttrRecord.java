/*
 * Read-only holder of an id, a shop id and a type; it has only getters.
 */
package com.telveren.ecar.sql.object;

public final class CarShopAttrRecord {

	private int id;
	private int shopId;
	private String type;

	public final int getId() {
		return id;
	}

	public final int getShopId() {
		return shopId;
	}

	public final String getType() {
		return type;
	}

}
