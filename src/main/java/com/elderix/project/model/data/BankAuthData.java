/*
 * Read-only holder of two bank authentication strings, with no setter or constructor to assign
 * them.
 */
package com.elderix.project.model.data;

public class BankAuthData {
    private String bank_addres;
    private String bank_id_number;

    public String getBank_addres() {
        return bank_addres;
    }

    public String getBank_id_number() {
        return bank_id_number;
    }
}
