/*
 * Builds rule-engine requests for three actions (invoke, refresh and reload) and works out which
 * fact fields an invoker or rule package uses. Each public overload without a head first builds
 * one with createRuleHead, then delegates to the overload that takes a head. That overload sets
 * the action code, turns its body objects into DataBeanType lists through RuleDataStructureService
 * and hands the bean to the private invoke. invoke creates the XML convertor, sender and parser by
 * reflection from configured class names, sends the XML and parses the reply. Field lookup goes
 * from getFieldsUsedInvoke to getFieldsUsedInDrl and reads the member and class maps held by
 * RuleLoadDataService.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.bean.RuleReloadParam;
import com.melvavio.fp.toprule.api.bean.RuleResultData;
import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.IXmlConvertor;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;
import com.melvavio.fp.toprule.api.interfaces.RuleExternalInformation;
import com.melvavio.fp.toprule.api.service.parser.AnalysisRuleResultService;
import com.melvavio.fp.toprule.api.service.parser.IRuleXmlParser;
import com.melvavio.fp.toprule.dao.ToprulesCheckListDAO;
import com.melvavio.fp.toprule.dao.ToprulesDtableFieldDAO;
import com.melvavio.fp.toprule.dao.ToprulesInvokeDAO;
import com.melvavio.fp.toprule.dao.ToprulesPackageDAO;
import com.melvavio.fp.toprule.dao.ToprulesRuleDAO;
import com.melvavio.fp.toprule.entity.data.ToprulesChecklist;
import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesDtableField;
import com.melvavio.fp.toprule.entity.data.ToprulesInvoke;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesPackage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * [外部接口]
 * 规则引擎处理工具类，功能包括：
 * 1. 获取调用点使用的字段定义
 * 2. 获取检查清单使用的字段定义
 * 3. 获取规则组使用的字段定义
 * 4. 获取决策表使用的字段定义
 * 5. 处理调用点的刷新
 * 6. 处理规则的重新加载
 * 7. 处理调用点的调用
 *
 */
public class RuleProcessTool {

	public Logger logger = Logger.getLogger (RuleProcessTool.class);

	/**
	 * Created lazily on the first getInstance call and shared by every caller afterwards.
	 */
	private static RuleProcessTool instance = null;

	private RuleProcessTool () {

	}

	/**
	 * Synchronized so that two threads calling it together cannot each create an instance.
	 */
	public static synchronized RuleProcessTool getInstance () {
		if (null == instance) {
			instance = new RuleProcessTool ();
		}
		
		return instance;
	}
	
	/**
	 * 根据调用点名称获得该调用点使用的字段定义
	 * @param invokerName
	 * @return
	 * @throws RuleException 
	 */
	public Map<ToprulesMemberinfo, ToprulesClassinfo> getFieldsUsedInvoke (
			String invokerName) throws RuleException {
		
		//根据调用点名称获取当前生效的调用点记录
		ToprulesInvokeDAO dao = RuleDAOUtils.getToprulesInvokeDAO ();
		
		// Only records whose pkgStartDate is before the current time qualify, newest first. With
		// one record starting yesterday, one last month and one tomorrow, list.get(0) below is
		// yesterday's record and tomorrow's is ignored.
		List list = dao.queryByCondition (
				"po.invokerName = ? and po.pkgStartDate < ? order by po.pkgStartDate desc", 
				new Object [] {invokerName, this.getCurrTxDateTime ()});
		
		// An unknown invoker, or one with no record in effect yet, fails here rather than yielding
		// an empty field map.
		if (list == null|| list.isEmpty ()) {
			throw new RuleException ("INVOKER:" + invokerName + "未找到对应的生效记录");
		}
		
		ToprulesInvoke invoke = (ToprulesInvoke)list.get (0);
		Long pkgId = invoke.getPkgId ();
		// The invoke type is passed on as the package type, so it must be one of the codes "0",
		// "1" or "2" tested in getFieldsUsedInDrl.
		String type = invoke.getInvokeType ();
		
		
		//返回调用点使用到的字段定义
		return getFieldsUsedInDrl(
				pkgId.toString (), type);
	}

