/*
 * Composite key pairing a rule id with a package id, compared by value. equals only matches
 * ToprulesRulepackagemapPK instances whose rule ids and package ids are all non-null and equal.
 * hashCode caches the hash of a string such as "3:5:" built from the two id hashes. Changing
 * either id through its setter clears that cache.
 */
package com.melvavio.fp.toprule.entity.data.base;

import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemapPK;

import java.io.Serializable;

public abstract class BaseToprulesRulepackagemapPK implements Serializable {

	/**
	 * Integer.MIN_VALUE means not yet computed; a key whose string hash is exactly that value is
	 * recomputed on every call.
	 */
	protected int hashCode = Integer.MIN_VALUE;

	private Long ruleId;
	private Long pkgId;


	public BaseToprulesRulepackagemapPK () {}

	public BaseToprulesRulepackagemapPK (
		Long ruleId,
		Long pkgId) {

		this.setRuleId(ruleId);
		this.setPkgId(pkgId);
	}


	public Long getRuleId () {
		return ruleId;
	}

	public void setRuleId (Long ruleId) {
		this.ruleId = ruleId;
		this.hashCode = Integer.MIN_VALUE;
	}


	public Long getPkgId () {
		return pkgId;
	}

	public void setPkgId (Long pkgId) {
		this.pkgId = pkgId;
		this.hashCode = Integer.MIN_VALUE;
	}



	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof ToprulesRulepackagemapPK)) return false;
		else {
			ToprulesRulepackagemapPK mObj = (ToprulesRulepackagemapPK) obj;
			if (null != this.getRuleId() && null != mObj.getRuleId()) {
				if (!this.getRuleId().equals(mObj.getRuleId())) {
					return false;
				}
			}
			else {
				return false;
			}
			if (null != this.getPkgId() && null != mObj.getPkgId()) {
				if (!this.getPkgId().equals(mObj.getPkgId())) {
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
			if (null != this.getRuleId()) {
				sb.append(this.getRuleId().hashCode());
				sb.append(":");
			}
			else {
				return super.hashCode();
			}
			if (null != this.getPkgId()) {
				sb.append(this.getPkgId().hashCode());
				sb.append(":");
			}
			else {
				// If either id is null, the object's identity hash is returned uncached, so such
				// keys behave like distinct objects in hash collections.
				return super.hashCode();
			}
			this.hashCode = sb.toString().hashCode();
		}
		return this.hashCode;
	}


}
