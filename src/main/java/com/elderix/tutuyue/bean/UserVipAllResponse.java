/*
 * Groups three lists of member-rights entries, one per tier field; with no setters or constructor,
 * each list stays null unless filled reflectively.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

public class UserVipAllResponse {
    private List<MemberRightsResponse> platinum_vip;
    private List<MemberRightsResponse> diamond_vip;
    private List<MemberRightsResponse> king_vip;

    public List<MemberRightsResponse> getPlatinum_vip() {
        return platinum_vip;
    }

    public List<MemberRightsResponse> getDiamond_vip() {
        return diamond_vip;
    }

    public List<MemberRightsResponse> getKing_vip() {
        return king_vip;
    }
}
