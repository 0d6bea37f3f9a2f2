/*
 * Checks the lookup services once RuleFixture has started the application. It reads system
 * parameters by param id and magic id, the data dictionary by type number, values from
 * rulecfg.properties, and RuleExternalInformation's configured external-info object. For each of
 * these, a missing key or type is expected to give null rather than an exception. The parameter
 * test renames a table and the external-info test swaps the implementation, and both restore the
 * original in a finally block because the started application is shared by the whole run.
 */
package com.melvavio.fp.toprule.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvavio.fp.toprule.RuleFixture;
import com.melvavio.fp.toprule.api.common.RuleApplicationContextUtils;
import com.melvavio.fp.toprule.api.interfaces.IRuleExternalInterface;
import com.melvavio.fp.toprule.api.interfaces.RuleExternalInformation;
import com.melvavio.fp.toprule.api.interfaces.TempRuleExternalInfo;
import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;
import com.melvavio.fp.toprule.entity.data.ToprulesDataDic;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** System parameters, data dictionary, rulecfg.properties and the external information. */
public class LookupTest {

	@BeforeClass
	public static void startApplication() throws Exception {
		RuleFixture.start();
	}

	@Test
	public void systemParameters() {
		RuleSystemParamService params = RuleSystemParamService.getInstance();
		assertEquals(RuleStaxXmlParser.class.getName(), params.getParamValue("RULE.XMLMANIPULATE", "PARSE_XML_CLASS"));
		assertNull(params.getParamValue("RULE.XMLMANIPULATE", "NO_SUCH_KEY"));

		// 刷新时查询失败，已载入的参数保留
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) RuleApplicationContextUtils.getBean("dataSource"));
		jdbc.execute("ALTER TABLE TOPRULES_SYS_PARAM RENAME TO TOPRULES_SYS_PARAM_AWAY");
		try {
			// The failed refresh must not throw, and the parameters loaded before it must stay
			// readable.
			params.refreshMap();
			assertEquals(RuleStaxXmlParser.class.getName(), params.getParamValue("RULE.XMLMANIPULATE", "PARSE_XML_CLASS"));
		} finally {
			// Renamed back even if the assertion fails, because other tests read this table.
			jdbc.execute("ALTER TABLE TOPRULES_SYS_PARAM_AWAY RENAME TO TOPRULES_SYS_PARAM");
		}
	}

	@Test
	public void dataDictionary() {
		RuleDataDicService dic = RuleDataDicService.getInstance();
		assertEquals("男", dic.getDataDicValue(RuleFixture.GENDER_TYPE, "01"));
		// An unknown code gives null, and an unknown type number gives null rather than an empty
		// list.
		assertNull(dic.getDataDicValue(RuleFixture.GENDER_TYPE, "09"));
		List<ToprulesDataDic> gender = dic.getDataByTypeNo(RuleFixture.GENDER_TYPE);
		assertEquals(2, gender.size());
		assertEquals("性别", gender.get(0).getDataTypeName());
		assertNull(dic.getDataByTypeNo("999"));
	}

	@Test
	public void configFileValues() {
		RuleConfigReaderService config = RuleConfigReaderService.getInstance();
		// getIntConfig returns the socket port as an Integer and null for the servlet URL key.
		assertEquals(Integer.valueOf(18090), config.getIntConfig("RULE.COMMUNICATION.SOCKET_PORT"));
		assertNull(config.getIntConfig("RULE.COMMUNICATION.SERVLET_URL"));
		assertEquals(RuleSocketSendService.class.getName(),
				config.getConfigByParamName("RULE.COMMUNICATION", "COMM_CLIENT_CLASS"));
		assertNull(config.getConfig("RULE.NO_SUCH_KEY"));
	}

	@Test
	public void externalInformationUsesTheConfiguredClass() {
		RuleExternalInformation info = RuleExternalInformation.getInstance();
		// The configured external-info object is a TempRuleExternalInfo; getCurrentTime must match
		// the yyyy-MM-dd HH:mm:ss shape.
		assertTrue(info.get_exinfo() instanceof TempRuleExternalInfo);
		assertTrue(info.getCurrentTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

		IRuleExternalInterface configured = info.get_exinfo();
		// An anonymous subclass fixes the transaction time, so the exact text of getCurrentTime
		// can be checked; 0:30 prints as 00:30, a zero-padded 24-hour clock.
		info.set_exinfo(new TempRuleExternalInfo() {
			public Date getCurrentTxnDateTime() {
				return new GregorianCalendar(2026, Calendar.JANUARY, 2, 0, 30, 5).getTime();
			}
		});
		try {
			assertEquals("2026-01-02 00:30:05", info.getCurrentTime());
		} finally {
			// Puts the configured object back, since later tests get the same object through
			// getInstance.
			info.set_exinfo(configured);
		}
	}
}
