// Part of the stand-in for the outside cn.android library: XML getters over direct child elements.
package cn.android.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlUtil {

	/** The child elements of node named tag, in document order, or null when there are none. */
	public static Node[] getNodes(Node node, String tag) {
		if (node == null || tag == null) {
			return null;
		}
		List<Node> found = new ArrayList<Node>();
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && tag.equals(child.getNodeName())) {
				found.add(child);
			}
		}
		return found.isEmpty() ? null : found.toArray(new Node[found.size()]);
	}

	public static Node[] findNodes(Node node, String tag) {
		return getNodes(node, tag);
	}

	public static Node[] getChildNodes(Node node, String tag) {
		return getNodes(node, tag);
	}

	/** The text of the first child element named tag, unchanged, or null when there is none. */
	public static String getText(Node node, String tag) {
		Node[] nodes = getNodes(node, tag);
		return nodes == null ? null : nodes[0].getTextContent();
	}

	public static String getChildText(Node node, String tag) {
		return getText(node, tag);
	}

	public static String getNodeText(Node node, String tag) {
		return getText(node, tag);
	}
}
