/*
 * Names the five columns of the vio data table and copies a VioData into ContentValues under them.
 * getColumnArray and getValues use the same keys in the same order.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableVioDataColumn implements Serializable {

	private static final long serialVersionUID = 1L;
	
	  public static String ID="_id";
	  public static String DESCRIPTION="description";
	  public static String NAME="name";
	  public static String DATA_KEY="data_key";
	  public static String DATA_VALUE="data_value";
	
	  public static String[] getColumnArray(){
		  return new String[]{ID, DESCRIPTION, NAME, DATA_KEY, DATA_VALUE};
	  }
	  
	  /**
	   * Each column is read from its own getter, including _id from getId.
	   */
	  public static android.content.ContentValues getValues(VioData vioData){
		  ContentValues values = new ContentValues();
		  
		  values.put(ID,vioData.getId());
		  values.put(DESCRIPTION,vioData.getDescription());
		  values.put(NAME,vioData.getName());
		  values.put(DATA_KEY,vioData.getDataKey());
		  values.put(DATA_VALUE,vioData.getDataValue());
		  
		  return values;
	  }
}
