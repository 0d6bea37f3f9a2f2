/*
 * Carries one rule invocation: a header, the request body beans, the request loop lists, a result
 * bean and the rule result data. toXml passes it to an IXmlConvertor; StringConcatXmlConvertor
 * writes the header, request beans and result bean, leaving out the loop lists and rule result
 * data.
 */
package com.melvavio.fp.toprule.api.data;

import com.melvavio.fp.toprule.api.bean.RuleResultData;

import java.util.ArrayList;
import java.util.List;

public class TopRuleInvokeBean {
	/** 报文头bean */
	private HeadBeanType headBean;
	
	private List<DataBeanType> reqBodyBeanList = new ArrayList<DataBeanType>();
	private List<ObjectList> reqBodyLoopList = new ArrayList<ObjectList>();
	private DataBeanType resultBean;
	
	// 规则返回信息
	private RuleResultData ruleResultData;

	/**
	 * Header and result bean start as empty objects rather than null, so their getters can be used
	 * at once; an empty result bean is omitted from the XML.
	 */
	public TopRuleInvokeBean() {
		headBean = new HeadBeanType();
		resultBean = new DataBeanType();
	}

	public HeadBeanType getHeadBean() {
		return headBean;
	}

	public void setHeadBean(HeadBeanType headBean) {
		this.headBean = headBean;
	}

	public void setReqBodyBeanList(List<DataBeanType> reqBodyBeanList) {
		this.reqBodyBeanList = reqBodyBeanList;
	}

	public List<DataBeanType> getReqBodyBeanList() {
		return reqBodyBeanList;
	}

	public void setReqBodyLoopList(List<ObjectList> reqBodyLoopList) {
		this.reqBodyLoopList = reqBodyLoopList;
	}

	public List<ObjectList> getReqBodyLoopList() {
		return reqBodyLoopList;
	}

	public String toXml(IXmlConvertor convertor) {
		return convertor.toXml(this);
	}

	public void setResultBean(DataBeanType resultBean) {
		this.resultBean = resultBean;
	}

	public DataBeanType getResultBean() {
		return resultBean;
	}

	public void setRuleResultData(RuleResultData ruleResultData) {
		this.ruleResultData = ruleResultData;
	}

	public RuleResultData getRuleResultData() {
		return ruleResultData;
	}

}
