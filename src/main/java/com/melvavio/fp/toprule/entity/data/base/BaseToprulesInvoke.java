/*
 * Abstract base for an invocation record: id, invoker name, invoke type, package id and package
 * start date, with equality and hashing keyed on the id only. pkgId is held as a plain Long, not
 * as a reference to a package object. hashCode builds a string from the runtime class name and the
 * id's hash, hashes that string once, and keeps the result until setId clears it.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesInvoke;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseToprulesInvoke  implements Serializable {

	public static String REF = "ToprulesInvoke";
	public static String PROP_ID = "id";
	public static String PROP_INVOKER_NAME = "invokerName";
	public static String PROP_INVOKE_TYPE = "invokeType";
	public static String PROP_PKG_ID = "pkgId";
	public static String PROP_PKG_START_DATE = "pkgStartDate";


	// constructors
	public BaseToprulesInvoke () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesInvoke (Long id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String invokerName;
	private String invokeType;
	private Long pkgId;
	/**
	 * The getter and setter pass the Date instance through as is, so a caller's later changes to
	 * it are visible here.
	 */
	private Date pkgStartDate;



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




	public String getInvokerName () {
		return invokerName;
	}

	public void setInvokerName (String invokerName) {
		this.invokerName = invokerName;
	}



	public String getInvokeType () {
		return invokeType;
	}

	public void setInvokeType (String invokeType) {
		this.invokeType = invokeType;
	}



	public Long getPkgId () {
		return pkgId;
	}

	public void setPkgId (Long pkgId) {
		this.pkgId = pkgId;
	}



	public Date getPkgStartDate () {
		return pkgStartDate;
	}

	public void setPkgStartDate (Date pkgStartDate) {
		this.pkgStartDate = pkgStartDate;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesInvoke)) return false;
		else {
			ToprulesInvoke toprulesInvoke = (ToprulesInvoke) obj;
			if (null == this.getId() || null == toprulesInvoke.getId()) return false;
			else return (this.getId().equals(toprulesInvoke.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				// For id 12, the string ends in ":12", since a Long of 12 hashes to 12; that
				// string's hash becomes the cached value.
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
