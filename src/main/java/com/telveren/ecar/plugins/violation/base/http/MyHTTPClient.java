package com.telveren.ecar.plugins.violation.base.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 模拟浏览器访问，支持Cookie、Refer、Post
 * 
 *
 */
public class MyHTTPClient {

	/**
	 * Shows the required order. The charset is set before contentType because contentType is built
	 * from getCharset(). enableSetting comes after the timeouts because it reads them only when
	 * called. releaseConnection and shutdown come last.
	 */
	public static void main(String[] args) throws Exception {
		MyHTTPClient client = new MyHTTPClient();

		client.setCharset("UTF-8");
		client.setContentType("application/x-www-form-urlencoded; charset="
				+ client.getCharset());
		client.setTimeoutConnection(10000);
		client.setTimeoutSocket(10000);
		client.enableSetting();
		client.sendGet("http://www.baidu.com/");
		String html = client.getStringEntity();
		System.out.println(html);
		client.releaseConnection();
		client.shutdown();
	}

	// HTTP Client
	private DefaultHttpClient httpClient = null;

	// Current Cookie
	private String cookie;

	// Response
	private HttpResponse response;

	// Response Entity
	private HttpEntity entity;

	// Response Charset, maybe null
	private String reponseCharset;

	// Auto add Refer, default is true
	private boolean autoAddReferer = true;

	// Auto redirect, default is true
	private boolean autoRedirect = true;

	// Content Type
	private String contentType = "application/x-www-form-urlencoded";

	// Default charset in Application/Post
	private String charset = "ISO-8859-1";

	// Expires
	private String expires = "0";

	// Cache-Control
	private String cacheControl = "no-cache";

	// Pragma
	private String pragma = "no-cache";

	// 超时信息
	private int timeoutConnection = -1;
	private int timeoutSocket = -1;
	private int socketBuffer = -1;

	// 开启Proxy
	private boolean useProxy = false;
	private String proxyHost;
	private int proxyPort;
	private String proxyScheme = "http";
	private String proxyUsername;
	private String proxyPassword;

	// Redirect Location
	private String redirectLocation;

	// Current Refer
	private List refererList;

	private HttpUriRequest request;

	private Map headers;

	/**
	 * Construction
	 */
	public MyHTTPClient() {
		// Each instance creates its own client and connection manager, which shutdown closes.
		this.httpClient = new DefaultHttpClient(new BasicHttpParams());
		this.refererList = new ArrayList();
		this.headers = new HashMap();
	}

	/**
	 * Deal Response OK
	 */
	private void dealResponseOK() {
		// 添加Entity
		this.entity = response.getEntity();

		// 查找Response Charset
		Header contentType = response.getLastHeader("Content-Type");
		if ((contentType != null)
				&& (contentType.getValue().indexOf("charset=") >= 0)) {
			// E.g. "text/html; charset=GBK" gives "GBK". The value is never reset, so it stays in
			// use for later responses that carry no charset.
			this.reponseCharset = contentType.getValue().split("=")[1];
		}

		// 更新Cookie
		Header setCookie = response.getLastHeader("Set-Cookie");
		if (setCookie != null) {
			// Only the last Set-Cookie header is kept, and it replaces the whole stored cookie
			// string instead of merging with it.
			this.cookie = setCookie.getValue();
		}
		// 更新Refer
		if (autoAddReferer) {
			// The URL of every 2xx-OK or redirect response is appended. Only the last entry is
			// ever sent as Referer, and the list is never trimmed.
			this.refererList.add(request.getURI().toString());
		}
	}

	/**
	 * 对url中文参数进行编码处理
	 * 
	 * @param url
	 * @param charset
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static String encodeUrl(String url, String charset)
			throws UnsupportedEncodingException {
		// 查找?
		int position = url.indexOf('?');

		// 进行编码转换
		// 将中文字符进行编码
		if (position >= 0) {
			// Only the values (all after the first '=') are encoded; names, and pairs without '=',
			// are kept as they are. E.g. with UTF-8, "q=a b&p=1" becomes "q=a+b&p=1". A URL
			// without '?' is returned unchanged.
			String base = url.substring(0, position);
			String parameter = url.substring(position + 1);
			String[] pchips = parameter.split("&");
			StringBuffer sbf = new StringBuffer();
			sbf.append(base).append("?");
			for (String pchip : pchips) {
				String[] cchip = pchip.split("=", 2);
				String name = cchip[0];
				String value = cchip.length > 1 ? "=" + URLEncoder.encode(cchip[1], charset) : "";
				sbf.append(name).append(value).append("&");
			}
			// Drops the '&' appended after the last pair.
			sbf.deleteCharAt(sbf.length() - 1);
			url = sbf.toString();
		}

		return url;
	}

	/**
	 * 清除Header
	 */
	public void clearHeader() {
		this.headers.clear();
	}

