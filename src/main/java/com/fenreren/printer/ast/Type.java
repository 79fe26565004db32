package com.fenreren.printer.ast;

/**
 * A type, printed by its name.
 */
public class Type {

	/**
	 * For an ArrayType this is the name of the element type.
	 */
	public String name;

	public String getName() {
		return name;
	}

	public boolean isArray() {
		return false;
	}

	public boolean isStruct() {
		return false;
	}
}