	/**
	 * 获得包类型使用的字段定义
	 * @param packageId
	 * @param packageType
	 * @return
	 */
	public Map<ToprulesMemberinfo, ToprulesClassinfo> getFieldsUsedInDrl (
			String packageId, String packageType)
			throws RuleException {
		
		RuleLoadDataService ruleDataService = RuleLoadDataService.getInstance ();
		
		//返回结果：字段和字段对应类的键值对
		Map<ToprulesMemberinfo, ToprulesClassinfo> fieldMap = 
			new HashMap<ToprulesMemberinfo, ToprulesClassinfo> ();
		
		// A non-numeric id throws NumberFormatException, not RuleException. A type other than "0",
		// "1" or "2" matches no branch and returns an empty map, which invokeRule then treats as
		// having no filters.
		Long id = Long.parseLong (packageId);
		//-----------------处理checkList类型---------------------------
		if ("1".equals (packageType)) {
			//需要使用到:
			//TOPRULES_CHECKLIST
			ToprulesCheckListDAO checkListDao = RuleDAOUtils.getToprulesCheckListDAO ();
			ToprulesChecklist checkList = checkListDao.queryByID (id);
			
			if (checkList == null) {
				String errMsg = "根据ID=" + packageId + "未找到对应检查清单！";
				logger.error (errMsg);
				throw new RuleException (errMsg);
			}
			
			// Every id in the list must be a key of the cached member map, and its class must be
			// in the class map. For "12,15" two members are looked up. A space after a comma, as
			// in "12, 15", makes Long.parseLong fail.
			String fieldIdsStr = checkList.getChecklistList ();
			
			//以逗号分隔的字符串
			String [] fieldIdArr = fieldIdsStr.split (",");
			
			for (String fieldId : fieldIdArr) {
				
				ToprulesMemberinfo memberInfo = 
					ruleDataService.getMemberInfoMap ()
					.get (Long.parseLong (fieldId));
				
				ToprulesClassinfo classInfo = 
					ruleDataService.getClassInfoMap ()
					.get (memberInfo.getClassId ());
				
				fieldMap.put (memberInfo, classInfo);
				
				logger.info ("检查清单(ID=" + packageId + ")使用字段["
						+ classInfo.getClassName () + "." + memberInfo.getMemberName () + "]");
			}
			
		}
		//-----------------处理rulePkg类型---------------------------
		else if ("0".equals (packageType)) {
			ToprulesPackageDAO packageDao = RuleDAOUtils.getToprulesPackageDAO ();
			ToprulesRuleDAO ruleDao = RuleDAOUtils.getToprulesRuleDAO ();
			
			//需要用到:
			//TOPRULES_PACKAGE ---> PACKAGEID
			//TOPRULES_RULEPACKAGE_MAP ---> PKG_ID
			//TOPRULES_DRL -----> DRL_ID 
			//TOPRULES_LHS ----> RULE_ID  class_name
			//TOPRULES_LHSMEMBER ---> FACT_ID  MEMBER_NAME
			ToprulesPackage rulePackage = packageDao.queryByID (id);
			
			if (rulePackage == null) {
				String errMsg = "根据ID=" + packageId + "未找到对应规则组信息！";
				logger.error (errMsg);
				throw new RuleException (errMsg);
			}
			
			//通过hql语句来联合需要的字段
			StringBuffer hqlStr = new StringBuffer ();
			// Joins package, rule-package map, rule, LHS and LHS member to list every (className,
			// memberName) pair that the package's rule conditions refer to.
			hqlStr.append ("SELECT lhs.className, lhsm.memberName ");
			hqlStr.append ("FROM ToprulesPackage p, ToprulesRule r, ToprulesRulepackagemap rpm ");
			hqlStr.append (" , ToprulesLhs lhs, ToprulesLhsmember lhsm ");
			hqlStr.append ("WHERE p.id = rpm.id.pkgId ");
			hqlStr.append (" AND r.id = rpm.id.ruleId ");
			hqlStr.append (" AND lhs.ruleId = r.id ");
			hqlStr.append (" AND lhsm.factId = lhs.id ");
			// id is the Long parsed above, so only its digits are appended to the query text.
			hqlStr.append ( " AND p.id = " + id );
			
			logger.info (hqlStr.toString ());
			
			//返回的该规则组所对应的规则和规则对应的事实的关联表
			List fieldList = ruleDao.getHibernateTemplate ().find (hqlStr.toString ());
			
			//将结果集中的重复记录清除
			for (int i=0; i<fieldList.size(); i++) {
				// Each row is a two-element array in SELECT order: index 0 is the class name and
				// index 1 is the member name.
				Object [] obj = (Object [])fieldList.get (i);
				String className = obj[0].toString ();
				String memberName = obj[1].toString ();
				
				ToprulesMemberinfo fieldInfo =
					ruleDataService.getMemberInfo (className, memberName);
				// Unlike the checklist and decision-table branches, a pair missing from the cache
				// is logged and skipped instead of failing the whole lookup.
				if (fieldInfo == null) {
					logger.warn ("规则数据存在不一致：规则组(ID=" + packageId + ")使用的字段["
							+ className + "." + memberName + "]不存在！");
					continue;
				}
				
				ToprulesClassinfo classInfo = 
					ruleDataService.getClassInfoMap ()
					.get (fieldInfo.getClassId ());
				
				fieldMap.put (fieldInfo, classInfo);
				
				logger.info ("规则组(ID=" + packageId + ")使用字段["
						+ classInfo.getClassName () + "." + fieldInfo.getMemberName () + "]");
			}
		}
		//-----------------处理dtable类型---------------------------
		else if ("2".equals (packageType)) {
			ToprulesDtableFieldDAO dtableFieldDao = RuleDAOUtils.getToprulesDtableFieldDAO ();
			
			//需要用到:
			//TOPRULES_DECISION_TABLE
			//TOPRULES_DTABLE_FIELD
			List dtableFieldList = dtableFieldDao.queryByCondition (" po.id.dtableId=?", new Object[]{id});
			// Decision-table fields come straight from TOPRULES_DTABLE_FIELD rows; each row's
			// composite key holds the member id looked up in the cache.
			for (int i = 0; i < dtableFieldList.size(); i++) {
				ToprulesDtableField dtableField = (ToprulesDtableField) dtableFieldList.get(i);
				ToprulesMemberinfo memberInfo = 
					ruleDataService.getMemberInfoMap ()
					.get (dtableField.getId().getMemberinfoId());
				
				ToprulesClassinfo classInfo = 
					ruleDataService.getClassInfoMap ()
					.get (memberInfo.getClassId ());
				
				fieldMap.put (memberInfo, classInfo);
				
				logger.info ("决策表(ID=" + packageId + ")使用字段["
						+ classInfo.getClassName () + "." + memberInfo.getMemberName () + "]");
			}
		}
		
		// 返回最终的包到字段的映射
		return fieldMap;
	}
	
