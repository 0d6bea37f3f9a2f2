/*
 * Holds the header of a rule invocation message as plain string properties. Every field starts as
 * an empty string, so StringConcatXmlConvertor writes an unset field as an empty element; a field
 * set to null is written as the text null instead.
 */
package com.melvavio.fp.toprule.api.data;

public class HeadBeanType
{
	/**业务系统名称*/
	private String sysNm = "";
	/**操作员号*/
	private String oprNo = "";
	/**机构号*/
	private String brhNo = "";
	/**TopRule交易开始时间*/
	private String startTime = "";
	/**TopRule交易结束时间*/
	private String endTime = "";
	/**请求交易流水号*/
	private String txnReqSeqno = "";
	/**应答交易流水号*/
	private String txnRspSeqno = "";
	
	/**服务名称*/
	private String nodeName = "";
	/**应答码*/
	private String rspCd = "";
	/**应答信息描述*/
	private String rspMsg = "";
	private String ivkAct = "";
	public HeadBeanType()
	{
		
	}
	
	public String getSysNm()
	{
		return sysNm;
	}
	
	public void setSysNm(String sysNm)
	{
		this.sysNm = sysNm;
	}
	
	public String getOprNo()
	{
		return oprNo;
	}
	
	public void setOprNo(String oprNo)
	{
		this.oprNo = oprNo;
	}
	
	public String getBrhNo()
	{
		return brhNo;
	}
	
	public void setBrhNo(String brhNo)
	{
		this.brhNo = brhNo;
	}
	
	public String getStartTime()
	{
		return startTime;
	}
	
	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}
	
	public String getEndTime()
	{
		return endTime;
	}
	
	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}
	
	public String getTxnReqSeqno()
	{
		return txnReqSeqno;
	}
	
	public void setTxnReqSeqno(String txnReqSeqno)
	{
		this.txnReqSeqno = txnReqSeqno;
	}
	
	public String getTxnRspSeqno()
	{
		return txnRspSeqno;
	}
	
	public void setTxnRspSeqno(String txnRspSeqno)
	{
		this.txnRspSeqno = txnRspSeqno;
	}
	
	public String getNodeName()
	{
		return nodeName;
	}
	
	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}
	
	public String getRspCd()
	{
		return rspCd;
	}
	
	public void setRspCd(String rspCd)
	{
		this.rspCd = rspCd;
	}
	
	public String getRspMsg()
	{
		return rspMsg;
	}
	
	public void setRspMsg(String rspMsg)
	{
		this.rspMsg = rspMsg;
	}

	/**
	 * Written last in the header XML, under the tag ivkAct.
	 */
	public void setIvkAct(String ivkAct){
		this.ivkAct= ivkAct;
	}
	public String getIvkAct(){
		return ivkAct;
	}
	
	
}
