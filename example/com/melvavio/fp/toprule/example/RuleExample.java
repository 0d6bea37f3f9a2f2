/*
 * Runs the whole rule flow in one process. It starts RuleEngineStandIn and writes system
 * parameters, class, member, checklist and invoke-point rows through the DAOs. It then hosts
 * RuleInitListener in an embedded Jetty server and calls invokeRule, refresh and reload on
 * RuleProcessTool, printing each answer's head and result rows. writeSampleMetadata runs before
 * startWebApplication, the same order RuleFixture uses, and both are public so tests can reuse
 * this setup. The finally block stops Jetty only if it started, then stops the engine.
 */
package com.melvavio.fp.toprule.example;

import com.melvavio.fp.toprule.api.bean.RuleReloadParam;
import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.data.HeadBeanType;
import com.melvavio.fp.toprule.api.data.StringConcatXmlConvertor;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;
import com.melvavio.fp.toprule.api.listener.RuleInitListener;
import com.melvavio.fp.toprule.api.service.RuleProcessTool;
import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;
import com.melvavio.fp.toprule.entity.data.ToprulesChecklist;
import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesInvoke;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesSysParam;
import com.melvavio.fp.toprule.standin.RuleEngineStandIn;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * 示例：启动规则引擎替身，如规则控制台一样写入示例规则元数据，在Jetty中启动RuleInitListener，
 * 然后如业务系统一样调用、刷新和重新加载调用点，打印每次的应答
 */
public class RuleExample {

	/**
	 * Invoker name shared by the inserted invoke point, the invokeRule call, the DAO query that
	 * reads the invoke row back, and the tests.
	 */
	public static final String INVOKER = "LOAN_CHECK";

	public static void main(String[] args) throws Exception {
		RuleEngineStandIn engine = RuleEngineStandIn.start();
		// Stays null until Jetty has started, so if writing the metadata throws, the finally block
		// stops only the engine.
		Server web = null;
		try {
			writeSampleMetadata();
			web = startWebApplication();
			List<Object> facts = new ArrayList<Object>();
			// The amount has three decimals; the tests expect the answer to show it with two, so
			// 50000.456 comes back as 50000.46.
			facts.add(new LoanApplication("张三", 30, new BigDecimal("50000.456"), "13800000000"));
			facts.add(new LoanApplication("李四", 45, new BigDecimal("120000"), "13900000000"));
			RuleProcessTool tool = RuleProcessTool.getInstance();
			print("invokeRule", tool.invokeRule(facts, INVOKER));

			// refresh takes the stored entity, so the invoke row is read back by its name and the
			// first match is used.
			ToprulesInvoke invoke = (ToprulesInvoke) RuleDAOUtils.getToprulesInvokeDAO()
					.queryByCondition("po.invokerName = ?", new Object[] {INVOKER}).get(0);
			print("refresh", tool.refresh(invoke));

			// reload is addressed by package id, which here is the checklist id that
			// writeSampleMetadata stored as the invoke's pkgId.
			RuleReloadParam param = new RuleReloadParam();
			param.setPkgId(invoke.getPkgId());
			print("reload", tool.reload(param));
		} finally {
			if (web != null) {
				web.stop();
			}
			engine.stop();
		}
	}

	/** 如规则控制台一样通过DAO写入示例规则元数据 */
	public static void writeSampleMetadata() throws RuleException {
		// Both rows share the param id RULE.XMLMANIPULATE and differ by magic id. TO_XML_CLASS
		// names the convertor class and PARSE_XML_CLASS names the StAX parser class.
		addSysParam("TO_XML_CLASS", StringConcatXmlConvertor.class.getName());
		addSysParam("PARSE_XML_CLASS", RuleStaxXmlParser.class.getName());

		ToprulesClassinfo classInfo = new ToprulesClassinfo();
		classInfo.setClassName(LoanApplication.class.getSimpleName());
		// Inserting first gives classInfo its id, which each member row then references through
		// setClassId.
		RuleDAOUtils.getToprulesClassinfoDAO().insert(classInfo);

		// 检查清单使用除phone外的字段
		StringBuilder checklistMembers = new StringBuilder();
		for (String memberName : new String[] {"customerName", "age", "amount", "phone"}) {
			ToprulesMemberinfo memberInfo = new ToprulesMemberinfo();
			memberInfo.setClassId(classInfo.getId());
			memberInfo.setMemberName(memberName);
			RuleDAOUtils.getToprulesMemberinfoDAO().insert(memberInfo);
			// All four members are stored, but only the ids of the first three are joined, for
			// example ids 4, 5, 6 give "4,5,6". The length check keeps a comma from leading the
			// list.
			if (!"phone".equals(memberName)) {
				checklistMembers.append(checklistMembers.length() == 0 ? "" : ",").append(memberInfo.getId());
			}
		}
		// Inserted after the loop, so the list string already holds every wanted id; the
		// checklist's generated id then becomes the invoke point's pkgId.
		ToprulesChecklist checklist = new ToprulesChecklist(null, "贷款申请检查清单");
		checklist.setChecklistList(checklistMembers.toString());
		RuleDAOUtils.getToprulesCheckListDAO().insert(checklist);

		ToprulesInvoke invoke = new ToprulesInvoke();
		invoke.setInvokerName(INVOKER);
		invoke.setInvokeType("1");
		invoke.setPkgId(checklist.getId());
		// The start date is one day (24 × 3600 × 1000 ms) in the past, so the invoke point is
		// already in effect. RuleProcessToolTest shows that a future start date makes invokeRule
		// fail.
		invoke.setPkgStartDate(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
		RuleDAOUtils.getToprulesInvokeDAO().insert(invoke);
	}

	/**
	 * Stores one parameter row under the fixed param id, keyed by magicId; LookupTest reads it
	 * back with getParamValue(paramId, magicId).
	 */
	private static void addSysParam(String magicId, String value) throws RuleException {
		ToprulesSysParam param = new ToprulesSysParam();
		param.setParamId("RULE.XMLMANIPULATE");
		param.setMagicId(magicId);
		param.setParamValue(value);
		RuleDAOUtils.getToprulesSysParamDAO().insert(param);
	}

	/** 如业务系统的Web容器一样承载RuleInitListener */
	public static Server startWebApplication() throws Exception {
		// Port 0 lets the operating system choose a free port, so repeated starts in one run do
		// not collide; the server binds only to localhost.
		Server server = new Server(new InetSocketAddress("localhost", 0));
		ServletContextHandler context = new ServletContextHandler();
		// The context has no servlets. Adding RuleInitListener here means its context lifecycle
		// events fire when server.start() runs.
		context.addEventListener(new RuleInitListener());
		server.setHandler(context);
		server.start();
		return server;
	}

	/**
	 * Prints the head fields, then each result row on its own indented line. It does not check
	 * rsp, its head or its result data for null.
	 */
	private static void print(String call, TopRuleInvokeBean rsp) {
		HeadBeanType head = rsp.getHeadBean();
		System.out.println("== " + call + ": RspCd=" + head.getRspCd() + ", RspMsg=" + head.getRspMsg()
				+ ", NodeName=" + head.getNodeName() + ", TxnReqSeqno=" + head.getTxnReqSeqno()
				+ ", TxnRspSeqno=" + head.getTxnRspSeqno());
		for (Object row : rsp.getRuleResultData().getResultData()) {
			System.out.println("   " + row);
		}
	}
}
