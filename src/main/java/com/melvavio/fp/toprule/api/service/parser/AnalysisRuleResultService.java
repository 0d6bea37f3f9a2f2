/*
 * Converts a parsed DataBeanType into result objects. toRuleResultData flattens the beans of the
 * resultData list into string maps. returnResultRefined and returnResult fill a RuleResult through
 * reflection. Each field key k maps to a setter named "set" plus k with its first letter
 * upper-cased. The setter's parameter type is chosen by the field's kind, and simple values are
 * built through the parameter class's String constructor. findSetter does the name and parameter
 * type lookup for both mapping methods. main is a driver that parses a fixed file and maps it.
 */
package com.melvavio.fp.toprule.api.service.parser;

import com.melvavio.fp.toprule.api.bean.RuleResultData;
import com.melvavio.fp.toprule.api.data.DataBeanType;
import com.melvavio.fp.toprule.api.data.DataList;
import com.melvavio.fp.toprule.api.data.Field;
import com.melvavio.fp.toprule.api.data.StringConcatXmlConvertor;
import com.melvavio.fp.toprule.api.facts.RuleResult;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class AnalysisRuleResultService {

    /**
     * Driver: parses one DataBean with AnalysisDataServiceII.returnBean, prints it back as XML,
     * maps it through returnResultRefined and prints one property.
     */
    public static void main(String[] args) throws Exception {
        File f = new File("D:\\Workspace\\sample-lab\\AnalysisXML\\test.xml");
        FileReader fr = null;
        XMLInputFactory factory = XMLInputFactory.newInstance();
        AnalysisDataServiceII ad = new AnalysisDataServiceII();
        AnalysisRuleResultService arr = new AnalysisRuleResultService();
        XMLStreamReader sr = null;
        DataBeanType bean = null;
        try {
            fr = new FileReader(f);
            sr = factory.createXMLStreamReader(fr);
            bean = ad.returnBean(sr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fr.close();
                sr.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        String str = bean.toXml(new StringConcatXmlConvertor());
        System.out.println(str);

        RuleResult result = arr.returnResultRefined(bean);
        System.out.println(result.getHighPrior());
    }


    /**
     * Each element of the resultData list is expected to wrap a bean. That bean's fields are
     * copied into a new key-to-value map, one map per list element. The maps are added to the list
     * obtained from getResultData before the loop, so the result relies on that getter returning
     * the held list.
     */
    public RuleResultData toRuleResultData(DataBeanType bean) throws Exception {
        RuleResultData ruleResultData = new RuleResultData();
        List<Map<String, String>> resultData = ruleResultData.getResultData();
        if (bean == null) {
            return null;
        }
        Field resultDataField = bean.getField("resultData");
        DataList resultDataList = resultDataField.getDataList();

        // Without a list, the result comes back with no maps added.
        if (resultDataList != null) {
            for (int i = 0; i < resultDataList.getSize(); i++) {
                Map dataMap = new HashMap();
                Field field = resultDataList.get(i);
                DataBeanType map = field.getBean();// because map is DataBeanType
                Map<String, Field> fields = map.getFields();
                Set<String> keySet = fields.keySet();
                for (Iterator iter = keySet.iterator(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                    dataMap.put(key, fields.get(key).getValue());
                }
                // A wrapped bean with no fields gives an empty map, which is dropped, so three
                // list elements can yield two maps.
                if (!dataMap.isEmpty()) {
                    resultData.add(dataMap);
                }
            }
            return ruleResultData;
        } else {
            return ruleResultData;
        }
    }


    /**
     * Handles three field kinds and ignores any others. Reflection and conversion failures
     * propagate to the caller. Bean values are used only when the nested bean has the PriorListMap
     * class name checked below.
     */
    public RuleResult returnResultRefined(DataBeanType bean) throws Exception {
        RuleResult result = new RuleResult();
        Class c = result.getClass();
        Map<String, Field> fields = bean.getFields();
        for (Map.Entry<String, Field> fieldEntry : fields.entrySet()) {
            String key = fieldEntry.getKey();
            StringBuilder sb = new StringBuilder("set");
            // For key "highPrior" this builds "setHighPrior". An empty key makes substring(0, 1)
            // throw StringIndexOutOfBoundsException.
            sb.append(key.substring(0, 1).toUpperCase());
            sb.append(key.substring(1));
            String methodName = sb.toString();
            Field field = fieldEntry.getValue();
            if ("FIELD_BEANVALUE".equals(field.getFieldType())) {
                DataBeanType beanValue = field.getBean();
                if (beanValue.getClassName().equals("com.melvavio.ebank.business.rules.facts.RuleResult$PriorListMap")) {
                    // PriorListMap is an inner class of RuleResult, so it is created through an
                    // existing RuleResult instance.
                    RuleResult.PriorListMap pMap = result.new PriorListMap();
                    for (String mapKey : beanValue.getFields().keySet()) {
                        String value = beanValue.getField(mapKey).getValue();
                        // new Integer parses in decimal, so "01" and "1" both become 1 and the
                        // later one overwrites the earlier.
                        pMap.put(new Integer(mapKey), value);// key<---->"01"
                    }
                    Method setMapMethod = c.getMethod(methodName, RuleResult.PriorListMap.class);
                    setMapMethod.invoke(result, pMap);
                }
            } else if ("FIELD_LISTVALUE".equals(field.getFieldType())) {
                // getMethod needs a public setter whose parameter is exactly List. Each list
                // element contributes only its value string.
                Method setListMethod = c.getMethod(methodName, List.class);
                List al = new ArrayList();
                for (Field listField : field.getDataList().list()) {
                    al.add(listField.getValue());
                }
                setListMethod.invoke(result, al);
            } else if ("FIELD_SIMPLEVALUE".equals(field.getFieldType())) {
                // The literal text "null" on a String field is taken as no value, so the property
                // keeps its default.
                if (field.getType().equals("java.lang.String") && field.getValue().equals("null")) {
                    continue;
                }
                try {
                    // StringBuffer-typed fields are not set by this method.
                    if (!field.getType().equals("java.lang.StringBuffer")) {
                        // If no setter matches both the name and the exact type name, the field is
                        // skipped quietly.
                        Method setMethod = findSetter(c, methodName, field.getType());
                        if (setMethod == null) {
                            continue;
                        }
                        Class newClass = setMethod.getParameterTypes()[0];

                        // The parameter class needs a public constructor taking a String. For
                        // example, type java.lang.Integer with value "42" calls new Integer("42").
                        // A class without that constructor makes getConstructor throw, and the
                        // exception propagates.
                        Object newValue = newClass.getConstructor(String.class).newInstance(field.getValue().toString());
                        setMethod.invoke(result, newValue);
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        }
        return result;
    }

    /**
     * Unlike returnResultRefined, each branch only works out a parameter type name and a value,
     * and one setter lookup follows. Every failure is printed and skipped, so the remaining fields
     * are still mapped. A field of any other kind leaves type null, findSetter finds nothing, and
     * a NoSuchMethodException is printed.
     */
    public RuleResult returnResult(DataBeanType bean) {
        RuleResult result = new RuleResult();
        Class c = result.getClass();
        Map<String, Field> fields = bean.getFields();
        for (Map.Entry<String, Field> field : fields.entrySet()) {
            String key = field.getKey();
            //获得属性的方法名
            StringBuilder sb = new StringBuilder("set");
            sb.append(key.substring(0, 1).toUpperCase());
            sb.append(key.substring(1));
            String methodName = sb.toString();

            String type = null;
            Field f = field.getValue();
            Object value = f.getValue();
            //对于基本变量的。 类型就是这个Field的类型属性
            if (f.getFieldType().equals("FIELD_BEANVALUE")) {
                type = RuleResult.PriorListMap.class.getName();
                // Every bean field becomes a map entry here, whatever the nested bean's class
                // name.
                RuleResult.PriorListMap pMap = result.new PriorListMap();
                for (String mapKey : f.getBean().getFields().keySet()) {
                    pMap.put(new Integer(mapKey), f.getBean().getValue(mapKey));
                }
                value = pMap;
            } else if (f.getFieldType().equals("FIELD_LISTVALUE")) {
                type = "java.util.List";
                List al = new ArrayList();
                for (Field listField : f.getDataList().list()) {
                    al.add(listField.getValue());
                }
                value = al;
            } else if (f.getFieldType().equals("FIELD_SIMPLEVALUE")) {
                type = f.getType();
                if (f.getType().equals("java.lang.String") && f.getValue().equals("null")) {
                    continue;
                }
                try {
                    if (f.getType().equals("java.lang.StringBuffer")) {  //StringBuffer Class Instance
                        // The value is wrapped in a StringBuffer, and the setter is later looked
                        // up by the name java.lang.StringBuffer.
                        value = new StringBuffer().append(value);
                    } else { //Instance built from its String constructor

                        Method setter = findSetter(c, methodName, f.getType());
                        if (setter == null) {
                            // Caught at the end of this branch: value stays the raw String, and
                            // the lookup below fails again with a printed NoSuchMethodException.
                            throw new ClassNotFoundException(f.getType());
                        }
                        Class newClass = setter.getParameterTypes()[0];
                        Object newValue = null;
                        try {
                            // If construction fails, newValue stays null, and the setter below is
                            // invoked with null.
                            newValue = newClass.getConstructor(String.class).newInstance(value.toString());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        value = newValue;
                        System.out.println(value);
                    }
                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
            }


            try {
                // The lookup repeats for every branch because only type and value are carried
                // forward. The bean case uses Class.getName, so it matches the binary name with
                // '$'.
                Method m = findSetter(c, methodName, type);
                if (m == null) {
                    throw new NoSuchMethodException(methodName);
                }
                try {
                    m.invoke(result, value);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Scans public methods, inherited ones included, and returns the first one-argument method
     * whose name matches and whose parameter's Class.getName equals typeName, or null. Inner
     * classes must be given with '$', as in RuleResult$PriorListMap.
     */
    private static Method findSetter(Class c, String methodName, String typeName) {
        for (Method m : c.getMethods()) {
            Class[] params = m.getParameterTypes();
            if (m.getName().equals(methodName) && params.length == 1 && params[0].getName().equals(typeName)) {
                return m;
            }
        }
        return null;
    }

}
