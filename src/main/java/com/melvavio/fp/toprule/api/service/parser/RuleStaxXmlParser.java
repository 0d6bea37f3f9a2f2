/*
 * Implements the parser interface with StAX. One factory, set to refuse external entities and
 * DTDs, opens a new reader over each stream it is given. The request-side methods use the shared
 * AnalysisTopBeanService field, while parseRspInvokeBean uses AnalysisTopRspBeanService. Neither
 * readers nor streams are closed here.
 */
package com.melvavio.fp.toprule.api.service.parser;

import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * 
 * Stax方式解析XML
 *
 */
public class RuleStaxXmlParser implements IRuleXmlParser {
	
	protected AnalysisTopBeanService staxService=new AnalysisTopBeanService();
	
	protected XMLInputFactory factory = XMLInputFactory.newInstance();

	{
		// 禁止解析外部实体和DTD
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		// Instance initializers run in textual order, so the factory field is already assigned
		// when these properties are set.
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
	}
	 
	public DataBeanType parseDataBean(InputStream is) throws Exception {
		
		XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(is);
		
		return staxService.returnBean(xmlStreamReader);
	}

	public HeadBeanType parseHeadBean(InputStream is) throws Exception {
		
		XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(is);
		
		return staxService.returnHeadBean(xmlStreamReader);
	}

	public TopRuleInvokeBean parseInvokeBean(InputStream is) throws Exception {
		XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(is);
		return staxService.returnTopBean(xmlStreamReader);
	}    
    
    public TopRuleInvokeBean parseRspInvokeBean(InputStream is) throws Exception{
        XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(is);
        // A new response parser is created on each call instead of being held in a field.
        AnalysisTopRspBeanService staxRspService = new AnalysisTopRspBeanService();
        return staxRspService.returnTopBean(xmlStreamReader);
    }
}
