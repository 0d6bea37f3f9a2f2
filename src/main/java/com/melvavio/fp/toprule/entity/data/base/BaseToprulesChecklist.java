/*
 * Abstract base holding a checklist's id, name and list text, with equality and hashing keyed on
 * the id alone. equals matches only ToprulesChecklist instances whose ids are non-null and equal.
 * hashCode builds its value from the runtime class name plus the id's hash and caches it until
 * setId clears the cache. Each constructor sets the given values first and then calls the
 * initialize hook.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesChecklist;

import java.io.Serializable;

public abstract class BaseToprulesChecklist  implements Serializable {

	/**
	 * Name strings for the type and its properties. Each PROP_ value is the property name behind a
	 * getter; for example, PROP_CHECKLIST_NAME is "checklistName" for getChecklistName.
	 */
	public static String REF = "ToprulesChecklist";
	public static String PROP_ID = "id";
	public static String PROP_CHECKLIST_NAME = "checklistName";
	public static String PROP_CHECKLIST_LIST = "checklistList";


	// constructors
	public BaseToprulesChecklist () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseToprulesChecklist (Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseToprulesChecklist (
		Long id,
		String checklistName) {

		this.setId(id);
		this.setChecklistName(checklistName);
		initialize();
	}

	/**
	 * Empty hook that runs last in every constructor, so an override sees the values the
	 * constructor has already set.
	 */
	protected void initialize () {}



	/**
	 * Integer.MIN_VALUE marks the cached hash as not yet computed.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private Long id;

	// fields
	private String checklistName;
	private String checklistList;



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




	public String getChecklistName () {
		return checklistName;
	}

	public void setChecklistName (String checklistName) {
		this.checklistName = checklistName;
	}



	public String getChecklistList () {
		return checklistList;
	}

	public void setChecklistList (String checklistList) {
		this.checklistList = checklistList;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesChecklist)) return false;
		else {
			ToprulesChecklist toprulesChecklist = (ToprulesChecklist) obj;
			if (null == this.getId() || null == toprulesChecklist.getId()) return false;
			else return (this.getId().equals(toprulesChecklist.getId()));
		}
	}


	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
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
