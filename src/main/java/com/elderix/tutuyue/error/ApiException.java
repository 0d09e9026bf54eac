/*
 * Holds an error message for BaseObserver callbacks; it is not a Throwable.
 */
package com.elderix.tutuyue.error;

public class ApiException {


    public String message;

    public ApiException(String message){
        this.message=message;
    }
}
