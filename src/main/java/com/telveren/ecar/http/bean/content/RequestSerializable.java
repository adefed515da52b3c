/*
 * Contract for beans that write their own content, as XML placed unescaped inside an element, or
 * as JSON members that the writer wraps in braces.
 */
package com.telveren.ecar.http.bean.content;

public abstract interface RequestSerializable {

	public abstract String toRequestXml();
	public abstract String toRequestJson();

}
