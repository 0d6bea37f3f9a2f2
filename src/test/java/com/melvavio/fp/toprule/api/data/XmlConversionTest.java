/*
 * Checks the protocol XML in both directions. StringConcatXmlConvertor writes invoke beans, heads,
 * bodies and single fields, and RuleStaxXmlParser or the convertor reads them back. sampleBody and
 * assertSampleBody are the shared fixture and its expectations. Other tests cover
 * JavaBean2DataBean's reflection of getters into DataBeanType fields, its handling of a child that
 * points back to its parent, and reading answer beans into RuleResultData and RuleResult. Each
 * test builds its own objects and needs no database or server.
 */
package com.melvavio.fp.toprule.api.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvavio.fp.toprule.api.bean.RuleResultData;
import com.melvavio.fp.toprule.api.facts.RuleResult;
import com.melvavio.fp.toprule.api.service.parser.AnalysisDataServiceII;
import com.melvavio.fp.toprule.api.service.parser.AnalysisRuleResultService;
import com.melvavio.fp.toprule.api.service.parser.RuleStaxXmlParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

/** Writing and reading the protocol's XML. */
public class XmlConversionTest {

	private final StringConcatXmlConvertor convertor = new StringConcatXmlConvertor();

	/**
	 * The parsers take an InputStream, so the XML text is encoded as UTF-8 bytes, which keeps the
	 * non-ASCII sample values intact.
	 */
	private static InputStream stream(String xml) throws Exception {
		return new ByteArrayInputStream(xml.getBytes("UTF-8"));
	}

	private static DataBeanType sampleBody() {
		DataBeanType body = new DataBeanType();
		body.setClassName("LoanFact");
		body.addSimpleField("name", "张三");
		// The value holds &, <, > and double quotes, so a round trip passes only if the writer
		// escapes them and the reader restores them.
		body.addSimpleField("remark", "A&B <C> \"D\"");
		// An int value; assertSampleBody expects it back as the text "30" with type
		// java.lang.Integer.
		body.addSimpleField("age", 30);
		DataBeanType address = new DataBeanType();
		address.setClassName("Address");
		address.addSimpleField("city", "上海");
		// A nested bean and a list of strings exercise the bean-valued and list-valued field
		// forms.
		body.addField("address", address);
		body.addField("tags", Arrays.asList("vip", "new"));
		return body;
	}

	private static void assertSampleBody(DataBeanType body) {
		assertEquals("LoanFact", body.getClassName());
		assertEquals("张三", body.getValue("name"));
		assertEquals("A&B <C> \"D\"", body.getValue("remark"));
		assertEquals("30", body.getValue("age"));
		assertEquals("java.lang.Integer", body.getField("age").getType());
		assertEquals("上海", body.getField("address").getBean().getValue("city"));
		DataList tags = body.getField("tags").getDataList();
		// getSize returns an Integer, hence the intValue call.
		assertEquals(2, tags.getSize().intValue());
		assertEquals("vip", tags.get(0).getValue());
		assertEquals("new", tags.get(1).getValue());
	}

	private static TopRuleInvokeBean sampleInvokeBean() {
		TopRuleInvokeBean bean = new TopRuleInvokeBean();
		bean.getHeadBean().setStartTime("2026-01-02 03:04:05");
		bean.getHeadBean().setNodeName("NODE_A");
		bean.getHeadBean().setIvkAct("INVOKE");
		bean.getReqBodyBeanList().add(sampleBody());
		return bean;
	}

	@Test
	public void requestRoundTripKeepsHeadFieldsNestedBeansAndLists() throws Exception {
		// The same XML is read twice, through the StAX parser and through the convertor's
		// toTopRuleInvokeBean, and both must yield the sample body.
		String xml = sampleInvokeBean().toXml(convertor);

		TopRuleInvokeBean parsed = new RuleStaxXmlParser().parseInvokeBean(stream(xml));
		assertEquals("2026-01-02 03:04:05", parsed.getHeadBean().getStartTime());
		assertEquals("NODE_A", parsed.getHeadBean().getNodeName());
		assertEquals("INVOKE", parsed.getHeadBean().getIvkAct());
		assertEquals(1, parsed.getReqBodyBeanList().size());
		assertSampleBody(parsed.getReqBodyBeanList().get(0));

		TopRuleInvokeBean converted = convertor.toTopRuleInvokeBean(xml);
		assertEquals("NODE_A", converted.getHeadBean().getNodeName());
		assertSampleBody(converted.getReqBodyBeanList().get(0));
	}

