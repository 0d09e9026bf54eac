/*
 * Empty marker interface that bounds the view type of BasePresenter2.
 */
package com.elderix.tutuyue.view;

public interface BaseView {
}
