/*
 * Abstract base holding an id, a rule id and a class name, with equals and hashCode keyed on the
 * id alone. ruleId is a Long that links to a rule only by value, and nothing here loads that rule.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesLhs;

import java.io.Serializable;

public abstract class BaseToprulesLhs  implements Serializable {

	/**
	 * Text names for this type and its properties; for example, PROP_RULE_ID is "ruleId" to match
	 * getRuleId.
	 */
	public static String REF = "ToprulesLhs";
	public static String PROP_ID = "id";
	public static String PROP_RULE_ID = "ruleId";
	public static String PROP_CLASS_NAME = "className";


	// constructors
	public BaseToprulesLhs () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesLhs (Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Empty by default, and runs last in each constructor, after any id is set.
	 */
	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private Long ruleId;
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




	public Long getRuleId () {
		return ruleId;
	}

	public void setRuleId (Long ruleId) {
		this.ruleId = ruleId;
	}



	public String getClassName () {
		return className;
	}

	public void setClassName (String className) {
		this.className = className;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		// Only ToprulesLhs instances can match.
		if (!(obj instanceof ToprulesLhs)) return false;
		else {
			ToprulesLhs toprulesLhs = (ToprulesLhs) obj;
			if (null == this.getId() || null == toprulesLhs.getId()) return false;
			else return (this.getId().equals(toprulesLhs.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				// For id 20, the string is the runtime class name plus ":20", and its hash is
				// cached until setId resets it.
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
