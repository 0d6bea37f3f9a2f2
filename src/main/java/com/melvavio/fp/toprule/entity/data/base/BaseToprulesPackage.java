/*
 * Holds a package's name, description, pkgDrl text, status and run status strings, a node id, a
 * last update date and lastUpdTlr under a Long id. Three constructors exist: empty, id only, and
 * id with package name, each storing its arguments before calling the initialize hook. Equality
 * and hashing use id alone, with the hash cached until setId replaces the id.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesPackage;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseToprulesPackage  implements Serializable {

	public static String REF = "ToprulesPackage";
	public static String PROP_NODE_ID = "nodeId";
	public static String PROP_LAST_UPD_DATE = "lastUpdDate";
	public static String PROP_PKG_RUN_STATUS = "pkgRunStatus";
	public static String PROP_PKG_STATUS = "pkgStatus";
	public static String PROP_ID = "id";
	public static String PROP_LAST_UPD_TLR = "lastUpdTlr";
	public static String PROP_PKG_DRL = "pkgDrl";
	public static String PROP_PKG_NAME = "pkgName";
	public static String PROP_PKG_DESC = "pkgDesc";


	// constructors
	public BaseToprulesPackage () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesPackage (Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for id and package name
	 */
	public BaseToprulesPackage (
		Long id,
		String pkgName) {

		// Both values are set before initialize, so an overriding hook sees id and name filled in
		// while every other field is still null.
		this.setId(id);
		this.setPkgName(pkgName);
		initialize();
	}

	protected void initialize () {}



	/**
	 * The sentinel Integer.MIN_VALUE means no hash has been cached for the current id.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String pkgName;
	private String pkgDesc;
	private String pkgDrl;
	private String pkgStatus;
	private String pkgRunStatus;
	private Long nodeId;
	private Date lastUpdDate;
	private String lastUpdTlr;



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




	public String getPkgName () {
		return pkgName;
	}

	public void setPkgName (String pkgName) {
		this.pkgName = pkgName;
	}



	public String getPkgDesc () {
		return pkgDesc;
	}

	public void setPkgDesc (String pkgDesc) {
		this.pkgDesc = pkgDesc;
	}



	public String getPkgDrl () {
		return pkgDrl;
	}

	public void setPkgDrl (String pkgDrl) {
		this.pkgDrl = pkgDrl;
	}



	public String getPkgStatus () {
		return pkgStatus;
	}

	public void setPkgStatus (String pkgStatus) {
		this.pkgStatus = pkgStatus;
	}



	public String getPkgRunStatus () {
		return pkgRunStatus;
	}

	public void setPkgRunStatus (String pkgRunStatus) {
		this.pkgRunStatus = pkgRunStatus;
	}



	public Long getNodeId () {
		return nodeId;
	}

	public void setNodeId (Long nodeId) {
		this.nodeId = nodeId;
	}



	public Date getLastUpdDate () {
		return lastUpdDate;
	}

	public void setLastUpdDate (Date lastUpdDate) {
		// The Date reference is stored as given, and getLastUpdDate returns that same object, so
		// mutating it through either side changes this record's value.
		this.lastUpdDate = lastUpdDate;
	}



	public String getLastUpdTlr () {
		return lastUpdTlr;
	}

	public void setLastUpdTlr (String lastUpdTlr) {
		this.lastUpdTlr = lastUpdTlr;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesPackage)) return false;
		else {
			ToprulesPackage toprulesPackage = (ToprulesPackage) obj;
			// A null id on either side makes the result false; otherwise equal Long ids make two
			// packages equal whatever their names.
			if (null == this.getId() || null == toprulesPackage.getId()) return false;
			else return (this.getId().equals(toprulesPackage.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Only while the sentinel is stored is the hash derived; after that the cached number
			// is returned.
			if (null == this.getId()) return super.hashCode();
			else {
				// Example: for id 3 the string is the runtime class name, a colon and 3, and its
				// String hash is kept until setId resets it.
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
