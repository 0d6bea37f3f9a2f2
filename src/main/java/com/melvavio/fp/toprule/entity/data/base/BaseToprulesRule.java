/*
 * Abstract base holding a rule's id and name, with equality and hashing keyed on the id alone.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesRule;

import java.io.Serializable;

public abstract class BaseToprulesRule  implements Serializable {

	/**
	 * REF and the PROP_ strings name the type and its properties; PROP_RULE_NAME matches
	 * getRuleName.
	 */
	public static String REF = "ToprulesRule";
	public static String PROP_ID = "id";
	public static String PROP_RULE_NAME = "ruleName";


	// constructors
	public BaseToprulesRule () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesRule (Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Override point called at the end of both constructors; it does nothing here.
	 */
	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String ruleName;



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




	public String getRuleName () {
		return ruleName;
	}

	public void setRuleName (String ruleName) {
		this.ruleName = ruleName;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesRule)) return false;
		else {
			ToprulesRule toprulesRule = (ToprulesRule) obj;
			// Two rules with equal ids are equal whatever their names, and a null id on either
			// side gives false.
			if (null == this.getId() || null == toprulesRule.getId()) return false;
			else return (this.getId().equals(toprulesRule.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				// For id 1, the string is the runtime class name plus ":1", and the String hash of
				// that is cached.
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
