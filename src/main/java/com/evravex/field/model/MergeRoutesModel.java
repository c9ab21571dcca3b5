/*
 * Declares an empty class with no fields or methods.
 */
package com.evravex.field.model;

public class MergeRoutesModel {
}
