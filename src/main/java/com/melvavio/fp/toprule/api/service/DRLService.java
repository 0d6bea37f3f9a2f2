/*
 * Supplies helper predicates for rule conditions: date gaps against year/month/day expressions,
 * string tests against member-specific dictionaries, delimited-list membership, regex matching and
 * lexical date comparison. getInstance fetches the bean registered under this class's name.
 * evalStringExp and getExpValue both go through getMemberDic, which queries the member on every
 * call and builds a name-to-code map from its configured value.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleApplicationContextUtils;
import com.melvavio.fp.toprule.api.common.RuleDAOUtils;
import com.melvavio.fp.toprule.api.common.RuleException;
import com.melvavio.fp.toprule.api.common.RuleExceptionUtil;
import com.melvavio.fp.toprule.entity.data.ToprulesDataDic;
import com.melvavio.fp.toprule.entity.data.ToprulesMemberinfo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DRLService {
	
	private Integer tmp;
	
	public static DRLService getInstance(){
		return (DRLService)RuleApplicationContextUtils.getBean(DRLService.class.getName());
	}

	public Integer getTmp() {
		return tmp;
	}

	public void setTmp(Integer tmp) {
		this.tmp = tmp;
	}
	
	public boolean dateFromNow(Date date,String op,String exp){
		Date now = new Date();
		Date before = null;
		Date after = null;
		// Orders the two instants so that before is the earlier one, which makes the test depend
		// only on the gap and not on whether date is past or future.
		if (now.after(date)) { 
			before = date;
			after = now;
		} else {  
			before = now;
			after = date;
		}
		return dateBetween(before,after,op,exp);
	}
	
	/**
	 * 
	 * 两个日期对比（加上表达式 y = 年，m = 月，d = 天 例子 "1y 1m 1d" p.s . 空格 ）会根据after与表达式,比较表达式为正数或者负数
	 * 
	 */

	public boolean dateBetween(Date before, Date after,String op, String exp)
	{
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"), Locale.CHINESE);
		int year = 0, month = 0, day = 0;
		calendar.setTime(before);
		//解析为int
		StringTokenizer token = new StringTokenizer(exp );
		// nextToken("y") switches the delimiter to y. For "1y 1m 1d" it returns "1", and the next
		// call leaves " 1m 1d" for the month step. When exp holds no y, the token equals exp and
		// year stays 0. An empty exp throws NoSuchElementException here.
		String yearStr = token.nextToken("y");

		if ( !yearStr.equals(exp))
		{
			// The year part is parsed without trim, so it must have no surrounding spaces.
			year = Integer.parseInt(yearStr);
			if( token.hasMoreTokens() )
				exp = token.nextToken("y");
			else
				exp = "";
		}
		

		// Month and day repeat the pattern on what remains and trim their numbers: " 1m 1d" gives
		// month 1 and leaves " 1d", which gives day 1.
		if ( !exp.equals(""))
		{	
			token = new StringTokenizer(exp);
			String monthStr = token.nextToken("m");

			if ( !monthStr.equals(exp))
			{	
				month = Integer.parseInt(monthStr.trim());
				if( token.hasMoreTokens() )
					exp = token.nextToken("m");
				else
					exp = "";
			}

		}


		if ( !exp.equals(""))
		{	
			token = new StringTokenizer(exp);
			String dayStr = token.nextToken("d");

			if ( !dayStr.equals(exp))
			{	
				day = Integer.parseInt(dayStr.trim());
			}

		}

		// Fields are added year, then month, then day; Calendar clamps the day of month when the
		// target month is shorter.
		calendar.add(Calendar.YEAR, year);
		calendar.add(Calendar.MONTH, month);
		calendar.add(Calendar.DAY_OF_MONTH, day);

		// Strict tests: > holds only when after lies beyond before plus the offset, and < only
		// when it falls short. Equality and any other operator give false.
		if(op.equals(">"))
		return after.after(calendar.getTime());
		if(op.equals("<"))
			return after.before(calendar.getTime());	
		else
			return false;
		
	}
	
	/**
	 * 字符串表达式计算
	 * 
	 * @param  value 判断字符串
	 * @param  op 操作
	 * @param  exp 表达式
	 * @return 判断标志
	 */
	public boolean evalStringExp(String value, String op, String exp,long memberId) throws RuleException{
		if(op == null || exp == null)
			return false;
		
		Map dicMap = getMemberDic(memberId);
		if(op.equals("==")){
			if(value == null) { 
				return exp.equals("null");
			} else{
				// exp is first looked up as a dictionary name and replaced by its code; text with
				// no entry is compared as written.
				if(dicMap.get(exp) != null){
					return value.equals(dicMap.get(exp));
				}else{
					return value.equals(exp);
				}
			}	 
		}
		if(op.equals("!=")){
			if(value == null) { 
				return !exp.equals("null");
			} else{
				if(dicMap.get(exp) != null){
					return !value.equals(dicMap.get(exp));
				}else{
					return !value.equals(exp);
				}
			}	 
		}
		if(op.equals("in")){
			// For a null value, this is true whenever exp contains null anywhere, so an item such
			// as nullable also matches.
			if(value == null) return exp.matches("^.*null.*$");
			
			String[] array = exp.split(";");
			for(int i = 0;i<array.length;i++){
				// Each semicolon-separated item is mapped as in ==: with exp "A;B" and A mapped to
				// 01, a value of 01 or B gives true.
				if(value.equals(dicMap.get(array[i])==null ? array[i] : dicMap.get(array[i]))) return true;
			}
			return false;
		}
		if(op.equals("not in")){
			if(value == null) return !exp.matches("^.*null.*$");
			
			String[] array = exp.split(";");
			for(int i = 0;i<array.length;i++){
				if(value.equals(dicMap.get(array[i])==null ? array[i] : dicMap.get(array[i]))) return false;
			}
			return true;
		}
		
		return false;
	}
	
	public Map getMemberDic(long memberId) throws RuleException{
		ToprulesMemberinfo tmi = RuleDAOUtils.getToprulesMemberinfoDAO().queryByID(memberId);
		
		Map result = new HashMap();
		if (tmi.getValue()==null) return result;

		String value = tmi.getValue();
		// The value has the form PREFIX:argument, where DATA_DIC takes a type number and METHOD a
		// qualified Class.method name; any other prefix yields an empty map.
		String[] arrays = value.split(":");
		
		if(arrays[0].equals("DATA_DIC")){
			List list = RuleDataDicService.getInstance().getDataByTypeNo(arrays[1]);
			if (list == null) return result;
			for(Iterator iter = list.iterator();iter.hasNext();){
				ToprulesDataDic dic = (ToprulesDataDic)iter.next();
				result.put(dic.getDataName(),dic.getDataNo());
			}
			return result;
		}else if(arrays[0].equals("METHOD")){
			try{
				int delim = arrays[1].lastIndexOf(".");
				String className = arrays[1].substring(0,delim);
				String methodName = arrays[1].substring(delim+1);
				Class clazz = Class.forName(className);
				// Invoked with the Class object as target, which works only for a public static
				// no-argument method returning a List of strings.
				List dicList = (List)clazz.getMethod(methodName).invoke(clazz);
				for(Iterator iter = dicList.iterator();iter.hasNext();){
					String s = (String)iter.next();
					String[] array = s.split(":");
					// Each string is split on colons, with the third field as key and the second
					// as value: "x:01:Name" maps Name to 01.
					result.put(array[2], array[1]);
				}
				return result;
			}catch(Exception e){
				RuleExceptionUtil.throwRuleException("GD0004");
			}
		}
		return result;
	}
	
	public String getExpValue(String exp,long memberId) throws RuleException{
		Map dicMap = getMemberDic(memberId);
		if(dicMap.get(exp)!=null) return (String)dicMap.get(exp);
		return exp;
	}
	
	/**
	 * 判断一个字符串是否在另一串字符串中
	 * 其中两串字符串中含有一个共同的连接字符（：,；，,:;等等），可以以这个字符串为分割点去分割出来字符串
	 * 
	 * @param  smallStr 判断字符串
	 * @param  bigStr 目标字符串
	 * @return 判断标志
	 */
	public boolean isIncludedIn(String smallStr,String bigStr){
		return isIncludedIn(smallStr,bigStr,",");
	}
	
	/**
	 * 判断一个字符串是否在另一串字符串中
	 * 其中两串字符串中含有一个共同的连接字符（：,；，,:;等等），可以以这个字符串为分割点去分割出来字符串
	 * 
	 * @param  smallStr 判断字符串
	 * @param  bigStr 目标字符串
	 * @param  sprChar：页面中设定的字符串，用于表示不同规则选择项在字符串中表现形式的分隔字符
	 * @return 判断标志
	 */
	public boolean isIncludedIn(String smallStr,String bigStr,String sprChar){
		//找出相容的分隔的字符串  
		String[] splitedStrArr = bigStr.split(sprChar);
		  
		// sprChar is a regular expression for String.split, so . or | must be escaped. Items are
		// compared exactly, so "123, 321" does not contain "321" because of the space.
		for (int i = 0; i < splitedStrArr.length; i++) {     
			//字符串对比     
			if (splitedStrArr[i].equals(smallStr)) {       
				return true;     
			}
		}
		return false;   
	}
	
	/**
	 * 判断字符是否与正则表达式匹配
	 * 
	 * @param  re 正则表达式
	 * @param  bigStr 目标字符串
	 * @return 判断标志
	 */
	public boolean isMatchedIn(String re,String bigStr){
		// The whole string must match: \d* matches 123321 but not a123.
		return Pattern.matches(re,bigStr);
	}
	
	/**
	 * 日期规则比较
	 * @param date1 比较日期1
	 * @param op 操作符
	 * @param date2 比较日期2
	 * @return boolean
	 */
	public boolean dateCompare(String date1,String op,String date2){
		// Removing dashes lets yyyy-MM-dd and yyyyMMdd compare alike. The test is lexicographic,
		// so it follows date order only for equal-length, zero-padded text.
		date1=date1.replace("-", "");
		date2=date2.replace("-", "");
		int result=date1.compareTo(date2);
		if(result==0 && "==".equals(op)){
			return true;
		}else if(result >=0  && ">=".equals(op)){
			return true;
		}else if(result > 0  && ">".equals(op)){
			return true;
		}else if( result!=0 && "!=".equals(op)){
			return true;
		}else if( result<0  && "<".equals(op)){
			return true;
		}else if( result<=0  && "<=".equals(op)){
			return true;
		}
		return false;
	}
		
	public static void main(String[] args) {
		//test isIncludedIn
		new DRLService().isIncludedIn("123", "123,321,333,222,113,3123");
		
		//test isMatchedIn
		new DRLService().isMatchedIn("\\d*", "123321");

		// Prints the value and its two-place HALF_UP rounding, 1000000000.12; the two calls above
		// discard their results.
		BigDecimal bg = new BigDecimal("1000000000.1152132");
		BigDecimal bg2 = bg.setScale(2, BigDecimal.ROUND_HALF_UP);

		System.out.println(bg);
		System.out.println(bg2);
	}
}
