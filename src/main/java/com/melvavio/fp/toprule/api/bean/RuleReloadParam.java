/*
 * Carries the id of the rule group to reload, through one getter and setter pair.
 */
package com.melvavio.fp.toprule.api.bean;

/**
 * 重新加载规则组的参数
 */
public class RuleReloadParam {

	/** 要重新加载的规则组ID */
	private Long pkgId;

	public Long getPkgId() {
		return pkgId;
	}

	public void setPkgId(Long pkgId) {
		this.pkgId = pkgId;
	}
}
