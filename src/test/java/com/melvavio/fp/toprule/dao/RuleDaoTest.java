/*
 * Each test looks up a DAO bean from the Spring context by name and drives it against the embedded
 * database: insert, read by id, update, query by condition, count or delete, checking what comes
 * back. Conditions name the entity through the alias po and fill each ? in order from the Object
 * array. Failures come back as RuleException, whose message begins with a bracketed code. The
 * count and map tests leave rows behind, so each test works on its own names and key values.
 */
package com.melvavio.fp.toprule.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvavio.fp.toprule.api.common.RuleApplicationContextUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.entity.data.ToprulesInvoke;
import com.melvavio.fp.toprule.entity.data.ToprulesLhs;
import com.melvavio.fp.toprule.entity.data.ToprulesLhsmember;
import com.melvavio.fp.toprule.entity.data.ToprulesNode;
import com.melvavio.fp.toprule.entity.data.ToprulesProcessLog;
import com.melvavio.fp.toprule.entity.data.ToprulesRhs;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemap;
import com.melvavio.fp.toprule.entity.data.ToprulesRulepackagemapPK;
import com.melvavio.fp.toprule.entity.data.ToprulesSysParam;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The DAOs as the Spring context wires them, on the embedded database. */
public class RuleDaoTest {

	/**
	 * The bean name passed here is the DAO's simple class name, and each caller casts the result
	 * to that DAO type.
	 */
	private static Object dao(String name) {
		return RuleApplicationContextUtils.getBean(name);
	}

	@Test
	public void invokeDaoInsertQueryUpdateDelete() throws Exception {
		ToprulesInvokeDAO invokeDao = (ToprulesInvokeDAO) dao("ToprulesInvokeDAO");
		ToprulesInvoke invoke = new ToprulesInvoke();
		invoke.setInvokerName("DAO_ROUND");
		invoke.setInvokeType("0");
		invoke.setPkgId(7L);
		// A fixed millisecond value lets the read-back compare getTime exactly.
		invoke.setPkgStartDate(new Date(1000000L));
		invokeDao.insert(invoke);
		// insert writes the generated id onto the object passed in, so it is read only afterwards;
		// unboxing to long would throw if the id were still null.
		long id = invoke.getId();

		ToprulesInvoke read = invokeDao.queryByID(id);
		assertEquals("DAO_ROUND", read.getInvokerName());
		assertEquals(Long.valueOf(7L), read.getPkgId());
		assertEquals(1000000L, read.getPkgStartDate().getTime());

		read.setInvokeType("1");
		invokeDao.update(read);
		// The two ? take "DAO_ROUND" and "1" in that order.
		List list = invokeDao.queryByCondition("po.invokerName = ? and po.invokeType = ?", new Object[] {"DAO_ROUND", "1"});
		assertEquals(1, list.size());
		// A single match with the same id shows that update stored invokeType "1" on the row that
		// insert created.
		assertEquals(id, ((ToprulesInvoke) list.get(0)).getId().longValue());

		invokeDao.delete(id);
		// A missing row gives null from this DAO, unlike ToprulesNodeDAO.queryById below, which
		// throws.
		assertNull(invokeDao.queryByID(id));
	}

	@Test
	public void integerAndNodeIdsAreReadAndDeletedById() throws Exception {
		ToprulesSysParamDAO paramDao = (ToprulesSysParamDAO) dao("ToprulesSysParamDAO");
		ToprulesSysParam param = new ToprulesSysParam();
		param.setParamId("DAO_ROUND_PARAM");
		param.setParamValue("old");
		paramDao.insert(param);
		// update runs on the same instance that insert filled with its id, so no reread is needed
		// first.
		param.setParamValue("new");
		paramDao.update(param);
		assertEquals("new", paramDao.queryByID(param.getId()).getParamValue());
		paramDao.delete(param.getId());
		assertNull(paramDao.queryByID(param.getId()));

		ToprulesProcessLogDAO logDao = (ToprulesProcessLogDAO) dao("ToprulesProcessLogDAO");
		ToprulesProcessLog log = new ToprulesProcessLog();
		log.setRspCd("000000");
		logDao.insert(log);
		log.setRspCd("999999");
		logDao.update(log);
		assertEquals("999999", logDao.queryByID(log.getId()).getRspCd());
		logDao.delete(log.getId());
		assertNull(logDao.queryByID(log.getId()));

		ToprulesNodeDAO nodeDao = (ToprulesNodeDAO) dao("ToprulesNodeDAO");
		ToprulesNode node = new ToprulesNode();
		node.setNodeName("DAO_ROUND_NODE");
		nodeDao.insert(node);
		assertEquals("DAO_ROUND_NODE", nodeDao.queryById(node.getId()).getNodeName());
		nodeDao.delete(node.getId());
		// For a node id with no row, the lookup throws a RuleException with code [SE1702] instead
		// of returning null.
		try {
			nodeDao.queryById(node.getId());
			fail("a deleted node must not be found");
		} catch (RuleException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[SE1702]"));
		}
	}

