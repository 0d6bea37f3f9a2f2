/*
 * Abstract base holding an id and a dtableName, compared and hashed by the id alone. Values passed
 * to either constructor are set before the empty initialize hook runs.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesDtables;

import java.io.Serializable;

public abstract class BaseToprulesDtables  implements Serializable {

	/**
	 * REF and the PROP_ strings name this type and its properties as plain text; PROP_DTABLE_NAME
	 * matches getDtableName.
	 */
	public static String REF = "ToprulesDtables";
	public static String PROP_ID = "id";
	public static String PROP_DTABLE_NAME = "dtableName";


	// constructors
	public BaseToprulesDtables () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesDtables (Long id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String dtableName;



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
		// Resetting to the sentinel forces hashCode to rebuild from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getDtableName () {
		return dtableName;
	}

	public void setDtableName (String dtableName) {
		this.dtableName = dtableName;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesDtables)) return false;
		else {
			ToprulesDtables toprulesDtables = (ToprulesDtables) obj;
			// Comparison is by id value, so two distinct objects with the same id are equal
			// whatever their dtableName.
			if (null == this.getId() || null == toprulesDtables.getId()) return false;
			else return (this.getId().equals(toprulesDtables.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With a null id, fall back to the identity hash without caching it.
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
