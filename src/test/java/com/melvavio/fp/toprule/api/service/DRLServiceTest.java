/*
 * Exercises the helper functions that rules call through DRLService.getInstance(), after
 * RuleFixture has started the application. startApplication inserts three members named gender:
 * one whose value points to the fixture's data dictionary type, one pointing to genderDic as a
 * METHOD dictionary, and one with no dictionary. Tests pass these member ids so evalStringExp and
 * getExpValue translate names through the chosen dictionary. Dates are built at noon with all
 * other Calendar fields cleared, so results do not depend on the current time.
 */
package com.melvavio.fp.toprule.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvavio.fp.toprule.RuleFixture;
import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The helper functions that rules call, through DRLService.getInstance(). */
public class DRLServiceTest {

	private static DRLService drl;
	private static long dataDicMember;
	private static long methodMember;
	private static long plainMember;

	/** A member dictionary of the METHOD kind: "type:no:name" strings. */
	public static List<String> genderDic() {
		return Arrays.asList("GENDER:M:先生", "GENDER:F:女士");
	}

	@BeforeClass
	public static void startApplication() throws Exception {
		RuleFixture.start();
		drl = DRLService.getInstance();
		// "DATA_DIC:" followed by the fixture's type number selects the two gender rows
		// RuleFixture inserted.
		dataDicMember = addMember("DATA_DIC:" + RuleFixture.GENDER_TYPE);
		methodMember = addMember("METHOD:" + DRLServiceTest.class.getName() + ".genderDic");
		// A null value gives the member no dictionary, so values are compared as given.
		plainMember = addMember(null);
	}

	/**
	 * Inserts a bare member named gender and returns the id the insert assigned; no class id is
	 * set.
	 */
	private static long addMember(String dictionary) throws RuleException {
		ToprulesMemberinfo member = new ToprulesMemberinfo();
		member.setMemberName("gender");
		member.setValue(dictionary);
		RuleDAOUtils.getToprulesMemberinfoDAO().insert(member);
		return member.getId();
	}

	private static Date date(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		// month is 1-based here and shifted to Calendar's 0-based month.
		cal.set(year, month - 1, day, 12, 0);
		return cal.getTime();
	}

	@Test
	public void dateBetweenReadsYearMonthDayExpressions() {
		Date before = date(2020, 1, 1);
		// From the start date to one year, one month and two days later is just over "1y 1m 1d",
		// so > holds and < fails. Ending two days earlier gives one year and one month, which is
		// under the span.
		assertTrue(drl.dateBetween(before, date(2021, 2, 3), ">", "1y 1m 1d"));
		assertFalse(drl.dateBetween(before, date(2021, 2, 3), "<", "1y 1m 1d"));
		assertTrue(drl.dateBetween(before, date(2021, 2, 1), "<", "1y 1m 1d"));
		// A gap of four days exceeds "3d" but not "1m".
		assertTrue(drl.dateBetween(before, date(2020, 1, 5), ">", "3d"));
		assertFalse(drl.dateBetween(before, date(2020, 1, 5), ">", "1m"));
		// A gap of one year and two days exceeds "1y 1d" but is not == "1y".
		assertTrue(drl.dateBetween(before, date(2021, 1, 3), ">", "1y 1d"));
		assertFalse(drl.dateBetween(before, date(2021, 1, 3), "==", "1y"));
	}

	@Test
	public void dateFromNowMeasuresFromTheNearerEnd() {
		long day = 24L * 3600 * 1000;
		// A 400-day gap exceeds "1y" whether the date is in the past or the future; a date 20 days
		// back is under "1m".
		assertTrue(drl.dateFromNow(new Date(System.currentTimeMillis() - 400 * day), ">", "1y"));
		assertTrue(drl.dateFromNow(new Date(System.currentTimeMillis() + 400 * day), ">", "1y"));
		assertTrue(drl.dateFromNow(new Date(System.currentTimeMillis() - 20 * day), "<", "1m"));
	}

