/*
 * Carries a user's standing in a named activity as ten string fields with plain accessors. Nothing
 * is computed from the fields, so gaps between counts and checks against the time window are left
 * to the caller.
 */
package com.elderix.project.model.data;

/**
 * Unlike the other data classes, this one does not implement MultiItemEntity, so it has no item type.
 */
public class H21Data {
	private String userid;//			用户id
	private String username;//			用户名称
	private String userpic;//			图片
	/**
	 * The rank is text, and string order puts "10" before "2", so parse it before sorting or
	 * comparing.
	 */
	private String top_number;//			排名
	/**
	 * The counts are strings, so a gap such as first place minus mine needs parsing first, e.g.
	 * "500" and "320" give 180.
	 */
	private String me_ticket_number;//	我的人气
	private String on_ticket_number;//	本期第一名人气
	private String next_ticket_number;//第二名的人气
	private String acti_name;//			活动名字
	/**
	 * Start and end times are text with no enforced format, so compare them only after parsing
	 * into a date or number.
	 */
	private String acti_over_time;//	活动的结束时间
	private String acti_start_time;//	活动的开始时间
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUserpic() {
		return userpic;
	}
	public void setUserpic(String userpic) {
		this.userpic = userpic;
	}
	public String getTop_number() {
		return top_number;
	}
	public void setTop_number(String top_number) {
		this.top_number = top_number;
	}
	public String getMe_ticket_number() {
		return me_ticket_number;
	}
	public void setMe_ticket_number(String me_ticket_number) {
		this.me_ticket_number = me_ticket_number;
	}
	public String getOn_ticket_number() {
		return on_ticket_number;
	}
	public void setOn_ticket_number(String on_ticket_number) {
		this.on_ticket_number = on_ticket_number;
	}
	public String getNext_ticket_number() {
		return next_ticket_number;
	}
	public void setNext_ticket_number(String next_ticket_number) {
		this.next_ticket_number = next_ticket_number;
	}
	public String getActi_name() {
		return acti_name;
	}
	public void setActi_name(String acti_name) {
		this.acti_name = acti_name;
	}
	public String getActi_over_time() {
		return acti_over_time;
	}
	public void setActi_over_time(String acti_over_time) {
		this.acti_over_time = acti_over_time;
	}
	public String getActi_start_time() {
		return acti_start_time;
	}
	public void setActi_start_time(String acti_start_time) {
		this.acti_start_time = acti_start_time;
	}
	
	
	
}
