/*
 * Carries one spending record as seven string fields set and read through plain accessors, and
 * reports fixed view type 5 to a multi-type adapter; it is not Serializable.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpensesRecordData implements MultiItemEntity {
	
	/**
	 * m_id String 消费唯一标示
	 * userid String 用户id
	 * moneyall String 前面余额数量
	 * king_money String 改动的余额
	 * typemoney String 支付类型
	 * createtime String 消费时间
	 * explain String 说明
	 */
	private String m_id;
	private String userid;
	/**
	 * Both money fields are text, so parse them before arithmetic or numeric comparison, since as
	 * strings "9.5" compares greater than "10".
	 */
	private String moneyall;
	private String king_money;
	private String typemoney;
	/**
	 * The time is text with no enforced format, so sorting records by it is chronological only if
	 * the server's format orders lexically.
	 */
	private String createtime;
	private String explain;
	/**
	 * Returns the constant 5 for every record, whatever its fields hold.
	 */
	@Override
	public int getItemType() {
		return 5;
	}

	public String getM_id() {
		return m_id;
	}

	public void setM_id(String m_id) {
		this.m_id = m_id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMoneyall() {
		return moneyall;
	}

	public void setMoneyall(String moneyall) {
		this.moneyall = moneyall;
	}

	public String getKing_money() {
		return king_money;
	}

	public void setKing_money(String king_money) {
		this.king_money = king_money;
	}

	public String getTypemoney() {
		return typemoney;
	}

	public void setTypemoney(String typemoney) {
		this.typemoney = typemoney;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}
	
}