	/**
	 * 应用缓存、超时和代理设置
	 */
	public void enableSetting() {
		// Field values are read at this point. Later setter calls take effect only when
		// enableSetting is called again.
		HttpParams param = this.httpClient.getParams();
		param.setParameter("Expires", expires);
		param.setParameter("Cache-Control", cacheControl);
		param.setParameter("Pragma", pragma);

		// 超时信息
		if (timeoutConnection > 0) {
			// Zero or negative values, including the default -1, leave the library's own setting
			// in place.
			HttpConnectionParams.setConnectionTimeout(param, timeoutConnection);
		}
		if (timeoutSocket > 0) {
			HttpConnectionParams.setSoTimeout(param, timeoutSocket);
		}
		if (socketBuffer > 0) {
			HttpConnectionParams.setSocketBufferSize(param, socketBuffer);
		}

		// 连接代理
		if (useProxy) {
			// proxyHost and proxyPort must both be set before this call, because they feed both
			// the route and the AuthScope. Credentials are added only when a user name is set.
			param.setParameter("http.route.default-proxy", new HttpHost(
					proxyHost, proxyPort, proxyScheme));
			if (proxyUsername != null) {
				this.httpClient.getCredentialsProvider().setCredentials(
						new AuthScope(proxyHost, proxyPort),
						new UsernamePasswordCredentials(proxyUsername,
								proxyPassword));
			}
		}
	}

	/**
	 * 获取到字节返回数组
	 * 
	 * @return
	 */
	public byte[] getByteArrayEntity() throws IOException {
		if (entity == null) {
			return null;
		}
		return EntityUtils.toByteArray(entity);
	}

	/**
	 * @return the cacheControl
	 */
	public String getCacheControl() {
		return cacheControl;
	}

