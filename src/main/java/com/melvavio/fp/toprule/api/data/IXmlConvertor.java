/*
 * Contract for converting the message beans to XML strings and back; StringConcatXmlConvertor
 * implements output by string concatenation and input through a StAX parser.
 */
package com.melvavio.fp.toprule.api.data;

public interface IXmlConvertor {
	
	//Object-->XML
	public String toXml(TopRuleInvokeBean bean);
	
	public String toXml(DataBeanType dataBean);
	
	public String toXml(HeadBeanType headBean);
	
	public String toXml(Field field);
	
	//XML-->Object
	public TopRuleInvokeBean toTopRuleInvokeBean(String xml);
	
	public DataBeanType toDataBeanType(String xml);
	
	public HeadBeanType toHeadBeanType(String xml);
	
	public Field toFieldBean(String xml);

}
