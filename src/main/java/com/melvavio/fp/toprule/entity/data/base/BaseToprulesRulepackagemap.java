/*
 * Abstract base whose only state is a composite key, ToprulesRulepackagemapPK, with equals and
 * hashCode delegating to that key. The key object is stored as given, so if its contents change
 * after hashCode has run, the earlier cached hash stays in place. Only setId clears the cache.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemap;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemapPK;

import java.io.Serializable;

public abstract class BaseToprulesRulepackagemap  implements Serializable {

	public static String REF = "ToprulesRulepackagemap";
	public static String PROP_ID = "id";


	// constructors
	public BaseToprulesRulepackagemap () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesRulepackagemap (ToprulesRulepackagemapPK id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private ToprulesRulepackagemapPK id;

	// fields



	/**
	 * Return the unique identifier of this class
	 */
	public ToprulesRulepackagemapPK getId () {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (ToprulesRulepackagemapPK id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}




	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesRulepackagemap)) return false;
		else {
			ToprulesRulepackagemap toprulesRulepackagemap = (ToprulesRulepackagemap) obj;
			// Only ToprulesRulepackagemap instances with non-null keys that the key class
			// considers equal can match.
			if (null == this.getId() || null == toprulesRulepackagemap.getId()) return false;
			else return (this.getId().equals(toprulesRulepackagemap.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// A null key falls back to the uncached identity hash.
			if (null == this.getId()) return super.hashCode();
			else {
				// The key's hashCode is appended after the runtime class name and ":", and the
				// hash of that string is what gets cached.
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