	@Test
	public void answerRoundTripKeepsHeadAndResultBean() throws Exception {
		TopRuleInvokeBean answer = new TopRuleInvokeBean();
		answer.getHeadBean().setStartTime("2026-01-02 03:04:05");
		answer.getHeadBean().setRspCd("000000");
		answer.setResultBean(sampleBody());

		// An answer is read with parseRspInvokeBean, which puts the body into getResultBean
		// instead of the request body list.
		TopRuleInvokeBean parsed = new RuleStaxXmlParser().parseRspInvokeBean(stream(answer.toXml(convertor)));
		assertEquals("2026-01-02 03:04:05", parsed.getHeadBean().getStartTime());
		assertEquals("000000", parsed.getHeadBean().getRspCd());
		assertSampleBody(parsed.getResultBean());
	}

	@Test
	public void convertorReadsHeadBeanAndFieldBack() {
		TopRuleInvokeBean bean = sampleInvokeBean();
		// Each toXml overload's output goes to its matching reader, so the head, a body and a
		// single field each round-trip on their own.
		HeadBeanType head = convertor.toHeadBeanType(convertor.toXml(bean.getHeadBean()));
		assertEquals("2026-01-02 03:04:05", head.getStartTime());
		assertEquals("NODE_A", head.getNodeName());

		DataBeanType body = bean.getReqBodyBeanList().get(0);
		assertSampleBody(convertor.toDataBeanType(convertor.toXml(body)));

		// A single field keeps its key, its type java.lang.String and its value.
		Field field = convertor.toFieldBean(convertor.toXml(body.getField("name")));
		assertEquals("name", field.getKey());
		assertEquals("java.lang.String", field.getType());
		assertEquals("张三", field.getValue());
	}

	public static class Item {
		private String code;

		public Item(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	/**
	 * Each of the seven getters covers one conversion case: a string, a Long, a null, a list of
	 * strings, a list of beans, a map holding a null, and a nested bean. The seven fields asserted
	 * below show that getClass is not turned into a field.
	 */
	public static class Order {
		public String getName() {
			return "订单";
		}

		public Long getCount() {
			return 3L;
		}

		public String getNote() {
			return null;
		}

		public List getLines() {
			return Arrays.asList("a", "b");
		}

		public List getItems() {
			return Arrays.asList(new Item("I1"), new Item("I2"));
		}

		public Map getAttrs() {
			Map<String, String> attrs = new HashMap<String, String>();
			attrs.put("color", "red");
			// A null map value is expected to come out as the text "null", the same as the null
			// note.
			attrs.put("size", null);
			return attrs;
		}

		public Item getMain() {
			return new Item("M");
		}
	}

	@Test
	public void javaBeanConvertsSimpleListMapAndNestedProperties() {
		DataBeanType bean = new JavaBean2DataBean().convert(new Order());

		assertEquals(Order.class.getName(), bean.getClassName());
		assertEquals(7, bean.getFields().size());
		assertEquals("订单", bean.getValue("name"));
		assertEquals("java.lang.Long", bean.getField("count").getType());
		assertEquals("null", bean.getValue("note"));
		assertEquals("FIELD_LISTVALUE", bean.getField("lines").getFieldType());
		assertEquals("b", bean.getField("lines").getDataList().get(1).getValue());
		DataList items = bean.getField("items").getDataList();
		// For a list of beans, the element class becomes the list type and each element becomes a
		// nested bean.
		assertEquals(Item.class.getName(), items.getType());
		assertEquals("I2", items.get(1).getBean().getValue("code"));
		assertEquals("red", bean.getField("attrs").getBean().getValue("color"));
		assertEquals("FIELD_BEANVALUE", bean.getField("main").getFieldType());
		assertEquals("M", bean.getField("main").getBean().getValue("code"));
		assertEquals("null", bean.getField("attrs").getBean().getValue("size"));

		// addField given a plain List of beans must produce the same nested elements as the
		// reflective converter.
		DataBeanType listed = new DataBeanType();
		listed.addField("items", new Order().getItems());
		assertEquals("I2", listed.getField("items").getDataList().get(1).getBean().getValue("code"));
	}

	/**
	 * Parent and Child reference each other, so following every getter without a guard would never
	 * end.
	 */
	public static class Parent {
		private final Child child = new Child(this);

		public Child getChild() {
			return child;
		}
	}

	public static class Child {
		private final Parent parent;

		public Child(Parent parent) {
			this.parent = parent;
		}

		public Parent getParent() {
			return parent;
		}
	}

	@Test
	public void javaBeanStopsAtAPropertyThatPointsBackToItsParent() {
		DataBeanType bean = new JavaBean2DataBean().convert(new Parent());
		assertEquals(Parent.class.getName(), bean.getClassName());
		// Parent has one getter, hence one field. The test returning at all shows the conversion
		// stops instead of recursing through child.getParent().
		assertEquals(1, bean.getFields().size());
	}

	@Test
	public void parsedAnswerFillsRuleResultData() throws Exception {
		// Two rows keyed code and level go through reflection, XML writing, parsing and
		// AnalysisRuleResultService, and must compare equal row for row.
		RuleResultData data = new RuleResultData();
		for (String code : new String[] {"R1", "R2"}) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("code", code);
			row.put("level", "1");
			data.getResultData().add(row);
		}
		TopRuleInvokeBean answer = new TopRuleInvokeBean();
		answer.setResultBean(new JavaBean2DataBean().convert(data));

		TopRuleInvokeBean parsed = new RuleStaxXmlParser().parseRspInvokeBean(stream(answer.toXml(convertor)));
		RuleResultData read = new AnalysisRuleResultService().toRuleResultData(parsed.getResultBean());
		assertEquals(data.getResultData(), read.getResultData());
	}

