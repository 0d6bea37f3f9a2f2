/*
 * Abstract base whose only state is a composite key object, ToprulesDtableFieldPK. Equality and
 * hashing delegate to that key's own equals and hashCode.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesDtableField;
import com.melvavio.fp.toprule.entity.data.ToprulesDtableFieldPK;

import java.io.Serializable;

public abstract class BaseToprulesDtableField  implements Serializable {

	public static String REF = "ToprulesDtableField";
	public static String PROP_ID = "id";


	// constructors
	public BaseToprulesDtableField () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesDtableField (ToprulesDtableFieldPK id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private ToprulesDtableFieldPK id;

	// fields



	/**
	 * Return the unique identifier of this class
	 */
	public ToprulesDtableFieldPK getId () {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (ToprulesDtableFieldPK id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}




	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesDtableField)) return false;
		else {
			ToprulesDtableField toprulesDtableField = (ToprulesDtableField) obj;
			// Two instances match only when both keys are non-null and the key class's equals
			// reports them equal.
			if (null == this.getId() || null == toprulesDtableField.getId()) return false;
			else return (this.getId().equals(toprulesDtableField.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				// The key's hashCode feeds this string, so the cached result is only as stable as
				// the key. If the key object's contents change after the first call, the old value
				// stays cached, because only setId clears it.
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
