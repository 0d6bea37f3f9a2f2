/*
 * Abstract base for an invocation log entry: id, dataPk, node name and result text, with equality
 * and hashing keyed on the id only. The four-argument constructor sets the id and all three fields
 * through their setters before calling initialize, so its objects hash by id from the first call.
 * The other constructors leave the remaining fields null for the setters to fill.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesInvokeLog;

import java.io.Serializable;

public abstract class BaseToprulesInvokeLog  implements Serializable {

	public static String REF = "ToprulesInvokeLog";
	public static String PROP_ID = "id";
	public static String PROP_DATA_PK = "dataPk";
	public static String PROP_NODE_NAME = "nodeName";
	public static String PROP_RESULT = "result";


	// constructors
	public BaseToprulesInvokeLog () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesInvokeLog (Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseToprulesInvokeLog (
		Long id,
		String dataPk,
		String nodeName,
		String result) {

		this.setId(id);
		this.setDataPk(dataPk);
		this.setNodeName(nodeName);
		this.setResult(result);
		initialize();
	}

	protected void initialize () {}



	/**
	 * Integer.MIN_VALUE means not yet computed. If a computed hash happened to equal it, the value
	 * would simply be recomputed on each call.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String dataPk;
	private String nodeName;
	private String result;



	/**
	 * Return the unique identifier of this class
	 */
	public Long getId () {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (Long id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getDataPk () {
		return dataPk;
	}

	public void setDataPk (String dataPk) {
		this.dataPk = dataPk;
	}



	public String getNodeName () {
		return nodeName;
	}

	public void setNodeName (String nodeName) {
		this.nodeName = nodeName;
	}



	public String getResult () {
		return result;
	}

	public void setResult (String result) {
		this.result = result;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesInvokeLog)) return false;
		else {
			ToprulesInvokeLog toprulesInvokeLog = (ToprulesInvokeLog) obj;
			// A null id on either side gives false, so entries without an id never compare equal,
			// even to themselves.
			if (null == this.getId() || null == toprulesInvokeLog.getId()) return false;
			else return (this.getId().equals(toprulesInvokeLog.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the identity hash is returned uncached, so the hash changes after
			// setId.
			if (null == this.getId()) return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
