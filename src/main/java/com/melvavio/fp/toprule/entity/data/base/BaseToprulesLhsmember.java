/*
 * Carries one left-hand-side member record as plain properties: a Long id, a fact id and index, a
 * member name, four numbered groups of operator, expression type, expression, class name and
 * member name, three rel values and a member relation. Identity rests on id alone. equals compares
 * ids, hashCode derives a number from id and caches it, and setId clears that cache so the next
 * call recomputes it.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesLhsmember;

import java.io.Serializable;

/**
 * Abstract, so it is only instantiated through subclasses. equals accepts only ToprulesLhsmember
 * instances, so the cast there cannot fail once the type check passes.
 */
public abstract class BaseToprulesLhsmember  implements Serializable {

	public static String REF = "ToprulesLhsmember";
	/**
	 * Each PROP_ value is spelled exactly as the field it refers to, so callers can name a
	 * property by constant instead of a literal. Nothing ties a constant to its field, so renaming
	 * a field means editing its constant by hand.
	 */
	public static String PROP_EXP3_CLASS_NAME = "exp3ClassName";
	public static String PROP_OP4 = "op4";
	public static String PROP_OP3 = "op3";
	public static String PROP_OP2 = "op2";
	public static String PROP_OP1 = "op1";
	public static String PROP_EXP4_MEMBER_NAME = "exp4MemberName";
	public static String PROP_EXP1_MEMBER_NAME = "exp1MemberName";
	public static String PROP_EXP1_CLASS_NAME = "exp1ClassName";
	public static String PROP_EXP2_MEMBER_NAME = "exp2MemberName";
	public static String PROP_EXP4_CLASS_NAME = "exp4ClassName";
	public static String PROP_FACT_ID = "factId";
	public static String PROP_EXP_TYPE1 = "expType1";
	public static String PROP_EXP_TYPE2 = "expType2";
	public static String PROP_REL1 = "rel1";
	public static String PROP_EXP4 = "exp4";
	public static String PROP_REL2 = "rel2";
	public static String PROP_EXP3 = "exp3";
	public static String PROP_EXP2 = "exp2";
	public static String PROP_EXP_TYPE3 = "expType3";
	public static String PROP_REL3 = "rel3";
	public static String PROP_EXP1 = "exp1";
	public static String PROP_EXP_TYPE4 = "expType4";
	public static String PROP_EXP3_MEMBER_NAME = "exp3MemberName";
	public static String PROP_FACT_INDEX = "factIndex";
	public static String PROP_EXP2_CLASS_NAME = "exp2ClassName";
	public static String PROP_ID = "id";
	public static String PROP_MEMBER_RELATION = "memberRelation";
	public static String PROP_MEMBER_NAME = "memberName";


	// constructors
	public BaseToprulesLhsmember () {
		// initialize is an empty hook for subclasses, and both constructors call it last.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesLhsmember (Long id) {
		// The id is stored before initialize runs, so an overriding hook can already read it
		// through getId.
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	/**
	 * Integer.MIN_VALUE marks the hash as not yet computed; hashCode replaces it once an id
	 * exists.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private Long factId;
	private Integer factIndex;
	private String memberName;
	/**
	 * op1 through exp1MemberName form the first of four groups with the same five-field shape; the
	 * fields suffixed 2, 3 and 4 repeat it.
	 */
	private String op1;
	private String expType1;
	private String exp1;
	private String exp1ClassName;
	private String exp1MemberName;
	/**
	 * There are three rel fields against four groups, so a loop over all four groups finds no rel
	 * for the fourth.
	 */
	private String rel1;
	private String op2;
	private String expType2;
	private String exp2;
	private String exp2ClassName;
	private String exp2MemberName;
	private String rel2;
	private String op3;
	private String expType3;
	private String exp3;
	private String exp3ClassName;
	private String exp3MemberName;
	private String rel3;
	private String op4;
	private String expType4;
	private String exp4;
	private String exp4ClassName;
	private String exp4MemberName;
	private String memberRelation;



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
		// Resetting the cached hash keeps hashCode in step with the new id; without it an object
		// given a new id would keep reporting the hash of its old one.
		this.hashCode = Integer.MIN_VALUE;
	}




	public Long getFactId () {
		return factId;
	}

	public void setFactId (Long factId) {
		this.factId = factId;
	}



	public Integer getFactIndex () {
		return factIndex;
	}

	public void setFactIndex (Integer factIndex) {
		this.factIndex = factIndex;
	}



	public String getMemberName () {
		return memberName;
	}

	public void setMemberName (String memberName) {
		this.memberName = memberName;
	}



	public String getOp1 () {
		return op1;
	}

	public void setOp1 (String op1) {
		this.op1 = op1;
	}



