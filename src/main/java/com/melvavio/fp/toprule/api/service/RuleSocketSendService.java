/*
 * Sends one XML request per call over a new TCP connection to the host and port configured under
 * RULE.COMMUNICATION, and returns the full reply as a string. Both request and reply use UTF-8.
 * The socket is closed in the finally block whether the call succeeds or fails.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * 
 * SOCKET方式发送类
 *
 */
public class RuleSocketSendService implements ISendService {

	public Logger logger = Logger.getLogger(RuleSocketSendService.class);

	/**
	 * 传入Socket协议的规则引擎调用的输入xml字符串，并且调用指定的socket server
	 * @param msg xml字符串
	 * @return 对应的返回的xml字符串
	 */
	public String sendMessage (String msg) throws RuleException {
		Socket socket = null;
		try {
			
			String socketServerIp = RuleConfigReaderService.getInstance()
			.getConfigByParamName(
					"RULE.COMMUNICATION", "SOCKET_SRV_IP");
			
			String socketServerPort = RuleConfigReaderService.getInstance()
			  .getConfigByParamName(
					  "RULE.COMMUNICATION", "SOCKET_PORT");
			
			// A non-numeric port value throws NumberFormatException, which neither catch handles.
			socket = 
			  new Socket (socketServerIp, Integer.parseInt (socketServerPort));
			
			InputStream is = socket.getInputStream ();
			// The request has no length prefix and the output side is never shut down. The reply
			// is read until end of stream, so each call ends only when the server closes the
			// connection.
			OutputStream os = socket.getOutputStream ();
			
			// 记录发送报文为了便于调试
			logger.info (
					"---------- SOCKET发送调用开始 ------------");
			logger.info ("Sent Message ↓");
			logger.info (msg);
			
			//发送
			os.write (msg.getBytes("UTF-8"));
			
			//等待对方返回
			String rsp = new String (IOUtils.toByteArray (is), "UTF-8");
			
			// 记录应答报文为了便于调试
			logger.info (
				"---------- SOCKET发送调用 ------------");
			logger.info ("Received Message ↓");
			logger.info (rsp);
			
			return rsp;
			  
		} catch (UnknownHostException e) {
			e.printStackTrace ();
			throw new RuleException ("SOCKET调用报文发送失败", e);
		} catch (IOException e) {
			e.printStackTrace ();
			throw new RuleException ("SOCKET调用报文发送失败", e);
		} finally {
			// Runs on every path and ignores errors raised while closing; it also handles a null
			// socket.
			IOUtils.closeQuietly (socket);
		}
	}
	
}
