/*
 * Writes the invoke bean, header and data beans as XML by string concatenation, and reads XML back
 * by handing a UTF-8 byte stream to RuleStaxXmlParser. Output nests top-down: the invoke bean
 * writes its header, request beans and result bean; each DataBeanType writes its fields; each
 * Field writes a value, a nested bean or a DataList, which writes its own Fields. Text values and
 * keys pass through escape, and parse errors are rethrown as RuntimeException with the cause
 * attached.
 */
package com.melvavio.fp.toprule.api.data;

import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.EntityReference;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.StringUtils;

public class StringConcatXmlConvertor implements IXmlConvertor {
	/**
	 * Builds one element with optional attributes, e.g. wrap("a", "", {"k"}, {"v"}) gives <a
	 * k="v"/> and a non-empty value gives <a k="v">value</a>; mismatched array lengths throw, and
	 * a null array means no attributes.
	 */
	public String wrap(String tag, String value, String[] keys, String[] keyValues) {
		String beanStr = "<" + tag;
		if (keys != null && keyValues != null && keys.length != keyValues.length) {
			throw new RuntimeException("tag: " + tag + ": the length of keys is not "
					+ "match the lenth of values");
		}
		String keyStr = "";
		if(keys != null && keyValues != null){
			for (int i = 0; i < keys.length; i++) {
				keyStr += " " + keys[i] + "=\"" + keyValues[i] + "\"";
			}
		}
		beanStr += keyStr;
		if (StringUtils.isEmpty(value)) {
			beanStr += "/>";
		} else {
			beanStr += ">" + value + "</" + tag + ">";
		}

		return beanStr;
	}

	public String toXml(TopRuleInvokeBean bean) {
		StringBuffer beanStrBuf = new StringBuffer();
		String headBeanXml = toXml(bean.getHeadBean());
		String bodyBeanXml = "";
		// ReqBodyBean appears only when there is at least one request bean, and RspBodyBean only
		// when the result bean has fields, so the empty result bean made by TopRuleInvokeBean's
		// constructor yields no response section.
		if(bean.getReqBodyBeanList() != null && bean.getReqBodyBeanList().size()>0){
			for(int i =0; i< bean.getReqBodyBeanList().size();i++){
				bodyBeanXml += toXml(bean.getReqBodyBeanList().get(i));
			}
			bodyBeanXml="<ReqBodyBean>" + bodyBeanXml + "</ReqBodyBean>";
		}
		String rspBodyBeanXml ="";
		if(bean.getResultBean()!= null && bean.getResultBean().getFields().size()>0){
			rspBodyBeanXml = bean.getResultBean().toXml(this);
			rspBodyBeanXml="<RspBodyBean>" + rspBodyBeanXml + "</RspBodyBean>";
		}
			
		beanStrBuf.append("<TopruleInvokeBean>" + headBeanXml + bodyBeanXml + rspBodyBeanXml + "</TopruleInvokeBean>");
		return beanStrBuf.toString();
	}

	public String toXml(HeadBeanType bean) {
		StringBuffer beanStrBuf = new StringBuffer();
		// Elements are written in this fixed order; the empty-string defaults give empty elements,
		// while a field set to null appears as the text null.
		beanStrBuf.append("<SysNm>" + escape(bean.getSysNm())+ "</SysNm>");
		beanStrBuf.append("<OprNo>" + escape(bean.getOprNo())+ "</OprNo>");
		beanStrBuf.append("<BrhNo>" + escape(bean.getBrhNo())+ "</BrhNo>");
		beanStrBuf.append("<StartTime>" + escape(bean.getStartTime())+ "</StartTime>");
		beanStrBuf.append("<EndTime>" + escape(bean.getEndTime())+ "</EndTime>");
		beanStrBuf.append("<TxnReqSeqno>" + escape(bean.getTxnReqSeqno())+ "</TxnReqSeqno>");
		beanStrBuf.append("<TxnRspSeqno>" + escape(bean.getTxnRspSeqno())+ "</TxnRspSeqno>");
		beanStrBuf.append("<NodeName>" + escape(bean.getNodeName())+ "</NodeName>");
		beanStrBuf.append("<RspCd>" + escape(bean.getRspCd())+ "</RspCd>");
		beanStrBuf.append("<RspMsg>" + escape(bean.getRspMsg())+ "</RspMsg>");
		beanStrBuf.append("<ivkAct>" + escape(bean.getIvkAct())+ "</ivkAct>");
		
		StringBuffer resultBuf= new StringBuffer();
		resultBuf.append("<HeadBeanType>");
		resultBuf.append(beanStrBuf);
		resultBuf.append("</HeadBeanType>");
		return resultBuf.toString();
	}

