package com.melvavio.fp.toprule;

import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.entity.data.ToprulesDataDic;
import com.melvavio.fp.toprule.example.RuleExample;
import com.melvavio.fp.toprule.standin.RuleEngineStandIn;

/**
 * Starts the application once per test run the way the README's example does: the engine
 * stand-in, the sample metadata and a data dictionary written through the DAOs, then
 * RuleInitListener hosted in Jetty.
 */
public class RuleFixture {

	/** DATA_TYPE_NO of the sample dictionary: 01 男, 02 女 */
	public static final String GENDER_TYPE = "5";

	/**
	 * Lets several test classes share one engine, dictionary and Jetty server per JVM. None of
	 * them is stopped afterwards.
	 */
	private static boolean started = false;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		RuleEngineStandIn.start();
		// DRLServiceTest and LookupTest depend on these two codes, 01 and 02, under GENDER_TYPE.
		RuleDAOUtils.getToprulesDataDicDAO().insert(new ToprulesDataDic(Integer.valueOf(GENDER_TYPE), "01", "性别", 2, "男"));
		RuleDAOUtils.getToprulesDataDicDAO().insert(new ToprulesDataDic(Integer.valueOf(GENDER_TYPE), "02", "性别", 2, "女"));
		// The metadata goes in before the web application starts, because the listener loads it at
		// startup.
		RuleExample.writeSampleMetadata();
		RuleExample.startWebApplication();
		started = true;
	}
}
