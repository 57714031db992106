/*
 * Keeps a fixed table of pay points, each with an id, an item name and a price string, plus a
 * shared current selection. SetCurBean looks an id up in the table and stores the match, or null,
 * in the static CURRENTPAYBEAN, which Agent reads when it starts a recharge.
 */
package com.CylaLin.MMWeak;

import java.util.ArrayList;

public class PGSoulPay {

	private static final String TAG="PGSoulPay";
	private static PGSoulPay mPGSoulPay;
	public static PayBean CURRENTPAYBEAN;//全剧的当前扣费点
	public static String ORDERID;//订单id
	private long currentTime;

	public ArrayList<PayBean> payBeans = new ArrayList<PayBean>();

	/**
	 * Lazy singleton with no locking; the public constructor still allows separate tables to be
	 * created.
	 */
	public static PGSoulPay getInstance() {
		if(mPGSoulPay == null) {
			mPGSoulPay = new PGSoulPay();
		}
		return mPGSoulPay;
	}
	public void SetCurBean(String _PayId)
	{
		CURRENTPAYBEAN = GetPayBeanByPayID(_PayId);
	}

	/**
	 * Ids run from 0 to 10 in insertion order; lookups compare strings exactly, so 07 matches
	 * nothing.
	 */
	public PGSoulPay () {
		//初始化 paycode 和 paymoney
		payBeans.add(new PayBean("0","一袋子金币","2"));//两元
		payBeans.add(new PayBean("1","一大箱金币","8"));//八元
		payBeans.add(new PayBean("2","金山","25"));//25元
		payBeans.add(new PayBean("3","一兜玉佩","6"));//六元钱
		payBeans.add(new PayBean("4","一箱玉佩","14"));//14
		payBeans.add(new PayBean("5","玉宝藏","21"));//21元
		payBeans.add(new PayBean("6","玉山","30"));//30元
		payBeans.add(new PayBean("7","2元大礼包","2"));//两元
		payBeans.add(new PayBean("8","解锁游戏","8"));//八元
		payBeans.add(new PayBean("9","test","0"));//0元

		payBeans.add(new PayBean("10","1元大礼包","1"));//一元
		
	}
	
	public PayBean GetPayBeanByPayID(String payID) {
		PayBean ret = null;
		// A linear scan that returns the first bean whose id equals payID; a null payID or no
		// match returns null.
		if(payBeans != null && payBeans.size() != 0) {
			for(int i = 0; i < payBeans.size(); i++) {
				PayBean tempBean = payBeans.get(i);
				if(tempBean != null) {
					if(tempBean.getPayID().equals(payID)) {
						ret = tempBean;
						break;
					}
				}
			}
		}
		return ret;
	}

}