	//获取当前交易日期时间
	public Date getCurrTxDateTime () throws RuleException {
		// Returns the current JVM clock time at the moment of the call. This is the cut-off that
		// getFieldsUsedInvoke uses to decide which invoker record is in effect.
		Calendar cal = Calendar.getInstance ();
		
		return cal.getTime ();
	}
	
	
	/**
	 * 构建规则调用的头部
	 * @return
	 */
	private HeadBeanType createRuleHead () {
		// Operator, branch and system id come from RuleExternalInformation. The action code and
		// node name are left unset for the calling overload to fill in.
		RuleExternalInformation info = RuleExternalInformation.getInstance ();
		
		HeadBeanType headBean = new HeadBeanType ();
		
		headBean.setStartTime (info.getCurrentTime ()); //当前时间
		headBean.setOprNo (info.getCurrOperatorNo ());  //获得当前操作员
		headBean.setBrhNo (info.getCurrBranchNo ());    //获得当前机构
		headBean.setSysNm (info.getSysId ());           //系统标识
		// The sequence is requested with the key "HeadBeanType", the simple class name.
		headBean.setTxnReqSeqno (
				info.genTxnSeq (HeadBeanType.class.getSimpleName ()));
		
		return headBean;
	}

	/**
	 * 调用指定的调用点
	 * @param factDataList 事实数据表
	 * @param invokerName  调用点名称（走调用点生效的流程）
	 * @return
	 * @throws RuleException 
	 */
	public TopRuleInvokeBean invokeRule (List factDataList, String invokerName)
			throws RuleException {
		
		//构造调用头
		HeadBeanType headBean = this.createRuleHead ();
		// The node name is what the two-argument overload uses to find the invoker's fields.
		headBean.setNodeName (invokerName);
		headBean.setIvkAct ("INVOKE");
		
		TopRuleInvokeBean invokeRspBean = invokeRule (headBean, factDataList);
		
		return invokeRspBean;
	}
	
