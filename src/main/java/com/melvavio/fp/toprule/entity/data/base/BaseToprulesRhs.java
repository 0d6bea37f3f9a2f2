/*
 * Abstract base holding an id and a rule id, compared and hashed by the id alone. Here ruleId is a
 * String while id is a Long, so callers moving between the two must format and parse the number
 * themselves.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesRhs;

import java.io.Serializable;

public abstract class BaseToprulesRhs  implements Serializable {

	public static String REF = "ToprulesRhs";
	public static String PROP_ID = "id";
	public static String PROP_RULE_ID = "ruleId";


	// constructors
	public BaseToprulesRhs () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesRhs (Long id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String ruleId;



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
		// Clearing the cached hash lets the next hashCode call use the new id.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getRuleId () {
		return ruleId;
	}

	public void setRuleId (String ruleId) {
		this.ruleId = ruleId;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesRhs)) return false;
		else {
			ToprulesRhs toprulesRhs = (ToprulesRhs) obj;
			// False whenever either id is null; otherwise Long.equals compares the values.
			if (null == this.getId() || null == toprulesRhs.getId()) return false;
			else return (this.getId().equals(toprulesRhs.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the identity hash is returned and not stored.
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
