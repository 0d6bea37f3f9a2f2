/*
 * Stand-in for the maker's com.melvavio.net.http.HttpClientNOSSL, which is not
 * published: a small working replacement on the JDK's HTTP client
 * (HttpURLConnection) with only the members this code calls. It POSTs the
 * request stream to the URL and keeps the response body.
 */
package com.melvavio.net.http;

import com.melvavio.exception.AppException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class HttpClientNOSSL {

	private String url;

	/** 连接超时，秒 */
	private int connectTimeout;

	/** 读超时，秒 */
	private int socketTimeout;

	private String charset = "UTF-8";

	private byte[] resultInputByte;

	public HttpClientNOSSL(String url, int connectTimeout, int socketTimeout) {
		this.url = url;
		this.connectTimeout = connectTimeout;
		this.socketTimeout = socketTimeout;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void process(InputStream is) throws AppException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeout * 1000);
			conn.setReadTimeout(socketTimeout * 1000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=" + charset);
			OutputStream os = conn.getOutputStream();
			IOUtils.copy(is, os);
			os.close();
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new AppException("HTTP " + status + " from " + url, null);
			}
			InputStream in = conn.getInputStream();
			resultInputByte = IOUtils.toByteArray(in);
			in.close();
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException("POST to " + url + " failed: " + e.getMessage(), e);
		}
	}

	public byte[] getResultInputByte() {
		return resultInputByte;
	}
}
