/*
 * Caches the rule engine's class and member metadata tables in memory and serves them to other
 * services, such as RuleDataStructureService's filtered conversion. loadData first reads all class
 * rows, indexing them by id and by class name and giving each class name an empty member map. It
 * then reads all member rows, filing each under its id and, when its class exists, under class
 * name and member name. The maps are created once with the instance and filled in place, never
 * cleared.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.dao.ToprulesClassinfoDAO;
import com.melvavio.fp.toprule.dao.ToprulesMemberinfoDAO;
import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RuleLoadDataService {
	public Logger logger = Logger.getLogger(RuleLoadDataService.class);

	private static RuleLoadDataService instance = null;

	private RuleLoadDataService() {
	}

	public static synchronized RuleLoadDataService getInstance() {
		if (instance == null) {
			instance = new RuleLoadDataService();
		}
		return instance;
	}

	private Map<Long, ToprulesMemberinfo> memberInfoMap = new HashMap<Long, ToprulesMemberinfo>();
	private Map<String, Map<String, ToprulesMemberinfo>> memberInfoNameMap = new HashMap<String, Map<String, ToprulesMemberinfo>>();
	private Map<Long, ToprulesClassinfo> classInfoMap = new HashMap<Long, ToprulesClassinfo>();
	private Map<String, ToprulesClassinfo> classInfoNameMap = new HashMap<String, ToprulesClassinfo>();

	public void loadData() throws RuleException {
		ToprulesClassinfoDAO classInfoDao = RuleDAOUtils
				.getToprulesClassinfoDAO();
		ToprulesMemberinfoDAO memberInfoDao = RuleDAOUtils
				.getToprulesMemberinfoDAO();

		List classInfoList = classInfoDao.queryByCondition("1=1", null);
		List memberInfoList = memberInfoDao.queryByCondition("1=1", null);

		// Classes must be loaded before members, since each member finds its class through
		// classInfoMap.
		for (int i = 0; i < classInfoList.size(); i++) {
			ToprulesClassinfo classInfo = (ToprulesClassinfo) classInfoList
					.get(i);
			this.getClassInfoMap().put(classInfo.getId(), classInfo);
			this.getClassInfoNameMap().put(classInfo.getClassName(), classInfo);
			// Each class row puts a new empty inner map. A reload therefore replaces the member
			// maps for those names, and two classes sharing a name end up sharing the last map.
			this.getMemberInfoNameMap().put(classInfo.getClassName(),
					new HashMap<String, ToprulesMemberinfo>());
		}

		for (int i = 0; i < memberInfoList.size(); i++) {
			ToprulesMemberinfo memberInfo = (ToprulesMemberinfo) memberInfoList
					.get(i);
			this.getMemberInfoMap().put(memberInfo.getId(), memberInfo);

			ToprulesClassinfo classInfo = this
					.getClassInfoMap().get(memberInfo.getClassId());
			// A member with an unknown class id only triggers a warning: it stays in memberInfoMap
			// but cannot be found by name.
			if (classInfo == null)
				logger.warn("规则数据存在不一致：MemberInfo(ID=" + memberInfo.getId()
						+ ", NAME=" + memberInfo.getMemberName() + ")所对应的CLASS不存在！");
			else
				this.getMemberInfoNameMap().get(classInfo.getClassName()).put(
						memberInfo.getMemberName(), memberInfo);
		}

		logger.info("规则引擎基础数据初始化成功！");
	}

	/**
	 * The getters hand out the live maps, so callers see later loads and any changes they make
	 * themselves.
	 */
	public Map<Long, ToprulesMemberinfo> getMemberInfoMap() {
		return memberInfoMap;
	}

	public Map<Long, ToprulesClassinfo> getClassInfoMap() {
		return classInfoMap;
	}

	public Map<String, ToprulesClassinfo> getClassInfoNameMap() {
		return classInfoNameMap;
	}

	public Map<String, Map<String, ToprulesMemberinfo>> getMemberInfoNameMap() {
		return memberInfoNameMap;
	}

	/**
	 * Returns null when either the class name or the member name is unknown.
	 */
	public ToprulesMemberinfo getMemberInfo(String className, String memberName) {
		Map<String, ToprulesMemberinfo> memberMap = getMemberInfoNameMap().get(className);
		return memberMap == null ? null : memberMap.get(memberName);
	}
}
