/*
 * Loads rulecfg.properties from the classpath on the first lookup and caches it for later calls;
 * synchronization keeps two threads from loading it at once. A missing file, a read failure or a
 * missing key raises RuleException, and values are returned trimmed.
 */
package com.melvavio.fp.toprule.api.common;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * 读取类路径上的规则引擎配置文件rulecfg.properties
 */
public class RuleConfigReader {

	private static final String CONFIG_FILE = "rulecfg.properties";

	private static Properties properties = null;

	public static synchronized String getProperty(String key) throws RuleException {
		if (properties == null) {
			InputStream is = RuleConfigReader.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
			if (is == null) {
				throw new RuleException("类路径上未找到" + CONFIG_FILE);
			}
			Properties loaded = new Properties();
			try {
				loaded.load(is);
			} catch (Exception e) {
				throw new RuleException("读取" + CONFIG_FILE + "失败", e);
			} finally {
				IOUtils.closeQuietly(is);
			}
			// Assigned only after a successful load, so a failed read leaves the cache empty and
			// the next call tries again.
			properties = loaded;
		}
		String value = properties.getProperty(key);
		if (value == null) {
			throw new RuleException(CONFIG_FILE + "中没有配置[" + key + "]");
		}
		return value.trim();
	}
}
