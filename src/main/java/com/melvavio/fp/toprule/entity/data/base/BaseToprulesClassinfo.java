/*
 * Abstract base holding a class-info record's id and class name. Two ToprulesClassinfo instances
 * are equal only when both ids are non-null and equal.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;

import java.io.Serializable;

public abstract class BaseToprulesClassinfo  implements Serializable {

	public static String REF = "ToprulesClassinfo";
	public static String PROP_ID = "id";
	public static String PROP_CLASS_NAME = "className";


	// constructors
	public BaseToprulesClassinfo () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesClassinfo (Long id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String className;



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




	public String getClassName () {
		return className;
	}

	public void setClassName (String className) {
		this.className = className;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesClassinfo)) return false;
		else {
			ToprulesClassinfo toprulesClassinfo = (ToprulesClassinfo) obj;
			if (null == this.getId() || null == toprulesClassinfo.getId()) return false;
			else return (this.getId().equals(toprulesClassinfo.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the identity hash is returned and not cached, so the value changes
			// once setId assigns an id.
			if (null == this.getId()) return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				// For id 7, the string is the runtime class name followed by ":7", since a Long of
				// 7 hashes to 7. Subclasses therefore hash differently for the same id.
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
