/*
 * Parses rule invocation XML streams into request, header, data and response beans. Each call is
 * delegated to a pluggable IRuleXmlParser held by a single shared instance.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;
import com.melvavio.fp.toprule.api.service.parser.IRuleXmlParser;

import java.io.InputStream;

import org.apache.log4j.Logger;

public class RuleParseService {

	public Logger logger = Logger.getLogger(RuleParseService.class);

	private static RuleParseService instance = null;

	private IRuleXmlParser xmlParser;

	private RuleParseService(IRuleXmlParser parser) {
		this.xmlParser = parser;
	}

	/**
	 * Every call replaces the parser of the existing instance, so all holders of the instance use
	 * the parser passed most recently.
	 */
	public static synchronized RuleParseService getInstance(
			IRuleXmlParser parser) {
		if (instance == null) {
			instance = new RuleParseService(parser);
		} else {
			instance.setXmlParser(parser);
		}
		return instance;
	}

	public void setXmlParser(IRuleXmlParser xmlParser) {
		this.xmlParser = xmlParser;
	}

	public IRuleXmlParser getXmlParser() {
		return xmlParser;
	}

	/**
	 * Each parse method passes the stream straight to the current parser and propagates whatever
	 * it throws.
	 */
	public TopRuleInvokeBean parseInvokeBean(InputStream is) throws Exception {
		return xmlParser.parseInvokeBean(is);
	}

	public HeadBeanType parseHeadBean(InputStream is) throws Exception {
		return xmlParser.parseHeadBean(is);
	}

	public DataBeanType parseDataBean(InputStream is) throws Exception {
		return xmlParser.parseDataBean(is);
	}

	public TopRuleInvokeBean parseRspInvokeBean(InputStream is)
			throws Exception {
		return xmlParser.parseRspInvokeBean(is);
	}

}
