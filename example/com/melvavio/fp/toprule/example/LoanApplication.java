/*
 * Sample fact object for a loan application: the constructor sets customer name, age, amount and
 * phone, and the getters only read them back, since there are no setters to change them later.
 */
package com.melvavio.fp.toprule.example;

import java.math.BigDecimal;

/**
 * 示例事实类：贷款申请
 */
public class LoanApplication {
	private String customerName;
	private Integer age;
	private BigDecimal amount;
	private String phone;

	public LoanApplication(String customerName, Integer age, BigDecimal amount, String phone) {
		this.customerName = customerName;
		this.age = age;
		this.amount = amount;
		this.phone = phone;
	}

	public String getCustomerName() {
		return customerName;
	}

	public Integer getAge() {
		return age;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getPhone() {
		return phone;
	}
}
