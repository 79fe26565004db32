package com.fenreren.printer.ast;

/**
 * A struct type with its fields.
 */
public class StructType extends Type {

	/**
	 * Entries 0 to lastFieldIndex are the fields, so two fields give 1.
	 */
	public FieldDeclaration[] fields;

	/** Index of the last field, -1 for none. */
	public int lastFieldIndex = -1;

	@Override
	public boolean isStruct() {
		return true;
	}
}
