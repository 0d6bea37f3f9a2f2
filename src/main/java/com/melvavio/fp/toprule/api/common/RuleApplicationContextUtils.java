/*
 * Lazily builds a single Spring context from toprule-context.xml on the first getBean call, and
 * serves every later bean lookup from that context.
 */
package com.melvavio.fp.toprule.api.common;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 规则引擎的Spring上下文，载入类路径上的toprule-context.xml
 */
public class RuleApplicationContextUtils {

	private static final String CONTEXT_FILE = "toprule-context.xml";

	private static ApplicationContext context = null;

	public static synchronized Object getBean(String name) {
		if (context == null) {
			// If loading throws, context stays null, so the next call tries to load it again.
			context = new ClassPathXmlApplicationContext(CONTEXT_FILE);
		}
		return context.getBean(name);
	}
}
