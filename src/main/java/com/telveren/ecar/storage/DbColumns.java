/*
 * Column projections for the city and violation-city tables, each listing _id first.
 */
package com.telveren.ecar.storage;

public final class DbColumns {
	public static final String[] cityColumns = {"_id","name","alias","english","vio_status"};
	public static final String[] violationCityColumns = {"_id","name","city","alias","code","area","vio_ref","vio_status","plugin_mode"};
 
}