	/**
	 * @return the charset
	 */
	public String getCharset() {
		return charset;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @return the cookie
	 */
	public String getCookie() {
		return cookie;
	}

	/**
	 * Get Specify Cookie
	 * 
	 * @param name
	 * @return
	 */
	public String getCookieValue(String name) {
		// Needs a cookie from an earlier response; with no cookie yet this throws
		// NullPointerException. E.g. "a=1; b=2" with name "b" gives "2". Returns null when no
		// segment starts with name=.
		String[] chips = this.cookie.split(";");
		String value = null;
		for (String chip : chips) {
			if (chip.trim().startsWith(name + "=")) {
				value = chip.split("=")[1];
				break;
			}
		}
		return value;
	}

	/**
	 * Get All Cookie
	 * 
	 * @return
	 */
	public Map getCookies() {
		Map cookies = new HashMap();
		// Every segment must have name=value form, or schip[1] throws. Attributes such as Path end
		// up as entries too.
		String[] chips = this.cookie.split(";");
		for (String chip : chips) {
			String[] schip = chip.trim().split("=");
			cookies.put(schip[0], schip[1]);
		}
		return cookies;
	}

	/**
	 * @return the entity
	 */
	public HttpEntity getEntity() {
		return entity;
	}

	/**
	 * 获取到字符串返回
	 * 
	 * @return
	 */
	public String getEntityString() throws IOException {
		// Uses the charset from the last response header and falls back to the configured one.
		// Unlike getStringEntity, it does not check entity for null.
		return this.reponseCharset == null ? EntityUtils.toString(this.entity,
				this.charset) : EntityUtils.toString(this.entity,
				this.reponseCharset);
	}

	/**
	 * @return the expires
	 */
	public String getExpires() {
		return expires;
	}

	/**
	 * @return the httpClient
	 */
	public HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * @return the pragma
	 */
	public String getPragma() {
		return pragma;
	}

	/**
	 * @return the proxyHost
	 */
	public String getProxyHost() {
		return proxyHost;
	}

	/**
	 * @return the proxyPassword
	 */
	public String getProxyPassword() {
		return proxyPassword;
	}

	/**
	 * @return the proxyPort
	 */
	public int getProxyPort() {
		return proxyPort;
	}

	/**
	 * @return the proxyScheme
	 */
	public String getProxyScheme() {
		return proxyScheme;
	}

	/**
	 * @return the proxyUsername
	 */
	public String getProxyUsername() {
		return proxyUsername;
	}

	/**
	 * @return the redirectLocation
	 */
	public String getRedirectLocation() {
		return redirectLocation;
	}

	/**
	 * @return the reponseCharset
	 */
	public String getResponseCharset() {
		return reponseCharset;
	}

	/**
	 * @return the socketBuffer
	 */
	public int getSocketBuffer() {
		return socketBuffer;
	}

	/**
	 * 获取到字符串返回
	 * 
	 * @return
	 */
	public String getStringEntity() throws IOException {
		// Always decodes with the configured charset and ignores the response's charset. Returns
		// null when there is no response body.
		return entity == null ? null : EntityUtils.toString(entity, charset);
	}

	/**
	 * 获取到字符串返回
	 * 
	 * @param charset
	 * @return
	 */
	public String getStringEntity(String charset) throws IOException {
		return entity == null ? null : EntityUtils.toString(entity, charset);
	}

	/**
	 * @return the timeoutConnection
	 */
	public int getTimeoutConnection() {
		return timeoutConnection;
	}

	/**
	 * @return the timeoutSocket
	 */
	public int getTimeoutSocket() {
		return timeoutSocket;
	}

	/**
	 * @return the useProxy
	 */
	public boolean getUseProxy() {
		return useProxy;
	}

	/**
	 * 释放掉前面的请求
	 */
	public void releaseConnection() {
		// Reads what is left of the last response, so its connection goes back to the manager, and
		// drops the entity and response references. The cookie, response charset and redirect
		// location stay from earlier requests.
		if (response != null) {
			try {
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			entity = null;
			response = null;
		}
	}

	/**
	 * Send Post Request,Text
	 * 
	 * @param url
	 * @param content
	 */
	public void sendApplicationPost(String url, String content)
			throws UnsupportedEncodingException, HttpException {
		HttpPost req = new HttpPost(url);
		// The body text is encoded with charset. The Content-Type header still comes from
		// contentType, which sendRequest sets.
		req.setEntity(new StringEntity(content, charset));
		sendRequest(req);
	}

	/**
	 * Send Post Request,Url Encoded
	 * 
	 * @param url
	 * @param parameter
	 */
	public void sendApplicationPost(String url, Map parameter)
			throws UnsupportedEncodingException, HttpException {
		HttpPost req = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// A null map sends an empty form. Keys and values must be Strings, or the casts throw
		// ClassCastException.
		if (parameter != null) {
			for (Iterator iter = parameter.entrySet().iterator(); iter
					.hasNext();) {
				Map.Entry en = (Map.Entry) iter.next();
				params.add(new BasicNameValuePair((String) en.getKey(),
						(String) en.getValue()));
			}
		}
		req.setEntity(new UrlEncodedFormEntity(params, charset));
		sendRequest(req);
	}

	/**
	 * 
	 * @param url
	 * @param params
	 */
	public void sendApplicationPostByStringEntity(String url, Map params)
			throws UnsupportedEncodingException, HttpException {
		HttpPost req = new HttpPost(url);

		StringBuffer sbparams = new StringBuffer();

		// params must not be null. Keys and values are joined as they are, with no URL encoding.
		for (Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
			Map.Entry en = (Map.Entry) iter.next();
			if (sbparams.length() > 0) {
				sbparams.append("&");
			}
			sbparams.append((String) en.getKey()).append("=")
					.append((String) en.getValue());
		}

		req.setEntity(new StringEntity(sbparams.toString(), charset));

		sendRequest(req);
	}

	/**
	 * 对URL参数编码后发送GET请求
	 * 
	 * @param url
	 */
	public void sendEncodedGet(String url) throws UnsupportedEncodingException,
			HttpException {
		sendGet(encodeUrl(url, charset));
	}

	/**
	 * Send Get Request
	 * 
	 * @param url
	 */
	public void sendGet(String url) throws HttpException {
		HttpGet req = new HttpGet(url);
		sendRequest(req);
	}

	/**
	 * Send Request,and deal with redirect
	 */
	public void sendRequest(HttpUriRequest req) throws HttpException {
		// Release Connection
		releaseConnection();

		// Add Header,Content Type
		req.setHeader("Content-Type", contentType);

		// Add Refer
		if (autoAddReferer && refererList.size() > 0) {
			req.setHeader("Referer", (String) refererList
					.get(refererList.size() - 1));
		}
		// Custom headers are applied last, so they replace a Content-Type or Referer of the same
		// name.
		if (headers != null) {
			for (Iterator iter = headers.keySet().iterator(); iter.hasNext();) {
				String name = (String) iter.next();
				String value = (String) headers.get(name);
				req.setHeader(name, value);
			}
		}

		// Execute
		try {
			// The request is stored before execute so that dealResponseOK can read its URI. Any
			// failure from execute, including I/O errors, is wrapped in an HttpException.
			this.request = req;
			this.response = this.httpClient.execute(req);
		} catch (Exception ex) {
			throw new HttpException("HTTP请求失败", ex);
		}
		int code = response.getStatusLine().getStatusCode();

		// Only 200 counts as success. 301, 302, 303 and 307 are handled as redirects, and every
		// other code throws.
		if (code == HttpStatus.SC_OK) {
			dealResponseOK();
		} else if ((code == HttpStatus.SC_MOVED_PERMANENTLY)
				|| (code == HttpStatus.SC_MOVED_TEMPORARILY)
				|| (code == HttpStatus.SC_SEE_OTHER)
				|| (code == HttpStatus.SC_TEMPORARY_REDIRECT)) {
			// The redirect response goes through dealResponseOK first, so its cookie and URL are
			// recorded before the redirect is followed.
			dealResponseOK();
			this.redirectLocation = this.response.getLastHeader("Location").getValue();

			if ((this.redirectLocation == null) || (this.redirectLocation.length() == 0)) {
				this.redirectLocation = "/";
			}

			// 相对地址补全为绝对地址
			if (!this.redirectLocation.startsWith("http://")
					&& !this.redirectLocation.startsWith("https://")) {
				try {
					this.redirectLocation = new URL(this.request.getURI().toURL(), this.redirectLocation).toString();
				} catch (MalformedURLException ex) {
					throw new HttpException("HTTP请求跳转失败", ex);
				}
			}

			// With autoRedirect off, the caller reads getRedirectLocation and the 3xx entity
			// itself.
			if (autoRedirect) {
				try {
					// The follow-up is always a GET sent through sendEncodedGet, so query values
					// in Location are encoded with charset.
					this.sendEncodedGet(this.redirectLocation);
				} catch (Exception ex) {
					throw new HttpException("HTTP请求跳转失败", ex);
				}
			}
		} else {
			// For any other status the response is dropped before throwing, so the entity is
			// null afterwards.
			releaseConnection();
			throw new HttpException("HTTP请求失败，错误代码：" + code);
		}
	}

	/**
	 * @param autoAddReferer
	 *            the autoAddReferer to set
	 */
	public void setAutoAddReferer(boolean autoAddReferer) {
		this.autoAddReferer = autoAddReferer;
	}

	/**
	 * @param autoRedirect
	 *            the autoRedirect to set
	 */
	public void setAutoRedirect(boolean autoRedirect) {
		this.autoRedirect = autoRedirect;
	}

	/**
	 * @param cacheControl
	 *            the cacheControl to set
	 */
	public void setCacheControl(String cacheControl) {
		this.cacheControl = cacheControl;
	}

	/**
	 * @param charset
	 *            the charset to set
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * @param contentType
	 *            the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * @param expires
	 *            the expires to set
	 */
	public void setExpires(String expires) {
		this.expires = expires;
	}

	/**
	 * 设置Header，用于某些登录方式的情况
	 * 
	 * @param name
	 * @param value
	 */
	public void setHeader(String name, String value) {
		this.headers.put(name, value);
	}

	/**
	 * Set Parameter
	 * 
	 * @param name
	 * @param value
	 */
	public void setParameter(String name, Object value) {
		this.httpClient.getParams().setParameter(name, value);
	}

	/**
	 * @param pragma
	 *            the pragma to set
	 */
	public void setPragma(String pragma) {
		this.pragma = pragma;
	}

	/**
	 * @param proxyHost
	 *            the proxyHost to set
	 */
	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	/**
	 * @param proxyPassword
	 *            the proxyPassword to set
	 */
	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	/**
	 * @param proxyPort
	 *            the proxyPort to set
	 */
	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	/**
	 * @param proxyScheme
	 *            the proxyScheme to set
	 */
	public void setProxyScheme(String proxyScheme) {
		this.proxyScheme = proxyScheme;
	}

	/**
	 * @param proxyUsername
	 *            the proxyUsername to set
	 */
	public void setProxyUsername(String proxyUsername) {
		this.proxyUsername = proxyUsername;
	}

	/**
	 * @param socketBuffer
	 *            the socketBuffer to set
	 */
	public void setSocketBuffer(int socketBuffer) {
		this.socketBuffer = socketBuffer;
	}

	/**
	 * @param timeoutConnection
	 *            the timeoutConnection to set
	 */
	public void setTimeoutConnection(int timeoutConnection) {
		this.timeoutConnection = timeoutConnection;
	}

	/**
	 * @param timeoutSocket
	 *            the timeoutSocket to set
	 */
	public void setTimeoutSocket(int timeoutSocket) {
		this.timeoutSocket = timeoutSocket;
	}

	/**
	 * @param useProxy
	 *            the useProxy to set
	 */
	public void setUseProxy(boolean useProxy) {
		this.useProxy = useProxy;
	}

	/**
	 * 关闭连接管理器，销毁掉连接池
	 */
	public void shutdown() {
		if (httpClient != null) {
			// Closes the connection pool. Call this last, after releaseConnection.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
