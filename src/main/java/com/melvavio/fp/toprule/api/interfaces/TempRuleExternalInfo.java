/*
 * Fallback host-information source that returns empty strings for operator, branch and system id,
 * the JVM clock for time, and sequence numbers built from that clock.
 */
package com.melvavio.fp.toprule.api.interfaces;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class TempRuleExternalInfo implements IRuleExternalInterface {

	// 同一毫秒内的流水号以计数区分
	private static final AtomicLong counter = new AtomicLong();

	public String generateTxnSequence(String catagory) throws Exception {
		Date date = new Date();
		// Milliseconds times 1000 plus the counter modulo 1000, ignoring the category: at 1000 ms
		// with counter 1234 this yields 1000234.
		Long seq = date.getTime()*1000+counter.getAndIncrement()%1000;
		return seq.toString() ;
	}

	public String getCurrentBranchNumber() throws Exception {
		return "";
	}

	public String getCurrentOperNumber() throws Exception {
		return "";
	}

	public Date getCurrentTxnDateTime() throws Exception { 
		return new Date();
	}

	public String getSystemIdentifier() throws Exception {
		return "";
	}

}
