/*
 * Holds a node name, a check object string and a rule type under a Long id, with PROP_ constants
 * naming each property. equals and hashCode look only at id. The hash is cached after its first
 * computation from a non-null id and cleared by setId.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesNode;

import java.io.Serializable;

public abstract class BaseToprulesNode  implements Serializable {

	public static String REF = "ToprulesNode";
	public static String PROP_RULE_TYPE = "ruleType";
	public static String PROP_CHECK_OBJ = "checkObj";
	public static String PROP_ID = "id";
	public static String PROP_NODE_NAME = "nodeName";


	// constructors
	public BaseToprulesNode () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesNode (Long id) {
		this.setId(id);
		// Both constructors end in initialize, so an override runs after any id argument is
		// stored.
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String nodeName;
	private String checkObj;
	private String ruleType;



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
		// Resetting the cache means the next hashCode reflects this id rather than a previous one.
		this.hashCode = Integer.MIN_VALUE;
	}




	public String getNodeName () {
		return nodeName;
	}

	public void setNodeName (String nodeName) {
		this.nodeName = nodeName;
	}



	public String getCheckObj () {
		return checkObj;
	}

	public void setCheckObj (String checkObj) {
		this.checkObj = checkObj;
	}



	public String getRuleType () {
		return ruleType;
	}

	public void setRuleType (String ruleType) {
		this.ruleType = ruleType;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesNode)) return false;
		else {
			ToprulesNode toprulesNode = (ToprulesNode) obj;
			// Two nodes match only when both ids are non-null and equal; names and rule types are
			// not compared.
			if (null == this.getId() || null == toprulesNode.getId()) return false;
			else return (this.getId().equals(toprulesNode.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id yet, Object's identity hash is returned and the sentinel stays, so
			// computation retries on later calls.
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
