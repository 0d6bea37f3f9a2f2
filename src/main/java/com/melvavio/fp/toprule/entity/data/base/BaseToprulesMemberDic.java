/*
 * Holds an id, a member id, a member value and a value name as plain properties, with PROP_
 * constants naming each one. Equality and hashing depend only on id. The hash is built from the
 * class name and id, cached, and reset whenever setId assigns an id.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesMemberDic;

import java.io.Serializable;

public abstract class BaseToprulesMemberDic  implements Serializable {

	public static String REF = "ToprulesMemberDic";
	public static String PROP_ID = "id";
	public static String PROP_MEMBER_VALUE = "memberValue";
	public static String PROP_VALUE_NAME = "valueName";
	public static String PROP_MEMBER_ID = "memberId";


	// constructors
	public BaseToprulesMemberDic () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesMemberDic (Long id) {
		// Storing the id first lets an overriding initialize read it.
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private Long memberId;
	private String memberValue;
	private String valueName;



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
		// Putting the sentinel back forces hashCode to rebuild from the new id instead of
		// returning the stale one.
		this.hashCode = Integer.MIN_VALUE;
	}




	public Long getMemberId () {
		return memberId;
	}

	public void setMemberId (Long memberId) {
		this.memberId = memberId;
	}



	public String getMemberValue () {
		return memberValue;
	}

	public void setMemberValue (String memberValue) {
		this.memberValue = memberValue;
	}



	public String getValueName () {
		return valueName;
	}

	public void setValueName (String valueName) {
		this.valueName = valueName;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesMemberDic)) return false;
		else {
			ToprulesMemberDic toprulesMemberDic = (ToprulesMemberDic) obj;
			// If either id is null the result is false, so objects lacking ids never match, not
			// even themselves.
			if (null == this.getId() || null == toprulesMemberDic.getId()) return false;
			else return (this.getId().equals(toprulesMemberDic.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, Object's identity hash is returned and not cached; caching starts only
			// once an id is present.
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
