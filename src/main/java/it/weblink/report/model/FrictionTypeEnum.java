/*
 * Friction type; ReportAdapter stores F as "F" and NF as "NF".
 */
package it.weblink.report.model;

public enum FrictionTypeEnum{
	F,NF
}
