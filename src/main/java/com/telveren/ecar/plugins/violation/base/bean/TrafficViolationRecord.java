package com.telveren.ecar.plugins.violation.base.bean;

/**
 * 车辆违章信息
 * 
 */
public class TrafficViolationRecord {

	/**
	 * 数组转为字符串
	 * 
	 * @param urls
	 * @return
	 */
	private String arrayToString(String[] urls) {
		// Joins the URLs with ", ", e.g. {"a", "b"} gives "a, b". A null array gives null, which
		// toString prints as "null". An empty array gives "".
		if (urls == null) {
			return null;
		}
		StringBuffer sbf = new StringBuffer();
		for (int i = 0; i < urls.length; i++) {
			if (i > 0) {
				sbf.append(", ");
			}
			sbf.append(urls[i]);
		}
		return sbf.toString();
	}

	// 处罚依据
	private String basisLaw;

	// 处理情况
	private String dealStatus;

	// 详细URL
	private String detailAddress;

	// 驾驶证号码
	private String drivingLicense;

	// 违章罚金
	private String fine;

	// 照片URL数组
	private String[] imageUrls;

	// 号牌种类
	private String numberType;

	// 发现机关
	private String officer;

	// 车主
	private String ownerName;

	// 缴款情况
	private String payStatus;

	// 违章罚分
	private String penalty;

	// 记录编号
	private String recordId;

	// 备注
	private String remark;

	// 车牌号
	private TrafficCarNumber trafficCarNumber;

	// 违章记录描述
	private String violationDesc;

	// 违章代码
	private String violationId;

	// 违章法律依据
	private String violationLaw;

	// 违章地点
	private String violationLocation;

	// 违章时间
	private Long violationTime;

	/**
	 * 获取处罚依据
	 * 
	 * @return
	 */
	public String getBasisLaw() {
		return basisLaw;
	}

	/**
	 * 获取处理情况
	 * 
	 * @return
	 */
	public String getDealStatus() {
		return dealStatus;
	}

	/**
	 * 获取详细URL地址
	 * 
	 * @return
	 */
	public String getDetailAddress() {
		return detailAddress;
	}

	/**
	 * 获取驾驶证号码
	 * 
	 * @return
	 */
	public String getDrivingLicense() {
		return drivingLicense;
	}

	/**
	 * 获取违章罚金
	 * 
	 * @return
	 */
	public String getFine() {
		// Held as text. Nothing in this class parses or checks it as a number.
		return fine;
	}

	/**
	 * 获取照片地址数组
	 * 
	 * @return
	 */
	public String[] getImageUrls() {
		// Returns the stored array itself, not a copy, so changes made through it show up in this
		// record.
		return imageUrls;
	}

	/**
	 * 获取号牌种类
	 * 
	 * @return
	 */
	public String getNumberType() {
		return numberType;
	}

	/**
	 * 获取发现机关
	 * 
	 * @return
	 */
	public String getOfficer() {
		return officer;
	}

	/**
	 * 获取车主
	 * 
	 * @return
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * 获取缴款情况
	 * 
	 * @return
	 */
	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * 获取违章罚分
	 * 
	 * @return
	 */
	public String getPenalty() {
		// Held as text. Nothing in this class parses or checks it as a number.
		return penalty;
	}

	/**
	 * 获取记录编号
	 * 
	 * @return
	 */
	public String getRecordId() {
		return recordId;
	}

	/**
	 * 获取备注
	 * 
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 获取车牌号
	 * 
	 * @return
	 */
	public TrafficCarNumber getTrafficCarNumber() {
		return trafficCarNumber;
	}

	/**
	 * 获取违章记录描述
	 * 
	 * @return
	 */
	public String getViolationDesc() {
		return violationDesc;
	}

	/**
	 * 获取违章代码
	 * 
	 * @return
	 */
	public String getViolationId() {
		return violationId;
	}

	/**
	 * 获取违章法律法规依据
	 * 
	 * @return
	 */
	public String getViolationLaw() {
		return violationLaw;
	}

	/**
	 * 获取违章地点
	 * 
	 * @return
	 */
	public String getViolationLocation() {
		return violationLocation;
	}

	/**
	 * 获取违章时间
	 * 
	 * @return
	 */
	public Long getViolationTime() {
		// May be null. toString prints the Long value as it is, with no date formatting.
		return violationTime;
	}

	/**
	 * 设置处罚依据
	 * 
	 * @param basisLaw
	 *            处罚依据
	 */
	public void setBasisLaw(String basisLaw) {
		this.basisLaw = basisLaw;
	}