	/**
	 * 按照调用流水头部调用指定的调用点
	 * @param ruleHead
	 * @param factDataList
	 * @return
	 * @throws RuleException
	 */
	public TopRuleInvokeBean invokeRule (HeadBeanType ruleHead, List factDataList)
			throws RuleException {
		TopRuleInvokeBean invokeBean = new TopRuleInvokeBean ();
		// Overrides any action code the caller already put on the head, and mutates the caller's
		// head object.
		ruleHead.setIvkAct ("INVOKE");
		invokeBean.setHeadBean (ruleHead);
		
		//获取指定调用点所使用的事实字段
		Map<ToprulesMemberinfo, ToprulesClassinfo> filters = 
			RuleProcessTool.getInstance ().getFieldsUsedInvoke (ruleHead.getNodeName ());	
		
		List<DataBeanType> bodyList = new ArrayList<DataBeanType> ();
		
		// With no filter fields, the facts are converted without filtering and a warning is
		// logged, so the request still goes out.
		if (filters.size () == 0) {
			//转换需要调用的规则事实数据
			bodyList = RuleDataStructureService.getInstance ()
			.convertToCommBean (factDataList);
			logger.warn (
				"转换规则事实数据时，发现节点[" + ruleHead.getNodeName ()
				+ "]上未找到筛选字段，疑为筛选字段信息抽取失败或丢失！"
			);
		}
		else {
			//转换需要调用的规则事实数据
			bodyList = RuleDataStructureService.getInstance ()
			.convertToCommBeanByFilters (factDataList, filters);
		}
		
		invokeBean.setReqBodyBeanList (bodyList);
		
		TopRuleInvokeBean invokeRspBean = invoke (invokeBean);
		
		return invokeRspBean;
		
	}

	/**
	 * 刷新指定的调用点
	 * @param invoke  调用点的实体数据
	 * @return
	 * @throws RuleException 
	 */
	public TopRuleInvokeBean refresh (ToprulesInvoke invoke)
			throws RuleException {
		
		HeadBeanType ruleHead = this.createRuleHead ();
		
		TopRuleInvokeBean invokeRspBean = 
			refresh (ruleHead, invoke);
		
		return invokeRspBean;
	}
	
	/**
	 * 按照指定的调用点头部刷新调用点
	 * @param ruleHead
	 * @param invoke
	 * @return
	 * @throws RuleException
	 */
	public TopRuleInvokeBean refresh (HeadBeanType ruleHead, ToprulesInvoke invoke)
			throws RuleException {
		TopRuleInvokeBean invokeBean = new TopRuleInvokeBean ();
		// Mutates the caller's head. The invoker entity is wrapped in a one-element list because
		// the converter takes a list.
		ruleHead.setIvkAct ("REFRESH");
		
		List<Object> objList = new ArrayList<Object> ();
		objList.add ( invoke );
		
		//转换要刷新的对象为通用表达类型
		List<DataBeanType> commBeanList = RuleDataStructureService.getInstance ()
												  .convertToCommBean (objList);
		
		invokeBean.setHeadBean (ruleHead);
		invokeBean.setReqBodyBeanList (commBeanList);
		
		//调用规则引擎
		TopRuleInvokeBean invokeRspBean = invoke (invokeBean);
		
		return invokeRspBean;
	}

	/**
	 * 重新加载规则
	 * @param param
	 * @return
	 * @throws RuleException 
	 */
	public TopRuleInvokeBean reload (RuleReloadParam param) 
			throws RuleException {
		
		//构造调用点的调用头
		HeadBeanType ruleHead = this.createRuleHead ();
		
		TopRuleInvokeBean invokeRspBean = reload (ruleHead, param);
		
		return invokeRspBean;
	}
	
	/**
	 * 按照指定的调用点头部重新加载规则组
	 * @param ruleHead
	 * @param param
	 * @return
	 * @throws RuleException
	 */
	public TopRuleInvokeBean reload (
			HeadBeanType ruleHead, RuleReloadParam param)
			throws RuleException {
		
		TopRuleInvokeBean invokeBean = new TopRuleInvokeBean ();
		// Same flow as refresh: the reload parameter travels as the only body element.
		ruleHead.setIvkAct ("RELOAD");
		
		List<Object> objList = new ArrayList<Object> ();
		objList.add (param);
		
		List<DataBeanType> commBeanList = RuleDataStructureService.getInstance ().convertToCommBean (objList);
		
		invokeBean.setHeadBean (ruleHead);
		invokeBean.setReqBodyBeanList (commBeanList);
		
		TopRuleInvokeBean invokeRspBean = invoke (invokeBean);
		return invokeRspBean;
	}
	
