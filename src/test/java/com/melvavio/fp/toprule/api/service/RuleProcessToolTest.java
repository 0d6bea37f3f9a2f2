/*
 * Drives RuleProcessTool and its collaborators against the application started by RuleFixture,
 * with the example's LOAN_CHECK metadata in place. The tests cover what RuleInitListener loaded
 * into RuleLoadDataService and the parameter and dictionary services, and the answer to
 * invokeRule. They also cover raw XML sent over HTTP and over a socket, the refresh and reload
 * actions, and which class members a rule package, checklist or decision table uses. Several tests
 * insert rows into the shared database, and those rows remain for later tests in the run.
 */
package com.melvavio.fp.toprule.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvavio.fp.toprule.RuleFixture;
import com.melvavio.fp.toprule.api.bean.RuleReloadParam;
import com.melvavio.fp.toprule.api.common.RuleApplicationContextUtils;
import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.StringConcatXmlConvertor;
import com.melvavio.fp.toprule.api.data.TopRuleInvokeBean;
import com.melvavio.fp.toprule.api.service.parser.AnalysisRuleResultService;
import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;
import com.melvavio.fp.toprule.dao.ToprulesDtableFieldDAO;
import com.melvavio.fp.toprule.dao.ToprulesLhsDAO;
import com.melvavio.fp.toprule.dao.ToprulesLhsmemberDAO;
import com.melvavio.fp.toprule.dao.ToprulesRulepackagemapDAO;
import com.melvavio.fp.toprule.entity.data.ToprulesClassinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesDtableField;
import com.melvavio.fp.toprule.entity.data.ToprulesDtableFieldPK;
import com.melvavio.fp.toprule.entity.data.ToprulesInvoke;
import com.melvavio.fp.toprule.entity.data.ToprulesLhs;
import com.melvavio.fp.toprule.entity.data.ToprulesLhsmember;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;
import com.melvavio.fp.toprule.entity.data.ToprulesPackage;
import com.melvavio.fp.toprule.entity.data.ToprulesRule;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemap;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemapPK;
import com.melvavio.fp.toprule.example.LoanApplication;
import com.melvavio.fp.toprule.example.RuleExample;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start, invoke, the HTTP sender, refresh, reload and the fields a package uses. */
public class RuleProcessToolTest {

	@BeforeClass
	public static void startApplication() throws Exception {
		RuleFixture.start();
	}

	/**
	 * Turns the member-to-class map into "Class.member" strings, so results compare as sets
	 * regardless of entry order or entity equality.
	 */
	private static Set<String> memberNames(Map<ToprulesMemberinfo, ToprulesClassinfo> fields) {
		Set<String> names = new HashSet<String>();
		for (Map.Entry<ToprulesMemberinfo, ToprulesClassinfo> entry : fields.entrySet()) {
			names.add(entry.getValue().getClassName() + "." + entry.getKey().getMemberName());
		}
		return names;
	}

	/**
	 * Finds a member's id by class name and member name in the loaded metadata.
	 */
	private static Long memberId(String memberName) {
		return RuleLoadDataService.getInstance().getMemberInfo("LoanApplication", memberName).getId();
	}

	@Test
	public void listenerLoadsMetadataParametersAndDictionary() {
		RuleLoadDataService data = RuleLoadDataService.getInstance();
		ToprulesClassinfo classInfo = data.getClassInfoNameMap().get("LoanApplication");
		assertNotNull(classInfo);
		// All four inserted members are loaded, phone included, even though the checklist leaves
		// phone out.
		assertEquals(4, data.getMemberInfoNameMap().get("LoanApplication").size());
		assertEquals(classInfo.getId(), data.getMemberInfoMap().get(memberId("phone")).getClassId());
		assertEquals(StringConcatXmlConvertor.class.getName(),
				RuleSystemParamService.getInstance().getParamValue("RULE.XMLMANIPULATE", "TO_XML_CLASS"));
		assertEquals("女", RuleDataDicService.getInstance().getDataDicValue(RuleFixture.GENDER_TYPE, "02"));
	}