	public String getExpType1 () {
		return expType1;
	}

	public void setExpType1 (String expType1) {
		this.expType1 = expType1;
	}



	public String getExp1 () {
		return exp1;
	}

	public void setExp1 (String exp1) {
		this.exp1 = exp1;
	}



	public String getExp1ClassName () {
		return exp1ClassName;
	}

	public void setExp1ClassName (String exp1ClassName) {
		this.exp1ClassName = exp1ClassName;
	}



	public String getExp1MemberName () {
		return exp1MemberName;
	}

	public void setExp1MemberName (String exp1MemberName) {
		this.exp1MemberName = exp1MemberName;
	}



	public String getRel1 () {
		return rel1;
	}

	public void setRel1 (String rel1) {
		this.rel1 = rel1;
	}



	public String getOp2 () {
		return op2;
	}

	public void setOp2 (String op2) {
		this.op2 = op2;
	}



	public String getExpType2 () {
		return expType2;
	}

	public void setExpType2 (String expType2) {
		this.expType2 = expType2;
	}



	public String getExp2 () {
		return exp2;
	}

	public void setExp2 (String exp2) {
		this.exp2 = exp2;
	}



	public String getExp2ClassName () {
		return exp2ClassName;
	}

	public void setExp2ClassName (String exp2ClassName) {
		this.exp2ClassName = exp2ClassName;
	}



	public String getExp2MemberName () {
		return exp2MemberName;
	}

	public void setExp2MemberName (String exp2MemberName) {
		this.exp2MemberName = exp2MemberName;
	}



	public String getRel2 () {
		return rel2;
	}

	public void setRel2 (String rel2) {
		this.rel2 = rel2;
	}



	public String getOp3 () {
		return op3;
	}

	public void setOp3 (String op3) {
		this.op3 = op3;
	}



	public String getExpType3 () {
		return expType3;
	}

	public void setExpType3 (String expType3) {
		this.expType3 = expType3;
	}



	public String getExp3 () {
		return exp3;
	}

	public void setExp3 (String exp3) {
		this.exp3 = exp3;
	}



	public String getExp3ClassName () {
		return exp3ClassName;
	}

	public void setExp3ClassName (String exp3ClassName) {
		this.exp3ClassName = exp3ClassName;
	}



	public String getExp3MemberName () {
		return exp3MemberName;
	}

	public void setExp3MemberName (String exp3MemberName) {
		this.exp3MemberName = exp3MemberName;
	}



	public String getRel3 () {
		return rel3;
	}

	public void setRel3 (String rel3) {
		this.rel3 = rel3;
	}



	public String getOp4 () {
		return op4;
	}

	public void setOp4 (String op4) {
		this.op4 = op4;
	}



	public String getExpType4 () {
		return expType4;
	}

	public void setExpType4 (String expType4) {
		this.expType4 = expType4;
	}



	public String getExp4 () {
		return exp4;
	}

	public void setExp4 (String exp4) {
		this.exp4 = exp4;
	}



	public String getExp4ClassName () {
		return exp4ClassName;
	}

	public void setExp4ClassName (String exp4ClassName) {
		this.exp4ClassName = exp4ClassName;
	}



	public String getExp4MemberName () {
		return exp4MemberName;
	}

	public void setExp4MemberName (String exp4MemberName) {
		this.exp4MemberName = exp4MemberName;
	}



	public String getMemberRelation () {
		return memberRelation;
	}

	public void setMemberRelation (String memberRelation) {
		this.memberRelation = memberRelation;
	}



	public boolean equals (Object obj) {
		// Equality depends only on id; every other field is ignored even when it differs.
		if (null == obj) return false;
		if (!(obj instanceof ToprulesLhsmember)) return false;
		else {
			ToprulesLhsmember toprulesLhsmember = (ToprulesLhsmember) obj;
			// A null id on either side gives false, so an object without an id is unequal to every
			// object, itself included.
			if (null == this.getId() || null == toprulesLhsmember.getId()) return false;
			else return (this.getId().equals(toprulesLhsmember.getId()));
		}
	}


	public int hashCode () {
		// The hash is only computed while the sentinel is still stored; later calls return the
		// cached value directly.
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, Object's identity hash is returned and nothing is cached, so the
			// value changes once an id is set.
			if (null == this.getId()) return super.hashCode();
			else {
				// Example: for id 7 (Long 7 hashes to 7) the string is the runtime class name, a
				// colon and 7, and its String hash is cached; getClass() puts the subclass name,
				// not this base name, into the string.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		// Object.toString prints the class name, an at sign and hashCode() in hex, which here is
		// the id-based hash once an id is set.
		return super.toString();
	}


}
