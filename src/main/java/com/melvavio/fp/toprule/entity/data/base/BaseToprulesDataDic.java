/*
 * Abstract base for a data dictionary entry: an id plus type number, code, type name, code length
 * and name, with equals and hashCode keyed on the id only. The five-argument constructor fills
 * every field except the id. An object built that way hashes by identity and equals nothing until
 * setId gives it an id. hashCode caches its value after the first call that finds an id.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesDataDic;

import java.io.Serializable;

public abstract class BaseToprulesDataDic  implements Serializable {

	/**
	 * Property name strings, each matching its getter; for example, PROP_DATA_NO_LEN is
	 * "dataNoLen".
	 */
	public static String REF = "ToprulesDataDic";
	public static String PROP_ID = "id";
	public static String PROP_DATA_TYPE_NO = "dataTypeNo";
	public static String PROP_DATA_NO = "dataNo";
	public static String PROP_DATA_TYPE_NAME = "dataTypeName";
	public static String PROP_DATA_NO_LEN = "dataNoLen";
	public static String PROP_DATA_NAME = "dataName";


	// constructors
	public BaseToprulesDataDic () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesDataDic (Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseToprulesDataDic (
		Integer dataTypeNo,
		String dataNo,
		String dataTypeName,
		Integer dataNoLen,
		String dataName) {

		// The setters run before initialize, so an override sees these values; id stays null.
		this.setDataTypeNo(dataTypeNo);
		this.setDataNo(dataNo);
		this.setDataTypeName(dataTypeName);
		this.setDataNoLen(dataNoLen);
		this.setDataName(dataName);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private Integer dataTypeNo;
	private String dataNo;
	private String dataTypeName;
	private Integer dataNoLen;
	private String dataName;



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
		// Clearing the cache makes the next hashCode call recompute from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}




	public Integer getDataTypeNo () {
		return dataTypeNo;
	}

	public void setDataTypeNo (Integer dataTypeNo) {
		this.dataTypeNo = dataTypeNo;
	}



	public String getDataNo () {
		return dataNo;
	}

	public void setDataNo (String dataNo) {
		this.dataNo = dataNo;
	}



	public String getDataTypeName () {
		return dataTypeName;
	}

	public void setDataTypeName (String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}



	public Integer getDataNoLen () {
		return dataNoLen;
	}

	public void setDataNoLen (Integer dataNoLen) {
		this.dataNoLen = dataNoLen;
	}



	public String getDataName () {
		return dataName;
	}

	public void setDataName (String dataName) {
		this.dataName = dataName;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesDataDic)) return false;
		else {
			ToprulesDataDic toprulesDataDic = (ToprulesDataDic) obj;
			// A null id on either side makes the result false, even when an object is compared
			// with itself.
			if (null == this.getId() || null == toprulesDataDic.getId()) return false;
			else return (this.getId().equals(toprulesDataDic.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				// For id 3, the string is the runtime class name plus ":3", since
				// Long.valueOf(3).hashCode() is 3.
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
