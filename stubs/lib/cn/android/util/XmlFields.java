// Part of the stand-in for the outside cn.android library: another name for XmlUtil.
package cn.android.util;

import org.w3c.dom.Node;

public final class XmlFields {

	public static String getText(Node node, String tag) {
		return XmlUtil.getText(node, tag);
	}

	public static Node[] getNodes(Node node, String tag) {
		return XmlUtil.getNodes(node, tag);
	}
}