	@Test
	public void evalStringExpComparesThroughTheMembersDictionary() throws Exception {
		// DATA_DIC: 01 男, 02 女
		assertTrue(drl.evalStringExp("01", "==", "男", dataDicMember));
		// The data dictionary maps code 01 to 男 and 02 to 女. in and not in take names separated by
		// semicolons.
		assertFalse(drl.evalStringExp("02", "==", "男", dataDicMember));
		assertTrue(drl.evalStringExp("02", "!=", "男", dataDicMember));
		assertTrue(drl.evalStringExp("02", "in", "男;女", dataDicMember));
		assertFalse(drl.evalStringExp("03", "in", "男;女", dataDicMember));
		assertTrue(drl.evalStringExp("03", "not in", "男;女", dataDicMember));
		assertFalse(drl.evalStringExp("01", "not in", "男", dataDicMember));
		// x has no dictionary entry, yet == still holds when both sides are x.
		assertTrue(drl.evalStringExp("x", "==", "x", dataDicMember));
		// METHOD: M 先生, F 女士
		assertTrue(drl.evalStringExp("F", "==", "女士", methodMember));
		assertTrue(drl.evalStringExp("M", "!=", "女士", methodMember));
		// no dictionary
		assertTrue(drl.evalStringExp("男", "==", "男", plainMember));
		// An unknown operator such as like, or a null operator, returns false instead of throwing.
		assertFalse(drl.evalStringExp("a", "like", "a", plainMember));
		assertFalse(drl.evalStringExp("a", null, "a", plainMember));
	}

	@Test
	public void evalStringExpOnNullValues() throws Exception {
		// A null value compares as the text "null": it is equal to "null", in "01;null", and not
		// in "01".
		assertTrue(drl.evalStringExp(null, "==", "null", plainMember));
		assertFalse(drl.evalStringExp(null, "!=", "null", plainMember));
		assertTrue(drl.evalStringExp(null, "in", "01;null", plainMember));
		assertFalse(drl.evalStringExp(null, "not in", "01;null", plainMember));
		assertTrue(drl.evalStringExp(null, "not in", "01", plainMember));
	}

	@Test
	public void getExpValueTranslatesDictionaryNames() throws Exception {
		// getExpValue turns a dictionary name into its code; a name the METHOD dictionary lacks
		// comes back unchanged.
		assertEquals("02", drl.getExpValue("女", dataDicMember));
		assertEquals("M", drl.getExpValue("先生", methodMember));
		assertEquals("未知", drl.getExpValue("未知", methodMember));
	}

	@Test
	public void aMethodDictionaryThatCannotBeCalledFailsWithItsCode() throws Exception {
		// The member points to a method that does not exist; the resulting RuleException message
		// must contain GD0004.
		long broken = addMember("METHOD:" + DRLServiceTest.class.getName() + ".noSuchMethod");
		try {
			drl.getExpValue("x", broken);
			fail("the dictionary method does not exist");
		} catch (RuleException e) {
			assertTrue(e.getMessage().contains("GD0004"));
		}
	}

	@Test
	public void isIncludedInAndIsMatchedIn() {
		// Whole comma-separated items are compared, so 12 is not found beside 123; the
		// three-argument form takes its own separator.
		assertTrue(drl.isIncludedIn("123", "321,123,333"));
		assertFalse(drl.isIncludedIn("12", "321,123,333"));
		assertTrue(drl.isIncludedIn("b", "a;b", ";"));
		// The pattern must cover the whole string, so 12a fails \d* even though it starts with
		// digits.
		assertTrue(drl.isMatchedIn("\\d*", "123321"));
		assertFalse(drl.isMatchedIn("\\d*", "12a"));
	}

	@Test
	public void dateCompareOnEachOperator() {
		// Dates written with and without dashes compare equal.
		assertTrue(drl.dateCompare("2020-01-02", "==", "20200102"));
		assertFalse(drl.dateCompare("2020-01-02", "!=", "20200102"));
		assertTrue(drl.dateCompare("2020-01-03", "!=", "2020-01-02"));
		assertTrue(drl.dateCompare("2020-01-03", ">", "2020-01-02"));
		assertFalse(drl.dateCompare("2020-01-02", ">", "2020-01-02"));
		assertTrue(drl.dateCompare("2020-01-02", ">=", "2020-01-02"));
		assertFalse(drl.dateCompare("2020-01-01", ">=", "2020-01-02"));
		assertTrue(drl.dateCompare("2020-01-01", "<", "2020-01-02"));
		assertFalse(drl.dateCompare("2020-01-02", "<", "2020-01-02"));
		assertTrue(drl.dateCompare("2020-01-02", "<=", "2020-01-02"));
		assertFalse(drl.dateCompare("2020-01-03", "<=", "2020-01-02"));
		// An unknown operator such as ~ returns false.
		assertFalse(drl.dateCompare("2020-01-03", "~", "2020-01-02"));
	}
}
