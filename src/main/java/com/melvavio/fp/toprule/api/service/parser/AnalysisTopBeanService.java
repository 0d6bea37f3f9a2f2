/*
 * Turns an XML invoke message back into a TopRuleInvokeBean. returnTopBean drives the shared
 * reader: a HeadBeanType section goes to returnHeadBean, and each top-level DataBean goes to
 * returnBean, keeping document order. Each nested call consumes events up to its own closing tag,
 * then hands control back to its caller. Fields holding lists are handed to
 * AnalysisTopRspBeanService.returnList with the same reader. XMLStreamExceptions are rethrown as
 * RuntimeException with the cause kept. main runs a serialize-then-parse round trip.
 */
package com.melvavio.fp.toprule.api.service.parser;

import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.Field;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.StringConcatXmlConvertor;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.IOUtils;

public class AnalysisTopBeanService {

    /**
     * Round-trip check: sets two header values, serializes with StringConcatXmlConvertor, parses
     * the string back and prints the re-serialized result.
     */
    public static void main(String[] args) {
        TopRuleInvokeBean invokeBean = new TopRuleInvokeBean();
        invokeBean.getHeadBean().setBrhNo("321123");
        invokeBean.getHeadBean().setNodeName("333111");
        String xmlStr = invokeBean.toXml(new StringConcatXmlConvertor());
        XMLInputFactory factory = XMLInputFactory.newInstance();
        AnalysisTopBeanService abs = new AnalysisTopBeanService();
        XMLStreamReader sr = null;
        TopRuleInvokeBean topBean = null;
        try {
            // This IOUtils.toInputStream overload encodes the string with the platform default
            // charset.
            sr = factory.createXMLStreamReader(IOUtils.toInputStream(xmlStr));
            topBean = abs.returnTopBean(sr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                sr.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        String str = topBean.toXml(new StringConcatXmlConvertor());
        System.out.println(str);

    }

    /**
     * Reads header child elements until </HeadBeanType>, so the reader is left just past the
     * header for returnTopBean. Unknown elements are skipped, and a repeated element overwrites
     * the earlier value.
     */
    public HeadBeanType returnHeadBean(XMLStreamReader sr) {
        HeadBeanType bean = new HeadBeanType();
        try {
            while (sr.hasNext()) {
                sr.next();
                if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
                    if (sr.getLocalName().equals("SysNm")) {
                        bean.setSysNm(sr.getElementText());
                    } else if (sr.getLocalName().equals("OprNo")) {
                        bean.setOprNo(sr.getElementText());
                    } else if (sr.getLocalName().equals("BrhNo")) {
                        bean.setBrhNo(sr.getElementText());
                    } else if (sr.getLocalName().equals("StartTime")) {
                        bean.setStartTime(sr.getElementText());
                    } else if (sr.getLocalName().equals("EndTime")) {
                        bean.setEndTime(sr.getElementText());
                    } else if (sr.getLocalName().equals("TxnReqSeqno")) {
                        bean.setTxnReqSeqno(sr.getElementText());
                    } else if (sr.getLocalName().equals("TxnRspSeqno")) {
                        bean.setTxnRspSeqno(sr.getElementText());
                    } else if (sr.getLocalName().equals("NodeName")) {
                        bean.setNodeName(sr.getElementText());
                    } else if (sr.getLocalName().equals("RspCd")) {
                        bean.setRspCd(sr.getElementText());
                    } else if (sr.getLocalName().equals("RspMsg")) {
                        bean.setRspMsg(sr.getElementText());
                    } else if (sr.getLocalName().equals("ivkAct")) {
                        bean.setIvkAct(sr.getElementText());
                    }
                } //end of if(sr.getEventType() == XMLStreamConstants.START_ELEMENT)
                else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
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
     * The head bean stays null if the message has no HeadBeanType element. The loop stops at
     * </TopruleInvokeBean> or at the end of the document.
     */
    public TopRuleInvokeBean returnTopBean(XMLStreamReader sr) {
        TopRuleInvokeBean bean = new TopRuleInvokeBean();
        List<DataBeanType> bodyList = new ArrayList<DataBeanType>();
        HeadBeanType headBean = null;
        DataBeanType dataBean = null;
        try {
            while (sr.hasNext()) {
                sr.next();
                if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
                    if (sr.getLocalName().equals("HeadBeanType")) {
                        headBean = returnHeadBean(sr);
                    } else if (sr.getLocalName().equals("DataBean")) {
                        // Java evaluates arguments before the call, so the first attribute is read
                        // while the reader still sits on this start tag. returnBean's first next()
                        // then skips that tag.
                        dataBean = returnBean(sr, sr.getAttributeValue(0));
                        bodyList.add(dataBean);
                    }
                } //end of if(sr.getEventType() == XMLStreamConstants.START_ELEMENT)
                else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
                    if (sr.getLocalName().equals("TopruleInvokeBean")) {
                        break;
                    }
                }
            }//end of while
        } catch (XMLStreamException e) {
            throw new RuntimeException("解析XML报文失败", e);
        }
        bean.setHeadBean(headBean);
        bean.setReqBodyBeanList(bodyList);
        return bean;
    }

    /**
     * Same field protocol as the single-argument returnBean in AnalysisDataServiceII, with the
     * same precondition for value elements. Here, though, type is checked only when the attribute
     * is not key, and a DataList field is parsed by AnalysisTopRspBeanService.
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
                    } else if (sr.getLocalName().equals("field")) {
                        int count = sr.getAttributeCount();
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
                                    // The recursive call moves the shared reader to the inner
                                    // <DataBean> and returns after its closing tag.
                                    f.setBean(returnBean(sr));
                                    bean.addField(key, f.getBean());
                                } else if (value.equals("DataList")) {
                                    f.setFieldType("DataList");
                                    f.setDataList(new AnalysisTopRspBeanService().returnList(sr));
                                    bean.addField(key, f.getDataList());
                                } else {
                                    f.setFieldType("FIELD_SIMPLEVALUE");
                                }
                            }
                        }
                    } else if (sr.getLocalName().equals("value")) {
                        // Requires a preceding field start tag with a key attribute; f is cleared
                        // afterwards so each field is added once.
                        f.setValue(sr.getElementText());
                        bean.addField(f);
                        f = null;
                    }
                } //end of if(sr.getEventType() == XMLStreamConstants.START_ELEMENT)
                else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
                    // Inner beans consume their own end tags, so this one closes the current bean.
                    if (sr.getLocalName().equals("DataBean")) {
                        return bean;
                    }
                }
            }
        } catch (XMLStreamException e1) {
            throw new RuntimeException("解析XML报文失败", e1);
        }

        return bean;
    }

    /**
     * The given name overrides any name set inside returnBean, which matters when the reader
     * starts on the bean's start tag.
     */
    public DataBeanType returnBean(XMLStreamReader sr, String className) {
        DataBeanType bean = returnBean(sr);
        bean.setClassName(className);
        return bean;
    }

}