	@Test
	public void invokeRuleSendsOnlyTheFieldsTheInvokePointUses() throws Exception {
		List<Object> facts = new ArrayList<Object>();
		facts.add(new LoanApplication("张三", 30, new BigDecimal("50000.456"), "13800000000"));
		facts.add(new LoanApplication("李四", 45, new BigDecimal("120000"), "13900000000"));
		// A plain string is not a LoanApplication; the answer still has two rows, so the string
		// produces no row.
		facts.add("not a fact of the checklist");

		TopRuleInvokeBean rsp = RuleProcessTool.getInstance().invokeRule(facts, RuleExample.INVOKER);

		assertEquals("000000", rsp.getHeadBean().getRspCd());
		assertEquals(RuleExample.INVOKER, rsp.getHeadBean().getNodeName());
		assertEquals("INVOKE OK", rsp.getHeadBean().getRspMsg());
		List<Map<String, String>> rows = rsp.getRuleResultData().getResultData();
		assertEquals(2, rows.size());
		Map<String, String> first = rows.get(0);
		// Only the checklist's three members are sent, so phone is absent from every row.
		assertEquals(new HashSet<String>(Arrays.asList("customerName", "age", "amount")), first.keySet());
		assertEquals("张三", first.get("customerName"));
		assertEquals("30", first.get("age"));
		// Amounts come back with two decimals: 50000.456 becomes 50000.46 and 120000 becomes
		// 120000.00.
		assertEquals("50000.46", first.get("amount"));
		assertEquals("120000.00", rows.get(1).get("amount"));
	}

	@Test
	public void httpSenderCarriesARequestToTheEngine() throws Exception {
		TopRuleInvokeBean req = new TopRuleInvokeBean();
		req.getHeadBean().setNodeName("HTTP_NODE");
		req.getHeadBean().setIvkAct("INVOKE");
		DataBeanType body = new DataBeanType();
		body.setClassName("Fact");
		body.addSimpleField("code", "A1");
		req.getReqBodyBeanList().add(body);

		// Sends the raw request XML through the HTTP client rather than the configured
		// COMM_CLIENT_CLASS, which LookupTest shows is the socket sender. The answer echoes the
		// node name and returns the body's field as a result row.
		String answer = new RuleHttpClientSendService().sendMessage(req.toXml(new StringConcatXmlConvertor()));

		TopRuleInvokeBean rsp = new RuleStaxXmlParser().parseRspInvokeBean(new ByteArrayInputStream(answer.getBytes("UTF-8")));
		assertEquals("HTTP_NODE", rsp.getHeadBean().getNodeName());
		assertEquals("000000", rsp.getHeadBean().getRspCd());
		assertEquals("A1", new AnalysisRuleResultService().toRuleResultData(rsp.getResultBean()).getResultData().get(0).get("code"));
	}

	@Test
	public void socketSenderClosesEachConnection() throws Exception {
		String request = new TopRuleInvokeBean().toXml(new StringConcatXmlConvertor());
		RuleSocketSendService sender = new RuleSocketSendService();
		// The first send is kept out of the count so that one-time setup does not add descriptors.
		// Five more sends must then open fewer than five file descriptors in /proc/self/fd, which
		// holds only if each connection is closed. That path requires a Linux /proc file system.
		sender.sendMessage(request);
		File openFiles = new File("/proc/self/fd");
		int before = openFiles.list().length;
		for (int i = 0; i < 5; i++) {
			sender.sendMessage(request);
		}
		assertTrue(openFiles.list().length < before + 5);
	}

	@Test
	public void refreshAndReloadTravelWithTheirActions() throws Exception {
		ToprulesInvoke invoke = (ToprulesInvoke) RuleDAOUtils.getToprulesInvokeDAO()
				.queryByCondition("po.invokerName = ?", new Object[] {RuleExample.INVOKER}).get(0);
		// The refresh answer's first row echoes the invoke's name and its package id.
		TopRuleInvokeBean refreshed = RuleProcessTool.getInstance().refresh(invoke);
		assertEquals("REFRESH OK", refreshed.getHeadBean().getRspMsg());
		Map<String, String> row = refreshed.getRuleResultData().getResultData().get(0);
		assertEquals(RuleExample.INVOKER, row.get("invokerName"));
		assertEquals(invoke.getPkgId().toString(), row.get("pkgId"));

		RuleReloadParam param = new RuleReloadParam();
		param.setPkgId(77L);
		// The reload answer echoes the pkgId it was given, here 77.
		TopRuleInvokeBean reloaded = RuleProcessTool.getInstance().reload(param);
		assertEquals("RELOAD OK", reloaded.getHeadBean().getRspMsg());
		assertEquals("77", reloaded.getRuleResultData().getResultData().get(0).get("pkgId"));
	}