	public String toXml(DataBeanType bean) {
		String beanStr = "";
		String tagName = "DataBean";
			Map<String, Field> fields = bean.getFields();
			// Fields come from a HashMap, so their output order follows hash order, not the order
			// in which they were added.
			Iterator iterator = fields.values().iterator();
			while (iterator.hasNext()) {
				Field field = (Field) iterator.next();
				String fieldStr = toXml(field);
				beanStr += fieldStr;
			}
			beanStr = "<" + tagName + " class=\"" + bean.getClassName() + "\">" + beanStr + "</" + tagName + ">";
		return beanStr;
	}

	public String toXml(DataList dataList) {
		String tagName = "DataList";
		String resultStr = "";
		for (int i = 0; i < dataList.getSize().intValue(); i++) {
			Field field = dataList.get(i);
			String fieldStr = toXml(field);
			resultStr += fieldStr;
		}
		resultStr = "<" + tagName + " class=\"" + dataList.getType() + "\">" + resultStr + "</" + tagName + ">";
		return resultStr;
	}

	public String toXml(Field bean) {
		String fieldStr = "";
		String tagName = "field";
		// Any other field type leaves the element content empty.
		if ("FIELD_BEANVALUE".equals(bean.getFieldType())) {
			fieldStr = toXml(bean.getBean());
		} else if ("FIELD_SIMPLEVALUE".equals(bean.getFieldType())) {
			fieldStr = escape(bean.getValue());
			fieldStr = "<value>" + fieldStr + "</value>";
		} else if ("FIELD_LISTVALUE".equals(bean.getFieldType())) {
			fieldStr = toXml(bean.getDataList());
		}
		
		String keyStr = "";
		// List entries built by DataList have no key, so the attribute is left out; e.g. key age,
		// value 30, type java.lang.Integer gives <field key="age"
		// type="java.lang.Integer"><value>30</value></field>.
		if(!StringUtils.isEmpty(bean.getKey())){
			keyStr = "key=\"" + escape(bean.getKey()) + "\"";
		}
		fieldStr = "<" + tagName + " " + keyStr + " type=\"" + bean.getType() + "\">" + fieldStr + "</" + tagName + ">";
		return fieldStr;
	}

	public DataBeanType toDataBeanType(String xml) {
		try {
			return new RuleStaxXmlParser().parseDataBean(toStream(xml));
		} catch (Exception e) {
			throw new RuntimeException("XML转换为DataBeanType失败", e);
		}
	}

	public Field toFieldBean(String xml) {
		// 包装成只有该字段的DataBean后解析
		DataBeanType bean = toDataBeanType("<DataBean class=\"\">" + xml + "</DataBean>");
		return bean.getFields().values().iterator().next();
	}

	public HeadBeanType toHeadBeanType(String xml) {
		try {
			return new RuleStaxXmlParser().parseHeadBean(toStream(xml));
		} catch (Exception e) {
			throw new RuntimeException("XML转换为HeadBeanType失败", e);
		}
	}

	public TopRuleInvokeBean toTopRuleInvokeBean(String xml) {
		try {
			return new RuleStaxXmlParser().parseInvokeBean(toStream(xml));
		} catch (Exception e) {
			throw new RuntimeException("XML转换为TopRuleInvokeBean失败", e);
		}
	}

	// 转义XML中的特殊字符
	private static String escape(String text) {
		// & is replaced first so the ampersands added by the later replacements are not escaped
		// twice.
		return text == null ? null : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private InputStream toStream(String xml) throws UnsupportedEncodingException {
		return new ByteArrayInputStream(xml.getBytes("UTF-8"));
	}
	
	public static void main(String[] args){
		try{
			// Reads a local sample file with external entities turned off, printing each entity
			// reference met and then the namespaces and name of the first start element; peek
			// inspects each event before nextEvent consumes it, and the loop stops at that first
			// start element.
			String urlStr = "C:/Documents and Settings/user1/My Documents/sample.xml";
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLEventReader reader = factory.createXMLEventReader(new FileInputStream(urlStr));
			 while(reader.hasNext()){
			      XMLEvent event = reader.peek();
			      if(XMLEvent.START_ELEMENT == event.getEventType()){
			    	  StartElement start = event.asStartElement();
			    	  String print = start.getName().toString();
			    	  Iterator iter = start.getNamespaces();
			    	  while(iter.hasNext()){
			    		  Object obj = iter.next();
			    		  System.out.println(obj);
			    	  }
			                System.out.println(print);
			                break;
			      }else if(XMLEvent.ENTITY_REFERENCE == event.getEventType()){
			    	  EntityReference ref = (EntityReference)event;
			    	  System.out.println(ref.getName());
			      }
			      reader.nextEvent();
			 }
		}catch(Exception e){
			e.printStackTrace();
		}
	  
	}

}
