// Stand-in for the downloaded violation plug-in of Shenzhen (eCar_plugings_violation_guangdong2shenzhen.jar, a dex
// the app loads with DexClassLoader). It does what such a plug-in does against a traffic-police site, but the
// site is the stand-in server's pages /police/* at the app's url_path: GET /police/captcha?sid=S gives a captcha
// PNG; POST /police/query (form sid, plate, vin, engine, type, imagecode) gives an HTML page whose
// <tr class="record"> rows hold 12 <td> cells (record id, plate, time yyyy-MM-dd HH:mm:ss, place, code,
// offence, points, fine, officer, remark, handled, paid), <p class="error" id="imagecode|argument"> on a
// refused query, and <a class="next" href="URL"> when more pages follow.
package com.telveren.ecar.plugins.violation.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.android.config.SystemProps;

import com.telveren.ecar.plugins.violation.base.Violation;
import com.telveren.ecar.plugins.violation.base.ViolationException;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;
import com.telveren.ecar.plugins.violation.base.bean.TrafficViolationRecord;
import com.telveren.ecar.plugins.violation.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Guangdong2ShenzhenViolationImpl extends Violation {

	private static final Pattern RECORD = Pattern.compile("<tr class=\"record\">(.*?)</tr>", Pattern.DOTALL);
	private static final Pattern CELL = Pattern.compile("<td>(.*?)</td>", Pattern.DOTALL);
	private static final Pattern ERROR = Pattern.compile("<p class=\"error\" id=\"(\\w+)\">(.*?)</p>", Pattern.DOTALL);
	private static final Pattern NEXT = Pattern.compile("<a class=\"next\" href=\"([^\"]*)\"");

	/** Session id of this query on the site, sent with the captcha and the query. */
	private String sid;

	private String site() {
		return SystemProps.getProperty("url_path") + "/police";
	}

	@Override
	public void setPreferences() {
		myHTTPClient.setCharset("UTF-8");
		myHTTPClient.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
	}

	@Override
	public void setFirstStep() {
		sid = UUID.randomUUID().toString().replace("-", "");
		step = LOAD_IMAGECODE_STEP;
	}

	@Override
	public long getPluginVersion() {
		return 1L;
	}

	@Override
	public Bitmap loadImagecode() {
		try {
			myHTTPClient.sendGet(site() + "/captcha?sid=" + sid);
			byte[] png = myHTTPClient.getByteArrayEntity();
			step = HTTP_REQUEST_STEP;
			return BitmapFactory.decodeByteArray(png, 0, png.length);
		} catch (Exception e) {
			throw new IllegalStateException("captcha not loaded", e);
		}
	}

	@Override
	public String sendRequest(TrafficCarInfo info, Map<String, String> params) {
		Map<String, String> form = new HashMap<String, String>();
		form.put("sid", sid);
		form.put("plate", info.getTrafficCarNumber().getCarNumber());
		form.put("vin", info.getVin() == null ? "" : info.getVin());
		form.put("engine", info.getEngine() == null ? "" : info.getEngine());
		form.put("type", info.getNumberType() == null ? "" : info.getNumberType());
		String code = params == null ? null : params.get(IMAGECODE_PARAMETER);
		form.put("imagecode", code == null ? "" : code);
		String page;
		try {
			myHTTPClient.sendApplicationPost(site() + "/query", form);
			page = myHTTPClient.getStringEntity();
		} catch (Exception e) {
			throw new IllegalStateException("query not sent", e);
		}
		// A refused query is reported as the plug-in's own error, which httpRequest passes on as it is.
		Matcher m = ERROR.matcher(page);
		if (m.find()) {
			error = "imagecode".equals(m.group(1))
					? ViolationException.createException(ViolationException.ExceptionType.IMAGECODE_ERROR)
					: ViolationException.createException(ViolationException.ExceptionType.ARGUMENT_ERROR, unescape(m.group(2)));
			throw new IllegalStateException(error.getErrorMessage());
		}
		return page;
	}

	@Override
	public TrafficViolationRecord[] parseResponse(String content) {
		List<TrafficViolationRecord> records = new ArrayList<TrafficViolationRecord>();
		Matcher row = RECORD.matcher(content);
		while (row.find()) {
			List<String> cells = new ArrayList<String>();
			Matcher cell = CELL.matcher(row.group(1));
			while (cell.find()) {
				cells.add(unescape(cell.group(1).trim()));
			}
			TrafficViolationRecord record = new TrafficViolationRecord();
			record.setRecordId(cells.get(0));
			record.setTrafficCarNumber(trafficCarInfo.getTrafficCarNumber().clone());
			try {
				record.setViolationTime(StringUtil.parseDate(cells.get(2), "yyyy-MM-dd HH:mm:ss").getTime());
			} catch (java.text.ParseException e) {
				throw new IllegalStateException("bad time " + cells.get(2), e);
			}
			record.setViolationLocation(cells.get(3));
			record.setViolationId(cells.get(4));
			record.setViolationDesc(cells.get(5));
			record.setPenalty(cells.get(6));
			record.setFine(cells.get(7));
			record.setOfficer(cells.get(8));
			record.setRemark(cells.get(9));
			record.setDealStatus(cells.get(10));
			record.setPayStatus(cells.get(11));
			records.add(record);
		}
		return records.toArray(new TrafficViolationRecord[records.size()]);
	}

	@Override
	public String parseNextPageUrl(String content) {
		Matcher m = NEXT.matcher(content);
		return m.find() ? unescape(m.group(1)) : null;
	}

	/** Newest first. */
	@Override
	public void sortResultList(List<TrafficViolationRecord> resultList) {
		Collections.sort(resultList, new Comparator<TrafficViolationRecord>() {
			@Override
			public int compare(TrafficViolationRecord a, TrafficViolationRecord b) {
				return b.getViolationTime().compareTo(a.getViolationTime());
			}
		});
	}

	private static String unescape(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&amp;", "&");
	}
}
