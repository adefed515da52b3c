package com.telveren.ecar.common;

import com.telveren.ecar.http.bean.AppInfoRequest;
import com.telveren.ecar.http.bean.AppInfoResponse;
import com.telveren.ecar.http.bean.ArchivesBean;
import com.telveren.ecar.http.bean.CarShopTypeList;
import com.telveren.ecar.http.bean.CityList;
import com.telveren.ecar.http.bean.NearbySelectedCity;
import com.telveren.ecar.http.bean.S_LoginResponse;
import com.telveren.ecar.http.bean.SelectedCity;
import com.telveren.ecar.http.bean.SettingBean;
import com.telveren.ecar.http.bean.SoftVerAndCacheVarRespc;
import com.telveren.ecar.http.bean.UserMobileLocationRespc;
import com.telveren.ecar.http.bean.helper.SpReqCommon;
import com.telveren.ecar.plugins.violation.base.ViolationFactory;

import java.io.Serializable;
import java.util.List;

import cn.android.config.SystemProps;

/**
 * SessionHelper saves the whole bean with Java serialization. Every non-transient field, including
 * list contents, must be serializable. Changing serialVersionUID makes saved sessions unreadable,
 * and a default bean is then built instead.
 */
public class SessionBean implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 4390852314422884167L;

	/** 违章查询工厂类 */
	private ViolationFactory factory;
	/** 页面加载是否启用缓存图片 */
	private boolean isLoadImg;
	/** 错误日志 */
	private String crashInfo;
	/** 公共头 */
	private SpReqCommon reqCommon = null;
	/** 软件版本与websercice缓存控制定义结构 */
	private SoftVerAndCacheVarRespc softVerAndCacheVar = null;
	/** 移动设备当前位置相关信息 */
	private UserMobileLocationRespc location = null;
	/** 用户信息、上次访问时间 */
	private S_LoginResponse visitor = null;
	/** 档案信息 */
	private ArchivesBean archives = null;

	/**
	 * Parsed when the bean is constructed. A missing or non-numeric "sessionBeanVer" makes new
	 * SessionBean() throw NumberFormatException. A restored bean keeps the value it was saved
	 * with.
	 */
	private int sessionVer = Integer.parseInt(SystemProps.getProperty("sessionBeanVer"));
	/** 一些设置的状态 */
	private PlatformSettingBean setting = null;
	/** 是否设置 自动屏幕旋转 */
	private int screenSpin = 0;

	/** 当前城市所处的城市列表 */
	private CityList cityList = null;
	/** 当前所在城市 */
	private SelectedCity city = new SelectedCity();

	/** 附近服务当前所在城市 */
	private NearbySelectedCity nearbyCity = new NearbySelectedCity();

	/** 汽车商户类型列表 */
	private CarShopTypeList typeList = null;

	/** 当前登录相关数据 */
	private LoginSetting loginSetting = null;

	/** 系统配置 */
	private SystemConfig systemConfig = null;

	// ==============应用程序启动相关数据===================
	/** 启动的请求数据 */
	private AppInfoRequest appReq = null;

	/** 启动的响应数据 */
	private AppInfoResponse appResp = null;

	/** 综合查询设置的数据对象 */
	private SettingBean setBean = null;

	/**
	 * Raw list. Its elements are serialized with the bean.
	 */
	private List viewStatus;

	private int wReturn;

	/**
	 * 默认构造方法
	 */
	public SessionBean() {
		// The other defaults come from field initializers. For a restored bean those initializers
		// do not run.
		isLoadImg = false;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return the appReq
	 */
	public AppInfoRequest getAppReq() {
		return appReq;
	}

	/**
	 * @return the appResp
	 */
	public AppInfoResponse getAppResp() {
		return appResp;
	}

	/**
	 * @return the archives
	 */
	public ArchivesBean getArchives() {
		return archives;
	}

	/**
	 * @return the city
	 */
	public SelectedCity getCity() {
		// Non-null by default, but setCity accepts null.
		return city;
	}

	/**
	 * @return the cityList
	 */
	public CityList getCityList() {
		return cityList;
	}

	/**
	 * @return the crashInfo
	 */
	public String getCrashInfo() {
		return crashInfo;
	}

	/**
	 * 得到查询违章工厂类
	 * 
	 * @return 违章工厂类
	 */
	public ViolationFactory getFactory() {
		return factory;
	}

	/**
	 * @return the location
	 */
	public UserMobileLocationRespc getLocation() {
		return location;
	}

	/**
	 * @return the loginSetting
	 */
	public LoginSetting getLoginSetting() {
		// Never returns null. A created default is kept and saved with the bean.
		if (loginSetting == null) {
			loginSetting = new LoginSetting();
		}
		return loginSetting;
	}

	/**
	 * 获取附近服务当前所在城市
	 * 
	 * @return 城市
	 */
	public NearbySelectedCity getNearbyCity() {
		return nearbyCity;
	}

	/**
	 * @return the setting
	 */
	public PlatformSettingBean getPlatformSetting() {
		// Never returns null, unlike getSetting, which returns the field as is.
		if (setting == null) {
			setting = new PlatformSettingBean();
		}
		return setting;
	}

	/**
	 * @return the reqCommon
	 */
	public SpReqCommon getReqCommon() {
		return reqCommon;
	}

	/**
	 * @return the screenSpin
	 */
	public int getScreenSpin() {
		return screenSpin;
	}

	/**
	 * @return the sessionVer
	 */
	public int getSessionVer() {
		// Fixed at construction from system properties, unless setSessionVer overrides it.
		return sessionVer;
	}

	/**
	 * @return the setBean
	 */
	public SettingBean getSetBean() {
		return setBean;
	}

	/**
	 * @return the setting
	 */
	public PlatformSettingBean getSetting() {
		// Null until getPlatformSetting or setSetting assigns it.
		return setting;
	}

	/**
	 * @return the softVerAndCacheVar
	 */
	public SoftVerAndCacheVarRespc getSoftVerAndCacheVar() {
		return softVerAndCacheVar;
	}

	/**
	 * @return the systemConfig
	 */
	public SystemConfig getSystemConfig() {
		return systemConfig;
	}

	/**
	 * @return the system_config
	 */
	public SystemConfig getSystem_config() {
		// Alias of getSystemConfig over the same field. It may be null.
		return systemConfig;
	}

	/**
	 * @return the typeList
	 */
	public CarShopTypeList getTypeList() {
		return typeList;
	}

	public List getViewStatus() {
		return viewStatus;
	}

	/**
	 * @return the visitor
	 */
	public S_LoginResponse getVisitor() {
		return visitor;
	}

	public int getwReturn() {
		return wReturn;
	}

	/**
	 * 是否加载图片
	 * 
	 * @return true 加载图片，false 不加载图片
	 */
	public boolean isLoadImg() {
		return isLoadImg;
	}

	/**
	 * @param appReq
	 *            the appReq to set
	 */
	public void setAppReq(AppInfoRequest appReq) {
		this.appReq = appReq;
	}

	/**
	 * @param appResp
	 *            the appResp to set
	 */
	public void setAppResp(AppInfoResponse appResp) {
		this.appResp = appResp;
	}

	/**
	 * @param archives
	 *            the archives to set
	 */
	public void setArchives(ArchivesBean archives) {
		this.archives = archives;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(SelectedCity city) {
		this.city = city;
	}

	/**
	 * @param cityList
	 *            the cityList to set
	 */
	public void setCityList(CityList cityList) {
		this.cityList = cityList;
	}

	/**
	 * @param crashInfo
	 *            the crashInfo to set
	 */
	public void setCrashInfo(String crashInfo) {
		this.crashInfo = crashInfo;
	}

	/**
	 * 设置查询违章工厂类
	 * 
	 * @param factory
	 *            工厂类
	 */
	public void setFactory(ViolationFactory factory) {
		this.factory = factory;
	}

	/**
	 * 设置是否自动加载图片
	 * 
	 * @param isLoadImg
	 *            the isLoadImg to set
	 */
	public void setLoadImg(boolean isLoadImg) {
		this.isLoadImg = isLoadImg;
	}

	/**
	 * @param location
	 *            the location to set
	 */
	public void setLocation(UserMobileLocationRespc location) {
		this.location = location;
	}

	/**
	 * @param loginSetting
	 *            the loginSetting to set
	 */
	public void setLoginSetting(LoginSetting loginSetting) {
		// Passing null makes the next getLoginSetting create a fresh default.
		this.loginSetting = loginSetting;
	}

	/**
	 * 设置附近服务当前所在城市
	 * 
	 * @param city
	 *            城市
	 */
	public void setNearbyCity(NearbySelectedCity city) {
		this.nearbyCity = city;
	}

	/**
	 * @param reqCommon
	 *            the reqCommon to set
	 */
	public void setReqCommon(SpReqCommon reqCommon) {
		this.reqCommon = reqCommon;
	}

	/**
	 * @param screenSpin
	 *            the screenSpin to set
	 */
	public void setScreenSpin(int screenSpin) {
		this.screenSpin = screenSpin;
	}

	/**
	 * @param sessionVer
	 *            the sessionVer to set
	 */
	public void setSessionVer(int sessionVer) {
		this.sessionVer = sessionVer;
	}

	/**
	 * @param setBean
	 *            the setBean to set
	 */
	public void setSetBean(SettingBean setBean) {
		this.setBean = setBean;
	}

	/**
	 * @param setting
	 *            the setting to set
	 */
	public void setSetting(PlatformSettingBean setting) {
		this.setting = setting;
	}

	/**
	 * @param softVerAndCacheVar
	 *            the softVerAndCacheVar to set
	 */
	public void setSoftVerAndCacheVar(SoftVerAndCacheVarRespc softVerAndCacheVar) {
		this.softVerAndCacheVar = softVerAndCacheVar;
	}

	/**
	 * @param systemConfig
	 *            the systemConfig to set
	 */
	public void setSystemConfig(SystemConfig systemConfig) {
		this.systemConfig = systemConfig;
	}

	/**
	 * @param systemConfig
	 *            the systemConfig to set
	 */
	public void setSystem_config(SystemConfig systemConfig) {
		// Alias of setSystemConfig. Both write the same field.
		this.systemConfig = systemConfig;
	}

	/**
	 * @param typeList
	 *            the typeList to set
	 */
	public void setTypeList(CarShopTypeList typeList) {
		this.typeList = typeList;
	}

	public void setViewStatus(List viewStatus) {
		this.viewStatus = viewStatus;
	}

	/**
	 * @param visitor
	 *            the visitor to set
	 */
	public void setVisitor(S_LoginResponse visitor) {
		this.visitor = visitor;
	}

	public void setwReturn(int wReturn) {
		this.wReturn = wReturn;
	}
}
