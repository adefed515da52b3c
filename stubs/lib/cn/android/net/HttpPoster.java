// Part of the stand-in for the outside cn.android library: posts a JSON body through NetworkUtils' client.
package cn.android.net;

import android.util.Log;

import cn.android.net.response.HttpResult;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class HttpPoster {
	private final NetworkUtils network;

	public HttpPoster(NetworkUtils network) {
		this.network = network;
	}

	/** The response body as text; a failed connection throws, so each caller's failure branch runs. */
	public HttpResult post(String url, String body) {
		String encoding = network.getEncoding();
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(body, ContentType.create("application/json", encoding)));
		try {
			HttpEntity entity = network.getHttpClient().execute(post).getEntity();
			return new HttpResult(entity == null ? "" : EntityUtils.toString(entity, encoding));
		} catch (IOException e) {
			post.abort();
			Log.e("HttpPoster", "POST " + url + " failed: " + e);
			throw new IllegalStateException("POST " + url + " failed", e);
		}
	}
}
