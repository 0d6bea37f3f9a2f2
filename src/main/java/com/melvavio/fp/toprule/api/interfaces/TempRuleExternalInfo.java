package com.melvavio.fp.toprule.api.interfaces;

import java.util.Date;

public class TempRuleExternalInfo implements IRuleExternalInterface {

	public String generateTxnSequence(String catagory) throws Exception {
		Date date = new Date();
		Long seq = date.getTime()*1000+System.currentTimeMillis();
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
