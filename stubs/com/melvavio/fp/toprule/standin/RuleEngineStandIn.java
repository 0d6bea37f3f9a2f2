/*
 * Stand-in for the TopRule engine server, this product's other program, which is
 * not rebuilt here. It lets this client API run end to end: it listens on the socket
 * port and answers at the HTTP URL that rulecfg.properties names, on this machine only.
 * It reads each request with the project's own parser and answers with the project's
 * own classes: the request's head with an answer code, message and sequence number,
 * and a RuleResultData holding one row per request body bean with that bean's simple
 * fields. It runs no rules.
 */
package com.melvavio.fp.toprule.standin;

import com.melvavio.fp.toprule.api.bean.RuleResultData;
import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.Field;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.JavaBean2DataBean;
import com.melvavio.fp.toprule.api.data.StringConcatXmlConvertor;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;
import com.melvavio.fp.toprule.api.service.RuleConfigReaderService;
import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

public class RuleEngineStandIn {

	private static final String END_TAG = "</TopruleInvokeBean>";

	private Logger logger = Logger.getLogger(RuleEngineStandIn.class);

	private AtomicLong rspSeqno = new AtomicLong();

	private ServerSocket serverSocket;

	private HttpServer httpServer;

	/** 按rulecfg.properties中的SOCKET_SRV_IP/SOCKET_PORT和SERVLET_URL启动 */
	public static RuleEngineStandIn start() throws IOException {
		RuleConfigReaderService config = RuleConfigReaderService.getInstance();
		RuleEngineStandIn engine = new RuleEngineStandIn();
		engine.serverSocket = new ServerSocket(
				Integer.parseInt(config.getConfigByParamName("RULE.COMMUNICATION", "SOCKET_PORT")), 50,
				InetAddress.getByName(config.getConfigByParamName("RULE.COMMUNICATION", "SOCKET_SRV_IP")));
		Thread socketThread = new Thread(new Runnable() {
			public void run() {
				engine.acceptLoop();
			}
		}, "rule-engine-stand-in-socket");
		socketThread.setDaemon(true);
		socketThread.start();

		URL url = new URL(config.getConfigByParamName("RULE.COMMUNICATION", "SERVLET_URL"));
		engine.httpServer = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		engine.httpServer.createContext(url.getPath(), new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body;
				int status = 200;
				try {
					body = engine.answer(exchange.getRequestBody()).getBytes("UTF-8");
				} catch (Exception e) {
					body = String.valueOf(e).getBytes("UTF-8");
					status = 500;
				}
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
				exchange.sendResponseHeaders(status, body.length);
				OutputStream os = exchange.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		engine.httpServer.start();
		engine.logger.info("规则引擎替身已启动: socket " + engine.serverSocket.getLocalSocketAddress() + ", http " + url);
		return engine;
	}

	public void stop() throws IOException {
		httpServer.stop(0);
		serverSocket.close();
	}

	private void acceptLoop() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				try {
					// 客户端发送后不关闭输出，读到报文结束标签为止
					ByteArrayOutputStream request = new ByteArrayOutputStream();
					InputStream is = socket.getInputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = is.read(buf)) > 0) {
						request.write(buf, 0, n);
						if (request.toString("UTF-8").trim().endsWith(END_TAG)) {
							break;
						}
					}
					String rsp = answer(new ByteArrayInputStream(request.toByteArray()));
					socket.getOutputStream().write(rsp.getBytes("UTF-8"));
				} finally {
					socket.close();
				}
			} catch (Exception e) {
				if (!serverSocket.isClosed()) {
					logger.error("规则引擎替身处理请求失败", e);
				}
			}
		}
	}

	/** 由请求报文计算应答报文 */
	private String answer(InputStream request) throws Exception {
		TopRuleInvokeBean req = new RuleStaxXmlParser().parseInvokeBean(request);
		RuleResultData data = new RuleResultData();
		for (DataBeanType body : req.getReqBodyBeanList()) {
			Map<String, String> row = new HashMap<String, String>();
			for (Field field : body.getFields().values()) {
				if ("FIELD_SIMPLEVALUE".equals(field.getFieldType())) {
					row.put(field.getKey(), field.getValue());
				}
			}
			data.getResultData().add(row);
		}
		HeadBeanType head = req.getHeadBean();
		head.setRspCd("000000");
		head.setRspMsg(head.getIvkAct() + " OK");
		head.setTxnRspSeqno(String.valueOf(rspSeqno.incrementAndGet()));
		head.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

		TopRuleInvokeBean rsp = new TopRuleInvokeBean();
		rsp.setHeadBean(head);
		rsp.setResultBean(new JavaBean2DataBean().convert(data));
		return rsp.toXml(new StringConcatXmlConvertor());
	}
}
