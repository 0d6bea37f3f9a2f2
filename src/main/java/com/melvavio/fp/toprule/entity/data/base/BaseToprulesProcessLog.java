/*
 * Holds sys, oprNo, brhNo, request and response time strings, a node name, a request sequence
 * number, a response code and a rule result, keyed by an Integer id rather than a Long. equals and
 * hashCode rest on id alone. The derived hash is cached and setId clears it.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesProcessLog;

import java.io.Serializable;

public abstract class BaseToprulesProcessLog  implements Serializable {

	public static String REF = "ToprulesProcessLog";
	public static String PROP_RSP_CD = "rspCd";
	public static String PROP_REQ_SEQNO = "reqSeqno";
	public static String PROP_BRH_NO = "brhNo";
	public static String PROP_NODE_NM = "nodeNm";
	public static String PROP_SYS = "sys";
	public static String PROP_OPR_NO = "oprNo";
	public static String PROP_RULE_RESULT = "ruleResult";
	public static String PROP_REQ_TIME = "reqTime";
	public static String PROP_ID = "id";
	public static String PROP_RSP_TIME = "rspTime";


	// constructors
	public BaseToprulesProcessLog () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesProcessLog (Integer id) {
		// The id is stored before initialize so an overriding hook can read it.
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Integer id;

	// fields
	private String sys;
	private String oprNo;
	private String brhNo;
	/**
	 * reqTime and rspTime are plain strings, so no date format or ordering between them is checked
	 * here.
	 */
	private String reqTime;
	private String rspTime;
	private String nodeNm;
	private String reqSeqno;
	private String rspCd;
	private String ruleResult;



	/**
	 * Return the unique identifier of this class
	 */
	public Integer getId () {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (Integer id) {
		this.id = id;
		// Clearing the cached hash keeps hashCode tied to the current id.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getSys () {
		return sys;
	}

	public void setSys (String sys) {
		this.sys = sys;
	}



	public String getOprNo () {
		return oprNo;
	}

	public void setOprNo (String oprNo) {
		this.oprNo = oprNo;
	}



	public String getBrhNo () {
		return brhNo;
	}

	public void setBrhNo (String brhNo) {
		this.brhNo = brhNo;
	}



	public String getReqTime () {
		return reqTime;
	}

	public void setReqTime (String reqTime) {
		this.reqTime = reqTime;
	}



	public String getRspTime () {
		return rspTime;
	}

	public void setRspTime (String rspTime) {
		this.rspTime = rspTime;
	}



	public String getNodeNm () {
		return nodeNm;
	}

	public void setNodeNm (String nodeNm) {
		this.nodeNm = nodeNm;
	}



	public String getReqSeqno () {
		return reqSeqno;
	}

	public void setReqSeqno (String reqSeqno) {
		this.reqSeqno = reqSeqno;
	}



	public String getRspCd () {
		return rspCd;
	}

	public void setRspCd (String rspCd) {
		this.rspCd = rspCd;
	}



	public String getRuleResult () {
		return ruleResult;
	}

	public void setRuleResult (String ruleResult) {
		this.ruleResult = ruleResult;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesProcessLog)) return false;
		else {
			ToprulesProcessLog toprulesProcessLog = (ToprulesProcessLog) obj;
			// A null id on either side gives false, so log entries without ids never compare
			// equal.
			if (null == this.getId() || null == toprulesProcessLog.getId()) return false;
			else return (this.getId().equals(toprulesProcessLog.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, Object's identity hash is returned uncached.
			if (null == this.getId()) return super.hashCode();
			else {
				// Integer's hash is its own value, so id 12 gives the runtime class name, a colon
				// and 12, whose String hash is cached.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		// The default Object text ends with hashCode() in hex, which is id-based once an id is
		// set.
		return super.toString();
	}


}
