/*
 * Composite key of a decision-table id and a member-info id, compared by value. equals accepts
 * only ToprulesDtableFieldPK instances. It is true only when both ids are non-null on both sides
 * and equal, so a key with a null id equals nothing, not even itself. hashCode joins the two ids'
 * hashes into a string, such as "61:7:" for 61 and 7, and caches that string's hash.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesDtableFieldPK;

import java.io.Serializable;

public abstract class BaseToprulesDtableFieldPK implements Serializable {

	/**
	 * Integer.MIN_VALUE marks "not computed"; each setter writes it back so the next hashCode call
	 * recomputes.
	 */
	protected int hashCode = Integer.MIN_VALUE;

	private Long dtableId;
	private Long memberinfoId;


	public BaseToprulesDtableFieldPK () {}

	public BaseToprulesDtableFieldPK (
		Long dtableId,
		Long memberinfoId) {

		this.setDtableId(dtableId);
		this.setMemberinfoId(memberinfoId);
	}


	public Long getDtableId () {
		return dtableId;
	}

	public void setDtableId (Long dtableId) {
		this.dtableId = dtableId;
		this.hashCode = Integer.MIN_VALUE;
	}


	public Long getMemberinfoId () {
		return memberinfoId;
	}

	public void setMemberinfoId (Long memberinfoId) {
		this.memberinfoId = memberinfoId;
		this.hashCode = Integer.MIN_VALUE;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesDtableFieldPK)) return false;
		else {
			ToprulesDtableFieldPK mObj = (ToprulesDtableFieldPK) obj;
			if (null != this.getDtableId() && null != mObj.getDtableId()) {
				if (!this.getDtableId().equals(mObj.getDtableId())) {
					return false;
				}
			}
			else {
				return false;
			}
			if (null != this.getMemberinfoId() && null != mObj.getMemberinfoId()) {
				if (!this.getMemberinfoId().equals(mObj.getMemberinfoId())) {
					return false;
				}
			}
			else {
				return false;
			}
			return true;
		}
	}

	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			StringBuilder sb = new StringBuilder();
			if (null != this.getDtableId()) {
				sb.append(this.getDtableId().hashCode());
				sb.append(":");
			}
			else {
				// With a null id the identity hash is returned and nothing is cached, which is
				// consistent with equals never matching such a key.
				return super.hashCode();
			}
			if (null != this.getMemberinfoId()) {
				sb.append(this.getMemberinfoId().hashCode());
				sb.append(":");
			}
			else {
				return super.hashCode();
			}
			this.hashCode = sb.toString().hashCode();
		}
		return this.hashCode;
	}


}
