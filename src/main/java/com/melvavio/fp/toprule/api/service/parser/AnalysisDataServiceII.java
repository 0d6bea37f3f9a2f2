/*
 * Builds data objects from an XML stream by StAX pull parsing: each method advances the
 * XMLStreamReader it is given and copies element text or attributes into the bean it returns.
 * returnBean and returnList call each other. A field of type DataBean or DataList hands the same
 * reader to a nested call, which consumes events up to its own closing tag, so the caller resumes
 * right after the nested element. returnHeadBeanType reads to the end of the document, matching
 * header element names. main is a test driver for the header parsing.
 */
package com.melvavio.fp.toprule.api.service.parser;

import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.DataList;
import com.melvavio.fp.toprule.api.data.Field;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class AnalysisDataServiceII {

    /**
     * Test driver: opens test.xml relative to the working directory, parses the header from it and
     * discards the result.
     */
    public static void main(String[] args) {
        AnalysisDataServiceII ad = new AnalysisDataServiceII();
        XMLInputFactory factory = XMLInputFactory.newInstance();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File("test.xml"));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        XMLStreamReader sr = null;
        DataBeanType bean = null;
        try {
            sr = factory.createXMLStreamReader(fis);
            /**
             * 针对HeadBean的测试
             */
            ad.returnHeadBeanType(sr);
        } catch (XMLStreamException e) {
            e.printStackTrace();

        } finally {
            // XMLStreamReader.close does not close its underlying input source, so the
            // FileInputStream is closed on its own after the reader.
            try {
                sr.close();
                fis.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Consumes every remaining event of the reader and prints the attribute count of each
     * TopruleInvokeBean start tag; it returns null.
     */
    public TopRuleInvokeBean returnInvokeBean(XMLStreamReader sr) {
        try {
            while (sr.hasNext()) {
                sr.next();
                if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
                    if (sr.getLocalName().equals("TopruleInvokeBean")) {
                        System.out.println(sr.getAttributeCount());
                    } else {
                        sr.getLocalName();
                    }
                } else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {

                }
            }
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * There is no end-tag check, so this reads to the end of the document. Unknown elements are
     * skipped, and a repeated element overwrites the earlier value. On an XMLStreamException the
     * trace is printed and the partly filled bean is still returned.
     */
    public HeadBeanType returnHeadBeanType(XMLStreamReader sr) {
        HeadBeanType headBean = new HeadBeanType();
        try {
            while (sr.hasNext()) {
                sr.next();
                if (sr.getEventType() == XMLStreamConstants.START_ELEMENT) {
                    if (sr.getLocalName().equals("SysNm")) {
                        // getElementText needs text-only content and leaves the reader on this
                        // element's END_ELEMENT, so the next next() moves past it.
                        headBean.setSysNm(sr.getElementText());
                    } else if (sr.getLocalName().equals("OprNo")) {
                        headBean.setOprNo(sr.getElementText());
                    } else if (sr.getLocalName().equals("BrhNo")) {
                        headBean.setBrhNo(sr.getElementText());
                    } else if (sr.getLocalName().equals("StartTime")) {
                        headBean.setStartTime(sr.getElementText());
                    } else if (sr.getLocalName().equals("EndTime")) {
                        headBean.setEndTime(sr.getElementText());
                    } else if (sr.getLocalName().equals("TxnReqSeqno")) {
                        headBean.setTxnReqSeqno(sr.getElementText());
                    } else if (sr.getLocalName().equals("TxnRspSeqno")) {
                        headBean.setTxnRspSeqno(sr.getElementText());
                    } else if (sr.getLocalName().equals("NodeName")) {
                        headBean.setNodeName(sr.getElementText());
                    } else if (sr.getLocalName().equals("RspCd")) {
                        headBean.setRspCd(sr.getElementText());
                    } else if (sr.getLocalName().equals("RspMsg")) {
                        headBean.setRspMsg(sr.getElementText());
                    }

                } else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
                    sr.getLocalName();
                }
            }
            return headBean;
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }
        return headBean;
    }


    /**
     * Collects one list and returns at its </DataList>. The type read from the DataList tag is
     * applied to every later value element. Nested beans are parsed by returnBean, which consumes
     * up to their own </DataBean>.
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
                        // The attribute is taken by position, not by name, so the list's type must
                        // be the first attribute.
                        type = sr.getAttributeValue(0);
                    } else if (sr.getLocalName().equals("DataBean")) {
                        // Attributes can only be read while the reader sits on this START_ELEMENT,
                        // so the class name is taken before returnBean moves the reader.
                        // returnBean's first next() skips this start tag, so its own DataBean
                        // branch never fires for it, and the name is set here instead.
                        String className = sr.getAttributeValue(0);
                        bean = returnBean(sr);
                        bean.setClassName(className);
                        list.add(bean);
                    } else if (sr.getLocalName().equals("value")) {
                        // For example, <DataList
                        // type="java.lang.String"><value>a</value><value>b</value> makes two add
                        // calls, each with java.lang.String and the text.
                        list.add(type, sr.getElementText());
                    }
                } else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
                    if (sr.getLocalName().equals("DataList")) {
                        // Returning here leaves the reader just past the list, so a calling
                        // returnBean continues with the next sibling element.
                        return list;
                    }
                }
            } //end of while
            return list;
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * When called at the start of a document, the first next() reaches the <DataBean> start tag
     * and the class name is set from it. When called with the reader already on that tag, the tag
     * is skipped and the caller sets the name. Field state lives in f and key between a field
     * start tag and its value element.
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
                        // Attributes are walked by index. A field with key but no type stays
                        // without a field type until its value arrives.
                        int count = sr.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            String attribute = sr.getAttributeLocalName(i);
                            String value = sr.getAttributeValue(i);
                            //key 这个属性必须排在 type属性前面
                            if (attribute.equals("key")) {
                                f = new Field();
                                f.setKey(value);
                                key = value;
                            }
                            if (attribute.equals("type")) {
                                f.setType(value);
                                if (value.equals("DataBean")) {
                                    f.setFieldType("DataBean");
                                    // The nested call advances the shared reader to the inner
                                    // <DataBean>, fills that bean, and stops after its
                                    // </DataBean>.
                                    f.setBean(returnBean(sr));
                                    bean.addField(key, f.getBean());
                                } else if (value.equals("DataList")) {
                                    f.setFieldType("DataList");
                                    f.setDataList(returnList(sr));
                                    bean.addField(key, f.getDataList());
                                } else {
                                    f.setFieldType("FIELD_SIMPLEVALUE");
                                }
                            }
                        }
                    } else if (sr.getLocalName().equals("value")) {
                        // A value element must come after a field start tag that had a key
                        // attribute; otherwise f is null here. Resetting f keeps a stray later
                        // value element from reusing the finished field.
                        f.setValue(sr.getElementText());
                        bean.addField(f);
                        f = null;
                    }
                } //end of if(sr.getEventType() == XMLStreamConstants.START_ELEMENT)
                else if (sr.getEventType() == XMLStreamConstants.END_ELEMENT) {
                    // Nested beans consume their own end tags, so the first </DataBean> seen here
                    // closes this bean.
                    if (sr.getLocalName().equals("DataBean")) {
                        return bean;
                    }
                }
            }
        } catch (XMLStreamException e1) {
            e1.printStackTrace();
        }
        return bean;
    }


}