	@Test
	public void countMethodsTakeStringArguments() throws Exception {
		ToprulesLhsDAO lhsDao = (ToprulesLhsDAO) dao("ToprulesLhsDAO");
		ToprulesLhsmemberDAO memberDao = (ToprulesLhsmemberDAO) dao("ToprulesLhsmemberDAO");
		ToprulesRhsDAO rhsDao = (ToprulesRhsDAO) dao("ToprulesRhsDAO");
		// Two passes insert two lhs rows for rule 901, each with one member (m0, then m1), and two
		// rhs rows for rule "902", which gives the expected counts 2, 1 and 2.
		for (int i = 0; i < 2; i++) {
			ToprulesLhs lhs = new ToprulesLhs();
			lhs.setRuleId(901L);
			lhs.setClassName("CountFact");
			lhsDao.insert(lhs);
			ToprulesLhsmember member = new ToprulesLhsmember();
			member.setFactId(lhs.getId());
			member.setMemberName("m" + i);
			memberDao.insert(member);
			ToprulesRhs rhs = new ToprulesRhs();
			rhs.setRuleId("902");
			rhsDao.insert(rhs);
		}
		// The extra rhs row for rule "903" shows that the rhs count filters by rule id and does
		// not count every row.
		ToprulesRhs other = new ToprulesRhs();
		other.setRuleId("903");
		rhsDao.insert(other);
		// This takes the first lhs row for rule 901; since it has only its own member, its member
		// count is 1.
		Long factId = ((ToprulesLhs) lhsDao.queryByCondition("po.ruleId = ?", new Object[] {901L}).get(0)).getId();

		// The count methods take the id as a String even where the entity stores ruleId as a long,
		// and they return a Long.
		assertEquals(Long.valueOf(2), lhsDao.getTopRuleLhsNumber("901"));
		assertEquals(Long.valueOf(1), memberDao.getTopRuleLhsMemberNumber(factId.toString()));
		assertEquals(Long.valueOf(2), rhsDao.getTopRulesRHSNumber("902"));
		// A rule id with no rows counts as 0, not null.
		assertEquals(Long.valueOf(0), rhsDao.getTopRulesRHSNumber("904"));
	}

	@Test
	public void compositeIdIsWrittenAndReadBackByKey() throws Exception {
		ToprulesRulepackagemapDAO mapDao = (ToprulesRulepackagemapDAO) dao("ToprulesRulepackagemapDAO");
		// The two keys share pkgId 32 and differ only in ruleId.
		mapDao.insert(new ToprulesRulepackagemap(new ToprulesRulepackagemapPK(31L, 32L)));
		mapDao.insert(new ToprulesRulepackagemap(new ToprulesRulepackagemapPK(33L, 32L)));

		ToprulesRulepackagemap read = mapDao.queryByID(new ToprulesRulepackagemapPK(31L, 32L));
		assertEquals(Long.valueOf(31L), read.getId().getRuleId());
		assertEquals(Long.valueOf(32L), read.getId().getPkgId());
		// The key (32, 31) swaps the values of the row above and finds nothing, so the key
		// compares ruleId and pkgId separately.
		assertNull(mapDao.queryByID(new ToprulesRulepackagemapPK(32L, 31L)));
		// The condition reaches into the composite key through po.id, and both rows with pkgId 32
		// match.
		assertEquals(2, mapDao.queryByCondition("po.id.pkgId = ?", new Object[] {32L}).size());

		// Only (31, 32) is removed; the row (33, 32) stays in the database.
		mapDao.delete(new ToprulesRulepackagemapPK(31L, 32L));
		assertNull(mapDao.queryByID(new ToprulesRulepackagemapPK(31L, 32L)));
	}

	@Test
	public void failingCallSurfacesAsRuleExceptionWithItsCode() {
		ToprulesInvokeDAO invokeDao = (ToprulesInvokeDAO) dao("ToprulesInvokeDAO");
		try {
			// A query on a property the entity lacks fails with the same [SE1702] code as the
			// lookup of a deleted node.
			invokeDao.queryByCondition("po.noSuchProperty = ?", new Object[] {"x"});
			fail("a query on an unknown property must fail");
		} catch (RuleException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[SE1702]"));
		}
		try {
			// Updating an entity whose id 987654 has no row fails with [SE1703].
			invokeDao.update(new ToprulesInvoke(Long.valueOf(987654L)));
			fail("updating a row that is not there must fail");
		} catch (RuleException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[SE1703]"));
		}
	}
}
