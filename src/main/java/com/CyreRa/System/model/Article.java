/*
 * Plain string holder read and written only through its getters and setters. No value is parsed or
 * checked, so each field stays null until its setter is called.
 */
package com.CyreRa.System.model;

// The time statistics summary shown in the three circles.
public class Article {
	/**
	 * The first circle has only a value, with no total or label, unlike the second and third.
	 */
	private String firstCircleValue;
	private String secondCircleValue;
	/**
	 * Totals are strings like the values, so any ratio or comparison needs the caller to parse
	 * both.
	 */
	private String secondCircleTotal;
	private String thirdCircleValue;
	/**
	 * Only the third circle carries a label.
	 */
	private String thirdCircleLabel;
	private String thirdCircleTotal;

	public String getFirstCircleValue() {
		return firstCircleValue;
	}

	public void setFirstCircleValue(String firstCircleValue) {
		this.firstCircleValue = firstCircleValue;
	}

	public String getSecondCircleValue() {
		return secondCircleValue;
	}

	public void setSecondCircleValue(String secondCircleValue) {
		this.secondCircleValue = secondCircleValue;
	}

	public String getSecondCircleTotal() {
		return secondCircleTotal;
	}

	public void setSecondCircleTotal(String secondCircleTotal) {
		this.secondCircleTotal = secondCircleTotal;
	}

	public String getThirdCircleValue() {
		return thirdCircleValue;
	}

	public void setThirdCircleValue(String thirdCircleValue) {
		this.thirdCircleValue = thirdCircleValue;
	}

	public String getThirdCircleLabel() {
		return thirdCircleLabel;
	}

	public void setThirdCircleLabel(String thirdCircleLabel) {
		this.thirdCircleLabel = thirdCircleLabel;
	}

	public String getThirdCircleTotal() {
		return thirdCircleTotal;
	}

	public void setThirdCircleTotal(String thirdCircleTotal) {
		this.thirdCircleTotal = thirdCircleTotal;
	}
}
