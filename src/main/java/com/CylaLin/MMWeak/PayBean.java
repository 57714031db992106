/*
 * Pay point record holding id, name and price as strings; AgentTest shows PGSoulPay returning it
 * by id, for example id 3 with price 6.
 */
package com.CylaLin.MMWeak;

public class PayBean {
	private String payID;
	private String payName;
	private String payPrice;

	public PayBean(String payID, String payName, String payPrice) {
		this.payID = payID;
		this.payName = payName;
		this.payPrice = payPrice;
	}

	public String getPayID() {
		return payID;
	}

	public String getPayName() {
		return payName;
	}

	public String getPayPrice() {
		return payPrice;
	}
}
