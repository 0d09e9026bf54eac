/*
 * Serves only as a holder for the nested UserDynamicBean; the outer class has no fields or
 * methods.
 */
package com.elderix.tutuyue.bean;

public class PersonInfoBean {

    public static class UserDynamicBean {
        private String user_all_id;
        private String order_id;

        public String getUser_all_id() {
            return user_all_id;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
