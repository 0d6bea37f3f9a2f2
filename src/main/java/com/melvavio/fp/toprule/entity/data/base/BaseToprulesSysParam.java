/*
 * Abstract base for a system parameter: an Integer id plus paramId, magicId and paramValue
 * strings, with equality and hashing keyed on the Integer id only. paramId is a separate string
 * field and plays no part in equals or hashCode. Both constructors end by calling the empty
 * initialize hook.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesSysParam;

import java.io.Serializable;

public abstract class BaseToprulesSysParam  implements Serializable {

	/**
	 * Property name strings; PROP_PARAM_ID is "paramId" and PROP_ID is "id", which are two
	 * different properties.
	 */
	public static String REF = "ToprulesSysParam";
	public static String PROP_ID = "id";
	public static String PROP_PARAM_ID = "paramId";
	public static String PROP_MAGIC_ID = "magicId";
	public static String PROP_PARAM_VALUE = "paramValue";


	// constructors
	public BaseToprulesSysParam () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesSysParam (Integer id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Integer id;

	// fields
	private String paramId;
	private String magicId;
	private String paramValue;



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
		// Resetting to the sentinel makes hashCode rebuild from the new id on its next call.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getParamId () {
		return paramId;
	}

	public void setParamId (String paramId) {
		this.paramId = paramId;
	}



	public String getMagicId () {
		return magicId;
	}

	public void setMagicId (String magicId) {
		this.magicId = magicId;
	}



	public String getParamValue () {
		return paramValue;
	}

	public void setParamValue (String paramValue) {
		this.paramValue = paramValue;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesSysParam)) return false;
		else {
			ToprulesSysParam toprulesSysParam = (ToprulesSysParam) obj;
			// Integer.equals compares values, so two separate Integer objects both holding 5
			// match, while null on either side gives false.
			if (null == this.getId() || null == toprulesSysParam.getId()) return false;
			else return (this.getId().equals(toprulesSysParam.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				// For id 5, the string is the runtime class name plus ":5", since an Integer
				// hashes to its own value.
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
