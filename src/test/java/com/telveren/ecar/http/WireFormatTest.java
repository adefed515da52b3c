package com.telveren.ecar.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.android.config.SystemProps;

import com.sun.net.httpserver.HttpServer;
import com.telveren.ecar.common.ResponseChecker;
import com.telveren.ecar.http.bean.AppInfoRequest;
import com.telveren.ecar.http.bean.ArchivesBean;
import com.telveren.ecar.http.bean.BusinessInfo;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.http.bean.MInfo;
import com.telveren.ecar.http.bean.MshipInfo;
import com.telveren.ecar.http.bean.NoticeInfoRespc;
import com.telveren.ecar.http.bean.PInfo;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.S_LoginRequest;
import com.telveren.ecar.http.bean.S_LoginResponse;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.helper.SpReqCommon;
import com.telveren.ecar.plugins.violation.base.http.MyHTTPClient;
import com.telveren.ecar.standin.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpException;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every server job rests on: the request ApiRequester writes and the reply it parses. */
@RunWith(RobolectricTestRunner.class)
public class WireFormatTest {
	private HttpServer server;
	/**
	 * Written on the server's handler thread and read by the test after send has returned.
	 */
	private String received;
	/**
	 * Must be set before any request is made, since the handler calls getBytes on it.
	 */
	private String reply;