	/**
	 * 设置处理情况
	 * 
	 * @param dealStatus
	 *            处理情况
	 */
	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}

	/**
	 * 设置详细URL
	 * 
	 * @param detailAddress
	 *            详细URL
	 */
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	/**
	 * 设置驾驶证号码
	 * 
	 * @param drivingLicense
	 *            驾驶证号码
	 */
	public void setDrivingLicense(String drivingLicense) {
		this.drivingLicense = drivingLicense;
	}

	/**
	 * 设置违章罚金
	 * 
	 * @param fine
	 *            违章罚金
	 */
	public void setFine(String fine) {
		this.fine = fine;
	}

	/**
	 * 设置照片URL数组
	 * 
	 * @param imageUrls
	 *            照片URL数组
	 */
	public void setImageUrls(String[] imageUrls) {
		// Keeps the caller's array by reference, so later changes to that array are seen here.
		this.imageUrls = imageUrls;
	}

	/**
	 * 设置号牌种类
	 * 
	 * @param numberType
	 *            号牌种类
	 */
	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	/**
	 * 设置发现机关
	 * 
	 * @param officer
	 *            发现机关
	 */
	public void setOfficer(String officer) {
		this.officer = officer;
	}

	/**
	 * 设置车主
	 * 
	 * @param ownerName
	 *            车主
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * 设置缴款情况
	 * 
	 * @param payStatus
	 *            缴款情况
	 */
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * 设置违章罚分
	 * 
	 * @param penalty
	 *            违章罚分
	 */
	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}

	/**
	 * 设置记录编号
	 * 
	 * @param recordId
	 *            记录编号
	 */
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * 设置备注
	 * 
	 * @param remark
	 *            备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 设置车牌号
	 * 
	 * @param trafficCarNumber
	 *            车牌号
	 */
	public void setTrafficCarNumber(TrafficCarNumber trafficCarNumber) {
		this.trafficCarNumber = trafficCarNumber;
	}

	/**
	 * 设置违章描述
	 * 
	 * @param violationDesc
	 *            违章描述
	 */
	public void setViolationDesc(String violationDesc) {
		this.violationDesc = violationDesc;
	}

	/**
	 * 设置违章代码
	 * 
	 * @param violationId
	 *            违章代码
	 */
	public void setViolationId(String violationId) {
		this.violationId = violationId;
	}

	/**
	 * 设置违章法律法规依据
	 * 
	 * @param violationLaw
	 *            违章法律法规依据
	 */
	public void setViolationLaw(String violationLaw) {
		this.violationLaw = violationLaw;
	}

	/**
	 * 设置违章地点
	 * 
	 * @param violationLocation
	 *            违章地点
	 */
	public void setViolationLocation(String violationLocation) {
		this.violationLocation = violationLocation;
	}

	/**
	 * 设置违章时间
	 * 
	 * @param violationTime
	 *            违章时间
	 */
	public void setViolationTime(Long violationTime) {
		this.violationTime = violationTime;
	}

	@Override
	public String toString() {
		// Each field goes on its own line separated by \r\n. The last line has no trailing break.
		StringBuffer sbf = new StringBuffer();
		sbf.append("违章记录编号：" + this.recordId + "\r\n");
		// The plate must be set before toString is called, or this line throws
		// NullPointerException. Other null fields just print as "null".
		sbf.append("违章车辆牌号：" + this.trafficCarNumber.getCarNumber() + "\r\n");
		sbf.append("所有人：" + this.ownerName + "\r\n");
		sbf.append("号牌种类：" + this.numberType + "\r\n");
		sbf.append("驾驶证号码：" + this.drivingLicense + "\r\n");
		sbf.append("违章时间：" + this.violationTime + "\r\n");
		sbf.append("违章地点：" + this.violationLocation + "\r\n");
		sbf.append("违章代码：" + this.violationId + "\r\n");
		sbf.append("违章代码描述：" + this.violationDesc + "\r\n");
		sbf.append("违章依据：" + this.violationLaw + "\r\n");
		sbf.append("处罚依据：" + this.basisLaw + "\r\n");
		sbf.append("违章罚分：" + this.penalty + "\r\n");
		sbf.append("违章处罚金额：" + this.fine + "\r\n");
		sbf.append("发现机关：" + this.officer + "\r\n");
		sbf.append("备注：" + this.remark + "\r\n");
		sbf.append("详细的url地址：" + this.detailAddress + "\r\n");
		// All image URLs go on this one line, joined by commas.
		sbf.append("图片url地址：" + arrayToString(this.imageUrls) + "\r\n");
		sbf.append("处理情况：" + this.dealStatus + "\r\n");
		sbf.append("缴款情况：" + this.payStatus);
		return sbf.toString();
	}
}
