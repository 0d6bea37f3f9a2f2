/*
 * Declares parsing of an XML input stream into an invocation bean, its head bean, or a data bean,
 * plus a separate entry for response invocation beans.
 */
package com.melvavio.fp.toprule.api.service.parser;

import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;

import java.io.InputStream;

public interface IRuleXmlParser {
	TopRuleInvokeBean parseInvokeBean(InputStream is) throws Exception;
	
	HeadBeanType parseHeadBean(InputStream is) throws Exception;
	
	DataBeanType parseDataBean(InputStream is) throws Exception;
	
	TopRuleInvokeBean parseRspInvokeBean(InputStream is) throws Exception;
}