	@Before
	public void startCapture() throws Exception {
		BackendServer.stop();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				in.transferTo(body);
			}
			received = body.toString(StandardCharsets.UTF_8);
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			// A length of -1 tells HttpServer that no body follows, which is how an empty reply
			// goes out with no body at all; a length of 0 would mean a chunked body.
			exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
	}

	@After
	public void stopCapture() {
		server.stop(0);
	}

	private ResponseHeader login(S_LoginResponse response) throws Exception {
		S_LoginRequest request = new S_LoginRequest();
		request.setUsername("a\"b\\c");
		request.setType(1);
		SpReqCommon common = new SpReqCommon();
		common.setU_id("0");
		return HttpFactory.createSender(RuntimeEnvironment.getApplication()).send("s_login", request, response, common);
	}

	@Test
	public void requestIsJsonWithHeaderCallInfoAndQuotedContent() throws Exception {
		reply = "{\"result\":0,\"resp_info\":[{\"r_code\":0,\"content\":{\"u_info\":{\"u_id\":\"7\",\"p_id\":13900000001}}}]}";
		S_LoginResponse response = new S_LoginResponse();
		ResponseHeader header = login(response);

		JSONObject sent = new JSONObject(received);
		assertEquals("0", sent.getString("u_id"));
		assertEquals("100016", sent.getString("s_id"));
		assertEquals(14, sent.getString("time").length());
		JSONObject call = sent.getJSONArray("call_info").getJSONObject(0);
		assertEquals("s_login", call.getString("s_name"));
		// mode and type are compared with the strings "2" and "1" through get, so they must go out
		// as JSON strings, even though setType took an int.
		assertEquals("2", call.get("mode"));
		assertEquals("a\"b\\c", call.getJSONObject("content").getString("username"));
		assertEquals("1", call.getJSONObject("content").get("type"));
		// func_id must be absent from the top-level object.
		assertEquals(false, sent.has("func_id"));

		ResponseChecker.checkResponseHeader(header);
		// u_id arrives as the string "7" and p_id as a number, and both must come out as Long.
		assertEquals(Long.valueOf(7), response.getU_info().getU_id());
		assertEquals(Long.valueOf(13900000001L), response.getU_info().getP_id());
	}

	@Test
	public void failedAndEmptyRepliesAreReportedAsTheCodeMeans() throws Exception {
		reply = "{\"result\":3,\"message\":\"outer\",\"resp_info\":[{\"r_code\":3,\"r_mesg\":\"wrong password\",\"content\":{}}]}";
		try {
			// The call entry's r_mesg, not the outer message, must become the exception's message.
			ResponseChecker.checkResponseHeader(login(new S_LoginResponse()));
			fail();
		} catch (BaseHttpException e) {
			assertEquals("wrong password", e.getMessage());
		}
		reply = "";
		ResponseHeader empty = login(new S_LoginResponse());
		// An empty body leaves result null rather than making send fail; checkResponseHeader then
		// reports it with the same message as a failed connection.
		assertNull(empty.getResult());
		try {
			ResponseChecker.checkResponseHeader(empty);
			fail();
		} catch (BaseHttpException e) {
			assertEquals("网络连接失败！", e.getMessage());
		}
	}

	@Test
	public void noReachableServiceHostIsAConnectionFailure() throws Exception {
		// SystemProps keeps its settings in a private static Properties field; the test keeps a
		// clone and restores it in finally so later tests get their service URLs back.
		Field field = SystemProps.class.getDeclaredField("props");
		field.setAccessible(true);
		Properties props = (Properties) field.get(null);
		Properties saved = (Properties) props.clone();
		// With each of url_path, url_path1 and url_path2 pointing at an unresolvable host, the
		// sender has no host left to try and must throw the connection-failure message.
		for (String key : new String[] { "url_path", "url_path1", "url_path2" }) props.setProperty(key, "http://[none]/");
		try {
			login(new S_LoginResponse());
			fail();
		} catch (BaseHttpException e) {
			assertEquals("网络连接失败！", e.getMessage());
		} finally {
			props.putAll(saved);
		}
	}

	private static org.w3c.dom.Node xml(String text) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new org.xml.sax.InputSource(new StringReader(text))).getDocumentElement();
	}

	/** Lengths of the bean's list after one JSON item, two JSON items, then one XML node. */
	private static String lengths(ResponseParsable bean, String key, Supplier<Object[]> list) throws Exception {
		// Builds a three-digit string; the expected "121" means one JSON item gives 1, then two
		// give 2 (not 3, so a second parse replaces the list), and one empty XML element counts as
		// one item.
		String lengths = "";
		for (String items : new String[] { "[{}]", "[{},{}]" }) {
			bean.fromResponseJson(new JSONObject().put(key, new JSONArray(items)));
			lengths += list.get().length;
		}
		bean.fromResponseXml(xml("<r><" + key + "/></r>"));
		return lengths + list.get().length;
	}

	@Test
	public void repliesFillListsOfTheirOwnLengthAndEveryField() throws Exception {
		MInfo m = new MInfo();
		MshipInfo ms = new MshipInfo();
		PInfo p = new PInfo();
		NoticeInfoRespc n = new NoticeInfoRespc();
		assertEquals("121", lengths(m, "m_app_info", m::getM_app_info));
		assertEquals("121", lengths(ms, "card_info", ms::getCard_info));
		assertEquals("121", lengths(p, "param_info", p::getParam_info));
		assertEquals("121", lengths(n, "adv_page_area", n::getAdv_page_area));

		ArchivesBean a = new ArchivesBean();
		a.fromResponseJson(new JSONObject("{\"option\":[{\"name\":\"a\"}]}"));
		assertEquals(1, a.getOption().length);
		a = new ArchivesBean();
		// Two option elements, one of them empty, give an array of 2.
		a.fromResponseXml(xml("<r><option><name>a</name></option><option/></r>"));
		assertEquals(2, a.getOption().length);

		CarDataNew car = new CarDataNew();
		car.fromResponseJson(new JSONObject("{\"car_location\":[\"x\",\"y\"]}"));
		assertArrayEquals(new String[] { "x", "y" }, car.getCar_location());
		car = new CarDataNew();
		// Repeated car_location elements collect into the string array in document order.
		car.fromResponseXml(xml("<r><car_location>x</car_location><car_location>y</car_location></r>"));
		assertArrayEquals(new String[] { "x", "y" }, car.getCar_location());

		BusinessInfo b = new BusinessInfo();
		b.fromResponseXml(xml("<r><have_discount>1</have_discount></r>"));
		assertEquals(Integer.valueOf(1), b.getHave_discount());
	}

	@Test
	public void xmlRequestsCarryEveryFieldEscaped() {
		AppInfoRequest request = new AppInfoRequest();
		request.setCity_id(3);
		request.setSoftware_ver("a<b&c\"d\\e");
		// Only < and & are escaped; the quote and backslash pass through unchanged, and the fields
		// come out as city_id then software_ver.
		assertEquals("<city_id>3</city_id><software_ver>a&lt;b&amp;c\"d\\e</software_ver>", request.toRequestXml());
	}

	@Test
	public void pluginClientGoesOnAfterAFailedRequestAndFollowsARelativeRedirectOnItsPort() throws Exception {
		// HttpServer sends each request to the longest matching context, so /plugin/ paths come
		// here rather than to the capture handler. /gone answers 404, /form answers 302 with a
		// relative Location, and /next echoes its raw query.
		server.createContext("/plugin/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			exchange.getRequestBody().readAllBytes();
			// The relative Location resolves against /plugin/form to /plugin/next, so following it
			// must keep port 18080.
			if (path.endsWith("/form")) exchange.getResponseHeaders().add("Location", "next?to=a=b&flag&empty=");
			byte[] out = (path.endsWith("/next") ? exchange.getRequestURI().getRawQuery() : "moved").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(path.endsWith("/gone") ? 404 : path.endsWith("/form") ? 302 : 200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		MyHTTPClient client = new MyHTTPClient();
		try {
			client.sendGet("http://127.0.0.1:18080/plugin/gone");
			fail();
		} catch (HttpException e) {
			// The 404 must surface as an HttpException carrying the status code; the same client
			// is then reused, which is the case of going on after a failure.
			assertEquals("HTTP请求失败，错误代码：404", e.getMessage());
		}
		client.sendApplicationPost("http://127.0.0.1:18080/plugin/form", Collections.emptyMap());
		// The echoed query shows the '=' inside the value re-encoded as %3D, the bare flag key
		// kept, and the empty value kept with its '='.
		assertEquals("to=a%3Db&flag&empty=", client.getStringEntity());
		client.shutdown();
	}
}