	@Test
	public void fieldsUsedByRulePackageChecklistAndDecisionTable() throws Exception {
		// 规则组: package -> rule map -> rule -> LHS -> LHS member
		ToprulesPackage pkg = new ToprulesPackage(null, "贷款规则组");
		RuleDAOUtils.getToprulesPackageDAO().insert(pkg);
		ToprulesRule rule = new ToprulesRule();
		RuleDAOUtils.getToprulesRuleDAO().insert(rule);
		// otherRule is never mapped to the package, so its phone member must not appear in the
		// package's fields.
		ToprulesRule otherRule = new ToprulesRule();
		RuleDAOUtils.getToprulesRuleDAO().insert(otherRule);
		((ToprulesRulepackagemapDAO) RuleApplicationContextUtils.getBean("ToprulesRulepackagemapDAO"))
				.insert(new ToprulesRulepackagemap(new ToprulesRulepackagemapPK(rule.getId(), pkg.getId())));
		// age appears twice in this LHS but only once in the result set.
		addLhs(rule.getId(), "age", "amount", "age");
		addLhs(otherRule.getId(), "phone");
		// With type "0" the id is read as a rule package id, and only rules mapped to that package
		// contribute members.
		assertEquals(new HashSet<String>(Arrays.asList("LoanApplication.age", "LoanApplication.amount")),
				memberNames(RuleProcessTool.getInstance().getFieldsUsedInDrl(pkg.getId().toString(), "0")));

		// 检查清单: the example's invoke point names one
		assertEquals(new HashSet<String>(Arrays.asList("LoanApplication.customerName", "LoanApplication.age", "LoanApplication.amount")),
				memberNames(RuleProcessTool.getInstance().getFieldsUsedInvoke(RuleExample.INVOKER)));

		// 决策表
		ToprulesDtableFieldDAO dtableFieldDao = RuleDAOUtils.getToprulesDtableFieldDAO();
		// Table 61 uses phone and customerName, and table 62 uses age; with type "2", asking for
		// 61 must leave age out.
		dtableFieldDao.insert(new ToprulesDtableField(new ToprulesDtableFieldPK(61L, memberId("phone"))));
		dtableFieldDao.insert(new ToprulesDtableField(new ToprulesDtableFieldPK(61L, memberId("customerName"))));
		dtableFieldDao.insert(new ToprulesDtableField(new ToprulesDtableFieldPK(62L, memberId("age"))));
		assertEquals(new HashSet<String>(Arrays.asList("LoanApplication.phone", "LoanApplication.customerName")),
				memberNames(RuleProcessTool.getInstance().getFieldsUsedInDrl("61", "2")));
	}

	/**
	 * Inserts one LHS row for the rule, then one LHS member per name, each linked through the id
	 * that the LHS insert assigned.
	 */
	private static void addLhs(Long ruleId, String... memberNames) throws RuleException {
		ToprulesLhs lhs = new ToprulesLhs();
		lhs.setRuleId(ruleId);
		lhs.setClassName("LoanApplication");
		((ToprulesLhsDAO) RuleApplicationContextUtils.getBean("ToprulesLhsDAO")).insert(lhs);
		for (String memberName : memberNames) {
			ToprulesLhsmember member = new ToprulesLhsmember();
			member.setFactId(lhs.getId());
			member.setMemberName(memberName);
			((ToprulesLhsmemberDAO) RuleApplicationContextUtils.getBean("ToprulesLhsmemberDAO")).insert(member);
		}
	}

	@Test
	public void invokerWithNoInvokePointInEffectFails() throws Exception {
		ToprulesInvoke future = new ToprulesInvoke();
		future.setInvokerName("NOT_YET");
		future.setInvokeType("1");
		future.setPkgId(1L);
		// The start date is a day ahead, so this invoke point is not yet in effect. It and an
		// unknown invoker must both raise a RuleException whose message names the invoker.
		future.setPkgStartDate(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
		RuleDAOUtils.getToprulesInvokeDAO().insert(future);
		for (String invoker : new String[] {"NOT_YET", "NO_SUCH_INVOKER"}) {
			try {
				RuleProcessTool.getInstance().invokeRule(new ArrayList<Object>(), invoker);
				fail(invoker + " has no invoke point in effect");
			} catch (RuleException e) {
				assertTrue(e.getMessage().contains(invoker));
			}
		}
		try {
			// With type "1", id 999 refers to a checklist that was never inserted; the call must
			// fail with a non-empty message.
			RuleProcessTool.getInstance().getFieldsUsedInDrl("999", "1");
			fail("no checklist 999");
		} catch (RuleException e) {
			assertFalse(e.getMessage().isEmpty());
		}
	}
}