	/**
	 * 内部使用,  调用规则引擎的方法，获得结果
	 * @param invokeBean
	 * @return
	 * @throws RuleException
	 */
	private TopRuleInvokeBean invoke (TopRuleInvokeBean invokeBean) 
		throws RuleException {
		
		
		
		/**
		 * 请求参数生成
		 */
		//获取规则后台业务对象转换到XML实体类的类路径
		IXmlConvertor convertor = null;
		
		// Read from the in-memory system parameters, so RuleSystemParamService must be loaded
		// first. If the entry is missing, a null class name makes Class.forName throw, and the
		// catch below reports it as a RuleException.
		String beanToXmlClass = RuleSystemParamService.getInstance ()
		.getParamValue ("RULE.XMLMANIPULATE", "TO_XML_CLASS");
		
		try {
			// A fresh convertor is created on every call, so the configured class needs a public
			// no-argument constructor.
			Class convertorClass = Class.forName (beanToXmlClass);
			//利用反射机制创建对象
			convertor = (IXmlConvertor)convertorClass.newInstance ();
		} catch (Exception e) {
			e.printStackTrace ();
			String errorStr = "创建IXmlConvertor实例失败，请检查参数[TO_XML_CLASS]";
			logger.error (errorStr);
			throw new RuleException (errorStr, e);
		}
		
		//转成XML文档
		String xmlStr = invokeBean.toXml (convertor);		
		
		/**
		 * 发送与响应
		 */
		
		ISendService sendService = null;
		
		//获取发送接口实体类的类路径
		String commClientClass = RuleConfigReaderService.getInstance ().getConfigByParamName ("RULE.COMMUNICATION", "COMM_CLIENT_CLASS");
		// Unlike the two XML class names, the sender class comes from RuleConfigReaderService.
		// RuleSocketSendService is one implementation it can name.
		try {
			Class commClass = Class.forName (commClientClass);
			
			sendService = (ISendService)commClass.newInstance ();
			
		} catch (Exception e) {
			e.printStackTrace ();
			String errStr = "规则引擎获取发送类失败，请检查参数[COMM_CLIENT_CLASS]";
			logger.error (errStr);
			throw new RuleException (errStr, e);
		}
		
		//发送并且得到响应xml文档
		String response = sendService.sendMessage (xmlStr);
		
		/**
		 * 响应结果解析
		 */
		
		try {
			// The reply is re-encoded as UTF-8, the same charset the socket sender uses to decode
			// it. A null reply throws here and is wrapped by the outer catch.
			InputStream is = new ByteArrayInputStream (response.getBytes ("UTF-8"));
			
			String parseXmlClass = RuleSystemParamService.getInstance ().getParamValue ("RULE.XMLMANIPULATE", "PARSE_XML_CLASS");
			
			IRuleXmlParser parser = null;
			// A RuleException thrown in this inner block is caught again by the outer catch and
			// rewrapped with the same message.
			try {
				Class parserClass = Class.forName (parseXmlClass);
				//利用反射机制创建对象
				parser = (IRuleXmlParser)parserClass.newInstance ();
				
			} catch (Exception e) {
				e.printStackTrace ();
				String errStr = "规则引擎获取解析类失败，请检查参数[PARSE_XML_CLASS]";
				logger.error (errStr);
				throw new RuleException (errStr, e);
				
			}
			TopRuleInvokeBean parseRspInvokeBean = RuleParseService.getInstance (parser).parseRspInvokeBean (is);
			
			//对规则引擎返回的结果进行分析，提取为正确的在数据库中保存的格式，且每个字段对应一条ResultData
			RuleResultData data = (new AnalysisRuleResultService ()).toRuleResultData (
					parseRspInvokeBean.getResultBean ());
			
			// The parsed reply bean is returned with the analysed result data attached to it.
			parseRspInvokeBean.setRuleResultData (data);
			
			return parseRspInvokeBean;
			
		} catch ( Exception e ) {
			//不处理了，直接抛出
			throw new RuleException (e.getMessage (), e);
		}
		
		
		
	}
	

}
