/*
 * Sends a request message to the rule engine over HTTP and returns the response text. Each call
 * re-reads the URL and both timeouts from the RULE.COMMUNICATION group of RuleConfigReaderService.
 * For any value it cannot read or parse, it falls back to the class default. It then posts the
 * message as UTF-8 bytes with HttpClientNOSSL and decodes the reply as UTF-8.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.exception.AppException;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.net.http.HttpClientNOSSL;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;

public class RuleHttpClientSendService implements ISendService {

	public Logger logger = Logger.getLogger(RuleHttpClientSendService.class);

	private static String DEFAULT_INVOKE_URL = "http://localhost:18080/TopRuleEngine/RuleInvokeServlet";
	private static String PROPERTY_INVOKE_URL = "rule.invoke.url";

	private static Integer DEFAULT_CONNECT_TIMEOUT = 30;
	private static String PROPERTY_CONNECT_TIMEOUT = "rule.invoke.connect.timeout";

	private static Integer DEFAULT_SOCKET_TIMEOUT = 60;
	private static String PROPERTY_SOCKET_TIMEOUT = "rule.invoke.socket.timeout";

	@Override
	public String sendMessage(String reqMsg) throws RuleException {

		String url = DEFAULT_INVOKE_URL;
		// A failure reading the URL keeps the default and is only logged, so the call still goes
		// ahead.
		try {
			url = RuleConfigReaderService.getInstance().getConfigByParamName(
					"RULE.COMMUNICATION", "SERVLET_URL");
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Httpclient设置请求URL失败！请检查参数SERVLET_URL");
		}

		Integer connTimeout = DEFAULT_CONNECT_TIMEOUT;
		try {
			String connTimeoutStr = RuleConfigReaderService.getInstance()
					.getConfigByParamName("RULE.COMMUNICATION",
							"HTTPCLT_CONN_TIMEOUT");
			// A non-numeric value throws NumberFormatException, which is caught below and leaves
			// the default of 30.
			connTimeout = Integer.parseInt(connTimeoutStr);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Httpclient连接超时时间设置失败！请检查参数HTTPCLT_CONN_TIMEOUT");
		}

		Integer socketTimeout = DEFAULT_SOCKET_TIMEOUT;
		try {
			String socketTimeoutStr = RuleConfigReaderService.getInstance()
					.getConfigByParamName("RULE.COMMUNICATION",
							"HTTPCLT_SOCK_TIMEOUT");
			// Same fallback as above, with a default of 60.
			socketTimeout = Integer.parseInt(socketTimeoutStr);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Httpclient Socket超时时间设置失败！请检查参数HTTPCLT_SOCK_TIMEOUT");
		}

		logger.info("---------- HTTPCLIENT调用开始 ------------");
		logger.info("Send Message ↓");
		logger.info(reqMsg);

		HttpClientNOSSL httpClientNOSSL = new HttpClientNOSSL(url, connTimeout,
				socketTimeout);
		httpClientNOSSL.setCharset("UTF-8");
		try {
			InputStream is = new ByteArrayInputStream(reqMsg.getBytes("UTF-8"));
			httpClientNOSSL.process(is);
			// The response is read as raw bytes only after process has returned.
			byte[] resultBytes = httpClientNOSSL.getResultInputByte();
			String rspMsg = new String(resultBytes, "UTF-8");

			logger.info("Receive Message ↓");
			logger.info(rspMsg);
			logger.info("---------- HTTPCLIENT调用结束 ------------");
			return rspMsg;
		} catch (AppException e) {
			e.printStackTrace();
			logger.error("HTTPCLIENT调用报文发送失败");
			throw new RuleException("HTTPCLIENT调用报文发送失败", e);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			logger.error("HTTPCLIENT调用报文发送失败");
			throw new RuleException("HTTPCLIENT调用报文发送失败", e);
		}
	}
}
