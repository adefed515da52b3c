/*
 * Holds the details of one available upgrade (version string and name, package type, change notes,
 * download address, size and an optional nested CompanyInfo) and converts it in both directions.
 * Parsing fills the six scalar fields on every call. It builds company_info only when a nested
 * company_info is found, and hands that part to CompanyInfo. The serializers write all seven
 * values through RequestFieldWriter in declaration order, ending with the nested object.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.ParseUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 升级信息
 */
public class UpdateInfo implements RequestSerializable, ResponseParsable, Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * new_ver is a String, so any version ordering is left to callers; nothing in this class
	 * compares versions.
	 */
	private String new_ver;//升级的最新版
	private String new_ver_name;//最新版名称
	private Integer ver_type;//升级包类型
	private String update_desc;//更新内容
	private String download_url;//下载地址
	/**
	 * Being an Integer, software_size can be null and holds at most 2147483647.
	 */
	private Integer software_size;//文件大小
	private CompanyInfo company_info;//第三方信息

	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		// The scalar fields are assigned unconditionally, but company_info is replaced only when
		// the lookup returns an object, so a reused instance can keep old company info.
		this.new_ver = JsonUtils.getString(jsonObject, "new_ver");
		this.new_ver_name = JsonUtils.getString(jsonObject, "new_ver_name");
		this.ver_type = JsonUtils.getInteger(jsonObject, "ver_type");
		this.update_desc = JsonUtils.getString(jsonObject, "update_desc");
		this.download_url = JsonUtils.getString(jsonObject, "download_url");
		this.software_size = JsonUtils.getInteger(jsonObject, "software_size");
		JSONObject jsonCompanyInfo = JsonUtils.getJsonObject(jsonObject, "company_info");
        if (jsonCompanyInfo != null) {
        	company_info = new CompanyInfo();
        	company_info.fromResponseJson(jsonCompanyInfo);
        }
	}

	@Override
	public void fromResponseXml(Node node) {
		// Only the first company_info element is parsed. ver_type and software_size are converted
		// from element text by ParseUtils, and the other fields keep the raw text.
		this.new_ver = XmlUtils.getNodeText(node, "new_ver");
		this.new_ver_name = XmlUtils.getNodeText(node, "new_ver_name");
		this.ver_type = ParseUtils.toInteger(XmlUtils.getNodeText(node, "ver_type"));
		this.update_desc = XmlUtils.getNodeText(node, "update_desc");
		this.download_url = XmlUtils.getNodeText(node, "download_url");
		this.software_size = ParseUtils.toInteger(XmlUtils.getNodeText(node, "software_size"));
		Node[] nodeCompanyInfo = XmlUtils.getNodes(node, "company_info");
		if (null != nodeCompanyInfo) {
			company_info = new CompanyInfo();
			company_info.fromResponseXml(nodeCompanyInfo[0]);
		}
	}

	public CompanyInfo getCompany_info() {
		return company_info;
	}

	public String getDownload_url() {
		return download_url;
	}

	public String getNew_ver() {
		return new_ver;
	}

	public String getNew_ver_name() {
		return new_ver_name;
	}

	public Integer getSoftware_size() {
		return software_size;
	}

	public String getUpdate_desc() {
		return update_desc;
	}

	public Integer getVer_type() {
		return ver_type;
	}

	public void setCompany_info(CompanyInfo company_info) {
		this.company_info = company_info;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setNew_ver(String new_ver) {
		this.new_ver = new_ver;
	}

	public void setNew_ver_name(String new_ver_name) {
		this.new_ver_name = new_ver_name;
	}

	public void setSoftware_size(Integer software_size) {
		this.software_size = software_size;
	}

	public void setUpdate_desc(String update_desc) {
		this.update_desc = update_desc;
	}

	public void setVer_type(Integer ver_type) {
		this.ver_type = ver_type;
	}

	@Override
	public String toRequestJson() {
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendJsonField(buffer, "new_ver", new_ver);
        RequestFieldWriter.appendJsonField(buffer, "new_ver_name", new_ver_name);
        RequestFieldWriter.appendJsonField(buffer, "ver_type", ver_type);
        RequestFieldWriter.appendJsonField(buffer, "update_desc", update_desc);
        RequestFieldWriter.appendJsonField(buffer, "download_url", download_url);
        RequestFieldWriter.appendJsonField(buffer, "software_size", software_size);
        // company_info is passed as an object and RequestFieldWriter decides its nested form. It
        // is appended last in both formats.
        RequestFieldWriter.appendJsonField(buffer, "company_info", company_info);
        return buffer.toString();
	}

	@Override
	public String toRequestXml() {
        // Mirrors toRequestJson key for key, so the JSON and XML forms carry the same seven
        // fields.
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendXmlField(buffer, "new_ver", new_ver);
        RequestFieldWriter.appendXmlField(buffer, "new_ver_name", new_ver_name);
        RequestFieldWriter.appendXmlField(buffer, "ver_type", ver_type);
        RequestFieldWriter.appendXmlField(buffer, "update_desc", update_desc);
        RequestFieldWriter.appendXmlField(buffer, "download_url", download_url);
        RequestFieldWriter.appendXmlField(buffer, "software_size", software_size);
        RequestFieldWriter.appendXmlField(buffer, "company_info", company_info);
        return buffer.toString();
	}

}
