package com.melvavio.fp.toprule.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvavio.fp.toprule.RuleFixture;
import com.melvavio.fp.toprule.api.interfaces.RuleExternalInformation;
import com.melvavio.fp.toprule.api.interfaces.TempRuleExternalInfo;
import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;
import com.melvavio.fp.toprule.entity.data.ToprulesDataDic;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 8: system parameters, data dictionary, rulecfg.properties and the external information. */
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
	}

	@Test
	public void dataDictionary() {
		RuleDataDicService dic = RuleDataDicService.getInstance();
		assertEquals("男", dic.getDataDicValue(RuleFixture.GENDER_TYPE, "01"));
		assertNull(dic.getDataDicValue(RuleFixture.GENDER_TYPE, "09"));
		List<ToprulesDataDic> gender = dic.getDataByTypeNo(RuleFixture.GENDER_TYPE);
		assertEquals(2, gender.size());
		assertEquals("性别", gender.get(0).getDataTypeName());
		assertNull(dic.getDataByTypeNo("999"));
	}

	@Test
	public void configFileValues() {
		RuleConfigReaderService config = RuleConfigReaderService.getInstance();
		assertEquals(Integer.valueOf(18090), config.getIntConfig("RULE.COMMUNICATION.SOCKET_PORT"));
		assertNull(config.getIntConfig("RULE.COMMUNICATION.SERVLET_URL"));
		assertEquals(RuleSocketSendService.class.getName(),
				config.getConfigByParamName("RULE.COMMUNICATION", "COMM_CLIENT_CLASS"));
		assertNull(config.getConfig("RULE.NO_SUCH_KEY"));
	}

	@Test
	public void externalInformationUsesTheConfiguredClass() {
		RuleExternalInformation info = RuleExternalInformation.getInstance();
		assertTrue(info.get_exinfo() instanceof TempRuleExternalInfo);
		assertTrue(info.getCurrentTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}
}
