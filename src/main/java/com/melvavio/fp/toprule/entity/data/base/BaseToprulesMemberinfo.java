/*
 * Holds a member's descriptive properties under a Long id: a class id, a position index, name and
 * description text, type and datatype strings, a display flag, a value type, a value and a numeric
 * scale. Only id counts for equals and hashCode. The hash comes from the runtime class name and
 * id, is cached in a field, and is invalidated by setId.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;

import java.io.Serializable;

public abstract class BaseToprulesMemberinfo  implements Serializable {

	public static String REF = "ToprulesMemberinfo";
	public static String PROP_CLASS_ID = "classId";
	public static String PROP_MEMBER_NAMEDESC = "memberNamedesc";
	public static String PROP_VALUE = "value";
	public static String PROP_VALUE_TYPE = "valueType";
	public static String PROP_DISPLAYFLAG = "displayflag";
	public static String PROP_MEMBER_TYPE = "memberType";
	public static String PROP_MEMBER_DESC = "memberDesc";
	public static String PROP_MEMBERINDEX = "memberindex";
	public static String PROP_ID = "id";
	public static String PROP_MEMBER_DATATYPE = "memberDatatype";
	/**
	 * Eleven PROP_ constants cover every field except numScale, so no constant names that
	 * property.
	 */
	public static String PROP_MEMBER_NAME = "memberName";


	// constructors
	public BaseToprulesMemberinfo () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesMemberinfo (Long id) {
		// The id is set before initialize so an overriding hook sees it already in place.
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private Long classId;
	private Integer memberindex;
	private String memberName;
	private String memberNamedesc;
	private String memberType;
	private String memberDatatype;
	private String memberDesc;
	private String displayflag;
	private String valueType;
	private String value;
	/**
	 * numScale is declared with the other fields but its accessors come after toString; it plays
	 * no part in equals or hashCode.
	 */
	private Integer numScale;

	
	
	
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
		// Clearing the cached hash here is what lets a changed id produce a new hash on the next
		// hashCode call.
		this.hashCode = Integer.MIN_VALUE;
	}




	public Long getClassId () {
		return classId;
	}

	public void setClassId (Long classId) {
		this.classId = classId;
	}



	public Integer getMemberindex () {
		return memberindex;
	}

	public void setMemberindex (Integer memberindex) {
		this.memberindex = memberindex;
	}



	public String getMemberName () {
		return memberName;
	}

	public void setMemberName (String memberName) {
		this.memberName = memberName;
	}



	public String getMemberNamedesc () {
		return memberNamedesc;
	}

	public void setMemberNamedesc (String memberNamedesc) {
		this.memberNamedesc = memberNamedesc;
	}



	public String getMemberType () {
		return memberType;
	}

	public void setMemberType (String memberType) {
		this.memberType = memberType;
	}



	public String getMemberDatatype () {
		return memberDatatype;
	}

	public void setMemberDatatype (String memberDatatype) {
		this.memberDatatype = memberDatatype;
	}



	public String getMemberDesc () {
		return memberDesc;
	}

	public void setMemberDesc (String memberDesc) {
		this.memberDesc = memberDesc;
	}



	public String getDisplayflag () {
		return displayflag;
	}

	public void setDisplayflag (String displayflag) {
		this.displayflag = displayflag;
	}



	public String getValueType () {
		return valueType;
	}

	public void setValueType (String valueType) {
		this.valueType = valueType;
	}



	public String getValue () {
		return value;
	}

	public void setValue (String value) {
		this.value = value;
	}

	
	
	

	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesMemberinfo)) return false;
		else {
			ToprulesMemberinfo toprulesMemberinfo = (ToprulesMemberinfo) obj;
			// A null id on either side gives false; when both ids are present, Long.equals
			// decides.
			if (null == this.getId() || null == toprulesMemberinfo.getId()) return false;
			else return (this.getId().equals(toprulesMemberinfo.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// An id-less object falls back to Object's identity hash, which is returned without
			// being stored.
			if (null == this.getId()) return super.hashCode();
			else {
				// Example: for id 42 the string is the runtime class name, a colon and 42, and
				// that string's hash becomes the cached value until setId is called again.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		// The default Object text includes hashCode() in hex, so it shows the id-based hash once
		// an id is set.
		return super.toString();
	}

	
	public void setNumScale(Integer numScale) {
		this.numScale = numScale;
	}

	public Integer getNumScale() {
		return numScale;
	}
	
}
