/*
 * Turns a response message read through one shared StAX XMLStreamReader into a TopRuleInvokeBean.
 * returnTopBean passes the HeadBeanType element to returnHeadBean and the RspBodyBean element to
 * returnBean. returnBean calls itself for nested DataBean fields and calls returnList for DataList
 * fields, while returnList calls returnBean for each DataBean entry. Each helper pulls events up
 * to its own closing tag and leaves the reader there, so the caller's loop resumes just after that
 * element. Any XMLStreamException is rethrown wrapped in a RuntimeException.
 */
package com.melvavio.fp.toprule.api.service.parser;

import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.DataList;
import com.melvavio.fp.toprule.api.data.Field;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.StringConcatXmlConvertor;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;

import java.io.File;
import java.io.FileReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 
 * 应答报文解析器
 *
 */
public class AnalysisTopRspBeanService {
	/**
	 * Manual entry point: parses a response file from local disk with returnTopBean and prints the
	 * result turned back into XML through StringConcatXmlConvertor.
	 */
	public static void main(String[] args) {
		File file = new File("D:/Rsp.xml");
		FileReader fr = null;
		XMLInputFactory factory = XMLInputFactory.newInstance();
		XMLStreamReader sr = null;
		AnalysisTopRspBeanService atrb = new AnalysisTopRspBeanService();
		TopRuleInvokeBean topBean = null;
		try {
			fr = new FileReader(file);
			sr = factory.createXMLStreamReader(fr);
			topBean = atrb.returnTopBean(sr);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fr.close();
				sr.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String str = topBean.toXml(new StringConcatXmlConvertor());
		System.out.println(str);
	}

	/**
	 * Head and result stay null when the stream has no HeadBeanType or RspBodyBean element, and a
	 * second occurrence of either replaces the first. The loop ends at the closing
	 * TopruleInvokeBean tag or at the end of the stream.
	 */
	public TopRuleInvokeBean returnTopBean(XMLStreamReader sr) {
		TopRuleInvokeBean topBean = new TopRuleInvokeBean();
		HeadBeanType headBean=null;
		DataBeanType dataBean=null;
		try {
			while (sr.hasNext()) {
				sr.next();
				if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
					if (sr.getLocalName().equals("HeadBeanType")) {
						headBean = returnHeadBean(sr);
						continue;

					} else if (sr.getLocalName().equals("RspBodyBean")) {
						// The reader sits on the RspBodyBean start tag, so returnBean reads its
						// children and returns at the first closing DataBean tag inside it.
						dataBean = returnBean(sr);
						continue;
					}
				} else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
					if (sr.getLocalName().equals("TopruleInvokeBean")) {
						break;
					}
				}
			}
		} catch (XMLStreamException e) {

			throw new RuntimeException("解析XML报文失败", e);
		}
		 topBean.setHeadBean(headBean);
		 topBean.setResultBean(dataBean);
		return topBean;
	}

	/**
	 * Expects the reader on the HeadBeanType start tag. It copies the text of each known child
	 * into its setter, skips unknown elements, and returns at the closing HeadBeanType tag, or
	 * returns the partly filled bean if the stream ends first.
	 */
	public HeadBeanType returnHeadBean(XMLStreamReader sr) {
		HeadBeanType bean = new HeadBeanType();
		try {
			while (sr.hasNext()) {
				sr.next();
				if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
					if (sr.getLocalName().equals("SysNm")) {
						// getElementText reads through the child's end tag, so the END_ELEMENT
						// branch below only ever sees the closing HeadBeanType tag.
						bean.setSysNm(sr.getElementText());
						continue;
					} else if (sr.getLocalName().equals("OprNo")) {
						bean.setOprNo(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("BrhNo")) {
						bean.setBrhNo(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("StartTime")) {
						bean.setStartTime(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("EndTime")) {
						bean.setEndTime(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("TxnReqSeqno")) {
						bean.setTxnReqSeqno(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("TxnRspSeqno")) {
						bean.setTxnRspSeqno(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("NodeName")) {
						bean.setNodeName(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("RspCd")) {
						bean.setRspCd(sr.getElementText());

						continue;
					} else if (sr.getLocalName().equals("RspMsg")) {
						bean.setRspMsg(sr.getElementText());

						continue;
					}

				} else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
					if (sr.getLocalName().equals("HeadBeanType")) {
						return bean;
					}
				}
			}
		} catch (XMLStreamException e) {

			throw new RuntimeException("解析XML报文失败", e);
		}
		return bean;

	}

	/**
	 * The DataList element's first attribute becomes the type paired with each later value text.
	 * Each DataBean entry is parsed whole by returnBean before being added. Returns at the closing
	 * DataList tag.
	 */
	public DataList returnList(XMLStreamReader sr) {
		DataList list = new DataList();
		DataBeanType bean = null;
		String type = null;
		try {
			while (sr.hasNext()) {
				sr.next();
				if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
					if (sr.getLocalName().equals("DataList")) {
						type = sr.getAttributeValue(0);
						continue;
					} else if (sr.getLocalName().equals("DataBean")) {
						// Read here because returnBean's first next() steps past this start tag
						// and never sees its attribute.
						String className = sr.getAttributeValue(0);
						bean = this.returnBean(sr);
						bean.setClassName(className);
						list.add(bean);
						continue;
					} else if (sr.getLocalName().equals("value")) {
						list.add(type, sr.getElementText());

						continue;
					}

				} else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
					if (sr.getLocalName().equals("DataList")) {
						return list;
					}
				}
			}
		} catch (XMLStreamException e) {

			throw new RuntimeException("解析XML报文失败", e);
		}
		return list;

	}

	/**
	 * The key attribute of a field element creates the Field, and its type attribute decides how
	 * the content is read. DataBean and DataList content is parsed at once by recursion and stored
	 * under the key. Any other type waits for the following value element: key=amt, type=String,
	 * then value 12 gives a FIELD_SIMPLEVALUE Field with value 12, added through addField(f).
	 * Returns at the first closing DataBean tag.
	 */
	public DataBeanType returnBean(XMLStreamReader sr) {
		DataBeanType bean = new DataBeanType();
		Field f = null;

		String key = null;
		try {
			while (sr.hasNext()) {
				sr.next();
				if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
					if (sr.getLocalName().equals("DataBean")) {
						bean.setClassName(sr.getAttributeValue(0));
						continue;
					} else if (sr.getLocalName().equals("field")) {
						int count = sr.getAttributeCount();
						// Relies on key coming before type among the attributes, since the Field
						// object is created only when key is read.
						for (int i = 0; i < count; i++) {
							String attribute = sr.getAttributeLocalName(i);
							String value = sr.getAttributeValue(i);
							if (attribute.equals("key")) {
								f = new Field();
								f.setKey(value);
								key = value;
							} else if (attribute.equals("type")) {
								f.setType(value);
								if (value.equals("DataBean")) {
									f.setFieldType("DataBean");

									f.setBean(returnBean(sr));

									bean.addField(key, f.getBean());
								} else if (value.equals("DataList")) {
									f.setFieldType("DataList");

									f.setDataList(returnList(sr));

									bean.addField(key, f.getDataList());

								} else {
									// 简单数据，只按String处理
									f.setFieldType("FIELD_SIMPLEVALUE");
								}

							}
						}
						continue;
					} else if (sr.getLocalName().equals("value")) {
						f.setValue(sr.getElementText());
						bean.addField(f);

						f = null;
						continue;
					}

				} else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
					if (sr.getLocalName().equals("DataBean")) {
						return bean;
					}
				}
			}
		} catch (XMLStreamException e) {

			throw new RuntimeException("解析XML报文失败", e);
		}
		return bean;

	}

	/**
	 * The given className replaces whatever class the DataBean element itself declared.
	 */
	public DataBeanType returnBean(XMLStreamReader sr, String className) {
		DataBeanType bean = returnBean(sr);
		bean.setClassName(className);
		return bean;

	}
}