	@Test
	public void resultBeanFillsRuleResult() throws Exception {
		DataBeanType bean = new DataBeanType();
		List<String> apply = new ArrayList<String>(Arrays.asList("通过", "复核"));
		DataList applyList = new DataList();
		for (String s : apply) {
			applyList.add("java.lang.String", s);
		}
		bean.addField("applyintResult", applyList);
		bean.addSimpleField("highPrior", 5);
		DataBeanType prior = new DataBeanType();
		// This class name marks the bean as the priority map; its field keys "2" and "9" come back
		// as Integer keys of preapplyAgree.
		prior.setClassName("com.melvavio.ebank.business.rules.facts.RuleResult$PriorListMap");
		prior.addSimpleField("2", "低");
		prior.addSimpleField("9", "高");
		bean.addField("preapplyAgree", prior);

		RuleResult result = new AnalysisRuleResultService().returnResultRefined(bean);

		assertEquals(apply, result.getApplyintResult());
		assertEquals(Integer.valueOf(5), result.getHighPrior());
		// The fields were added as 2 then 9, but the test expects the keys in the order 9, 2.
		assertEquals(Arrays.asList(9, 2), new ArrayList<Object>(result.getPreapplyAgree().keySet()));
		assertEquals("高", result.getPreapplyAgree().get(9));
		assertTrue(result.getPreapplyRefuse().isEmpty());

		// returnResult is expected to give the same apply list, high priority and map entry as
		// returnResultRefined.
		RuleResult plain = new AnalysisRuleResultService().returnResult(bean);
		assertEquals(apply, plain.getApplyintResult());
		assertEquals(Integer.valueOf(5), plain.getHighPrior());
		assertEquals("高", plain.getPreapplyAgree().get(9));
	}

	@Test
	public void draftParserReadsHeadText() throws Exception {
		// The reader starts at the beginning of the head-only XML the convertor wrote, and
		// AnalysisDataServiceII fills a HeadBeanType from it.
		XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(
				stream(convertor.toXml(sampleInvokeBean().getHeadBean())));
		HeadBeanType head = new AnalysisDataServiceII().returnHeadBeanType(reader);
		assertEquals("2026-01-02 03:04:05", head.getStartTime());
		assertEquals("NODE_A", head.getNodeName());
	}
}
