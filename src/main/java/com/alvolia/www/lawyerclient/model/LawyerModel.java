package com.alvolia.www.lawyerclient.model;

/**
 * The keeper application the server answers to keeper_identification.
 */
public class LawyerModel {
}
