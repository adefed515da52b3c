/*
 * Represents one shop from a server response and fills itself from either JSON or XML. It holds
 * identity, type labels, address, coordinates, contact and description fields, plus two nested
 * lists. Each parse method first assigns every scalar field, then rebuilds the car_project array
 * of CarProject and the car_shop_attr array of CarShopAttr, handing each element to that class's
 * own parse method. Scalar fields are overwritten on every call. A nested array is left untouched
 * when its list is missing from the input, so an instance parsed again keeps its earlier lists in
 * that case.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.NumberUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class CarShop implements ResponseParsable,Serializable{
	private static final long serialVersionUID = 1L;
	
	/* 门店ID */
	private Integer car_shop_id;
	/* 门店名称 */
	private String car_shop_name;
	/* 门店类型 */
	private String car_shop_type;
	/**
	 * Further type labels, read from the keys car_shop_type_2 to car_shop_type_4 alongside
	 * car_shop_type.
	 */
	private String car_shop_type_2;
	private String car_shop_type_3;
	private String car_shop_type_4;
	/* 门店地址 */
	private String address;
	/* 经度 */
	private Integer longitude;
	/* 纬度 */
	private Integer latitude;
	/* 当前位置到门店的距离 */
	private Integer distance;
	/* 服务电话 */
	private String phone;
	/* 门店所属的省份 */
	private String home_province;
	/* 门店所属的城市 */
	private String home_city;
	/* 门店所属的地区或街道 */
	private String home_county;
	/* 周边大厦 */
	private String around_building;
	/* 门店服务标签 */
	private String tag;
	/* 开放时间 */
	private String open_time;
	/* 门店概况 */
	private String shop_desc;
	
	/* 过期标志 */	
	private Integer is_expired;
	
	/* 项目列表 */	
	private CarProject[] car_project;
	
	/* 门店类型属性列表 */	
	private CarShopAttr[] car_shop_attr;

	public String getAddress() {
		return address;
	}

	public String getAround_building() {
		return around_building;
	}

	public CarProject[] getCar_project() {
		return car_project;
	}

	public CarShopAttr[] getCar_shop_attr() {
		return car_shop_attr;
	}

	public Integer getCar_shop_id() {
		return car_shop_id;
	}

	public String getCar_shop_name() {
		return car_shop_name;
	}

	public String getCar_shop_type() {
		return car_shop_type;
	}

	public String getCar_shop_type_2() {
		return car_shop_type_2;
	}

	public String getCar_shop_type_3() {
		return car_shop_type_3;
	}

	public String getCar_shop_type_4() {
		return car_shop_type_4;
	}

	public Integer getDistance() {
		return distance;
	}

	public String getHome_city() {
		return home_city;
	}

	public String getHome_county() {
		return home_county;
	}

	public String getHome_province() {
		return home_province;
	}

	public Integer getIs_expired() {
		return is_expired;
	}

	public Integer getLatitude() {
		return latitude;
	}

	public Integer getLongitude() {
		return longitude;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getPhone() {
		return phone;
	}

	public String getShop_desc() {
		return shop_desc;
	}

	public String getTag() {
		return tag;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAround_building(String around_building) {
		this.around_building = around_building;
	}

	public void setCar_project(CarProject[] car_project) {
		this.car_project = car_project;
	}

	public void setCar_shop_attr(CarShopAttr[] car_shop_attr) {
		this.car_shop_attr = car_shop_attr;
	}

	public void setCar_shop_id(Integer car_shop_id) {
		this.car_shop_id = car_shop_id;
	}

	public void setCar_shop_name(String car_shop_name) {
		this.car_shop_name = car_shop_name;
	}

	public void setCar_shop_type(String car_shop_type) {
		this.car_shop_type = car_shop_type;
	}

	public void setCar_shop_type_2(String car_shop_type_2) {
		this.car_shop_type_2 = car_shop_type_2;
	}

	public void setCar_shop_type_3(String car_shop_type_3) {
		this.car_shop_type_3 = car_shop_type_3;
	}

	public void setCar_shop_type_4(String car_shop_type_4) {
		this.car_shop_type_4 = car_shop_type_4;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setHome_city(String home_city) {
		this.home_city = home_city;
	}

	public void setHome_county(String home_county) {
		this.home_county = home_county;
	}

	public void setHome_province(String home_province) {
		this.home_province = home_province;
	}

	public void setIs_expired(Integer is_expired) {
		this.is_expired = is_expired;
	}

	public void setLatitude(Integer latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Integer longitude) {
		this.longitude = longitude;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setShop_desc(String shop_desc) {
		this.shop_desc = shop_desc;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		// JSON numbers are read through JsonUtils.getInteger and strings through
		// JsonUtils.getString; each assignment replaces the previous value.
		this.car_shop_id = JsonUtils.getInteger(json, "car_shop_id");
		this.car_shop_name = JsonUtils.getString(json, "car_shop_name");
		this.car_shop_type = JsonUtils.getString(json, "car_shop_type");
		this.car_shop_type_2 = JsonUtils.getString(json, "car_shop_type_2");
		this.car_shop_type_3 = JsonUtils.getString(json, "car_shop_type_3");
		this.car_shop_type_4 = JsonUtils.getString(json, "car_shop_type_4");
		this.address = JsonUtils.getString(json, "address");
		this.longitude = JsonUtils.getInteger(json, "longitude");
		this.latitude = JsonUtils.getInteger(json, "latitude");
		// distance is stored as the server sends it; this class computes nothing from longitude or
		// latitude.
		this.distance = JsonUtils.getInteger(json, "distance");
		this.phone = JsonUtils.getString(json, "phone");
		this.home_province = JsonUtils.getString(json, "home_province");
		this.home_city = JsonUtils.getString(json, "home_city");
		this.home_county = JsonUtils.getString(json, "home_county");
		this.around_building = JsonUtils.getString(json, "around_building");
		this.tag = JsonUtils.getString(json, "tag");
		this.open_time = JsonUtils.getString(json, "open_time");
		this.shop_desc = JsonUtils.getString(json, "shop_desc");
		// is_expired keeps the server's integer unchanged; no flag logic is applied here.
		this.is_expired = JsonUtils.getInteger(json, "is_expired");
		
		// The project list is rebuilt only when a car_project array comes back from the JSON;
		// otherwise the earlier array stays.
		JSONArray	childs = JsonUtils.getJSONArray(json, "car_project");
		if(childs != null)
		{
			// A new array is made when none exists or the sizes differ. For example, an old array
			// of 3 with an incoming list of 2 becomes a fresh array of 2 empty slots, while an old
			// array of 2 is kept and its objects are refilled.
			if(this.car_project == null || this.car_project.length != childs.length())
				this.car_project = new CarProject[childs.length()];
			
			for(int i = 0; i < this.car_project.length; i++)
			{
				// Slots of a freshly made array are null and get new objects here; slots of a kept
				// array already hold objects from the previous parse.
				if(this.car_project[i] == null)
					this.car_project[i] = new CarProject();
				
				// Element i of the JSON array feeds slot i; after the size check above, both have
				// the same length.
				this.car_project[i].fromResponseJson(childs.getJSONObject(i));
			}
		}
		
		// The childs variable is reused for the attribute list, which follows the same
		// reuse-or-reallocate rule as car_project.
		childs = JsonUtils.getJSONArray(json, "car_shop_attr");
		if(childs != null)
		{
			if(this.car_shop_attr == null || this.car_shop_attr.length != childs.length())
				this.car_shop_attr = new CarShopAttr[childs.length()];
			
			for(int i = 0; i < this.car_shop_attr.length; i++)
			{
				if(this.car_shop_attr[i] == null)
					this.car_shop_attr[i] = new CarShopAttr();
				
				this.car_shop_attr[i].fromResponseJson(childs.getJSONObject(i));
			}
		}
	}

	@Override
	public void fromResponseXml(Node node) {
		// XML carries every value as text, so numeric fields are converted with
		// NumberUtils.toInteger from the child element's text, whereas the JSON path reads
		// integers directly.
		this.car_shop_id = NumberUtils.toInteger(XmlUtils.getText(node, "car_shop_id"));
		this.car_shop_name = XmlUtils.getText(node, "car_shop_name");
		this.car_shop_type = XmlUtils.getText(node, "car_shop_type");
		this.car_shop_type_2 = XmlUtils.getText(node, "car_shop_type_2");
		this.car_shop_type_3 = XmlUtils.getText(node, "car_shop_type_3");
		this.car_shop_type_4 = XmlUtils.getText(node, "car_shop_type_4");
		this.address = XmlUtils.getText(node, "address");
		this.longitude = NumberUtils.toInteger(XmlUtils.getText(node, "longitude"));
		this.latitude = NumberUtils.toInteger(XmlUtils.getText(node, "latitude"));
		this.distance = NumberUtils.toInteger(XmlUtils.getText(node, "distance"));
		this.phone = XmlUtils.getText(node, "phone");
		this.home_province = XmlUtils.getText(node, "home_province");
		this.home_city = XmlUtils.getText(node, "home_city");
		this.home_county = XmlUtils.getText(node, "home_county");
		this.around_building = XmlUtils.getText(node, "around_building");
		this.tag = XmlUtils.getText(node, "tag");
		this.open_time = XmlUtils.getText(node, "open_time");
		this.shop_desc = XmlUtils.getText(node, "shop_desc");
		this.is_expired = NumberUtils.toInteger(XmlUtils.getText(node, "is_expired"));
		
		// Matching car_project nodes under node are handled like the JSON array: reallocate when
		// the size changes, reuse existing objects, and fill by index.
		Node[]	childs = XmlUtils.getNodes(node, "car_project");
		if(childs != null)
		{
			if(this.car_project == null || this.car_project.length != childs.length)
				this.car_project = new CarProject[childs.length];
			
			for(int i = 0; i < this.car_project.length; i++)
			{
				if(this.car_project[i] == null)
					this.car_project[i] = new CarProject();
				
				this.car_project[i].fromResponseXml(childs[i]);
			}
		}
		
		// Attribute nodes follow the same rule, each one passed to CarShopAttr.fromResponseXml.
		childs = XmlUtils.getNodes(node, "car_shop_attr");
		if(childs != null)
		{
			if(this.car_shop_attr == null || this.car_shop_attr.length != childs.length)
				this.car_shop_attr = new CarShopAttr[childs.length];
			
			for(int i = 0; i < this.car_shop_attr.length; i++)
			{
				if(this.car_shop_attr[i] == null)
					this.car_shop_attr[i] = new CarShopAttr();
				
				this.car_shop_attr[i].fromResponseXml(childs[i]);
			}
		}
	}
}
