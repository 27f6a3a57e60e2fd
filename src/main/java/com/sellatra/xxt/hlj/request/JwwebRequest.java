/*
 * Performs one blocking form POST for an Action and turns every outcome into a BaseResult. execute
 * checks for a network, builds the URL from the server_url resource and the action name, encodes
 * the params and posts them. ModelFactory then creates a result of the action's type to parse the
 * JSON reply. No network, an IOException or a JSONException each become a failure result with
 * resultCode -1 and a message.
 */
package com.sellatra.xxt.hlj.request;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.activity.SylvanApp;
import com.sellatra.xxt.hlj.factory.ModelFactory;
import com.sellatra.xxt.hlj.log.Logger;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.task.Action;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the exam server: the params are posted as a form to server_url + the action's name,
 * and the JSON reply is parsed into the result type of the action. Runs off the UI thread.
 */
@SuppressWarnings("rawtypes")
public class JwwebRequest {
	/** Any code other than 11 is a failure. */
	private static final int CODE_FAILED = -1;

	/**
	 * Must hold only BasicNameValuePair entries, because encodeParams casts each one.
	 */
	private LinkedList params;
	private Action key;

	public JwwebRequest(LinkedList params, Action key) {
		this.params = params;
		this.key = key;
	}

	public BaseResult execute() {
		SylvanApp app = SylvanApp.getInstance();
		// Checked before any connection is made, so with no active network nothing is sent.
		if (app.getNetworkInfo() == null) {
			return failed("网络不可用，请检查网络连接");
		}
		try {
			String reply = post(app.getString(R.string.server_url) + key.name, encodeParams());
			BaseResult result = ModelFactory.getInstance().createResult(key.type);
			result.parseJson(new JSONObject(reply));
			return result;
		} catch (IOException e) {
			Logger.logError(this, e);
			return failed("网络请求失败：" + e.getMessage());
		} catch (JSONException e) {
			Logger.logError(this, e);
			return failed("服务器数据解析失败：" + e.getMessage());
		}
	}

	private BaseResult failed(String desc) {
		// Uses the action's result type, so a failure carries the same type as a parsed result.
		BaseResult result = new BaseResult(key.type);
		result.resultCode = CODE_FAILED;
		result.resultDesc = desc;
		return result;
	}

	private String encodeParams() throws IOException {
		StringBuilder body = new StringBuilder();
		for (Object param : params) {
			BasicNameValuePair pair = (BasicNameValuePair) param;
			if (body.length() > 0) {
				body.append('&');
			}
			// Both name and value are URL-encoded in UTF-8, and a null value becomes empty; for
			// example, name "a b" with value null gives "a+b=".
			body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		return body.toString();
	}

	private String post(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();

			// For HTTP error statuses getInputStream throws an IOException, which execute reports
			// as a request failure.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			// Disconnect runs even when writing or reading throws.
			conn.disconnect();
		}
	}
}
